/*
 * Runs the message settings screen with a push on/off switch and a shortcut to the system
 * notification settings for this app. The switch state lives in storage under the key mpush, and
 * its meaning is inverted: "1" is stored when the switch is shown unselected, and any other value,
 * including none, shows it selected. initView reads that key once to set the switch, and each tap
 * on the push row flips both the view and the stored value.
 */
package com.alledex.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseActivity;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;

/**
 * Views are bound in onCreate before initView reads them.
 */
public class MDeployMsgActivity extends CBaseActivity {

    @BindView(R2.id.v_bar)
    View vBar;

    @BindView(R2.id.iv_back)
    ImageView ivBack;

    @BindView(R2.id.tv_deploy_push_tag)
    TextView tvDeployPushTag;

    @BindView(R2.id.iv_deploy_push_switch)
    ImageView ivDeployPushSwitch;

    @BindView(R2.id.tv_deploy_msg_tag)
    TextView tvDeployMsgTag;

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvDeployMsgTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNotificationSettings(MDeployMsgActivity.this);
            }
        });

        tvDeployPushTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Trace: with the switch selected, a tap stores "1" and deselects it; a second
                    // tap stores "0" and selects it. The view's selected state decides each flip.
                    if (ivDeployPushSwitch.isSelected()) {
                        CMMKVUtils.putString("mpush", "1");
                        ivDeployPushSwitch.setSelected(false);
                    } else {
                        CMMKVUtils.putString("mpush", "0");
                        ivDeployPushSwitch.setSelected(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        CBarUtils.fitStatusBar(this, vBar);
        initListener();

        // On a first launch the key is unset, so the switch starts selected.
        if ("1".equals(CMMKVUtils.getString("mpush"))) {
            ivDeployPushSwitch.setSelected(false);
        } else {
            ivDeployPushSwitch.setSelected(true);
        }
    }

    /*
     * 跳转系统设置
     * */
    private void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent();
            // Both branches use the same action and flag; they differ only in which extra keys
            // carry the package name and uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
                // FLAG_ACTIVITY_NEW_TASK lets the intent start from the given context even when it
                // is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // 这种方案适用于 API 26 以下的版本
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            startActivity(intent);
        } catch (Throwable ec) {
            ec.printStackTrace();
            CToastUtils.showShortToast(this, getString(R.string.gaijixingzanbuzhichi_63cb4e9871be21c9cf83bdd28bd19021));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdeploy_msg);
        ButterKnife.bind(this);
        initView();
    }
}
