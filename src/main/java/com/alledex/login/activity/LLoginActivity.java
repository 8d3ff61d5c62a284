/*
 * Runs the sign-in screen. A Facebook or Google sign-in produces a provider name and user id,
 * which requestLogin posts as request 130018; the quick button skips this and opens LSexActivity
 * with no identity. The shared netCallback routes the replies. Response code "2" marks a known
 * account: it is stored, logged into the EMClient chat service and sent home, fetching config
 * through request 130010 first when none is stored. Any other code passes the provider and id to
 * LSexActivity for registration. Going home posts LFinishPageEvent, which closes both this page
 * and the registration page.
 */
package com.alledex.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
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
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CBusUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.login.R;
import com.alledex.login.databinding.ActivityLLoginBinding;
import com.alledex.login.model.LFinishPageEvent;
import com.alledex.login.model.LUserInfoModel;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;

import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/login/activity/lloginactivity")
public class LLoginActivity extends CBaseActivity {

    /**
     * Inflated in onCreate before initView; every method that touches views assumes it is already
     * set.
     */
    public ActivityLLoginBinding binding;
    /**
     * One callback shared by requestLogin and requestConfig; it stays null until createNetCallback
     * runs, so no request may be sent before that.
     */
    public CNetCallBack netCallback;
    /**
     * Created in registerFacebookCallback and fed by onActivityResult; while it is null, Facebook
     * results are not delivered anywhere.
     */
    public CallbackManager callbackManager;
    /**
     * Registered from initView during onCreate, because the activity result API requires
     * registration before the activity is started; googleLogin launches it.
     */
    public ActivityResultLauncher<Intent> googleSignInLauncher;

    // Shows the stored one-time notice and clears its flag
    public final void showLoginTip() {
        try {
            String isShow = CMMKVUtils.getString("ldan");
            // Only the exact string "1" shows the dialog; a missing or different value skips it,
            // and writing "0" keeps it from coming back on later opens.
            if ("1".equals(isShow)) {
                CBaseInfoDialog dialog = new CBaseInfoDialog(LLoginActivity.this);
                dialog.setType(1);
                dialog.setInfo(getString(R.string.l_login_other));
                dialog.setOkText(getString(R.string.i_know));
                dialog.show();
                CMMKVUtils.putString("ldan", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects a new CallbackManager to the Facebook LoginManager so results routed in through
     * onActivityResult reach the callback below.
     */
    public final void registerFacebookCallback() {
        try {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult result) {
                    AccessToken accessToken = result.getAccessToken();
                    // The server receives the Facebook user id, not the token, as the identity; a
                    // success with no token shows an error toast instead.
                    if (accessToken != null) {
                        requestLogin("facebook", accessToken.getUserId());
                    } else {
                        CToastUtils.showShortToast(LLoginActivity.this, getString(R.string.l_login_fb_kong));
                    }
                }

                @Override
                public void onCancel() {
                    CToastUtils.showShortToast(LLoginActivity.this, getString(R.string.l_login_cancel));
                }

                @Override
                public void onError(FacebookException error) {
                    // Errors show the localized prefix plus the exception text and are logged as
                    // well; a cancel only shows a toast.
                    CToastUtils.showShortToast(LLoginActivity.this, getString(R.string.l_login_fb_error) + error.toString());
                    LogUtils.a("facebook error" + error.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the launcher whose callback turns the returned intent into a Google account and
     * hands its id to requestLogin as provider "google".
     */
    public final void registerGoogleLauncher() {
        googleSignInLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        try {
                            Task<GoogleSignInAccount> task =
                                    GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                            // getResult throws ApiException when sign-in did not succeed; the
                            // catch below only prints it, so that path ends without a message to
                            // the user.
                            GoogleSignInAccount account = task.getResult(ApiException.class);
                            if (account != null) {
                                requestLogin("google", account.getId());
                            } else {
                                CToastUtils.showShortToast(LLoginActivity.this, getString(R.string.login_error));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Starts a Facebook login asking for the public_profile and email permissions; the outcome
     * arrives in the callback registered in registerFacebookCallback.
     */
    public final void facebookLogin() {
        try {
            AccessToken token = AccessToken.getCurrentAccessToken();
            // An unexpired current token is logged out first, so each tap starts from a signed-out
            // state and produces a new login result.
            if (token != null && !token.isExpired()) {
                LoginManager.getInstance().logOut();
            }
            LoginManager.getInstance().logInWithReadPermissions(
                    LLoginActivity.this, Arrays.asList("public_profile", "email"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds options that ask for an ID token and email, then launches the sign-in intent through
     * googleSignInLauncher, which registerGoogleLauncher must already have set.
     */
    public final void googleLogin() {
        try {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .requestEmail()
                    .build();
            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
            // A cached account is signed out before the intent is requested, so the flow starts
            // without the previous account.
            if (account != null) {
                mGoogleSignInClient.signOut();
            }
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            googleSignInLauncher.launch(signInIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the two social buttons and the quick button, each of which also reports a tracking
     * event through MyUtils, plus the agreement and policy links that open the routed web page.
     */
    public final void initListener() {
        binding.flFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookLogin();
                MyUtils.trackAdjustEvent("hcsfpj");
            }
        });
        binding.flGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                googleLogin();
                MyUtils.trackAdjustEvent("rq0jww");
            }
        });
        binding.flLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick path: login_from "1" with an empty login_type and id tells LSexActivity to
                // register without a social account.
                Intent intent = new Intent();
                intent.setClass(LLoginActivity.this, LSexActivity.class);
                intent.putExtra("login_from", "1");
                intent.putExtra("login_type", "");
                intent.putExtra("id", "");
                startActivity(intent);
                MyUtils.trackAdjustEvent("blvbhk");
            }
        });
        binding.tvPact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.example/h5/android/api.example/useragreement.html");
                bundle.putString("no_title", "1");
                CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
            }
        });
        binding.tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://api.example/h5/android/api.example/privacy.html");
                bundle.putString("no_title", "1");
                CRouterUtils.navigateWithBundle("/mine/activity/MWebActivity", bundle);
            }
        });
    }

    /**
     * Order matters: the Google launcher is registered while the activity is still being created,
     * the network callback exists before either sign-in can call requestLogin, and the Facebook
     * callback is in place before its button is wired.
     */
    public final void initView() {
        CBarUtils.setStatusBarView(this, binding.vBar);
        registerGoogleLauncher();
        createNetCallback();
        registerFacebookCallback();
        initListener();
        showLoginTip();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before initView so an LFinishPageEvent posted during the flow reaches
        // lFinishPageEvent; onDestroy unregisters it.
        CBusUtils.register(this);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lFinishPageEvent(LFinishPageEvent mess) {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        CBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Responses are dispatched by request id
    public final void createNetCallback() {
        netCallback = new CNetCallBack() {
            @Override
            public void onSuccess(int id, String returnInfo) {
                // 130010 is the config reply: the parsed config is stored and the user goes home;
                // a null parse shows a network-error toast and leaves the user on this screen.
                if (id == 130010) {
                    CConfigModel configModel = CGsonUtils.fromJson(returnInfo, CConfigModel.class);
                    if (configModel != null) {
                        CMMKVUtils.saveConfig(configModel);
                        CRouterUtils.navigate("/home/activity/hhomeactivity");
                        CBusUtils.post(new LFinishPageEvent());
                    } else {
                        CToastUtils.showShortToast(LLoginActivity.this, getString(R.string.net_error));
                    }
                } else if (id == 130018) {
                    LUserInfoModel model = CGsonUtils.fromJson(returnInfo, LUserInfoModel.class);
                    if (model != null) {
                        // Code "2" means the server already knows this identity; the user is saved
                        // before the chat login so the chat success handler can read it back from
                        // storage.
                        if ("2".equals(model.getCode())) {
                            CUserModel user = model.getUserinfo();
                            if (user != null) {
                                CMMKVUtils.saveUser(user);
                                try {
                                    // The chat login is asynchronous, so the navigation below does
                                    // not wait for it. Its failure is only logged, and an
                                    // IllegalArgumentException thrown while starting it is
                                    // printed.
                                    EMClient.getInstance().login(user.getYunxin_accid(), user.getYunxin_token(),
                                            new EMCallBack() {
                                                @Override
                                                public void onSuccess() {
                                                    try {
                                                        LogUtils.a("im登录成功-");
                                                        EMClient.getInstance().groupManager().loadAllGroups();
                                                        EMClient.getInstance().chatManager().loadAllConversations();
                                                        // Reads back the user saved above and publishes its
                                                        // nickname and avatar as the chat profile of the
                                                        // current chat user; the update result is ignored.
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
                                // With a stored config the user goes home at once; otherwise
                                // requestConfig fetches it, and the 130010 branch finishes the
                                // navigation.
                                if (CMMKVUtils.getConfig() != null) {
                                    CRouterUtils.navigate("/home/activity/hhomeactivity");
                                    CBusUtils.post(new LFinishPageEvent());
                                } else {
                                    requestConfig();
                                }
                            } else {
                                CToastUtils.showShortToast(LLoginActivity.this, getString(R.string.login_error));
                            }
                        } else {
                            // Any other code is treated as a new account: the provider and id go
                            // to LSexActivity with login_from "0" so registration can link them.
                            Intent intent = new Intent();
                            intent.setClass(LLoginActivity.this, LSexActivity.class);
                            intent.putExtra("login_from", "0");
                            intent.putExtra("login_type", model.getLogin_type());
                            intent.putExtra("id", model.getId());
                            startActivity(intent);
                        }
                    } else {
                        CToastUtils.showShortToast(LLoginActivity.this, getString(R.string.login_error));
                    }
                }
            }

            @Override
            public void onFailure(int id, int reconnectCount, String returnMsg) {
                CToastUtils.showShortToast(LLoginActivity.this, returnMsg);
            }
        };
    }

    /**
     * Sends the common parameters plus the provider and its user id. For example, Google id "123"
     * goes as login_type=google and id=123, and the reply arrives in netCallback under id 130018.
     */
    public final void requestLogin(String type, String uid) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        params.put("login_type", type);
        params.put("id", uid);
        CNetUtils.sendRequestWithParams(this, 130018, "https://api.example/api/user/isLoginNew", params, netCallback);
    }

    /**
     * Fetches config using only the default parameters; the reply is handled in the 130010 branch.
     */
    public final void requestConfig() {
        CNetUtils.sendDefaultRequest(this, 130010, "https://api.example/api/system/getConfig", netCallback);
    }

}
