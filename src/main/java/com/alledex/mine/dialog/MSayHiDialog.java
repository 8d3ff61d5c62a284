/*
 * Dialog that shows a list of CDialogSayModel entries in a three-column grid and, on one tap,
 * posts their ids to the server, then sends each greeting the reply returns as a chat text
 * message. initViews joins the models' ct_id values into toUserIds, which sendSayHi posts with
 * request code 120036. The success callback parses the reply and sends one message per entry in
 * its to_user_id list before showing a toast and closing.
 */
package com.alledex.mine.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.base.CBaseDialog;
import com.alledex.common.model.CDialogSayModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.adapter.MDialogSayAdapter;
import com.alledex.mine.databinding.DialogMSayHiBinding;
import com.alledex.mine.model.MDialogSayModel;
import com.alledex.ware.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MSayHiDialog extends CBaseDialog {

    public FragmentActivity activity;

    /**
     * The same list feeds both the adapter and toUserIds; it may be null, in which case nothing is
     * posted.
     */
    public List<CDialogSayModel> sayModels;
    public String toUserIds;

    public CNetCallBack netCallBack;

    public MSayHiDialog(@NonNull FragmentActivity activity, List<CDialogSayModel> models) {
        super(activity);
        this.activity = activity;
        this.sayModels = models;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses generated view binding instead of ButterKnife, so the views are reached through vb
        // rather than fields.
        final DialogMSayHiBinding vb = DialogMSayHiBinding.inflate(LayoutInflater.from(activity));

        initViews(vb);

        setContentView(vb.getRoot());
    }


    public final void initCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int responseCode, String responseStr) {
                switch (responseCode) {
                    case 120036:
                        MDialogSayModel sayModel = CGsonUtils.fromJson(responseStr, MDialogSayModel.class);
                        // Recipients and texts come from the server reply, not from sayModels; an
                        // empty or unparsable reply sends no messages.
                        if (sayModel != null && sayModel.getTo_user_id() != null && sayModel.getTo_user_id().size() > 0) {
                            for(CDialogSayModel sayModel1 : sayModel.getTo_user_id()){
                                sendChatMessage(sayModel1.getCt_id(), sayModel1.getSay_text(), sayModel1.getSay_text_id());
                            }
                        }

                        // The success toast and dismiss happen even when no message was sent.
                        CToastUtils.showShortToast(activity, activity.getString(R.string.m_say_send_succ));
                        dismiss();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int errorCode, int responseCode, String errorStr) {
                // On failure only a toast shows, and the dialog stays open for another try.
                CToastUtils.showShortToast(activity, errorStr);
            }
        };
    }

    public final void initViews(DialogMSayHiBinding vb) {
        MyUtils.trackAdjustEvent("r03njd");

        initCallBack();

        // Example: ct_ids "12" and "34" build "12,34,", and the trailing comma is then cut to give
        // "12,34".
        if (sayModels != null && sayModels.size() > 0) {
            StringBuilder userIdsBuilder = new StringBuilder();
            for (CDialogSayModel model : sayModels) {
                userIdsBuilder.append(model.getCt_id()).append(",");
            }
            toUserIds = userIdsBuilder.toString();
            // The loop always leaves a trailing comma when it ran at least once.
            if (toUserIds.endsWith(",")) {
                toUserIds = toUserIds.substring(0, toUserIds.length() - 1);
            }
        }

        vb.tvSayGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.trackAdjustEvent("a96ibb");
                sendSayHi();
            }
        });

        vb.rlSayList.setLayoutManager(new GridLayoutManager(activity, 3));
        vb.rlSayList.setHasFixedSize(true);

        BaseQuickAdapter<CDialogSayModel, BaseViewHolder> adapter = new MDialogSayAdapter(activity);
        adapter.setList(sayModels);
        vb.rlSayList.setAdapter(adapter);
    }

    public final void sendSayHi() {
        // With no models toUserIds stays null, so the tap does nothing and the dialog stays open.
        if (!StringUtils.isEmpty((CharSequence) toUserIds)) {
            HashMap<String, String> params = CNetUtils.getParams(activity);
            params.put("to_user_id", toUserIds);

            CNetUtils.post(activity, 120036, "https://app.service.example/api/portal/sayhi", params, netCallBack);
        }
    }

    public final void sendChatMessage(String toUserId, String sayText, String sayTextId) {
        // The text is the message body and toUserId is the recipient.
        EMMessage message = EMMessage.createTxtSendMessage(sayText, toUserId);
        message.setAttribute("sence", "1");
        JSONObject jsonObject = new JSONObject();
        try {
            // Extension fields for push display travel with the message under "em_apns_ext". If a
            // put fails, the partly filled object is still attached and the message is still sent.
            jsonObject.put("em_push_name", getContext().getString(com.alledex.mine.R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
            jsonObject.put("em_push_content", sayText);
            jsonObject.put("say_text_id", sayTextId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("em_apns_ext", jsonObject);
        EMClient.getInstance().chatManager().sendMessage(message);
    }
}
