/*
 * Registered under an ARouter path as a CJumpIProvider, so other modules can reach the home module
 * without a compile-time dependency on it. jump matches a route-style string against a fixed set
 * of "/home/e/..." keys. For the key it finds, it builds the event, copies the needed fields out
 * of CIPModel, and posts it on the event bus. The activity argument is not used. Keys that match
 * nothing do nothing. init has no setup work.
 */
package com.alledex.home.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.model.CloseHomePlayerEvent;
import com.alledex.home.model.HChargeBottomEvent;
import com.alledex.home.model.HChargeEvent;
import com.alledex.home.model.HCoinRechargePopupWindowEvent;
import com.alledex.home.model.HFirstConfigEvent;
import com.alledex.home.model.HGetMessagesEvent;
import com.alledex.home.model.HGoHomePlayerEvent;
import com.alledex.home.model.HGoPayEvent;
import com.alledex.home.model.HInitPayEvent;
import com.alledex.home.model.HJumpAnchorEvent;
import com.alledex.home.model.HMqttSendEvent;
import com.alledex.home.model.HPayListEvent;
import com.alledex.home.model.HRefreshIsVipEvent;
import com.alledex.home.model.HRefreshMineEvent;
import com.alledex.home.model.HRefreshMsgListEvent;
import com.alledex.home.model.HShowBottomChargeEvent;
import com.alledex.home.model.HTopEvent;
import com.alledex.home.model.HTopicVideoEvent;
import com.alledex.home.model.HUnlockEvent;
import com.alledex.home.model.HVideoPlayEvent;
import com.alledex.home.model.HVideoRefreshEvent;
import com.alledex.home.model.HWXPayEvent;
import com.alledex.home.model.RefreshHomeVideoEvent;

/**
 * 功能：跳转HomeActivity统一处理
 */
@Route(path = "/home/utils/HJumpUtils")
public class HJumpUtils implements CJumpIProvider {
    @Override
    public void jump(FragmentActivity activity, String sActivity, CIPModel model) {
        try {
            if ("/home/e/topic".equals(sActivity)) {
                if (model != null) {
                    HTopicVideoEvent event = new HTopicVideoEvent();
                    // open_topic_video goes into topicId and group_id into videoUrl; receivers
                    // read the values under these event field names.
                    event.setTopicId(model.getOpen_topic_video());
                    event.setVideoUrl(model.getGroup_id());
                    CEventUtils.post(event);
                }
            } else if ("/home/e/chat".equals(sActivity)) {
                CEventUtils.post(new HRefreshMsgListEvent());
            } else if ("/home/e/comment".equals(sActivity)) {
                if (model != null) {
                    // Five model fields are copied into the play event one-to-one, in the pairing
                    // shown; changing either side means changing the subscriber too.
                    HVideoPlayEvent event = new HVideoPlayEvent();
                    event.setVideoId(model.getRefreshType());
                    event.setName(model.getPost_id());
                    event.setTitle(model.getAll_comment_num());
                    event.setCoverUrl(model.getTo_ct_id());
                    event.setUserId(model.getIs_flow());
                    CEventUtils.post(event);
                }
            } else if ("/home/e/comment_list".equals(sActivity)) {
                CEventUtils.post(new HVideoRefreshEvent());
            } else if ("/home/e/mine".equals(sActivity)) {
                CEventUtils.post(new HRefreshMineEvent());
            } else if ("/home/e/top".equals(sActivity)) {
                // The top event is posted only when a topType is present, so subscribers never
                // receive a null tag.
                if (model != null && model.getTopType() != null) {
                    HTopEvent activeEvent = new HTopEvent();
                    activeEvent.setTopTag(model.getTopType());
                    CEventUtils.post(activeEvent);
                }
            } else if ("/home/e/first".equals(sActivity)) {
                CEventUtils.post(new HChargeEvent());
            } else if ("/home/e/close".equals(sActivity)) {
                CEventUtils.post(new CloseHomePlayerEvent());
            } else if ("/home/e/msg".equals(sActivity)) {
                // The message list is forwarded only when it is non-empty.
                if (model != null && model.getMessages() != null && model.getMessages().size() > 0) {
                    HGetMessagesEvent messagesEvent = new HGetMessagesEvent();
                    messagesEvent.setMessages(model.getMessages());
                    CEventUtils.post(messagesEvent);
                }
            } else if ("/home/e/video".equals(sActivity)) {
                CEventUtils.post(new RefreshHomeVideoEvent());
            } else if ("/home/e/payWx".equals(sActivity)) {
                if (model != null) {
                    // pay_wx is passed even when null; only the model itself is checked.
                    CEventUtils.post(new HWXPayEvent(model.getPay_wx()));
                }
            } else if ("/home/e/play".equals(sActivity)) {
                CEventUtils.post(new HGoHomePlayerEvent());
            } else if ("/home/e/call".equals(sActivity)) {
                if (model != null) {
                    // The call event carries the target ct_id, identity type, link id and
                    // call-back status taken from the model.
                    AgainMqttEvent event = new AgainMqttEvent();
                    event.setToCtId(model.getTo_ct_id());
                    event.setIdentityType(model.getIdentity_type());
                    event.setLinkId(model.getLinkid());
                    event.setCallBackStatus(model.getCall_back_status());
                    CEventUtils.post(event);
                }
            } else if ("/home/e/anchor".equals(sActivity)) {
                CEventUtils.post(new HJumpAnchorEvent());
            } else if ("/home/e/mqtt".equals(sActivity)) {
                if (model != null) {
                    // Sender, receiver, message type and topic are copied for the subscriber that
                    // publishes over MQTT.
                    HMqttSendEvent event = new HMqttSendEvent();
                    event.setSendCtId(model.getSend_ct_id());
                    event.setToCtId(model.getTo_ct_id());
                    event.setMsgType(model.getMsg_type());
                    event.setTopic(model.getsTopic());
                    CEventUtils.post(event);
                }
            } else if ("/home/e/charge".equals(sActivity)) {
                // The charge banner requires charge_show; its description comes from
                // charge_show_event_key, which may be null.
                if (model != null && model.getCharge_show() != null) {
                    HShowBottomChargeEvent chargeEvent = new HShowBottomChargeEvent();
                    chargeEvent.setChargeTitle(model.getCharge_show());
                    chargeEvent.setChargeDesc(model.getCharge_show_event_key());
                    CEventUtils.post(chargeEvent);
                }
            } else if ("/home/e/unlock".equals(sActivity)) {
                if (model != null) {
                    // lock_from goes through notifyUnlock, lock_id through setUnlockId and
                    // lock_video through notifyLock.
                    HUnlockEvent event = new HUnlockEvent();
                    event.notifyUnlock(model.getLock_from());
                    event.setUnlockId(model.getLock_id());
                    event.notifyLock(model.getLock_video());
                    CEventUtils.post(event);
                }
            } else if ("/home/e/payInit".equals(sActivity)) {
                CEventUtils.post(new HInitPayEvent());
            } else if ("/home/e/payList".equals(sActivity)) {
                if (model != null) {
                    // pay_type fills orderNo and the pay list fills payType, following the event's
                    // setter names.
                    HPayListEvent payListEvent = new HPayListEvent();
                    payListEvent.setOrderNo(model.getPay_type());
                    payListEvent.setPayType(model.getPayList());
                    CEventUtils.post(payListEvent);
                }
            } else if ("/home/e/payGo".equals(sActivity)) {
                if (model != null) {
                    // Five pay fields are copied across, the last through reserved(), in the
                    // pairing shown.
                    HGoPayEvent goPayEvent = new HGoPayEvent();
                    goPayEvent.setOrderId(model.getPay_start_location());
                    goPayEvent.setDescription(model.getPay_type());
                    goPayEvent.setPayAppId(model.getOrder_id());
                    goPayEvent.setAmount(model.getGoogle_info());
                    goPayEvent.reserved(model.getProduct_id());
                    CEventUtils.post(goPayEvent);
                }
            } else if ("/home/e/vip".equals(sActivity)) {
                CEventUtils.post(new HRefreshIsVipEvent());
            } else if ("/home/e/add_points".equals(sActivity)) {
                CEventUtils.post(new HChargeBottomEvent());
            } else if ("/home/e/first_config".equals(sActivity)) {
                CEventUtils.post(new HFirstConfigEvent());
            } else if ("/home/e/coin_recharge_dialog".equals(sActivity)) {
                CEventUtils.post(new HCoinRechargePopupWindowEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing to set up; the method exists because the provider interface requires it.
     */
    @Override
    public void init(Context context) {

    }

}
