/*
 * Routed provider that turns incoming push conditions into invite dialogs or bus events. For the
 * mqtt condition it branches on the message type: "3000" and "3005" are parsed from JSON into a
 * model shown as an invite through VoDialogManager. Every other non-null type is posted raw as a
 * VoMqttResultEvent, and then any open invite is closed. For the gift condition it posts a
 * VoGiftResultEvent. A null or unknown condition name does nothing, and exceptions are printed and
 * swallowed.
 */
package com.alledex.voice.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.voice.model.VoGiftResultEvent;
import com.alledex.voice.model.VoMqttResultEvent;
import com.alledex.voice.model.VoMqttResultModel;

/**
 * Callers find this provider by this exact path string, so it must match the one they look up.
 */
@Route(path = "/voice/utils/VoJumpUtils")
public class VoJumpUtils implements CJumpIProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void jump(FragmentActivity context, String conditionName, CIPModel cipModel) {
        if (null != conditionName) {
            try {
                switch (conditionName) {
                    case "/voice/e/mqtt": {
                        // A null model or msg_type drops the message; without this guard,
                        // switching on a null String would throw.
                        if (null != cipModel && null != cipModel.getMsg_type()) {
                            switch (cipModel.getMsg_type()) {
                                case "3000":
                                case "3005": { //被邀请
                                    // A parse that yields null shows nothing.
                                    VoMqttResultModel ipAdress = CGsonUtils.fromJson(cipModel.getMqtt_result(), VoMqttResultModel.class);
                                    if (null != ipAdress) {
                                        VoDialogManager.getInstance().showInvite(ipAdress);
                                    }
                                    break;
                                }
                                default: {
                                    VoMqttResultEvent mqttResultEvent = new VoMqttResultEvent();
                                    mqttResultEvent.setPayload(cipModel.getMqtt_result());
                                    CEventUtils.post(mqttResultEvent);
                                    // The invite is closed after subscribers have the payload, so
                                    // any non-invite message type removes a pending invite dialog.
                                    VoDialogManager.getInstance().dismissInvite();
                                    break;
                                }
                            }
                        }
                        break;
                    }
                    case "/voice/e/gift": {
                        VoGiftResultEvent giftResultEvent = new VoGiftResultEvent();
                        // The gift event is still posted when the model is null, just without a
                        // primary value set.
                        if (null != cipModel) {
                            giftResultEvent.setPrimary(cipModel.getGiftResult());
                        }
                        CEventUtils.post(giftResultEvent);
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
