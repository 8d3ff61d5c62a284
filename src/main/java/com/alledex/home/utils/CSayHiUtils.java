/*
 * Sends a "say hi" request to the server for one target user and relays the result through the
 * chat SDK. The constructor builds one CNetCallBack that is reused by every request. sendSayHi
 * stores position and toUserId in fields before posting, and the callback reads those fields when
 * the response arrives. A second call before the first response therefore makes both callbacks
 * report the later values. For each recipient and text the server returns, sendEmMessage sends a
 * chat text message with push attributes attached.
 */
package com.alledex.home.utils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.model.CDialogSayModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.home.model.HDialogSayModel;
import com.alledex.home.port.HSayHiNetPostCallBack;
import com.alledex.ware.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：sayHi
 */
public class CSayHiUtils {

    /**
     * position and toUserId are written by sendSayHi and read back by the callback; they are not
     * passed through the request.
     */
    public FragmentActivity activity;
    public int position;
    public String toUserId;
    public CNetCallBack callBack;

    public CSayHiUtils(FragmentActivity activity, HSayHiNetPostCallBack hSayHiNetPostCallBack) {
        this.activity = activity;
        callBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String response) {
                HDialogSayModel model = CGsonUtils.fromJson(response, HDialogSayModel.class);
                // Only a non-empty to_user_id list sends chat messages and shows the toast; an
                // empty or unparsable response still reports success to the caller, just silently.
                if (model != null && model.getTo_user_id() != null && model.getTo_user_id().size() > 0) {
                    for (CDialogSayModel cDialogSayModel : model.getTo_user_id()) {
                        sendEmMessage(cDialogSayModel.getCt_id(), cDialogSayModel.getSay_text(), cDialogSayModel.getSay_text_id());
                    }
                    CToastUtils.showShortToast(activity, activity.getString(R.string.m_say_send_succ));
                    hSayHiNetPostCallBack.onSayHiPostSuccess(position, toUserId);
                } else {
                    hSayHiNetPostCallBack.onSayHiPostSuccess(position, toUserId);
                }
            }

            @Override
            public void onFailure(int requestCode, int errCode, String errMsg) {
                hSayHiNetPostCallBack.onSayHiPostFailure(requestCode, errCode, errMsg);
                CToastUtils.showShortToast(activity, errMsg);
            }
        };
    }

    /**
     * A null or empty toUserId still overwrites the stored fields but posts nothing, so neither
     * callback method runs.
     */
    public void sendSayHi(int position, String toUserId) {
        this.position = position;
        this.toUserId = toUserId;
        if (!StringUtils.isEmpty(toUserId)) {
            HashMap<String, String> map = CNetUtils.getBaseParams(activity);
            map.put("to_user_id", toUserId);
            // The numeric request code is handed back as requestCode in the callback.
            CNetUtils.post(activity, 120036, "https://app.example/api/portal/sayhi", map, callBack);
        }
    }

    /**
     * The same text serves as the message body and as em_push_content; if building the JSON
     * throws, the exception is printed and the message is still sent with the fields added so far.
     */
    public final void sendEmMessage(String toCtId, String sayTextInput,String sayTextId) {
        String textMsg = sayTextInput;
        EMMessage message = EMMessage.createTxtSendMessage(textMsg, toCtId);
        message.setAttribute("sence", "3");
        JSONObject pushExt = new JSONObject();
        try {
            pushExt.put("em_push_name", activity.getString(com.alledex.home.R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
            pushExt.put("em_push_content", textMsg);
            pushExt.put("say_text_id", sayTextId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("em_apns_ext", pushExt);
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
