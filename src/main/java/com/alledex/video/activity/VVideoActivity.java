/*
 * Runs one call screen through three parts that showState switches between: ringing, the anchor's
 * invite, and the connected call. Requests for calling, answering and hanging up share one
 * netCallBack that branches on the request tag. callSecond is shared by startCall, the timer and
 * endCall: it marks whether the call was connected and counts its seconds, and callEnded makes
 * ending happen only once. The screen sets "vvideo" to "1" in onCreate and back to "0" in
 * onDestroy. It sets "call_ing" to 0 whenever a call ends or a request finishes.
 */
package com.alledex.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.model.ZbInfoModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.common.widget.EmptyControlVideo;
import com.alledex.video.R;
import com.alledex.video.R2;
import com.alledex.video.model.VGiftModel;
import com.alledex.video.model.VInviteModel;
import com.alledex.video.model.VPayEvent;
import com.alledex.video.model.VVideoDiamondEvent;
import com.alledex.video.widget.CircularProgressView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频通话界面. call_type "0" (and any other value than "1" and "2") calls to_ct_id and rings until
 * the peer answers; "1" is an answered invite, connected at once; "2" shows a user's invite to the
 * anchor, who answers here. Camera and media are a device: no video is drawn, the screen shows the
 * peer and the call time.
 */
@Route(path = "/video/activity/VVideoActivity")
public class VVideoActivity extends CBaseActivity {

    /**
     * ARouter fills these by path. They may stay null, and every use checks them first.
     */
    @Autowired(name = "/mine/utils/mjumputils")
    public CJumpIProvider mineJumpProvider;
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider homeJumpProvider;

    @Autowired(name = "to_ct_id")
    public String toCtId;//对方id
    @Autowired(name = "tel_channel_id")
    public String telChannelId;
    @Autowired(name = "identity_type")
    public String identityType;//"1" 主播
    @Autowired(name = "call_type")
    public String callType;
    @Autowired(name = "tel_id")
    public String telId;//通话id
    @Autowired(name = "call_video_url")
    public String callVideoUrl;
    /**
     * This is JSON parsed into a ZbInfoModel in initView, so the peer shows before any server
     * reply.
     */
    @Autowired(name = "user_info")
    public String userInfo;//对方信息
    @Autowired(name = "call_channel_id")
    public String callChannelId;
    @Autowired(name = "call_from")
    public String callFrom;
    @Autowired(name = "point_from")
    public String pointFrom;
    @Autowired(name = "call_version_name")
    public String callVersionName;
    @Autowired(name = "is_virtual")
    public String isVirtual;
    /**
     * This is an int extra, sent with callPeer as text.
     */
    @Autowired(name = "call_back_status")
    public int callBackStatus;
    @Autowired(name = "virtual_url")
    public String virtualUrl;
    @Autowired(name = "virtual_url_cover")
    public String virtualUrlCover;
    @Autowired(name = "virtual_answer_tel")
    public String virtualAnswerTel;
    @Autowired(name = "hang_up_time_limit")
    public String hangUpTimeLimit;
    /**
     * This is sent with callPeer only when it is not null.
     */
    @Autowired(name = "linkid")
    public String linkId;

    @BindView(R2.id.v_bar)
    public View vBar;
    @BindView(R2.id.iv_close)
    public ImageView ivClose;
    @BindView(R2.id.iv_call)
    public ImageView ivCall;
    @BindView(R2.id.iv_gift)
    public ImageView ivGift;
    @BindView(R2.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R2.id.tv_time)
    public TextView tvTime;
    @BindView(R2.id.remote_video_view_container)
    public RelativeLayout mRemoteContainer;
    @BindView(R2.id.local_video_view_container)
    public FrameLayout mLocalContainer;
    @BindView(R2.id.tv_pay)
    public TextView tvPay;
    @BindView(R2.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R2.id.svga_user_photo_kuang)
    public SVGAImageView svga_user_photo_kuang;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_call_time)
    public TextView tv_call_time;
    @BindView(R2.id.tv_sex_and_age)
    public TextView tv_sex_and_age;
    @BindView(R2.id.tv_distance)
    public TextView tvDistance;
    @BindView(R2.id.tv_time_call)
    public TextView tvTimeCall;
    @BindView(R2.id.iv_cancel)
    public ImageView ivCancel;
    @BindView(R2.id.rl_call_all)
    public RelativeLayout rlCallAll;
    @BindView(R2.id.rl_video_all)
    public RelativeLayout rlVideoAll;
    @BindView(R2.id.sv_gift)
    public SVGAImageView svGift;
    @BindView(R2.id.iv_gift_send)
    public ImageView ivGiftSend;
    @BindView(R2.id.tv_remote_no)
    public TextView tvRemoteOn;
    @BindView(R2.id.tv_local_no)
    public TextView tvLocalNo;
    @BindView(R2.id.rl_invite_all)
    public RelativeLayout rlInviteAll;
    @BindView(R2.id.vv_invite_video)
    public VideoView vvVideo;
    @BindView(R2.id.vv_user_video)
    public EmptyControlVideo vvUserVideo;
    @BindView(R2.id.iv_photo_video)
    public ImageView ivPhotoVideo;
    @BindView(R2.id.tv_name_video)
    public TextView tvNameVideo;
    @BindView(R2.id.tv_info_video)
    public TextView tvInfoVideo;
    @BindView(R2.id.iv_photo_center)
    public ImageView ivPhotoCenter;
    @BindView(R2.id.tv_name_center)
    public TextView tvNameCenter;
    @BindView(R2.id.iv_invite_cancel)
    public ImageView ivInviteCancel;
    @BindView(R2.id.iv_invite_ok)
    public ImageView ivInviteOk;
    @BindView(R2.id.ll_invite_money)
    public LinearLayout llInviteMoney;
    @BindView(R2.id.tv_invite_money)
    public TextView tvInviteMoney;
    @BindView(R2.id.cp_pay)
    public CircularProgressView cpPay;
    @BindView(R2.id.rl_pay)
    public RelativeLayout rlPay;
    @BindView(R2.id.tv_pay_time)
    public TextView tvPayTime;
    @BindView(R2.id.iv_call_bg)
    public ImageView ivCallBg;
    @BindView(R2.id.iv_first_recharge_bg)
    public ImageView iv_first_recharge_bg;
    @BindView(R2.id.rl_photo_layout)
    public RelativeLayout mRlPhotoLayout;
    @BindView(R2.id.tv_sex_and_age_2)
    public TextView tv_sex_and_age_2;

    /**
     * One callback handles the replies to callPeer, answerCall and hangUp, telling them apart by
     * their request tags.
     */
    public CNetCallBack netCallBack;

    /**
     * This handler is created in initView on the main looper, and only timeRunnable is posted to
     * it.
     */
    public Handler timeHandler;

    /**
     * The anchor's answer to an invite: "1" accept, "2" refuse.
     */
    public String answerStatus;

    /**
     * Seconds since the call was connected; -1 while it rings.
     */
    public int callSecond = -1;

    /**
     * Set once the call ends, so the summary opens only once.
     */
    public boolean callEnded;

    /**
     * Each run adds one second, shows it and schedules itself again, so it keeps going until
     * endCall or onDestroy removes it.
     */
    public final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            callSecond++;
            tvTime.setText(MyUtils.formatDuration(callSecond));
            timeHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_video);
        ButterKnife.bind(this);
        // Injection has to come before initView, which reads callType, userInfo and the other
        // extras.
        ARouter.getInstance().inject(this);
        // Registering here lets the pay events below reach this screen until onDestroy unregisters
        // it.
        CEventUtils.register(this);
        // 通话中: the home screen shows no invite and no message hint.
        CMMKVUtils.putString("vvideo", "1");
        initView();
    }

    public final void initView() {
        CBarUtils.fitStatusBar(this, vBar);
        // The handler must exist before the branches below, because callType "1" calls startCall
        // at once.
        timeHandler = new Handler(Looper.getMainLooper());
        initNetCallBack();
        initListener();
        rlPay.setVisibility(View.GONE);
        iv_first_recharge_bg.setVisibility(View.GONE);
        ivGiftSend.setVisibility(View.GONE);
        showPeer(CGsonUtils.fromJson(userInfo, ZbInfoModel.class));
        if ("1".equals(callType)) {
            startCall();
        } else if ("2".equals(callType)) {
            showState(rlInviteAll);
            // match_price is read straight from the intent rather than injected. Without it, the
            // price row is hidden.
            String price = getIntent().getStringExtra("match_price");
            if (!TextUtils.isEmpty(price)) {
                tvInviteMoney.setText(price + getString(R.string.text_jinbi_fenzhong));
            } else {
                // This hide runs after showState, which would otherwise show the price row along
                // with the invite.
                llInviteMoney.setVisibility(View.GONE);
            }
        } else {
            showState(rlCallAll);
            callPeer();
        }
    }

    public final void initListener() {
        // Close, call and cancel share one listener, so all three take the same hang-up path.
        View.OnClickListener hangUp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        };
        ivClose.setOnClickListener(hangUp);
        ivCall.setOnClickListener(hangUp);
        ivCancel.setOnClickListener(hangUp);
        ivInviteOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerCall("1");
            }
        });
        ivInviteCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answerCall("2");
            }
        });
        ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 礼物弹窗
                if (mineJumpProvider != null) {
                    CIPModel model = new CIPModel();
                    model.setTo_ct_id(toCtId);
                    model.setTel_id(telId);
                    // Gift type "1" tells the gift dialog that it was opened from a video call.
                    model.setGiftType("1");
                    mineJumpProvider.jump(VVideoActivity.this, "/mine/dialog/mgiftdialog", model);
                }
            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeJumpProvider != null) {
                    homeJumpProvider.jump(VVideoActivity.this, "/home/e/coin_recharge_dialog", null);
                }
            }
        });
    }

    /**
     * Shows one of the three parts of the screen: ringing, invite or call.
     */
    public final void showState(View part) {
        // Exactly one part is visible at a time. The invite's price row follows the invite part
        // and the bottom bar follows the call part.
        rlCallAll.setVisibility(part == rlCallAll ? View.VISIBLE : View.GONE);
        rlInviteAll.setVisibility(part == rlInviteAll ? View.VISIBLE : View.GONE);
        llInviteMoney.setVisibility(part == rlInviteAll ? View.VISIBLE : View.GONE);
        rlVideoAll.setVisibility(part == rlVideoAll ? View.VISIBLE : View.GONE);
        llBottom.setVisibility(part == rlVideoAll ? View.VISIBLE : View.GONE);
    }

    /**
     * The same peer data fills the ringing, invite and call parts, so whichever part is shown is
     * already filled. The age views are marked selected only when sex is "2".
     */
    public final void showPeer(ZbInfoModel peer) {
        if (peer == null) {
            return;
        }
        String name = MyUtils.nullToEmpty(peer.getNickname());
        tvName.setText(name);
        tvNameVideo.setText(name);
        tvNameCenter.setText(name);
        String age = MyUtils.nullToEmpty(peer.getAge());
        tv_sex_and_age.setText(age);
        tv_sex_and_age_2.setText(age);
        tv_sex_and_age.setSelected("2".equals(peer.getSex()));
        tv_sex_and_age_2.setSelected("2".equals(peer.getSex()));
        tvDistance.setText(MyUtils.nullToEmpty(peer.getDistance()));
        tvInfoVideo.setText(MyUtils.nullToEmpty(peer.getUser_introduce()));
        CGlideUtils.loadAvatar(this, peer.getIcon_url(), ivPhoto);
        CGlideUtils.loadAvatar(this, peer.getIcon_url(), ivPhotoVideo);
        CGlideUtils.loadAvatar(this, peer.getIcon_url(), ivPhotoCenter);
        CGlideUtils.loadImage(this, peer.getIcon_url(), ivCallBg);
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int tag, String jsonStr) {
                switch (tag) {
                    // This is the reply to callPeer. It stores the call's ids, which hangUp, the
                    // summary and the cancel and close checks use later.
                    case 170021: {
                        VInviteModel inviteModel = CGsonUtils.fromJson(jsonStr, VInviteModel.class);
                        if (inviteModel != null) {
                            telId = inviteModel.getTel_id();
                            telChannelId = inviteModel.getTel_channel_id();
                            showPeer(inviteModel.getUser_info());
                        }
                        break;
                    }
                    // This is the reply to answerCall. It acts only while the invite is still
                    // shown: an accepted answer starts the call, and a refusal closes the screen.
                    case 170023:
                        CMMKVUtils.putInt("call_ing", 0);
                        if (rlInviteAll.getVisibility() == View.VISIBLE) {
                            if ("1".equals(answerStatus)) {
                                startCall();
                            } else {
                                finish();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int tag, int errorCode, String errorStr) {
                // A failed hangUp reply is ignored because endCall has already run. Any other
                // failure toasts the error text and closes the screen. If that text contains the
                // string resource read into lowBalance, the home module's recharge dialog opens
                // first.
                if (tag == 170022) {
                    return;
                }
                CMMKVUtils.putInt("call_ing", 0);
                String lowBalance = getString(R.string.yuebuzu_b8d8765bc1e545318e74ba5e9c847872);
                if (errorStr != null && errorStr.contains(lowBalance) && homeJumpProvider != null) {
                    homeJumpProvider.jump(VVideoActivity.this, "/home/e/coin_recharge_dialog", null);
                }
                CToastUtils.showShortToast(VVideoActivity.this, errorStr);
                finish();
            }
        };
    }

    /**
     * 呼叫对方: the server rings the peer through MQTT and answers with the call's ids.
     */
    public final void callPeer() {
        // callPeer sends request tag 170021 with the target, the identity, the call type and the
        // callback status.
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        map.put("to_ct_id", toCtId);
        map.put("identity_type", identityType);
        map.put("call_type", callType);
        map.put("call_back_status", callBackStatus + "");
        if (linkId != null) {
            map.put("linkid", linkId);
        }
        CNetUtils.sendRequestWithParams(this, 170021, "https://app.example/api/tel/callTelVideo", map, netCallBack);
    }

    /**
     * @param type 1-接通，2-拒绝
     */
    public final void answerCall(String type) {
        // The answer is stored before sending, so the 170023 reply knows whether to connect or
        // close.
        answerStatus = type;
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        CUserModel user = CMMKVUtils.getUser();
        if (user != null) {
            map.put("zb_user_id", user.getUser_id());
        }
        map.put("u_ct_id", toCtId);
        map.put("call_channel_id", callChannelId);
        map.put("tel_id", telId);
        map.put("tel_status", type);
        // The server's call_type parameter here gets the call_from extra, not callType.
        map.put("call_type", callFrom);
        map.put("call_version_name", callVersionName);
        // When isVirtual is "1" a different endpoint is used. The reply tag and its handling stay
        // the same.
        if ("1".equals(isVirtual)) {
            CNetUtils.sendRequestWithParams(this, 170023, "https://app.example/api/tel/answerTelVirtual", map, netCallBack);
        } else {
            CNetUtils.sendRequestWithParams(this, 170023, "https://app.example/api/tel/answerTelVideo", map, netCallBack);
        }
    }

    /**
     * 接通: counts the call time from zero.
     */
    public final void startCall() {
        // startCall can be reached from initView, from an answered invite and from onCallAnswer.
        // Once callSecond has left -1, later calls do nothing.
        if (callSecond > -1) {
            return;
        }
        showState(rlVideoAll);
        callSecond = 0;
        tvTime.setText(MyUtils.formatDuration(callSecond));
        // The timer shows 0 at once, and its first tick comes one second later and shows 1.
        timeHandler.postDelayed(timeRunnable, 1000);
    }

    /**
     * 挂断: tells the server, then opens the summary when the call was connected.
     */
    public final void hangUp() {
        if (callEnded) {
            return;
        }
        // While the invite is shown, hanging up means refusing it. The refusal reply closes the
        // screen without calling endCall, so no summary opens.
        if (rlInviteAll.getVisibility() == View.VISIBLE) {
            answerCall("2");
            return;
        }
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        map.put("tel_id", telId);
        map.put("to_ct_id", toCtId);
        // The hang-up request is sent and endCall runs right away without waiting for the reply.
        CNetUtils.sendRequestWithParams(this, 170022, "https://app.example/api/tel/hangUpTelVideo", map, netCallBack);
        endCall();
    }

    public final void endCall() {
        if (callEnded) {
            return;
        }
        callEnded = true;
        timeHandler.removeCallbacks(timeRunnable);
        CMMKVUtils.putInt("call_ing", 0);
        // A summary opens only for a connected call with a known telId. A call hung up while still
        // ringing keeps callSecond at -1 and only finishes the screen.
        if (callSecond > -1 && telId != null) {
            CUserModel user = CMMKVUtils.getUser();
            // With no stored user, the own id in the summary is null.
            String myId = user != null ? user.getUser_id() : null;
            Bundle bundle = new Bundle();
            bundle.putString("tel_id", telId);
            bundle.putString("identity_type", identityType);
            // zb_ct_id is the anchor, yh_ct_id the user.
            if ("1".equals(identityType)) {
                bundle.putString("zb_ct_id", myId);
                bundle.putString("yh_ct_id", toCtId);
            } else {
                bundle.putString("zb_ct_id", toCtId);
                bundle.putString("yh_ct_id", myId);
            }
            Intent intent = new Intent(this, VOverActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 2001: the peer answered ("1") or refused the call.
     */
    public void onCallAnswer(CIPModel model) {
        // The stored ids are replaced only when the message carries them, so earlier values from
        // callPeer stay otherwise.
        if (model.getTel_id() != null) {
            telId = model.getTel_id();
        }
        if (model.getTel_channel_id() != null) {
            telChannelId = model.getTel_channel_id();
        }
        // A tel_status of "2" ends the call. Any other value, null included, connects it.
        if ("2".equals(model.getTel_status())) {
            endCall();
        } else {
            startCall();
        }
    }

    /**
     * 2003/2012: the caller cancelled before the call was answered.
     */
    public void onCallCancel(String cancelTelId) {
        // A cancel counts only while the call is not yet connected. A null id matches the current
        // call, and a different id is ignored.
        if (callSecond < 0 && (cancelTelId == null || cancelTelId.equals(telId))) {
            endCall();
        }
    }

    /**
     * 2002: the peer hung up, or the server ended the call.
     */
    public void onCallClose(String closeTelId, String msg) {
        // A null id matches this call, as in onCallCancel. The toast shows only for non-empty
        // text, and it also ends a connected call, which opens the summary.
        if (closeTelId == null || closeTelId.equals(telId)) {
            if (!TextUtils.isEmpty(msg)) {
                CToastUtils.showShortToast(this, msg);
            }
            endCall();
        }
    }

    /**
     * Shows the gift sent or received: json is a gift with gift_img.
     */
    public void showGift(String json) {
        // Nothing changes when the JSON does not parse or has no gift_img. A shown gift image
        // stays visible for the rest of the call.
        VGiftModel gift = CGsonUtils.fromJson(json, VGiftModel.class);
        if (gift != null && !TextUtils.isEmpty(gift.getGift_img())) {
            ivGiftSend.setVisibility(View.VISIBLE);
            CGlideUtils.loadImage(this, gift.getGift_img(), ivGiftSend);
        }
    }

    /**
     * 2005: the coins pay for only diamondId more seconds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vVideoDiamondEvent(VVideoDiamondEvent event) {
        // The seconds come in as text through getDiamondId. The ring fills toward a full minute
        // with integer division: "30" shows 30s at progress 50, and "10" shows progress 16.
        int second = MyUtils.parseInt(event.getDiamondId());
        rlPay.setVisibility(View.VISIBLE);
        tvPayTime.setText(second + "s");
        cpPay.setProgress(second * 100 / 60);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void vPayEvent(VPayEvent event) {
        // A payment event hides the low-time prompt and the first-recharge background.
        rlPay.setVisibility(View.GONE);
        iv_first_recharge_bg.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back runs the hang-up path instead of closing the screen directly, so the server always
        // hears the end or the refusal.
        hangUp();
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped again in case the screen closes without endCall, and "vvideo"
        // returns to "0" so the home screen acts as outside a call.
        timeHandler.removeCallbacks(timeRunnable);
        CEventUtils.unregister(this);
        CMMKVUtils.putString("vvideo", "0");
        super.onDestroy();
    }
}
