/*
 * Startup screen that sets up SDKs, checks for an app update, and then sends the user to home or
 * to LLoginActivity. onCreate calls initView, which builds dataCallback before startup, because
 * every request here replies through it. The flow runs as follows. The version reply (request
 * 130013) leads to checkUpdateOrPermission, which on API 23+ asks for storage permission and then
 * calls checkLoginState. That method either fetches the config (request 130009) or starts IM and
 * fetches user info (request 130001), whose reply also ends in requestConfig. The config reply is
 * where routing and the finish happen.
 */
package com.alledex.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.dialog.UpDataLoadDialog;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUpdateModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.AppIdsUpdater;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.three.MiitHelper;
import com.alledex.common.utils.MyUtils;
import com.alledex.login.R;
import com.alledex.login.databinding.ActivityLFirstBinding;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;

@Route(path = "/login/activity/lfirstactivity")
public class LFirstActivity extends CBaseActivity {

    public ActivityLFirstBinding binding;

    /**
     * Version code from the latest update reply. It is compared with the installed version code.
     */
    public int remoteVersionCode;

    public CNetCallBack dataCallback;

    /**
     * Stores the device OAID under "coaid", skipping an empty value and the literal "unkown".
     */
    public AppIdsUpdater oaidUpdater = new AppIdsUpdater() {
        @Override
        public void onOaidReceived(@NonNull String oaid) {
            if (!StringUtils.isEmpty(oaid) && !oaid.equals("unkown")) {
                CMMKVUtils.putString("coaid", oaid);
            }
        }
    };

    public final void initBugly() {
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Any exception from the helper is caught and printed, so startup goes on without an OAID.
     */
    public final void initOaid() {
        try {
            MiitHelper miitHelper = new MiitHelper(oaidUpdater);
            miitHelper.initSdk(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void createCallback() {
        dataCallback = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String result) {
                switch (requestCode) {
                    // Config reply. The config is saved, the ad flag is set, and IM is started.
                    // The screen then routes to home if the saved user has a non-empty user_id,
                    // and to LLoginActivity otherwise. A config that fails to parse always goes to
                    // login.
                    case 130009:
                        CConfigModel config = CGsonUtils.fromJson(result, CConfigModel.class);
                        if (config != null) {
                            CMMKVUtils.saveConfig(config);
                            int version = MyUtils.getVersionCode(LFirstActivity.this);
                            int ad_show = 0;
                            try {
                                String ad = config.getAd_is_open();
                                // initEaseIm sits after the parse, so IM is started here only when
                                // ad_is_open is a valid integer. A bad value skips both the ad
                                // value and the IM setup.
                                ad_show = Integer.parseInt(ad);
                                initEaseIm(config);
                            } catch (Exception e) {
                                //如果config里的值异常则不开启广告
                            }
                            // ad_open is true only when the installed version is below ad_is_open.
                            // Version 5 with "7" gives true, and with "3" gives false. A parse
                            // failure leaves ad_show at 0, which gives false for any positive
                            // version.
                            CMMKVUtils.putBoolean("ad_open",version < ad_show);

                            CUserModel user = CMMKVUtils.getUser();
                            if (user != null && !TextUtils.isEmpty(user.getUser_id())) {
                                CRouterUtils.navigate("/home/activity/hhomeactivity");
                                finish();
                            } else {
                                Intent intent = new Intent(LFirstActivity.this, LLoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            Intent intent = new Intent(LFirstActivity.this, LLoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    // Update reply. The dialog appears only when the reply has an apk URL and a
                    // higher version code. Every other case, including an exception, goes straight
                    // on to checkUpdateOrPermission.
                    case 130013:
                        CUpdateModel model = CGsonUtils.fromJson(result, CUpdateModel.class);
                        if (model != null) {
                            if (!StringUtils.isEmpty(model.getApk_url())) {
                                try {
                                    remoteVersionCode = model.getVersionCode();
                                    int currentVersionCode = MyUtils.getVersionCode(LFirstActivity.this);
                                    if (remoteVersionCode > currentVersionCode) {
                                        UpDataLoadDialog upDataLoadDialog = new UpDataLoadDialog();
                                        // showNow adds the dialog at once, so showUpdateInfo and
                                        // setClickListener act on a dialog that is already
                                        // attached. Startup goes on only from onConfirm.
                                        upDataLoadDialog.showNow(getSupportFragmentManager(), "upDataLoadDialog");
                                        upDataLoadDialog.showUpdateInfo(model);
                                        upDataLoadDialog.setClickListener(new UpDataLoadDialog.ClickLinsenter() {
                                            @Override
                                            public void onConfirm() {
                                                checkUpdateOrPermission(false, null);
                                            }
                                        });
                                    } else {
                                        checkUpdateOrPermission(false, null);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    checkUpdateOrPermission(false, null);
                                }
                            } else {
                                checkUpdateOrPermission(false, null);
                            }
                        } else {
                            checkUpdateOrPermission(false, null);
                        }
                        break;
                    // User-info reply. The user is saved only when it parses with a non-empty
                    // user_id, but the config is requested in every case.
                    case 130001:
                        CUserModel user = CGsonUtils.fromJson(result, CUserModel.class);
                        if (user != null && !StringUtils.isEmpty(user.getUser_id())) {
                            //保存用户信息
                            CMMKVUtils.saveUser(user);
                        }
                        requestConfig();
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int status_code, String result) {
                switch (requestCode) {
                    // Config failure. The error is shown, then the screen routes home if a saved
                    // user has a non-null ct_id. This path checks ct_id, while the success path
                    // checks user_id.
                    case 130009:
                        CToastUtils.showShortToast(LFirstActivity.this, result);
                        CUserModel user = CMMKVUtils.getUser();
                        if (user != null && user.getCt_id() != null) {
                            CRouterUtils.navigate("/home/activity/hhomeactivity");
                            finish();
                        } else {
                            Intent intent = new Intent(LFirstActivity.this, LLoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        break;
                    case 130013:
                        checkUpdateOrPermission(false, null);
                        break;
                    // A user-info failure still requests the config, so startup always reaches the
                    // routing step.
                    case 130001:
                        requestConfig();
                        break;
                }
            }
        };
    }

    public final void initView() {

        createCallback();

        startup();

        //判断activity是否已经执行
        int flag = getIntent().getFlags();
        // Tests FLAG_ACTIVITY_BROUGHT_TO_FRONT with a bitwise AND. When the launch only brought an
        // existing task forward, this instance finishes. startup has already run by then.
        boolean aBoolean = (flag & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0;
        if (aBoolean) {
            finish();
        }
    }

    public final void startup() {
        //初始化sdks
        initInit();
    }

    public final void initInit() {
        //初始化第三方
        initSdks();
        //请求版本更新
        requestVersionUpdate();
    }

    public final void initSdks() {
        //初始化sdks
        initOaid();
        //初始化bugly
        initBugly();
    }

    /**
     * Sends the installed version code, version name and, if it can be read, the channel tag as
     * request 130013. A failure reading the tag leaves out only the channel parameter.
     */
    public final void requestVersionUpdate() {
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        params.put("versionCode", String.valueOf(MyUtils.getVersionCode(this)));
        params.put("versionName", MyUtils.getVersionName(this));
        try {
            String appTag = MyUtils.getAppTag(this);
            params.put("channel", appTag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CNetUtils.sendRequestWithParams(LFirstActivity.this, 130013
                , "https://service.example/api/system/versionUpdate", params, dataCallback);
    }

    /**
     * Runtime permissions exist only from API 23 (M). Older devices skip the request and go
     * straight to checkLoginState.
     */
    public final void checkUpdateOrPermission(boolean isForce, CUpdateModel model) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermission(isForce, model);
        } else {
            checkLoginState();
        }
    }

    public final void checkLoginState() {
        CUserModel user = CMMKVUtils.getUser();
        CConfigModel config = CMMKVUtils.getConfig();
        // The config is fetched directly only when neither a user nor a config is cached. If
        // either exists, IM starts with the cached config, which may be null and then uses the
        // default key, and user info is refreshed.
        if (user == null && config == null) {
            requestConfig();
        } else {
            initEaseIm(config);
            //获取用户信息数据
            requestUserInfo();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLFirstBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CBarUtils.setStatusBar(this, binding.vBar);
        initView();
    }

    public final void initEaseIm(CConfigModel config) {
        EMOptions options = new EMOptions();
        String appkey = "YOUR_EASEMOB_APP_KEY";
        if (config != null) {
            appkey = config.getVchat_im_key();
        }
        // A null or empty key from the config falls back to the built-in app key. Auto-accepting
        // invitations is turned off.
        options.setAppKey(TextUtils.isEmpty(appkey) ? "YOUR_EASEMOB_APP_KEY" : appkey);
        options.setAcceptInvitationAlways(false);
        EMClient.getInstance().init(this, options);
        EMClient.getInstance().setDebugMode(false);
    }

    /**
     * Request 130009. Its reply decides where the user goes next, and it finishes this screen.
     */
    public final void requestConfig() {
        CNetUtils.sendDefaultRequest((Context) this, 130009, "https://service.example/api/system/getConfig", dataCallback);
    }

    public final void requestUserInfo() {
        CNetUtils.sendDefaultRequest((Context) this, 130001, "https://service.example/api/user/getUserInfo", dataCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * isFinishing stops the permission prompt once finish has been called, for example by the
     * brought-to-front check in initView. In that case startup does not go on from here.
     */
    public final void requestStoragePermission(boolean isForce, CUpdateModel model) {
        if (isFinishing()) {
            return;
        }
        XXPermissions.with(LFirstActivity.this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        checkLoginState();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // When the permission is denied with isForce, a toast shows and the screen
                        // closes. Otherwise startup goes on without the permission. A grant always
                        // goes on.
                        if (isForce) {
                            CToastUtils.showShortToast(LFirstActivity.this, getString(R.string.l_first_no));
                            finish();
                        } else {
                            checkLoginState();
                        }
                    }
                });
    }
}
