/*
 * Sets or removes the password for a restricted mode, chosen by the incoming "pwd" extra. An empty
 * value means the user enters a new password twice; otherwise the user retypes the existing one.
 * Completion listeners on the code inputs store their text in fields, and the continue button
 * compares these and sends "open" with the new password or "close" with an empty one. When the
 * request succeeds, the screen returns result code 200 with "pwd" set to the new password or an
 * empty string, then finishes. A failed request shows the server text as a toast.
 */
package com.alledex.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.widget.VerificationCodeInput;
import com.alledex.mine.R;
import com.alledex.mine.R2;

import java.util.HashMap;

public class MYoungPasswordActivity extends CBaseActivity {
    @BindView(R2.id.v_bar)
    public View vBar;
    @BindView(R2.id.iv_back)
    public ImageView ivBack;//返回
    @BindView(R2.id.tv_password_setting)
    public TextView tvPasswordSetting;//输入密码
    @BindView(R2.id.vc_setting)
    public VerificationCodeInput vcSetting;//设置密码
    @BindView(R2.id.tv_password_again)
    public TextView tvPasswordAgain;//再次输入密码
    @BindView(R2.id.tv_again)
    public TextView tvAgain;//再次输入密码
    @BindView(R2.id.vc_again)
    public VerificationCodeInput vcAgain;//再次输入设置密码
    @BindView(R2.id.ll_forget)
    public LinearLayout llForget;//忘记密码
    @BindView(R2.id.tv_go)
    public TextView tvGo;//继续
    @BindView(R2.id.tv_forget)
    public TextView tvForget;
    @BindView(R2.id.tv_setting)
    public TextView tvSetting;//开启未成年模式

    /**
     * Existing password from the extra; null or empty means none is set, and that selects set-up
     * mode.
     */
    public String password;
    /**
     * Last completed text of vcSetting, null until that input completes. It serves as the new
     * password in set-up mode and as the retyped password in remove mode.
     */
    public String settingPassword;
    /**
     * Last completed text of vcAgain, used only in set-up mode to confirm settingPassword.
     */
    public String againPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_young_password);
        ButterKnife.bind(this);
        initView();
    }

    public final void initView() {
        CBarUtils.setStatusBarView(this, vBar);
        try {
            if (getIntent() != null) {
                // getStringExtra yields null when the extra is absent, and StringUtils.isEmpty
                // treats that the same as an empty string.
                password = getIntent().getStringExtra("pwd");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback is created before the listeners, so netCallBack is already set when the
        // first request can be sent.
        initCallBack();
        initListener();
        refreshViews();
    }

    public final void refreshViews() {
        // In set-up mode the second input row is shown and the forget link hidden; in remove mode
        // it is the other way round.
        if (StringUtils.isEmpty(password)) {
            tvPasswordSetting.setText(getString(R.string.shezhimima_f114c73fd61a1635d201ddd29a9846fe));
            tvSetting.setText(getString(R.string.qidongqingshaonianmo_e3f35c4e43e314b8caa76fe3336e46a5));
            llForget.setVisibility(View.GONE);
            tvPasswordAgain.setVisibility(View.VISIBLE);
            tvAgain.setVisibility(View.VISIBLE);
            vcAgain.setVisibility(View.VISIBLE);
        } else {
            tvPasswordSetting.setText(getString(R.string.shurumima_3f01728152a0225ff9806c401ffdbe77));
            tvSetting.setText(getString(R.string.guanbiqingshaonianmo_dfd3a8a15a2222b56354c45b0dbaafd5));
            llForget.setVisibility(View.VISIBLE);
            tvPasswordAgain.setVisibility(View.GONE);
            tvAgain.setVisibility(View.GONE);
            vcAgain.setVisibility(View.GONE);

        }
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MYoungPasswordActivity.this.finish();
            }
        });

        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Information dialog only: both callbacks do nothing, so it just closes.
                CBaseInfoDialog dialog = new CBaseInfoDialog(MYoungPasswordActivity.this);
                dialog.setType(1);
                dialog.setInfo(getString(R.string.zhaohuimimaqinglianx_c81d691f885d2c1931c2c1403afeb6fe));
                dialog.setOkText(getString(R.string.wozhidaole_fe033787b172f8fd2a3c5ce4e1d02a6c));
                dialog.setCallBack(new CInfoCallBack() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
            }
        });

        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isEmpty(password)) {//设置密码
                    // Example: "1234" and "1234" send open; "1234" and "1243" show the mismatch
                    // toast. If the first input never completed, settingPassword is null and the
                    // toast shows as well.
                    if (settingPassword != null && settingPassword.equals(againPassword)) {
                        sendPassword("open", settingPassword);
                    } else {
                        CToastUtils.showShortToast(MYoungPasswordActivity.this, getString(R.string.shurumimabuyizhi_cd776d5e3c22dc44640d3696791602e8));
                    }
                } else {//密码
                    // password is non-empty here, so equals is safe even when settingPassword is
                    // still null.
                    if (password.equals(settingPassword)) {
                        sendPassword("close", "");
                    } else {
                        CToastUtils.showShortToast(MYoungPasswordActivity.this, getString(R.string.shurumimabuyizhi_cd776d5e3c22dc44640d3696791602e8));
                    }

                }

            }
        });

        vcSetting.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                settingPassword = content;
            }
        });

        vcAgain.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                againPassword = content;
            }
        });
    }

    /**
     * 发送密码
     */
    private void sendPassword(String type, String family_password) {
        requestPasswordSetting(type, family_password);
    }

    /********************************************************************* CNetCallBack *********************************************************************/
    public CNetCallBack netCallBack;

    public final void initCallBack() {
        // Handles only request code 140092, the one passed in requestPasswordSetting. Any other
        // code is ignored.
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String model) {
                switch (requestCode) {
                    case 140092:
                        Intent intent = new Intent();
                        // password still reflects the mode the screen opened in: set-up returns
                        // the new password, and removal returns an empty string.
                        if (StringUtils.isEmpty(password)) {
                            intent.putExtra("pwd", settingPassword);
                        } else {
                            intent.putExtra("pwd", "");
                        }
                        // The caller has to check for result code 200; this is not RESULT_OK.
                        setResult(200, intent);
                        MYoungPasswordActivity.this.finish();
                        break;
                }
            }

            @Override
            public void onFailure(int code, int requestCode, String model) {
                // The model string from the failure is shown directly as the toast text.
                CToastUtils.showShortToast(MYoungPasswordActivity.this, model);
            }

        };
    }

    /**
     * 申请设置未成年模式密码
     */
    public final void requestPasswordSetting(String type, String family_password) {
        // Adds type and family_password to the common parameters; a close request sends
        // family_password as an empty string.
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        params.put("type", type);
        params.put("family_password", family_password);
        CNetUtils.sendRequestWithParams(this, 140092, "https://app.voiceroom.example/api/user/setFamilyPassword", params, netCallBack);

    }
}
