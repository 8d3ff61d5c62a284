/*
 * Runs the app's main tabbed screen and serves as a long-lived hub for its background channels. It
 * hosts four tab fragments in a ViewPager2 that cannot be swiped, keeps a HiveMQ MQTT client
 * subscribed to per-user topics, listens to the chat SDK (EMClient) for messages and connection
 * loss, and carries Google Play Billing purchases through to a server notification. MQTT payloads
 * are decoded in the consumer built by initMqttMessageConsumer and routed by handleMqttMessage to
 * jump providers, dialogs and EventBus events. Every server response comes back through the one
 * netCallBack switch, keyed by request code. Fields and CMMKVUtils keys (vvideo, vovoice,
 * call_ing, corder, pay_start_location, aforward) carry call and payment state between callbacks.
 * initView creates netCallBack before any request is sent, and onDestroy shuts down billing, MQTT,
 * the heartbeat executor, the media players and the handler threads.
 */
package com.alledex.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velvaza.emoji.LogUtil;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.dialog.UpDataLoadDialog;
import com.alledex.common.model.CChargeModel;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CNewUserModel;
import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.model.CPlayGiftModel;
import com.alledex.common.model.CTelVirtualVideoModel;
import com.alledex.common.model.CUpdateModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.model.HMoreAccountModel;
import com.alledex.common.model.ZbInfoModel;
import com.alledex.common.port.CAdRequestCountCallBack;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.three.CUMUtils;
import com.alledex.common.utils.CLoadUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.common.utils.TopActivityUtils;
import com.alledex.common.utils.adutils.CAdRequestNetUtils;
import com.alledex.home.R;
import com.alledex.home.adapter.HHomeAdapter;
import com.alledex.home.dialog.CPlayGiftDialog;
import com.alledex.home.dialog.HChargeInfoDialog;
import com.alledex.home.dialog.HInitialChargeDialog;
import com.alledex.home.dialog.HNewMessageHintDialog;
import com.alledex.home.dialog.HNewUserDialog;
import com.alledex.home.dialog.HRechargeCoinDialog;
import com.alledex.home.fragment.HMineFragment;
import com.alledex.home.fragment.HNewsFragment;
import com.alledex.home.fragment.HSmallFragment;
import com.alledex.home.fragment.HVideoFragment;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.model.CloseHomePlayerEvent;
import com.alledex.home.model.GoInviteEvent;
import com.alledex.home.model.HChargeBottomEvent;
import com.alledex.home.model.HChargeEvent;
import com.alledex.home.model.HChargeModel;
import com.alledex.home.model.HChatPushEvent;
import com.alledex.home.model.HCloseHomeMessageDialogEvent;
import com.alledex.home.model.HCoinRechargePopupWindowEvent;
import com.alledex.home.model.HFirstConfigEvent;
import com.alledex.home.model.HGetMessagesEvent;
import com.alledex.home.model.HGoHomePlayerEvent;
import com.alledex.home.model.HGoPayEvent;
import com.alledex.home.model.HInitPayEvent;
import com.alledex.home.model.HInitialChargeModel;
import com.alledex.home.model.HMqttResultModel;
import com.alledex.home.model.HMqttSendEvent;
import com.alledex.home.model.HMqttSendModel;
import com.alledex.home.model.HMsgNumEvent;
import com.alledex.home.model.HNewFristChargeInfo;
import com.alledex.home.model.HPayCheckFirstModel;
import com.alledex.home.model.HPayFirstCharEvent;
import com.alledex.home.model.HPayListEvent;
import com.alledex.home.model.HPlayOneEvent;
import com.alledex.home.model.HRefreshDataEvent;
import com.alledex.home.model.HRefreshIsVipEvent;
import com.alledex.home.model.HRefreshMineEvent;
import com.alledex.home.model.HRefreshMsgListEvent;
import com.alledex.home.model.HRingEvent;
import com.alledex.home.model.HShowBottomChargeEvent;
import com.alledex.home.model.HShowChargeInfoEvent;
import com.alledex.home.model.HShowMsgBottomEvent;
import com.alledex.home.model.HShowNewsRedEvent;
import com.alledex.home.model.HSwitchUserEvent;
import com.alledex.home.model.HTopEvent;
import com.alledex.home.model.HTopicVideoEvent;
import com.alledex.home.model.HVipAllModel;
import com.alledex.home.model.PlayGiftEvent;
import com.alledex.home.model.SRefreshHomeListVipEvent;
import com.alledex.home.port.HNewMessageHintCallBack;
import com.alledex.home.service.HIntentService;
import com.alledex.home.utils.PushUtils;
import com.alledex.home.utils.TgSystem;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientConnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedContext;
import com.hivemq.client.mqtt.lifecycle.MqttClientDisconnectedListener;
import com.hivemq.client.mqtt.lifecycle.MqttClientReconnector;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.message.auth.Mqtt3SimpleAuth;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMUserInfo;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.hivemq.client.mqtt.MqttClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import java.util.function.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path. exitToLogin and the message-hint callback both navigate
 * back to this same path, and exitToLogin adds the exitType extra that onNewIntent reads.
 */
@Route(path = "/home/activity/hhomeactivity")
public class HHomeActivity extends CBaseActivity {

    /**
     * ARouter.inject in onCreate fills each provider from its path. Each route string later passed
     * to jump, such as /video/e/jump, is handled by the provider, so this activity only builds a
     * CIPModel and hands it over.
     */
    @Autowired(name = "/small/utils/sjumputils")
    public CJumpIProvider smallJumpProvider;
    @Autowired(name = "/video/utils/vjumputils")
    public CJumpIProvider videoJumpProvider;
    @Autowired(name = "/mine/utils/mjumputils")
    public CJumpIProvider mineJumpProvider;

    @Autowired(name = "/news/utils/NJumpUtils")
    public CJumpIProvider newsJumpProvider;
    @Autowired(name = "/voice/utils/VoJumpUtils")
    public CJumpIProvider voiceJumpProvider;

    /**
     * One callback shared by every request this activity makes. Responses are told apart only by
     * the integer request code sent with each request. It is created in initNetCallBack, so it
     * must exist before any request goes out.
     */
    public CNetCallBack netCallBack; // 网络请求CallBack

    /**
     * Holds the pending 5-second timer of startTelingCheck. While this is non-null and not
     * disposed, each tick schedules the next check. disposeTelCheck disposes it and sets it to
     * null.
     */
    public Disposable timeoutDisposable;
    public HNewsFragment newsFragment;

    /**
     * musicPlayer loops the call music started by playMusic. ringPlayer plays the notification
     * sound once, from playRingtone. Each player is released and set to null by its matching stop
     * method, so a null field means nothing is playing.
     */
    public MediaPlayer musicPlayer, ringPlayer;
    public BillingClient billingClient;
    /**
     * The most recent purchase seen by either billing listener. It is read after the server
     * confirms payment (case 120037) to report its SKU, token and signature to analytics.
     */
    public Purchase lastPurchase;
    /**
     * The single new-message hint dialog, or null when no hint is shown. Every path that closes it
     * (news tab, cancel, auto-dismiss, close event, onDestroy) also sets it to null, so
     * createMessageHintDialog builds a fresh one on the current top activity next time.
     */
    public HNewMessageHintDialog messageHintDialog;
    @BindView(R.id.iviewpager) public ViewPager2 viewpager;
    @BindView(R.id.tvvideo) public TextView tvVideo;
    @BindView(R.id.tvsmall) public TextView tvSmall;
    @BindView(R.id.flsmall) public FrameLayout flSmall;
    @BindView(R.id.flvideo) public FrameLayout flVideo;
    @BindView(R.id.fltel) public RelativeLayout flNews;
    @BindView(R.id.tvred) public TextView tvRed;
    @BindView(R.id.fl_mine) public FrameLayout flMine;
    @BindView(R.id.tvnews) public TextView tvNews;
    @BindView(R.id.tvmine) public TextView tvMine;
    @BindView(R.id.vbar) public View vBar;
    /**
     * Bound by a raw resource id. In this class llBottom is used only as a view whose post() puts
     * the gift auto-dismiss back on the main thread.
     */
    @BindView(3389) public LinearLayout llBottom;
    public CPlayGiftDialog playGiftDialog;

    /**
     * Runs on its own HandlerThread from startBottomMsgThread. Its only use here is the 2000 ms
     * auto-dismiss of the hint dialog, which then switches back to the UI thread.
     */
    public Handler bottomMsgHandler; // 弹窗 handler
    // 上次关闭消息提醒弹窗的时间
    public long lastHintTime;
    /**
     * These fields, together with the other pending call fields below, hold an anchor call
     * invitation that arrived while aforward was "after". onStart replays it through
     * showUserInviteDialog and then sets every one of them back to null.
     */
    public String pendingVirtualAnswerTel;
    public String pendingHangUpTimeLimit;
    public String pendingQuestionId;
    public String pendingImType;

    // MQTT 连接状态
    public static boolean mqttConnected;
    /**
     * Time of the previous back press, used by the double-press exit in onKeyDown. Its starting
     * value of 0 puts the first press far outside the 2000 ms window.
     */
    public long lastBackPressTime = 0L;
    public CTelVirtualVideoModel beforeVideo;

    public CTelVirtualVideoModel afterVideo;
    // 延迟登录跳转标志：onStart 中跳转登录页
    public boolean pendingLoginRedirect = false;

    // 底部 Tab 状态
    public int currentTab;

    // 播放礼物弹窗的 handler
    public Handler playGiftHandler;

    /**
     * Set from HGoPayEvent.getDescription when a purchase starts. The value "2" selects the VIP
     * branch in handlePayResult and in the 120037/120047 success case.
     */
    public String payType; // 支付类型
    // MQTT
    public Mqtt3AsyncClient mqttClient;
    /**
     * MQTT credentials copied from the stored user by initView, connectMqtt and reloadUser. userId
     * also builds topic names such as tel_<id>, video_<id> and event/<id>, so it must be current
     * before subscribing.
     */
    public String userId, mqttPassword;
    // 心跳定时任务
    public ScheduledThreadPoolExecutor heartbeatExecutor;
    // Billing 回调监听
    public PurchasesUpdatedListener purchasesUpdatedListener;
    /**
     * Created in initBilling. startBillingConnection passes purchasesUpdatedListener to the
     * BillingClient builder and billingStateListener to startConnection, so initBilling must run
     * first or null listeners are used.
     */
    public BillingClientStateListener billingStateListener;
    public PurchasesResponseListener purchasesResponseListener;
    // MQTT 消息分发
    public Consumer<Mqtt3Publish> mqttMessageConsumer;
    // 播放礼物队列
    public List<CPlayGiftModel> playGiftQueue;
    // 礼物弹窗展示时长
    public int playGiftDelayMs = 3300;
    // 环信
    public EMConnectionListener connectionListener;
    /**
     * Registered by registerMessageListener and removed from the chat manager in onDestroy.
     */
    private EMMessageListener msgListener;
    // 当前电话 ID
    public String pendingTelId;

    // 当前主播 ID
    public String pendingZbCtId;

    // 当前主播信息
    public String pendingZbUserInfo;

    // 当前电话频道 ID
    public String pendingCallChannelId;

    // 当前电话类型
    public String pendingCallType;

    // 当前电话版本名称
    public String pendingCallVersionName;

    public String pendingIsVirtual;

    /**
     * The last purchase request. notifyGooglePay sends its pay app id as order_id and falls back
     * to the stored corder value when this field is null.
     */
    public HGoPayEvent pendingPayEvent;

    /**
     * Binding, routing injection, EventBus registration, view setup and the chat listener share
     * one try, so an exception in any step skips the steps after it. The install referrer is then
     * resolved: a stored value goes straight to fetchConfigFromQuery, and otherwise
     * checkInstallReferrer fetches it, stores it and then requests the config.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_home);
        try {
            ButterKnife.bind(this);
            ARouter.getInstance().inject(this);
            CEventUtils.register(this);
            initView();
            registerMessageListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取数据安装来源
        String data = CMMKVUtils.getString("install_referrer");
        // An empty stored value counts as absent, so a referrer saved as empty causes a fresh
        // lookup on every creation.
        if (TextUtils.isEmpty(data)) {
            checkInstallReferrer();
        } else {
            fetchConfigFromQuery(data);
        }
    }

    /**
     * 释放播放礼物相关资源
     */
    public void releaseGiftResources() {
        try {
            // 清空播放礼物队列
            if (playGiftQueue != null && playGiftQueue.size() > 0) {
                playGiftQueue.clear();
            }
            // 关闭弹窗
            if (playGiftDialog != null && playGiftDialog.isShowing()) {
                playGiftDialog.dismiss();
            }
            // 清空并停止handler
            if (playGiftHandler != null) {
                // Quitting the looper ends the HandlerThread. Setting the field to null makes
                // showNextPlayGift start a new thread if a gift arrives later.
                playGiftHandler.removeCallbacksAndMessages(null);
                playGiftHandler.getLooper().quitSafely();
                playGiftHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // 关闭消息通知弹窗
            if (messageHintDialog != null && messageHintDialog.isShowing()) {
                messageHintDialog.dismiss();
                messageHintDialog = null;
            }
            // 释放视频播放器
            GSYVideoManager.releaseAllVideos();
            CEventUtils.unregister(this);
            // 释放计费资源
            releaseBilling();
            // MQTT
            unsubscribeMqttTopics();
            // 心跳任务
            if (heartbeatExecutor != null) {
                heartbeatExecutor.shutdownNow();
                heartbeatExecutor = null;
            }
            // 停止铃声和来电音乐
            stopRingtone();
            stopGiftMusic();
            // 释放播放礼物相关资源
            releaseGiftResources();
            // 释放消息提醒弹窗的 handler
            if (bottomMsgHandler != null) {
                bottomMsgHandler.removeCallbacksAndMessages(null);
                bottomMsgHandler.getLooper().quitSafely();
            }
            // 移除环信监听
            EMClient.getInstance().chatManager().removeMessageListener(msgListener);
            EMClient.getInstance().removeConnectionListener(connectionListener);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            long diff = Math.abs(now - lastBackPressTime);
            lastBackPressTime = now;
            // Example: presses at t=10000 and t=11500 give diff 1500 and finish the activity.
            // Presses at t=10000 and t=12500 give 2500, so only the toast shows and the window
            // restarts at 12500.
            if (diff < 2000) {
                finish();
                return true;
            } else {
                CToastUtils.showShortToast(this, getString(R.string.zaianyicituichu_515fdc3a653225f2230064a13e2eead6));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * exitType 为 1 或 2 时回到登录页；jumpChat 不为空时转发聊天推送。
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    String exitType = bundle.getString("exitType", "");
                    if ("1".equals(exitType)) {
                        CRouterUtils.navigate("/login/activity/lfirstactivity");
                        finish();
                    } else if ("2".equals(exitType)) {
                        CMMKVUtils.putString("ldan", "1");
                        CRouterUtils.navigate("/login/activity/lfirstactivity");
                        finish();
                    }
                }
                // The jumpChat check runs on its own, after the exitType check, so it also runs on
                // an intent that has just redirected to login. Video playback is released before
                // HChatPushEvent is posted.
                String message = intent.getStringExtra("jumpChat");
                if (!StringUtils.isEmpty(message)) {
                    GSYVideoManager.releaseAllVideos();
                    HChatPushEvent event = new HChatPushEvent();
                    event.setMessage(message);
                    CEventUtils.post(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyUtils.initTenjin(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            if (pendingLoginRedirect) {
                pendingLoginRedirect = false;
                CMMKVUtils.putString("ldan", "1");
                CRouterUtils.navigate("/login/activity/lfirstactivity");
                finish();
            }
            CUserModel user = CMMKVUtils.getUser();
            if (user == null && !isFinishing()) {
                // 未登录，跳转登录页
                CRouterUtils.navigate("/login/activity/lfirstactivity");
                finish();
            }
            ensureRedFlag();
            // 执行暂存的来电弹窗
            if (pendingZbCtId != null && pendingTelId != null && pendingZbUserInfo != null) {
                ZbInfoModel zbInfo = CGsonUtils.fromJson(pendingZbUserInfo, ZbInfoModel.class);
                if (zbInfo != null) {
                    zbInfo.getCall_video_url();
                }
                showUserInviteDialog(pendingTelId, zbInfo,
                        pendingCallChannelId, pendingCallType,
                        pendingCallVersionName, pendingIsVirtual, this.pendingHangUpTimeLimit, beforeVideo, pendingQuestionId, pendingImType, pendingVirtualAnswerTel, 0, afterVideo, 0);
                pendingZbCtId = pendingTelId = pendingZbUserInfo = null;
                pendingCallChannelId = pendingCallType = pendingCallVersionName = pendingIsVirtual = null;
                pendingHangUpTimeLimit = null;
                beforeVideo = null;
                afterVideo = null;
                pendingQuestionId = null;
                pendingImType = null;
                pendingVirtualAnswerTel = null;
            }
            PushUtils.getInstance().cancelAllNotifications(this);
            //未读消息数
            updateNewsRed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes lred=1 only when reading the key throws. A read that returns normally leaves the
     * store as it was.
     */
    public void ensureRedFlag() {
        try {
            CMMKVUtils.getString("lred");
        } catch (Exception e) {
            CMMKVUtils.putString("lred", "1");
        }
    }

    // 加入播放礼物队列
    public void enqueuePlayGift(CPlayGiftModel gift) {
        // Creates the list on first use. Gifts are added at the end here and taken from index 0 by
        // showNextPlayGift, so they show in arrival order.
        try {
            if (playGiftQueue == null) {
                playGiftQueue = new ArrayList<>();
            }
            playGiftQueue.add(gift);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 显示队列中的下一个礼物
    public void showNextPlayGift() {
        // Shows at most one gift dialog at a time. While one is visible it returns; otherwise it
        // takes the head of the queue, shows it, and schedules an auto-dismiss. The dismiss
        // listener calls this method again, so the queue drains one dialog after another. The head
        // entry is removed whether or not a dialog was shown, so a null gift or a gift suppressed
        // during a call is dropped.
        try {
            if (isFinishing() || playGiftQueue == null || playGiftQueue.size() <= 0) {
                return;
            }
            if (playGiftDialog != null && playGiftDialog.isShowing()) {
                return;
            }
            // The dialog is attached to whichever activity is on top, so gifts can appear over
            // other screens as well.
            FragmentActivity activity = TopActivityUtils.getInstance().getActivity();
            if (activity.isFinishing()) {
                return;
            }
            // Removes any earlier auto-dismiss, so it cannot close the dialog about to be created.
            if (null != playGiftHandler) {
                playGiftHandler.removeCallbacksAndMessages(null);
            }
            CPlayGiftModel playGift = playGiftQueue.get(0);
            if (playGift != null) {
                // 视频通话中且该礼物类型不在悬浮屏白名单内时不显示
                boolean ui = "1".equals(CMMKVUtils.getString("vvideo")) && isVideoFloatScreen(playGift.getBanner_type());
                if (!ui) {
                    playGiftDialog = new CPlayGiftDialog(activity, playGift);
                    // Cancels the pending timeout before moving on, so a manual dismiss does not
                    // leave a timer that would close the next gift early.
                    playGiftDialog.setOnDismissListener(dialog -> {
                        try {
                            if (playGiftHandler != null) {
                                playGiftHandler.removeCallbacksAndMessages(null);
                            }
                            // 弹窗消失后显示下一个
                            showNextPlayGift();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                    playGiftDialog.show();
                    // The thread is created on first use and then reused for later gifts.
                    // releaseGiftResources quits it and sets the field to null.
                    if (null == playGiftHandler) {
                        HandlerThread shHandlerThread = new HandlerThread("handler-play-gift");
                        shHandlerThread.start();
                        Looper shLooper = shHandlerThread.getLooper();
                        playGiftHandler = new Handler(shLooper);
                    }
                    //读取缓存配置
                    CConfigModel config = CMMKVUtils.getConfig();
                    if (config != null) {
                        // A configured display time gets 300 ms added: dialog_play_show 3000 gives
                        // 3300 ms. A zero or negative value keeps the current delay, which starts
                        // at 3300 and stays in the field across gifts.
                        if (config.getDialog_play_show() > 0) {
                            playGiftDelayMs = config.getDialog_play_show() + 300;
                        }
                    }
                    // 到时自动关闭弹窗
                    playGiftHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // This task runs on the handler thread, so it posts to llBottom to
                                // dismiss the dialog on the main thread.
                                HHomeActivity.this.llBottom.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (playGiftDialog != null && playGiftDialog.isShowing()) {
                                                playGiftDialog.dismiss();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, playGiftDelayMs);
                }
            }
            // Removal comes after the show decision, so the entry taken with get(0) is the one
            // dropped. Any exception before this line leaves it in the queue.
            playGiftQueue.remove(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: initBilling creates the listeners that startBillingConnection hands to the
     * client. fetchRechargeList then starts the product chain: 140122 → HPayListEvent "5" →
     * fetchVipList → 140121 → HPayListEvent "6".
     */
    public final void initData() {
        initBilling();
        startBillingConnection();
        fetchRechargeList();
    }

    /**
     * Sets up everything that depends on the stored user and config, in an order later steps rely
     * on. netCallBack exists before fetchNewUserCheck and initData send requests, the MQTT
     * consumer exists before connectMqtt subscribes with it, and the bottom-message thread starts
     * before any hint can be scheduled. All steps share one try, so an exception stops the rest.
     */
    public final void initView() {
        try {
            getSupportFragmentManager();
            CUserModel mmkvUser = CMMKVUtils.getUser();
            if (mmkvUser != null) {
                if (!TextUtils.isEmpty(mmkvUser.getUser_id())) {
                    userId = mmkvUser.getUser_id();
                    mqttPassword = mmkvUser.getUser_mqtt_pwd();
                }
            }
            CBarUtils.fitStatusBar(this, vBar);
            // 底部浮窗
            CMMKVUtils.putString("hbottom", "0");
            // For identity "55" the second tab is hidden. When ad_open is set, an ad availability
            // query writes hbottom "0" or "1" and posts HChargeBottomEvent. ad_open is written by
            // startHeartbeatTimer, which runs later in this method, so this check reads the value
            // stored by an earlier run.
            if (mmkvUser != null && "55".equals(mmkvUser.getIdentity())) {
                flSmall.setVisibility(View.GONE);
                if (CMMKVUtils.getBoolean("ad_open", false)) {
                    CAdRequestNetUtils.getInstance().requestAdRequestCount(this, "zb_tel", new CAdRequestCountCallBack() {
                        @Override
                        public void onAvailable() {
                            CMMKVUtils.putString("hbottom", "0");
                            HHomeActivity.this.hChargeBottomEvent(new HChargeBottomEvent());
                        }

                        @Override
                        public void onUnavailable() {
                            CMMKVUtils.putString("hbottom", "1");
                            HHomeActivity.this.hChargeBottomEvent(new HChargeBottomEvent());
                        }
                    });
                }
            }
            // Tab 点击事件
            initListener();
            // Tab state starts at 0. After the pager exists, updateTabSelection(0) applies the
            // default case, which marks the video tab and releases all video playback.
            currentTab = 0;
            setupPager();
            updateTabSelection(currentTab);
            // 网络回调初始化
            initNetCallBack();
            // MQTT 消息分发
            initMqttMessageConsumer();
            // 心跳定时任务
            startHeartbeatTimer();
            placeholder();
            // 检查新人弹窗
            fetchNewUserCheck();
            InputMethodManager im = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            initData();
            connectMqtt();
            // 弹窗 handler 线程
            startBottomMsgThread();
            // Resets the in-call flags that showNewMessageHint, showNextPlayGift and
            // showUserInviteDialog read, so values left from a previous run cannot suppress
            // dialogs.
            CMMKVUtils.putString("vvideo", "0");
            CMMKVUtils.putString("vovoice", "0");
            // Passing true uses request code 120050. Its response only records first_recharge and
            // shows no dialog.
            fetchFirstChargeSetting(true);
            // 通知渠道
            createNotificationChannels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects to the Play install referrer service. Only an OK result is handled: the referrer is
     * stored, so later launches skip this lookup, and then used for the config request. Any other
     * result is only logged, so the next creation tries again.
     */
    public final void checkInstallReferrer() {
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerServiceDisconnected() {
                LogUtil.e("Install responseCode = " + "Disconnected");
            }

            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                LogUtil.e("Install responseCode = " + responseCode);

                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        ReferrerDetails response = null;
                        try {
                            response = referrerClient.getInstallReferrer();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            referrerClient.endConnection();
                            break;
                        }
                        String installReferrer = response.getInstallReferrer();
                        long referrerClickTime = response.getReferrerClickTimestampSeconds();
                        long appInstallTime = response.getInstallBeginTimestampSeconds();
                        boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

                        // 保存安装来源，之后不再重复获取
                        CMMKVUtils.putString("install_referrer", installReferrer);
                        referrerClient.endConnection();
                        // 获取配置
                        fetchConfigFromQuery(installReferrer);
                        break;
                }
            }
        });
    }

    // 把安装来源的 key=value 参数带上请求配置
    public final void fetchConfigFromQuery(String installReferrer) {
        // Parses the referrer as a query string and adds each key=value pair to the base
        // parameters.
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        // Example: "utm_source=x&utm_medium=y&flag" adds utm_source=x and utm_medium=y and skips
        // "flag", which has no "=". For "a=b=c" only a=b is added. A repeated key overwrites the
        // earlier value, and it can also replace a base parameter with the same name.
        String[] values = installReferrer.split("&");
        for (String value : values) {
            String[] array = value.split("=");
            if (array.length > 1) {
                params.put(array[0], array[1]);
            }
        }
        CNetUtils.requestWithParams(HHomeActivity.this, 130010, "https://app.backend.example/api/system/getConfig", params, netCallBack);
    }

    /**
     * Page indexes 0 to 3 hold the video, small, news and mine fragments, in the same order as the
     * currentTab values the tab listeners set. Swiping is disabled, so pages change only through
     * setPagerItem. Two off-screen pages are kept alive on each side.
     */
    public final void setupPager() {
        HHomeAdapter adapter = new HHomeAdapter(this);
        viewpager.setAdapter(adapter);
        adapter.addFragment(new HVideoFragment());
        adapter.addFragment(new HSmallFragment());
        adapter.addFragment(new HNewsFragment());
        adapter.addFragment(new HMineFragment());
        viewpager.setCurrentItem(0);
        viewpager.setUserInputEnabled(false);
        viewpager.setOffscreenPageLimit(2);
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
    }

    /**
     * 更新消息红点
     */
    public final void updateNewsRed() {
        //未读消息数加系统消息数
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        // The badge count is the chat SDK's unread total plus the system count stored under csys,
        // which logoutAndSwitch resets to 0. Posting HShowNewsRedEvent instead of touching tvRed
        // lets SDK callbacks call this method, because the subscriber runs on the main thread.
        int system = CMMKVUtils.getInt("csys");
        count = count + system;
        CEventUtils.post(new HShowNewsRedEvent(count));
    }

    /**
     * Ends the Play connection while keeping the client object. A later startBillingConnection
     * reuses the same client and starts a new connection on it.
     */
    public final void releaseBilling() {
        try {
            if (billingClient != null) {
                billingClient.endConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unsubscribes the per-user video and tel topics and the shared video_chat topic. The finally
     * block always disconnects and sets the client to null, even if an unsubscribe throws. With
     * mqttClient null, sendHeartbeat and publishing skip silently, and the next connectMqtt builds
     * a new client.
     */
    public final void unsubscribeMqttTopics() {
        try {
            if (mqttClient != null) {
                try {
                    mqttClient.unsubscribeWith().topicFilter("video_" + userId).send();
                    mqttClient.unsubscribeWith().topicFilter("tel_" + userId).send();
                    mqttClient.unsubscribeWith().topicFilter("video_chat").send();
                    CNetUtils.logEvent(this, "all_unsubscribe");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mqttClient.disconnect();
                    mqttClient = null;
                    LogUtils.a("mqtt----0");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 取消 5 秒一次的通话状态检查，并停止来电音乐
    public final void disposeTelCheck() {
        // Music stops only when a timer was pending. With no timer the method does nothing.
        Disposable disposable = timeoutDisposable;
        if (disposable != null) {
            disposable.dispose();
            timeoutDisposable = null;
            stopGiftMusic();
        }
    }

    @SuppressLint("NewApi")
    public final void initMqttMessageConsumer() {
        try {
            this.mqttMessageConsumer = new Consumer<Mqtt3Publish>() {
                @Override
                public void accept(Mqtt3Publish publish) {
                    try {
                        HHomeActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (!HHomeActivity.this.isFinishing() && publish != null) {
                                        // Payloads are routed by substring, in this order: "msgid"
                                        // goes to handlePushMessage, then "event_key" goes to
                                        // handlePurchaseMessage, and everything else goes to
                                        // handleMqttMessage. A payload holding both substrings
                                        // only reaches the first. An empty payload makes
                                        // Optional.get throw, and the catch drops the message.
                                        String payload = MyUtils.decodeBuffer(publish.getPayload().get());
                                        if (payload.contains("msgid")) {
                                            HIntentService.handlePushMessage(payload);
                                        } else if (payload.contains("event_key")) {
                                            HIntentService.handlePurchaseMessage(payload, HHomeActivity.this);
                                        } else {
                                            HHomeActivity.this.handleMqttMessage(payload);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the client once, with pending purchases enabled and purchasesUpdatedListener, and
     * starts the connection on every call. When setup completes, billingStateListener queries
     * purchases that have not been consumed yet.
     */
    public final void startBillingConnection() {
        try {
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(this)
                        .setListener(purchasesUpdatedListener)
                        .enablePendingPurchases().build();
            }
            billingClient.startConnection(billingStateListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the three billing callbacks. Purchase updates and purchase-query results go through
     * the same four branches, and in each case only the first purchase in the list is used.
     */
    public final void initBilling() {
        try {
            // Google 支付回调
            this.purchasesUpdatedListener = new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                    try {
                        // Example: an OK result with one purchase that is PURCHASED and not
                        // acknowledged sets lastPurchase, sends its JSON and token to
                        // googlePayNotify (request 120037), consumes it and clears the activity
                        // flag. A PENDING purchase is still reported to the server but is not
                        // consumed.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && list.size() > 0) {
                            ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                            consumeParams.setPurchaseToken(list.get(0).getPurchaseToken());
                            HHomeActivity.this.lastPurchase = list.get(0);
                            // 通知服务器
                            HHomeActivity.this.notifyGooglePay(list.get(0).getOriginalJson(), list.get(0).getPurchaseToken());
                            // 消耗（消耗之后才能再次购买）
                            if (list.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !list.get(0).isAcknowledged()) {
                                HHomeActivity.this.billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String str) {

                                    }
                                });
                                // Called here with false, and with true when the server confirms
                                // the payment in the 120037 case.
                                MyUtils.applyActivityFlag(HHomeActivity.this, false);
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && list != null && list.size() > 0) {
                            HHomeActivity.this.mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);

                            ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                            consumeParams.setPurchaseToken(list.get(0).getPurchaseToken());
                            // 消耗（消耗之后才能再次购买）
                            if (list.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !list.get(0).isAcknowledged()) {
                                HHomeActivity.this.billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String str) {

                                    }
                                });
                            }
                            HHomeActivity.this.reportPayResult("google ITEM_ALREADY_OWNED");
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            HHomeActivity.this.mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            HHomeActivity.this.reportPayResult("google USER_CANCELED");
                        } else {
                            HHomeActivity.this.mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            HHomeActivity.this.reportPayResult("google Fail ResponseCode" + billingResult.getResponseCode());
                            HHomeActivity.this.handlePayResult(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            HHomeActivity.this.mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            HHomeActivity.this.reportPayResult("google Exception");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            };
            // Google 支付状态监听
            this.billingStateListener = new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    // While the activity is alive, a disconnect rebuilds the listener objects. The
                    // connection itself is restarted by startBillingConnection, which
                    // hPayListEvent, hInitPayEvent and hGoPayEvent call whenever the client is not
                    // CONNECTED.
                    if (!HHomeActivity.this.isFinishing()) {
                        HHomeActivity.this.initBilling();
                    }
                }

                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // Runs after every successful setup, so a purchase left unconsumed earlier is
                    // reported and consumed on the next connection.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        HHomeActivity.this.queryPurchases();// 处理没消耗的单
                    }
                }
            };
            // 订单查询回调
            this.purchasesResponseListener = new PurchasesResponseListener() {

                // Receives queryPurchasesAsync results and handles them with the same branches as
                // onPurchasesUpdated, including the server notice and the consume call.
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    try {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && list.size() > 0) {
                            ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                            consumeParams.setPurchaseToken(list.get(0).getPurchaseToken());
                            HHomeActivity.this.lastPurchase = list.get(0);
                            // 通知服务器
                            HHomeActivity.this.notifyGooglePay(list.get(0).getOriginalJson(), list.get(0).getPurchaseToken());
                            // 消耗（消耗之后才能再次购买）
                            if (list.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !list.get(0).isAcknowledged()) {
                                HHomeActivity.this.billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String str) {

                                    }
                                });
                                MyUtils.applyActivityFlag(HHomeActivity.this, false);
                            }
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && list.size() > 0) {
                            HHomeActivity.this.mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);

                            ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
                            consumeParams.setPurchaseToken(list.get(0).getPurchaseToken());
                            // 消耗（消耗之后才能再次购买）
                            if (list.get(0).getPurchaseState() == Purchase.PurchaseState.PURCHASED && !list.get(0).isAcknowledged()) {
                                HHomeActivity.this.billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
                                    @Override
                                    public void onConsumeResponse(BillingResult billingResult, String str) {

                                    }
                                });
                            }
                            HHomeActivity.this.reportPayResult("google ITEM_ALREADY_OWNED");
                        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                            HHomeActivity.this.mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            HHomeActivity.this.reportPayResult("google USER_CANCELED");
                        } else {
                            HHomeActivity.this.mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            HHomeActivity.this.reportPayResult("google Fail ResponseCode" + billingResult.getResponseCode());
                            HHomeActivity.this.handlePayResult(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            HHomeActivity.this.mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                            HHomeActivity.this.reportPayResult("google Exception");
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries only "inapp" purchases, the same type used when product details are requested in
     * hPayListEvent.
     */
    public final void queryPurchases() {
        try {
            this.billingClient.queryPurchasesAsync("inapp", this.purchasesResponseListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tracks analytics events chosen by payType and by where the purchase started, then clears
     * pay_start_location. payType "2" uses the VIP set with locations "1" to "4"; any other
     * payType uses the coin set, which has only locations "3" and "4". On success it also calls
     * checkFirstCharge, whose 120044 response adds an event for a first purchase.
     */
    public final void handlePayResult(boolean success) {
        String location = CMMKVUtils.getString("pay_start_location");

        if ("2".equals(payType)) {
            if (success) {
                MyUtils.trackAdjustEvent("k7xxw3");
                checkFirstCharge("buy_vip");
            }
            // Example: payType "2", location "3", success tracks the general VIP event and the
            // location-3 success event, and calls checkFirstCharge("buy_vip"). A null or unlisted
            // location tracks only the general success event, or nothing on failure.
            if (location != null) {
                switch (location) {
                    case "1":
                        if (success) {
                            MyUtils.trackAdjustEvent("srid71");
                        } else {
                            MyUtils.trackAdjustEvent("4uxmjz");
                        }
                        break;
                    case "2":
                        if (success) {
                            MyUtils.trackAdjustEvent("55gdis");
                        } else {
                            MyUtils.trackAdjustEvent("y74r0g");
                        }
                        break;
                    case "3":
                        if (success) {
                            MyUtils.trackAdjustEvent("xz2xcu");
                        } else {
                            MyUtils.trackAdjustEvent("oic1cl");
                        }
                        break;
                    case "4":
                        if (success) {
                            MyUtils.trackAdjustEvent("gtcpp2");
                        } else {
                            MyUtils.trackAdjustEvent("i0wxot");
                        }
                        break;
                }
            }
        } else {
            if (success) {
                MyUtils.trackAdjustEvent("985nmh");
                checkFirstCharge("buy_coin");
            }
            if (location != null) {
                switch (location) {
                    case "3":
                        if (success) {
                            MyUtils.trackAdjustEvent("jiubhz");
                        } else {
                            MyUtils.trackAdjustEvent("yv9deo");
                        }
                        break;
                    case "4":
                        if (success) {
                            MyUtils.trackAdjustEvent("k88vrx");
                        } else {
                            MyUtils.trackAdjustEvent("lvsom5");
                        }
                        break;
                }
            }
        }

        // 清理支付来源缓存
        CMMKVUtils.putString("pay_start_location", "");
    }

    /**
     * Asks the server whether this was the first purchase of buyType ("buy_vip" or "buy_coin").
     * The answer is handled in netCallBack case 120044.
     */
    public final void checkFirstCharge(String buyType) {
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        params.put("pay_type", buyType);
        CNetUtils.requestWithParams(HHomeActivity.this, 120044, "https://app.backend.example/api/pay/checkFrist", params, netCallBack);
    }

    /**
     * Replaces any running executor, then derives two ad settings from the cached config and
     * schedules updateOnlineNum plus the MQTT heartbeat every heartbeat_time seconds, with the
     * first run at once. Without a config, or with an interval of 0 or less, no timer runs and the
     * ad settings are left as they were.
     */
    public final void startHeartbeatTimer() {
        try {
            if (heartbeatExecutor != null) {
                heartbeatExecutor.shutdownNow();
            }
            CConfigModel config = CMMKVUtils.getConfig();
            if (config != null) {
                int myVersionCode = MyUtils.getVersionCode(this);
                int openVersionCode = 0;
                try {
                    String open = config.getAd_is_open();
                    openVersionCode = Integer.parseInt(open);
                } catch (Exception ignored) {

                }
                LogUtils.d("myVersionCode = " + myVersionCode);
                // ad_open is true only when this build's version code is below ad_is_open.
                // Example: version 120 with ad_is_open "125" gives true, and with "120" gives
                // false. A value that does not parse leaves 0, which gives false for any
                // non-negative version code.
                CMMKVUtils.putBoolean("ad_open", myVersionCode < openVersionCode);
                CMMKVUtils.putString("ad_sdk_type", config.getAd_sdk_type());
                int heartbeatTime = config.getHeartbeat_time();
                if (heartbeatTime > 0) {
                    heartbeatExecutor = new ScheduledThreadPoolExecutor(2);
                    // A task given to scheduleAtFixedRate stops repeating once a run throws, so
                    // the body catches everything to keep the heartbeat going.
                    heartbeatExecutor.scheduleAtFixedRate(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.e("******************心跳检测******************");
                            try {
                                // 接口更新在线数
                                updateOnlineNum();
                                // 心跳
                                sendHeartbeat();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 0, heartbeatTime, TimeUnit.SECONDS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the presence state stored in aforward, and "top" when it is empty. A failure of
     * request 120017 whose message contains a particular string resource logs the user out.
     */
    public final void updateOnlineNum() {
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        String state = CMMKVUtils.getString("aforward");
        if (StringUtils.isEmpty(state)) {
            params.put("state", "top");
        } else {
            params.put("state", state);
        }
        CNetUtils.requestWithParams(HHomeActivity.this, 120017, "https://app.backend.example/api/system/updateOnlineNum", params, netCallBack);
    }

    /**
     * MQTT 心跳
     */
    public final void sendHeartbeat() {
        // Publishes a JSON object holding user_id on heartmqtt, with QoS 0 and no retain. It runs
        // on the executor thread and skips silently while mqttClient is null. A null userId leaves
        // the object empty, since JSONObject.put removes the key when given null.
        try {
            JSONObject mqttSend = new JSONObject();
            mqttSend.put("user_id", userId);
            String body = mqttSend.toString();
            if (mqttClient != null) {
                mqttClient.
                        publishWith().
                        topic("heartmqtt").
                        payload(body.getBytes()).
                        qos(MqttQos.AT_MOST_ONCE).
                        retain(false).
                        send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Response 120048 shows HNewUserDialog whenever the body parses into CNewUserModel.
     */
    public final void fetchNewUserCheck() {
        CNetUtils.request(HHomeActivity.this, 120048, "https://app.backend.example/api/user/newUserCheck", netCallBack);
    }

    /**
     * 首充配置
     */
    public final void fetchFirstChargeInfo() {
        CNetUtils.request(HHomeActivity.this, 120023, "https://app.backend.example/api/user/firstCharSetting", netCallBack);
    }

    /**
     * Sends one free-text line as pay_results. It is called at each step of a purchase: launch,
     * billing callback result and server confirmation.
     */
    public final void reportPayResult(String message) {
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        params.put("pay_results", message);
        CNetUtils.requestWithParams(HHomeActivity.this, 120043, "https://app.backend.example/api/pay/pay_log", params, netCallBack);
    }

    /**
     * 用户信息
     */
    public final void fetchUserInfo() {
        // Response 120010 replaces the stored user only when the returned user id is non-empty,
        // then posts SRefreshHomeListVipEvent.
        CNetUtils.request(HHomeActivity.this, 120010, "https://app.backend.example/api/user/getUserInfo", netCallBack);
    }

    /**
     * VIP列表
     */
    public final void fetchVipList() {
        CNetUtils.request(HHomeActivity.this, 140121, "https://app.backend.example/api/system/getVipList", netCallBack);
    }

    /**
     * 金币充值列表
     */
    public final void fetchRechargeList() {
        // Starts the product-list chain: its 140122 response goes to hPayListEvent with order "5",
        // which stores the coin list and then calls fetchVipList.
        CNetUtils.request(HHomeActivity.this, 140122, "https://app.backend.example/api/system/getRechargeV2", netCallBack);
    }

    /**
     * Creates two high-importance channels with ids "1010101" and "10002". Channels exist only
     * from API 26, hence the version check. Creating a channel id that already exists only updates
     * its name and description, so running this on every creation keeps the existing channels.
     */
    public final void createNotificationChannels() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = "1010101";
                String channelName = getString(R.string.xinxiaoxitongzhi_22ffa2694dd4a30270a7fe0f429553ac);
                String channelDescription = getString(R.string.guanbihounijiangbuza_11b019ad7620d1723cf74aa02f2498f0);
                int importance = NotificationManager.IMPORTANCE_HIGH; // 重要等级
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                channel.setDescription(channelDescription);

                String channelId2 = "10002";
                String channelName2 = "mi";
                String channelDescription2 = getString(R.string.guanbihounijiangbuza_aae697e838716fd2449c03671f5332a5);
                int importance2 = NotificationManager.IMPORTANCE_HIGH; // 重要等级
                NotificationChannel channel2 = new NotificationChannel(channelId2, channelName2, importance2);
                channel2.setDescription(channelDescription2);

                NotificationManager notificationManager = null;
                notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
                notificationManager.createNotificationChannel(channel2);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void placeholder() {
    }

    // 消息提醒弹窗使用的 handler 线程
    public final void startBottomMsgThread() {
        // Each call starts a new HandlerThread for the hint auto-dismiss. onDestroy clears its
        // messages and quits its looper.
        try {
            HandlerThread shHandlerThread = new HandlerThread("handler-home-bottom-msg");
            shHandlerThread.start();
            Looper shLooper = shHandlerThread.getLooper();
            bottomMsgHandler = new Handler(shLooper);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the chat SDK message listener that onDestroy removes. Normal messages are posted
     * as HGetMessagesEvent and also passed one by one to the news module's chat route. Command
     * messages that carry greet_to are turned into local text messages.
     */
    public final void registerMessageListener() {
        try {
            msgListener = new EMMessageListener() {
                @Override
                public void onMessageReceived(List<EMMessage> messages) {
                    try {
                        CUserModel user = CMMKVUtils.getUser();
                        // Messages are ignored while no user id is stored, for example after
                        // exitToLogin has cleared the store.
                        if (null != user && null != user.getUser_id() && null != messages && messages.size() > 0) {
                            HGetMessagesEvent event = new HGetMessagesEvent();
                            event.setMessages(messages);
                            CEventUtils.post(event);
                            // An open chat with the sender shows the message.
                            for (EMMessage message : messages) {
                                if (newsJumpProvider != null) {
                                    CIPModel model = new CIPModel();
                                    model.setEm_id(message.getFrom());
                                    model.setEmMessage(message);
                                    newsJumpProvider.jump(HHomeActivity.this, "/news/e/chat", model);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCmdMessageReceived(List<EMMessage> messages) {
                    // Each command message with a non-empty greet_to becomes a local text message
                    // to greet_to holding greet_info, timed by greet_time when it is positive.
                    // greet_list_is_show defaults to "1": that value inserts the message into the
                    // conversation, or saves it when there is none, and triggers a list refresh.
                    // Any other value, such as "0", collects it for one importMessages call with
                    // no refresh.
                    try {
                        if (null != messages && messages.size() > 0) {
                            boolean add = false;
                            List<EMMessage> msg = new ArrayList<>();
                            for (EMMessage message : messages) {
                                String greetTo = message.getStringAttribute("greet_to", "");
                                if (!StringUtils.isEmpty(greetTo)) {
                                    EMMessage emMessage = EMMessage.createTxtSendMessage(message.getStringAttribute("greet_info", ""), greetTo);
                                    emMessage.setChatType(EMMessage.ChatType.Chat);
                                    long time = message.getLongAttribute("greet_time", 0);
                                    if (time > 0) {
                                        emMessage.setMsgTime(time);
                                    }
                                    if ("1".equals(message.getStringAttribute("greet_list_is_show", "1"))) {
                                        add = true;
                                        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(greetTo);
                                        if (conversation != null) {
                                            conversation.insertMessage(emMessage);
                                        } else {
                                            EMClient.getInstance().chatManager().saveMessage(emMessage);
                                        }
                                    } else {
                                        msg.add(emMessage);
                                    }
                                }
                            }
                            if (msg.size() > 0) {
                                EMClient.getInstance().chatManager().importMessages(msg);
                            }
                            //刷新消息列表
                            if (add) {
                                CEventUtils.post(new HRefreshMsgListEvent());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onMessageChanged(EMMessage message, Object change) {
                }

                @Override
                public void onMessageDelivered(List<EMMessage> messages) {
                }

                @Override
                public void onMessageRead(List<EMMessage> messages) {
                }

                @Override
                public void onMessageRecalled(List<EMMessage> messages) {
                }
            };
            EMClient.getInstance().chatManager().addMessageListener(msgListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    public final synchronized void connectMqtt() {
        try {
            CUserModel user = CMMKVUtils.getUser();
            if (null != user && null != user.getUser_id()) {
                userId = user.getUser_id();
                mqttPassword = user.getUser_mqtt_pwd();
            }
            int reconnectStart = 1;
            // Reconnect backoff starts at 1 s and is capped at 10 s. A positive config value
            // overrides each bound on its own: mqtt_initial 2 with mqtt_max 0 gives 2 s and 10 s.
            int reconnectMax = 10;

            CConfigModel config = CMMKVUtils.getConfig();
            if (config != null) {
                int reconnectStartTemp = config.getMqtt_initial();
                int reconnectMaxTemp = config.getMqtt_max();
                if (reconnectStartTemp > 0) {
                    reconnectStart = reconnectStartTemp;
                }
                if (reconnectMaxTemp > 0) {
                    reconnectMax = reconnectMaxTemp;
                }
            }
            if (mqttClient == null) {
                // A null password throws here. The catch leaves mqttClient null, and the reconnect
                // in finally then does nothing.
                Mqtt3SimpleAuth simpleAuth = Mqtt3SimpleAuth.builder().username(userId)// 用户名
                        .password(mqttPassword.getBytes()).//密码
                                build();
                // MQTT 服务器: the host of the server_url setting
                String mqttHost = Uri.parse(getString(com.alledex.common.R.string.server_url)).getHost();
                // The client identifier is tel_<userId>. The port is fixed at 1883. Automatic
                // reconnect uses the backoff computed above, and the listeners below keep
                // mqttConnected up to date.
                mqttClient = MqttClient.builder().useMqttVersion3().simpleAuth(simpleAuth).identifier("tel_" + userId).serverHost(mqttHost).serverPort(1883).automaticReconnect()
                        .initialDelay(reconnectStart, TimeUnit.SECONDS).maxDelay(reconnectMax, TimeUnit.SECONDS).applyAutomaticReconnect()
                        .addConnectedListener(new MqttClientConnectedListener() {
                            @Override
                            public void onConnected(@NotNull MqttClientConnectedContext context) {
                                // 连接成功
                                try {
                                    // Runs on every connect, including automatic reconnects. It
                                    // re-reads the user id, then for the tel_, video_chat and
                                    // event/ topics it unsubscribes and subscribes again in
                                    // finally, so the subscribe happens even if the unsubscribe
                                    // throws. The video_<id> and anchor_group_ topics are not
                                    // restored here; HTopicVideoEvent drives those.
                                    mqttConnected = true;
                                    LogUtils.a("mqtt----1");
                                    HHomeActivity.this.videoJumpProvider.jump(null, "/video/e/catch", null);

                                    CUserModel user = CMMKVUtils.getUser();
                                    if (null != user && null != user.getUser_id()) {
                                        HHomeActivity.this.userId = user.getUser_id();
                                    }
                                    // 电话
                                    if (HHomeActivity.this.mqttClient != null) {
                                        try {
                                            HHomeActivity.this.mqttClient.unsubscribeWith().topicFilter("tel_" + HHomeActivity.this.userId).send();
                                            CNetUtils.logEvent(HHomeActivity.this, "tel_unsubscribe");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            HHomeActivity.this.subscribeMqttTopic("tel_" + HHomeActivity.this.userId, true);
                                        }
                                    }
                                    // 视频消息
                                    if (HHomeActivity.this.mqttClient != null) {
                                        try {
                                            HHomeActivity.this.mqttClient.unsubscribeWith().topicFilter("video_chat").send();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            HHomeActivity.this.subscribeMqttTopic("video_chat", true);
                                        }
                                    }
                                    // 事件消息
                                    if (HHomeActivity.this.mqttClient != null) {
                                        try {
                                            HHomeActivity.this.mqttClient.unsubscribeWith().topicFilter("event/" + HHomeActivity.this.userId).send();
                                            CNetUtils.logEvent(HHomeActivity.this, "event_unsubscribe");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            HHomeActivity.this.subscribeMqttTopic("event/" + HHomeActivity.this.userId, true);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).addDisconnectedListener(new MqttClientDisconnectedListener() {
                            @Override
                            public void onDisconnected(@NotNull MqttClientDisconnectedContext context) {
                                // 断开
                                LogUtils.a("mqtt----2");
                                try {
                                    mqttConnected = false;
                                    // 页面关闭后不再自动重连
                                    if (HHomeActivity.this.isFinishing()) {
                                        // reconnect(false) cancels the reconnect that automatic
                                        // reconnect would otherwise schedule. While the activity
                                        // is alive, the configured backoff reconnect goes ahead.
                                        MqttClientReconnector reconnector = context.getReconnector();
                                        if (reconnector.isReconnect()) {
                                            reconnector.reconnect(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).buildAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                reconnectMqtt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends CONNECT with a 60 s keep-alive and the current credentials, and does not wait for the
     * result. Subscriptions are made by the connected listener when the connection succeeds.
     */
    public final void reconnectMqtt() {
        try {
            if (mqttClient != null) {
                mqttClient.connectWith().keepAlive(60).simpleAuth().username(userId).password(mqttPassword.getBytes()).applySimpleAuth().send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Response 120041 is passed straight to handleMqttMessage, so its body is read in the same
     * msg_type format as an MQTT payload.
     */
    public final void fetchCurrentTelSync() {
        CNetUtils.request(HHomeActivity.this, 120041, "https://app.backend.example/api/account_switch/currentTelSync", netCallBack);
    }

    /**
     * Subscribes with QoS 1 for topics containing "tel_" and QoS 0 for all others, attaching the
     * shared message consumer. guard allows one retry: the first failure calls this method again
     * with guard false, and a second failure is only logged. Example: "event/42" failing twice is
     * logged as mqtt_tel_fail, because only topics containing "video" get the video label.
     */
    @SuppressLint("NewApi")
    public final void subscribeMqttTopic(String topic, boolean guard) {
        try {
            if (mqttClient != null) {
                MqttQos type;
                if (topic.contains("tel_")) {
                    type = MqttQos.AT_LEAST_ONCE;
                } else {
                    type = MqttQos.AT_MOST_ONCE;
                }
                mqttClient.toAsync().subscribeWith().topicFilter(topic).qos(type).callback(mqttMessageConsumer).send().whenComplete((ack, throwable) -> {
                    try {
                        if (throwable != null) {
                            // 首次失败时再订阅一次
                            if (guard) {
                                subscribeMqttTopic(topic, false);
                            } else {
                                if (topic != null && topic.contains("video")) {
                                    CNetUtils.logEventMessage(HHomeActivity.this, "mqtt_video_fail", throwable.getMessage());
                                } else {
                                    CNetUtils.logEventMessage(HHomeActivity.this, "mqtt_tel_fail", throwable.getMessage());
                                }
                            }
                        } else {
                            // 订阅成功
                            CNetUtils.logEvent(HHomeActivity.this, "mqtt_topic_succ_" + topic);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the model to JSON and publishes it with QoS 0 and no retain. Nothing is sent
     * while the client, the topic or the model is null.
     */
    public final void publishMqttMessage(String topic, HMqttSendModel model) {
        try {
            if (mqttClient != null && topic != null && model != null) {
                mqttClient.publishWith().topic(topic).payload(CGsonUtils.toJson(model).getBytes()).qos(MqttQos.AT_MOST_ONCE).retain(false).send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True once at least 60 000 ms have passed since lastHintTime, which only the hint's onCancel
     * sets. With the starting value 0 it is true from the beginning. Example: a cancel at t=100000
     * blocks hints until t=160000.
     */
    public synchronized boolean isHintCooldownOver() {
        try {
            long minInterval = 60000; // 1分钟
            return System.currentTimeMillis() - lastHintTime >= minInterval;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Moves the pager without smooth scrolling. It neither updates currentTab nor calls
     * updateTabSelection, so callers do both.
     */
    public final void setPagerItem(int index) {
        viewpager.setCurrentItem(index, false);
    }

    /**
     * Each tab click sets currentTab, moves the pager and refreshes the tab state. This method
     * also creates the chat connection listener and keeps it in a field so onDestroy can remove
     * it.
     */
    public final void initListener() {
        this.flVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 0;
                setPagerItem(currentTab);
                updateTabSelection(currentTab);
            }
        });
        this.flSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 1;
                setPagerItem(currentTab);
                updateTabSelection(currentTab);
                // 友盟
                CUMUtils.init(HHomeActivity.this, "smllvideo_icon_exp");
            }
        });
        this.flNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 2;
                setPagerItem(currentTab);
                updateTabSelection(currentTab);
            }
        });
        this.flMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTab = 3;
                setPagerItem(currentTab);
                updateTabSelection(currentTab);
            }
        });
        try {
            // 监听连接状态变化通知
            connectionListener = new EMConnectionListener() {
                @Override
                public void onDisconnected(int error) {
                    // 206：账号在其他设备登录
                    if (error == 206) {
                        // exitType "2" makes onNewIntent store ldan=1 before it opens the login
                        // screen.
                        exitToLogin("2");
                    }
                }

                @Override
                public void onConnected() {
                }
            };
            EMClient.getInstance().addConnectionListener(connectionListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any position other than 1, 2 or 3 falls into the default case and selects the first tab. The
     * video, news and mine tabs release all video playback, while the small tab asks its fragment
     * to play one video again. The status bar spacer vBar is hidden only on tab 1.
     */
    public final void updateTabSelection(int position) {
        switch (position) {
            default:
                tvVideo.setSelected(true);
                tvSmall.setSelected(false);
                tvNews.setSelected(false);
                tvMine.setSelected(false);
                vBar.setVisibility(View.VISIBLE);
                GSYVideoManager.releaseAllVideos();
                CMMKVUtils.getString("hbottom");
                break;
            case 1:
                tvVideo.setSelected(false);
                tvSmall.setSelected(true);
                tvNews.setSelected(false);
                tvMine.setSelected(false);
                vBar.setVisibility(View.GONE);
                // 重新播放一条视频
                CEventUtils.post(new HPlayOneEvent());
                break;
            case 2:
                tvVideo.setSelected(false);
                tvSmall.setSelected(false);
                tvNews.setSelected(true);
                tvMine.setSelected(false);
                vBar.setVisibility(View.VISIBLE);
                GSYVideoManager.releaseAllVideos();
                // 刷新消息列表
                CEventUtils.post(new HRefreshMsgListEvent());
                // Opening the news tab dismisses any message hint and cancels its pending
                // auto-dismiss.
                try {
                    if (messageHintDialog != null && messageHintDialog.isShowing()) {
                        messageHintDialog.dismiss();
                        messageHintDialog = null;
                    }
                    if (null != bottomMsgHandler) {
                        bottomMsgHandler.removeCallbacksAndMessages(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                tvVideo.setSelected(false);
                tvSmall.setSelected(false);
                tvNews.setSelected(false);
                tvMine.setSelected(true);
                vBar.setVisibility(View.VISIBLE);
                GSYVideoManager.releaseAllVideos();
                // 刷新我的信息
                CEventUtils.post(new HRefreshMineEvent());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hChargeEvent(HChargeEvent hChargeEvent) {
        try {
            fetchFirstChargeInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hChargeBottomEvent(HChargeBottomEvent event) {
        try {
            CMMKVUtils.getString("hbottom");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the titles "first_charge" and "card" trigger a request; any other title is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hShowBottomChargeEvent(HShowBottomChargeEvent event) {
        try {
            if (event != null) {
                if ("first_charge".equals(event.getChargeTitle()) || "card".equals(event.getChargeTitle())) {
                    fetchBottomChargeSetting(event.getChargeTitle(), event.getChargeDesc());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchBottomChargeSetting(String title, String description) {
        try {
            if ("first_charge".equals(title)) {
                CNetUtils.request(HHomeActivity.this, 120028, "https://app.backend.example/api/first_charge/firstcharsetting", netCallBack);
            } else if ("card".equals(title)) {
                CNetUtils.request(HHomeActivity.this, 120029, "https://app.backend.example/api/shop/getSettingCardList", netCallBack);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each charge entry field by field into an HChargeModel and shows the dialog on the
     * current top activity. The cast expects CChargeModel elements; any other type throws, the
     * catch takes it, and no dialog appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hShowChargeInfoEvent(HShowChargeInfoEvent event) {
        try {
            if (event != null && event.getChargeList() != null && event.getChargeList().size() > 0) {
                FragmentActivity topActivity = TopActivityUtils.getInstance().getActivity();
                if (topActivity != null && !topActivity.isFinishing()) {
                    List<HChargeModel> chargeList = new ArrayList<>();
                    for (int i = 0; i < event.getChargeList().size(); i++) {
                        CChargeModel charge = (CChargeModel) event.getChargeList().get(i);
                        HChargeModel item = new HChargeModel();
                        item.setLeftTop(charge.getLeftTop());
                        item.setText(charge.getText());
                        item.setImg(charge.getImg());
                        item.setInfo(charge.getInfo());
                        item.setIcon(charge.getIcon());
                        item.setRightBottom(charge.getRightBottom());
                        item.setRightBottomLine(charge.getRightBottomLine());
                        chargeList.add(item);
                    }
                    new HChargeInfoDialog(topActivity, chargeList, 1).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hMsgNumEvent(HMsgNumEvent event) {
        updateNewsRed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hShowNewsRedEvent(HShowNewsRedEvent event) {
        try {
            // Counts above 99 are shown as "99", and 0 or less hides the badge. Example: 150
            // unread shows "99", and 5 shows "5".
            if (event.getNewsRedCount() > 0) {
                tvRed.setVisibility(View.VISIBLE);
                if (event.getNewsRedCount() > 99) {
                    tvRed.setText("99");
                } else {
                    tvRed.setText(String.valueOf(event.getNewsRedCount()));
                }
            } else {
                tvRed.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hRingEvent(HRingEvent event) {
        try {
            playRingtone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 循环播放来电音乐
     */
    public final void playMusic() {
        // Releases any previous player before creating a new one, so repeated calls never play two
        // tunes at once. stopGiftMusic is the matching stop.
        try {
            if (musicPlayer != null) {
                musicPlayer.release();
            }
            musicPlayer = MediaPlayer.create(this, R.raw.music);
            musicPlayer.setLooping(true);
            musicPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止来电音乐
     */
    public final void stopGiftMusic() {
        // After the first call the field is null, so later calls do nothing.
        try {
            if (musicPlayer != null) {
                if (musicPlayer.isPlaying()) {
                    musicPlayer.stop();
                }
                musicPlayer.release();
                musicPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止播放提示音
     */
    public final void stopRingtone() {
        try {
            if (ringPlayer != null) {
                if (ringPlayer.isPlaying()) {
                    ringPlayer.stop();
                }
                ringPlayer.release();
                ringPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the user's default notification sound once, replacing any player from an earlier call.
     * MediaPlayer.create returns null when the URI cannot be played; start then throws and the
     * catch leaves ringPlayer null.
     */
    public final void playRingtone() {
        try {
            if (ringPlayer != null) {
                ringPlayer.release();
                ringPlayer = null;
            }
            Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION);
            if (ringtoneUri != null) {
                ringPlayer = MediaPlayer.create(this, ringtoneUri);
                ringPlayer.start();
            } else {
                LogUtils.a(getString(R.string.meiyoulingsheng_78a0ac07fcfb9c1d3719a2dce442166d));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hShowMsgBottomEvent(HShowMsgBottomEvent event) {
        try {
            if (event != null) {
                if (event.getMessage() != null) {
                    // Uses hint type 1, the type also used for chat messages, so this hint is
                    // suppressed while the news tab is open.
                    showNewMessageHint(event.getMessage(), 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeHomePlayerEvent(CloseHomePlayerEvent event) {
        try {
            stopGiftMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void playGiftEvent(PlayGiftEvent event) {
        try {
            // Queues the gift first, so a gift that arrives while a dialog is showing waits for
            // that dialog's dismiss listener.
            if (event != null && event.getGift() != null) {
                enqueuePlayGift(event.getGift());
                showNextPlayGift();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 礼物类型是否不在配置的悬浮屏列表中
    public final boolean isVideoFloatScreen(String className) {
        // Returns false when className or the config is null, when the list is empty, or when
        // className matches an entry. It returns true only for a non-empty list with no match.
        // Example: with list "a,b", "a" gives false and "c" gives true. Entries are not trimmed,
        // so with "a, b" the type "b" does not match.
        boolean ui = false;
        try {
            CConfigModel config = CMMKVUtils.getConfig();
            if (className != null && config != null && !StringUtils.isEmpty(config.getVideo_float_screen())) {
                String[] screens = config.getVideo_float_screen().split(",");
                for (String screen : screens) {
                    if (className.equals(screen)) {
                        return ui;
                    }
                }
                ui = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ui;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hTopicVideoEvent(HTopicVideoEvent event) {
        try {
            // Chooses one of four MQTT actions. With a video URL, topic id "1" re-subscribes
            // anchor_group_<url> and any other id unsubscribes it. Without a URL, "1"
            // re-subscribes video_<userId> and any other id unsubscribes it and stops the call
            // music.
            if (event != null && !isFinishing()) {
                if (!TextUtils.isEmpty(event.getVideoUrl())) {
                    if ("1".equals(event.getTopicId())) {
                        unsubscribeAnchorGroupWithRetry(event.getVideoUrl());
                    } else {
                        unsubscribeAnchorGroup(event.getVideoUrl());
                    }
                } else {
                    if ("1".equals(event.getTopicId())) {
                        resubscribeVideoTopic();
                    } else {
                        unsubscribeVideoTopic();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅视频通话消息主题
     */
    public final void unsubscribeVideoTopic() {
        try {
            LogUtils.a("mqtt----4");
            CUserModel user = CMMKVUtils.getUser();
            if (null != user && null != user.getUser_id()) {
                userId = user.getUser_id();
            }
            try {
                if (mqttClient != null) {
                    mqttClient.unsubscribeWith().topicFilter("video_" + userId).send();
                    CNetUtils.logEvent(HHomeActivity.this, "video_unsubscribe");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                stopGiftMusic();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新订阅视频通话消息主题
     */
    public final void resubscribeVideoTopic() {
        try {
            LogUtils.a("mqtt----3");
            CUserModel user = CMMKVUtils.getUser();
            if (null != user && null != user.getUser_id()) {
                userId = user.getUser_id();
            }
            if (mqttClient != null) {
                try {
                    mqttClient.unsubscribeWith().topicFilter("video_" + userId).send();
                    CNetUtils.logEvent(HHomeActivity.this, "video_unsubscribe");
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        LogUtils.a("aaaaa-1");
                        subscribeMqttTopic("video_" + userId, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅主播群组消息主题
     */
    public final void unsubscribeAnchorGroup(String video_url) {
        // Unsubscribes from anchor_group_<url> only; nothing is subscribed again.
        LogUtils.a("mqtt----6");
        try {
            if (mqttClient != null) {
                mqttClient.unsubscribeWith().topicFilter("anchor_group_" + video_url).send();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新订阅主播群组消息主题
     */
    public final void unsubscribeAnchorGroupWithRetry(String video_url) {
        // Unsubscribes and then subscribes anchor_group_<url> in finally, so the subscribe runs
        // even if the unsubscribe throws, with the single retry that subscribeMqttTopic allows.
        LogUtils.a("mqtt----5");
        if (mqttClient != null) {
            try {
                mqttClient.unsubscribeWith().topicFilter("anchor_group_" + video_url).send();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    LogUtils.a("aaaaa-1-anchor_group");
                    subscribeMqttTopic("anchor_group_" + video_url, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Looks up Play product details for a JSON list of CPayInfoModel, attaches each match as
     * googleInfo, and routes the result by order number. "6" and "2" store the VIP list; "5" and
     * "1" store the coin list, and "5" also calls fetchVipList. Afterwards "3" and "4" post
     * HPayFirstCharEvent and every other value goes to /mine/e/payList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hPayListEvent(HPayListEvent event) {
        try {
            if (billingClient == null || billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTED) {
                startBillingConnection();
            }
            LogUtils.d("pay", "PayList = " + event.getPayType());
            List<CPayInfoModel> payInfoModels = CGsonUtils.fromJsonType(event.getPayType(), new TypeToken<List<CPayInfoModel>>() {
            });
            if (payInfoModels != null && payInfoModels.size() > 0) {
                List<String> skuList = new ArrayList<>();
                for (CPayInfoModel model : payInfoModels) {
                    skuList.add(model.getGoogle_product_id());
                }
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        try {
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                LogUtils.d("pay", "skuDetailsList size = " + skuDetailsList.size());
                                // Matches returned SKUs to requested product ids with nested
                                // loops. Products that Play did not return keep googleInfo unset.
                                for (int j = 0; j < skuDetailsList.size(); j++) {
                                    for (int i = 0; i < payInfoModels.size(); i++) {
                                        if (payInfoModels.get(i).getGoogle_product_id().equals(skuDetailsList.get(j).getSku())) {
                                            payInfoModels.get(i).setGoogleInfo(skuDetailsList.get(j));
                                        }
                                    }
                                }
                                if ("6".equals(event.getOrderNo())) {
                                    CMMKVUtils.putString("pay_vip_list_data", CGsonUtils.toJson(payInfoModels));
                                } else if ("5".equals(event.getOrderNo())) {
                                    CMMKVUtils.putString("pay_coin_list_data", CGsonUtils.toJson(payInfoModels));
                                    // 调用VIP接口
                                    fetchVipList();
                                } else if ("2".equals(event.getOrderNo())) {
                                    CMMKVUtils.putString("pay_vip_list_data", CGsonUtils.toJson(payInfoModels));
                                } else if ("1".equals(event.getOrderNo())) {
                                    CMMKVUtils.putString("pay_coin_list_data", CGsonUtils.toJson(payInfoModels));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs in finally, so the list is forwarded even when Play returned no
                            // details or the matching threw. In that case the models go out
                            // without googleInfo.
                            if ("4".equals(event.getOrderNo()) || "3".equals(event.getOrderNo())) {
                                HPayFirstCharEvent payFirst = new HPayFirstCharEvent();
                                payFirst.setPayType(event.getOrderNo());
                                payFirst.setPayAmount(CGsonUtils.toJson(payInfoModels));
                                CEventUtils.post(payFirst);
                            } else {
                                CIPModel ipModel = new CIPModel();
                                ipModel.setPay_type(event.getOrderNo());
                                ipModel.setPayList(CGsonUtils.toJson(payInfoModels));
                                mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payList", ipModel);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHFirstConfigEvent(HFirstConfigEvent event) {
        try {
            fetchFirstChargeSetting(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One endpoint with two request codes. 120050 (init) only records first_recharge. 120049 shows
     * the first-charge dialog and queries its product, or shows the coin dialog when the body does
     * not parse.
     */
    public final void fetchFirstChargeSetting(boolean init) {
        if (init) {
            CNetUtils.request(HHomeActivity.this, 120050, "https://app.backend.example/api/charge/getFirstChargeSetting", netCallBack);
        } else {
            CNetUtils.request(HHomeActivity.this, 120049, "https://app.backend.example/api/charge/getFirstChargeSetting", netCallBack);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHCoinRechargePopupWindowEvent(HCoinRechargePopupWindowEvent event) {
        // The event is never read, which lets the 120049 handler call this method with null.
        try {
            // 底部充值对话框
            HRechargeCoinDialog dialog = new HRechargeCoinDialog(TopActivityUtils.getInstance().getActivity());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hInitPayEvent(HInitPayEvent event) {
        try {
            if (billingClient == null || billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTED) {
                startBillingConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起 google 支付
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hGoPayEvent(HGoPayEvent event) {
        // Requires both a pay app id and an amount. getAmount is handed to the SkuDetails
        // constructor, which parses it as the product's SkuDetails JSON. A string that does not
        // parse throws, is caught below and is logged as "popup google pay fail".
        try {
            if (event != null) {
                if (event.getPayAppId() != null && event.getAmount() != null) {
                    pendingPayEvent = event;
                    // 支付方式
                    payType = event.getDescription();
                    if (billingClient == null || billingClient.getConnectionState() != BillingClient.ConnectionState.CONNECTED) {
                        startBillingConnection();
                    }
                    SkuDetails skuDetails = new SkuDetails("" + event.getAmount());
                    BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                    int responseCode = billingClient.launchBillingFlow(this, flowParams).getResponseCode();
                    // Code 0 is BillingResponseCode.OK. The order id, start location and product
                    // JSON are stored now because the purchase result arrives later, in
                    // purchasesUpdatedListener, and notifyGooglePay and handlePayResult read them
                    // then.
                    if (responseCode == 0) {
                        CMMKVUtils.putString("corder", event.getPayAppId());
                        CMMKVUtils.putString("pay_start_location", event.getOrderId());
                        CMMKVUtils.putString("purchase_json", "" + event.getAmount());
                        reportPayResult("popup google pay success");
                        if ("buy_vip".equalsIgnoreCase(event.getDescription())) {
                            MyUtils.trackAdjustEvent("gopi8q");
                        } else {
                            MyUtils.trackAdjustEvent("pyi8mj");
                        }
                    } else {
                        CToastUtils.showShortToast(this, getString(R.string.h_home_no_pay));
                        reportPayResult("popup google pay fail responseCode " + responseCode);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reportPayResult("popup google pay fail");
        }
    }

    // 通知服务器
    public final void notifyGooglePay(String orderInfo, String purchaseToken) {
        // Shows a loader on the top activity; netCallBack dismisses it on both success and failure
        // of 120037. Sends the purchase JSON, token, user id and order id, and requests fresh user
        // info at the same time.
        FragmentActivity topActivity = TopActivityUtils.getInstance().getActivity();
        if (topActivity != null) {
            CLoadUtils.getInstance().show(topActivity);
        }
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        CUserModel user = CMMKVUtils.getUser();
        if (user != null) {
            params.put("ct_id", user.getUser_id());
        }
        params.put("order_info", orderInfo);
        // A purchase found by queryPurchases while no HGoPayEvent is held here falls back to the
        // corder value stored when a purchase was last launched.
        params.put("order_id", pendingPayEvent != null ? pendingPayEvent.getPayAppId() : CMMKVUtils.getString("corder"));
        params.put("order_token", purchaseToken);
        // google支付通知
        CNetUtils.requestWithParams(HHomeActivity.this, 120037, "https://app.backend.example/api/pay/googlePayNotify", params, netCallBack);
        // 用户信息
        fetchUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hGetMessagesEvent(HGetMessagesEvent event) {
        try {
            // Acts only while newsFragment is null. It refreshes the badge and the list, then
            // shows a hint for the last message of the batch when that message is a one-to-one
            // chat.
            if (newsFragment == null) {
                if (event != null) {
                    if (event.getMessages() != null && event.getMessages().size() > 0) {
                        updateNewsRed();
                        // 刷新消息列表: a first message from a new user adds its conversation
                        CEventUtils.post(new HRefreshMsgListEvent());
                        EMMessage emMessage = event.getMessages().get(event.getMessages().size() - 1);
                        if (emMessage != null && emMessage.getChatType() == EMMessage.ChatType.Chat) {
                            showNewMessageHint(emMessage, 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 新消息提醒弹窗
    public final void showNewMessageHint(EMMessage message, int msgNum) {
        // Applies its checks in order: no hint during a video or voice call; then types 2 and 3
        // are skipped while this activity is on top with tab 0 selected, and other types while tab
        // 2 is selected; then nothing while a hint is visible or the cancel cooldown is running. A
        // hint that is shown is dismissed after 2000 ms.
        try {
            if ("1".equals(CMMKVUtils.getString("vvideo")) || "1".equals(CMMKVUtils.getString("vovoice"))) {
                // 通话中不显示消息提醒弹窗
                return;
            }
            // Example: type 1 on tab 0 with no earlier cancel is shown. Type 1 on tab 2 returns at
            // once. Type 3 on tab 2 is shown, because for types 2 and 3 only tab 0 matters.
            if (msgNum == 3 || msgNum == 2) {
                Activity currentActivity = TopActivityUtils.getInstance().getActivity();
                if (currentActivity instanceof HHomeActivity) {
                    if (currentTab == 0) {
                        return;
                    }
                }
            } else {
                if (currentTab == 2) {
                    // 当前在消息页，不弹弹窗
                    return;
                }
            }
            // Both values are read before either is tested, so the cooldown is checked even when
            // the dialog is visible; the visible check decides first.
            boolean visible = messageHintDialog != null && messageHintDialog.isShowing();
            boolean cooldown = isHintCooldownOver();
            if (visible) {
                // 弹窗展示中不重复提醒
                return;
            }
            if (!cooldown) {
                return;
            }
            // 创建提醒弹窗
            createMessageHintDialog();
            if (messageHintDialog == null) {
                return;
            }
            messageHintDialog.showWithType(msgNum);
            // 2 秒后自动关闭
            if (null != bottomMsgHandler) {
                // The delayed task runs on the handler thread and switches to the UI thread. When
                // the dialog's host activity is gone, only the reference is dropped, because
                // dismissing a dialog whose window belongs to a destroyed activity can throw.
                bottomMsgHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HHomeActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (HHomeActivity.this.isFinishing()) {
                                        return;
                                    }
                                    if (messageHintDialog != null && messageHintDialog.isShowing()) {
                                        Activity activity = messageHintDialog.getHostActivity();
                                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                            messageHintDialog.dismiss();
                                            messageHintDialog = null;
                                        } else {
                                            // Activity 已经不存在，直接清空引用
                                            messageHintDialog = null;
                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void createMessageHintDialog() {
        // Builds the dialog only when none exists, and only on a top activity that is alive.
        // Otherwise the field stays null and showNewMessageHint returns.
        if (messageHintDialog == null) {
            FragmentActivity currentActivity = TopActivityUtils.getInstance().getActivity();
            if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                messageHintDialog = new HNewMessageHintDialog(currentActivity, new HNewMessageHintCallBack() {
                    @Override
                    public void onNewMessageCount(int msgNum) {
                        // A tap on types 2 and 3 opens tab 0, and a tap on other types opens tab
                        // 2. Navigating to this activity's route then brings it to the front.
                        if (msgNum != 3 && msgNum != 2) {
                            currentTab = 2;
                        } else {
                            currentTab = 0;
                        }
                        HHomeActivity.this.setPagerItem(currentTab);
                        updateTabSelection(currentTab);
                        CRouterUtils.navigate("/home/activity/hhomeactivity");
                    }

                    @Override
                    public void onCancel() {
                        try {
                            // 1 分钟内不再提醒
                            lastHintTime = System.currentTimeMillis();
                            if (messageHintDialog != null && messageHintDialog.isShowing()) {
                                messageHintDialog.dismiss();
                                messageHintDialog = null;
                            }
                            if (null != bottomMsgHandler) {
                                bottomMsgHandler.removeCallbacksAndMessages(null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hGoHomePlayerEvent(HGoHomePlayerEvent event) {
        try {
            playMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hMqttSendEvent(HMqttSendEvent event) {
        try {
            if (event != null) {
                // Needs a topic and a message type. The sender and receiver ids are copied as
                // given.
                if (event.getTopic() != null && event.getMsgType() != null) {
                    HMqttSendModel send = new HMqttSendModel();
                    send.setMsg_type(event.getMsgType());
                    send.setSend_ct_id(event.getSendCtId());
                    send.setTo_ct_id(event.getToCtId());
                    publishMqttMessage(event.getTopic(), send);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchUserEvent(HSwitchUserEvent event) {
        try {
            // Any index of 0 or more triggers the switch; the index value is not used here.
            if (event != null && event.getUserIndex() > -1) {
                logoutAndSwitch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 退出 im 切换账号
    public final void logoutAndSwitch() {
        // 停止 MQTT
        unsubscribeMqttTopics();
        // MQTT is stopped first, so messages for the old account stop during the switch, and the
        // system message count used by the badge is reset. reloadUser runs after a logout success,
        // a logout error or an exception, so the switch goes ahead whatever the logout result.
        CMMKVUtils.putInt("csys", 0);
        try {
            EMClient.getInstance().logout(true, new EMCallBack() { // 是否解绑推送token
                @Override
                public void onSuccess() {
                    LogUtils.a("EMClient.getInstance().logout onSuccess");
                    HHomeActivity.this.reloadUser();
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.a("EMClient.getInstance().logout onError");
                    HHomeActivity.this.reloadUser();
                }

                @Override
                public void onProgress(int i, String s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            reloadUser();
        }
    }

    // 重新加载User参数
    public final void reloadUser() {
        // Expects the store to already hold the new account's user. userId and the password change
        // only when that user's id is non-null.
        CUserModel mmkvUser = CMMKVUtils.getUser();
        if (mmkvUser != null && mmkvUser.getUser_id() != null) {
            userId = mmkvUser.getUser_id();
            mqttPassword = mmkvUser.getUser_mqtt_pwd();
        }
        reloginAndRefresh();
    }

    // 重新登录 IM、连接 MQTT 并刷新数据
    public final void reloginAndRefresh() {
        // Runs in this order: chat login, a new MQTT client (unsubscribeMqttTopics set the old one
        // to null), a data refresh event, then a request for the current call state, whose 120041
        // response goes through handleMqttMessage.
        loginChat();
        connectMqtt();
        CEventUtils.post(new HRefreshDataEvent());
        fetchCurrentTelSync();
    }

    /**
     * Logs into the chat SDK with the stored yunxin_accid and yunxin_token. On success it
     * refreshes the badge, posts HRefreshDataEvent(true), loads groups and conversations, and
     * sends the user's nickname and avatar to the chat profile.
     */
    public final void loginChat() {
        CUserModel user = CMMKVUtils.getUser();
        try {
            EMClient.getInstance().login(user.getYunxin_accid(), user.getYunxin_token(), new EMCallBack() {
                @Override
                public void onError(int code, String error) {
                    LogUtils.a("EMClient.getInstance().login onError");
                }

                @Override
                public void onSuccess() {
                    LogUtils.a("EMClient.getInstance().login onSuccess");
                    updateNewsRed();
                    CEventUtils.post(new HRefreshDataEvent(true));
                    try {
                        EMClient.getInstance().groupManager().loadAllGroups();
                        EMClient.getInstance().chatManager().loadAllConversations();
                        CUserModel currentUser = CMMKVUtils.getUser();
                        if (currentUser != null) {
                            EMUserInfo info = new EMUserInfo();
                            info.setUserId(EMClient.getInstance().getCurrentUser());
                            info.setNickName(currentUser.getNickname());
                            info.setAvatarUrl(currentUser.getIcon_url());
                            EMClient.getInstance().userInfoManager().updateOwnInfo(info, new EMValueCallBack<String>() {
                                @Override
                                public void onSuccess(String value) {
                                }

                                @Override
                                public void onError(int code, String error) {
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    // 登出 IM、清除本地数据并回到登录流程
    public final void exitToLogin(String exitType) {
        // Reads aforward before CMMKVUtils.clear wipes it. With "after" the login redirect waits
        // for the next onStart; otherwise this route is opened with exitType, so onNewIntent
        // finishes into login. Clearing also removes the stored user.
        try {
            EMClient.getInstance().logout(true);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            String forward = CMMKVUtils.getString("aforward");
            CMMKVUtils.clear();
            if ("after".equals(forward)) {
                pendingLoginRedirect = true;
            } else {
                CRouterUtils.navigateWithString("/home/activity/hhomeactivity", "exitType", exitType);
            }
        }
    }

    // 以单个商品查询 google 商品信息
    public final void querySingleProduct(String productId) {
        // Wraps one product id in a list and passes it to hPayListEvent with order number "4", so
        // the result is posted as HPayFirstCharEvent instead of being stored.
        List<CPayInfoModel> list = new ArrayList<>();
        CPayInfoModel model = new CPayInfoModel();
        model.setGoogle_product_id(productId);
        list.add(model);
        HPayListEvent event = new HPayListEvent();
        event.setOrderNo("4");
        event.setPayType(CGsonUtils.toJson(list));
        hPayListEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goInviteEvent(GoInviteEvent eventModel) {
        try {
            // Needs a call id and user info. Type "2" forwards the whole event as JSON to the
            // voice module. All other types are video calls: anchor calls either show at once or
            // are stashed for onStart when aforward is "after", and non-anchor calls open the
            // generic invite dialog with an empty match price.
            if (eventModel != null) {
                if (eventModel.getTel_id() != null && eventModel.getUser_info() != null) {
                    if ("2".equals(eventModel.getType())) {
                        // 语音
                        CIPModel ipModel = new CIPModel();
                        ipModel.setMsg_type(eventModel.getMsg_type());
                        ipModel.setMqtt_result(CGsonUtils.toJson(eventModel));
                        voiceJumpProvider.jump(this, "/voice/e/mqtt", ipModel);

                    } else {
                        // 视频
                        if ("anchor".equals(eventModel.getCall_type())) {
                            String forward = CMMKVUtils.getString("aforward");

                            ZbInfoModel zb = eventModel.getZb_user_info();
                            String json = CGsonUtils.toJson(zb);
                            // 暂存信息，等 onStart 时再弹
                            if ("after".equals(forward)) {
                                // The anchor info is kept as a JSON string in the pending fields,
                                // and onStart parses it back before replaying the invite.
                                pendingZbCtId = eventModel.getZb_ct_id();
                                pendingTelId = eventModel.getTel_id();
                                pendingZbUserInfo = json;
                                pendingCallChannelId = eventModel.getCall_channel_id();
                                pendingCallType = eventModel.getCall_type();
                                pendingCallVersionName = eventModel.getCall_version_name();
                                pendingIsVirtual = eventModel.getIs_virtual();
                                this.pendingHangUpTimeLimit = eventModel.getHang_up_time_limit();
                                this.beforeVideo = eventModel.getBefore_video();
                                this.afterVideo = eventModel.getAfter_video();
                            } else {
                                if (zb != null) {
                                    zb.getCall_video_url();
                                }
                                showUserInviteDialog(eventModel.getTel_id(),
                                        eventModel.getZb_user_info(),
                                        eventModel.getCall_channel_id(),
                                        eventModel.getCall_type(),
                                        eventModel.getCall_version_name(), eventModel.getIs_virtual(), eventModel.getHang_up_time_limit(), eventModel.getBefore_video(), eventModel.getQuestion_id(), eventModel.getIm_type(), eventModel.getVirtual_answer_tel(), eventModel.getCall_back_status(), eventModel.getAfter_video(), eventModel.getAvailableSeconds());
                            }
                        } else {
                            showInviteDialog(eventModel.getTel_id(), eventModel.getUser_info(), eventModel.getCall_channel_id(), eventModel.getCall_type(), eventModel.getCall_version_name(), "", eventModel.getIs_virtual(), eventModel.getHang_up_time_limit());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the looping call music, then opens the video module's invite dialog on the top
     * activity with the call details. It performs no in-call check.
     */
    public final void showInviteDialog(String tel_id, CUserModel userInfo, String call_channel_id, String call_type, String call_versionname, String matchPrice, String isVirtual, String pendingHangUpTimeLimit) {
        // 呼叫弹窗
        playMusic();
        CIPModel ipModel = new CIPModel();
        ipModel.setTel_id(tel_id);
        ipModel.setUser_info(userInfo);
        ipModel.setCall_channel_id(call_channel_id);
        ipModel.setCall_from(call_type);
        ipModel.setCall_version_name(call_versionname);
        ipModel.setMatch_price(matchPrice);
        ipModel.setIs_virtual(isVirtual);
        ipModel.setHang_up_time_limit(pendingHangUpTimeLimit);
        videoJumpProvider.jump(TopActivityUtils.getInstance().getActivity(), "/video/dialog/vinvitedialog", ipModel);
    }

    public final void showUserInviteDialog(String tel_id, ZbInfoModel zb_user_info, String call_channel_id, String call_type, String call_versionname, String isVirtual, String pendingHangUpTimeLimit, CTelVirtualVideoModel beforeVideo, String questionId, String imType, String virtualAnswerTel, int callBackStatus, CTelVirtualVideoModel afterVideo, int availableSeconds) {
        // While vvideo or vovoice is "1", it only logs, so no music starts during a call.
        if (!"1".equals(CMMKVUtils.getString("vvideo")) && !"1".equals(CMMKVUtils.getString("vovoice"))) {
            // 呼叫弹窗
            playMusic();
            CIPModel ipModel = new CIPModel();
            ipModel.setTel_id(tel_id);
            ipModel.setZb_user_info(zb_user_info);
            ipModel.setCall_channel_id(call_channel_id);
            ipModel.setCall_from(call_type);
            ipModel.setCall_version_name(call_versionname);
            // The match price is always "20" on this path. beforeVideo supplies the virtual video
            // URL and cover, and afterVideo is passed through as it is.
            ipModel.setMatch_price("20");
            ipModel.setIs_virtual(isVirtual);
            ipModel.setHang_up_time_limit(pendingHangUpTimeLimit);
            if (null != beforeVideo) {
                ipModel.setVirtual_video_url(beforeVideo.getVideo());
                ipModel.setVirtual_img_url(beforeVideo.getVideo_info().getCover());
            }
            if (null != afterVideo) {
                ipModel.setAfter_video(afterVideo);
            }
            ipModel.setVirtual_answer_tel(virtualAnswerTel);
            ipModel.setQuestion_id(questionId);
            ipModel.setIm_type(imType);
            ipModel.setCall_back_status(callBackStatus);
            ipModel.setAvailableSeconds(availableSeconds);
            videoJumpProvider.jump(TopActivityUtils.getInstance().getActivity(), "/video/dialog/vuserinvitedialog", ipModel);
        } else {
            LogUtils.d("正在语言或者正在通话中");
        }
    }

    // 来电期间每 5 秒检查一次通话状态
    public final void startTelingCheck(String telId, String zbCtId, String uCtId) {
        // Runs only while call_ing is 10. Incoming call messages set it to 10, and ending messages
        // and the first-charge dialog set it to 0. Each run sends teling_check and schedules
        // another run 5 s later. Example: after a 2001 message sets call_ing to 0, the next tick
        // returns before sending anything.
        if (10 != CMMKVUtils.getInt("call_ing")) {
            return;
        }
        HashMap<String, String> params = CNetUtils.getBaseParams(this);
        params.put("tel_id", telId);
        params.put("zb_ct_id", zbCtId);
        params.put("u_ct_id", uCtId);
        CNetUtils.requestWithParams(HHomeActivity.this, 120038, "https://app.backend.example/api/tel/teling_check", params, netCallBack);
        // Each run replaces timeoutDisposable with the new timer, so disposeTelCheck always
        // cancels the latest one. The tick runs on the main thread and checks that the timer was
        // not disposed before it continues.
        timeoutDisposable = Observable.timer(5L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((io.reactivex.functions.Consumer<Long>) tick -> {
                    Disposable disposable = timeoutDisposable;
                    if (disposable != null && !disposable.isDisposed()) {
                        startTelingCheck(telId, zbCtId, uCtId);
                    }
                });
    }

    public final void handleMqttMessage(String payload) {
        // Dispatches a JSON payload by msg_type; payloads that do not parse, or that have no type
        // or an unknown type, are ignored. The same method also handles the body of the 120041
        // response.
        LogUtils.a("mqtt--" + payload);
        HMqttResultModel model = CGsonUtils.fromJson(payload, HMqttResultModel.class);
        if (model == null || model.getMsg_type() == null) {
            return;
        }
        switch (model.getMsg_type()) {
            case "2000":
            case "3004": {
                // 来电
                if (!MyUtils.shouldProceed()) {
                    return;
                }
                // Setting call_ing to 10 enables polling in startTelingCheck. For anchor calls the
                // check pairs the anchor's zb_ct_id with the local user as u_ct_id. Otherwise the
                // local user is sent as the anchor id and the caller's u_ct_id as the user.
                CMMKVUtils.putInt("call_ing", 10);
                if ("anchor".equals(model.getCall_type())) {
                    startTelingCheck(model.getTel_id(), model.getZb_user_info().getZb_ct_id(), CMMKVUtils.getUser().getUser_id());
                } else {
                    startTelingCheck(model.getTel_id(), CMMKVUtils.getUser().getUser_id(), model.getUser_info().getU_ct_id());
                }
                // Increments the stored ccall counter and posts HMsgNumEvent with 3, which
                // hMsgNumEvent turns into a badge refresh.
                CMMKVUtils.putInt("ccall", CMMKVUtils.getInt("ccall") + 1);
                HMsgNumEvent numEvent = new HMsgNumEvent();
                numEvent.setMsgNum(3);
                CEventUtils.post(numEvent);
                if ("anchor".equals(model.getCall_type())) {
                    CMMKVUtils.getString("aforward");
                    ZbInfoModel zbUserInfo = model.getZb_user_info();
                    CGsonUtils.toJson(zbUserInfo);
                    if (zbUserInfo != null) {
                        zbUserInfo.getCall_video_url();
                    }
                    showUserInviteDialog(model.getTel_id(), model.getZb_user_info(), model.getCall_channel_id(),
                            model.getCall_type(), model.getCall_version_name(), model.getIs_virtual(),
                            model.getHang_up_time_limit(), model.getBefore_video(), model.getQuestion_id(),
                            model.getIm_type(), model.getVirtual_answer_tel(), model.getCall_back_status(),
                            model.getAfter_video(), model.getAvailableSeconds());
                    TgSystem.bringToFrontIfBackground(this);
                    return;
                }
                showInviteDialog(model.getTel_id(), model.getUser_info(), model.getCall_channel_id(), model.getCall_type(),
                        model.getCall_version_name(), "", model.getIs_virtual(), model.getHang_up_time_limit());
                TgSystem.bringToFrontIfBackground(this);
                return;
            }
            // Clears call_ing, hands the channel, status and after-video URL to /video/e/jump,
            // then brings the app forward and disposes the polling timer. identity_type is "1"
            // when the local user id equals zb_user_id and "0" otherwise.
            case "2001": {
                CMMKVUtils.putInt("call_ing", 0);
                CIPModel ipModel = new CIPModel();
                ipModel.setTel_channel_id(model.getTel_channel_id());
                ipModel.setTel_status(model.getTel_status());
                ipModel.setTel_id(model.getTel_id());
                ipModel.setCall_from(model.getCall_type());
                ipModel.setUser_info(model.getUser_info());
                ipModel.setTo_ct_id(model.getZb_user_id());
                ipModel.setIs_virtual(model.getIs_virtual());
                CTelVirtualVideoModel after = model.getAfter_video();
                if (after != null) {
                    ipModel.setVirtual_video_url(after.getVideo());
                }
                ipModel.setCall_back_status(model.getCall_back_status());
                CUserModel user = CMMKVUtils.getUser();
                if (user != null && user.getUser_id() != null) {
                    userId = user.getUser_id();
                }
                String currentUserId = userId;
                if (currentUserId != null && currentUserId.equals(model.getZb_user_id())) {
                    ipModel.setIdentity_type("1");
                } else {
                    ipModel.setIdentity_type("0");
                }
                videoJumpProvider.jump(this, "/video/e/jump", ipModel);
                TgSystem.bringToFrontIfBackground(this);
                disposeTelCheck();
                return;
            }
            case "2011":
                // Only "match" calls are handled. zb_price may arrive as a JSON object keyed by
                // user id, which Gson returns as a LinkedTreeMap of Doubles, and the local user's
                // entry is used; any other form gives 20.0. Example: {"42": 35.9} for user 42
                // gives match price "35", because the cast to int drops the fraction.
                if ("match".equals(model.getCall_type())) {
                    double price = model.getZb_price() instanceof LinkedTreeMap
                            ? ((Double) ((LinkedTreeMap) model.getZb_price()).get(CMMKVUtils.getUser().getUser_id())).doubleValue()
                            : 20.0;
                    showInviteDialog(model.getTel_id(), model.getUser_info(), model.getCall_channel_id(), model.getCall_type(),
                            model.getCall_version_name(), String.valueOf((int) price), model.getIs_virtual(),
                            model.getHang_up_time_limit());
                }
                return;
            // Passes only the call id to the video module's cancel dialog; the polling timer is
            // left running.
            case "2012": {
                CIPModel ipModel = new CIPModel();
                ipModel.setTel_id(model.getTel_id());
                videoJumpProvider.jump(this, "/video/dialog/vcanceldialog", ipModel);
                return;
            }
            // Forwards call type, id and message to /video/e/hintprice on the top activity; the
            // call state is not changed.
            case "2013": {
                CIPModel ipModel = new CIPModel();
                ipModel.setTel_type(model.getTel_type());
                ipModel.setTel_id(model.getTel_id());
                ipModel.setMsg(model.getMsg());
                videoJumpProvider.jump(TopActivityUtils.getInstance().getActivity(), "/video/e/hintprice", ipModel);
                return;
            }
            // Forwards to /video/e/close and stops polling. call_ing keeps its value, and the next
            // startTelingCheck is already cancelled by the dispose.
            case "2002": {
                CIPModel ipModel = new CIPModel();
                ipModel.setTel_type(model.getTel_type());
                ipModel.setTel_id(model.getTel_id());
                ipModel.setMsg(model.getMsg());
                videoJumpProvider.jump(this, "/video/e/close", ipModel);
                disposeTelCheck();
                return;
            }
            // Clears call_ing, forwards to /video/e/cancel and stops polling.
            case "2003": {
                CMMKVUtils.putInt("call_ing", 0);
                CIPModel ipModel = new CIPModel();
                ipModel.setTel_id(model.getTel_id());
                videoJumpProvider.jump(this, "/video/e/cancel", ipModel);
                disposeTelCheck();
                return;
            }
            // Both modules get this message: the video module receives only the seconds value, and
            // the voice module receives the full payload.
            case "2005": {
                CIPModel ipModel = new CIPModel();
                ipModel.setSecond(model.getSecond());
                videoJumpProvider.jump(this, "/video/e/diamond", ipModel);
                CIPModel voiceModel = new CIPModel();
                voiceModel.setMsg_type(model.getMsg_type());
                voiceModel.setMqtt_result(payload);
                voiceJumpProvider.jump(this, "/voice/e/mqtt", voiceModel);
                return;
            }
            case "2008": {
                CIPModel ipModel = new CIPModel();
                ipModel.setWish_gift(model.getWish_gift());
                videoJumpProvider.jump(this, "/video/e/wish", ipModel);
                return;
            }
            // Both 2006 and 2007 forward the raw payload to the video and voice modules unchanged.
            case "2006":
            case "2007": {
                CIPModel ipModel = new CIPModel();
                ipModel.setMqtt_result(payload);
                videoJumpProvider.jump(this, "/video/e/mqtt", ipModel);
                CIPModel voiceModel = new CIPModel();
                voiceModel.setMsg_type(model.getMsg_type());
                voiceModel.setMqtt_result(payload);
                voiceJumpProvider.jump(this, "/voice/e/mqtt", voiceModel);
                return;
            }
            // Passes the raw payload as the props result to the /mine/e/props route through the
            // video provider.
            case "2010": {
                CIPModel ipModel = new CIPModel();
                ipModel.setPropsUseResult(payload);
                videoJumpProvider.jump(this, "/mine/e/props", ipModel);
                return;
            }
            case "3005":
                MyUtils.trackAdjustEvent("l7imb7");
                // 继续按 3000 处理
            case "3000": {
                // 3005 reaches this point after its tracking call. Both codes set call_ing to 10,
                // start polling and the call music, and hand the payload to the voice module. This
                // path does not call shouldProceed and shows no invite dialog.
                CMMKVUtils.putInt("call_ing", 10);
                if ("anchor".equals(model.getCall_type())) {
                    startTelingCheck(model.getTel_id(), model.getZb_user_info().getZb_ct_id(), CMMKVUtils.getUser().getUser_id());
                } else {
                    startTelingCheck(model.getTel_id(), CMMKVUtils.getUser().getUser_id(), model.getUser_info().getU_ct_id());
                }
                playMusic();
                CIPModel voiceModel = new CIPModel();
                voiceModel.setMsg_type(model.getMsg_type());
                voiceModel.setMqtt_result(payload);
                voiceJumpProvider.jump(this, "/voice/e/mqtt", voiceModel);
                return;
            }
            // 3003 clears call_ing before the shared handling. 3001 and 3002 leave call_ing as it
            // is but still dispose the timer, which ends the polling.
            case "3003":
                CMMKVUtils.putInt("call_ing", 0);
                // 继续按 3001/3002 处理
            case "3001":
            case "3002": {
                CIPModel voiceModel = new CIPModel();
                voiceModel.setMsg_type(model.getMsg_type());
                voiceModel.setMqtt_result(payload);
                voiceJumpProvider.jump(this, "/voice/e/mqtt", voiceModel);
                disposeTelCheck();
                return;
            }
            // Parses the payload a second time as account sync data and posts it. A positive
            // now_tel becomes the hint type, so the values 2 and 3 follow the tab-0 rule in
            // showNewMessageHint.
            case "3006": {
                HMoreAccountModel.AccountSyncInfoDTO dto = CGsonUtils.fromJson(payload,
                        HMoreAccountModel.AccountSyncInfoDTO.class);
                CEventUtils.post(dto);
                if (dto != null && dto.getNow_tel() > 0) {
                    showNewMessageHint((EMMessage) null, dto.getNow_tel());
                }
                return;
            }
            default:
                break;
        }
    }

    public final void initNetCallBack() {
        // Every success body arrives as a string and is parsed by request code; codes without a
        // case are ignored. Failures are handled only for 120005, 120017, 120037 and 120047.
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String result) {
                switch (requestCode) {
                    // Only the sex field of the response is merged into the stored user.
                    case 120005: {
                        CUserModel user = CGsonUtils.fromJson(result, CUserModel.class);
                        if (user != null) {
                            CUserModel localUser = CMMKVUtils.getUser();
                            if (localUser != null) {
                                localUser.setSex(user.getSex());
                                CMMKVUtils.saveUser(localUser);
                            }
                        }
                        break;
                    }
                    case 120010: {
                        CUserModel user = CGsonUtils.fromJson(result, CUserModel.class);
                        if (user != null && !StringUtils.isEmpty(user.getUser_id())) {
                            CMMKVUtils.saveUser(user);
                            CEventUtils.post(new SRefreshHomeListVipEvent());
                        }
                        break;
                    }
                    // Payment confirmed: dismisses the loader from notifyGooglePay, stores the new
                    // coin balance and tells the mine and video modules with pay_result "1". For
                    // payType "2" it also stores isVip=1 and posts the VIP refreshes. Analytics
                    // purchase calls then use productPrice in USD, followed by
                    // handlePayResult(true).
                    case 120037:
                    case 120047: {
                        CLoadUtils.getInstance().dismiss();
                        CUserModel user = CGsonUtils.fromJson(result, CUserModel.class);
                        if (user != null) {
                            CUserModel localUser = CMMKVUtils.getUser();
                            if (localUser != null) {
                                localUser.setCoin_num(user.getCoin_num());
                                CMMKVUtils.saveUser(localUser);
                            }
                        }
                        CIPModel ipModel = new CIPModel();
                        ipModel.setPay_result("1");
                        if (mineJumpProvider != null) mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", ipModel);
                        if (videoJumpProvider != null) videoJumpProvider.jump(HHomeActivity.this, "/video/e/pay", ipModel);
                        if ("2".equals(payType)) {
                            CMMKVUtils.putInt("isVip", 1);
                            smallJumpProvider.jump(null, "/small/e/vip", null);
                            if (mineJumpProvider != null) mineJumpProvider.jump(null, "/mine/e/vip", null);
                            CEventUtils.post(new HRefreshIsVipEvent());
                        }
                        CEventUtils.post(new HRefreshMineEvent());
                        // Any exception in this block skips the remaining analytics, including
                        // handlePayResult(true). The catch then sends the order id through
                        // pay_log.
                        try {
                            String orderId = CMMKVUtils.getString("corder");
                            MyUtils.logFacebookPurchase(HHomeActivity.this, user.getProductPrice(), "USD", user.getProductId());
                            MyUtils.applyActivityFlag(HHomeActivity.this, true);
                            MyUtils.trackAdjustRevenue(user.getProductPrice(), "USD", orderId);
                            MyUtils.trackTenjinEventValue("EVENT_PURCHASE", Double.valueOf(user.getProductPrice()).doubleValue());
                            handlePayResult(true);
                            if (lastPurchase != null) {
                                MyUtils.trackTenjinTransaction(lastPurchase.getSkus().get(0), lastPurchase.getPurchaseToken(),
                                        Double.valueOf(user.getProductPrice()), "USD",
                                        lastPurchase.getSignature());
                            }
                            reportPayResult("pay OK , goods price : " + user.getProductPrice() + " oder_id : " + orderId);
                        } catch (Exception e) {
                            e.printStackTrace();
                            String orderId = CMMKVUtils.getString("corder");
                            reportPayResult("pay OK , point exception oder_id : " + orderId);
                        }
                        break;
                    }
                    case 120041:
                        handleMqttMessage(result);
                        break;
                    case 120044: {
                        // times == 1 marks a first purchase. The pay_type returned in the
                        // response, not the local payType, chooses between the VIP and coin
                        // events.
                        HPayCheckFirstModel checkFirst = CGsonUtils.fromJson(result, HPayCheckFirstModel.class);
                        if (checkFirst != null && checkFirst.getTimes() == 1) {
                            if ("buy_vip".equalsIgnoreCase(checkFirst.getPay_type())) {
                                MyUtils.trackAdjustEvent("uszwvr");
                            } else {
                                MyUtils.trackAdjustEvent("hi2jj3");
                            }
                        }
                        break;
                    }
                    case 120048: {
                        CNewUserModel newUser = CGsonUtils.fromJson(result, CNewUserModel.class);
                        if (newUser != null) {
                            new HNewUserDialog(HHomeActivity.this, newUser).show();
                        }
                        break;
                    }
                    // Shows the first-charge dialog and looks up its product through
                    // querySingleProduct. Dismissing the dialog notifies the video module and sets
                    // call_ing to 0, so any call polling stops at its next tick.
                    case 120049: {
                        HNewFristChargeInfo info = CGsonUtils.fromJson(result, HNewFristChargeInfo.class);
                        if (info != null) {
                            HInitialChargeModel chargeModel = info.data;
                            Dialog dialog = new HInitialChargeDialog(TopActivityUtils.getInstance().getActivity(), chargeModel);
                            dialog.setOnDismissListener(di -> {
                                if (videoJumpProvider != null) videoJumpProvider.jump(HHomeActivity.this, "/video/e/close/firstRecharge", null);
                                CMMKVUtils.putInt("call_ing", 0);
                            });
                            dialog.show();
                            querySingleProduct(chargeModel.getGoogle_product_id());
                        } else {
                            HHomeActivity.this.onHCoinRechargePopupWindowEvent(null);
                        }
                        break;
                    }
                    case 120050: {
                        // first_recharge is true only when data exists and is_pay is 0. A missing
                        // body or missing data is stored as false.
                        HNewFristChargeInfo info = CGsonUtils.fromJson(result, HNewFristChargeInfo.class);
                        if (info != null) {
                            HInitialChargeModel chargeModel = info.data;
                            if (chargeModel != null && chargeModel.getIs_pay() == 0) {
                                CMMKVUtils.putBoolean("first_recharge", true);
                            } else {
                                CMMKVUtils.putBoolean("first_recharge", false);
                            }
                        } else {
                            CMMKVUtils.putBoolean("first_recharge", false);
                        }
                        break;
                    }
                    case 130013: {
                        CUpdateModel update = CGsonUtils.fromJson(result, CUpdateModel.class);
                        if (update != null) {
                            UpDataLoadDialog dialog = new UpDataLoadDialog();
                            // showNow commits the fragment at once, so showUpdateInfo can fill it
                            // on the next line.
                            dialog.showNow(HHomeActivity.this.getSupportFragmentManager(), "upDataLoadDialog");
                            dialog.showUpdateInfo(update);
                        }
                        break;
                    }
                    case 140121: {
                        // Stores the raw response, then forwards vip_data to hPayListEvent with
                        // order "6", the last step of the chain started by fetchRechargeList.
                        HVipAllModel vipAll = CGsonUtils.fromJson(result, HVipAllModel.class);
                        if (vipAll != null) {
                            CMMKVUtils.putString("pay_vip_auth_list_data", result);
                            List<CPayInfoModel> vipData = vipAll.getVip_data();
                            if (vipData != null && vipData.size() > 0) {
                                HPayListEvent event = new HPayListEvent();
                                event.setOrderNo("6");
                                event.setPayType(CGsonUtils.toJson(vipData));
                                HHomeActivity.this.hPayListEvent(event);
                            }
                        }
                        break;
                    }
                    case 140122: {
                        // A non-empty coin list goes to hPayListEvent with order "5", which stores
                        // it and then requests the VIP list.
                        List<CPayInfoModel> list = CGsonUtils.fromJsonType(result, new TypeToken<List<CPayInfoModel>>() {
                        });
                        if (list != null && list.size() > 0) {
                            HPayListEvent event = new HPayListEvent();
                            event.setOrderNo("5");
                            event.setPayType(CGsonUtils.toJson(list));
                            HHomeActivity.this.hPayListEvent(event);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int code, String message) {
                switch (requestCode) {
                    case 120005:
                        CToastUtils.showShortToast(HHomeActivity.this, message);
                        break;
                    // A failure whose message contains a particular string resource logs the user
                    // out with exitType "1" and shows the message. Any other failure of the
                    // heartbeat request is ignored.
                    case 120017:
                        if (message != null
                                && message.contains(HHomeActivity.this.getString(R.string.fenghao_b52d146ad25dade8935b72b252eed425))) {
                            exitToLogin("1");
                            CToastUtils.showShortToast(HHomeActivity.this, message);
                        }
                        break;
                    case 120037:
                    case 120047:
                        CLoadUtils.getInstance().dismiss();
                        CToastUtils.showShortToast(HHomeActivity.this, message);
                        if (mineJumpProvider != null) mineJumpProvider.jump(HHomeActivity.this, "/mine/e/payRefresh", null);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Reports the new presence state with request code 120020, which has no failure case in
     * netCallBack. Returning to "top" also checks the MQTT connection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hTopEvent(HTopEvent event) {
        try {
            if (event != null) {
                if (event.getTopTag() != null) {
                    HashMap<String, String> params = CNetUtils.getBaseParams(this);
                    params.put("state", event.getTopTag());
                    CNetUtils.requestWithParams(HHomeActivity.this, 120020, "https://app.backend.example/api/system/updateOnlineNum", params, netCallBack);
                    if ("top".equals(event.getTopTag())) {
                        ensureMqttConnected();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconnects when the client says it is not connected. It does nothing while mqttClient is
     * null, so after unsubscribeMqttTopics only connectMqtt brings MQTT back.
     */
    public final void ensureMqttConnected() {
        try {
            if (mqttClient != null) {
                if (!mqttClient.getState().isConnected()) {
                    reconnectMqtt();
                } else if (!mqttConnected) {
                    // 客户端状态为已连接但连接回调记录为断开时也重连
                    reconnectMqtt();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens VVideoActivity with call_type "0" when either the client state or the listener flag
     * says the client is connected. Otherwise it shows a toast and starts a reconnect; the event
     * is dropped, not retried.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void againMqttEvent(AgainMqttEvent eventModel) {
        try {
            if ((mqttClient != null && mqttClient.getState().isConnected()) || mqttConnected) {
                if (eventModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("to_ct_id", eventModel.getToCtId());
                    bundle.putString("call_type", "0");
                    bundle.putString("identity_type", eventModel.getIdentityType());
                    bundle.putString("linkid", eventModel.getLinkId());
                    bundle.putInt("call_back_status", eventModel.getCallBackStatus());
                    CRouterUtils.navigateWithBundle("/video/activity/VVideoActivity", bundle);
                }
            } else {
                CToastUtils.showShortToast(this, getString(R.string.nindewangluobodongji_0f30d99b02ba9b1d07adfaaab0ed4945));
                reconnectMqtt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeHomeMessageDialogEvent(HCloseHomeMessageDialogEvent eventModel) {
        try {
            // Dismisses the hint and sets the field to null. A pending auto-dismiss then finds
            // null and does nothing.
            if (messageHintDialog != null) {
                messageHintDialog.getHostActivity();
                messageHintDialog.dismiss();
                messageHintDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
