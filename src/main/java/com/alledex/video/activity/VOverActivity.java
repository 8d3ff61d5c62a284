/*
 * Runs the screen shown after a video call ends: it fetches the call summary from the server and
 * fills the page according to the identity type passed in the intent. For identity "1" it shows
 * income, received gifts and a friend-request box; for any other value it shows flower ratings,
 * comment tags and suggested videos. onCreate binds the views and injects routed fields, then
 * initView reads the intent extras, builds one shared network callback, wires the listeners, sets
 * up the lists and requests the summary. Every request reports to netCallBack, which dispatches on
 * its tag: 170011 fills the page and 170012 applies a submitted rating. The fields minute and
 * flowerLevel decide whether a rating may be sent: minute stays -1 until the summary arrives, and
 * flowerLevel stays 0 until the server returns a level.
 */
package com.alledex.video.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.video.R;
import com.alledex.video.R2;
import com.alledex.video.adapter.VOverCommentAdapter;
import com.alledex.video.adapter.VOverGiftAdapter;
import com.alledex.video.adapter.VOverIncomeAdapter;
import com.alledex.video.adapter.VOverVideoAdapter;
import com.alledex.video.model.VGiftModel;
import com.alledex.video.model.VOverCommentModel;
import com.alledex.video.model.VOverInfoModel;
import com.alledex.video.model.VOverResultModel;
import com.alledex.video.port.VCommentCallBack;
import com.alledex.video.port.VVideoCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频通话获取视频通话时长，礼物，收益等
 */
public class VOverActivity extends CBaseActivity {

    /**
     * Filled by ARouter.inject in onCreate; used only when a suggested video is tapped, to open
     * the call route.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider jumpProvider;
    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.v_bar)
    public View vBar;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.fl_title)
    public FrameLayout flTitle;

    @BindView(R2.id.tv_time_top)
    public TextView tvTimeTop;
    @BindView(R2.id.tv_time)
    public TextView tvTime;

    @BindView(R2.id.tv_income_top)
    public TextView tvIncomeTop;
    @BindView(R2.id.rv_income)
    public RecyclerView rvIncome;

    @BindView(R2.id.tv_gift_top)
    public TextView tvGiftTop;
    @BindView(R2.id.tv_gift_more)
    public TextView tvGiftMore;
    @BindView(R2.id.fl_gift)
    public FrameLayout flGift;
    @BindView(R2.id.rv_gift)
    public RecyclerView rvGift;

    @BindView(R2.id.tv_msg_top)
    public TextView tvMsgTop;
    @BindView(R2.id.et_msg)
    public EditText etMsg;
    @BindView(R2.id.tv_send)
    public TextView tvSend;

    @BindView(R2.id.tv_flower_top)
    public TextView tvFlowerTop;
    @BindView(R2.id.fl_flower)
    public LinearLayout flFlower;
    @BindView(R2.id.iv_flower_one)
    public ImageView ivFlowerOne;
    @BindView(R2.id.iv_flower_two)
    public ImageView ivFlowerTwo;
    @BindView(R2.id.iv_flower_three)
    public ImageView ivFlowerThree;
    @BindView(R2.id.iv_flower_four)
    public ImageView ivFlowerFour;
    @BindView(R2.id.iv_flower_five)
    public ImageView ivFlowerFive;

    @BindView(R2.id.tv_comment_top)
    public TextView tvCommentTop;
    @BindView(R2.id.rv_comment)
    public RecyclerView rvComment;

    @BindView(R2.id.tv_video_top)
    public TextView tvVideoTop;
    @BindView(R2.id.rv_video)
    public RecyclerView rvVideo;

    /**
     * One callback shared by every request this screen sends; the int tag passed with each request
     * selects the branch in onSuccess.
     */
    public CNetCallBack netCallBack;

    /**
     * Read from the intent in initIntentExtras; any of them is null if the extra is absent, and
     * they are then sent as null request values.
     */
    public String zbCtId;//主播id
    public String telId;//通话id
    public String identityType;//身份类型
    public String userCtId;

    /**
     * Holds the tel_second value from the summary, not minutes. It is -1 until the summary
     * response is parsed, and postTelEnd sends nothing while it stays -1.
     */
    public int minute;//通话时长
    /**
     * 0 means no rating has been accepted yet, and only then do the flower taps open a dialog; the
     * 170012 response sets it to 3, 4 or 5, which blocks further taps.
     */
    public int flowerLevel;

    /**
     * Non-null only when the summary returned more than five gifts; it then holds the full list
     * for the "more" screen.
     */
    public List<VGiftModel> giftList;
    public VOverIncomeAdapter incomeAdapter;
    public VOverGiftAdapter giftAdapter;
    public VOverCommentAdapter commentAdapter;
    public VOverVideoAdapter videoAdapter;

    /**
     * Views must be bound and fields injected before initView, since every step after it reads
     * bound views or jumpProvider.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_v_over);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
    }

    /**
     * 初始化布局
     */
    public final void initView() {
        // The order below matters: intent extras must be read before the lists are built (they
        // branch on identityType) and before the request (it sends the ids), and netCallBack must
        // exist before loadOverInfo passes it on.
        CBarUtils.fitStatusBar(this, vBar);
        initIntentExtras();
        initNetCallBack();
        initListener();
        initRecyclerViews();
        loadOverInfo();
    }

    /**
     * 初始化监听
     */
    public final void initListener() {
        // The back arrow only closes the screen; it sends no rating or request.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The full gift list is serialized to JSON and passed as a string extra; when five or
        // fewer gifts came back, giftList is null and a tap does nothing.
        tvGiftMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftList != null) {
                    CRouterUtils.navigateWithString("/video/activity/VGiftActivity", "giftListModel", CGsonUtils.toJson(giftList));
                }
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The try covers the friend request to the chat SDK; if addContact throws, the
                // server relation update and the custom message below are skipped and only the
                // error toast runs.
                try {
                    Editable msgE = etMsg.getText();
                    // Falls back to a fixed string resource when the box is empty; a non-empty
                    // Editable is turned into a String by the concatenation.
                    String msgStr = getString(R.string.heniyiqishipinhenkai_53253aae6d11675dd39cc9103e5fc93b);
                    if (msgE != null && msgE.length() > 0)
                        msgStr = "" + msgE;
                    //sdk层面加好友
                    //emclient是环信sdk的入口，contactmanager是联系人
                    EMClient.getInstance().contactManager().addContact(userCtId, msgStr);
                    //本地服务器
                    updateRelation(170013, "1");
                    //构建自定义Message类型消息
                    EMMessage message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                    // 构建自定义消息体
                    EMCustomMessageBody body = new EMCustomMessageBody("addFriend");
                    // 设置类型，还可以设置其他扩展字段
                    Map<String, String> params = new HashMap<String, String>();
                    // The custom "addFriend" body carries friendState "1" and the same text that
                    // went with the contact request, so the receiver sees the greeting in the chat
                    // too.
                    params.put("friendState", "1");
                    params.put("msg", msgStr);
                    body.setParams(params);
                    message.addBody(body);
                    //setTo是这个message发给谁
                    message.setTo(userCtId);
                    //设置消息类型
                    message.setChatType(EMMessage.ChatType.Chat);
                    //设置推送属性
                    JSONObject extObject = new JSONObject();
                    try {
                        // These keys go under em_apns_ext so the message carries a push title and
                        // content; a JSONException only leaves the object partly filled and
                        // sending continues.
                        extObject.put("em_push_name", getString(R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
                        extObject.put("em_push_content", getString(R.string.liwu_e65cabab86a556ded864d2aea53ea06a));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    message.setAttribute("em_apns_ext", extObject);
                    //发送消息
                    EMClient.getInstance().chatManager().sendMessage(message);
                    // The screen closes right after sending; a second friend request needs the
                    // screen to be opened again.
                    CToastUtils.showShortToast(VOverActivity.this, getString(R.string.yifasonghaoyoushenqi_7db477ac82233b637a4348f4a6a01b68));
                    finish();
                } catch (HyphenateException e) {
                    // The exception text from the SDK is shown to the user as-is.
                    e.printStackTrace();
                    CToastUtils.showShortToast(VOverActivity.this, e.getMessage());
                }
            }
        });
        // Only the three, four and five flower icons get listeners; each asks for confirmation and
        // then sends its level as a string with no comment id.
        ivFlowerThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a rating is accepted flowerLevel is non-zero, so this tap is ignored from
                // then on.
                if (flowerLevel == 0) {
                    CBaseInfoDialog infoDialog = new CBaseInfoDialog(VOverActivity.this);
                    infoDialog.setInfo(getString(R.string.quedingjita3duoxiaoh_40e8e9710d1021f87a05df7596dfa977));
                    infoDialog.setOkText(getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                    infoDialog.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
                    infoDialog.setCallBack(new CInfoCallBack() {
                        @Override
                        public void onConfirm() {
                            // postTelEnd sends nothing if the summary has not loaded yet, so an
                            // early confirm is dropped silently.
                            postTelEnd("3", null);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    infoDialog.show();
                }
            }
        });
        // Same flow as the three-flower icon, sending level "4".
        ivFlowerFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flowerLevel == 0) {
                    CBaseInfoDialog infoDialog = new CBaseInfoDialog(VOverActivity.this);
                    infoDialog.setInfo(getString(R.string.quedingjita4duoxiaoh_c0d5a10862ec437f8969d02459f96f80));
                    infoDialog.setOkText(getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                    infoDialog.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
                    infoDialog.setCallBack(new CInfoCallBack() {
                        @Override
                        public void onConfirm() {
                            postTelEnd("4", null);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    infoDialog.show();
                }
            }
        });
        // Same flow as the three-flower icon, sending level "5".
        ivFlowerFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flowerLevel == 0) {
                    CBaseInfoDialog infoDialog = new CBaseInfoDialog(VOverActivity.this);
                    infoDialog.setInfo(getString(R.string.quedingjita5duoxiaoh_dbfa898df8ab474c76da31b5cb12fc95));
                    infoDialog.setOkText(getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                    infoDialog.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
                    infoDialog.setCallBack(new CInfoCallBack() {
                        @Override
                        public void onConfirm() {
                            postTelEnd("5", null);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    infoDialog.show();
                }
            }
        });
    }


    /**
     * 初始化网络请求回调
     */
    public final void initNetCallBack() {
        // Any tag other than 170011 and 170012, such as 170013 from updateRelation, is ignored on
        // success; failures of every tag show the server's error text.
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int tag, String jsonStr) {
                switch (tag) {
                    // Summary response: records the duration, shows any violation text, then fills
                    // the lists that match the identity type chosen in initRecyclerViews.
                    case 170011:
                        VOverInfoModel overInfoModel = CGsonUtils.fromJson(jsonStr, VOverInfoModel.class);
                        if (overInfoModel != null) {
                            // Once set, minute is no longer -1, which enables postTelEnd; for
                            // example tel_second 125 is shown through MyUtils.formatDuration and
                            // later sent as "125".
                            minute = overInfoModel.getTel_second();
                            tvTime.setText(getString(R.string.shipinshizhang_582f8b2438485c9f05af7ccecdb6602a) + MyUtils.formatDuration(minute));
                            String violationInfo = overInfoModel.getViolation_info();
                            // StringUtils.isEmpty treats null and "" alike, so neither shows a
                            // toast.
                            if (!StringUtils.isEmpty(violationInfo)) {//可能为空字符串
                                CToastUtils.showShortToast(VOverActivity.this, violationInfo);
                            }
                            // The adapters used in this branch exist only for identity "1", hence
                            // the null checks on the adapters for the other branch as well.
                            if ("1".equals(identityType)) {
                                if (incomeAdapter != null)
                                    incomeAdapter.setList(overInfoModel.getZb_income());

                                List<VGiftModel> overList = overInfoModel.getGet_gift_lists();
                                // The gift area is shown only when gifts came back; otherwise it
                                // stays hidden as set in initRecyclerViews.
                                if (giftAdapter != null && overList != null && overList.size() > 0) {
                                    flGift.setVisibility(View.VISIBLE);
                                    rvGift.setVisibility(View.VISIBLE);
                                    // More than five gifts: the grid shows the first five and the
                                    // full list is kept for the "more" screen; for seven gifts,
                                    // topList holds five and giftList holds seven.
                                    if (overList.size() > 5) {
                                        tvGiftMore.setVisibility(View.VISIBLE);
                                        giftList = overList;
                                        // The sublist is copied so the adapter does not hold a
                                        // view backed by overList.
                                        List<VGiftModel> topList = new ArrayList<>(overList.subList(0, 5));
                                        giftAdapter.setList(topList);
                                    } else {
                                        giftAdapter.setList(overList);
                                    }
                                } else {
                                    flGift.setVisibility(View.GONE);
                                    rvGift.setVisibility(View.GONE);
                                }
                                // An is_friend value of "2" hides the message box and send button,
                                // so no friend request can be sent from this screen.
                                if ("2".equals(overInfoModel.getIs_friend())) {
                                    tvMsgTop.setVisibility(View.GONE);
                                    etMsg.setVisibility(View.GONE);
                                    tvSend.setVisibility(View.GONE);
                                }
                            } else {
                                // Other identity types get the comment tags and suggested videos
                                // instead of income and gifts.
                                if (commentAdapter != null) {
                                    commentAdapter.setList(overInfoModel.getTelEndComment());
                                }
                                if (videoAdapter != null) {
                                    videoAdapter.setList(overInfoModel.getRandVideo());
                                }
                            }
                        }
                        break;
                    // Rating response: sets flowerLevel and marks the four and five icons selected
                    // to match the level; a level other than 3, 4 or 5 changes neither.
                    case 170012:
                        VOverResultModel overResultModel = CGsonUtils.fromJson(jsonStr, VOverResultModel.class);
                        if (overResultModel != null) {
                            // Level 3 clears both upper icons, level 4 selects only four, level 5
                            // selects four and five.
                            if (overResultModel.getTel_level() == 3) {
                                flowerLevel = 3;
                                ivFlowerFour.setSelected(false);
                                ivFlowerFive.setSelected(false);
                            } else if (overResultModel.getTel_level() == 4) {
                                flowerLevel = 4;
                                ivFlowerFour.setSelected(true);
                                ivFlowerFive.setSelected(false);
                            } else if (overResultModel.getTel_level() == 5) {
                                flowerLevel = 5;
                                ivFlowerFour.setSelected(true);
                                ivFlowerFive.setSelected(true);
                            }
                            // Comment ids returned by the server become the adapter's selection,
                            // and the full refresh redraws the chosen tags.
                            List<String> selectedIds = overResultModel.getTelEndComment();
                            if (selectedIds != null && selectedIds.size() > 0) {
                                commentAdapter.setSelectedIds(selectedIds);
                                commentAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                }

            }

            @Override
            public void onFailure(int tag, int errorCode, String errorStr) {
                // Only a toast; the fields keep their values, so minute stays -1 if the summary
                // request failed.
                CToastUtils.showShortToast(VOverActivity.this, errorStr);
            }
        };
    }

    /**
     * 初始化列表
     */
    public final void initRecyclerViews() {
        // The gift area starts hidden and is shown only after the summary returns gifts.
        flGift.setVisibility(View.GONE);
        rvGift.setVisibility(View.GONE);
        // Identity "1" hides the rating, comment and video sections and shows income and the
        // five-column gift grid.
        if ("1".equals(identityType)) {
            tvFlowerTop.setVisibility(View.GONE);
            flFlower.setVisibility(View.GONE);
            tvCommentTop.setVisibility(View.GONE);
            rvComment.setVisibility(View.GONE);
            tvVideoTop.setVisibility(View.GONE);
            rvVideo.setVisibility(View.GONE);

            tvIncomeTop.setVisibility(View.VISIBLE);
            rvIncome.setVisibility(View.VISIBLE);
            rvIncome.setLayoutManager(new LinearLayoutManager(this));
            rvIncome.setHasFixedSize(true);
            incomeAdapter = new VOverIncomeAdapter(this);
            rvIncome.setAdapter(incomeAdapter);

            rvGift.setLayoutManager(new GridLayoutManager(this, 5));
            rvGift.setHasFixedSize(true);
            giftAdapter = new VOverGiftAdapter(this);
            rvGift.setAdapter(giftAdapter);

        } else {
            // Any other identity hides income and the friend-request box and shows the suggested
            // videos; the rating and comment sections keep their layout visibility.
            tvIncomeTop.setVisibility(View.GONE);
            rvIncome.setVisibility(View.GONE);
            tvMsgTop.setVisibility(View.GONE);
            etMsg.setVisibility(View.GONE);
            tvSend.setVisibility(View.GONE);

            tvVideoTop.setVisibility(View.VISIBLE);
            rvVideo.setVisibility(View.VISIBLE);

            // Comment tags use a three-column grid.
            rvComment.setLayoutManager(new GridLayoutManager(this, 3));
            rvComment.setHasFixedSize(true);
            commentAdapter = new VOverCommentAdapter(this);
            commentAdapter.setCallBack(new VCommentCallBack() {
                @Override
                public void onCommentClick(final VOverCommentModel comment) {
                    // A comment dialog opens only while fewer than three tags are selected; with
                    // three already chosen, or a null selection list, the tap does nothing.
                    if (commentAdapter.getSelectedIds() != null && 3 > commentAdapter.getSelectedIds().size()) {
                        CBaseInfoDialog infoDialog = new CBaseInfoDialog(VOverActivity.this);
                        infoDialog.setInfo(getString(R.string.quedingpingjiatamayi_39acc7f50f4bae04aabe76eacc53d033));
                        infoDialog.setOkText(getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                        infoDialog.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
                        infoDialog.setCallBack(new CInfoCallBack() {
                            @Override
                            public void onConfirm() {
                                // A comment submission sends the tapped comment's id and no flower
                                // level.
                                postTelEnd(null, comment.getId());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        infoDialog.show();
                    }
                }
            });
            rvComment.setAdapter(commentAdapter);

            rvVideo.setLayoutManager(new GridLayoutManager(this, 3));
            rvVideo.setHasFixedSize(true);
            videoAdapter = new VOverVideoAdapter(this);
            // Tapping a suggested video starts a call to that user and leaves this screen.
            videoAdapter.setCallBack(new VVideoCallBack() {
                @Override
                public void onVideoClick(String userId, String identityType) {
                    CIPModel model = new CIPModel();
                    model.setTo_ct_id(userId);
                    model.setIdentity_type(identityType);
                    // The target user id and identity type travel in a CIPModel through the
                    // injected jump provider.
                    jumpProvider.jump(VOverActivity.this, "/home/e/call", model);
                    // Clears the stored "mpoint" value before the new call starts.
                    CMMKVUtils.putString("mpoint", "");
                    finish();
                }
            });
            rvVideo.setAdapter(videoAdapter);
        }
    }

    /**
     * Any exception while reading extras is only logged, so the ids may stay null and later
     * requests send them as null.
     */
    public final void initIntentExtras() {
        try {
            if (getIntent() != null) {
                zbCtId = getIntent().getStringExtra("zb_ct_id");
                telId = getIntent().getStringExtra("tel_id");
                identityType = getIntent().getStringExtra("identity_type");
                userCtId = getIntent().getStringExtra("yh_ct_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载视频通话总结信息
     */
    public final void loadOverInfo() {
        // Resets the state that gates the rating and gift features, so a reload starts from
        // "nothing loaded yet".
        giftList = null;
        flowerLevel = 0;
        minute = -1;
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        map.put("zb_ct_id", zbCtId);
        map.put("u_ct_id", userCtId);
        map.put("tel_id", telId);

        // Tag 170011 routes the reply to the summary branch of netCallBack.
        CNetUtils.sendRequestWithParams(VOverActivity.this, 170011, "https://app.backend.example/api/tel/telOffVideoResponse", map, netCallBack);
    }

    /**
     * 提交搭档评价等视频通话评价
     */
    public final void postTelEnd(String tel_level, String telEndCommentId) {
        // Guards against rating before the summary arrived; with minute at -1 nothing is sent and
        // the caller gets no feedback.
        if (minute > -1) {
            HashMap<String, String> map = CNetUtils.buildCommonParams(this);
            map.put("zb_ct_id", zbCtId);
            map.put("tel_id", telId);
            // Sent as the decimal string of the value taken from tel_second.
            map.put("minute", minute + "");
            // Exactly one of level and comment id is non-null in the calls made here, so each
            // request carries either a rating or a comment.
            if (tel_level != null) {
                map.put("tel_level", tel_level);
            }
            if (telEndCommentId != null) {
                map.put("telEndCommentId", telEndCommentId);
            }
            // Tag 170012 routes the reply to the rating branch of netCallBack.
            CNetUtils.sendRequestWithParams(VOverActivity.this, 170012, "https://app.backend.example/api/tel/tel/user_pet_tel_end", map, netCallBack);
        }
    }

    /**
     * 设置关系
     */
    public final void updateRelation(int operation, String status) {
        // Called from the send listener with operation 170013 and status "1"; the operation is
        // used only as the request tag.
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        CUserModel userModel = CMMKVUtils.getUserModel();
        // Without a stored user the request is still sent, just without ct_id.
        if (userModel != null)
            map.put("ct_id", userModel.getUser_id());
        map.put("to_ct_id", userCtId);
        map.put("status", status);
        // A successful reply is ignored because onSuccess has no branch for this tag; a failure
        // shows a toast.
        CNetUtils.sendRequestWithParams(VOverActivity.this, operation, "https://app.backend.example/api/user/setUserRelation", map, netCallBack);
    }
}
