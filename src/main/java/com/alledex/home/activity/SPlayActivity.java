/*
 * Shows a vertically paged list of video posts where the user can like posts, follow authors,
 * report users, open a sheet for a post and send or cancel a greeting. onCreate binds the views,
 * fills the routed fields, registers for events and then builds the pager. The list comes from the
 * JSON passed in the launch extras or, if there is none, from a single-post request. All network
 * replies arrive in one shared callback that branches on the request code, edits the shared
 * playList and posts HVideoPlayEvent instances for the player side. Event-bus handlers react to
 * unlocks and VIP changes, and the player is paused on stop and released on destroy.
 */
package com.alledex.home.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNeedDiamondCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.adutils.CAdRequestNetUtils;
import com.alledex.common.widget.CVerticalViewPager;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.adapter.HPlayAdapter;
import com.alledex.home.dialog.HReportDialog;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.model.HLikeResultModel;
import com.alledex.home.model.HRefreshIsVipEvent;
import com.alledex.home.model.HUnlockEvent;
import com.alledex.home.model.HVideoPlayEvent;
import com.alledex.home.model.MAttentionModel;
import com.alledex.home.model.SPlayModel;
import com.alledex.home.port.HPlayCallBack;
import com.alledex.home.port.HSayHiClickCallBack;
import com.alledex.home.port.HSayHiNetPostCallBack;
import com.alledex.home.utils.CSayHiUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callers open the screen through this route path, and the router's injector then fills the
 * Autowired fields below from the launch extras.
 */
@Route(path = "/home/activity/splayactivity")
public class SPlayActivity extends CBaseActivity {

    @BindView(R2.id.v_play_bar)
    public View vBar;
    @BindView(R2.id.vp_play_bottom)
    public CVerticalViewPager vpBottom;
    @BindView(R2.id.iv_play_back)
    public ImageView ivBack;

    /**
     * Both providers are resolved by route path, not by intent extra. mineJumpProvider receives
     * refresh payloads after likes and follows, and smallJumpProvider opens the per-post sheet.
     */
    @Autowired(name = "/small/utils/sjumputils")
    public CJumpIProvider smallJumpProvider;
    @Autowired(name = "/mine/utils/mjumputils")
    public CJumpIProvider mineJumpProvider;

    @Autowired(name = "post_id")
    public String postId;
    /**
     * Index of the page to show first. Only a value above 0 makes loadInitialData set the
     * adapter's first position and move the pager there.
     */
    @Autowired(name = "mPosition")
    public int position;
    @Autowired(name = "to_ct_id")
    public String toCtId;
    /**
     * JSON array of SPlayModel. When it is empty, the screen instead fetches the single post named
     * by postId.
     */
    @Autowired(name = "videoList")
    public String videoListJson;
    @Autowired(name = "isVip")
    public boolean isVip;

    /**
     * Created in initPager and passed to the adapter. Reply handlers add to it and edit its items
     * in place, then call notifyDataSetChanged.
     */
    public List<SPlayModel> playList;
    public HPlayAdapter adapter;
    /**
     * True when onPageScrolled reports a position lower than currentPosition.
     */
    public boolean scrollDirectionDown;
    /**
     * Pager index captured when a drag begins. mRefreshIsVipEvent also sends it as the duration of
     * its event.
     */
    public int currentPosition;
    /**
     * Counts the pages appended by 120018 replies; only non-empty replies increment it.
     */
    public int pageCount;
    /**
     * One callback shared by every request this screen sends; the request code selects the branch.
     */
    public CNetCallBack netCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_play);
        // Views are bound first because initView uses vBar, vpBottom and ivBack.
        ButterKnife.bind(this);
        // Injection must come before initView: initPager reads isVip, and loadInitialData reads
        // videoListJson, position and postId.
        ARouter.getInstance().inject(this);
        // Registered for the whole life of the screen so that unlock and VIP events are handled;
        // onDestroy unregisters it.
        CEventUtils.register(this);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Pauses the shared player while this screen is hidden; any failure is only logged.
            GSYVideoManager.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CEventUtils.unregister(this);
        try {
            // Releases every video held by the shared player manager when the screen is destroyed.
            GSYVideoManager.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. netCallBack must exist before loadInitialData, which may send a request
     * with it. initPager must run before loadInitialData, which fills playList and moves the
     * pager.
     */
    public final void initView() {
        CBarUtils.setStatusBarView(this, vBar);
        initListener();
        initNetCallBack();
        initPager();
        loadInitialData();
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String result) {
                // Request codes: 120012 is a like, 120013 a follow, 120018 an extra page and
                // 120019 the single post. Any other code is ignored.
                switch (requestCode) {
                    case 120012: {
                        HLikeResultModel model = CGsonUtils.fromJson(result, HLikeResultModel.class);
                        if (model != null && model.getPost_id() != null) {
                            // This return leaves onSuccess entirely, so no events or refresh
                            // payloads go out.
                            if (playList == null) return;
                            String status = model.getStatus();
                            // -1 means that no post matched. It stays -1 unless some item's id
                            // equals the reply's post_id.
                            int like_num = -1;
                            SPlayModel item;
                            for (int i = 0; i < playList.size(); i++) {
                                item = playList.get(i);
                                if (model.getPost_id().equals(item.getId())) {
                                    like_num = item.getLike_num();
                                    // Status "1" adds a like; any other status removes one but
                                    // never goes below zero. For example, 5 with "1" becomes 6,
                                    // and 0 with "0" stays 0.
                                    if ("1".equals(status)) {
                                        like_num += 1;
                                    } else {
                                        if (like_num > 0) {
                                            like_num -= 1;
                                        } else {
                                            like_num = 0;
                                        }
                                    }
                                    item.setLike_num(like_num);
                                    item.setIs_like(status);
                                    // If several items share the id, each is updated, and like_num
                                    // ends up holding the count of the last one.
                                    playList.set(i, item);
                                }
                            }
                            // The player event and the comment refresh go out only when a post
                            // matched; both carry the new count and the reply's status.
                            if (like_num > -1) {
                                HVideoPlayEvent event = new HVideoPlayEvent();
                                event.setVideoId("2");
                                event.setName(model.getPost_id());
                                event.setPlayCount(like_num);
                                event.setPlayUrl(model.getStatus());
                                CEventUtils.post(event);
                                CIPModel ipModel = new CIPModel();
                                ipModel.setRefreshType("2");
                                ipModel.setIs_like(model.getStatus());
                                ipModel.setPost_id(model.getPost_id());
                                ipModel.setLike_num(like_num);
                                mineJumpProvider.jump(SPlayActivity.this, "/mine/e/comment", ipModel);
                            }
                        }
                        break;
                    }
                    case 120013: {
                        MAttentionModel model = CGsonUtils.fromJson(result, MAttentionModel.class);
                        if (model != null && model.getTo_ct_id() != null) {
                            if (playList == null) return;
                            String state = model.getState();
                            // Only states "1" and "2" mark the author as followed. Any other state
                            // leaves the list unchanged and sends nothing.
                            if ("1".equals(state) || "2".equals(state)) {
                                String flow_state = "";
                                for (int i = 0; i < playList.size(); i++) {
                                    SPlayModel item = playList.get(i);
                                    // Every post whose author ct_id matches is flagged, since one
                                    // author can have several posts in the list.
                                    if (model.getTo_ct_id().equals(item.getCt_id())) {
                                        item.setIs_flow("1");
                                        flow_state = "1";
                                    }
                                }
                                if ("1".equals(flow_state)) {
                                    HVideoPlayEvent event = new HVideoPlayEvent();
                                    event.setVideoId("4");
                                    event.setCoverUrl(model.getTo_ct_id());
                                    event.setUserId(flow_state);
                                    CEventUtils.post(event);
                                }

                                // The refresh payload is sent even when no post matched; in that
                                // case is_flow is empty.
                                CIPModel ipModel = new CIPModel();
                                ipModel.setRefreshType("4");
                                ipModel.setIs_flow(flow_state);
                                mineJumpProvider.jump(SPlayActivity.this, "/mine/e/comment", ipModel);
                            }
                        }
                        break;
                    }
                    case 120018: {
                        List<SPlayModel> models = CGsonUtils.fromJson(result, new TypeToken<List<SPlayModel>>() {
                        });
                        if (models != null && models.size() > 0) {
                            // Only non-empty pages raise pageCount, so an empty reply leaves both
                            // the count and the list untouched.
                            pageCount++;
                            playList.addAll(models);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    }
                    case 120019: {
                        SPlayModel model = CGsonUtils.fromJson(result, SPlayModel.class);
                        if (model != null) {
                            // The fetched post is appended, so when the screen opened without a
                            // list it becomes the only page.
                            playList.add(model);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            }

            @Override
            public void onFailure(int requestCode, int resultCode, String errorMsg) {
                // A failure of any request only shows the error message; no list state is rolled
                // back.
                CToastUtils.showShortToast(SPlayActivity.this, errorMsg);
            }
        };
    }

    public final void initPager() {
        playList = new ArrayList<>();
        // The adapter receives playList itself, then the VIP flag and play type 3, before it is
        // attached to the pager.
        adapter = new HPlayAdapter(this, playList, true);
        adapter.setVip2(isVip);
        adapter.setPlayType2(3);
        adapter.setCallBack2(new HPlayCallBack() {
            @Override
            public void onShareClick(String id, String post_id) {

            }

            @Override
            public void onCommentClick(String id, String ctId) {
                // This click opens a report dialog aimed at the post's author.
                HReportDialog reportDialog = new HReportDialog(SPlayActivity.this);
                reportDialog.setTargetUserId(ctId);
                reportDialog.show();
            }

            @Override
            public void onGiftClick(String id, String status) {
                // Sends the like request; the count changes only when the 120012 reply arrives.
                likePost(id, status);
            }

            @Override
            public void onVideoReport(String id, String post_id, String price, final int position) {
                // Ignores its arguments and opens the VIP screen.
                CRouterUtils.navigate("/mine/activity/MVipActivity");
            }

            @Override
            public void onVideoChanged(String id, String ct_id) {
                // Sends a follow request for the author's ct_id; the list is updated from the
                // 120013 reply.
                followUser(id, ct_id);
            }

            @Override
            public void onVideoSelected(String id) {
                CIPModel ipModel = new CIPModel();
                ipModel.setPost_id(id);
                smallJumpProvider.jump(SPlayActivity.this, "/small/dialog/ssheetdialogfragment", ipModel);
            }
        });
        adapter.setSayHiClickCallBack2(new HSayHiClickCallBack() {
            @Override
            public void onSayHiSend(int position, final String ctId) {
                // Sending a greeting first goes through the diamond check and then the permission
                // request.
                requestAdThenAction(ctId, SPlayActivity.this);
            }

            @Override
            public void onSayHiCancel(int position, final String ctId) {
                // On success, msg is matched against the authors' ct_id. The event carries it, and
                // every item by that author gets say_hi_status 0.
                new CSayHiUtils(SPlayActivity.this, new HSayHiNetPostCallBack() {
                    @Override
                    public void onSayHiPostSuccess(int requestCode, String msg) {
                        HVideoPlayEvent event = new HVideoPlayEvent();
                        event.setVideoId("7");
                        event.setStatus(0);
                        event.setCoverUrl(msg);
                        event.setDuration(requestCode);
                        CEventUtils.post(event);
                        List<SPlayModel> datas = adapter.getData();
                        if (datas != null) {
                            for (SPlayModel item : datas) {
                                if (item.getCt_id().equals(msg)) {
                                    item.setSay_hi_status(0);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Failures are ignored, so the greeting state shown stays as it was.
                    @Override
                    public void onSayHiPostFailure(int requestCode, int due_with, String msg) {

                    }
                }).sendSayHi(position, ctId);
            }
        });
        vpBottom.setAdapter(adapter);
        vpBottom.setOverScrollMode(View.OVER_SCROLL_NEVER);
        vpBottom.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Remember the page the drag started from
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    currentPosition = vpBottom.getCurrentItem();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While the reported position equals the drag start, the direction flag keeps its
                // previous value.
                if (position == currentPosition) {
                    if (playList != null) {
                        playList.size();
                    }
                    return;
                }
                // For example, dragging back from page 4 reports position 3, so the flag becomes
                // true. Dragging forward from 4 keeps reporting 4 and hits the early return.
                scrollDirectionDown = position < currentPosition;
            }

            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // No event is posted when the selected page is the one the shared player reports
                // as its play position.
                if (position == GSYVideoManager.instance().getPlayPosition()) {
                    return;
                }
                // Otherwise posts event id "1" with the new page index in its duration field and 3
                // in its position field, the same value given to setPlayType2.
                HVideoPlayEvent event = new HVideoPlayEvent();
                event.setVideoId("1");
                event.setPosition(3);
                event.setDuration(position);
                CEventUtils.post(event);
            }
        });
    }

    public final void loadInitialData() {
        // A passed-in list takes priority over postId; when one is present, no request is sent.
        if (!StringUtils.isEmpty(videoListJson)) {
            List<SPlayModel> models = CGsonUtils.fromJson(videoListJson, new TypeToken<List<SPlayModel>>() {
            });
            // A list that fails to parse leaves the pager empty and sends no request.
            if (models != null) {
                // For example, position 2 adds the list, tells the adapter that page 2 comes first
                // and moves the pager there. Position 0 just shows the list from the top.
                if (position > 0) {
                    playList.addAll(models);
                    adapter.setFirstPosition(position);
                    adapter.notifyDataSetChanged();
                    vpBottom.setCurrentItem(position);
                } else {
                    playList.addAll(models);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            HashMap<String, String> params = CNetUtils.getBaseParams(SPlayActivity.this);
            params.put("post_id", postId);
            CNetUtils.post(this, 120019, "https://service.example/api/userpost/getOnePost", params,
                    netCallBack);
        }
    }

    /**
     * The id argument is not sent. The request asks to relate the stored user to ctId, with status
     * "0".
     */
    public final void followUser(String id, String ctId) {
        HashMap<String, String> params = CNetUtils.getBaseParams(SPlayActivity.this);
        // Without a stored user, the request goes out without ct_id.
        CUserModel user = CMMKVUtils.getUser();
        if (user != null) {
            params.put("ct_id", user.getCt_id());
        }
        params.put("to_ct_id", ctId);
        params.put("status", "0");
        CNetUtils.post(SPlayActivity.this, 120013, "https://service.example/api/user/setUserRelation",
                params, netCallBack);
    }

    /**
     * status is forwarded unchanged; the reply's status decides how the count moves in onSuccess.
     */
    public final void likePost(String id, String status) {
        HashMap<String, String> params = CNetUtils.getBaseParams(SPlayActivity.this);
        CUserModel user = CMMKVUtils.getUser();
        if (user != null) {
            params.put("ct_id", user.getCt_id());
        }
        params.put("post_id", id);
        params.put("status", status);
        CNetUtils.post(SPlayActivity.this, 120012, "https://service.example/api/userpost/like",
                params, netCallBack);
    }

    /***
     * Clears the lock of the unlocked post and notifies the player.
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hUnlockEvent(HUnlockEvent event) {
        try {
            // Only the first post whose id equals the unlocked id is updated.
            if (event == null || event.getUnlockId() == null) return;
            List<SPlayModel> datas = adapter.getModels();
            int index = -1;
            for (int i = 0; i < datas.size(); i++) {
                SPlayModel item = datas.get(i);
                if (event.getUnlockId().equals(item.getId())) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                SPlayModel item = datas.get(index);
                // The lock is cleared and the item replaced in the adapter so that the page shows
                // the new state.
                item.setLock("");
                adapter.replaceItem(index, item);
                HVideoPlayEvent playEvent = new HVideoPlayEvent();
                playEvent.setVideoId("6");
                playEvent.setName(item.getId());
                // Flag and position 3 are set only when this screen is on top. A hidden instance
                // still updates its item but posts the event without them.
                if (this == ActivityUtils.getTopActivity()) {
                    playEvent.setFlag(true);
                    playEvent.setPosition(3);
                }
                CEventUtils.post(playEvent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Reloads the stored VIP state and notifies the player.
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mRefreshIsVipEvent(HRefreshIsVipEvent event) {
        try {
            // A stored value of 1 means VIP; any other value clears the flag.
            int isVip = CMMKVUtils.getInt("isVip");
            this.isVip = (isVip == 1);
            adapter.setVip2(this.isVip);
            HVideoPlayEvent playEvent = new HVideoPlayEvent();
            // currentPosition is the page recorded at the start of the last drag, or 0 if the user
            // has not dragged.
            playEvent.setDuration(currentPosition);
            playEvent.setVideoId("8");
            CEventUtils.post(playEvent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestAdThenAction(final String ctId, final FragmentActivity activity) {
        // The diamond result is not inspected; the permission request follows whenever the
        // callback fires.
        CAdRequestNetUtils.getInstance().requestNeedDiamond(activity, ctId, new CNeedDiamondCallBack() {
            @Override
            public void onResult(boolean diamondResult) {
                requestRecordPermissions(ctId);
            }
        });
    }

    public final void requestRecordPermissions(final String ctId) {
        try {
            // If the screen is finishing or ctId is null, the flow ends without a prompt.
            if (isFinishing() || ctId == null) return;
            XXPermissions.with(SPlayActivity.this)
                    .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            try {
                                // The greeting proceeds only when both permissions are granted: it
                                // posts AgainMqttEvent for the target with identity type "0" and
                                // stores "3" under "mpoint".
                                if (all) {
                                    AgainMqttEvent event = new AgainMqttEvent();
                                    event.setToCtId(ctId);
                                    event.setIdentityType("0");
                                    CEventUtils.post(event);
                                    CMMKVUtils.putString("mpoint", "3");
                                } else {
                                    // A partial grant shows the same toast as a denial.
                                    CToastUtils.showShortToast(SPlayActivity.this, getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            try {
                                CToastUtils.showShortToast(SPlayActivity.this, getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
