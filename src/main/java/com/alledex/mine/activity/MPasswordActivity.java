/*
 * Sets the user's password. A non-blank entry is sent to the save endpoint. On success, the
 * small_password value from the response is copied into the cached user before the screen closes.
 * initView creates the callback before the click listeners, so a save never runs without one.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.R;
import com.alledex.mine.databinding.ActivityMpasswordBinding;

import java.util.HashMap;

/**
 *设置密码
 */
public class MPasswordActivity extends CBaseActivity {

    public CNetCallBack netCallBack;
    public ActivityMpasswordBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before initView, which reads its bar, back, go and pwd
        // views.
        binding = ActivityMpasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public final void initView() {
        CBarUtils.initBarView(this, binding.bar);
        initNetCallBack();
        initListener();
    }

    public final void initListener() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MPasswordActivity.this.finish();
            }
        });
        binding.go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Editable editable = binding.pwd.getText();
                // The text is sent only when the editable is non-null and StringUtils.isTrimEmpty returns
                // false. Otherwise the prompt toast shows.
                if (editable != null && !StringUtils.isTrimEmpty("" + editable)) {
                    // The untrimmed text is sent, so leading or trailing spaces stay part of the
                    // password.
                    String sFinal = editable.toString();
                    requestSave(sFinal);
                } else {
                    CToastUtils.showShortToast(MPasswordActivity.this, getString(R.string.please_enter_your_password));
                }
            }
        });
    }

    public final void requestSave(String encrypt) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        params.put("password", encrypt);
        // 140127 is the id that onSuccess matches to identify this save.
        CNetUtils.sendRequestWithParams(this, 140127,
                "https://server.example/api/user/saveInfo", params, netCallBack);
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int i, String s) {
                switch (i) {
                    case 140127:
                        CUserModel userModel = CGsonUtils.fromJson(s, CUserModel.class);
                        // If the response does not parse, the screen stays open; it closes only
                        // after a parsed response.
                        if (userModel != null) {
                            CUserModel user = CMMKVUtils.getUser();
                            if (user != null) {
                                // Only small_password is copied; the rest of the cached user is
                                // left as stored.
                                user.setSmall_password(userModel.getSmall_password());
                                CMMKVUtils.saveUser(user);
                            }
                            MPasswordActivity.this.finish();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int i, int i1, String s) {
                // Failures show the message and leave the entry in place for another try.
                CToastUtils.showShortToast(MPasswordActivity.this, s);
            }
        };
    }
}
