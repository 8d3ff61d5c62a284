/*
 * Sets up third-party SDKs at startup, only in the app's main process, then tracks how many
 * activities are started to spot moves between foreground and background. On each move it stores
 * "top" or "after" under "aforward" in MMKV, asks homeJumpProvider to jump to "/home/e/top", and
 * unbinds or binds GuardService. Binding and unbinding run one after another on a single
 * background thread. The jump providers are null until ARouter injection succeeds in initSdks, and
 * the lifecycle callbacks that use them are registered in that same step.
 */
package com.ct.pickme.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.ct.pickme.service.GuardBinder;
import com.ct.pickme.service.GuardService;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CDaoUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.common.utils.StringResUtils;
import com.alledex.common.utils.TopActivityUtils;
import com.alledex.home.model.HCloseHomeMessageDialogEvent;
import com.lzy.okgo.OkGo;
import com.tencent.mmkv.MMKV;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import java.net.Proxy;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ChatApplication extends Application {

    /**
     * Filled by the generated ChatApplication$$ARouter$$Autowired during initSdks. They stay null
     * in any process other than the main one, because initSdks is skipped there.
     */
    @Autowired(name = "/news/utils/NJumpUtils")
    public CJumpIProvider newsJumpProvider;
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider homeJumpProvider;
    @Autowired(name = "/login/utils/ljumputils")
    public CJumpIProvider loginJumpProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        StringResUtils.setContext(this);
        // The current pid is matched to a process name, and SDKs are set up only when that name
        // equals the package name. When the lookup returns null, nothing is set up.
        String processName = getProcessName(getApplicationContext(), android.os.Process.myPid());
        if (processName != null && processName.equals(getPackageName())) {
            initSdks();
        }
    }

    public final void initTwitter() {
        // Its own catch lets a Twitter failure be logged without aborting the rest of initSdks,
        // which calls this method partway through.
        try {
            TwitterConfig twitterConfig = new TwitterConfig.Builder(getApplicationContext())
                    .logger(new DefaultLogger(Log.DEBUG))
                    .twitterAuthConfig(new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET"))//pass the app Consumer KEY and Secret also called API Key and Secret
                    .debug(false)
                    .build();
            //finally initialize twitter with created configs
            Twitter.initialize(twitterConfig);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * A single outer try covers every step, so an exception stops all later steps. For example, if
     * CDaoUtils init throws, the Facebook and Adjust setup and the callback registration are all
     * skipped. ARouter.init must come before the inject call below.
     */
    public final void initSdks() {
        try {
            ARouter.init(this);
            MMKV.initialize(this);
            Glide.with(this);
            OkGo.getInstance().init(this).setRetryCount(1);
            // Timeouts are 20 s read, 40 s write and 30 s connect, and a direct proxy is added
            // later. The client is built and given to OkGo only further down, so builder changes
            // made after that point have no effect.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(20000L, TimeUnit.MILLISECONDS);
            builder.writeTimeout(40000L, TimeUnit.MILLISECONDS);
            builder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
            CDaoUtils.getInstance().init(this);
            FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
            FacebookSdk.setClientToken("YOUR_FACEBOOK_CLIENT_TOKEN");
            FacebookSdk.sdkInitialize(getApplicationContext());
            initTwitter();
            AppEventsLogger.activateApp(this);
            builder.proxy(Proxy.NO_PROXY);
            LogUtils.getConfig().setLogSwitch(false);
            // The Adjust config is built here, but the listener and URL strategy are added before
            // Adjust.onCreate receives it.
            AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN",
                    AdjustConfig.ENVIRONMENT_PRODUCTION);
            config.setLogLevel(LogLevel.SUPRESS);
            OkGo.getInstance().setOkHttpClient(builder.build());
            // Failures here are swallowed without logging, so Adjust and Tenjin still get set up.
            // If registration fails, no foreground or background tracking happens. If injection
            // fails, the jump providers stay null.
            try {
                registerActivityLifecycleCallbacks(lifecycleCallbacks);
                ARouter.getInstance().inject(this);
            } catch (Exception ex) {
            }
            config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
                @Override
                public void onAttributionChanged(AdjustAttribution attribution) {
                    LogUtils.a(new Object[]{"INVITATION_CODE = " + attribution.clickLabel});
                }
            });
            config.setUrlStrategy("url_strategy_china");
            Adjust.onCreate(config);
            MyUtils.initTenjin(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * activityCount is started minus stopped activities. For example, A starts (0→1), B starts
     * (1→2), A stops (2→1) and B stops (1→0); only that last stop counts as going to the
     * background.
     */
    public ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityPaused(Activity activity) {
            try {
                Adjust.onPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only FragmentActivity instances are recorded as the top activity. Any other activity
            // leaves the previous one in place.
            if (activity instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                TopActivityUtils.getInstance().setActivity(fragmentActivity);
            }
            try {
                Adjust.onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The count is decremented before the check so that the stop that brings it to zero is
            // the one that triggers the background handling.
            activityCount--;
            if (activityCount == 0) {
                bindGuardInBackground(ChatApplication.this);
                CMMKVUtils.put("aforward", "after");
                if (activity instanceof FragmentActivity) {
                    FragmentActivity homeActivity = (FragmentActivity) activity;
                    CIPModel homeModel = new CIPModel();
                    homeModel.setTopType("after");
                    // The destination gets a CIPModel whose topType is "after", matching the value
                    // just stored in MMKV.
                    homeJumpProvider.jump(homeActivity, "/home/e/top", homeModel);
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Every destroyed activity posts this event, not just the last one.
            CEventUtils.post(new HCloseHomeMessageDialogEvent());
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The check comes before the increment, so only the first start from zero counts as
            // returning to the foreground.
            if (activityCount == 0) {
                LogUtils.d(new Object[]{"test_notice", "app_APP回到前台"});
                // The unbind is queued on the same executor as any earlier bind, so it runs after
                // that bind has set serviceBound.
                unbindGuardService(ChatApplication.this);
                CMMKVUtils.put("aforward", "top");
                if (activity instanceof FragmentActivity) {
                    FragmentActivity homeActivity = (FragmentActivity) activity;
                    CIPModel homeModel = new CIPModel();
                    homeModel.setTopType("top");
                    homeJumpProvider.jump(homeActivity, "/home/e/top", homeModel);
                }
            }
            activityCount++;
        }
    };

    /**
     * Returns the name of the running process whose pid is i. It returns null when the system
     * gives no list or no entry matches.
     */
    public static String getProcessName(Context context, int i) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            if (runningAppProcessInfo.pid == i) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }

    /**
     * Runs at background priority and only on API 28 or later. The result of bindService is stored
     * in serviceBound so that a later unbind knows whether there is anything to release.
     */
    public final void bindGuardInBackground(final Context context) {
        guardExecutor.execute(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(10);
                if (Build.VERSION.SDK_INT >= 28) {
                    try {
                        Context appContext = context.getApplicationContext();
                        Intent guard = new Intent(appContext, GuardService.class);
                        serviceBound = appContext.bindService(guard, guardConnection, Context.BIND_AUTO_CREATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * serviceBound is cleared before unbinding, so a second call with no bind in between does
     * nothing.
     */
    public final void unbindGuardService(final Context context) {
        guardExecutor.execute(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(10);
                if (Build.VERSION.SDK_INT >= 28) {
                    if (serviceBound) {
                        serviceBound = false;
                        if (guardConnection != null) {
                            try {
                                context.getApplicationContext().unbindService(guardConnection);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
    }

    public int activityCount = 0;
    public boolean serviceBound = false;
    /**
     * A single thread keeps bind and unbind tasks in the order they were submitted.
     */
    private final ExecutorService guardExecutor = Executors.newSingleThreadExecutor();
    public ServiceConnection guardConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            try {
                // A binder from another process arrives as a proxy rather than a GuardBinder, so
                // this check skips it.
                if (iBinder instanceof GuardBinder) {
                    final GuardBinder binder = (GuardBinder) iBinder;
                    if (binder != null) {
                        GuardService service = binder.getService();
                        // This asks the service to also start itself, so on P and later it becomes
                        // a started service as well as a bound one.
                        service.restartService();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
}
