/*
 * Collects a sex and a nickname to register either a quick account (login_from "1") or one linked
 * to the Facebook or Google id passed by LLoginActivity. On creation it reads the extras, builds
 * netCallback, asks for a random nickname (130002) to prefill the name field and preselects male.
 * An invitation code from attribution or from an LInvitationCodeEvent fills and locks the code
 * field. Submitting posts request 130003; a user with a non-empty user_id is saved, tracked and
 * logged into chat, then sent home, fetching config through 130020 first when none is stored.
 */
package com.alledex.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.adjust.sdk.Adjust;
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
import com.alledex.common.utils.MyUtils;
import com.alledex.login.R;
import com.alledex.login.databinding.ActivityLsexBinding;
import com.alledex.login.model.LFinishPageEvent;
import com.alledex.login.model.LInvitationCodeEvent;
import com.alledex.login.model.LRandomModel;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LSexActivity extends CBaseActivity {

    public ActivityLsexBinding binding;
    public CNetCallBack netCallback;
    /**
     * "1" marks the quick path; it is read from the intent extras.
     */
    public String loginFrom;
    /**
     * Provider name and its user id from the intent, both forced empty on the quick path;
     * submitRegister chooses which parameters to send from loginType.
     */
    public String loginType;
    public String loginId;
    /**
     * "1" for male and "2" for female; selectMale sets "1" during initView, before any click can
     * submit.
     */
    public String sex;
    public String calibrationInfo;

    // Responses are dispatched by request id
    public final void createNetCallback() {
        netCallback = new CNetCallBack() {
            @Override
            public void onSuccess(int id, String returnInfo) {
                switch (id) {
                    case 130020:
                        CConfigModel configModel = CGsonUtils.fromJson(returnInfo, CConfigModel.class);
                        if (configModel != null) {
                            CMMKVUtils.saveConfig(configModel);
                            CRouterUtils.navigate("/home/activity/hhomeactivity");
                            CBusUtils.post(new LFinishPageEvent());
                        } else {
                            CToastUtils.showShortToast(LSexActivity.this, getString(R.string.net_error));
                        }
                        break;
                    case 140106:
                        // The raw response text is appended to the stored "cali" value without
                        // parsing.
                        String cali = CMMKVUtils.getString("cali");

                        calibrationInfo = cali + returnInfo;
                        break;
                    case 130002:
                        // Only a non-null parse replaces the name field; otherwise the field stays
                        // as it is for the user to fill in.
                        LRandomModel randomModel = CGsonUtils.fromJson(returnInfo, LRandomModel.class);
                        if (randomModel != null) {
                            binding.etName.setText(randomModel.getNick_name());
                        }
                        break;
                    case 130003:
                        CUserModel user = CGsonUtils.fromJson(returnInfo, CUserModel.class);
                        // An empty user_id counts as failure, the same as a null parse, and shows
                        // the login-error toast.
                        if (user != null && !StringUtils.isEmpty(user.getUser_id())) {
                            CMMKVUtils.saveUser(user);
                            // Registration is reported through the MyUtils tracking helpers with
                            // the login type before the chat login starts.
                            MyUtils.logFacebookRegistration(LSexActivity.this, loginType);
                            MyUtils.trackTenjinEvent("EVENT_REGISTER");
                            try {
                                // The chat login runs asynchronously, so the navigation below does
                                // not wait for it; its failures are only logged.
                                EMClient.getInstance().login(user.getYunxin_accid(), user.getYunxin_token(),
                                        new EMCallBack() {


                                            @Override
                                            public void onSuccess() {
                                                try {
                                                    LogUtils.a("im登录成功-");
                                                    EMClient.getInstance().groupManager().loadAllGroups();
                                                    EMClient.getInstance().chatManager().loadAllConversations();
                                                    // Reads back the user saved above and publishes its
                                                    // nickname and avatar to the chat profile; the
                                                    // update result is ignored.
                                                    CUserModel user = CMMKVUtils.getUser();
                                                    if (user != null) {
                                                        EMUserInfo userInfo = new EMUserInfo();
                                                        userInfo.setUserId(EMClient.getInstance().getCurrentUser());
                                                        userInfo.setNickName(user.getNickname());
                                                        userInfo.setAvatarUrl(user.getIcon_url());
                                                        EMClient.getInstance().userInfoManager().updateOwnInfo(userInfo, new EMValueCallBack<String>() {
                                                            @Override
                                                            public void onSuccess(String value) {
                                                                //更新成功后回调
                                                            }

                                                            @Override
                                                            public void onError(int error, String errorMsg) {
                                                                //更新失败后回调
                                                            }
                                                        });
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(int code, String error) {
                                                LogUtils.a("im登录失败-" + error + "---" + code);
                                            }

                                            @Override
                                            public void onProgress(int progress, String status) {
                                            }
                                        });
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                            // A stored config sends the user home directly; otherwise loadConfig
                            // fetches it, and the 130020 branch navigates.
                            if (CMMKVUtils.getConfig() != null) {
                                CRouterUtils.navigate("/home/activity/hhomeactivity");
                                CBusUtils.post(new LFinishPageEvent());
                            } else {
                                loadConfig();
                            }
                        } else {
                            CToastUtils.showShortToast(LSexActivity.this, getString(R.string.login_error));
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int id, int reconnectCount, String returnMsg) {
                CToastUtils.showShortToast(LSexActivity.this, returnMsg);

            }
        };
    }

    /**
     * On the quick path ("1"), provider and id are blanked even if the extras carried values, and
     * the account link is shown. If there is no intent, all three fields stay null, which
     * submitRegister treats as quick.
     */
    public final void readIntentExtras() {
        try {
            if (getIntent() != null) {
                loginFrom = getIntent().getStringExtra("login_from");
                loginType = getIntent().getStringExtra("login_type");
                loginId = getIntent().getStringExtra("id");
            }
            if ("1".equals(loginFrom)) {
                loginType = "";
                loginId = "";
                binding.tvAccount.setVisibility(View.VISIBLE);
            }
            LogUtils.a("login_from" + loginFrom + "//// " + " login_type " + loginType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.flSelectMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMale();
            }
        });
        binding.flSelectWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFemale();
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without submitting whenever MyUtils.shouldProceed() is false.
                if (!MyUtils.shouldProceed()) {
                    return;
                }
                // The text is trimmed before the check, so a whitespace-only name is rejected; the
                // same trimmed text is what gets sent.
                if (TextUtils.isEmpty(binding.etName.getText().toString().trim())) {
                    CToastUtils.showShortToast(LSexActivity.this, getString(R.string.please_nickname));
                    return;
                }
                submitRegister();
            }
        });
        binding.tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LSexActivity.this, LAccountActivity.class));
            }
        });
    }

    /**
     * The nickname request uses netCallback, so it runs after createNetCallback; selectMale sets
     * the default sex before any submit is possible.
     */
    public final void initView() {
        CBarUtils.setStatusBarView(this, binding.vBar);
        readIntentExtras();
        createNetCallback();
        initListener();
        loadRandomNickname();
        selectMale();
        try {
            // An attribution click label, when present, becomes the invitation code and locks the
            // field; if reading the attribution throws, the field stays editable.
            String clickLabel = Adjust.getAttribution().clickLabel;
            if (!TextUtils.isEmpty(clickLabel)) {
                binding.etSfCode.setText(clickLabel);
                binding.etSfCode.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLsexBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registers this page for its @Subscribe handlers, which receive invitation codes and the
        // finish event; onDestroy unregisters it.
        CEventUtils.register(this);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CEventUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLInvitationCodeEvent(LInvitationCodeEvent mess) {
        try {
            String msg = mess.getMsg();
            if (!TextUtils.isEmpty(msg)) {
                binding.etSfCode.setText(msg);
                binding.etSfCode.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lFinishPageEvent(LFinishPageEvent mess) {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * selectMale and selectFemale each set sex, show one selection indicator and hide the other,
     * so exactly one indicator is visible after either runs.
     */
    public final void selectMale() {
        sex = "1";
        binding.ivSelectWoman.setVisibility(View.GONE);
        binding.ivSelectPhoto.setVisibility(View.VISIBLE);
    }

    public final void selectFemale() {
        sex = "2";
        binding.ivSelectPhoto.setVisibility(View.GONE);
        binding.ivSelectWoman.setVisibility(View.VISIBLE);
    }


    /**
     * The config reply arrives under 130020 and is handled like the sign-in page's 130010.
     */
    public final void loadConfig() {
        CNetUtils.sendDefaultRequest(this, 130020, "https://api.example/api/system/getConfig", netCallback);
    }

    public final void loadRandomNickname() {
        CNetUtils.sendDefaultRequest(this, 130002, "https://api.example/api/user/randomUserInfo", netCallback);
    }

    /**
     * Builds the registration parameters. For example, loginType "facebook" with id "42" sends
     * login_type=facebook and facebook_id=42; "google" sends google_id instead; anything else,
     * including empty or null, sends login_type=quick with no id.
     */
    public final void submitRegister() {
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        params.put("sex", sex);
        params.put("nickname", binding.etName.getText().toString().trim());
        if ("facebook".equals(loginType)) {
            params.put("login_type", loginType);
            params.put("facebook_id", loginId);
        } else if ("google".equals(loginType)) {
            params.put("login_type", loginType);
            params.put("google_id", loginId);
        } else {
            params.put("login_type", "quick");
        }
        try {
            // The code is sent untrimmed as "pid", and only when non-empty.
            String code = binding.etSfCode.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                params.put("pid", code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CNetUtils.sendRequestWithParams(this, 130003, "https://api.example/api/user/registerNew", params, netCallback);
    }

}
