/*
 * Lets a user sign in with an account and password, then signs them into the Hyphenate IM client
 * and opens the home screen. onCreate inflates the binding first, and then initView builds the
 * shared loginCallback before it wires the click listeners, so the callback exists before any
 * request can be sent. A login tap checks both fields and calls login2. The reply to request
 * 130021 saves the user and starts the IM login. If no config is cached yet, it fetches one
 * through requestConfig (request 130022) before going home. The activity registers for events in
 * onCreate, unregisters in onDestroy, and finishes itself when an LFinishPageEvent arrives.
 */
package com.alledex.login.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CBusUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.login.R;
import com.alledex.login.databinding.ActivityLaccountBinding;
import com.alledex.login.model.LFinishPageEvent;
import com.alledex.login.model.LUserInfoModel;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LAccountActivity extends CBaseActivity {

    /**
     * View binding for the layout. It is set in onCreate before initView runs, because the
     * listeners and the status-bar setup read it.
     */
    public ActivityLaccountBinding binding;

    /**
     * One callback serves both requests in this activity. It tells the replies apart by request
     * code.
     */
    public CNetCallBack loginCallback;

    /**
     * Must run before any request is sent, because login2 and requestConfig both pass
     * loginCallback.
     */
    public final void createCallback() {
        loginCallback = new CNetCallBack() {
            @Override
            public void onSuccess(final  int requestCode, String result) {
                switch (requestCode) {
                    // Login reply. It succeeds only when the JSON parses, its code is "1" or "2",
                    // and it carries a user object. Every other case shows the same l_account_wu
                    // toast and stays on the screen.
                    case 130021:
                        LUserInfoModel model = CGsonUtils.fromJson(result, LUserInfoModel.class);
                        if (model != null) {
                            String code = model.getCode();
                            if ("2".equals(code) || "1".equals(code)) {
                                CUserModel u = model.getUserinfo();
                                if (u != null) {
                                    //保存用户信息
                                    CMMKVUtils.saveUser(u);
                                    // 环信登录
                                    try {
                                        // The IM credentials come from the user's yunxin fields.
                                        // The login is asynchronous, so navigation below goes
                                        // ahead whatever the IM result is.
                                        String easeId = u.getYunxin_accid();
                                        String easePwd = u.getYunxin_token();
                                        EMClient.getInstance().login(easeId, easePwd, new EMCallBack() {
                                            @Override
                                            public void onSuccess() {
                                                try {
                                                    LogUtils.a("im登录成功-");
                                                    // Groups and conversations are loaded only after a
                                                    // successful IM login. Any exception here is caught
                                                    // and printed, so it cannot leak out of the SDK
                                                    // callback.
                                                    EMClient.getInstance().groupManager().loadAllGroups();
                                                    EMClient.getInstance().chatManager().loadAllConversations();
                                                    //更新个人信息到im
                                                    CUserModel u = CMMKVUtils.getUser();
                                                    if (u != null) {
                                                        EMUserInfo emUserInfo = new EMUserInfo();
                                                        // The IM user id is the one the client just logged
                                                        // in as, and the nickname and avatar come from the
                                                        // saved user. The result of the update is ignored.
                                                        emUserInfo.setUserId(EMClient.getInstance().getCurrentUser());
                                                        emUserInfo.setNickName(u.getNickname());
                                                        emUserInfo.setAvatarUrl(u.getIcon_url());
                                                        EMClient.getInstance().userInfoManager().updateOwnInfo(emUserInfo, new EMValueCallBack<String>() {
                                                            @Override
                                                            public void onSuccess(String value) {

                                                            }

                                                            @Override
                                                            public void onError(int error, String errorMsg) {

                                                            }
                                                        });
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(int code, String message) {
                                                // An IM login failure is only logged, and the user
                                                // still goes on to the home screen.
                                                LogUtils.a("im登录失败-" + message + "---" + code);
                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {

                                            }
                                        });
                                    } catch (IllegalArgumentException e) {
                                        e.printStackTrace();
                                    }
                                    // With a cached config the user goes home right away. Without
                                    // one, the config is fetched first, and its reply (request
                                    // 130022) does the navigation.
                                    if (CMMKVUtils.getConfig() != null) {
                                        CRouterUtils.navigate("/home/activity/hhomeactivity");
                                        CBusUtils.post(new LFinishPageEvent());
                                    } else {
                                        requestConfig();
                                    }
                                } else {
                                    CToastUtils.showShortToast(LAccountActivity.this, getString(R.string.l_account_wu));
                                    return;
                                }
                            } else {
                                CToastUtils.showShortToast(LAccountActivity.this, getString(R.string.l_account_wu));
                            }
                        } else {
                            CToastUtils.showShortToast(LAccountActivity.this, getString(R.string.l_account_wu));
                        }
                        break;
                    // Config reply. The config is saved before navigating so later screens can
                    // read it. If parsing fails, a net_error toast shows and the user stays on
                    // this screen.
                    case 130022:
                        CConfigModel configModel = CGsonUtils.fromJson(result, CConfigModel.class);
                        if (configModel != null) {
                            //保存配置
                            CMMKVUtils.saveConfig(configModel);
                            CRouterUtils.navigate("/home/activity/hhomeactivity");
                            CBusUtils.post(new LFinishPageEvent());
                        } else {
                            CToastUtils.showShortToast(LAccountActivity.this, getString(R.string.net_error));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int status_code, String result) {
                CToastUtils.showShortToast(LAccountActivity.this, result);
            }
        };
    }

    public final void initListener(){
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Editable username = binding.etAccount.getText();
                // Building the string with "" turns the Editable into a String. isTrimEmpty treats
                // whitespace as empty, so an account of "   " shows the l_account_hao toast and
                // sends nothing.
                if (username == null || StringUtils.isTrimEmpty("" + username)) {
                    CToastUtils.showShortToast(LAccountActivity.this, getString(R.string.l_account_hao));
                    return;
                }
                Editable password = binding.etPwd.getText();
                if (password == null || StringUtils.isTrimEmpty("" + password)) {
                    CToastUtils.showShortToast(LAccountActivity.this, getString(R.string.l_account_ma));
                    return;
                }
                // Both values are sent as typed, untrimmed, so " abc" is sent with its leading
                // space.
                login2("" + username, "" + password);
            }
        });
    }

    public final void initView() {

        // Sets up the status-bar view from the binding, then creates the callback before the
        // listeners that use it.
        CBarUtils.setStatusBar(this, binding.vBar);
        createCallback();
        initListener();
    }

    public final void requestConfig() {
        //请求配置数据
        CNetUtils.sendDefaultRequest((Context) this, 130022, "https://service.example/api/system/getConfig", loginCallback);
    }

    /**
     * Adds the login type, account id and password to the common parameters, then posts them as
     * request 130021. The reply goes to loginCallback.
     */
    public final void login2(String username, String password) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        params.put("login_type", "quick");
        params.put("id", username);
        params.put("password", password);
        CNetUtils.sendRequestWithParams(this, 130021, "https://service.example/api/user/isLoginNew", params, loginCallback);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLaccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registration here is paired with unregister in onDestroy, so the subscriber is not
        // called after the activity is destroyed.
        CEventUtils.register(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CEventUtils.unregister(this);
    }

    /**
     * Runs on the main thread whenever an LFinishPageEvent is delivered, closing this screen after
     * a successful login. Any exception from finish is caught and printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lFinishPageEvent(LFinishPageEvent event) {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
