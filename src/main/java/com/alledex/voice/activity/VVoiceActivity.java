/*
 * Runs one voice call screen from its intent extras. An outgoing call first asks the server to
 * ring the peer and waits; an answered one starts timing at once. Server replies arrive through
 * netCallBack by request tag, and peer signalling and gifts arrive through EventBus subscribers on
 * the main thread. startCall and endCall each act at most once, guarded by callSecond and
 * callEnded, so repeated signals or clicks cannot restart the timer or open the summary twice. The
 * MMKV key vovoice marks the screen as open, and call_ing is reset to 0 when a call ends or fails.
 */
package com.alledex.voice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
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
import com.alledex.voice.databinding.ActivityVvoiceBinding;
import com.alledex.voice.model.VCallInfoModel;
import com.alledex.voice.model.VoCallModel;
import com.alledex.voice.model.VoGiftResultEvent;
import com.alledex.voice.model.VoGiftResultModel;
import com.alledex.voice.model.VoMqttResultEvent;
import com.alledex.voice.model.VoMqttResultModel;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音通话界面. voice_type "0" calls to_ct_id and rings until the peer answers (msg_type 3001);
 * "1" is an answered invite (tel_id given), connected at once. Audio is a device: none is played,
 * the screen shows the peer and the call time.
 */
@Route(path = "/voice/activity/VVoiceActivity")
public class VVoiceActivity extends CBaseActivity {

    /**
     * Set in onCreate before any other method reads it.
     */
    public ActivityVvoiceBinding binding;

    /**
     * Shared by both requests; only the call request (tag 190001) is handled in it.
     */
    public CNetCallBack netCallBack;

    /**
     * Looked up through the router in initView; it may be null, which the gift click checks.
     */
    public CJumpIProvider mineJumpProvider;

    public String toCtId;//对方id
    public String identityType;//"1" 主播
    public String voiceType;//"0" 呼出，"1" 接听
    public String linkId;
    public String telId;//通话id

    /**
     * Runs on the main looper, so timeRunnable updates views directly.
     */
    public Handler timeHandler;

    /**
     * Seconds since the call was connected; -1 while it rings.
     */
    public int callSecond = -1;

    /**
     * Set once the call ends, so the summary opens only once.
     */
    public boolean callEnded;

    public final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // The first tick, one second after startCall, sets callSecond to 1.
            callSecond++;
            binding.tvTime.setText(MyUtils.formatDuration(callSecond));
            // Reschedules itself, so the timer runs until removeCallbacks in endCall or onDestroy.
            timeHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered before the call request goes out and unregistered in onDestroy.
        CEventUtils.register(this);
        // 语音通话中: no other invite is shown.
        CMMKVUtils.putString("vovoice", "1");
        // Extras must be read before initView, which branches on voiceType.
        initIntentExtras();
        initView();
    }

    public final void initIntentExtras() {
        if (getIntent() != null) {
            toCtId = getIntent().getStringExtra("to_ct_id");
            identityType = getIntent().getStringExtra("identity_type");
            voiceType = getIntent().getStringExtra("voice_type");
            linkId = getIntent().getStringExtra("linkid");
            telId = getIntent().getStringExtra("tel_id");
        }
    }

    public final void initView() {
        CBarUtils.setStatusBarView(this, binding.vBar);
        // Created before the branch below, because startCall posts to it.
        timeHandler = new Handler(Looper.getMainLooper());
        // The gift dialog lives in the mine module; without it the gift button does nothing.
        mineJumpProvider = (CJumpIProvider) ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
        // The received-gift image stays hidden until showGift gets a non-empty image.
        binding.ivGiftSend.setVisibility(View.GONE);
        initNetCallBack();
        binding.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hangUp();
            }
        });
        binding.ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mineJumpProvider != null) {
                    CIPModel model = new CIPModel();
                    model.setTo_ct_id(toCtId);
                    model.setTel_id(telId);
                    model.setGiftType("4");
                    mineJumpProvider.jump(VVoiceActivity.this, "/mine/dialog/mgiftdialog", model);
                }
            }
        });
        // Any voiceType other than "1", including a missing one, is treated as an outgoing call.
        if ("1".equals(voiceType)) {
            // An answered invite brings the caller's card along.
            showPeer(CGsonUtils.fromJson(getIntent().getStringExtra("user_info"), VCallInfoModel.class));
            startCall();
        } else {
            // While the call rings, the loading text shows and the gift button is hidden;
            // startCall reverses both.
            binding.tvLoading.setVisibility(View.VISIBLE);
            binding.ivGift.setVisibility(View.GONE);
            callPeer();
        }
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int tag, String jsonStr) {
                // The reply may fill in telId, which the hang-up, the gift click and the signal
                // filter use; a reply without tel_id keeps the current value.
                if (tag == 190001) {
                    VoCallModel callModel = CGsonUtils.fromJson(jsonStr, VoCallModel.class);
                    if (callModel != null) {
                        if (callModel.getTel_id() != null) {
                            telId = callModel.getTel_id();
                        }
                        // user_info is the anchor, u_user_info the user.
                        showPeer("1".equals(identityType) ? callModel.getU_user_info() : callModel.getUser_info());
                    }
                }
            }

            @Override
            public void onFailure(int tag, int errorCode, String errorStr) {
                if (tag == 190001) {
                    // A failed call request clears call_ing, shows the server's message and closes
                    // the screen without a summary.
                    CMMKVUtils.putInt("call_ing", 0);
                    CToastUtils.showShortToast(VVoiceActivity.this, errorStr);
                    finish();
                }
            }
        };
    }

    /**
     * A null peer leaves the screen as it was; each text field shows empty for a missing value.
     */
    public final void showPeer(VCallInfoModel peer) {
        if (peer == null) {
            return;
        }
        binding.tvName.setText(MyUtils.nullToEmpty(peer.getNickname()));
        binding.tvSex.setText(MyUtils.nullToEmpty(peer.getAge()));
        binding.tvSex.setSelected("2".equals(peer.getSex()));
        binding.tvPrice.setText(MyUtils.nullToEmpty(peer.getPrice_info()));
        CGlideUtils.loadAvatar(this, peer.getIcon_url(), binding.ivPhoto);
        CGlideUtils.loadImage(this, peer.getIcon_url(), binding.ivBg);
    }

    /**
     * 呼叫对方: the server rings the peer through MQTT (msg_type 3000) and answers with the call.
     */
    public final void callPeer() {
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        map.put("to_ct_id", toCtId);
        map.put("identity_type", identityType);
        if (linkId != null) {
            map.put("linkid", linkId);
        }
        CNetUtils.sendRequestWithParams(this, 190001, "https://api.service.example/api/tel/callTelVoice", map, netCallBack);
    }

    /**
     * 接通: counts the call time from zero.
     */
    public final void startCall() {
        // Returns at once when already connected, so a repeated answer signal does not restart the
        // count.
        if (callSecond > -1) {
            return;
        }
        binding.tvLoading.setVisibility(View.GONE);
        binding.ivGift.setVisibility(View.VISIBLE);
        callSecond = 0;
        binding.tvTime.setText(MyUtils.formatDuration(callSecond));
        // The first tick comes after one second; the display already shows 0 from the line above.
        timeHandler.postDelayed(timeRunnable, 1000);
    }

    /**
     * 挂断: tells the server, then opens the summary when the call was connected.
     */
    public final void hangUp() {
        // Once the call has ended, a second click or back press sends no further hang-up request.
        if (callEnded) {
            return;
        }
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        map.put("tel_id", telId);
        map.put("to_ct_id", toCtId);
        CNetUtils.sendRequestWithParams(this, 190002, "https://api.service.example/api/tel/hangUpTelVoice", map, netCallBack);
        // The screen ends right away, without waiting for the hang-up reply.
        endCall();
    }

    /**
     * Local hang-up, refusal, remote hang-up and cancel all end here.
     */
    public final void endCall() {
        if (callEnded) {
            return;
        }
        callEnded = true;
        // Stopping the timer first freezes callSecond at the call's length.
        timeHandler.removeCallbacks(timeRunnable);
        CMMKVUtils.putInt("call_ing", 0);
        // The summary opens only for a connected call with a known telId; a call that only rang
        // just closes.
        if (callSecond > -1 && telId != null) {
            CUserModel user = CMMKVUtils.getUser();
            String myId = user != null ? user.getUser_id() : null;
            Intent intent = new Intent(this, VoOverActivity.class);
            intent.putExtra("tel_id", telId);
            intent.putExtra("identity_type", identityType);
            // zb_ct_id is the anchor, yh_ct_id the user.
            intent.putExtra("zb_ct_id", "1".equals(identityType) ? myId : toCtId);
            intent.putExtra("yh_ct_id", "1".equals(identityType) ? toCtId : myId);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Voice signalling: 3001 answered ("2" refused), 3002 hung up, 3003 cancelled; a message with
     * a gift shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voMqttResultEvent(VoMqttResultEvent event) {
        // Messages that do not parse or have no msg_type are ignored.
        VoMqttResultModel model = CGsonUtils.fromJson(event.getPayload(), VoMqttResultModel.class);
        if (model == null || model.getMsg_type() == null) {
            return;
        }
        // A message for another call is ignored, but only when both ids are known. A message
        // without tel_id, or any message that arrives before telId is set, passes through.
        if (model.getTel_id() != null && telId != null && !telId.equals(model.getTel_id())) {
            return;
        }
        switch (model.getMsg_type()) {
            case "3001":
                if (model.getTel_id() != null) {
                    telId = model.getTel_id();
                }
                // Any tel_status other than "2", including none, counts as answered.
                if ("2".equals(model.getTel_status())) {
                    endCall();
                } else {
                    startCall();
                }
                break;
            case "3002":
            case "3003":
                // The remote message is toasted only when it has text.
                if (!TextUtils.isEmpty(model.getMsg())) {
                    CToastUtils.showShortToast(this, model.getMsg());
                }
                endCall();
                break;
            // Every other msg_type is treated as a gift message; showGift ignores it when it has
            // no image.
            default:
                showGift(model.getGift_img());
                break;
        }
    }

    /**
     * An unparseable gift result is ignored; a parsed one without an image shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voGiftResultEvent(VoGiftResultEvent event) {
        VoGiftResultModel gift = CGsonUtils.fromJson(event.getPrimary(), VoGiftResultModel.class);
        if (gift != null) {
            showGift(gift.getGift_img());
        }
    }

    /**
     * Each new gift replaces the previous gift's image in the same view.
     */
    public final void showGift(String giftImg) {
        if (!TextUtils.isEmpty(giftImg)) {
            binding.ivGiftSend.setVisibility(View.VISIBLE);
            CGlideUtils.loadImage(this, giftImg, binding.ivGiftSend);
        }
    }

    /**
     * Back does not leave directly: it hangs up, so the server is told the call ended.
     */
    @Override
    public void onBackPressed() {
        hangUp();
    }

    @Override
    protected void onDestroy() {
        timeHandler.removeCallbacks(timeRunnable);
        CEventUtils.unregister(this);
        // Clears the in-call flag set in onCreate, however the screen ends.
        CMMKVUtils.putString("vovoice", "0");
        super.onDestroy();
    }
}
