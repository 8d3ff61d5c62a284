/*
 * Lists friends with their latest chat message, with load-more support. Binding sets the name and
 * avatar and wires two taps keyed by the user's yunxin_accid: the row opens chat and the avatar
 * opens the profile. It then fetches that id's conversation from the EMClient chat manager.
 * Video-history texts show in a separate view; other messages are summarised by describeMessage. A
 * missing conversation or message blanks the time and summary.
 */
package com.alledex.home.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;

import org.jetbrains.annotations.NotNull;

public class HNewsFriendAdapter extends BaseQuickAdapter<CUserModel, HNewsFriendAdapter.VH> implements LoadMoreModule {
    public HNewsFriendAdapter(FragmentActivity activity) {
        super(R.layout.item_h_news_friend);
    }

    @Override
    public void convert(@NotNull VH baseViewHolder, CUserModel model) {
        // Passes id, nickname and icon URL under em_id, em_name and em_icon. The listener reads
        // the model captured at bind time.
        baseViewHolder.rlFriendAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("em_id", model.getYunxin_accid());
                bundle.putString("em_name", model.getNickname());
                bundle.putString("em_icon", model.getIcon_url());
                CRouterUtils.navigateWithBundle("/news/activity/nchatactivity", bundle);
            }
        });

        baseViewHolder.ivFriendPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", model.getYunxin_accid());
            }
        });
        baseViewHolder.tvFriendName.setText(MyUtils.nullToEmpty(model.getNickname()));
        CGlideUtils.load(getContext(), model.getIcon_url(), baseViewHolder.ivFriendPhoto);

        // Looked up with the same accid used for routing. A null result means there is no local
        // conversation with this user.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(model.getYunxin_accid());
        if (conversation != null) {
            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                EMMessageBody body = lastMessage.getBody();
                // A text counts as video history only when its "video_history" attribute is "1". A
                // missing attribute defaults to "0" and goes to the general branch.
                if (body instanceof EMTextMessageBody && "1".equals(lastMessage.getStringAttribute("video_history", "0"))) {
                    EMTextMessageBody emTextMessageBody = (EMTextMessageBody) body;
                    baseViewHolder.tvFriendMsgVideo.setVisibility(View.VISIBLE);
                    baseViewHolder.tvFriendInfo.setVisibility(View.GONE);
                    String message = MyUtils.nullToEmpty(emTextMessageBody.getMessage());
                    baseViewHolder.tvFriendMsgVideo.setText(message);
                    // Status defaults to "0", and only "2" marks the video line as selected. For
                    // example, status "1" shows it unselected.
                    String msgStatus = lastMessage.getStringAttribute("status", "0");
                    baseViewHolder.tvFriendMsgVideo.setSelected("2".equals(msgStatus));
                    baseViewHolder.tvFriendTime.setText(MyUtils.formatDateTimeMillis(lastMessage.getMsgTime()));
                } else {
                    baseViewHolder.tvFriendMsgVideo.setVisibility(View.GONE);
                    baseViewHolder.tvFriendInfo.setVisibility(View.VISIBLE);
                    baseViewHolder.tvFriendTime.setText(MyUtils.formatDateTimeMillis(lastMessage.getMsgTime()));
                    baseViewHolder.tvFriendInfo.setText(describeMessage(lastMessage));
                }
            } else {
                // The info view is made INVISIBLE rather than GONE, so it keeps its space. Time
                // and text are cleared so recycled rows show nothing stale; the branch below does
                // the same.
                baseViewHolder.tvFriendMsgVideo.setVisibility(View.GONE);
                baseViewHolder.tvFriendInfo.setVisibility(View.INVISIBLE);
                baseViewHolder.tvFriendTime.setText("");
                baseViewHolder.tvFriendInfo.setText("");
            }
        } else {
            baseViewHolder.tvFriendMsgVideo.setVisibility(View.GONE);
            baseViewHolder.tvFriendInfo.setVisibility(View.INVISIBLE);
            baseViewHolder.tvFriendTime.setText("");
            baseViewHolder.tvFriendInfo.setText("");
        }
    }

    /**
     * Builds a one-line summary. Text bodies give their text, and image bodies and received
     * addFriend events give fixed string resources. Anything else, a null message or any exception
     * gives "".
     */
    public final String describeMessage(EMMessage msg) {
        if (msg == null) {
            return "";
        }
        try {
            LogUtils.a("aaaaaa2");
            EMMessageBody msgBody = msg.getBody();
            if(msgBody instanceof EMTextMessageBody){
                EMTextMessageBody body = (EMTextMessageBody) msgBody;
                String s = msg.getStringAttribute("friend_accept", "0");
                // A sent text whose friend_accept attribute is "1" gives an empty summary; the
                // same message when received shows its text.
                if ("1".equals(s) && EMMessage.Direct.SEND == msg.direct()) {
                    return "";
                }
                return MyUtils.nullToEmpty(body.getMessage());
            } else if(msgBody instanceof EMImageMessageBody){
                return getContext().getString(R.string.tupian_a5627e8d15e0fb183d6be1d5531bb4d6);
            } else if (msgBody instanceof EMCustomMessageBody) {
                EMCustomMessageBody body = (EMCustomMessageBody) msgBody;
                // Only received addFriend events get the resource text. Sent events, other events
                // and a null event fall through to "".
                if(body.event() != null && body.event().equals("addFriend") && EMMessage.Direct.RECEIVE == msg.direct()) {
                    return getContext().getString(R.string.jiahaoyou_32a87c9da3390483341979a5bef14b89);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind in the constructor. They match the views
     * looked up in HNewsFriendAdapter$VH_ViewBinding.
     */
    public class VH extends BaseViewHolder {
        @BindView(R2.id.iv_friend_photo)
        public ImageView ivFriendPhoto;
        @BindView(R2.id.tv_friend_time)
        public TextView tvFriendTime;
        @BindView(R2.id.tv_friend_name)
        public TextView tvFriendName;
        @BindView(R2.id.tv_friend_info)
        public TextView tvFriendInfo;
        @BindView(R2.id.tv_friend_msg_video)
        public TextView tvFriendMsgVideo;
        @BindView(R2.id.rl_friend_all)
        public RelativeLayout rlFriendAll;
        public VH(@NotNull View view) {
            super(view);
            // Binding in the constructor means every field is set before convert uses it.
            ButterKnife.bind(this, view);
        }
    }
}
