/*
 * Turns JSON push and purchase payloads into local side effects. handlePushMessage parses a
 * CPushMsgModel and stamps it with the stored user's id and the receive time. It then branches on
 * msg_type: it may store the message, raise a per-category unread counter in MMKV ("csys",
 * "cmine", "ccall"), and post event-bus events that other screens react to. handlePurchaseMessage
 * parses a pay result and forwards its price and event key to two tracking helpers in MyUtils. If
 * a payload does not parse, either method does nothing.
 */
package com.alledex.home.service;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.model.CPlayGiftModel;
import com.alledex.common.model.CPushMsgModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CDaoUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.model.GoInviteEvent;
import com.alledex.home.model.HMqttPayResultModel;
import com.alledex.home.model.HMsgNumEvent;
import com.alledex.home.model.HRefreshMineEvent;
import com.alledex.home.model.HShowChargeInfoEvent;
import com.alledex.home.model.PlayGiftEvent;
import com.alledex.home.model.RefreshHomeVideoEvent;

public class HIntentService {

    /**
     * If parsing fails, msg is null and the method returns without side effects; the user id is
     * copied in only when a user is stored in MMKV.
     */
    public static void handlePushMessage(String msgPayload) {
        CPushMsgModel msg = CGsonUtils.fromJson(msgPayload, CPushMsgModel.class);
        CUserModel sp = CMMKVUtils.getUser();
        if (sp != null && msg != null) {
            msg.setUser_id(sp.getUser_id());
        }
        if (msg != null) {
            // The receive time is set as milliseconds in string form before the switch, so the row
            // inserted for type 1 carries it.
            msg.setDatetime(System.currentTimeMillis() + "");
            switch (msg.getMsg_type()) {
                // System messages (type 1) are the only type written to the local database; the
                // posted HMsgNumEvent carries 1 to name this category.
                case 1:
                    CDaoUtils.getInstance().insert(msg);
                    // Read, increment, write back, e.g. a stored 4 becomes 5; a missing key starts
                    // from whatever getInt returns for absent values.
                    int sysNum = CMMKVUtils.getInt("csys");
                    CMMKVUtils.putInt("csys", ++sysNum);
                    HMsgNumEvent sysEvent = new HMsgNumEvent();
                    sysEvent.setMsgNum(1);
                    CEventUtils.post(sysEvent);

                    // A push_event of 100 also asks the mine page and the home video list to
                    // reload.
                    if (100 == msg.getPush_event()) {
                        CEventUtils.post(new HRefreshMineEvent());
                        CEventUtils.post(new RefreshHomeVideoEvent());
                    }
                    break;
                // Type 3 is only counted under "cmine" and signalled with category 2; the message
                // itself is not stored.
                case 3:
                    int mineNum = CMMKVUtils.getInt("cmine");
                    CMMKVUtils.putInt("cmine", ++mineNum);
                    HMsgNumEvent mineEvent = new HMsgNumEvent();
                    mineEvent.setMsgNum(2);
                    CEventUtils.post(mineEvent);
                    break;
                // Type 9 carries a gift JSON in extra; the banner_type null check is required
                // because switching on a null String throws NullPointerException.
                case 9:
                    String pushMsg = msg.getExtra();
                    if (!StringUtils.isEmpty(pushMsg)) {
                        CPlayGiftModel gift = CGsonUtils.fromJson(pushMsg, CPlayGiftModel.class);
                        if (gift != null && gift.getBanner_type() != null) {
                            switch (gift.getBanner_type()) {
                                // Banner types 1, 3, 4, 5 and 6 only trigger gift playback;
                                // unlisted types are ignored.
                                case "1":
                                case "3":
                                case "4":
                                case "5":
                                case "6":
                                    PlayGiftEvent playGiftEvent = new PlayGiftEvent();
                                    playGiftEvent.setGift(gift);
                                    CEventUtils.post(playGiftEvent);
                                    break;
                                case "2":
                                    PlayGiftEvent rePlayGiftEvent = new PlayGiftEvent();
                                    rePlayGiftEvent.setGift(gift);
                                    CEventUtils.post(rePlayGiftEvent);

                                    // Type 2 plays the gift too, but shows the first-charge list
                                    // only when the list is non-empty and the gift's ct_id matches
                                    // the stored user's ct_id, so only the addressed user sees it.
                                    if (gift.getFirst_charge() != null && gift.getFirst_charge().size() > 0) {
                                        CUserModel localMine = CMMKVUtils.getUser();
                                        if (localMine != null && gift.getCt_id() != null && gift.getCt_id().equals(localMine.getCt_id())) {
                                            HShowChargeInfoEvent showChargeInfoEvent = new HShowChargeInfoEvent();
                                            showChargeInfoEvent.setChargeList(gift.getFirst_charge());
                                            CEventUtils.post(showChargeInfoEvent);
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                // Call messages (type 1000) bump "ccall" and signal category 3, then post the
                // extra parsed with GsonUtils directly as a GoInviteEvent; extra is checked for
                // null here but not for emptiness.
                case 1000:
                    int cCall = CMMKVUtils.getInt("ccall");
                    CMMKVUtils.putInt("ccall", ++cCall);
                    HMsgNumEvent callEvent = new HMsgNumEvent();
                    callEvent.setMsgNum(3);
                    CEventUtils.post(callEvent);
                    String extra1000 = msg.getExtra();
                    if (extra1000 != null) {
                        GoInviteEvent inviteEvent = GsonUtils.fromJson(extra1000, GoInviteEvent.class);
                        if (inviteEvent != null) {
                            CEventUtils.post(inviteEvent);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The price goes to one tracker as a number and to the other as a string with the fixed
     * currency "USD" and the model's event_key; activity is only passed through to the second.
     */
    public static void handlePurchaseMessage(String msgPayload, Activity activity) {
        HMqttPayResultModel m = CGsonUtils.fromJson(msgPayload,HMqttPayResultModel.class);
        if (m != null) {
            MyUtils.trackTenjinEventValue("EVENT_PURCHASE",m.price);
            MyUtils.logFacebookPurchase(activity,String.valueOf(m.price),"USD",m.event_key);
        }
    }
}
