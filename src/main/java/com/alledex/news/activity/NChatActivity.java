/*
 * A one-to-one chat screen built on the EMClient conversation keyed by toCtId, which ARouter
 * injects along with the title and head image. History is read from the local database ten
 * messages at a time, newest batch first, and pull-to-refresh pages backwards through the
 * oldestMsgId cursor. Messages arriving through EventBus are appended; image and video messages
 * first wait in a queue until their attachment download ends. Outgoing text, voice and image
 * messages go through a server check (request 150002), and the shared network callback builds the
 * real message from whichever pending field is set. Gift animations, friend and block relation
 * requests, and call routing all share the replyMessage linkid and the cached user model.
 */
package com.alledex.news.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.velvaza.emoji.EmojiBean;
import com.velvaza.emoji.EmojiExpressLayout;
import com.velvaza.emoji.EmojiUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.dialog.CShowTelCallMenuDialog;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CImAnchorInfoModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.model.CUserWhatsAppModel;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNeedDiamondCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.port.CTelCallMenuCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.three.CUMUtils;
import com.alledex.common.utils.AudioPlayUtils;
import com.alledex.common.utils.AudioRecorderUtils;
import com.alledex.common.utils.CLoadUtils;
import com.alledex.common.utils.MyFileUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.common.utils.adutils.CAdRequestNetUtils;
import com.alledex.news.R;
import com.alledex.news.adapter.NChatAdapter;
import com.alledex.news.dialog.NFriendDialog;
import com.alledex.news.dialog.NShortDialog;
import com.alledex.news.model.NChatEvent;
import com.alledex.news.model.NFriendEvent;
import com.alledex.news.model.NGiftResultEvent;
import com.alledex.news.model.NGiftResultModel;
import com.alledex.news.model.NRelationModel;
import com.alledex.news.model.NSendModel;
import com.alledex.news.model.NShowBottomChargeEvent;
import com.alledex.news.port.NChatCallBack;
import com.alledex.news.port.NChatListCallBack;
import com.alledex.news.port.NPWChatCallBack;
import com.alledex.news.utils.AndroidBug5497Workaround;
import com.alledex.news.widget.NChatPopupWindow;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.exceptions.HyphenateException;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/news/activity/nchatactivity")
public class NChatActivity extends CBaseActivity {

    @BindView(3215)
    public ImageView ivBack;

    @BindView(3237)
    public ImageView ivVoice;

    @BindView(3227)
    public ImageView ivMoreNews;

    @BindView(3229)
    public ImageView ivPhoto;

    @BindView(3220)
    public ImageView ivExpression;

    @BindView(3212)
    public ImageView ivAudio;

    @BindView(3234)
    public ImageView ivSend;

    @BindView(3617)
    public TextView tvSend;

    @BindView(3413)
    public EmojiExpressLayout rlExpress;

    @BindView(3135)
    public EditText etInfo;

    @BindView(3416)
    public RecyclerView rlList;

    @BindView(3674)
    public View vBar;

    /**
     * The peer id. It is the EMClient conversation key, the recipient of every message sent from
     * here, and the to_ct_id in every server request. Chat and friend events carrying any other id
     * are ignored.
     */
    @Autowired(name = "em_id")
    public String toCtId;

    /**
     * Handed to the adapter as the peer's head image in initAdapter.
     */
    @Autowired(name = "em_icon")
    public String source;

    @Autowired(name = "em_position")
    public int sourceType;

    /**
     * Shown in tvTitle through nullToEmpty, so a missing name shows as blank text.
     */
    @Autowired(name = "em_name")
    public String title;

    @BindView(3589)
    public TextView tvFriend;

    @BindView(3590)
    public TextView tvFriendLeft;

    @BindView(3592)
    public ImageView tvGift;

    @BindView(3409)
    public RelativeLayout rlChat;

    @BindView(3623)
    public TextView tvTitle;

    @BindView(3570)
    public TextView tvAudio;

    @BindView(3462)
    public SmartRefreshLayout slRefresh;

    @BindView(3228)
    public ImageView ivMoveCall;
    @BindView(3152)
    public FrameLayout flGiftSend;
    @BindView(3153)
    public FrameLayout flMove;

    @BindView(3571)
    public TextView tvAudioBottomInfo;

    @BindView(3214)
    public ImageView ivAudioBottomNo;

    @BindView(3213)
    public ImageView ivAudioBottomCall;

    @BindView(3406)
    public RelativeLayout rlAudioBottom;

    @BindView(3500)
    public SVGAImageView svGiftSend;

    @BindView(3407)
    public LinearLayout rlBottom;

    @BindView(3611)
    public TextView tvOnline;

    /**
     * Holds the displayed messages oldest first. History batches are prepended at index 0 and
     * every new or sent message is appended at the end, so the last index is always the newest
     * row.
     */
    private NChatAdapter adapter;

    /**
     * Paging cursor for loadMoreMsgFromDB. It starts null and then holds the id of the earliest
     * message shown, so each refresh asks only for older messages. When a message is inserted into
     * an empty list, that message becomes the cursor.
     */
    private String oldestMsgId;

    /**
     * "1" means the peer is a friend and "0" means not. It is set from the relation response,
     * friend events, contact add/remove callbacks and the 150005 response, and showMorePopup reads
     * it to decide between deleting and adding a friend.
     */
    private String friendStatus;
    /**
     * "1" when the peer is blocked and "0" otherwise; it picks whether the popup sends the block
     * or the unblock relation request.
     */
    private String blackStatus;

    @Autowired(name = "/mine/utils/mjumputils")
    public CJumpIProvider mineJumpProvider;

    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider homeJumpProvider;

    @Autowired(name = "/voice/utils/VoJumpUtils")
    public CJumpIProvider voiceJumpProvider;

    /**
     * One callback shared by every request this screen sends; onSuccess and onFailure branch on
     * the request code passed to sendRequestWithParams.
     */
    private CNetCallBack netCallBack;
    /**
     * Text waiting for the server check. When the check passes, text takes priority over audio and
     * image, and it is cleared once sent or when the check is refused.
     */
    private String pendingText;
    private String pendingAudioPath;
    /**
     * Local path of a picked image. It is sent only when no text or audio is pending, and it is
     * cleared after the image message is sent or when request 150002 fails.
     */
    private String pendingImagePath;
    /**
     * Filled from the relation response's msg_info and shown as the input hint.
     */
    private String pendingVoicePath;
    /**
     * True while one attachment download started by flushPendingMessages is outstanding. It keeps
     * downloads one at a time, so queued media are shown in arrival order.
     */
    private boolean busy;
    private InputMethodManager inputMethodManager;
    /**
     * Created on the first incoming image or video. It is a first-in, first-out queue whose head
     * is the message currently downloading.
     */
    private List<EMMessage> pendingMessages;
    private String toIdentity;

    /**
     * giftDrawables and giftKeys are parallel queues: index 0 of each is the next decoded
     * animation and the message id to mark as played when it starts.
     */
    private SVGAParser svgaParser;
    private List<SVGADrawable> giftDrawables;
    private List<String> giftKeys;

    /**
     * Raw screen coordinates for dragging ivMoveCall. lastX and lastY move with each step, while
     * downX, downY and downTime stay fixed at the press so that tap detection can compare against
     * them.
     */
    private int lastX;
    private int lastY;
    private int downX;
    private int downY;
    private long downTime = 0L;

    /**
     * Created on the first recording and reused for later ones through restart.
     */
    private AudioRecorderUtils audioRecorder;
    /**
     * Each recording gets its own file, named from the current time in milliseconds inside the
     * app's sound directory.
     */
    private String audioFilePath;
    /**
     * Set when a recording starts and cleared on every exit path of stopAudioRecord. It keeps
     * repeated press events from starting a second recording and makes stop do nothing when no
     * recording is running.
     */
    private boolean recording;

    /**
     * The layout must be set before ButterKnife binds views, and ARouter must inject before
     * initView, because initView reads toCtId for history and the adapter. Registering for events
     * before initView means events can arrive from the moment the screen is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_n_chat);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        CEventUtils.register(this);
        initView();
    }

    /**
     * Writes "nchat" as "1" while the screen is visible; onStop writes "0". Each start marks the
     * conversation read again and, for ordinary peers, reloads the relation, so returning from
     * another screen refreshes friend, block and cost data.
     */
    @Override
    public void onStart() {
        super.onStart();
        CMMKVUtils.putString("nchat", "1");
        refreshChatStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nShowBottomChargeEvent(NShowBottomChargeEvent event) {
        // A null event is ignored; any non-null event triggers the charge tip.
        if (event != null) {
            showBottomChargeTip();
        }
    }

    /**
     * The message most recently reported by the adapter's onMessageRead. Its linkid attribute is
     * copied into outgoing messages, check requests, call routes and the VIP dialog, and each send
     * marks it with is_reply true.
     */
    private EMMessage replyMessage;
    /**
     * Non-null only after a relation response whose whats_app data allows the icon; while it is
     * null, tapping ivVoice only shows a toast.
     */
    private CUserWhatsAppModel whatsAppModel;
    /**
     * needDiamondNum and voiceNeedDiamondNum come from the anchor info in the relation response
     * and are passed to the call menu dialog for display.
     */
    private String needDiamondNum;
    private String voiceNeedDiamondNum;

    private void showBottomChargeTip() {
    }

    /**
     * Turns a gift purchase result into a custom "sendGiftMsg" message. The cached balance is
     * updated first, then the message is sent. It is added to the list only after the SDK reports
     * success, so a failed send never shows a gift row. Any parse or send error is caught and
     * printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nGiftResultEvent(NGiftResultEvent event) {
        try {
            if (event != null && !StringUtils.isEmpty((CharSequence) event.getResult())) {
                NGiftResultModel resultModel = CGsonUtils.fromJson(event.getResult(), NGiftResultModel.class);
                CUserModel model = CMMKVUtils.getUser();
                if (resultModel != null) {
                    // Diamond and coin counts are copied together, but only when a user is cached
                    // and the result carries a coin count.
                    if (model != null && resultModel.getCoin_num() != null) {
                        model.setDiamond_num(resultModel.getDiamond_num());
                        model.setCoin_num(resultModel.getCoin_num());
                        CMMKVUtils.saveUser(model);
                    }

                    //把送礼信息封装成消息
                    EMMessage userMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                    EMCustomMessageBody body = new EMCustomMessageBody("sendGiftMsg");
                    Map<String, String> params = new HashMap<>();
                    params.put("gift_img", resultModel.getGift_img());
                    params.put("gift_name", resultModel.getGift_name());
                    params.put("quantity", resultModel.getQuantity());
                    params.put("gif_id", resultModel.getGif_id());
                    // New gift cards start with is_play "1"; markGiftPlayed later rewrites it to
                    // "2" when the animation for that message starts.
                    params.put("is_play", "1");
                    params.put("send_source", "im");
                    body.setParams(params);
                    userMessage.addBody(body);
                    // A non-empty to_ct_ids in the result overrides the peer, so a gift can be
                    // addressed to someone other than toCtId.
                    if (!StringUtils.isEmpty((CharSequence) resultModel.getTo_ct_ids())) {
                        userMessage.setTo(resultModel.getTo_ct_ids());
                    } else {
                        userMessage.setTo(toCtId);
                    }
                    userMessage.setChatType(EMMessage.ChatType.Chat);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("em_push_name", getString(R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
                        jsonObject.put("em_push_content", getString(R.string.liwu_e65cabab86a556ded864d2aea53ea06a));
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }
                    // em_apns_ext carries the push title and body that EMClient uses for offline
                    // notification of this message.
                    userMessage.setAttribute("em_apns_ext", jsonObject);

                    if (replyMessage != null) {
                        replyMessage.setAttribute("is_reply", true);
                        userMessage.setAttribute("linkid", replyMessage.getStringAttribute("linkid", ""));
                    }

                    userMessage.setMessageStatusCallback(new EMCallBack() {
                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }

                        @Override
                        public void onSuccess() {
                            try {
                                // The success callback may run off the main thread, so the insert
                                // is posted to the list's UI thread.
                                rlList.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // With an empty list, for example, size is 0: the gift
                                            // becomes the paging cursor, gets showTime "1", and
                                            // goes in at 0. With three rows, size is 3: it is
                                            // appended at 3 and the list scrolls to it.
                                            int size = adapter.getMessages().size();
                                            if (size < 1) {
                                                oldestMsgId = userMessage.getMsgId();
                                                userMessage.setAttribute("showTime", "1");
                                                adapter.addMessage(userMessage);
                                                adapter.notifyItemInserted(0);
                                                rlList.scrollToPosition(0);
                                            } else {
                                                adapter.addMessage(userMessage);
                                                adapter.notifyItemInserted(size);
                                                rlList.scrollToPosition(size);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    EMClient.getInstance().chatManager().sendMessage(userMessage);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nChatEvent(NChatEvent event) {
        try {
            // Only messages for the open conversation are handled, and each one is marked read at
            // once, so it does not count as unread while the screen is open.
            if (event != null && event.getConversationId() != null && event.getMessage() != null && event.getConversationId().equals(toCtId)) {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toCtId);
                if (conversation != null) {
                    EMMessage message = event.getMessage();
                    conversation.markMessageAsRead(message.getMsgId());
                    EMMessageBody msgBody = message.getBody();
                    // Image and video messages are queued and shown only after their attachment
                    // download ends, success or error. All other types are appended straight away
                    // with the same empty-list cursor rule as sent messages.
                    if (msgBody instanceof EMImageMessageBody) {
                        addPendingMessage(message);
                        flushPendingMessages();
                    } else if (msgBody instanceof EMVideoMessageBody) {
                        addPendingMessage(message);
                        flushPendingMessages();
                    } else {
                        int size = adapter.getMessages().size();
                        if (size < 1) {
                            oldestMsgId = message.getMsgId();
                            message.setAttribute("showTime", "1");
                            adapter.addMessage(message);
                            adapter.notifyItemInserted(0);
                            rlList.scrollToPosition(0);
                        } else {
                            adapter.addMessage(message);
                            adapter.notifyItemInserted(size);
                            rlList.scrollToPosition(size);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nFriendEvent(NFriendEvent event) {
        try {
            if (event != null && event.getFriendId() != null && event.getFriendId().equals(toCtId)) {
                // State "1" marks the peer as a friend and "3" as not; any other state leaves
                // friendStatus as it was.
                if ("1".equals(event.getState())) {
                    friendStatus = "1";
                } else if ("3".equals(event.getState())) {
                    friendStatus = "0";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CMMKVUtils.putString("nchat", "0");
        // Only when finishing does the screen pass toCtId to the home chat route and unregister
        // from EventBus here; onDestroy unregisters in every case. A stopped but living screen
        // keeps receiving chat, gift and friend events.
        if (isFinishing()) {
            CIPModel ipModel = new CIPModel();
            ipModel.setEm_id(toCtId);
            homeJumpProvider.jump(NChatActivity.this, "/home/e/chat", ipModel);
            CEventUtils.unregister(this);
        }
        // Playback always stops. A recording in progress is cancelled through the cancel flag, so
        // leaving the screen mid-recording never sends a voice message.
        AudioPlayUtils.stop();
        if (recording) {
            cancelAudioRecord();
        }
    }

    @Override
    public void onDestroy() {
        CEventUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Order matters here. inputMethodManager must exist before any listener can call hideKeyboard.
     * The network callback must exist before any request; onStart's relation request follows
     * onCreate. The adapter must exist before loadMessageHistory, which prepends into it.
     */
    private void initView() {
        CBarUtils.setBarHeight(this, vBar);
        ivSend.setVisibility(View.VISIBLE);
        tvSend.setVisibility(View.GONE);
        busy = false;
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        AndroidBug5497Workaround.assistView(findViewById(android.R.id.content));
        initNetCallback();
        initListener();
        initTouchControls();
        initRefresh();
        initAdapter();
        loadMessageHistory(true);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivMoreNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMorePopup();
            }
        });

        tvFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddFriendDialog();
            }
        });

        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first picked item is used. The compressed path is preferred when the
                // picker produced one, and the other pending fields are cleared so that the server
                // check result sends this image.
                CPhotoUtils.pickImage(NChatActivity.this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            if (media != null) {
                                String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
                                pendingText = null;
                                pendingAudioPath = null;
                                pendingImagePath = path;
                                handleMenuAction(1);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        tvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftDialog();
            }
        });

        ivExpression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving voice-input mode first restores the text field, so the emoji panel
                // always edits etInfo.
                if (ivAudio.isSelected()) {
                    tvAudio.setVisibility(View.GONE);
                    etInfo.setVisibility(View.VISIBLE);
                    ivAudio.setSelected(false);
                }
                rlExpress.setVisibility(View.VISIBLE);
                hideKeyboard();
            }
        });

        etInfo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the EditText still handle the touch, placing the cursor and
                // opening the keyboard, while the emoji panel closes on release.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (rlExpress.getVisibility() == View.VISIBLE) {
                        rlExpress.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });

        // Shared by both send buttons. Empty input only shows a toast; otherwise the text is sent
        // to the server check as action 4.
        View.OnClickListener sendClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CharSequence sequence = etInfo.getText();
                if (sequence != null && sequence.length() > 0) {
                    handleMenuAction(4);
                } else {
                    CToastUtils.showShortToast(NChatActivity.this, getString(R.string.qingshuruneirong_a11cc7a65b27f3993d58438d275f3447));
                }
            }
        };
        ivSend.setOnClickListener(sendClick);
        tvSend.setOnClickListener(sendClick);

        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send label's selected state tracks whether the input holds any text.
                if (editable != null && editable.length() > 0) {
                    tvSend.setSelected(true);
                } else {
                    tvSend.setSelected(false);
                }
            }
        });

        rlExpress.setOnExpressSelListener(new EmojiExpressLayout.OnExpressSelListener() {
            @Override
            public void onEmojiDelete() {
                try {
                    // A synthetic delete key press removes the character or emoji span before the
                    // cursor, just like the hardware key.
                    etInfo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onEmojiSelect(EmojiBean emojiBean) {
                try {
                    // The whole text is rebuilt with the emoji name inserted at the cursor, then
                    // converted to spans at the field's text size. For example, with the cursor at
                    // 2 and a five-character name, the cursor is placed at 7, just after the
                    // inserted name.
                    int index = etInfo.getSelectionStart();
                    StringBuilder builder = new StringBuilder(etInfo.getText().toString());
                    builder.insert(index, emojiBean.getEmojiName());
                    SpannableString spannableString = EmojiUtils.text2Emoji(NChatActivity.this, builder.toString(), etInfo.getTextSize());
                    etInfo.setText(spannableString);
                    etInfo.setSelection(index + emojiBean.getEmojiName().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rlList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Releasing a touch on the list closes the emoji panel and keyboard. Returning
                // false leaves scrolling to the RecyclerView.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (rlExpress.getVisibility() == View.VISIBLE) {
                        rlExpress.setVisibility(View.GONE);
                    }
                    hideKeyboard();
                }
                return false;
            }
        });

        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three outcomes: no model gives a toast, an empty number offers a
                // purchase at the model's coin price, and a known number is shown directly.
                if (whatsAppModel == null) {
                    CToastUtils.showShortToast(NChatActivity.this, "主播未设置WhatsApp账号");
                } else if (TextUtils.isEmpty(whatsAppModel.getWhats_app())) {
                    showBuyWhatsappDialog(whatsAppModel.getBuy_whats_app_coin());
                } else {
                    showWhatsappDialog(whatsAppModel.getWhats_app());
                }
            }
        });

        ivAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping while selected returns to text input without a permission check;
                // entering audio mode goes through the permission request first.
                if (ivAudio.isSelected()) {
                    tvAudio.setVisibility(View.GONE);
                    etInfo.setVisibility(View.VISIBLE);
                    ivAudio.setSelected(false);
                } else {
                    switchToAudioInput();
                }
            }
        });
    }

    private void addPendingMessage(EMMessage message) {
        if (pendingMessages == null) {
            pendingMessages = new ArrayList<>();
        }
        pendingMessages.add(message);
    }

    // Downloads the attachment of the first queued image/video message, then shows it in the list.
    private void flushPendingMessages() {
        // When busy, the call returns and the new message waits. For example, if two images
        // arrive, the first starts downloading and the second is queued. When the first download
        // ends, the recursive call starts the second.
        if (pendingMessages.size() > 0) {
            if (!busy) {
                busy = true;
                EMMessage message = pendingMessages.get(0);
                // Success and error are handled the same way: the message is shown either way, and
                // only then is the next download started.
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        try {
                            if (!isFinishing() && rlList != null) {
                                rlList.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The head is read again here rather than captured.
                                            // Only this path removes items, so index 0 is still
                                            // the message whose download finished.
                                            EMMessage message = pendingMessages.get(0);
                                            insertMessage(message);
                                            pendingMessages.remove(0);
                                            busy = false;
                                            flushPendingMessages();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            busy = false;
                                        }
                                    }
                                });
                            } else {
                                // If the screen is finishing, busy is reset but the message stays
                                // queued and is not shown.
                                busy = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        try {
                            if (!isFinishing() && rlList != null) {
                                rlList.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            EMMessage message = pendingMessages.get(0);
                                            insertMessage(message);
                                            pendingMessages.remove(0);
                                            busy = false;
                                            flushPendingMessages();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            busy = false;
                                        }
                                    }
                                });
                            } else {
                                busy = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
                // The download result reaches the status callback set just above, so the callback
                // must be attached before this call.
                EMClient.getInstance().chatManager().downloadAttachment(message);
            }
        }
    }

    private void switchToAudioInput() {
        try {
            if (!isFinishing()) {
                // Voice-input mode is entered only when all three permissions are granted; a
                // partial grant leaves the text input unchanged and shows nothing.
                XXPermissions.with(NChatActivity.this)
                        .permission(Permission.RECORD_AUDIO, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> granted, boolean isAll) {
                                if (isAll) {
                                    etInfo.setVisibility(View.GONE);
                                    tvAudio.setVisibility(View.VISIBLE);
                                    ivAudio.setSelected(true);
                                    if (rlExpress.getVisibility() == View.VISIBLE) {
                                        rlExpress.setVisibility(View.GONE);
                                    }
                                    hideKeyboard();
                                }
                            }

                            @Override
                            public void onDenied(List<String> denied, boolean quick) {
                                CToastUtils.showShortToast(NChatActivity.this, getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One listener serves both tvAudio and the recording overlay, so a gesture that starts on the
     * button keeps being tracked once the overlay appears under the finger.
     */
    private View.OnTouchListener audioTouchListener;

    private void initTouchControls() {
        try {
            tvTitle.setText(MyUtils.nullToEmpty(title));
            // The call button can be dragged inside flMove; a short tap without movement opens the call menu.
            ivMoveCall.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Returning true consumes the whole gesture, so the button receives the move
                    // and up events it needs for dragging and tap detection.
                    try {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                lastX = (int) event.getRawX();
                                lastY = (int) event.getRawY();
                                downX = (int) event.getRawX();
                                downY = (int) event.getRawY();
                                downTime = System.currentTimeMillis();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // The coordinates are captured now, because the event object is
                                // recycled before the posted runnable runs.
                                final int rawX = (int) event.getRawX();
                                final int rawY = (int) event.getRawY();
                                flMove.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            int bvWidth = flMove.getWidth();
                                            int bvHeight = flMove.getHeight();

                                            // Moves are relative to the previous step. For
                                            // example, with lastX 100 and rawX 112, dx is 12 and
                                            // the left margin grows by 12, but only if the result
                                            // stays between 0 and the container width minus 63 dp.
                                            // Each axis is checked on its own, so one axis can
                                            // stop at the edge while the other keeps moving.
                                            int dx = rawX - lastX;
                                            int dy = rawY - lastY;

                                            int left = view.getLeft() + dx;
                                            int top = view.getTop() + dy;

                                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                                            if (left >= 0 && left <= bvWidth - SizeUtils.dp2px(63f)) {
                                                layoutParams.leftMargin = left;
                                            }

                                            if (top >= 0 && top <= bvHeight - SizeUtils.dp2px(63f)) {
                                                layoutParams.topMargin = top;
                                            }

                                            view.setLayoutParams(layoutParams);

                                            // The last position advances even when a clamp
                                            // rejected the move, so dragging back from beyond an
                                            // edge starts moving the button again at once.
                                            lastX = rawX;
                                            lastY = rawY;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                break;

                            case MotionEvent.ACTION_UP:
                                float upX = event.getRawX();
                                float upY = event.getRawY();
                                long upTime = System.currentTimeMillis();
                                // A tap is a release within 200 ms that moved less than 15 px on
                                // both axes from the press. For example, a press at (300,500)
                                // released at (310,505) after 150 ms opens the call menu; the same
                                // release after 250 ms is treated as a drag.
                                if (upTime - downTime <= 200 && Math.abs(upX - downX) < 15 && Math.abs(upY - downY) < 15) {
                                    showTelCallMenu();
                                }
                                break;
                            default:
                                break;
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });

            // Posted so that flMove has been measured; before layout its width and height would be
            // 0 and the margins would go negative.
            flMove.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        int bvWidth = flMove.getWidth();
                        int bvHeight = flMove.getHeight();
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivMoveCall.getLayoutParams();
                        //默认右下角
                        layoutParams.leftMargin = bvWidth - SizeUtils.dp2px(80f);
                        layoutParams.topMargin = bvHeight - SizeUtils.dp2px(80f);
                        ivMoveCall.setLayoutParams(layoutParams);
                        showBottomChargeTip();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            recording = false;
            audioTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    try {
                        int action = event.getAction();
                        switch (action) {
                            case MotionEvent.ACTION_DOWN:
                                //录音
                                startAudioRecord();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // A finger within 160 dp above the overlay's bottom edge means
                                // send. Moving higher selects both icons, and ivAudioBottomCall's
                                // selected state is the cancel flag that stopAudioRecord reads on
                                // release. The selected checks only update the text and icons when
                                // the zone changes.
                                if (rlAudioBottom.getBottom() - event.getRawY() < SizeUtils.dp2px(160f)) {
                                    if (ivAudioBottomCall.isSelected()) {
                                        tvAudioBottomInfo.setText(R.string.n_chat_audio_xiao);
                                        ivAudioBottomNo.setSelected(false);
                                        ivAudioBottomCall.setSelected(false);
                                    }
                                } else {
                                    if (!ivAudioBottomNo.isSelected()) {
                                        tvAudioBottomInfo.setText(R.string.n_chat_audio_quxiao);
                                        ivAudioBottomCall.setSelected(true);
                                        ivAudioBottomNo.setSelected(true);
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                //停止录音，取消录音等
                                stopAudioRecord();
                                break;
                            case MotionEvent.ACTION_CANCEL:
                                // A system cancel, such as the gesture being taken by a parent, is
                                // treated like sliding into the cancel zone.
                                cancelAudioRecord();
                                break;
                            default:
                                break;
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            };

            tvAudio.setOnTouchListener(audioTouchListener);
            rlAudioBottom.setOnTouchListener(audioTouchListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startAudioRecord() {
        try {
            // A hidden overlay plus a cleared flag means no recording is active, so a second press
            // event cannot restart the recorder over a running file.
            if (rlAudioBottom.getVisibility() == View.GONE && !recording) {
                recording = true;
                // The overlay always opens in the send state, clearing any cancel flag left from
                // the previous gesture.
                tvAudioBottomInfo.setText(R.string.n_chat_audio_xiao);
                ivAudioBottomNo.setSelected(false);
                ivAudioBottomCall.setSelected(false);
                rlAudioBottom.setVisibility(View.VISIBLE);

                if (audioRecorder == null) {
                    audioRecorder = new AudioRecorderUtils();
                }

                audioFilePath = MyFileUtils.getAppDirectory(NChatActivity.this, "sound") + File.separator + "audio_msg" + System.currentTimeMillis() + ".mp3";
                audioRecorder.restart(audioFilePath);
                MyUtils.trackAdjustEvent("1ia2ye");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int audioDuration;

    /**
     * The overlay hides first so the next press can start a recording. A clip longer than one
     * second is stored as the pending audio and sent to the server check, and the loading dialog
     * stays until the check answers. A one-second clip shows NShortDialog instead, and a cancelled
     * clip is dropped.
     */
    private void stopAudioRecord() {
        try {

            rlAudioBottom.setVisibility(View.GONE);

            if (audioRecorder != null && recording) {
                CLoadUtils.getInstance().show(NChatActivity.this);
                audioRecorder.stop();
                if (!ivAudioBottomCall.isSelected()) {
                    int duration = audioRecorder.getDurationSeconds();
                    //录音结束,音频消息
                    if (duration > 1) {
                        pendingText = null;
                        pendingAudioPath = audioFilePath;
                        audioDuration = duration;
                        recording = false;
                        handleMenuAction(3);
                    } else {
                        new NShortDialog(NChatActivity.this).show();
                        CLoadUtils.getInstance().dismiss();
                        recording = false;
                    }
                } else {
                    CLoadUtils.getInstance().dismiss();
                    recording = false;
                }
            } else {
                recording = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CLoadUtils.getInstance().dismiss();
            recording = false;
        }
    }

    /**
     * Setting the cancel flag before stopping makes stopAudioRecord discard the clip instead of
     * sending it.
     */
    private void cancelAudioRecord() {
        ivAudioBottomCall.setSelected(true);
        stopAudioRecord();
    }

    private void initRefresh() {
        try {
            slRefresh.setRefreshHeader(new MaterialHeader(this));
            // Each pull asks for the ten messages before oldestMsgId.
            slRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    loadMessageHistory(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both microphone and camera must be granted. A cached user whose identity is "55" is sent as
     * identity_type "1", everyone else as "0". "mpoint" is written as "1" before the home call
     * route is opened, and the chat screen then finishes.
     */
    private void startVideoCall() {
        try {
            if (!isFinishing()) {
                XXPermissions.with(NChatActivity.this)
                        .permission(Permission.RECORD_AUDIO, Permission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> granted, boolean isAll) {
                                try {
                                    if (isAll) {
                                        CIPModel ipModel = new CIPModel();
                                        ipModel.setTo_ct_id(toCtId);

                                        CUserModel userModel = CMMKVUtils.getUser();
                                        if (userModel != null && "55".equals(userModel.getIdentity())) {
                                            ipModel.setIdentity_type("1");
                                        } else {
                                            ipModel.setIdentity_type("0");
                                        }

                                        if (replyMessage != null) {
                                            ipModel.setLinkid(replyMessage.getStringAttribute("linkid", ""));
                                        }
                                        CMMKVUtils.putString("mpoint", "1");
                                        homeJumpProvider.jump(NChatActivity.this, "/home/e/call", ipModel);
                                        NChatActivity.this.finish();
                                    } else {
                                        CToastUtils.showShortToast(NChatActivity.this, getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDenied(List<String> denied, boolean quick) {
                                try {
                                    CToastUtils.showShortToast(NChatActivity.this, getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs only the microphone. It builds the same identity_type and linkid as the video path,
     * adds voice_type "0", and passes them as a Bundle to the voice route before finishing the
     * chat.
     */
    private void startVoiceCall() {
        try {
            if (!isFinishing()) {
                XXPermissions.with(NChatActivity.this)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> granted, boolean isAll) {
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("to_ct_id", toCtId);

                                    CUserModel userModel = CMMKVUtils.getUser();
                                    if (userModel != null && "55".equals(userModel.getIdentity())) {
                                        bundle.putString("identity_type", "1");
                                    } else {
                                        bundle.putString("identity_type", "0");
                                    }

                                    bundle.putString("voice_type", "0");

                                    if (replyMessage != null) {
                                        bundle.putString("linkid", replyMessage.getStringAttribute("linkid", ""));
                                    }

                                    CRouterUtils.navigateWithBundle("/voice/activity/VVoiceActivity", bundle);
                                    NChatActivity.this.finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDenied(List<String> denied, boolean quick) {
                                try {
                                    CToastUtils.showShortToast(NChatActivity.this, getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refreshChatStatus() {
        try {
            if (EMClient.getInstance() != null && EMClient.getInstance().chatManager() != null) {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toCtId);
                if (conversation != null) {
                    // All messages are marked read on each start, including ones that arrived
                    // while the screen was stopped.
                    conversation.markAllMessagesAsRead();
                }

                // For this one fixed peer id, the call button, more menu and gift button are
                // hidden and no relation request is sent, so relation-driven fields such as
                // whatsAppModel and the call costs stay unset.
                if ("1008600".equals(toCtId)) {
                    ivMoveCall.setVisibility(View.GONE);
                    ivMoreNews.setVisibility(View.GONE);
                    tvGift.setVisibility(View.GONE);
                } else {
                    ivMoreNews.setVisibility(View.VISIBLE);
                    loadUserRelation();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first list row with the given id, sets friend_greet to "0", saves it through
     * updateMessage so the change persists in the local database, and redraws that row. An empty
     * id or no match leaves everything untouched.
     */
    private void markGreetRead(String msgId) {
        try {
            List<EMMessage> messageList = adapter.getMessages();
            if (!StringUtils.isEmpty((CharSequence) msgId) && messageList != null && messageList.size() > 0) {
                for (int i = 0; i < messageList.size(); i++) {
                    EMMessage message = messageList.get(i);
                    if (message != null && msgId.equals(message.getMsgId())) {
                        message.setAttribute("friend_greet", "0");
                        EMClient.getInstance().chatManager().updateMessage(message);
                        adapter.setMessage(i, message);
                        adapter.notifyItemChanged(i);
                        break;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a matching custom "sendGiftMsg" message with params is changed: is_play goes to "2" and
     * is saved through updateMessage, so the animation does not auto-play again when the row is
     * shown later.
     */
    private void markGiftPlayed(String msgId) {
        try {
            List<EMMessage> messageList = adapter.getMessages();
            if (!StringUtils.isEmpty((CharSequence) msgId) && messageList != null && messageList.size() > 0) {
                for (int i = 0; i < messageList.size(); i++) {
                    EMMessage message = messageList.get(i);
                    if (message != null && msgId.equals(message.getMsgId())) {
                        if (message.getBody() != null) {
                            EMMessageBody body = message.getBody();
                            if (body instanceof EMCustomMessageBody) {
                                EMCustomMessageBody customMessageBody = (EMCustomMessageBody) body;
                                if ("sendGiftMsg".equals(customMessageBody.event())) {
                                    if (customMessageBody.getParams() != null) {
                                        Map<String, String> params = customMessageBody.getParams();
                                        params.put("is_play", "2");
                                        customMessageBody.setParams(params);
                                        message.setBody(customMessageBody);
                                        EMClient.getInstance().chatManager().updateMessage(message);
                                        adapter.setMessage(i, message);
                                        adapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The gift parser and queues are created before the adapter, because adapter callbacks can ask
     * for gift playback as soon as rows bind.
     */
    private void initAdapter() {
        svgaParser = new SVGAParser(NChatActivity.this);
        giftDrawables = new ArrayList<>();
        giftKeys = new ArrayList<>();

        rlList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NChatAdapter(this, new ArrayList<EMMessage>());
        CUserModel userModel = CMMKVUtils.getUser();
        if (userModel != null) {
            adapter.setMyCtId(userModel.getCt_id());
        }
        adapter.setUserId(toCtId);
        adapter.setHeadUrl(source);
        adapter.setCallBack(new NChatListCallBack() {
            @Override
            public void onMessageRead(EMMessage message) {
                // The latest row the adapter reports replaces any earlier one, so outgoing
                // messages link to the most recent reported message.
                replyMessage = message;
            }

            @Override
            public void onGroupJoined(String giftId, String gifUrl) {
                playGiftSvga(gifUrl, giftId);
            }

            @Override
            public void onMessageReceived(EMMessage message) {
                reportMessage(message);
            }

            // The body is treated as an image. A readable local file is previewed directly;
            // otherwise a download is started and the thumbnail is previewed. A body of another
            // type raises a cast exception, which is caught and printed.
            @Override
            public void onMessageRecalled(EMMessage message) {
                try {
                    EMImageMessageBody imageMessageBody = (EMImageMessageBody) message.getBody();
                    String localUrl = imageMessageBody.getLocalUrl();
                    if (new File(MyUtils.nullToEmpty(localUrl)).canRead()) {
                        CPhotoUtils.previewImage(localUrl);
                    } else {
                        EMClient.getInstance().chatManager().downloadAttachment(message);
                        CPhotoUtils.previewImage(imageMessageBody.thumbnailLocalPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Sends a CMD "greet" message to the peer carrying the greet id, text, show flag and
            // time, with this user's id as greet_to. The greet id is then used as a message id, so
            // the matching row's friend_greet is cleared.
            @Override
            public void onRecordSent(String greetId, String greetInfo, String showTab, long sendTime) {
                try {
                    EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CMD);
                    EMCmdMessageBody cmdMsgBody = new EMCmdMessageBody("greet");
                    message.setTo(toCtId);
                    message.addBody(cmdMsgBody);
                    CUserModel userModel = CMMKVUtils.getUser();
                    if (userModel != null) {
                        message.setAttribute("greet_to", userModel.getCt_id());
                    }

                    message.setAttribute("greet_list_is_show", showTab);
                    message.setAttribute("greet_id", greetId);
                    message.setAttribute("greet_info", greetInfo);
                    message.setAttribute("greet_time", sendTime);

                    EMClient.getInstance().chatManager().sendMessage(message);
                    markGreetRead(greetId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNoticeReceived(String ctId, String identity, String noticeType) {
                try {
                    if (!isFinishing()) {
                        // noticeType "2" opens a voice call with the given peer and identity; any
                        // other value opens a video call, which needs the camera too. The tracking
                        // call below runs whether or not a call was started.
                        if ("2".equals(noticeType)) {
                            XXPermissions.with(NChatActivity.this)
                                    .permission(Permission.RECORD_AUDIO)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> granted, boolean isAll) {
                                            try {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("to_ct_id", ctId);
                                                CMMKVUtils.getUser();
                                                bundle.putString("identity_type", identity);
                                                bundle.putString("voice_type", "0");
                                                CRouterUtils.navigateWithBundle("/voice/activity/VVoiceActivity", bundle);
                                                NChatActivity.this.finish();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> denied, boolean quick) {
                                            try {
                                                CToastUtils.showShortToast(NChatActivity.this, getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } else {
                            XXPermissions.with(NChatActivity.this)
                                    .permission(Permission.RECORD_AUDIO, Permission.CAMERA)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> granted, boolean isAll) {
                                            try {
                                                if (isAll) {
                                                    CIPModel ipModel = new CIPModel();
                                                    ipModel.setTo_ct_id(ctId);
                                                    ipModel.setIdentity_type(identity);

                                                    homeJumpProvider.jump(NChatActivity.this, "/home/e/call", ipModel);
                                                    CMMKVUtils.putString("mpoint", "1");
                                                    NChatActivity.this.finish();
                                                } else {
                                                    CToastUtils.showShortToast(NChatActivity.this, getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> denied, boolean quick) {
                                            try {
                                                CToastUtils.showShortToast(NChatActivity.this, getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        }
                    }
                    CUMUtils.init(NChatActivity.this, "news_callback_click");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onContactRemoved(String toCtId) {
                try {
                    EMClient.getInstance().contactManager().declineInvitation(NChatActivity.this.toCtId);
                    NChatActivity.this.setUserRelation(150003, "3");
                    friendStatus = "0";
                    updateAddFriendState("3");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onContactAdded(String toCtId) {
                try {
                    // Accepting sends status "2" and a text message tagged friend_accept "1", then
                    // marks the peer as a friend and sets every addFriend card to "2".
                    EMClient.getInstance().contactManager().acceptInvitation(NChatActivity.this.toCtId);
                    NChatActivity.this.setUserRelation(150003, "2");
                    EMMessage userMessage = EMMessage.createTxtSendMessage(getString(R.string.wotongguolenidehaoyo_b0fefebc7d5f16d3e144742054a0ad6e), NChatActivity.this.toCtId);
                    userMessage.setAttribute("friend_accept", "1");
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("em_push_name", getString(R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
                        jsonObject.put("em_push_content", getString(R.string.wotongguolenidehaoyo_b0fefebc7d5f16d3e144742054a0ad6e));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    userMessage.setAttribute("em_apns_ext", jsonObject);

                    EMClient.getInstance().chatManager().sendMessage(userMessage);
                    friendStatus = "1";
                    updateAddFriendState("2");
                } catch (HyphenateException e) {
                    e.printStackTrace();
                }
            }
        });

        rlList.setAdapter(adapter);
    }

    /**
     * Unlike markGreetRead, the loop does not stop at the first match; every addFriend card in the
     * list gets the new friendState and is saved and redrawn.
     */
    private void updateAddFriendState(String state) {
        try {
            List<EMMessage> messageList = adapter.getMessages();
            if (messageList != null && messageList.size() > 0) {
                for (int i = 0; i < messageList.size(); i++) {
                    EMMessage tempMessage = messageList.get(i);
                    if (tempMessage != null && tempMessage.getBody() != null) {
                        EMMessageBody body = tempMessage.getBody();
                        if (body instanceof EMCustomMessageBody) {
                            EMCustomMessageBody customMessageBody = (EMCustomMessageBody) body;
                            if ("addFriend".equals(customMessageBody.event()) && customMessageBody.getParams() != null) {
                                Map<String, String> params = customMessageBody.getParams();
                                params.put("friendState", state);
                                customMessageBody.setParams(params);
                                tempMessage.setBody(customMessageBody);
                                EMClient.getInstance().chatManager().updateMessage(tempMessage);
                                adapter.setMessage(i, tempMessage);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the head of the queue. The finish callback hides the view and calls this method again,
     * so queued gifts play one after another. An empty queue simply ends the chain, with the view
     * left invisible by the last finish.
     */
    private void playNextGift() {
        if (giftDrawables != null && giftDrawables.size() > 0) {
            // The key is consumed separately from the drawable. Each decode success adds to both
            // lists together, so the two stay aligned.
            if (giftKeys != null && giftKeys.size() > 0) {
                String gifKey = giftKeys.get(0);
                markGiftPlayed(gifKey);
                giftKeys.remove(0);
            }
            SVGADrawable drawable = giftDrawables.get(0);
            svGiftSend.setImageDrawable(drawable);
            svGiftSend.startAnimation();
            svGiftSend.setVisibility(View.VISIBLE);
            svGiftSend.setCallback(new SVGACallback() {
                @Override
                public void onFinished() {
                    try {
                        if (!isFinishing()) {
                            svGiftSend.setVisibility(View.INVISIBLE);
                            playNextGift();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStep(int i, double v) {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onRepeat() {

                }
            });

            // The head is removed after playback starts, so the queue holds only gifts that have
            // not started yet.
            giftDrawables.remove(0);
        }
    }

    private void playGiftSvga(String giftSvgaUrl, String gifKey) {
        try {
            // Nothing happens while finishing or for an empty url. Decode errors are ignored, so a
            // failed gift simply never plays.
            if (!isFinishing() && !StringUtils.isEmpty((CharSequence) giftSvgaUrl)) {
                // startsWith("http") already covers https urls. Any other value is treated as an
                // asset name with ".svga" appended, so "rose" loads the asset "rose.svga".
                if (giftSvgaUrl.startsWith("http") || giftSvgaUrl.startsWith("https")) {
                    svgaParser.decodeFromURL(new URL(giftSvgaUrl), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            try {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                if (giftDrawables != null) {
                                    giftDrawables.add(drawable);
                                    giftKeys.add(gifKey);
                                }
                                // Playback is started here only when svGiftSend.isAnimating() is false.
                                // Otherwise the drawable waits in the queue until the callback in
                                // playNextGift reaches it.
                                if (!svGiftSend.isAnimating()) {
                                    playNextGift();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                } else {
                    svgaParser.decodeFromAssets(giftSvgaUrl + ".svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            try {
                                SVGADrawable drawable = new SVGADrawable(videoItem);
                                if (giftDrawables != null) {
                                    giftDrawables.add(drawable);
                                    giftKeys.add(gifKey);
                                }
                                if (!svGiftSend.isAnimating()) {
                                    playNextGift();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUserRelation() {
        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(this);
        paramsMap.put("to_ct_id", toCtId);
        // The response is handled as 150001 in onSuccess, which fills the friend, block, hint,
        // distance, identity, cost and whats_app fields.
        CNetUtils.sendRequestWithParams(this, 150001, "https://app.chatservice.example/api/user/getUserRelationOne", paramsMap, netCallBack);
    }

    /**
     * The request code chooses the onSuccess branch, and status is the action sent to the server.
     * Add uses "1" with 150004, accept "2" and remove "3" with 150003, block "4" with 150006,
     * delete "6" with 150005, and unblock "7" with 150007. Codes 150003 and 150004 have no success
     * branch.
     */
    private void setUserRelation(int requestCode, String status) {
        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(this);
        CUserModel model = CMMKVUtils.getUser();
        if (model != null) {
            paramsMap.put("ct_id", model.getCt_id());
        }
        paramsMap.put("to_ct_id", toCtId);
        paramsMap.put("status", status);
        CNetUtils.sendRequestWithParams(this, requestCode, "https://app.chatservice.example/api/user/setUserRelation", paramsMap, netCallBack);
    }

    private void hideKeyboard() {
        try {
            inputMethodManager.hideSoftInputFromWindow(etInfo.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initNetCallback() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String result) {
                switch (requestCode) {
                    case 150001:
                        NRelationModel relationModel = CGsonUtils.fromJson(result, NRelationModel.class);
                        if (relationModel != null) {
                            friendStatus = relationModel.getIsFriend();
                            blackStatus = relationModel.getIsBlack();
                            pendingVoicePath = relationModel.getMsg_info();
                            etInfo.setHint(MyUtils.nullToEmpty(pendingVoicePath));
                            tvOnline.setText(getString(R.string.text_juli_xxx_gongli, relationModel.getDistance()));
                            tvOnline.setVisibility(View.VISIBLE);
                            toIdentity = relationModel.getTo_ct_identity();
                            CImAnchorInfoModel imAnchorInfoModel = relationModel.getAnchor_info();
                            if (imAnchorInfoModel != null) {
                                needDiamondNum = imAnchorInfoModel.getNeed_diamond_num();
                                voiceNeedDiamondNum = imAnchorInfoModel.getVoice_need_diamond_num();
                                if (imAnchorInfoModel.getWhats_app() != null) {
                                    if (imAnchorInfoModel.getWhats_app().isIs_buy_icon_show()) {
                                        whatsAppModel = imAnchorInfoModel.getWhats_app();
                                        ivVoice.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        break;

                    case 150002:
                        NSendModel sendModel = CGsonUtils.fromJson(result, NSendModel.class);
                        if (sendModel != null) {
                            CUserModel userModel = CMMKVUtils.getUser();
                            if (userModel != null && sendModel.getUser_diamond() != null) {
                                userModel.setDiamond_num(sendModel.getUser_diamond());
                                userModel.setCoin_num(sendModel.getCoin_num());
                                CMMKVUtils.saveUser(userModel);
                            }

                            // Statuses "3", "7" and "8" all refuse the send. Each shows the VIP
                            // dialog, drops pending text and audio, and returns early, which also
                            // closes the loading dialog.
                            if ("3".equals(sendModel.getStatus())) {
                                showVipDialog();
                                pendingText = null;
                                pendingAudioPath = null;
                                CLoadUtils.getInstance().dismiss();
                                return;
                            } else if ("7".equals(sendModel.getStatus())) {
                                showVipDialog();
                                pendingText = null;
                                pendingAudioPath = null;
                                CLoadUtils.getInstance().dismiss();
                                return;
                            } else if ("8".equals(sendModel.getStatus())) {
                                showVipDialog();
                                pendingText = null;
                                pendingAudioPath = null;
                                CLoadUtils.getInstance().dismiss();
                                return;
                            } else {
                                // Exactly one kind of message is built per successful check,
                                // chosen by which pending field is non-null: text first, then
                                // audio, then image. Every path into checkChatMessage must
                                // null the pending fields it is not sending, or a stale value from
                                // an earlier attempt is sent instead.
                                if (pendingText != null) {
                                    EMMessage userMessage = EMMessage.createTxtSendMessage(pendingText, toCtId);
                                    // Ordinary text is tagged friend_accept "0"; the
                                    // friend-acceptance message in onContactAdded uses "1".
                                    userMessage.setAttribute("friend_accept", "0");
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("em_push_name", getString(R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
                                        jsonObject.put("em_push_content", pendingText);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    userMessage.setAttribute("em_apns_ext", jsonObject);
                                    if (replyMessage != null) {
                                        replyMessage.setAttribute("is_reply", true);
                                        userMessage.setAttribute("linkid", replyMessage.getStringAttribute("linkid", ""));
                                    }
                                    // The callbacks are empty, and the row is added right after
                                    // sendMessage, without waiting for delivery as the gift path
                                    // does.
                                    userMessage.setMessageStatusCallback(new EMCallBack() {
                                        @Override
                                        public void onError(int i, String s) {

                                        }

                                        @Override
                                        public void onProgress(int i, String s) {

                                        }

                                        @Override
                                        public void onSuccess() {

                                        }
                                    });

                                    EMClient.getInstance().chatManager().sendMessage(userMessage);
                                    int size = adapter.getMessages().size();
                                    if (size < 1) {
                                        oldestMsgId = userMessage.getMsgId();
                                        userMessage.setAttribute("showTime", "1");
                                        adapter.addMessage(userMessage);
                                        adapter.notifyItemInserted(0);
                                        rlList.scrollToPosition(0);
                                    } else {
                                        adapter.addMessage(userMessage);
                                        adapter.notifyItemInserted(size);
                                        rlList.scrollToPosition(size);
                                    }
                                    // The input is cleared only after a successful check, so
                                    // refused or failed text stays in the field for another try.
                                    pendingText = null;
                                    etInfo.setText("");
                                } else if (pendingAudioPath != null) {
                                    // audioDuration was stored by stopAudioRecord for this same
                                    // clip, just before the check request went out.
                                    EMMessage userMessage = EMMessage.createVoiceSendMessage(pendingAudioPath, audioDuration, toCtId);
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("em_push_name", getString(R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
                                        jsonObject.put("em_push_content", getString(R.string.yuyin_b28dac055bb2b442c924ddb4c1d26e61));
                                    } catch (JSONException jSONException) {
                                        jSONException.printStackTrace();
                                    }
                                    userMessage.setAttribute("em_apns_ext", jsonObject);

                                    if (replyMessage != null) {
                                        replyMessage.setAttribute("is_reply", true);
                                        userMessage.setAttribute("linkid", replyMessage.getStringAttribute("linkid", ""));
                                    }

                                    EMClient.getInstance().chatManager().sendMessage(userMessage);
                                    int size = adapter.getMessages().size();
                                    if (size < 1) {
                                        oldestMsgId = userMessage.getMsgId();
                                        userMessage.setAttribute("showTime", "1");
                                        adapter.addMessage(userMessage);
                                        adapter.notifyItemInserted(0);
                                        rlList.scrollToPosition(0);
                                    } else {
                                        adapter.addMessage(userMessage);
                                        adapter.notifyItemInserted(size);
                                        rlList.scrollToPosition(size);
                                    }
                                    pendingAudioPath = null;
                                } else if (pendingImagePath != null) {
                                    // Reached only when pendingText and pendingAudioPath are both
                                    // null and an image is pending. pendingImagePath is cleared
                                    // once the image message has been sent.
                                    EMMessage userMessage = EMMessage.createImageSendMessage(pendingImagePath, false, toCtId);
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("em_push_name", getString(R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
                                        jsonObject.put("em_push_content", getString(R.string.tupian_a5627e8d15e0fb183d6be1d5531bb4d6));
                                    } catch (JSONException JSONException) {
                                        JSONException.printStackTrace();
                                    }
                                    userMessage.setAttribute("em_apns_ext", jsonObject);

                                    if (replyMessage != null) {
                                        replyMessage.setAttribute("is_reply", true);
                                        userMessage.setAttribute("linkid", replyMessage.getStringAttribute("linkid", ""));
                                    }

                                    EMClient.getInstance().chatManager().sendMessage(userMessage);
                                    int size = adapter.getMessages().size();
                                    if (size < 1) {
                                        oldestMsgId = userMessage.getMsgId();
                                        userMessage.setAttribute("showTime", "1");
                                        adapter.addMessage(userMessage);
                                        adapter.notifyItemInserted(0);
                                        rlList.scrollToPosition(0);
                                    } else {
                                        adapter.addMessage(userMessage);
                                        adapter.notifyItemInserted(size);
                                        rlList.scrollToPosition(size);
                                    }
                                    pendingImagePath = null;
                                }
                            }
                        } else {
                            // An unparsable response drops pending text and shows a failure toast;
                            // pending audio and image paths remain set.
                            pendingText = null;
                            CToastUtils.showShortToast(NChatActivity.this, getString(R.string.fasongshibaiqingshao_06304b46af91449aea52ebab6b68bd99));
                        }
                        // Reached by every 150002 path that did not return early, so the loading
                        // dialog shown for audio, or by other code, always closes.
                        CLoadUtils.getInstance().dismiss();
                        break;

                    case 150010:
                        NSendModel signModel = CGsonUtils.fromJson(result, NSendModel.class);
                        // Stores today's date in yyyyMMdd form under "nday", but only when the
                        // response carries card_num.
                        if (signModel != null && signModel.getCard_num() != null) {
                            String day = MyUtils.formatCurrentTime("yyyyMMdd");
                            if (!StringUtils.isEmpty((CharSequence) day)) {
                                CMMKVUtils.putString("nday", day);
                            }
                        }
                        break;

                    case 140135:
                        CUserWhatsAppModel otherWhats = CGsonUtils.fromJson(result, CUserWhatsAppModel.class);
                        if (otherWhats != null) {
                            // The purchased number is saved into whatsAppModel, so the next tap on
                            // ivVoice shows it instead of offering another purchase.
                            whatsAppModel.setWhats_app(otherWhats.getWhats_app());
                            showWhatsappDialog(otherWhats.getWhats_app());
                        }
                        break;

                    case 150005:
                        friendStatus = "0";
                        break;

                    case 150006:
                        blackStatus = "1";
                        break;

                    case 150007:
                        blackStatus = "0";
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int code, String failStr) {
                // A failed check clears all three pending fields, so nothing stale is sent by a
                // later check.
                if (requestCode == 150002) {
                    pendingText = null;
                    pendingAudioPath = null;
                    pendingImagePath = null;
                    CLoadUtils.getInstance().dismiss();
                } else if (requestCode == 140135) {
                    // A buy failure whose text contains either the string resource or the fixed
                    // literal routes to a recharge screen. "first_recharge" true selects the
                    // first-config route, otherwise the coin recharge dialog. The failure text is
                    // shown as a toast for every request.
                    if (!StringUtils.isEmpty((CharSequence) failStr) && (failStr.contains(getString(R.string.yuebuzu_b8d8765bc1e545318e74ba5e9c847872)) || failStr.contains("余额不足"))) {
                        if (CMMKVUtils.getBoolean("first_recharge", false)) {
                            homeJumpProvider.jump(NChatActivity.this, "/home/e/first_config", null);
                        } else {
                            homeJumpProvider.jump(NChatActivity.this, "/home/e/coin_recharge_dialog", null);
                        }
                    }
                }
                CToastUtils.showShortToast(NChatActivity.this, failStr);
            }
        };
    }

    private void loadMessageHistory(boolean isFirst) {
        try {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toCtId);
            if (conversation != null) {
                // For example, with ten rows shown and ten older messages stored, the batch is
                // inserted at 0 to 9 and the old rows shift to 10 to 19. The first message of each
                // batch gets showTime "1" and becomes the new cursor. An empty result only ends
                // the refresh.
                List<EMMessage> messages = conversation.loadMoreMsgFromDB(oldestMsgId, 10);
                if (messages != null && messages.size() > 0) {
                    EMMessage firstMessage = messages.get(0);
                    firstMessage.setAttribute("showTime", "1");
                    oldestMsgId = firstMessage.getMsgId();
                    adapter.prependMessages(messages);
                    adapter.notifyItemRangeInserted(0, messages.size());
                    if (isFirst) {
                        // The first load scrolls to the last row of the batch, which is the newest
                        // message. The 230 ms delay gives the list time to lay out the inserted
                        // rows first.
                        rlList.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rlList.scrollToPosition(messages.size() - 1);
                            }
                        }, 230);
                    }
                }
            }

            // Refresh ends whether or not anything was loaded, so the spinner never stays open on
            // an empty history.
            finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same append rule as sent messages: into an empty list, the message becomes the paging cursor
     * and carries showTime; otherwise it goes at the end and the list scrolls to it.
     */
    private void insertMessage(EMMessage message) {
        if (message != null) {
            int size = adapter.getMessages().size();
            if (size < 1) {
                oldestMsgId = message.getMsgId();
                message.setAttribute("showTime", "1");
                adapter.addMessage(message);
                adapter.notifyItemInserted(0);
                rlList.scrollToPosition(0);
            } else {
                adapter.addMessage(message);
                adapter.notifyItemInserted(size);
                rlList.scrollToPosition(size);
            }
        }
    }

    private void finishRefresh() {
        try {
            slRefresh.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showGiftDialog() {
        CIPModel ipModel = new CIPModel();
        ipModel.setTo_ct_id(toCtId);
        // Gift type "3" is sent both here and from handleMenuAction case 6, so both entry points
        // open the same gift dialog for the open peer.
        ipModel.setGiftType("3");
        mineJumpProvider.jump(NChatActivity.this, "/mine/dialog/mgiftdialog", ipModel);
        MyUtils.trackAdjustEvent("cpar54");
    }

    private void showVipDialog() {
        CBaseInfoDialog infoDialog = new CBaseInfoDialog(NChatActivity.this);
        infoDialog.setInfo(getString(R.string.text_chat_yuebuzu_goumaivip));
        infoDialog.setOkText(getString(R.string.text_open_vip));
        infoDialog.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
        // Confirming stores the reply linkid under "link_id_key" before opening the VIP screen, so
        // that screen can read which message led there.
        infoDialog.setCallBack(new CInfoCallBack() {
            @Override
            public void onConfirm() {
                if (replyMessage != null) {
                    CMMKVUtils.putString("link_id_key", replyMessage.getStringAttribute("linkid", ""));
                }
                CRouterUtils.navigate("/mine/activity/MVipActivity");
            }

            @Override
            public void onCancel() {

            }
        });
        infoDialog.show();
    }

    private void showWhatsappDialog(String whatsApp) {
        CBaseInfoDialog infoDialog = new CBaseInfoDialog(NChatActivity.this);
        // Type 1 with no-op callbacks; the dialog only shows the number, prefixed with
        // "whatsapp:".
        infoDialog.setType(1);
        infoDialog.setInfo("whatsapp:" + whatsApp);
        infoDialog.setOkText(getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
        infoDialog.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
        infoDialog.setCallBack(new CInfoCallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {

            }
        });
        infoDialog.show();
    }

    private void showBuyWhatsappDialog(String coin) {
        CBaseInfoDialog infoDialog = new CBaseInfoDialog(NChatActivity.this);
        // The coin price is formatted into the text; only confirming sends the buy request.
        infoDialog.setInfo(getString(R.string.text_huaweijine_goumai_whatsapp, coin));
        infoDialog.setOkText(getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
        infoDialog.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
        infoDialog.setCallBack(new CInfoCallBack() {
            @Override
            public void onConfirm() {
                buyWhatsapp();
            }

            @Override
            public void onCancel() {

            }
        });
        infoDialog.show();
    }

    private void buyWhatsapp() {
        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(this);
        paramsMap.put("to_ct_id", toCtId);
        // The result arrives as 140135 in the shared callback: success stores and shows the
        // number, and failure may route to recharge.
        CNetUtils.sendRequestWithParams(this, 140135, "https://app.chatservice.example/api/user/buyWhatsapp", paramsMap, netCallBack);
    }

    /**
     * Every outgoing text, voice or image message passes this server check first. type is "txt",
     * "audio" or "img". Text goes in msg with an empty url, and media send an empty msg with the
     * local path in url. The answer is handled under 150002.
     */
    private void checkChatMessage(String type, String msg, String url) {
        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(this);
        paramsMap.put("to_ct_id", toCtId);
        if (replyMessage != null) {
            paramsMap.put("linkid", replyMessage.getStringAttribute("linkid", ""));
        }
        paramsMap.put("msg", msg);
        paramsMap.put("msgType", type);
        paramsMap.put("url", url);
        CNetUtils.sendRequestWithParams(this, 150002, "https://app.chatservice.example/api/chat/checkChatMsg", paramsMap, netCallBack);
    }

    private void showTelCallMenu() {
        // Shows the video and voice costs from the relation response; both are null until that
        // response arrives.
        CShowTelCallMenuDialog menuDialog = new CShowTelCallMenuDialog(this, needDiamondNum, voiceNeedDiamondNum);
        menuDialog.setCallBack(new CTelCallMenuCallBack() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onVideoCall() {
                MyUtils.trackAdjustEvent("grcyia");
                requestAdReward(toCtId, NChatActivity.this, 2);
            }

            @Override
            public void onVoiceCall() {
                MyUtils.trackAdjustEvent("wrva79");
                requestAdReward(toCtId, NChatActivity.this, 5);
            }
        });
        menuDialog.show();
    }

    private void requestAdReward(String toCtId, FragmentActivity activity, int menuType) {
        // Menu type 2 passes true as the video flag and 5 passes false. The boolean result is not
        // consulted: the matching call starts whenever the callback fires.
        CAdRequestNetUtils.getInstance().requestNeedDiamondWithVoice(activity, toCtId, menuType == 2, new CNeedDiamondCallBack() {
            @Override
            public void onResult(boolean b) {
                handleMenuAction(menuType);
            }
        });
    }

    private void showAddFriendDialog() {
        NFriendDialog friendDialog = new NFriendDialog(NChatActivity.this);
        friendDialog.setCallBack(new NChatCallBack() {
            @Override
            public void onMessageSent(String info) {
                try {
                    // The typed text goes to addContact as the invitation reason and into the
                    // custom addFriend card, which starts with friendState "1". The card is sent
                    // to the peer but not added to this list. An SDK exception shows its message
                    // as a toast.
                    EMClient.getInstance().contactManager().addContact(toCtId, info);
                    NChatActivity.this.setUserRelation(150004, "1");
                    EMMessage userMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                    EMCustomMessageBody body = new EMCustomMessageBody("addFriend");
                    Map<String, String> params = new HashMap<>();
                    params.put("friendState", "1");
                    params.put("msg", info);
                    body.setParams(params);
                    userMessage.addBody(body);
                    userMessage.setTo(toCtId);
                    userMessage.setChatType(EMMessage.ChatType.Chat);

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("em_push_name", getString(R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
                        jsonObject.put("em_push_content", getString(R.string.jiahaoyou_32a87c9da3390483341979a5bef14b89));
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }
                    userMessage.setAttribute("em_apns_ext", jsonObject);

                    if (replyMessage != null) {
                        replyMessage.setAttribute("is_reply", true);
                        userMessage.setAttribute("linkid", replyMessage.getStringAttribute("linkid", ""));
                    }

                    EMClient.getInstance().chatManager().sendMessage(userMessage);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    CToastUtils.showShortToast(NChatActivity.this, e.getMessage());
                }
            }

            @Override
            public void onMessageFailed(String info) {

            }
        });
        friendDialog.show();
    }

    private void showMorePopup() {
        // The popup gets the current friend and block states. The onPayConfirmed callback deletes
        // a friend or opens the add dialog; onPayFailed unblocks or blocks. Each state field
        // changes only when its server request succeeds.
        NChatPopupWindow popupWindow = new NChatPopupWindow(this, friendStatus, blackStatus, new NPWChatCallBack() {
            @Override
            public void cancel() {

            }

            @Override
            public void onPayConfirmed() {
                if ("1".equals(friendStatus)) {
                    try {
                        EMClient.getInstance().contactManager().deleteContact(toCtId);
                        NChatActivity.this.setUserRelation(150005, "6");
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                } else {
                    showAddFriendDialog();
                }
            }

            @Override
            public void onPayFailed() {
                if ("1".equals(blackStatus)) {
                    NChatActivity.this.setUserRelation(150007, "7");
                } else {
                    NChatActivity.this.setUserRelation(150006, "4");
                }
            }
        });
        popupWindow.showAsDropDown(ivMoreNews);
    }

    /**
     * Actions: 1 image check, 2 video call, 3 audio check, 4 text check, 5 voice call, 6 gift
     * dialog. Other values do nothing.
     */
    private void handleMenuAction(int menuType) {
        switch (menuType) {
            case 1:
                pendingText = null;
                pendingAudioPath = null;
                checkChatMessage("img", "", pendingImagePath);
                break;

            case 2:
                startVideoCall();
                break;

            case 3:
                // Unlike the other check cases, no pending field is cleared here; stopAudioRecord
                // already cleared pendingText before choosing this case.
                checkChatMessage("audio", "", pendingAudioPath);
                break;

            case 4:
                // Appending "" turns the Editable into a String snapshot, so later edits to the
                // field do not change what is sent.
                pendingText = etInfo.getText() + "";
                pendingAudioPath = null;
                checkChatMessage("txt", pendingText, "");
                break;

            case 5:
                startVoiceCall();
                break;

            case 6:
                CIPModel ipModel = new CIPModel();
                ipModel.setTo_ct_id(toCtId);
                ipModel.setGiftType("3");
                mineJumpProvider.jump(NChatActivity.this, "/mine/dialog/mgiftdialog", ipModel);
                break;
        }
    }

    private void reportMessage(EMMessage message) {
        // Each attribute defaults to an empty string, so the report always carries every key.
        // Request 150012 has no success branch, so only a failure has a visible effect, a toast.
        String type = message.getStringAttribute("type", "");
        String reply_index = message.getStringAttribute("reply_index", "");
        String question_id = message.getStringAttribute("question_id", "");
        String linkid = message.getStringAttribute("linkid", "");
        HashMap<String, String> paramsMap = CNetUtils.buildCommonParams(this);
        paramsMap.put("from_ct_id", toCtId);
        paramsMap.put("type", type);
        paramsMap.put("reply_index", reply_index);
        paramsMap.put("question_id", question_id);
        paramsMap.put("linkid", linkid);
        CNetUtils.sendRequestWithParams(this, 150012, "https://app.chatservice.example/api/check/msg_report", paramsMap, netCallBack);
    }
}
