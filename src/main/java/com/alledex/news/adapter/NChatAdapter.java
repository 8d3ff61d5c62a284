/*
 * Feeds a RecyclerView from a shared list of chat SDK EMMessage objects, showing each one as a
 * left bubble, a right bubble, a centered friend or guardian card, or an empty default row.
 * getItemViewType chooses the row kind from the body class, the direction and string attributes.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the row to
 * bindChatItem or bindFriendAdd. Those binders fill the views, set click handlers that route to
 * profile pages, NPlayActivity or the NChatListCallBack, and start downloads that refresh the row
 * when they finish. Voice playback is a single adapter-wide session kept in the playing fields and
 * the countdown timer, so starting one clip stops any other.
 */
package com.alledex.news.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velvaza.emoji.EmojiUtils;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.AudioPlayUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.news.R;
import com.alledex.news.activity.NPlayActivity;
import com.alledex.news.port.NChatListCallBack;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row kinds: 101 uses the left (received) bubble, 201 the right (sent) bubble, and 301 the
     * centered card. Any other value, including the 0 returned for unhandled or broken messages,
     * gets the default layout.
     */
    private static final int MESSAGE_TYPE_RECV_TXT = 101;
    private static final int MESSAGE_TYPE_SENT_TXT = 201;
    private static final int MESSAGE_TYPE_MIDDLE = 301;

    /**
     * Subscription of the running countdown, stored by startCountdown. cancelTimer disposes it but
     * keeps the reference, which is harmless because disposing twice does nothing.
     */
    public Disposable timer;
    /**
     * Views of the voice clip now playing. When the playing message is rebound, for example after
     * scrolling back, bindChatItem points these fields at the new holder. The animation and
     * countdown therefore follow the row and do not stay on a recycled view.
     */
    public ImageView playingView;
    /**
     * Message id of the current or last chosen clip. A tap compares against it to tell stop-only
     * from switch, and a finished voice download plays only if it still matches.
     */
    public String playingMsgId;
    public TextView audioTimeView;
    /**
     * Seconds left, as last written by the countdown. It is clamped so it never goes below 0.
     */
    public int countdown;
    /**
     * Full length in seconds of the current clip. Labels are reset to it when playback stops or
     * completes.
     */
    public int playingLength;
    /**
     * Peer id used on received rows: tapping the avatar opens this user's profile, unless the id
     * is null or equals "1008600".
     */
    public String userId;
    public String headUrl;
    /**
     * Current user's ct id. It is compared with the zb_ct_id and u_ct_id attributes of received
     * call-record texts so that the user's own records show on the right. While it is null that
     * comparison is skipped.
     */
    public String myCtId;
    public NChatListCallBack callBack;
    public FragmentActivity activity;
    /**
     * Backing list, kept by reference from the constructor. The adapter reads it and changes it in
     * place, but never sends change notifications for those edits.
     */
    public List<EMMessage> messages;
    public NChatAdapter(FragmentActivity activity, List<EMMessage> messages) {
        this.activity = activity;
        // messages may be null. getItemCount then reports 0, and both getItemViewType and
        // onBindViewHolder return early.
        this.messages = messages;
    }
    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }
    @Override public int getItemViewType(int position) {
        try {
            // A null list, an out-of-range position or a null message falls back to 0, the default
            // row.
            if (messages == null || position >= messages.size())return 0;
            EMMessage message = messages.get(position);
            if (message == null) { return 0;}
            EMMessageBody body = message.getBody();
            if (body instanceof EMTextMessageBody) {
                if (EMMessage.Direct.RECEIVE == message.direct()) {
                    //通话记录是否为自己发出
                    if (myCtId != null && "1".equals(message.getStringAttribute("video_history", "1"))){
                        // A received call record is placed on the right when one side's ct id
                        // equals myCtId and that same side's msg_type is "right". For example,
                        // zb_ct_id equal to myCtId with zb_msg_type "right" yields 201. Here a
                        // missing video_history counts as "1", so this test runs for every
                        // received text.
                        if ((myCtId.equals(message.getStringAttribute("zb_ct_id", "")) && "right".equals(message.getStringAttribute("zb_msg_type", "")))||
                                (myCtId.equals(message.getStringAttribute("u_ct_id", ""))&& "right".equals(message.getStringAttribute("u_msg_type", "")))){
                            return MESSAGE_TYPE_SENT_TXT;
                        }
                    }
                    return MESSAGE_TYPE_RECV_TXT;
                }else{
                    //friend_accept 为 1 时使用默认布局
                    if ("1".equals(message.getStringAttribute("friend_accept", "0"))){
                        // A sent text with friend_accept "1" gets the empty default row instead of
                        // a bubble.
                        return 0;
                    }else {
                        return MESSAGE_TYPE_SENT_TXT;
                    }
                }
            }
            // Image, voice and video bodies are placed by direction alone: received goes left,
            // sent goes right.
            if (body instanceof EMImageMessageBody) {
                return EMMessage.Direct.RECEIVE == message.direct() ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
            }
            if (body instanceof EMVoiceMessageBody) {
                return EMMessage.Direct.RECEIVE == message.direct() ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
            }
            if (body instanceof EMVideoMessageBody) {
                return EMMessage.Direct.RECEIVE == message.direct() ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
            }
            if (body instanceof EMCustomMessageBody) {
                EMCustomMessageBody customMessageBody = ((EMCustomMessageBody) body);
                // Custom events map as follows. addFriend shows the card only when received, and a
                // sent one gets the default row. sendGuardianMsg always shows the card. Gifts and
                // sendAudioMsg are bubbles placed by direction. Any other event falls through to
                // 0.
                if ("addFriend".equals(customMessageBody.event())) {
                    return EMMessage.Direct.RECEIVE == message.direct() ? MESSAGE_TYPE_MIDDLE : 0;
                }else if("sendGiftMsg".equals(customMessageBody.event())){
                    return EMMessage.Direct.RECEIVE == message.direct() ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
                }
                else if ("sendGuardianMsg".equals(customMessageBody.event())){
                    return MESSAGE_TYPE_MIDDLE;
                }
                else if ("sendAudioMsg".equals(customMessageBody.event())){
                    return EMMessage.Direct.RECEIVE == message.direct() ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
                }
            }
            return 0;
        } catch (Exception e) {
            // Any failure while reading the body or attributes gives the default row rather than
            // stopping the list layout.
            e.printStackTrace();
            return 0;
        }
    }
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Default rows match neither holder class and are left exactly as inflated.
        if (messages == null || position >= messages.size())return;
        EMMessage message = messages.get(position);
        if (message == null) {return;}
        if (holder instanceof VHChatText) {
            bindChatItem((VHChatText) holder, message, position);
        } else if (holder instanceof VHFriendAdd) {
            bindFriendAdd((VHFriendAdd) holder, message, position);
        }
    }
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case MESSAGE_TYPE_RECV_TXT:
                // Inflating with the parent but without attaching gives the item the
                // RecyclerView's layout params, while leaving RecyclerView to add the view itself.
                View receivedView = LayoutInflater.from(activity).inflate(R.layout.item_n_chat_left,parent,false);
                // The "left"/"right" tag follows the inflated layout, not the message direction. A
                // received call record mapped to 201 therefore gets a "right" holder, and the
                // call-record styling in bindChatItem reads this tag.
                return new VHChatText(receivedView,"left");
            case MESSAGE_TYPE_SENT_TXT:
                View sentView = LayoutInflater.from(activity).inflate(R.layout.item_n_chat_right,parent,false);
                return new VHChatText(sentView,"right");
            case MESSAGE_TYPE_MIDDLE:
                View state = LayoutInflater.from(activity).inflate(R.layout.item_n_chat_middle,parent,false);
                return new VHFriendAdd(state);
        }
        View value = LayoutInflater.from(activity).inflate(R.layout.item_n_chat_default,parent,false);
        return new DefaultViewHolder(value);
    }
    /**
     * 气泡数据装配
     * @param holder VHChatText
     * @param message 消息
     * @param position 下标
     */
    public final void bindChatItem(VHChatText holder, EMMessage message, int position) {
        try{
            EMMessageBody body = message.getBody();
            if (body == null) {return;}
            // If this row is the clip now playing, the shared playing views move to this holder
            // and the animation and countdown restart on it. Every other row has its icon reset,
            // because a recycled holder may still be animating from an earlier clip.
            if (AudioPlayUtils.isPlaying() && message.getMsgId().equals(playingMsgId)) {
                playingView = holder.iv_play_gif;
                audioTimeView = holder.tv_audio_time;
                updateVoiceAnimation(playingView,true,message.direct());
                startCountdown(audioTimeView);
            }else{
                updateVoiceAnimation(holder.iv_play_gif,false,message.direct());
            }
            // The time header shows when the message has showTime "1", or when it is at least
            // 300000 ms (five minutes) after the previous message. For example, times 1,000,000
            // and 1,300,000 differ by exactly 300000, so the header shows, while a gap of 299,999
            // hides it. The first row shows no header unless it has showTime "1".
            if ("1".equals(message.getStringAttribute("showTime", "0"))) {
                long startTime = message.getMsgTime();
                holder.tvTime.setText(MyUtils.formatSmartTime(startTime));
                holder.tvTime.setVisibility(View.VISIBLE);
            } else if (position > 0 && position - 1 < messages.size()) {
                EMMessage prevMessage = messages.get(position - 1);
                if (prevMessage != null) {
                    long messageTime = message.getMsgTime();
                    if (messageTime - prevMessage.getMsgTime() >= 300000L) {
                        holder.tvTime.setText(MyUtils.formatSmartTime(messageTime));
                        holder.tvTime.setVisibility(View.VISIBLE);
                    }else {
                        holder.tvTime.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvTime.setVisibility(View.GONE);
                }
            } else {
                holder.tvTime.setVisibility(View.GONE);
            }
            // 判断消息类型
            if (body instanceof EMImageMessageBody) {
                // This branch sets the visibility of all six content views, as do the text, voice,
                // video, gift and audio branches. A recycled holder may still show the views of
                // its previous message.
                holder.tvInfoVideo.setVisibility(View.GONE);
                holder.tvInfo.setVisibility(View.GONE);
                holder.rlGiftAll.setVisibility(View.GONE);
                holder.ivImage.setVisibility(View.VISIBLE);
                holder.ivPlayVideo.setVisibility(View.GONE);
                holder.ll_audio_layout.setVisibility(View.GONE);
                EMImageMessageBody model = (EMImageMessageBody) body;
                if (EMMessage.Direct.RECEIVE == message.direct()) {
                    // Tapping a received image passes the message to callBack.onMessageRecalled.
                    // Tapping a sent image opens its local file in CPhotoUtils.previewImage
                    // instead.
                    holder.ivImage.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (callBack != null) {callBack.onMessageRecalled(message);}
                        }
                    });
                    holder.ivHead.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (userId != null && !"1008600".equals(userId)) {
                                CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userId);
                            }
                        }
                    });
                    CGlideUtils.loadAvatar(activity,headUrl,holder.ivHead);
                    // Picks the best local source. If the full image file is readable, it is
                    // loaded. Otherwise the thumbnail is loaded and the full attachment
                    // downloaded, which refreshes the row on success. If the thumbnail is
                    // unreadable too, a thumbnail download is requested first. nullToEmpty keeps a
                    // null path out of the File constructor, which would throw.
                    if (new File(MyUtils.nullToEmpty(model.getLocalUrl())).canRead()) {
                        CGlideUtils.loadRoundedImage(activity, model.getLocalUrl(),holder.ivImage, SizeUtils.dp2px(12));
                    }else {
                        if (new File(MyUtils.nullToEmpty(model.thumbnailLocalPath())).canRead()) {
                            CGlideUtils.loadRoundedImage(activity, model.thumbnailLocalPath(),holder.ivImage, SizeUtils.dp2px(12));
                            downloadAttachmentAndRefresh(holder, message, position);
                        }else {
                            EMClient.getInstance().chatManager().downloadThumbnail(message);
                            CGlideUtils.loadRoundedImage(activity, model.thumbnailLocalPath(),holder.ivImage, SizeUtils.dp2px(12));
                            downloadAttachmentAndRefresh(holder, message, position);
                        }
                    }
                }else {
                    holder.ivImage.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            CPhotoUtils.previewImage(model.getLocalUrl());
                        }
                    });
                    // Sent rows use the stored user model for the avatar and its profile link.
                    // Without a model, the avatar and any click handler from an earlier binding
                    // are left as they were.
                    CUserModel userModel = CMMKVUtils.getUserModel();
                    if(userModel != null){
                        holder.ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userModel.getUser_id());
                            }
                        });
                        CGlideUtils.loadAvatar(activity, userModel.getIcon_url(),holder.ivHead);
                    }
                    // Sent images load straight from getLocalUrl, with no readability check and no
                    // download.
                    CGlideUtils.loadRoundedImage(activity, model.getLocalUrl(),holder.ivImage, SizeUtils.dp2px(12));
                }
            } else if (body instanceof EMTextMessageBody) {
                holder.ivImage.setVisibility(View.GONE);
                holder.ivPlayVideo.setVisibility(View.GONE);
                holder.rlGiftAll.setVisibility(View.GONE);
                holder.ll_audio_layout.setVisibility(View.GONE);
                EMTextMessageBody model = (EMTextMessageBody) body;
                String msg = MyUtils.nullToEmpty(model.getMessage());
                if (EMMessage.Direct.RECEIVE == message.direct()) {
                    // A received greeting text is reported to callBack.onRecordSent on each bind,
                    // with its id, text, greet_list_is_show flag (default "1") and time.
                    if ("1".equals(message.getStringAttribute("friend_greet", "0"))){
                        String greet_list_is_show = message.getStringAttribute("greet_list_is_show", "1");
                        callBack.onRecordSent(message.getMsgId(), msg, greet_list_is_show,message.getMsgTime());
                    }
                    //通话记录是否为自己发出
                    if (myCtId != null && "1".equals(message.getStringAttribute("video_history", "1"))){
                        // Received call records that pass the same ct-id test as getItemViewType
                        // show the current user's avatar and profile link. All other received
                        // texts show the peer's headUrl avatar and link to userId.
                        if ((myCtId.equals(message.getStringAttribute("zb_ct_id", "")) && "right".equals(message.getStringAttribute("zb_msg_type", "")))||
                                (myCtId.equals(message.getStringAttribute("u_ct_id", ""))&& "right".equals(message.getStringAttribute("u_msg_type", "")))){
                            CUserModel userModel = CMMKVUtils.getUserModel();
                            if(userModel != null){
                                holder.ivHead.setOnClickListener(new View.OnClickListener() {
                                    @Override public void onClick(View v) {
                                        CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userModel.getUser_id());
                                    }
                                });
                                CGlideUtils.loadAvatar(activity, userModel.getIcon_url(),holder.ivHead);
                            }
                        }else {
                            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if (userId != null && !"1008600".equals(userId)) {
                                        CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userId);
                                    }
                                }
                            });
                            CGlideUtils.loadAvatar(activity,headUrl,holder.ivHead);
                        }
                    }else {
                        holder.ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (userId != null && !"1008600".equals(userId)) {
                                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userId);
                                }
                            }
                        });
                        CGlideUtils.loadAvatar(activity,headUrl,holder.ivHead);
                    }
                }else {
                    // Sent texts show the current user's avatar when a stored user model exists.
                    CUserModel userModel = CMMKVUtils.getUserModel();
                    if(userModel != null){
                        holder.ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userModel.getUser_id());
                            }
                        });
                        CGlideUtils.loadAvatar(activity,userModel.getIcon_url(),holder.ivHead);
                    }
                }
                //判断是否是视频或语音类型
                if ("1".equals(message.getStringAttribute("video_history", "0"))) {
                    holder.tvInfoVideo.setVisibility(View.VISIBLE);
                    holder.tvInfo.setVisibility(View.GONE);
                    String converse_type = message.getStringAttribute("converse_type", "0");
                    if ("left".equals(holder.viewType)) {
                        // On left rows, converse_type "2" picks the voice icon and any other value
                        // the video icon, and status "2" sets the selected state. Right rows
                        // always put the arrow icon at the end and are selected when converse_type
                        // is "2".
                        if ("2".equals(converse_type)){
                            Drawable drawable_voice = activity.getDrawable(R.drawable.ic_chat_msg_info_voice);
                            holder.tvInfoVideo.setCompoundDrawablesWithIntrinsicBounds(drawable_voice, null, null, null);
                        }else {
                            Drawable drawable_video = activity.getDrawable(R.drawable.ic_chat_msg_info_video);
                            holder.tvInfoVideo.setCompoundDrawablesWithIntrinsicBounds(drawable_video, null, null, null);
                        }
                        String status = message.getStringAttribute("status", "0");
                        holder.tvInfoVideo.setSelected("2".equals(status));
                    }else {
                        Drawable drawable_info = activity.getDrawable(R.drawable.ic_n_chat_right);
                        holder.tvInfoVideo.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_info, null);
                        holder.tvInfoVideo.setSelected("2".equals(converse_type));
                    }
                    //判断视频是否已经挂机并且发出了回拨通知
                    CUserModel myLoginUserModel = CMMKVUtils.getUserModel();
                    if (myLoginUserModel != null && myLoginUserModel.getUser_id() != null) {
                        // If the current user's ct id equals zb_ct_id and zb_call_back is "1", the
                        // text gets the call-back prompt, and a tap calls onNoticeReceived with
                        // u_ct_id, "1" and the converse type. The mirrored case (u_ct_id with
                        // u_call_back "1") passes zb_ct_id and "0". Otherwise only the message
                        // text is shown.
                        if (myLoginUserModel.getCt_id().equals(message.getStringAttribute("zb_ct_id", "")) && "1".equals(message.getStringAttribute("zb_call_back", "0"))){
                            holder.tvInfoVideo.setText(msg +" "+activity.getString(R.string.dianjihuibo_eb58f01be33ae9e650f535dc35f38f2f));
                            holder.tvInfoVideo.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if (callBack != null) {
                                        callBack.onNoticeReceived(message.getStringAttribute("u_ct_id", ""), "1",converse_type);
                                    }
                                }
                            });
                        }else if (myLoginUserModel.getCt_id().equals(message.getStringAttribute("u_ct_id", "")) && "1".equals(message.getStringAttribute("u_call_back", "0"))){
                            holder.tvInfoVideo.setText(msg +" "+activity.getString(R.string.dianjihuibo_eb58f01be33ae9e650f535dc35f38f2f));
                            holder.tvInfoVideo.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if (callBack != null) {
                                        callBack.onNoticeReceived(message.getStringAttribute("zb_ct_id", ""), "0",converse_type);
                                    }
                                }
                            });
                        }else {
                            holder.tvInfoVideo.setText(msg);
                        }
                    }else {
                        holder.tvInfoVideo.setText(msg);
                    }
                }else {
                    holder.tvInfoVideo.setVisibility(View.GONE);
                    holder.tvInfo.setVisibility(View.VISIBLE);
                    SpannableString emojiContent = EmojiUtils.text2Emoji(activity, msg, holder.tvInfo.getTextSize());
                    holder.tvInfo.setText(emojiContent);
                }
            } else if (body instanceof EMVoiceMessageBody){
                EMVoiceMessageBody model = (EMVoiceMessageBody) body;
                holder.tvInfoVideo.setVisibility(View.GONE);
                holder.tvInfo.setVisibility(View.GONE);
                holder.rlGiftAll.setVisibility(View.GONE);
                holder.ivImage.setVisibility(View.GONE);
                holder.ivPlayVideo.setVisibility(View.GONE);
                holder.ll_audio_layout.setVisibility(View.VISIBLE);
                // The spacer width grows with duration, capped at 50 seconds. A 10 s message
                // passes 20 to SizeUtils.dp2px, and an 80 s message passes 100, the same as 50 s.
                int voiceLength = model.getLength();
                // A failure here is printed, skips both the width and the duration label, and does
                // not stop the rest of the binding.
                try{
                   ViewGroup.LayoutParams params  =  holder.spacer.getLayoutParams();
                    params.width = SizeUtils.dp2px(Math.min(voiceLength, 50) * 2);
                    holder.spacer.setLayoutParams(params);
                    holder.tv_audio_time.setText(voiceLength + "s");
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A tap toggles playback. If anything is playing, it is stopped, its timer
                // cancelled and its label reset to its full length. A tap on the same message ends
                // there, while a tap on another message goes on to make it the current clip and
                // play it.
                holder.ll_audio_layout.setOnClickListener(v -> {
                    if (AudioPlayUtils.isPlaying()) {
                        updateVoiceAnimation(playingView,false,message.direct());
                        AudioPlayUtils.stop();
                        cancelTimer();
                        if (audioTimeView != null) {audioTimeView.setText(playingLength + "s");}
                        // 如果点击的是同一条消息，只停止当前播放
                        if (message.getMsgId().equals(playingMsgId)) {return;}
                    }
                    // 设置新消息为当前播放消息
                    playingView = holder.iv_play_gif;
                    audioTimeView = holder.tv_audio_time;
                    playingLength = voiceLength;
                    playingMsgId = message.getMsgId();
                    String localUrl = model.getLocalUrl();
                    // playVoice reads the model's local path only when it runs, so after a
                    // download it plays the new file. The start callback turns on the animation
                    // and countdown. The completion listener stops both, restores the label and
                    // clears playingView.
                    Runnable playVoice = () -> {
                        // 开始播放后显示动画并倒计时
                        AudioPlayUtils.play(model.getLocalUrl(), () -> {
                            updateVoiceAnimation(playingView,true,message.direct());
                            startCountdown(audioTimeView);
                        });
                        // 设置播放完成监听器
                        AudioPlayUtils.setOnCompletionListener(player -> {
                            updateVoiceAnimation(playingView,false,message.direct());
                            // The listener removes itself, so a later clip cannot trigger this
                            // row's completion handling again.
                            AudioPlayUtils.setOnCompletionListener(null);
                            cancelTimer();
                            audioTimeView.setText((playingLength)+"s");
                            playingView = null;
                        });
                    };
                    // 检查文件是否存在
                    if (EMMessage.Direct.RECEIVE == message.direct() && !new File(MyUtils.nullToEmpty(localUrl)).canRead()) {
                        // A received clip without a readable local file is downloaded first. On
                        // success, the posted block runs on the main thread and plays the clip
                        // only if it is still the selected message and nothing else has started
                        // meanwhile. Download errors and progress are ignored.
                        message.setMessageStatusCallback(new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                holder.ll_audio_layout.post(() -> {
                                    if (message.getMsgId().equals(playingMsgId) && !AudioPlayUtils.isPlaying()) {playVoice.run();}
                                });
                            }
                            @Override
                            public void onError(int code, String error) {}
                            @Override
                            public void onProgress(int progress, String status) {}
                        });
                        EMClient.getInstance().chatManager().downloadAttachment(message);
                        return;
                    }
                    playVoice.run();
                });
                // 判断头像显示
                if (EMMessage.Direct.RECEIVE == message.direct()) {
                    holder.ivHead.setOnClickListener(v -> {
                        if (userId != null && !"1008600".equals(userId)) {
                            CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userId);
                        }
                    });
                    CGlideUtils.loadAvatar(activity, headUrl,holder.ivHead);
                } else {
                    CUserModel userModel = CMMKVUtils.getUserModel();
                    if (userModel != null) {
                        holder.ivHead.setOnClickListener(v -> CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userModel.getUser_id()));
                        CGlideUtils.loadAvatar(activity, userModel.getIcon_url(),holder.ivHead);
                    }
                }
            } else if (body instanceof EMVideoMessageBody){
                EMVideoMessageBody model = (EMVideoMessageBody) body;
                holder.tvInfoVideo.setVisibility(View.GONE);
                holder.tvInfo.setVisibility(View.GONE);
                holder.rlGiftAll.setVisibility(View.GONE);
                holder.ivImage.setVisibility(View.VISIBLE);
                holder.ivPlayVideo.setVisibility(View.VISIBLE);
                holder.ll_audio_layout.setVisibility(View.GONE);
                // Tapping the preview opens NPlayActivity, with the whole message passed as the
                // videoMessage extra.
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // 跳转视频播放
                        Intent intent = new Intent(activity, NPlayActivity.class);
                        intent.putExtra("videoMessage", message);
                        activity.startActivity(intent);
                    }
                });
                // 判断头像显示
                if (EMMessage.Direct.RECEIVE == message.direct()) {
                    holder.ivHead.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            if (userId != null && !"1008600".equals(userId)) {
                                CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userId);
                            }
                        }
                    });
                    CGlideUtils.loadAvatar(activity, headUrl,holder.ivHead);
                } else {
                    CUserModel userModel = CMMKVUtils.getUserModel();
                    if (userModel != null) {
                        holder.ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userModel.getUser_id());
                            }
                        });
                        CGlideUtils.loadAvatar(activity, userModel.getIcon_url(),holder.ivHead);
                    }
                }
                // A missing local thumbnail only triggers a thumbnail download request. The image
                // load below still uses the same path right away, and no row refresh is scheduled
                // here.
                if (!new File(MyUtils.nullToEmpty(model.getLocalThumb())).canRead()) {
                    EMClient.getInstance().chatManager().downloadThumbnail(message);
                }
                CGlideUtils.loadRoundedImage(activity, model.getLocalThumb(),holder.ivImage, SizeUtils.dp2px(12));
            }  else if (body instanceof EMCustomMessageBody) {
                EMCustomMessageBody customModel = (EMCustomMessageBody) body;
                //礼物
                if ("sendGiftMsg".equals(customModel.event())) {
                    holder.tvInfoVideo.setVisibility(View.GONE);
                    holder.ivImage.setVisibility(View.GONE);
                    holder.ivPlayVideo.setVisibility(View.GONE);
                    holder.tvInfo.setVisibility(View.GONE);
                    holder.rlGiftAll.setVisibility(View.VISIBLE);
                    holder.ll_audio_layout.setVisibility(View.GONE);
                    if (EMMessage.Direct.RECEIVE == message.direct()) {
                        holder.ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override public void onClick(View v) {
                                if (userId != null && !"1008600".equals(userId)) {
                                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userId);
                                }
                            }
                        });
                        CGlideUtils.loadAvatar(activity,headUrl,holder.ivHead);
                    } else {
                        CUserModel userModel = CMMKVUtils.getUserModel();
                        if(userModel != null){
                            holder.ivHead.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userModel.getUser_id());
                                }
                            });
                            CGlideUtils.loadAvatar(activity,userModel.getIcon_url(),holder.ivHead);
                        }
                    }
                    // The gift line depends on send_source: "home" and "im" each pick their own
                    // string, and any other value, including a missing one, picks the generic one.
                    // A quantity of "3" shows as "x3", and a missing quantity or gift_img leaves
                    // that view untouched.
                    Map<String, String> params = customModel.getParams();
                    String sendSource = params.get("send_source");
                    if ("home".equals(sendSource)) {
                        holder.tvGiftName.setText(activity.getString(R.string.tongguogerenzhongxin_60951f8e4bc4918cb9fc69691bd25a65));
                    } else if ("im".equals(sendSource)) {
                        holder.tvGiftName.setText(activity.getString(R.string.tongguoliaotiansongn_335443f23807554f36976ea641227f85));
                    }else {
                        holder.tvGiftName.setText(activity.getString(R.string.songni_b4fbdb78d1691ef4041454bba1d27eac));
                    }
                    String number = params.get("quantity");
                    if (number != null) {
                        holder.tvGiftNum.setText(("x"+number));
                    }
                    String giftUrl = params.get("gift_img");
                    if (giftUrl != null){
                        CGlideUtils.loadImage(activity,giftUrl,holder.ivGiftImg);
                    }
                    // When is_play is "1" and gif_id is present, the message id and gif_id are
                    // passed to callBack.onGroupJoined on every bind of this row.
                    if(callBack != null &&"1".equals(params.get("is_play")) && params.get("gif_id") != null){
                        callBack.onGroupJoined(message.getMsgId(),params.get("gif_id"));
                    }
                } else if ("sendAudioMsg".equals(customModel.event())) {//语音
                    holder.tvInfoVideo.setVisibility(View.GONE);
                    holder.tvInfo.setVisibility(View.GONE);
                    holder.rlGiftAll.setVisibility(View.GONE);
                    holder.ivImage.setVisibility(View.GONE);
                    holder.ivPlayVideo.setVisibility(View.GONE);
                    holder.ll_audio_layout.setVisibility(View.VISIBLE);
                    Map<String, String> params = customModel.getParams();
                    // voiceLength arrives as text. If it is missing or not a number,
                    // Integer.valueOf throws, and the spacer width and duration label are left
                    // unchanged.
                    try{
                        ViewGroup.LayoutParams layoutParams = holder.spacer.getLayoutParams();
                        int voiceLength = Integer.valueOf(params.get("voiceLength"));
                        layoutParams.width = SizeUtils.dp2px(Math.min(voiceLength, 50) * 2);
                        holder.spacer.setLayoutParams(layoutParams);
                        holder.tv_audio_time.setText(voiceLength+"s");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Same toggle as for voice bodies, but playback uses the voiceUrl param
                    // directly, with no local-file check or download. If voiceLength cannot be
                    // parsed, playingLength becomes 0, so the first countdown tick shows "0s" and
                    // stops the timer.
                    holder.ll_audio_layout.setOnClickListener(v -> {
                        if (AudioPlayUtils.isPlaying()) {
                            updateVoiceAnimation(playingView,false,message.direct());
                            AudioPlayUtils.stop();
                            cancelTimer();
                            if (audioTimeView != null) {audioTimeView.setText(playingLength + "s");}
                            if (message.getMsgId().equals(playingMsgId)) { return;}
                        }
                        playingView = holder.iv_play_gif;
                        audioTimeView = holder.tv_audio_time;
                        try {
                            playingLength = Integer.valueOf(params.get("voiceLength"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            playingLength = 0;
                        }
                        playingMsgId = message.getMsgId();
                        // 开始播放后显示动画并倒计时
                        AudioPlayUtils.play(params.get("voiceUrl"), () -> {
                            updateVoiceAnimation(playingView,true,message.direct());
                            startCountdown(audioTimeView);
                        });
                        AudioPlayUtils.setOnCompletionListener(player -> {
                            updateVoiceAnimation(playingView,false,message.direct());
                            AudioPlayUtils.setOnCompletionListener(null);
                            cancelTimer();
                            audioTimeView.setText((playingLength)+"s");
                            playingView = null;
                        });
                    });
                    // 判断头像显示
                    if (EMMessage.Direct.RECEIVE == message.direct()) {
                        holder.ivHead.setOnClickListener(v -> {
                            if (userId != null && !"1008600".equals(userId)) {
                                CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userId);
                            }
                        });
                        CGlideUtils.loadAvatar(activity,headUrl,holder.ivHead);
                    } else {
                        CUserModel userModel = CMMKVUtils.getUserModel();
                        if (userModel != null) {
                            holder.ivHead.setOnClickListener(v -> CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", userModel.getUser_id()));
                            CGlideUtils.loadAvatar(activity,userModel.getIcon_url(),holder.ivHead);
                        }
                    }
                }
            }
            // 带 type 属性的消息标记已读并回调
            if (!TextUtils.isEmpty(message.getStringAttribute("type", ""))) {
                // is_read is set on the message object itself. So onMessageReceived fires once per
                // object, at its first bind, while onMessageRead fires on every bind of a message
                // with a non-empty type attribute.
                if (!message.getBooleanAttribute("is_read",false)){
                    message.setAttribute("is_read",true);
                    if(callBack != null){
                        callBack.onMessageReceived(message);
                    }
                }
                if(callBack != null){
                    callBack.onMessageRead(message);
                }
            }
        }catch (Exception e){
            // An exception stops binding at the failing step; views set before it keep their new
            // values, and the rest keep whatever the recycled holder showed.
            e.printStackTrace();
        }
    }
    public void setMyCtId(String ctId) {myCtId = ctId;}
    /**
     * Starts or stops the frame animation held as the icon's background, which must be an
     * AnimationDrawable. It then sets the foreground: voice_0 while playing, otherwise the resting
     * frame for the side, voice_l_3 for received and voice_r_3 for sent. A null icon, as when no
     * row is playing, is ignored.
     */
    public final void updateVoiceAnimation(ImageView voiceIcon, boolean isPlaying,EMMessage.Direct direct) {
        if (voiceIcon == null) { return;}
        AnimationDrawable voiceAnimation = (AnimationDrawable) voiceIcon.getBackground();
        if (isPlaying) {
            voiceAnimation.start();
            voiceIcon.setImageResource(R.drawable.voice_0);
        } else {
            voiceAnimation.stop();
            if (EMMessage.Direct.RECEIVE == direct) {
                voiceIcon.setImageResource(R.drawable.voice_l_3);
            } else {
                voiceIcon.setImageResource(R.drawable.voice_r_3);
            }
        }
    }
    /**
     * 聊天添加好友数据装配
     * @param holder VHFriendAdd
     * @param message 消息
     * @param position 下标
     */
    public final void bindFriendAdd(VHFriendAdd holder, EMMessage message, int position) {
        try{
            // Agree and refuse both call back with an empty string; no id from the message is
            // passed.
            holder.tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onContactAdded("");
                    }
                }
            });
            holder.tvRefuse.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onContactRemoved("");
                    }
                }
            });
            EMMessageBody body = message.getBody();
            if (body != null && body instanceof EMCustomMessageBody) {
                EMCustomMessageBody customModel = (EMCustomMessageBody) body;
                if ("addFriend".equals(customModel.event())) {
                    holder.rlChatGuard.setVisibility(View.GONE);
                    holder.rlChatFriend.setVisibility(View.VISIBLE);
                    Map<String, String> params = customModel.getParams();
                    if (params != null) {
                        // friendState "2" shows the accepted result and "3" the refused result.
                        // Any other value, or none, shows the agree/refuse buttons. An empty or
                        // missing msg falls back to the default request text.
                        String friendState = params.get("friendState");
                        if ("2".equals(friendState)) {
                            holder.llAgree.setVisibility(View.GONE);
                            holder.tvResult.setVisibility(View.VISIBLE);
                            holder.tvResult.setText(activity.getString(R.string.yitongguo_ecfa64c174d344d58f31a839c26bd7f9));
                        }else if ("3".equals(friendState)) {
                            holder.llAgree.setVisibility(View.GONE);
                            holder.tvResult.setVisibility(View.VISIBLE);
                            holder.tvResult.setText(activity.getString(R.string.yijujue_81233d755c7d3674e3776fe56b39ef83));
                        } else {
                            holder.tvResult.setVisibility(View.GONE);
                            holder.llAgree.setVisibility(View.VISIBLE);
                        }
                        String msg = params.get("msg");
                        if (!StringUtils.isEmpty((CharSequence) msg)) {
                            holder.tvInfo.setText(msg);
                        } else {
                            holder.tvInfo.setText(activity.getString(R.string.duifangqingqiutianji_487ce0f926ace1ed8fb92cc6b5741ff4));
                        }
                    }
                } else if ("sendGuardianMsg".equals(customModel.event())) {
                    // Guardian cards hide the friend block, and addFriend cards do the reverse. A
                    // custom body with any other event leaves both blocks as the recycled holder
                    // had them.
                    holder.rlChatGuard.setVisibility(View.VISIBLE);
                    holder.rlChatFriend.setVisibility(View.GONE);
                    Map<String, String> params = customModel.getParams();
                    CUserModel userModel = CMMKVUtils.getUserModel();
                    if (params != null){
                        String fromCt = params.get("ct_id");
                        String toCt = params.get("to_ct_id");
                        holder.tvGuardDay.setText(MyUtils.nullToZero(params.get("day"))+ activity.getString(R.string.tian_249aba763258bbe488af3e79a381d265));
                        // If the current user's ct id equals the sender ct_id, the receiver
                        // (to_icon_url, to_ct_id) is on the left, the sender on the right, and the
                        // go button opens the guard page. Otherwise the sides swap and the button
                        // is hidden. Each avatar opens the profile of the ct id whose icon it
                        // shows.
                        if (userModel != null && userModel.getCt_id() != null &&  userModel.getCt_id().equals(fromCt)){
                            holder.tvGuardGo.setVisibility(View.VISIBLE);
                            holder.tvGuardGo.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    CRouterUtils.navigate("/mine/activity/mguardactivity");
                                }
                            });
                            holder.ivGuardLeft.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if (toCt != null){
                                        CRouterUtils.navigateWithString("/mine/activity/minfoactivity","infoId",toCt);
                                    }
                                }
                            });
                            holder.ivGuardRight.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if (fromCt != null){
                                        CRouterUtils.navigateWithString("/mine/activity/minfoactivity","infoId",fromCt);
                                    }
                                }
                            });
                            holder.tvGuardInfo.setText(activity.getString(R.string.gongxinichengweitade_411dd50015b1178dff1fc15de01d40e0));
                            CGlideUtils.loadAvatar(activity,params.get("to_icon_url"),holder.ivGuardLeft);
                            CGlideUtils.loadAvatar(activity,params.get("icon_url"),holder.ivGuardRight);
                        }else {
                            holder.tvGuardGo.setVisibility(View.GONE);
                            holder.ivGuardLeft.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if (fromCt != null){
                                        CRouterUtils.navigateWithString("/mine/activity/minfoactivity","infoId",fromCt);
                                    }
                                }
                            });
                            holder.ivGuardRight.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if (toCt != null){
                                        CRouterUtils.navigateWithString("/mine/activity/minfoactivity","infoId",toCt);
                                    }
                                }
                            });
                            holder.tvGuardInfo.setText(activity.getString(R.string.tachengweinishouhuzh_c626e4ce6fe6d739ec126672e70e5350));
                            CGlideUtils.loadAvatar(activity,params.get("icon_url"),holder.ivGuardLeft);
                            CGlideUtils.loadAvatar(activity,params.get("to_icon_url"),holder.ivGuardRight);
                        }
                    }
                }
            }
            // Same time-header rule as in bindChatItem: showTime "1", or a gap of at least 300000
            // ms from the previous row.
            if ("1".equals(message.getStringAttribute("showTime", "0"))) {
                long startTime = message.getMsgTime();
                holder.tvTime.setText(MyUtils.formatSmartTime(startTime));
                holder.tvTime.setVisibility(View.VISIBLE);
            } else if (position > 0 && position - 1 < messages.size()) {
                EMMessage prevMessage = messages.get(position - 1);
                if (prevMessage != null) {
                    long messageTime = message.getMsgTime();
                    if (messageTime - prevMessage.getMsgTime() >= 300000L) {
                        holder.tvTime.setText(MyUtils.formatSmartTime(messageTime));
                        holder.tvTime.setVisibility(View.VISIBLE);
                    }else {
                        holder.tvTime.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvTime.setVisibility(View.GONE);
                }
            } else {
                holder.tvTime.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void setHeadUrl(String url) {
        headUrl = url;
    }
    public void setCallBack(NChatListCallBack callBack) {
        this.callBack = callBack;
    }
    public List<EMMessage> getMessages() {
        return messages;
    }
    /**
     * Replaces the message at a position. An out-of-range position or a null list is printed and
     * ignored, and the caller must notify the adapter itself.
     */
    public void setMessage(int position, EMMessage message) {
        try {
            messages.set(position, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Appends at the end without notifying; a null list is printed and ignored.
     */
    public void addMessage(EMMessage eMMessage){
        try {
            messages.add(eMMessage);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Inserts the whole list before the existing rows, shifting every old position by list.size().
     * For example, prepending 20 older messages moves the row at 0 to 20. Pending download
     * refreshes find their row with indexOf, so they still reach the shifted row. The caller must
     * notify the adapter.
     */
    public void prependMessages(List<EMMessage> list){
        try {
            messages.addAll(0, list);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Cancels any earlier countdown, then ticks every 100 ms (the first tick after 10 ms) on the
     * main thread. Each tick writes playingLength minus AudioPlayUtils.getPlaybackSeconds to the
     * label; for example, 4 seconds into a 10-second clip it shows "6s". The timer stops itself
     * when playback stops, leaving the label as is, or when the count reaches 0, which shows "0s".
     */
    public void startCountdown(TextView countdownTextView) {
        cancelTimer();
        Observable.interval(10L, 100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The disposable is stored as soon as the subscription starts, so
                        // cancelTimer can stop this countdown even before its first tick.
                        timer = d;
                    }
                    @Override
                    public void onNext(@NonNull Long aLong) {
                        if (!AudioPlayUtils.isPlaying()) {
                            cancelTimer();
                            return;
                        }
                        countdown = playingLength - AudioPlayUtils.getPlaybackSeconds();
                        if (countdown <= 0) {
                            countdown = 0;
                            cancelTimer();
                        }
                        countdownTextView.setText(countdown + "s");
                    }
                    @Override
                    public void onComplete() {}
                });
    }
    public void setUserId(String toChatUsername) {userId = toChatUsername;}
    /**
     * Called before every new countdown and on each stop or completion. Disposing an already
     * disposed subscription has no effect, so repeated calls are harmless.
     */
    public final void cancelTimer() {
        if (timer != null) {timer.dispose();}
    }
    /**
     * Holder for the left and right bubbles. ButterKnife.bind fills the annotated fields from the
     * item view, and viewType records which layout was inflated.
     */
    public class VHChatText extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.iv_head)
        public ImageView ivHead;
        @BindView(R.id.iv_image)
        public ImageView ivImage;
        @BindView(R.id.tv_info)
        public TextView tvInfo;
        @BindView(R.id.rl_gift_all)
        public RelativeLayout rlGiftAll;
        @BindView(R.id.tv_gift_name)
        public TextView tvGiftName;
        @BindView(R.id.tv_gift_num)
        public TextView tvGiftNum;
        @BindView(R.id.iv_gift_img)
        public ImageView ivGiftImg;
        @BindView(R.id.tv_info_video)
        public TextView tvInfoVideo;
        @BindView(R.id.ll_audio_layout)
        public LinearLayout ll_audio_layout;
        @BindView(R.id.iv_play_gif)
        public ImageView iv_play_gif;
        @BindView(R.id.tv_audio_time)
        public TextView tv_audio_time;
        @BindView(R.id.spacer)
        public Space spacer;
        @BindView(R.id.iv_play_video)
        public ImageView ivPlayVideo;
        /**
         * "left" or "right", set from onCreateViewHolder; bindChatItem reads it to style
         * call-record texts.
         */
        public String viewType;
        public VHChatText(@NonNull View itemView,String type) {
            super(itemView);
            viewType = type;
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holder for the centered card, whose layout contains both the friend-request block and the
     * guardian block. bindFriendAdd shows one block and hides the other.
     */
    public class VHFriendAdd extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_info)
        public TextView tvInfo;
        @BindView(R.id.tv_refuse)
        public TextView tvRefuse;
        @BindView(R.id.tv_agree)
        public TextView tvAgree;
        @BindView(R.id.ll_agree)
        public LinearLayout llAgree;
        @BindView(R.id.tv_result)
        public TextView tvResult;
        @BindView(R.id.rl_chat_friend)
        public RelativeLayout rlChatFriend;
        @BindView(R.id.rl_chat_guard)
        public RelativeLayout rlChatGuard;
        @BindView(R.id.iv_bg_guard_left)
        public ImageView ivBgGuardLeft;
        @BindView(R.id.iv_guard_left)
        public ImageView ivGuardLeft;
        @BindView(R.id.iv_bg_guard_right)
        public ImageView ivBgGuardRight;
        @BindView(R.id.iv_guard_right)
        public ImageView ivGuardRight;
        @BindView(R.id.tv_guard_info)
        public TextView tvGuardInfo;
        @BindView(R.id.tv_guard_day)
        public TextView tvGuardDay;
        @BindView(R.id.tv_guard_go)
        public TextView tvGuardGo;
        public VHFriendAdd(@NonNull View value) {
            super(value);
            ButterKnife.bind(this, value);
        }
    }
    /**
     * Holder for the default layout. onBindViewHolder binds nothing to it, so these rows show the
     * inflated layout unchanged.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    /**
     * 自动下载附件并刷新指定位置的视图
     *
     * @param holder   ViewHolder 实例
     * @param message  消息对象
     * @param position 消息在列表中的位置
     */
    public final void downloadAttachmentAndRefresh(VHChatText holder, EMMessage message, int position) {
        // 检查消息类型是否为图片或视频
        if (message.getBody() instanceof EMImageMessageBody || message.getBody() instanceof EMVideoMessageBody) {
            // 设置消息状态回调
            message.setMessageStatusCallback(new EMCallBack() {
                // Success refreshes the row through the holder view's post, so it runs on the main
                // thread. The position is looked up again from the message at that time. Errors and
                // progress are ignored, so the row keeps its thumbnail.
                @Override
                public void onSuccess() {
                    // 切回主线程刷新
                    holder.ivImage.post(() -> {
                        // If the message has left the list by then, indexOf returns -1 and nothing
                        // is refreshed. A found row is rebound through bindChatItem, which checks
                        // the local file again.
                        int index = messages != null ? messages.indexOf(message) : -1;
                        if (index >= 0) {notifyItemChanged(index);}
                    });
                }
                @Override
                public void onError(int code, String error) {}
                @Override
                public void onProgress(int progress, String status) {}
            });
            // 开始异步下载附件
            EMClient.getInstance().chatManager().downloadAttachment(message);
        }
    }
}
