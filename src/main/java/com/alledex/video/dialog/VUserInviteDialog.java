/*
 * Shows an incoming call invitation from a host, with the host's profile, an optional muted
 * looping preview video and an animated accept button, and sends the user's accept or reject to
 * the server. Callers set the fields through the setters before show; onCreate injects
 * jumpProvider, then onStart subscribes to events and builds the view. updateViews fills the view
 * and arms an auto-reject countdown on a background HandlerThread. The reject button, the accept
 * button, the back-key prompt and the countdown all answer through answerCall, whose one network
 * callback either opens the call screen or closes the dialog. EventBus events can refresh the
 * invitation in place, close it for a matching call id or announce it again, and dismiss tears
 * down the video, the handler thread, the animation and the subscriptions.
 */
package com.alledex.video.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alledex.common.base.CBaseDialog;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CTelVirtualVideoModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.model.ZbInfoModel;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.video.R;
import com.alledex.video.databinding.DialogVUserInviteBinding;
import com.alledex.video.model.VCloseInviteEvent;
import com.alledex.video.model.VInviteModel;
import com.alledex.video.model.VRefreshMatchDialogEvent;
import com.alledex.video.model.VVideoCatchEvent;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class VUserInviteDialog extends CBaseDialog {
    /**
     * Kept for inflating the layout, loading images, requesting permissions and routing; several
     * handlers return early while it is finishing.
     */
    public FragmentActivity activity;

    /**
     * Created in onCreate, so every method that touches views relies on onCreate having run first.
     */
    public DialogVUserInviteBinding binding;

    /**
     * Built in initNetCallBack during onStart and shared by both answer endpoints; an answerCall
     * before onStart would pass null.
     */
    public CNetCallBack netCallBack;

    /**
     * Null until ARouter.inject in onCreate fills it through the generated syringe; postTopic and
     * every route jump dereference it.
     */
    public
    @Autowired(name = "/home/utils/HJumpUtils")
    CJumpIProvider jumpProvider;//跳转工具

    /**
     * Back-key confirmation prompt, kept so that a repeated back event while it is up does not
     * open a second one.
     */
    public CBaseInfoDialog infoDialog;

    /**
     * Bound to a background looper made by initHandlerThread, not to the main thread, so its
     * runnables must post view work back to the UI.
     */
    public Handler handler;//handler

    public String telId;//房间ID

    /**
     * Null means no answer has been chosen yet; the reject button checks this to ignore repeat
     * taps, and onSuccess reads it to choose between opening the call and closing.
     */
    public String callStatus;//通话状态1-接通，2-拒绝

    /**
     * Compared against "match": that type skips the server call on reject and suppresses
     * postTopic("1").
     */
    public String callType;//通话类型

    public ZbInfoModel zbInfo;//主播信息

    /**
     * Filled from callType inside answerCall and sent as call_from when the call screen opens.
     */
    public String callSource;

    public String channelId;

    /**
     * Checked against 60 before accepting or calling back; below 60 the user is sent to recharge
     * instead.
     */
    public int coinCount;

    public SVGAParser svgaParser;

    /**
     * Seconds as text; updateViews parses it, and a positive value arms the auto-reject timer.
     */
    public String countdown;

    public String callVersion;

    /**
     * The value "1" sends the answer to the virtual endpoint instead of the video one.
     */
    public String virtualFlag;

    /**
     * When non-empty, played as the muted looping preview, with coverUrl shown until the video is
     * prepared.
     */
    public String virtualUrl;

    public String coverUrl;

    /**
     * Passed to the call screen as virtual_url, together with virtualCover, only when non-empty;
     * the preview here does not use it.
     */
    public String virtualVideo;

    public String virtualCover;

    public String questionId;

    public String imType;

    public String virtualAnswerTel;

    /**
     * A value of 1 switches the accept button to the call-back path through callUser instead of
     * answering this invitation.
     */
    public int callBackStatus;

    /**
     * The setters are plain assignments; onStart reads the fields once through updateViews, so
     * they must be set before show, and later changes need vRefreshView or another updateViews
     * call.
     */
    public void setCallBackStatus(int callBackStatus) {
        this.callBackStatus = callBackStatus;
    }

    public void setVirtualAnswerTel(String virtualAnswerTel) {
        this.virtualAnswerTel = virtualAnswerTel;
    }

    public void setImType(String imType) {
        this.imType = imType;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setVirtualCover(String virtualCover) {
        this.virtualCover = virtualCover;
    }

    public void setVirtualVideo(String virtualVideo) {
        this.virtualVideo = virtualVideo;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setVirtualUrl(String virtualUrl) {
        this.virtualUrl = virtualUrl;
    }

    public void setVirtualFlag(String virtualFlag) {
        this.virtualFlag = virtualFlag;
    }

    public void setCallVersion(String callVersion) {
        this.callVersion = callVersion;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public void setCoinCount(int coinCount) {
        this.coinCount = coinCount;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setZbInfo(ZbInfoModel zbInfo) {
        this.zbInfo = zbInfo;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setTelId(String telId) {
        this.telId = telId;
    }

    public VUserInviteDialog(@NonNull FragmentActivity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView sits after the try, so a failed inject is only logged and the layout is
        // still set.
        binding = DialogVUserInviteBinding.inflate(LayoutInflater.from(activity));
        try {
            setCanceledOnTouchOutside(false);
            // Runs the generated syringe, which fills jumpProvider; if it throws, jumpProvider
            // stays null.
            ARouter.getInstance().inject(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(binding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in dismiss, so the EventBus handlers below are tied to the
        // dialog's shown lifetime.
        CEventUtils.register(this);
        initView();
        // Starts the accept button animation from the asset; dismiss stops it by calling the same
        // method with isPlayMusic false.
        playSvgaAnimation(binding.svgaCallOk, true, "tel_jieting.svga");
    }

    public final void initView() {
        // Clips rlInvite's children to the view's outline shape.
        binding.rlInvite.setClipToOutline(true);
        bindListeners();
        initNetCallBack();
        updateViews();
        // Announces the invitation as open; postTopic drops this for match calls.
        postTopic("1");
    }

    public final void updateViews() {
        if (zbInfo != null) {
            binding.tvName.setText(MyUtils.nullToEmpty(zbInfo.getNickname()));
            CGlideUtils.loadAvatar(activity, zbInfo.getIcon_url(), binding.ivPhoto);
            if (!TextUtils.isEmpty(zbInfo.getDistance())) {
                binding.tvDistance.setText(zbInfo.getDistance());
                binding.tvDistance.setVisibility(View.VISIBLE);
            } else {
                binding.tvDistance.setVisibility(View.GONE);
            }
            // tvSex is selected only when sex is "2"; its text falls back to MyUtils.nullToZero's
            // result when the age is empty and is replaced by the raw age otherwise.
            binding.tvSex.setSelected("2".equals(zbInfo.getSex()));
            String age = zbInfo.getAge();
            binding.tvSex.setText(MyUtils.nullToZero(age));
            if (!StringUtils.isEmpty(age))
                binding.tvSex.setText(age);
            // The price line is the host's need_diamond_num followed by the text_jinbi_fenzhong
            // string resource.
            binding.tvNeedDiamondNum.setText(zbInfo.getNeed_diamond_num() + activity.getString(R.string.text_jinbi_fenzhong));
            if (!TextUtils.isEmpty(zbInfo.getUser_introduce())) {
                binding.tvSing.setText(zbInfo.getUser_introduce());
                binding.tvSing.setVisibility(View.VISIBLE);
            } else {
                binding.tvSing.setVisibility(View.GONE);
            }
        }
        // countdown is in seconds: "15" arms a reject 15000 ms out, while 0 or a negative result
        // only clears pending callbacks.
        int time = MyUtils.parseInt(countdown);
        if (time > 0) {
            // A refresh re-arms the timer, so the previous thread's pending reject is removed and
            // its looper quit before a new thread is made; otherwise the old timer could still
            // reject.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler.getLooper().quitSafely();
            }
            initHandlerThread();
            // 倒计时结束自动拒绝
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The delayed task runs on the background looper, so it hops to the main
                        // thread through a view post before it sets callStatus and sends the
                        // reject.
                        binding.tvName.post(new Runnable() {
                            @Override
                            public void run() {
                                // Setting "2" makes onSuccess treat the reply as a rejection and
                                // close the dialog.
                                callStatus = "2";
                                answerCall(callStatus);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, time * 1000);
        } else {
            if (handler != null) {
                // The existing thread keeps running in this case; only dismiss quits it.
                handler.removeCallbacksAndMessages(null);
            }
        }
        // With a virtual URL, the cover image is the background until the video is prepared.
        // Otherwise the host avatar, when known, fills the background.
        if (!TextUtils.isEmpty(virtualUrl)) {
            CGlideUtils.loadImage(activity, coverUrl, binding.ivPhotoBg);
            playVirtualVideo(virtualUrl);
        } else {
            // releaseVideo leaves the player GONE, so when a refresh drops the virtual URL the
            // previous preview is released once, not again on later refreshes.
            if (binding.vvUserVideo.getVisibility() != View.GONE) {
                releaseVideo();
            }
            binding.ivPhotoBg.setVisibility(View.VISIBLE);
            if (zbInfo != null) {
                CGlideUtils.loadImage(activity, zbInfo.getIcon_url(), binding.ivPhotoBg);
            }
        }
    }

    /**
     * Only isPlayMusic true starts playback: the asset is decoded asynchronously and the drawable
     * started on completion, while false stops the view and ignores name. Decode errors are
     * swallowed, leaving the view empty.
     */
    public final void playSvgaAnimation(SVGAImageView svgaImageView, boolean isPlayMusic, String name) {
        if (svgaImageView == null)
            return;
        if (isPlayMusic) {
            try {
                // One parser is created lazily and reused for later decodes.
                if (svgaParser == null) {
                    svgaParser = new SVGAParser(activity);
                }

                svgaParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        try {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.startAnimation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            svgaImageView.stopAnimation();
        }
    }


    public final void playVirtualVideo(String url) {
        // The show type is a global GSYVideoPlayer setting; releaseVideo sets it back to 0, so
        // other players in the app see 4 until then.
        GSYVideoType.setShowType(4);
        // Kept INVISIBLE, still laid out, until onPrepared, so the cover image stays in view while
        // the video loads.
        binding.vvUserVideo.setVisibility(View.INVISIBLE);
        binding.vvUserVideo.setLooping(true);
        // GSYVideoPlayer's setUp takes the URL, play-while-caching switched on and an empty title.
        binding.vvUserVideo.setUp(url, true, "");
        binding.vvUserVideo.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                LogUtils.a("onStartPrepared");
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                binding.vvUserVideo.setVisibility(View.VISIBLE);
                // Mute is set on the shared manager; releaseVideo switches it back off.
                GSYVideoManager.instance().setNeedMute(true);
                binding.vvUserVideo.setBackgroundColor(Color.TRANSPARENT);
                binding.ivPhotoBg.setVisibility(View.GONE);
            }

            @Override
            public void onClickStartIcon(String s, Object... objects) {

            }

            @Override
            public void onClickStartError(String s, Object... objects) {

            }

            @Override
            public void onClickStop(String s, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickResume(String s, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String s, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String s, Object... objects) {

            }

            @Override
            public void onAutoComplete(String s, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String s, Object... objects) {

            }

            @Override
            public void onQuitFullscreen(String s, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String s, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String s, Object... objects) {

            }

            @Override
            public void onPlayError(String s, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String s, Object... objects) {

            }

            @Override
            public void onClickBlank(String s, Object... objects) {

            }

            @Override
            public void onClickBlankFullscreen(String s, Object... objects) {

            }

            @Override
            public void onComplete(String s, Object... objects) {

            }
        });

        // Starts after 500 ms, and only if the dialog is still showing and virtualUrl is still
        // non-empty, since a dismiss or a refresh may happen in between.
        binding.vvUserVideo.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing() && !TextUtils.isEmpty(virtualUrl)) {
                    binding.vvUserVideo.startPlayLogic();
                }
            }
        }, 500);
    }

    /**
     * Each call starts a new thread. updateViews quits the previous one first, and dismiss quits
     * the last one.
     */
    public final void initHandlerThread() {
        HandlerThread handlerThread = new HandlerThread("handler-thread\u2014video-invite");
        handlerThread.start();
        // getLooper blocks until the started thread has its looper, so the Handler is always bound
        // to a running loop.
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
    }

    public final void initNetCallBack() {
        // Both answer endpoints report here under request code 170003; other codes are ignored.
        netCallBack = new CNetCallBack() {
            @Override
            public void onFailure(int requestCode, int errorType, String response) {
                if (requestCode == 170003) {
                    // Failure texts containing "&" are ignored entirely and the dialog stays open;
                    // a null text or any other text falls through.
                    if (response == null || !response.contains("&")) {
                        // A failure whose text holds the low-balance string goes to first-recharge
                        // or coin-recharge, depending on the "first_recharge" flag. Any other
                        // failure, a null text included, closes the call flow, clears "call_ing"
                        // and toasts the server text.
                        if (response != null && response.contains(activity.getString(R.string.yuebuzu_b8d8765bc1e545318e74ba5e9c847872))) {
                            if (CMMKVUtils.getBoolean("first_recharge", false)) {
                                jumpProvider.jump(activity, "/home/e/first_config", null);
                            } else {
                                jumpProvider.jump(activity, "/home/e/coin_recharge_dialog", null);
                            }
                        } else {
                            jumpProvider.jump(activity, "/home/e/close", null);
                            CMMKVUtils.putInt("call_ing", 0);
                            CToastUtils.showShortToast(activity, response);

                        }
                        // Runs after either branch; dismiss then tears everything down and posts
                        // "0" again.
                        postTopic("0");
                        dismiss();
                    }
                }
            }

            @Override
            public void onSuccess(int requestCode, String http) {
                if (requestCode == 170003) {
                    // call_ing is cleared on every success, whether the answer was accept or
                    // reject.
                    CMMKVUtils.putInt("call_ing", 0);
                    // callStatus is "1" only after an accept went through; a reject or a null
                    // status takes the else branch.
                    if ("1".equals(callStatus)) {
                        // If parsing yields null, nothing more happens and the dialog stays open.
                        VInviteModel infoModel = CGsonUtils.fromJson(http, VInviteModel.class);
                        if (infoModel != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("tel_channel_id", infoModel.getTel_channel_id());
                            bundle.putString("tel_id", infoModel.getTel_id());
                            bundle.putString("call_type", "1");
                            bundle.putString("identity_type", "0");
                            bundle.putString("call_from", callSource);
                            bundle.putString("user_info", CGsonUtils.toJson(zbInfo));
                            CUserModel user = CMMKVUtils.getUser();
                            // The peer id depends on which side the server names as host: when
                            // zb_user_id equals the current user's id, to_ct_id is u_ct_id;
                            // otherwise it is zb_user_id.
                            if (TextUtils.equals(infoModel.getZb_user_id(), user.getUser_id())) {
                                bundle.putString("to_ct_id", infoModel.getU_ct_id());
                            } else {
                                bundle.putString("to_ct_id", infoModel.getZb_user_id());
                            }
                            // The virtual video pair is added only when virtualVideo is set;
                            // virtual_answer_tel is always added, possibly as null.
                            if (!TextUtils.isEmpty(virtualVideo)) {
                                bundle.putString("virtual_url", virtualVideo);
                                bundle.putString("virtual_url_cover", virtualCover);
                            }
                            bundle.putString("virtual_answer_tel", virtualAnswerTel);
                            // The call screen is opened first; the close route is then sent and
                            // the dialog dismissed.
                            CRouterUtils.navigateWithBundle("/video/activity/VVideoActivity", bundle);
                            jumpProvider.jump(activity, "/home/e/close", null);
                            LogUtils.a("invite======jump==" + TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:Sss"));
                            dismiss();
                        }
                    } else {
                        postTopic("0");
                        dismiss();
                    }
                }
            }
        };
    }

    /**
     * @param type 通话状态1-接通，2-拒绝
     */
    public final void answerCall(String type) {
        // Fields that were never set go in as null values, which HashMap accepts.
        HashMap<String, String> params = CNetUtils.buildCommonParams(activity);
        if (zbInfo != null) {
            // The zb_user_id key takes the host's zb_ct_id and is skipped when zbInfo is null.
            params.put("zb_user_id", zbInfo.getZb_ct_id());
        }
        CUserModel user = CMMKVUtils.getUser();
        if (user != null) {
            params.put("u_ct_id", user.getUser_id());
        }
        params.put("call_channel_id", channelId);
        params.put("tel_id", telId);
        params.put("tel_status", type);
        params.put("call_type", callType);
        params.put("call_version_name", callVersion);
        params.put("question_id", questionId);
        params.put("im_type", imType);
        // Stored so that onSuccess can pass the call type to the call screen as call_from.
        this.callSource = callType;
        // Both endpoints share request code 170003 and netCallBack, so their responses are handled
        // the same way.
        if ("1".equals(virtualFlag)) {
            CNetUtils.sendRequestWithParams(activity, 170003, "https://app.example/api/tel/answerTelVirtual", params, netCallBack);
        } else {
            CNetUtils.sendRequestWithParams(activity, 170003, "https://app.example/api/tel/answerTelVideo", params, netCallBack);
        }
    }

    public final void bindListeners() {
        // 拒绝邀请
        binding.ivCallNo.setOnClickListener(view -> {
            // A non-null status means an answer was already sent, so repeat taps do nothing.
            if (callStatus != null) {
                return;
            }
            postTopic("0");
            // A match invitation is closed locally without a server call; dismiss posts "0" again
            // anyway.
            if ("match".equals(callType)) {
                dismiss();
            } else {
                callStatus = "2";
                answerCall(callStatus);
            }
        });
        binding.svgaCallOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The whole tap is gated by MyUtils.shouldProceed and skipped while the
                    // activity is finishing.
                    if (MyUtils.shouldProceed()) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        // Call-back mode checks only the balance and hands off to callUser; it
                        // never answers this invitation.
                        if (callBackStatus == 1) {
                            if (zbInfo != null) {
                                // The threshold is 60 coins: 59 opens the coin page with
                                // pay_start_location "1", while 60 or more goes on to callUser.
                                if (coinCount < 60) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("pay_start_location", "1");
                                    CRouterUtils.navigateWithBundle("/mine/activity/MCoinActivity", bundle);
                                } else {
                                    callUser(zbInfo.getZb_ct_id());
                                }
                            }
                        } else {
                            // Answering needs both microphone and camera; all is true only when
                            // both were granted.
                            XXPermissions.with(activity)
                                    .permission("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            try {
                                                if (all) {
                                                    // Same 60-coin check as the call-back path, but here
                                                    // the recharge route depends on the first_recharge
                                                    // flag.
                                                    if (coinCount < 60) {
                                                        if (CMMKVUtils.getBoolean("first_recharge", false)) {
                                                            jumpProvider.jump(activity, "/home/e/first_config", null);
                                                        } else {
                                                            jumpProvider.jump(activity, "/home/e/coin_recharge_dialog", null);
                                                        }
                                                    } else {
                                                        // This is where callStatus is set to "1", which
                                                        // makes onSuccess open the call screen.
                                                        callStatus = "1";
                                                        answerCall(callStatus);
                                                    }
                                                } else {
                                                    CToastUtils.showShortToast(activity, getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            try {
                                                CToastUtils.showShortToast(activity, getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Intercepts back to ask for confirmation instead of cancelling at once; other keys keep
        // default handling.
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        // While the prompt is up, returning false leaves the event to default
                        // handling instead of opening a second prompt.
                        if (infoDialog != null && infoDialog.isShowing()) {
                            return false;
                        }
                        infoDialog = new CBaseInfoDialog(activity);
                        infoDialog.setInfo(getContext().getString(R.string.tuichujiangjujuejiet_9ac4c438ac8951c4d0f158ac3702e4af));
                        infoDialog.setOkText(getContext().getString(R.string.shi_0a60ac8f02ccd2cf723f927284877851));
                        infoDialog.setCancelText(getContext().getString(R.string.fou_c9744f45e76d885ae1c74d4f4a934b2e));
                        infoDialog.setCallBack(new CInfoCallBack() {
                            @Override
                            public void onConfirm() {
                                // Confirming does what the reject button does, but without its
                                // callStatus check.
                                postTopic("0");
                                if ("match".equals(callType)) {
                                    dismiss();
                                } else {
                                    callStatus = "2";
                                    answerCall(callStatus);
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        infoDialog.show();
                        // Consumes the back event so the dialog itself is not cancelled.
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If building the prompt fails, the back event falls through to default
                        // handling.
                        return false;
                    }
                }

                return false;
            }
        });
    }

    /**
     * 取消视频
     */
    public final void releaseVideo() {
        try {
            // The black background covers the last frame while the player is torn down.
            binding.vvUserVideo.setBackgroundColor(Color.BLACK);
            GSYVideoManager.onPause();
            GSYVideoManager.instance().setNeedMute(false);
            // Resets the global show type that playVirtualVideo set to 4.
            GSYVideoType.setShowType(0);
            GSYVideoManager.releaseAllVideos();
            // GONE marks the preview as released; updateViews checks it to avoid releasing twice.
            binding.vvUserVideo.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Teardown runs video, event subscription, handler thread, animation and topic, then the
        // base dismiss.
        releaseVideo();
        CEventUtils.unregister(this);
        if (handler != null) {
            // Pending callbacks are removed before the looper quits, so an armed auto-reject
            // cannot fire after the dialog closes.
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quitSafely();
        }
        playSvgaAnimation(binding.svgaCallOk, false, "");
        postTopic("0");
        super.dismiss();
    }

    public final void postTopic(String type) {
        // Match calls never announce "1"; "0" is always sent.
        if ("match".equals(callType) && "1".equals(type)) {
            return;
        }
        CIPModel model = new CIPModel();
        model.setOpen_topic_video(type);
        // The type travels as open_topic_video in a CIPModel through the "/home/e/topic" route.
        jumpProvider.jump(activity, "/home/e/topic", model);
    }


    public final void callUser(String id) {
        try {
            if (activity.isFinishing()) {
                return;
            }
            // A null id, for example a host without zb_ct_id, makes the tap do nothing.
            if (id == null) {
                return;
            }
            XXPermissions.with(activity)
                    .permission("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            try {
                                // Only a full grant starts the call, but either way the topic
                                // closes and the dialog dismisses; onDenied only toasts and leaves
                                // the dialog open.
                                if (all) {
                                    CIPModel model = new CIPModel();
                                    model.setTo_ct_id(id);
                                    model.setIdentity_type("0");
                                    model.setCall_back_status(callBackStatus);
                                    jumpProvider.jump(activity, "/home/e/call", model);
                                    CMMKVUtils.putString("mpoint", "3");
                                } else {
                                    CToastUtils.showShortToast(activity, getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                }
                                postTopic("0");
                                dismiss();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            try {
                                CToastUtils.showShortToast(activity, getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vRefreshView(VRefreshMatchDialogEvent event) {
        try {
            // A refresh applies only while the dialog is showing and its activity is not
            // finishing.
            if (event == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            if (!isShowing()) {
                return;
            }
            // The event's getters map to fields by this list, not by their names: getTitle gives
            // the call id, getIcon the channel, getName the call type, getPrice the countdown, and
            // so on.
            this.zbInfo = event.getZbInfo();
            this.telId = event.getTitle();
            this.channelId = event.getIcon();
            this.callType = event.getName();
            this.callVersion = event.getSign();
            this.virtualFlag = event.getDistance();
            this.countdown = event.getPrice();
            this.virtualUrl = event.getRoomType();
            this.coverUrl = event.getSex();
            this.questionId = event.getVideoId();
            this.imType = event.getStatus();
            this.virtualAnswerTel = event.getTip();
            this.callBackStatus = event.getLevel();
            CTelVirtualVideoModel bean = event.getVirtualVideo();
            // Without a virtual video bean, the previous virtualVideo and virtualCover are kept.
            if (bean != null) {
                this.virtualVideo = bean.getVideo();
                this.virtualCover = bean.getVideo_info().getCover();
            }
            // updateViews re-arms the countdown and swaps the preview, then the invitation is
            // announced again; callStatus is not reset here.
            updateViews();
            postTopic("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vCloseInviteEvent(VCloseInviteEvent event) {
        try {
            // Closes only for a matching call id; a null telId throws inside the try and is only
            // logged.
            if (!telId.equals(event.getTelId())) {
                return;
            }
            postTopic("0");
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vVideoCatchEvent(VVideoCatchEvent ignoredEvent) {
        try {
            if (activity.isFinishing()) {
                return;
            }
            if (!isShowing()) {
                return;
            }
            // Announces the open invitation again while showing; for match calls postTopic drops
            // it.
            postTopic("1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
