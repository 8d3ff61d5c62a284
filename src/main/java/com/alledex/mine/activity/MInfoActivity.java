/*
 * Shows a user's profile page and its actions. onCreate binds views, fills the router arguments,
 * registers for bus events and runs initView, which sets up listeners, adapters, the collapsing
 * app bar and pull-to-refresh, and then asks for the VIP state. The VIP reply, success or failure,
 * calls loadUserInfo, and that reply fills the header, the banner and either the audience section
 * or the account section. Every network reply goes through the one netCallBack, which dispatches
 * on the request code, so each request method only builds parameters and picks a code. isSelf, set
 * once in initView, decides which endpoint loadUserInfo calls and which controls are shown.
 */
package com.alledex.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.dialog.CShowTelCallMenuDialog;
import com.alledex.common.model.CDialogSayModel;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.model.CUserWhatsAppModel;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNeedDiamondCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.port.CTelCallMenuCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CPhotoUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.three.CUMUtils;
import com.alledex.common.utils.AudioPlayUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.common.utils.adutils.CAdRequestNetUtils;
import com.alledex.mine.R;
import com.alledex.mine.adapter.MImageAdapter;
import com.alledex.mine.adapter.MInfoVideoAdapter;
import com.alledex.mine.adapter.TagAdapter;
import com.alledex.mine.dialog.MReportDialog;
import com.alledex.mine.model.MAttentionModel;
import com.alledex.mine.model.MDialogSayModel;
import com.alledex.mine.model.MGiftResultEvent;
import com.alledex.mine.model.MGiftResultModel;
import com.alledex.mine.model.MInfoAllModel;
import com.alledex.mine.model.MInfoEvaluationModel;
import com.alledex.mine.model.MInfoHeadModel;
import com.alledex.mine.model.MMedalEvent;
import com.alledex.mine.model.MPlayModel;
import com.alledex.mine.model.MRefreshIsVipEvent;
import com.alledex.mine.model.MUnlockEvent;
import com.alledex.mine.model.MVideoPlayEvent;
import com.alledex.common.model.ZbInfoModel;
import com.alledex.mine.port.MGuardTimeCallBack;
import com.alledex.mine.port.MSecretCallBack;
import com.alledex.mine.widget.TagFlowLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter opens this screen by this path; the autowired fields below are filled from the launch
 * extras by the inject call in onCreate, so they are only usable after that call.
 */
@Route(path = "/mine/activity/minfoactivity")
public class MInfoActivity extends CBaseActivity {

    //head
    @BindView(3908)
    public RelativeLayout rlTitle;
    /**
     * Each BindView id is resolved by ButterKnife.bind in onCreate, so none of these views can be
     * used before setContentView and bind have both run.
     */
    @BindView(3567)
    public ImageView ivBack;
    @BindView(4227)
    public TextView tvName;
    @BindView(4173)
    public TextView tvDistance;
    @BindView(3913)
    public RelativeLayout rlVideo;
    @BindView(3880)
    public RelativeLayout rlAnchorInfo;
    @BindView(3627)
    public ImageView ivPhoto;
    @BindView(4201)
    public TextView tvId;
    @BindView(4287)
    public TextView tvSex;
    @BindView(4276)
    public TextView tvSay;
    /**
     * Declared as an ImageView in spite of its name; its selected state stands for "following".
     * The click handler reads it to choose the relation status, and it is set from isFollow and
     * from the follow reply.
     */
    @BindView(3576)
    public ImageView tvAttention;
    @BindView(4239)
    public TextView tvOnline;
    @BindView(3564)
    public ImageView ivAnchorSex;
    @BindView(3563)
    public ImageView ivAnchorLevel;
    @BindView(4111)
    public TextView tvAnchorAge;
    @BindView(3677)
    public LinearLayout llAnchorAge;
    @BindView(4113)
    public TextView tvAnchorHeight;
    @BindView(4122)
    public TextView tvAnchorWeight;
    @BindView(4112)
    public TextView tvAnchorCity;
    @BindView(3678)
    public LinearLayout llAnchorCity;
    @BindView(4147)
    public TextView tvCity;
    @BindView(3696)
    public LinearLayout llCity;
    @BindView(4115)
    public TextView tvAnchorIdentity;
    @BindView(3679)
    public LinearLayout llAnchorIdentity;
    @BindView(4117)
    public TextView tvAnchorName;
    @BindView(4114)
    public TextView tvAnchorId;
    @BindView(3680)
    public LinearLayout llAnchorMoney;
    @BindView(4116)
    public TextView tvAnchorMoney;
    @BindView(4121)
    public TextView tvAnchorSign;

    @BindView(3686)
    public LinearLayout ll_audio_sign_layout;
    @BindView(3566)
    public ImageView iv_audio_sign_bg;
    @BindView(4035)
    public SVGAImageView svga_audio_sign_bg;
    @BindView(3577)
    public ImageView iv_btn_audio_sign_play;
    @BindView(4125)
    public TextView tv_audio_sign_time;

    @BindView(4119)
    public TextView tvAnchorOnlineTop;
    @BindView(4118)
    public TextView tvAnchorOnline;
    @BindView(3682)
    public LinearLayout llAnchorOnline;
    /**
     * Opens the call menu with the two diamond amounts taken from the last profile reply, so
     * before the first reply both amounts are still null.
     */
    @BindView(3578)
    public ImageView tvBtnCall;

    /**
     * Shown in place of ll_user_info_layout only when the viewer is not the owner and the stored
     * user's identity is "55", the same case in which loadUserInfo asks the member endpoint.
     */
    @BindView(3375)
    public ConstraintLayout cl_host_info_layout;

    @BindView(4146)
    public TextView tv_chongzhi;
    @BindView(4318)
    public TextView tv_xiaofei;
    @BindView(4206)
    public TextView tv_jinbi;

    /**
     * Shows headList, which initAdapters seeds and addBannerHead rebuilds on every profile reply.
     */
    @BindView(3322)
    public Banner mBanner;
    @BindView(3763)
    public MagicIndicator miPoint;

    @BindView(4375)
    public View vLine;
    @BindView(4424)
    public ViewPager vpVideo;

    //user_info
    @BindView(3720)
    public LinearLayout ll_user_info_layout;

    @BindView(3699)
    public LinearLayout llFansNum;
    @BindView(4124)
    public TextView tvAttentionNum;
    @BindView(4182)
    public TextView tvFansNum;
    @BindView(4284)
    public TextView tvSendNum;

    @BindView(3922)
    public RecyclerView rvEvaluation;
    @BindView(4179)
    public TextView tvEvaluationNo;
    @BindView(3485)
    public FrameLayout flEvaluation;
    @BindView(3489)
    public TagFlowLayout flLabel;
    @BindView(4207)
    public TextView tvLabelNo;
    @BindView(4178)
    public TextView tvEvaluationMore;
    @BindView(3905)
    public RelativeLayout rlSend;

    @BindView(3947)
    public RecyclerView rvVideo;
    @BindView(4314)
    public TextView tvVideoNo;
    @BindView(3501)
    public FrameLayout flVideo;
    @BindView(4313)
    public TextView tvVideoMore;
    @BindView(3941)
    public RecyclerView rvSmall;
    @BindView(3496)
    public FrameLayout flSmall;
    @BindView(4293)
    public TextView tvSmallMore;

    //whats App
    @BindView(4036)
    public SVGAImageView svgaBtnWhatsApp;

    @BindView(3882)
    public RelativeLayout rlAudienceInfo;
    @BindView(3881)
    public RelativeLayout rlAttention;
    @BindView(3486)
    public RelativeLayout flFans;

    /**
     * ivMore and ivEdit are shown one at a time depending on isSelf; onAppBarOffset toggles the
     * selected state of the one in use so its icon matches the title bar background.
     */
    @BindView(3620)
    public ImageView ivMore;
    @BindView(3598)
    public ImageView ivEdit;
    @BindView(3688)
    public LinearLayout llBottomAudience;

    @BindView(3302)
    public AppBarLayout alBar;
    /**
     * Pull-to-refresh reloads the profile. onAppBarOffset allows it only while the app bar is
     * fully expanded, so a pull does not fight the collapsing scroll.
     */
    @BindView(3986)
    public SmartRefreshLayout slRefresh;

    @BindView(4370)
    public View vBar;
    @BindView(3374)
    public CoordinatorLayout clAll;

    @BindView(3581)
    public ImageView tvBtnMsg;

    /**
     * Shows the effect started by playZypSvga; onStop clears it and sets the field to null when
     * the activity is finishing.
     */
    @BindView(4034)
    public SVGAImageView svZyp;

    @BindView(4158)
    public TextView tvDataTop;
    @BindView(4180)
    public TextView tvEvaluationTop;
    @BindView(4315)
    public TextView tvVideoTop;
    @BindView(4294)
    public TextView tvSmallTop;


    /**
     * Last app bar state seen by onAppBarOffset: 1 fully expanded, 2 fully collapsed, 0 in
     * between. Styling is redone only when the state changes, so repeated offsets in one state
     * cost nothing.
     */
    public int scrollState=0;
    @Autowired(name = "infoId")
    public String userId;// id of the user whose page is shown
    /**
     * Optional launch object; when present its id becomes userId and its icon becomes the first
     * banner image.
     */
    @Autowired
    public CUserModel userInfo;
    /**
     * Used to open pages by path: the follow-change notice, the recharge dialogs and the video
     * call.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    public CJumpIProvider jumpProvider;
    @Autowired(name = "/small/utils/sjumputils")
    public CJumpIProvider smallJumpProvider;

    /**
     * Attached to the three-column rvVideo grid with the shown user's id.
     */
    public MInfoVideoAdapter videoAdapter;
    /**
     * Holds the merged list of posted videos, private videos and private photos built in
     * bindAudienceInfo; the unlock and VIP events change its lists and VIP flag in place.
     */
    public MInfoVideoAdapter secretAdapter;
    public TagAdapter tagAdapter;

    /**
     * Single callback for every request sent from this activity. It is created in initCallback,
     * which initView runs before loadVipState sends the first request.
     */
    public CNetCallBack netCallBack;

    /**
     * Created on first use in playZypSvga and reused for later effects.
     */
    public SVGAParser svgaParser;

    //get nickname
    public String nickname,iconUrl,city,introduce;

    //banner imgList
    public List<MInfoHeadModel> headList;

    /**
     * Computed once in initView by comparing userId with the stored user's id; a missing stored
     * user or a null userId gives false.
     */
    public boolean isSelf; //false - audience    true - myself
    
    /**
     * 1 means VIP, as read by the VIP reply or from the cached "isVip" value; it is passed to
     * secretAdapter as a boolean each time the private list is bound or refreshed.
     */
    public int vipState = 0;

    public CUserWhatsAppModel whatsAppModel;//save this model, used to judge user should buy whatsApp number
    public String isBlack; // black list state from the home info

    public SVGAParser svgaCacheParser; // parser for the WhatsApp button animation

    //call need diamond
    public String needDiamondNum;
    /**
     * Copied from user_info on each profile reply, together with needDiamondNum, and handed to the
     * call menu dialog.
     */
    public String voiceNeedDiamondNum;

    /**
     * Any non-null play event reloads the whole profile, so counts and lock states come back fresh
     * from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hVideoPlayEvent(MVideoPlayEvent playEvent){
        if (playEvent!=null){
            loadUserInfo();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mUnlockEvent(MUnlockEvent unlockEvent){
        try {
            // Events without an unlock id are ignored.
            if (unlockEvent!=null&&unlockEvent.getUnlockId()!=null){
                List<MPlayModel> videoList = secretAdapter.getPlayList();
                List<MPlayModel> secretList = secretAdapter.getAllPlayList();
                List<MPlayModel> totalList = new ArrayList<>();
                // A null or empty play list is skipped, but the all-play list is still handled
                // below, so the total then holds only its items.
                if (videoList!=null&&videoList.size()>0){
                    if ("0".equals(unlockEvent.getUnlockType())){
                        for (MPlayModel item : videoList) {
                            if (unlockEvent.getUnlockId().equals(item.getId())){
                                item.setLock("");
                            }
                        }
                    }
                    totalList.addAll(videoList);
                }
                if (secretList!=null&&secretList.size()>0){
                    if ("1".equals(unlockEvent.getUnlockType())){
                        for (MPlayModel mPlayModel : secretList) {
                            if (unlockEvent.getUnlockId().equals(mPlayModel.getId())){
                                mPlayModel.setLock("");
                            }
                        }
                    }
                    // Adds only the items the total list does not already contain, as judged by
                    // MPlayModel.equals, so an item in both lists appears once.
                    for (MPlayModel mPlayModel : secretList) {
                        if (!totalList.contains(mPlayModel)) {
                            totalList.add(mPlayModel);
                        }
                    }
                }
                // The final setPlayList wins: the adapter ends with the play list followed by the
                // all-play list items it did not already hold.
                secretAdapter.setPlayList(videoList);
                secretAdapter.setAllPlayList(secretList);
                secretAdapter.setPlayList(totalList);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Any medal event reloads the profile, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mMedalEvent(MMedalEvent medalEvent){
        try {
            loadUserInfo();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the cached "isVip" value, which loadVipState and the VIP reply write, and redraws the
     * private list so its lock overlays follow the new state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mRefreshIsVipEvent(MRefreshIsVipEvent event){
        try {
            vipState = CMMKVUtils.getInt("isVip");
            secretAdapter.setVip(vipState == 1);
            secretAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to a gift sent from this page. It saves the new balances in the cached
     * user, then sends a custom chat message so the receiver sees the gift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mGiftResultEvent(MGiftResultEvent resultEvent){
        try {
            // A null event or an empty message ends here, so nothing is saved and nothing is sent.
            if (resultEvent==null||resultEvent.getMessage()==null|| StringUtils.isEmpty(resultEvent.getMessage())) {
                return;
            }
            String message = resultEvent.getMessage();
            // Both balance fields are written only when coin_num is present; the diamond field is
            // copied whatever its value.
            MGiftResultModel giftResultModel = CGsonUtils.fromJson(message, MGiftResultModel.class);
            CUserModel userModel = CMMKVUtils.getUser();
            if (giftResultModel!=null){
                if (userModel!=null&&giftResultModel.getCoin_num()!=null){
                    userModel.setDiamond_num(giftResultModel.getDiamond_num());
                    userModel.setCoin_num(giftResultModel.getCoin_num());
                    CMMKVUtils.saveUser(userModel);
                }

                // send the gift as a custom message
                EMMessage giftMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
                EMCustomMessageBody body = new EMCustomMessageBody("sendGiftMsg");
                Map<String,String> params = new HashMap<>();
                params.put("gift_img",giftResultModel.getGift_img());
                params.put("gift_name",giftResultModel.getGift_name());
                params.put("quantity",giftResultModel.getQuantity());
                params.put("gif_id",giftResultModel.getGif_id());
                // The fixed values "1" and "home" go with every gift sent from this page.
                params.put("is_play","1");
                params.put("send_source","home");
                body.setParams(params);
                giftMessage.addBody(body);

                // Goes to the reply's to_ct_ids when that is non-empty, else to the shown user.
                // Example: to_ct_ids "200" sends to "200", and an empty value sends to userId.
                if (!StringUtils.isEmpty(giftResultModel.getTo_ct_ids())) {
                    giftMessage.setTo(giftResultModel.getTo_ct_ids());
                }else{
                    giftMessage.setTo(userId);
                }
                giftMessage.setChatType(EMMessage.ChatType.Chat);
                // push extension
                JSONObject obj = new JSONObject();
                try {
                    obj.put("em_push_name",getString(R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
                    obj.put("em_push_content",getString(R.string.zidingyi_liswu));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                giftMessage.setAttribute("em_apns_ext",obj);
                EMClient.getInstance().chatManager().sendMessage(giftMessage);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_info);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        CEventUtils.register(this);
        initView();
        // Sends a tracking event with a fixed token each time the page is created.
        MyUtils.trackAdjustEvent("6mfigb");
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event bus; onStop may already have done this when the activity was
        // finishing.
        super.onDestroy();
        // Release the playback completion listener
        AudioPlayUtils.setOnCompletionListener(null);
        CEventUtils.unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop audio playback
        AudioPlayUtils.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        try{
            if(this.isFinishing()) {
                if (svZyp != null) {
                    svZyp.clearAnimation();
                    svZyp.destroyDrawingCache();
                    svZyp = null;
                }
                CEventUtils.unregister(this);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Order matters: userId must be settled before isSelf is worked out and before initAdapters
     * hands it to the adapters, and initCallback must run before loadVipState, whose reply starts
     * the first profile load.
     */
    public final void initView() {
        //params - ct_id
        if(userInfo != null){
            userId = userInfo.getUser_id();
        }
        CBarUtils.setStatusBarView(this, vBar);
        //get User_id
        CUserModel user = CMMKVUtils.getUser();
        // Example: userId "100" and stored user id "100" give isSelf true, so the owner sees the
        // edit button and the user endpoint is used.
        if (user!=null&&userId!=null&&userId.equals(user.getUser_id())){
            isSelf = true;
        }else{
            isSelf = false;
        }

        initCallback();
        initListener();

        initAppBar();

        initAdapters();
        initRefreshLayout();

        // request the VIP state
        loadVipState();
    }
    
    /**
     * Sets the collapsed height of the header and sends every app bar offset to onAppBarOffset.
     */
    public final void initAppBar() {
        try {
            // status bar height plus the title bar
            rlVideo.setMinimumHeight(ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(44));

            alBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    onAppBarOffset(appBarLayout, verticalOffset);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Builds the shared callback. Success and failure each switch on the request code, and a code
     * with no case is ignored on success and only toasted on failure.
     */
    public final void initCallback() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int reqCode, String response) {
                switch (reqCode) {
                    // Both profile endpoints return the same model, so one branch parses either
                    // reply.
                    case 140008:
                    case 140333:
                        MInfoAllModel allModel = CGsonUtils.fromJson(response, MInfoAllModel.class);
                        if (allModel != null) {
                            // The button and whatsAppModel change only when the flag is true;
                            // otherwise whatsAppModel keeps its earlier value, null on the first
                            // load.
                            if(allModel.getWhats_app_info() != null && allModel.getWhats_app_info().isIs_buy_icon_show() == true){
                                whatsAppModel = allModel.getWhats_app_info();
                                svgaBtnWhatsApp.setVisibility(View.VISIBLE);
                                playSvga(svgaBtnWhatsApp, null, true, "whatsapp_icon.svga");
                            }
                            // Kept so the report dialog can show the current block state.
                            isBlack = allModel.getIsBlack();
                            CUserModel userModel = allModel.getUser_info();
                            if(userModel != null){
                                bindUserInfo(userModel);
                                needDiamondNum = userModel.getNeed_diamond_num();
                                voiceNeedDiamondNum = userModel.getVoice_need_diamond_num();

                                voiceNeedDiamondNum = userModel.getVoice_need_diamond_num();
                            }
                            //banner
                            addBannerHead(allModel.getPhoto_wall(), allModel.getVideo());
                            // The audience layout is used for the owner, for a viewer with no
                            // stored user, or for a viewer whose identity is not "55". Otherwise
                            // the account totals from the member reply are shown, because this is
                            // the same case in which loadUserInfo picked the member endpoint.
                            if (isSelf || CMMKVUtils.getUser() == null || !"55".equals(CMMKVUtils.getUser().getIdentity())) {
                                //info
                                ll_user_info_layout.setVisibility(View.VISIBLE);
                                cl_host_info_layout.setVisibility(View.GONE);
                                bindAudienceInfo(allModel);
                            } else {
                                ll_user_info_layout.setVisibility(View.GONE);
                                //host

                                cl_host_info_layout.setVisibility(View.VISIBLE);
                                tv_jinbi.setText(String.valueOf(allModel.getAccount().getBalance()));
                                tv_xiaofei.setText(String.valueOf(allModel.getAccount().getSpend()));
                                tv_chongzhi.setText(String.valueOf(allModel.getAccount().getCharge()));

                                llBottomAudience.setVisibility(View.VISIBLE);

                            }
                        }
                        // Ends the pull-to-refresh on success for both profile codes. On failure
                        // both codes end it too.
                        finishRefresh();
                        break;
                    // Opens the video activity with the raw reply as user_info, a fixed call type
                    // and the shown user as target. When the page is finishing it returns without
                    // navigating.
                    case 140091:
                        ZbInfoModel zbInfoModel = CGsonUtils.fromJson(response, ZbInfoModel.class);
                        if (isFinishing()) {
                            return;
                        }
                        if (zbInfoModel != null) {
                            // join the video room
                            Bundle bundle = new Bundle();
                            bundle.putString("user_info", response);
                            bundle.putString("call_type", "3");
                            bundle.putString("identity_type", "0");
                            bundle.putString("call_video_url", zbInfoModel.getCall_video_url());
                            bundle.putString("to_ct_id", userId);
                            CRouterUtils.navigateWithBundle("/video/activity/VVideoActivity", bundle);
                        }
                        break;
                    // Sends one text message to each recipient listed in the reply. The success
                    // toast and the tracking event happen even when the reply parses to nothing.
                    case 140119:
                        MDialogSayModel sayModel = CGsonUtils.fromJson(response, MDialogSayModel.class);
                        if (sayModel != null) {
                            if (sayModel.getTo_user_id() != null && sayModel.getTo_user_id().size() > 0) {
                                for (CDialogSayModel item : sayModel.getTo_user_id()) {
                                    sendSayMessage(item.getCt_id(),item.getSay_text(),item.getSay_text_id());
                                }
                            }
                        }
                        MyUtils.trackAdjustEvent("u60rja");
                        CToastUtils.showShortToast(MInfoActivity.this, getString(com.alledex.ware.R.string.m_say_send_succ));
                        break;
                    // Follow reply: state "1" or "2" marks the button as following, and any other
                    // state clears it. Other pages are told of the change through jumpProvider
                    // with refresh type "4", and the profile is reloaded so the counts update.
                    case 140027:
                        MAttentionModel attentionModel = CGsonUtils.fromJson(response, MAttentionModel.class);
                        if (attentionModel != null) {

                            CIPModel eventModel = new CIPModel();
                            eventModel.setRefreshType("4");
                            eventModel.setTo_ct_id(userId);
                            if ("1".equals(attentionModel.getState()) || "2".equals(attentionModel.getState())) {
                                tvAttention.setSelected(true);
                                eventModel.setIs_flow("1");


                                MyUtils.trackAdjustEvent("2zy87m");
                            } else {
                                tvAttention.setSelected(false);
                                eventModel.setIs_flow("0");
                                MyUtils.trackAdjustEvent("nxztk1");
                            }
                            // notify other pages of the follow change
                            jumpProvider.jump(MInfoActivity.this,"/home/e/comment",eventModel);
                            loadUserInfo();
                        }
                        break;
                        // The profile load is sent before the reply is parsed. optInt yields 0
                        // when "is_vip" is missing, and that value is cached for the VIP event
                        // handler.
                        case 140130:
                        loadUserInfo();
                            try {
                                JSONObject j = new JSONObject(response);
                                vipState = j.optInt("is_vip");
                                CMMKVUtils.putInt("isVip", vipState);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                            // The local model shadows the field, so the number is written into the
                            // field explicitly; the next tap on the button then finds a number and
                            // shows it instead of the buy prompt.
                            case 140135:
                                CUserWhatsAppModel whatsAppModel = CGsonUtils.fromJson(response, CUserWhatsAppModel.class);
                                if(whatsAppModel != null){
                                    MInfoActivity.this.whatsAppModel.setWhats_app(whatsAppModel.getWhats_app());
                                    showWhatsAppDialog(whatsAppModel.getWhats_app());
                                }
                                break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int reqCode, int errorCode, String errorMsg) {
                switch (reqCode){
                    case 140135:
                        if(!StringUtils.isEmpty(errorMsg)){
                            // When the purchase fails because the message contains the balance
                            // text, either the resource string or the fixed escaped text, the user
                            // is sent to the first-recharge page if the "first_recharge" flag is
                            // set and to the coin recharge dialog otherwise.
                            if(errorMsg.contains(getString(R.string.yuebuzu_b8d8765bc1e545318e74ba5e9c847872)) || errorMsg.contains("\u4f59\u989d\u4e0d\u8db3")){
                                if(CMMKVUtils.getBoolean("first_recharge", false)){
                                    jumpProvider.jump(MInfoActivity.this,"/home/e/first_config",null);
                                }else{
                                    jumpProvider.jump(MInfoActivity.this,"/home/e/coin_recharge_dialog",null);
                                }
                            }
                        }
                        return;
                    // A failed VIP check still loads the profile, so the page fills in; the cached
                    // VIP value stays at the 0 written by loadVipState.
                    case 140130:
                        loadUserInfo();
                        break;
                    case 140333:
                    // Closes the pull-to-refresh header so it does not spin after a failed profile
                    // load.
                    case 140008:
                        finishRefresh();
                        break;
                    default:
                        break;
                }
                CToastUtils.showShortToast(MInfoActivity.this,errorMsg);
            }
        };
    }

    /**
     * Wires the click handlers. Most of them read userId and the profile fields at click time, so
     * they use whatever the latest reply set.
     */
    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The dialog gets the current block state, and its callback writes the new state back, so
        // the next dialog opened shows it without a reload.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MReportDialog reportDialog = new MReportDialog(MInfoActivity.this);
                reportDialog.setToUserId(userId);
                reportDialog.setBlackStatus(isBlack);
                reportDialog.setGuardTimeCallBack(new MGuardTimeCallBack() {
                    @Override
                    public void onResult(String type) {
                        isBlack = type;
                    }
                });
                reportDialog.show();
            }
        });

        // With no model, a toast is shown. With a model but no number, a buy prompt shows the
        // cost, and confirming it runs buyWhatsApp. With a number, that number is shown. Example:
        // an empty number with cost "50" opens the buy prompt showing 50.
        svgaBtnWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(whatsAppModel == null){
                    CToastUtils.showShortToast(MInfoActivity.this, "\u4e3b\u64ad\u672a\u8bbe\u7f6eWhatsApp\u8d26\u53f7");
                    return;
                }else{
                    if(TextUtils.isEmpty(whatsAppModel.getWhats_app())){
                        showBuyWhatsAppDialog(whatsAppModel.getBuy_whats_app_coin());
                    }else{
                        showWhatsAppDialog(whatsAppModel.getWhats_app());
                    }
                }
            }
        });
        // Opens the chat with the shown user's id, name and icon, only after a profile reply has
        // set both name and icon.
        tvBtnMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nickname != null && iconUrl !=null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("em_id", userId);

                    bundle.putString("em_name", nickname);
                    bundle.putString("em_icon", iconUrl);


                    CRouterUtils.navigateWithBundle("/news/activity/nchatactivity", bundle);
                    CUMUtils.init(v.getContext(), "det_privLetter_click");
                    MyUtils.trackAdjustEvent("z4dbu4");
                }
            }
        });
        // Video and voice choices both go through requestAdUnlock, which checks the diamond cost
        // before any permission is asked; cancel does nothing.
        tvBtnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CShowTelCallMenuDialog dialog = new CShowTelCallMenuDialog(MInfoActivity.this,needDiamondNum,voiceNeedDiamondNum);
                dialog.setCallBack(new CTelCallMenuCallBack() {
                    @Override
                    public void onCancel() {
                    }
                    @Override
                    public void onVideoCall() {
                        requestAdUnlock(userId,true,MInfoActivity.this);
                    }
                    @Override
                    public void onVoiceCall() {
                        requestAdUnlock(userId,false,MInfoActivity.this);
                    }
                });
                dialog.show();
            }
        });
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CRouterUtils.startActivity(MInfoActivity.this,MInfoEditActivity.class);
            }
        });
        tvEvaluationMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MInfoActivity.this, MEvaluationActivity.class);
                intent.putExtra("to_ct_id", userId);
                startActivity(intent);

            }
        });
        // Passes the profile text fields to the short-video page; before the first reply these are
        // null.
        tvVideoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("infoId", userId);
                bundle.putString("icon", iconUrl);
                bundle.putString("name", nickname);
                bundle.putString("city", city);
                bundle.putString("user_introduce", introduce);
                CRouterUtils.navigateWithBundle("/small/activity/sinfosmallactivity",bundle);

            }
        });

        // Followers and fans open the same page; jumpType 0 or 1 selects which list it shows.
        rlAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("jumpType", 0);
                bundle.putString("to_wowo_id", userId);
                CRouterUtils.navigateWithBundle("/mine/activity/mattentionactivity", bundle);
            }
        });
        flFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("jumpType", 1);
                bundle.putString("to_wowo_id", userId);
                CRouterUtils.navigateWithBundle("/mine/activity/mattentionactivity", bundle);
            }
        });

        rlSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A selected button sends status "5" and an unselected one sends "0". The button's look
        // changes only when the relation reply comes back, not on the tap.
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvAttention.isSelected()) {
                    setRelation("5");
                } else {
                    setRelation("0");//follow
                    CUMUtils.init(v.getContext(), "det_like_click");
                }
            }
        });

        tvSmallMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("from_type", "2");
                bundle.putString("to_ct_id", userId);
                CRouterUtils.navigateWithBundle("/small/activity/SSecretSpaceActivity", bundle);
            }
        });
    }

    /**
     * A pull reloads the profile, and the profile reply, or its failure, closes the header through
     * finishRefresh.
     */
    public final void initRefreshLayout() {
        try {
            MaterialHeader mh = new MaterialHeader(this);
            slRefresh.setRefreshHeader(mh);
            slRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    loadUserInfo();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Creates the banner and the list adapters; the data comes later from the profile reply.
     */
    public final void initAdapters() {
        //headList
        if (userInfo != null) {
            headList = new ArrayList<>();
            MInfoHeadModel headModel = new MInfoHeadModel();
            headModel.setImg(userInfo.getIcon_url());
            headList.add(headModel);
        }
        MImageAdapter ImageAdapter = new MImageAdapter(headList);
        mBanner.isAutoLoop(false);
        mBanner.setAdapter(ImageAdapter, false);

        mBanner.setIndicator(new CircleIndicator(this));
        mBanner.setIndicatorGravity(1);

        // A banner item with no video URL opens the image viewer over every headList image at the
        // tapped position; an item with a video URL opens the player, but only when
        // MyUtils.shouldProceed allows it.
        mBanner.setOnBannerListener(new OnBannerListener<MInfoHeadModel>() {
            @Override
            public void OnBannerClick(MInfoHeadModel data, int position) {
                if (TextUtils.isEmpty(data.getVideo_url())) {
                    List<String> list = new ArrayList<>();
                    // The list has one entry per banner item, so the tapped position points at the
                    // same item in the viewer.
                    for (MInfoHeadModel item : headList) {
                        list.add(item.getImg());
                    }
                    CPhotoUtils.previewImages(list, position);
                } else {
                    if (MyUtils.shouldProceed()) {
                        CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", data.getVideo_url());
                    }
                }
            }
        });

        //video
        GridLayoutManager videoManager = new GridLayoutManager(this, 3);

        rvVideo.setLayoutManager(videoManager);
        videoAdapter = new MInfoVideoAdapter(this);
        videoAdapter.setToCtId(userId);
        rvVideo.setAdapter(videoAdapter);

        //small
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        rvSmall.setLayoutManager(layoutManager);
        secretAdapter = new MInfoVideoAdapter(this);
        secretAdapter.setToCtId(userId);
        secretAdapter.setCallBack(new MSecretCallBack() {
            @Override
            public void onLockedClick(String id, String price, String secretType, int position) {
                CRouterUtils.navigate("/mine/activity/MVipActivity");
            }
        });
        rvSmall.setAdapter(secretAdapter);

        // Not selectable; bindAudienceInfo attaches it to flLabel only when the reply has tags.
        tagAdapter = new TagAdapter(this);
        tagAdapter.setSelectable(false);

    }

    /**
     * Asks to buy the shown user's contact number; the reply is handled under the same code in
     * both callback paths.
     */
    public final void buyWhatsApp(){
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        params.put("to_ct_id", userId);
        CNetUtils.sendRequestWithParams(this, 140135, "https://app.server.example/api/user/buyWhatsapp", params, netCallBack);
    }


    /**
     * Plays the svga effect named after "###" in the given value, from a URL or from assets.
     */
    public final void playZypSvga(String zypStr) {
        if (!StringUtils.isEmpty(zypStr)) {
            try {
                // Takes the part after the first "###". Example: "x###effect1" plays the asset
                // "effect1.svga". A value without "###" throws here, is caught at the outer catch
                // and plays nothing.
                String str = zypStr.split("###")[1];
                if (svgaParser == null) {
                    svgaParser = new SVGAParser(MInfoActivity.this);
                }
                // Values starting with "http" are fetched as a URL; any other value is read from
                // the app assets with ".svga" added.
                if (str.startsWith("http") || str.startsWith("https")) {
                    try {
                        svgaParser.decodeFromURL(new URL(str), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    // Decode errors reach an empty onError, so a failed effect
                                    // leaves the view as it was.
                                    svZyp.setImageDrawable(drawable);
                                    svZyp.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else {
                    try {
                        svgaParser.decodeFromAssets(str + ".svga", new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                                try {
                                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                                    svZyp.setImageDrawable(drawable);
                                    svZyp.startAnimation();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onError() {
                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // voice call after the microphone permission is granted
    public final void requestVoicePermission() {
        // On grant, opens the voice activity aimed at the shown user. identity_type is "1" when
        // the stored user's identity is "55" and "0" otherwise. If there is no stored user, the
        // call throws, is caught, and nothing opens.
        XXPermissions.with(this).permission("android.permission.RECORD_AUDIO").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                try{
                    Bundle bundle = new Bundle();
                    bundle.putString("to_ct_id", userId);
                    if ("55".equals(CMMKVUtils.getUser().getIdentity())) {
                        bundle.putString("identity_type", "1");
                    } else {
                        bundle.putString("identity_type", "0");
                    }
                    bundle.putString("voice_type", "0");//voiceCall
                    CRouterUtils.navigateWithBundle("/voice/activity/VVoiceActivity", bundle);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                try {
                    CToastUtils.showShortToast(MInfoActivity.this,getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Called from both the success and failure paths of the profile load; it does nothing when the
     * view is absent.
     */
    public final void finishRefresh(){
        try {
            if (slRefresh!=null){
                slRefresh.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: a viewer with identity "55" looking at another user sends code 140333 to the member
     * endpoint. The owner, any other viewer, or no stored user sends 140008 to the user endpoint.
     * my_ct_id is added only when a user is stored.
     */
    public final void loadUserInfo(){
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);

        params.put("ct_id", userId);
        CUserModel userModel = CMMKVUtils.getUser();
        if(userModel != null){
            params.put("my_ct_id", userModel.getUser_id());
        }
        int reqCode = 140008;
        String url = "https://app.server.example/api/user/getUserHomeInfo";
        if (!isSelf && userModel != null && "55".equals(userModel.getIdentity())) {
            reqCode = 140333;
            url = "https://app.server.example/api/user/getMemberHomeInfo";
        }
        CNetUtils.sendRequestWithParams(this, reqCode, url, params, netCallBack);
    }

    /**
     * Resets the cached VIP value to 0 before asking, so a failed check never leaves an old VIP
     * value in the cache; the reply updates it and then loads the profile.
     */
    public final void loadVipState() {
        CMMKVUtils.putInt("isVip", 0);
        int reqCode = 140130;
        CNetUtils.checkVipStatus(this, reqCode,netCallBack);
    }


    /**
     * Shows the number in an info dialog of type 1; neither button does anything beyond closing
     * the dialog.
     */
    public final void showWhatsAppDialog(String whatsApp){
        CBaseInfoDialog dialog = new CBaseInfoDialog(this);
        dialog.setType(1);

        dialog.setInfo("whatsapp:" + whatsApp);
        dialog.setOkText(getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
        dialog.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
        dialog.setCallBack(new CInfoCallBack() {
            @Override
            public void onCancel() {
            }
            @Override
            public void onConfirm() {
            }
        });
        dialog.show();
    }

    /**
     * The cost is put into the prompt text; only confirming sends the purchase request.
     */
    public final void showBuyWhatsAppDialog(String giftNum){
        CBaseInfoDialog dialog = new CBaseInfoDialog(this);
        dialog.setInfo(getString(R.string.text_huaweijine_goumai_whatsapp,giftNum));
        dialog.setOkText(getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
        dialog.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
        dialog.setCallBack(new CInfoCallBack() {
            @Override
            public void onCancel() {
            }
            @Override
            public void onConfirm() {
                buyWhatsApp();
            }
        });
        dialog.show();
    }


    /**
     * Sends a text message with the attribute "sence" set to "3", plus a push extension that
     * carries the greeting text and its id; it is called once per recipient from the greeting
     * reply.
     */
    public final void sendSayMessage(String otherUser,String msg,String say_text_id){
        EMMessage message = EMMessage.createTxtSendMessage(msg, otherUser);
        message.setAttribute("sence","3");
        JSONObject obj = new JSONObject();
        try {
            obj.put("em_push_name",getString(R.string.ninyouyitiaoxinxiaox_0ab7b9263065a7acb17a0b6a6aa3017d));
            obj.put("em_push_content",msg);
            obj.put("say_text_id",say_text_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("em_apns_ext",obj);
        EMClient.getInstance().chatManager().sendMessage(message);

    }


    // video call after microphone and camera permissions are granted
    public final void requestVideoCallPermission() {
        try{
            if(!isFinishing()){
                XXPermissions.with(this).permission("android.permission.RECORD_AUDIO","android.permission.CAMERA").request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        try {
                            // Both the microphone and the camera must be granted; a partial grant
                            // gets the same toast as a denial.
                            if (all) {
                                CIPModel ipModel = new CIPModel();
                                ipModel.setTo_ct_id(userId);
                                if ("55".equals(CMMKVUtils.getUser().getIdentity())) {
                                    ipModel.setIdentity_type("1");
                                } else {
                                    ipModel.setIdentity_type("0");
                                }
                                // Writes the cached "mpoint" value before the call page opens.
                                CMMKVUtils.putString("mpoint","2");
                                jumpProvider.jump(MInfoActivity.this,"/home/e/call", ipModel);

                            } else {
                                CToastUtils.showShortToast(MInfoActivity.this,getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        try {
                            CToastUtils.showShortToast(MInfoActivity.this,getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
            CUMUtils.init(this, "det_andHeVideo_click");
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * The parameter shadows the userInfo field, so the launch object is not changed here.
     */
    public final void bindUserInfo(CUserModel userInfo) {
        if(userInfo != null){

            nickname = MyUtils.nullToEmpty(userInfo.getNickname());
            iconUrl = userInfo.getIcon_url();

            tvName.setText(nickname);
            // Distance is shown only when present and is never hidden again here, so a value from
            // an earlier reply stays visible.
            if (!TextUtils.isEmpty(userInfo.getDistance())) {
                tvDistance.setText(userInfo.getDistance());
                tvDistance.setVisibility(View.VISIBLE);
            }
            tvId.setText("ID:"+MyUtils.nullToEmpty(userInfo.getUser_id()));
            // The sex view is selected for sex "2". Its text is the age when non-empty, otherwise
            // MyUtils.nullToZero of it.
            tvSex.setSelected("2".equals(userInfo.getSex()));
            String age = userInfo.getAge();
            tvSex.setText(MyUtils.nullToZero(age));
            if (!StringUtils.isEmpty(age)) {
                tvSex.setText(age);
            }

            introduce = userInfo.getUser_introduce();
            if (!StringUtils.isEmpty(introduce)) {
                tvSay.setText(introduce);
            } else {
                tvSay.setText(R.string.m_info_none);
            }
            // Adding "" turns the online value into a string before the switch. Example: 3 shows
            // busy; anything other than 1, 3 or 4 shows offline.
            switch (userInfo.getIs_online() + "") {
                case "1":
                    tvOnline.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_layout);
                    tvOnline.setText(getString(R.string.zaixian_68905cf391b2428572e6446042ab1029));
                    break;
                case "3"://busy
                    tvOnline.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_one_layout);
                    tvOnline.setText(getString(R.string.mangliu_0f187d38e5bf34da071f69dbb0c012a6));
                    break;
                case "4": //do not disturb
                    tvOnline.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_two_layout);
                    tvOnline.setText(getString(R.string.wurao_5f5b490e3f8a14481eb2f1a5adf3acc9));
                    break;
                default://offline
                    tvOnline.setBackgroundResource(R.drawable.bg_h_video_list_online_ball_three_layout);
                    tvOnline.setText(getString(R.string.lixian_50d4a8502e0ba5411582c33e29354096));
                    break;
            }
            tvAnchorHeight.setText(userInfo.getHeight() + "cm");
            tvAnchorWeight.setText(userInfo.getWeight() + "kg");
            iconUrl = userInfo.getIcon_url();
            CGlideUtils.loadImage(this, iconUrl, ivPhoto);

            // The effect plays only when the user has a non-empty effect value, whose format
            // playZypSvga expects.
            String zyp = userInfo.getUsed_zyp();
            if (!StringUtils.isEmpty(zyp)) {
                playZypSvga(zyp);
            }
        }
    }



    /**
     * Fills the audience section: follow state, counts, tags and the merged private list. The fans
     * row, the video grid and the no-evaluation text are hidden on every call.
     */
    public final void bindAudienceInfo(MInfoAllModel resultModel) {
        llFansNum.setVisibility(View.GONE);
        rvVideo.setVisibility(View.GONE);
        tvEvaluationNo.setVisibility(View.GONE);

        rlAudienceInfo.setVisibility(View.VISIBLE);
        rlAnchorInfo.setVisibility(View.GONE);
        if (resultModel != null) {
            // The owner gets the edit button and no follow or bottom bar; other viewers get the
            // report menu, the follow button and the bottom bar, with follow state from isFollow
            // "1".
            if (isSelf) {
                ivMore.setVisibility(View.GONE);
                ivEdit.setVisibility(View.VISIBLE);
                tvAttention.setVisibility(View.GONE);
                llBottomAudience.setVisibility(View.GONE);
            } else {
                ivMore.setVisibility(View.VISIBLE);
                ivEdit.setVisibility(View.GONE);
                tvAttention.setVisibility(View.VISIBLE);
                llBottomAudience.setVisibility(View.VISIBLE);
                if ("1".equals(resultModel.getIsFollow())) {
                    tvAttention.setSelected(true);
                } else {
                    tvAttention.setSelected(false);
                }

            }
            CUserModel userModel = resultModel.getUser_info();
            if(userModel != null){
                tvAttentionNum.setText(MyUtils.nullToEmpty(userModel.getFollow_num()));
                tvFansNum.setText(MyUtils.nullToEmpty(userModel.getFan_num()));
                tvSendNum.setText(MyUtils.formatCount(userModel.getSend_gift_num()));
            }


            //label  tag
            List<MInfoEvaluationModel> tagList = resultModel.getComment();
            // With tags, the tag layout is shown; with none, the "no tags" text is shown instead.
            if (tagList != null && tagList.size() > 0) {
                tagAdapter.setTags(tagList);
                flLabel.setAdapter(tagAdapter);
                flLabel.setVisibility(View.VISIBLE);
                tvLabelNo.setVisibility(View.GONE);
            } else {
                flLabel.setVisibility(View.GONE);
                tvLabelNo.setVisibility(View.VISIBLE);
            }
            // merge posted videos, private videos and private photos
            List<MPlayModel> videoList = new ArrayList<>();
            List<MPlayModel> secretList1 = resultModel.getUser_post_video();
            if (secretList1 != null && secretList1.size() > 0) {
                // Video items get the author's icon, name and id so the adapter can show them;
                // photos are not changed this way.
                if(userModel!= null){
                    for (MPlayModel item : secretList1) {
                        item.setIcon_url(userModel.getIcon_url());
                        item.setNickname(userModel.getNickname());
                        item.setCt_id(userModel.getCt_id());
                    }
                }
                videoList.addAll(secretList1);
            }

            List<MPlayModel> secretList = resultModel.getUser_post_paivate_video();
            List<MPlayModel> imgList = resultModel.getUser_post_private_photo();
            if (secretList != null && secretList.size() > 0) {
                if(userModel != null){
                    for (MPlayModel item : secretList) {
                        item.setIcon_url(userModel.getIcon_url());
                        item.setNickname(userModel.getNickname());
                        item.setCt_id(userModel.getCt_id());
                    }
                }
                videoList.addAll(secretList);
            }
            if (imgList != null && imgList.size() > 0) {
                // Photos are marked as secret type "1" and numbered 0, 1, 2 and so on, within the
                // photo list only.
                for (int i = 0; i < imgList.size(); i++) {
                    MPlayModel playModel = imgList.get(i);
                    playModel.setSecret_type("1");
                    playModel.setmPosition(i);
                }

                videoList.addAll(imgList);
            }

            // Example: 2 posted videos, 1 private video and 3 photos give 6 items in that order,
            // and the photos keep their own positions 0, 1, 2.
            if (videoList.size() > 0) {
                secretAdapter.setVip(vipState == 1);
                // The final setPlayList call wins, so the adapter ends with the merged list as its
                // play list and the photos as its all-play list.
                secretAdapter.setPlayList(secretList);
                secretAdapter.setAllPlayList(imgList);
                secretAdapter.setPlayList(videoList);
                // The grid draws the adapter's data, so the merged list is shown from here.
                secretAdapter.setList(videoList);
                flSmall.setVisibility(View.VISIBLE);
                rvSmall.setVisibility(View.VISIBLE);
            } else {
                flSmall.setVisibility(View.GONE);
                rvSmall.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Rebuilds the banner: it clears the old list and puts back the launch icon, appends the wall
     * photos, and then puts the video first.
     */
    public final void addBannerHead(List<MInfoHeadModel> photo,MInfoHeadModel video){
        if (headList==null){
            // On the first call with no list, the launch icon is not added.
            headList = new ArrayList<>();
        } else {
            headList.clear();
            if (userInfo != null) {
                MInfoHeadModel headModel = new MInfoHeadModel();
                headModel.setImg(userInfo.getIcon_url());
                headList.add(headModel);
            }
        }
        if(photo != null && photo.size()>0){
            // Entries are appended after the icon from initAdapters; the list is rebuilt on each
            // call.
            headList.addAll(photo);
        }
        if(video != null){
            // Example: icon I, photos P1 and P2, and video V give [V, I, P1, P2].
            headList.add(0,video);
        }


        mBanner.setDatas(headList);

    }

    /**
     * Offset 0 means fully expanded, and an absolute offset of at least the total scroll range
     * means fully collapsed. Example: with a range of 600, offset -600 is collapsed and -300 is
     * between the two.
     */
    public final void onAppBarOffset(AppBarLayout appBarLayout, int verticalOffset) {
        try {
            if (verticalOffset == 0) {
                if (scrollState != 1) {
                    ivBack.setSelected(false);
                    rlTitle.setBackgroundResource(R.color.transparent0);
                    vBar.setBackgroundResource(R.color.transparent0);
                    // Expanded: transparent title bar and light status bar text.
                    CBarUtils.setDarkFont(this, false);
                    if (isSelf) {
                        ivEdit.setSelected(false);
                    } else {
                        ivMore.setSelected(false);
                    }
                }
                scrollState = 1;
                slRefresh.setEnableRefresh(true);
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (scrollState != 2) {
                    ivBack.setSelected(true);
                    rlTitle.setBackgroundResource(R.color.whitef);
                    vBar.setBackgroundResource(R.color.whitef);
                    // Collapsed: white title bar with dark status bar text and selected icons, so
                    // they stay visible on white.
                    CBarUtils.setDarkFont(this, true);
                    if (isSelf) {
                        ivEdit.setSelected(true);
                    } else {
                        ivMore.setSelected(true);
                    }
                }
                scrollState = 2;
                slRefresh.setEnableRefresh(false);
            } else {
                if (scrollState != 0) {
                    ivBack.setSelected(false);
                    rlTitle.setBackgroundResource(R.color.transparent0);
                    vBar.setBackgroundResource(R.color.transparent0);
                    CBarUtils.setDarkFont(this, false);
                    if (isSelf) {
                        ivEdit.setSelected(false);
                    } else {
                        ivMore.setSelected(false);
                    }
                }
                scrollState = 0;
                slRefresh.setEnableRefresh(false);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /*
    set the follow relation with the shown user
     */
    public final void setRelation(String status) {
        // Sends the viewer's id as ct_id, the shown user as to_ct_id and the chosen status; the
        // reply sets the button state and reloads the profile.
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        CUserModel userModel = CMMKVUtils.getUser();
        if (userModel != null) {
            params.put("ct_id", userModel.getUser_id());
        }
        params.put("to_ct_id", userId);
        params.put("status", status);
        CNetUtils.sendRequestWithParams(this, 140027, "https://app.server.example/api/user/setUserRelation", params, netCallBack);
    }



    /**
     * Checks the diamonds needed for the call, then asks for the call permissions.
     */
    public final void requestAdUnlock(String toCtId, boolean isVideo, FragmentActivity activity) {
        // The helper's reply chooses the permission path: true leads to the video call permissions
        // and false to the microphone only. Its boolean shadows the method's isVideo.
        CAdRequestNetUtils.getInstance().requestNeedDiamondWithVoice(activity, toCtId, isVideo, new CNeedDiamondCallBack() {
            @Override
            public void onResult(boolean isVideo) {
                if (isVideo) {
                    requestVideoCallPermission();
                } else {
                    requestVoicePermission();
                }
            }
        });
    }


    /**
     * Plays an asset animation on the given view and hides the fallback image, or stops it and
     * shows the image. Its one shown call passes a null image view, so only the animation view
     * changes.
     */
    public final void playSvga(SVGAImageView svgaImageView, ImageView imageView, boolean play, String svgaFileName) {
        if(svgaImageView == null && imageView == null){
            return;
        }

        if (play) {
            try {
                // The parser is created on first use and kept for later calls.
                if (svgaCacheParser == null) {
                    svgaCacheParser = new SVGAParser(MInfoActivity.this);
                }
                svgaCacheParser.decodeFromAssets(svgaFileName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                        try {
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.startAnimation();
                            // Visibility changes only after the decode finishes, so the view does
                            // not show empty while the file loads.
                            switchSvgaVisibility(svgaImageView, imageView, play);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            svgaImageView.stopAnimation();
            switchSvgaVisibility(svgaImageView, imageView, play);
        }
    }

    // shows either the animation or the plain image
    public final void switchSvgaVisibility(SVGAImageView svgaImageView, ImageView imageView, boolean show) {
        // Either view may be null and is then skipped.
        if (show) {

            if(imageView != null ){
                imageView.setVisibility(View.GONE);
            }
            if(svgaImageView != null ){
                svgaImageView.setVisibility(View.VISIBLE);
            }
        } else {

            if(imageView != null ){
                imageView.setVisibility(View.VISIBLE);
            }
            if(svgaImageView != null ){
                svgaImageView.setVisibility(View.GONE);
            }
        }
    }
}
