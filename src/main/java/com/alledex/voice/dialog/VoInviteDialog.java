/*
 * Shows an incoming voice call with the caller's name, age, sex mark, price line and avatar, and
 * sends the accept or refuse answer to the server. All call data lives in mqttResult. It is set
 * through setMqttResult before the dialog starts, or replaced by a refresh event while the dialog
 * is showing. updateViews and answerCall both read the caller from it through getCaller. A tap
 * sets callStatus and sends one request, and the network callback reads callStatus to decide
 * whether to open the voice call screen before it dismisses. Event registration happens on each
 * start and is undone in dismiss.
 */
package com.alledex.voice.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alledex.common.base.CBaseDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.voice.databinding.DialogVoInviteBinding;
import com.alledex.voice.model.VoInviteModel;
import com.alledex.voice.model.VoMqttResultModel;
import com.alledex.voice.model.VoRefreshInviteEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Incoming voice call invite (msg_type 3000/3005). Accept answers the call and opens the voice
 * call screen; close refuses it. A newer invite on the same activity comes as a
 * VoRefreshInviteEvent.
 */
public class VoInviteDialog extends CBaseDialog {
    public FragmentActivity activity;

    public DialogVoInviteBinding binding;

    public CNetCallBack netCallBack;

    public VoMqttResultModel mqttResult;

    /**
     * Set just before each answerCall: 1-接通，2-拒绝
     */
    public String callStatus;

    /**
     * The activity is kept as the context for inflating, image loading, requests, toasts and the
     * answer request's common parameters.
     */
    public VoInviteDialog(@NonNull FragmentActivity context) {
        super(context);
        this.activity = context;
    }

    public void setMqttResult(VoMqttResultModel mqttResult) {
        this.mqttResult = mqttResult;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here, before onStart runs updateViews, which reads it.
        binding = DialogVoInviteBinding.inflate(LayoutInflater.from(activity));
        // A touch outside the card does not cancel it.
        setCanceledOnTouchOutside(false);
        setContentView(binding.getRoot());
        // Built before the listeners are set, so that any tap's request has a callback.
        initNetCallBack();
        binding.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null callStatus means an answer has already been sent during this showing,
                // so a second tap on either button sends nothing.
                if (callStatus != null) {
                    return;
                }
                callStatus = "1";
                answerCall(callStatus);
            }
        });
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callStatus != null) {
                    return;
                }
                callStatus = "2";
                answerCall(callStatus);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        CEventUtils.register(this);
        // Reset on every start, so that a dialog shown again accepts a new tap; registering here
        // pairs with the unregister in dismiss.
        callStatus = null;
        updateViews();
    }

    /**
     * The caller: the anchor for an anchor call, otherwise the user.
     */
    public final CUserModel getCaller() {
        // This is null until setMqttResult is called; updateViews then leaves the views as they
        // are.
        if (mqttResult == null) {
            return null;
        }
        // For example, a call_type of "anchor" takes zb_user_info, and any other value, including
        // null, takes user_info.
        return isAnchorCall() ? mqttResult.getZb_user_info() : mqttResult.getUser_info();
    }

    public final boolean isAnchorCall() {
        return mqttResult != null && "anchor".equals(mqttResult.getCall_type());
    }

    public final String getCallerId() {
        CUserModel caller = getCaller();
        if (caller == null) {
            return null;
        }
        // The id field is taken from the same side that getCaller picked, so an anchor caller
        // gives zb_ct_id and a user caller gives u_ct_id.
        return isAnchorCall() ? caller.getZb_ct_id() : caller.getU_ct_id();
    }

    public final void updateViews() {
        binding.rlInvite.setClipToOutline(true);
        CUserModel caller = getCaller();
        if (caller != null) {
            binding.tvName.setText(MyUtils.nullToEmpty(caller.getNickname()));
            binding.tvInfo.setText(MyUtils.nullToEmpty(caller.getAge()));
            // tvInfo is marked selected only when sex equals "2"; any other value, including null,
            // clears the mark.
            binding.tvInfo.setSelected("2".equals(caller.getSex()));
            binding.tvHint.setText(MyUtils.nullToEmpty(caller.getPrice_info()));
            CGlideUtils.loadAvatar(activity, caller.getIcon_url(), binding.ivPhoto);
        }
    }

    /**
     * @param type 通话状态1-接通，2-拒绝
     */
    public final void answerCall(String type) {
        // With no call data there is nothing to answer, so the dialog just closes.
        if (mqttResult == null) {
            dismiss();
            return;
        }
        HashMap<String, String> params = CNetUtils.buildCommonParams(activity);
        params.put("tel_id", mqttResult.getTel_id());
        params.put("call_channel_id", mqttResult.getTel_channel_id());
        params.put("tel_status", type);
        params.put("to_ct_id", getCallerId());
        // The request is sent with tag 190006, and both callbacks act only on that tag.
        CNetUtils.sendRequestWithParams(activity, 190006, "https://api.service.example/api/tel/answerTelVoice", params, netCallBack);
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int tag, String json) {
                if (tag == 190006) {
                    // call_ing is reset to 0 on success and on failure, before the dialog closes.
                    CMMKVUtils.putInt("call_ing", 0);
                    // Only an accept opens the call screen; a refusal just closes the dialog.
                    if ("1".equals(callStatus)) {
                        VoInviteModel inviteModel = CGsonUtils.fromJson(json, VoInviteModel.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("to_ct_id", getCallerId());
                        // The one called by an anchor is a user, and the other way round.
                        bundle.putString("identity_type", isAnchorCall() ? "0" : "1");
                        bundle.putString("voice_type", "1");
                        bundle.putString("user_info", CGsonUtils.toJson(getCaller()));
                        // The invite's tel id is used unless the response carries its own, which
                        // then takes its place.
                        String telId = mqttResult.getTel_id();
                        if (inviteModel != null && inviteModel.getTel_id() != null) {
                            telId = inviteModel.getTel_id();
                        }
                        bundle.putString("tel_id", telId);
                        CRouterUtils.navigateWithBundle("/voice/activity/VVoiceActivity", bundle);
                    }
                    dismiss();
                }
            }

            @Override
            public void onFailure(int tag, int code, String msg) {
                if (tag == 190006) {
                    CMMKVUtils.putInt("call_ing", 0);
                    // The server's message is shown; callStatus stays set until the next onStart
                    // clears it.
                    CToastUtils.showShortToast(activity, msg);
                    dismiss();
                }
            }
        };
    }

    @Override
    public void dismiss() {
        // Unregistering comes before closing, so that no refresh event reaches a dismissed dialog.
        CEventUtils.unregister(this);
        super.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void voRefreshInviteEvent(VoRefreshInviteEvent event) {
        // Events arrive on the main thread. A null event or result, or one that arrives while the
        // dialog is hidden, is ignored. Replacing mqttResult makes a later answer go to the newer
        // call.
        if (event != null && event.getResult() != null && isShowing()) {
            mqttResult = event.getResult();
            updateViews();
        }
    }
}
