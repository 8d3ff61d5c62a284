/*
 * Runs the settings screen: it links the stored user to Google and Facebook sign-in ids, opens
 * agreement pages and other mine screens, and handles logout and account cancellation. onCreate
 * binds the views and registers for events, then initView builds the shared netCallBack, the
 * Google result launcher, the click listeners and the Facebook callback before any tap can use
 * them. A Google result arrives in the launcher callback, and a Facebook result comes through
 * onActivityResult into callbackManager. Each success posts a saveInfo request whose request code
 * tells netCallBack which id to merge into the stored user model. A successful cancel-account
 * request, like the logout button, ends in logout2, which clears local storage and routes to the
 * home screen.
 */
package com.alledex.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.dialog.NLogoffDialog;
import com.alledex.mine.model.MPhoneEvent;
import com.alledex.mine.port.NChatCallBack;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 设置
 * */
@Route(path = "/mine/activity/mdeployactivity")
public class MDeployActivity extends CBaseActivity {

    /**
     * The bound view fields below are filled by ButterKnife.bind in onCreate, so they are null
     * until then and must not be touched earlier.
     */
    @BindView(R2.id.v_bar)
    View vBar;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.iv_back)
    ImageView ivBack;

    @BindView(R2.id.tv_push_tag)
    TextView tvPushTag;

    @BindView(R2.id.tv_push)
    TextView tvPush;
    @BindView(R2.id.v_push_line)
    View vPushLine;

    @BindView(R2.id.tv_policy_tag)
    TextView tvPolicyTag;

    @BindView(R2.id.v_policy_line)
    View vPolicyLine;

    @BindView(R2.id.tv_pact_tag)
    TextView tvPactTag;

    @BindView(R2.id.v_pact_line)
    View vPactLine;

    @BindView(R2.id.tv_clear_tag)
    TextView tvClearTag;

    @BindView(R2.id.v_clear_line)
    View vClearLine;

    @BindView(R2.id.tv_phone_tag)
    TextView tvPhoneTag;

    @BindView(R2.id.tv_phone)
    TextView tvPhone;

    @BindView(R2.id.v_phone_line)
    View vPhoneLine;

    /**
     * Field name and layout id differ here: vYoungTag holds the view with id v_young_line.
     */
    @BindView(R2.id.v_young_line)
    View vYoungTag;

    @BindView(R2.id.tv_num_tag)
    TextView tvNumTag;

    @BindView(R2.id.tv_num)
    TextView tvNum;

    @BindView(R2.id.tv_go)
    TextView tvGo;

    @BindView(R2.id.tv_music_tag)
    TextView tvMusicTag;

    @BindView(R2.id.v_music_line)
    View vMusicLine;

    @BindView(R2.id.tv_no_tag)
    TextView tvNoTag;

    @BindView(R2.id.tv_power_tag)
    TextView tvPowerTag;

    @BindView(R2.id.tv_user_tag)
    TextView tvUserTag;

    @BindView(R2.id.tv_cancel_account)
    TextView tvCancelAccount;

    /**
     * Created in registerGoogleSignIn during onCreate; startGoogleSignIn launches through it, so
     * it must exist before the Google click listener can run.
     */
    private ActivityResultLauncher<Intent> googleSignInLauncher;
    /**
     * Built in initFacebookCallback; onActivityResult forwards results to it whenever it is set,
     * so the Facebook login callback fires.
     */
    private CallbackManager callbackManager;

    private void registerGoogleSignIn() {
        // registerForActivityResult must be called before the activity is started, which holds
        // because initView runs this from onCreate.
        googleSignInLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {// 处理登录结果
                        try {
                            // getResult throws ApiException when sign-in failed or was cancelled;
                            // that lands in the catch below, which only prints the trace and shows
                            // no toast.
                            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                            GoogleSignInAccount account = task.getResult(ApiException.class);
                            if (account != null) {
                                // Only the account id is sent; the saveInfo reply with code 140126
                                // then updates the stored google id.
                                saveGoogleId(account.getId());
                            } else {
                                CToastUtils.showShortToast(MDeployActivity.this, getString(R.string.login_error));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 启动FaceBook登录
    private void startFacebookLogin() {
        try {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            // A current unexpired token is logged out first, so the login that follows starts from
            // a logged-out state instead of reusing that token.
            if (accessToken != null && !accessToken.isExpired()) {
                // 用户已登录且未过期，可清除登录状态
                LoginManager.getInstance().logOut();
            }
            // The result returns through onActivityResult and callbackManager to the callback set
            // up in initFacebookCallback.
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startGoogleSignIn() {
        try {
            String cliants = "YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com";
            // Asks for an id token for the given web client id plus the email address, on top of
            // the default sign-in scope.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(cliants).requestEmail().build();
            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
            // A previously signed-in account is signed out so the launched intent starts a new
            // sign-in; the signOut task is not waited on.
            if (account != null) {
                // 用户已经登录并获取到了GoogleSignInAccount对象
                mGoogleSignInClient.signOut();
            }

            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            // The outcome arrives in the callback registered in registerGoogleSignIn.
            googleSignInLauncher.launch(signInIntent);
        } catch (Exception ec) {
            ec.printStackTrace();
        }
    }


    /**
     * One shared callback for every request on this screen; initNetCallBack must build it before
     * any request is sent, which initView does before wiring the listeners.
     */
    private CNetCallBack netCallBack;

    private void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int reqCode, String response) {
                // Request codes pair each reply with its request: 140126 from saveGoogleId, 140125
                // from saveFacebookId and 140138 from requestCancelAccount; other codes are
                // ignored.
                switch (reqCode) {
                    case 140126: {
                        CUserModel userModel = CGsonUtils.fromJson(response, CUserModel.class);
                        if (userModel != null) {
                            // Only the google id is copied into the stored model rather than
                            // replacing it, so other stored fields survive; nothing is saved if
                            // the reply does not parse or no model is stored.
                            CUserModel dtoUModel = CMMKVUtils.getUserModel();
                            if (dtoUModel != null) {
                                dtoUModel.setGoogle_id(userModel.getGoogle_id());
                                CMMKVUtils.saveUserModel(dtoUModel);
                            }
                        }
                        break;
                    }
                    case 140125: {
                        CUserModel userModel = CGsonUtils.fromJson(response, CUserModel.class);
                        if (userModel != null) {
                            CUserModel dtoUModel = CMMKVUtils.getUserModel();
                            if (dtoUModel != null) {
                                // Same merge as the Google case, for the facebook id only.
                                dtoUModel.setFacebook_id(userModel.getFacebook_id());
                                CMMKVUtils.saveUserModel(dtoUModel);
                            }
                        }
                        break;
                    }
                    case 140138:
                        // 注销账号成功后退出登录
                        logout2();
                        break;
                }
            }

            @Override
            public void onFailure(int reqCode, int msgInfo, String desc) {
                // Any failing request, whatever its code, just shows the failure description as a
                // toast.
                CToastUtils.showShortToast(MDeployActivity.this, desc);
            }
        };
    }

    private void requestCancelAccount() {
        // Precondition: a user model must be stored, since its user id is read with no null check.
        CUserModel userModel = CMMKVUtils.getUserModel();
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        map.put("user_id", userModel.getUser_id());
        // The success reply, with code 140138, triggers logout2 in netCallBack.
        CNetUtils.sendRequestWithParams(this, 140138, "https://app.example/api/user/cancelAccount", map, netCallBack);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 退出登录按钮
                // Logs out right away, then records the tracking event.
                logout2();
                MyUtils.trackAdjustEvent("mua2m7");
            }
        });

        tvPolicyTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each agreement page opens only when MyUtils.shouldProceed() returns true, in
                // MWebActivity with the page url and no_title set to "1".
                if (MyUtils.shouldProceed()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://app.example/h5/android/app.example/privacy.html");
                    bundle.putString("no_title", "1");
                    CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
                }
            }
        });

        tvPactTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtils.shouldProceed()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://app.example/h5/main.html#/treaty/live");
                    bundle.putString("no_title", "1");
                    CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
                }
            }
        });

        tvUserTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtils.shouldProceed()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://app.example/h5/android/app.example/useragreement.html");
                    bundle.putString("no_title", "1");
                    CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
                }
            }
        });

        tvClearTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { // facebook
                // Tapping this row starts the Facebook login that links a facebook id to the user.
                startFacebookLogin();
            }
        });

        tvMusicTag.setOnClickListener(new View.OnClickListener() {// 关于
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MDeployActivity.this, MAboutActivity.class));
            }
        });

        tvNoTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 谷歌登录
                // This row starts Google sign-in, which links a google id to the user.
                startGoogleSignIn();
            }
        });

        tvPowerTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转账户
                startActivity(new Intent(MDeployActivity.this, MAccountActivity.class));
            }
        });

        tvCancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtils.shouldProceed()) {
                    NLogoffDialog nLogoffDialog = new NLogoffDialog(MDeployActivity.this);
                    // Whatever value the dialog reports, onResult sends the cancel-account
                    // request.
                    nLogoffDialog.setChatCallBack(new NChatCallBack() {
                        @Override
                        public void onResult(String value) {
                            requestCancelAccount();
                        }
                    });
                    nLogoffDialog.show();
                }
            }
        });

    }

    private void initView() {
        CBarUtils.fitStatusBar(this, vBar);
        // Order matters: netCallBack and the Google launcher exist before the listeners that use
        // them, and the Facebook callback is registered before any login can return.
        initNetCallBack();
        registerGoogleSignIn();
        initListener();
        initFacebookCallback();

        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            userModel.getCt_id();
            String phone = userModel.getPhone();
            // A stored empty or null phone shows a fixed string resource instead; with no stored
            // model the text is left as laid out.
            if (!StringUtils.isEmpty(phone)) {
                tvPhone.setText(phone);
            } else {
                tvPhone.setText(getString(R.string.bangdingshoujihao_c36b02b1bf57ea72a7d1af8958da0fa4));
            }
        }
        tvNum.setText(MyUtils.getVersionName(this));

        // 后台线程的 Handler
        HandlerThread handlerThread = new HandlerThread("handler-thread");
        // The thread must be started before getLooper returns its looper; onDestroy quits that
        // looper to end the thread.
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        workHandler = new Handler(looper);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mPhoneEvent(MPhoneEvent messageEvent) {
        try {
            CUserModel userModel = CMMKVUtils.getUserModel();
            if (userModel != null) {
                String phone = userModel.getPhone();
                if (!StringUtils.isEmpty(phone)) {
                    tvPhone.setText(phone);
                } else {
                    tvPhone.setText(getString(R.string.bangdingshoujihao_c36b02b1bf57ea72a7d1af8958da0fa4));
                }
            }
        } catch (Exception ec) {
            ec.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            if (callbackManager != null) {
                // Forwards results to the Facebook SDK so its registered callback sees the login
                // outcome; Google results use the launcher and do not depend on this.
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initView, which reads the bound views.
        setContentView(R.layout.activity_m_deploy);
        ButterKnife.bind(this);
        CEventUtils.register(this);
        initView();
    }

    private void initFacebookCallback() {
        try {
            callbackManager = CallbackManager.Factory.create();
            // Registered once per activity instance; the callbackManager created here is the one
            // onActivityResult forwards to.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    AccessToken token = loginResult.getAccessToken();
                    if (token != null) {
                        String facebookId = token.getUserId();
                        // The token's user id is sent to saveInfo and, on success, merged into the
                        // stored model under code 140125.
                        saveFacebookId(facebookId);
                    } else {
                        CToastUtils.showShortToast(MDeployActivity.this, getString(R.string.l_login_fb_kong));
                    }
                }

                @Override
                public void onCancel() {
                    CToastUtils.showShortToast(MDeployActivity.this, getString(R.string.l_login_cancel));
                }

                @Override
                public void onError(FacebookException error) {
                    CToastUtils.showShortToast(MDeployActivity.this, getString(R.string.l_login_fb_error) + error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (workHandler != null) {
                // quitSafely lets messages already due run, then ends the background thread
                // started in initView.
                workHandler.getLooper().quitSafely();
            }
            CEventUtils.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finally guarantees super.onDestroy runs even if unregistering throws, which Android
            // requires.
            super.onDestroy();
        }
    }

    private Handler workHandler;

    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (workHandler != null) {
                // A null token removes every pending callback and message on the work handler when
                // the screen stops.
                workHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveFacebookId(String id) {
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        map.put("facebook_id", id);
        // Same endpoint as saveGoogleId; only the request code and parameter name differ, and the
        // code decides which field netCallBack merges.
        CNetUtils.sendRequestWithParams(this, 140125, "https://app.example/api/user/saveInfo", map, netCallBack);
    }

    private void saveGoogleId(String gid) {
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        map.put("google_id", gid);
        CNetUtils.sendRequestWithParams(this, 140126, "https://app.example/api/user/saveInfo", map, netCallBack);
    }

    private void logout2() {// 退出登录
        try {
            // The callbacks are empty, so the local cleanup below runs without waiting for the
            // chat logout result.
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onProgress(int progress, String status) {
                }

                @Override
                public void onError(int code, String message) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleanup sits in finally so storage is cleared and home opened even when the chat
            // logout call throws.
            try {
                // The mshow entry is blanked before clearAll wipes the store; the home route is
                // then opened with exitType "1".
                CMMKVUtils.putString("mshow", "");
                CMMKVUtils.clearAll();
                CRouterUtils.navigateWithString("/home/activity/hhomeactivity", "exitType", "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
