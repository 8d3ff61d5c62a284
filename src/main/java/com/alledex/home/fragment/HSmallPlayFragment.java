/*
 * Shows a vertically paged feed of short videos for one tab, whose index comes from the "type"
 * argument, and loads it page by page. onCreateView binds views, injects jumpProvider and
 * registers for events; then initViews builds the shared netCallBack, pull-to-refresh, the send
 * button and a pager holding an empty adapter. Every request reports to netCallBack, which
 * switches on its code: a refresh replaces the adapter, a load-more appends, and like or follow
 * results patch matching items and post an HVideoPlayEvent. Bus events steer playback for this tab
 * when their play position equals type.
 */
package com.alledex.home.fragment;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.model.CConfigModel;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserAdRequestCountModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CAdRequestRewardCallBack;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNeedDiamondCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.three.CUMUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.common.utils.adutils.CAdRequestNetUtils;
import com.alledex.common.widget.CVerticalViewPager;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.adapter.HPlayAdapter;
import com.alledex.home.dialog.HReportDialog;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.model.HLikeResultModel;
import com.alledex.home.model.HPlayTwoEvent;
import com.alledex.home.model.HUnlockEvent;
import com.alledex.home.model.HVideoPlayEvent;
import com.alledex.home.model.HVideoRefreshEvent;
import com.alledex.home.model.MAttentionModel;
import com.alledex.home.model.SPlayModel;
import com.alledex.home.port.HPlayCallBack;
import com.alledex.home.port.HSayHiClickCallBack;
import com.alledex.home.port.HSayHiNetPostCallBack;
import com.alledex.home.utils.CSayHiUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小视频播放列表
 */
public class HSmallPlayFragment extends CBaseFragment{
    /**
     * Filled by ARouter.inject in onCreateView through the companion injector. It stays null
     * before that, and onVideoSelected calls it.
     */
    @Autowired(name = "/small/utils/sjumputils")
    public CJumpIProvider jumpProvider;
    /**
     * Starts as an empty-list adapter from initViewPager and is replaced by each successful
     * refresh. Most handlers check it for null before use.
     */
    public HPlayAdapter adapter;
    /**
     * One callback is shared by the feed, like and follow requests and tells them apart by request
     * code. It is created in initViews, so no request should be sent before that.
     */
    public CNetCallBack  netCallBack;
    @BindView(R2.id.sl_h_small_play)
    public SmartRefreshLayout    slHSmallPlay;
    @BindView(R2.id.vp_bottom)
    public CVerticalViewPager vpBottom;
    @BindView(R2.id.iv_send)
    public ImageView         ivSend;
    /**
     * Tab index read from the arguments, 0 when absent. It is compared with playPosition to decide
     * whether this tab is the active one.
     */
    public int type;
    /**
     * Guards load-more so only one page request is pending. It is set in onPageScrolled and
     * cleared on both success (in a finally block) and failure of request 120011.
     */
    public boolean loading;
    /**
     * Number of the next page to fetch: 1 after refresh, raised before each load-more, and -1 once
     * a page came back short or empty. While it is -1, loadPosts sends no page parameter.
     */
    public int     page;
    /**
     * Last tab index received from HPlayTwoEvent. It starts at 0, so tab 0 counts as active until
     * an event arrives.
     */
    public int     playPosition = 0;
    /**
     * Used only to detect the last page. initViews replaces it with the configured video_page_num
     * when that is positive.
     */
    public int     pageSize     = 5;
    /**
     * Pager item at the start of the latest drag; onPageScrolled only triggers a load while
     * scrolling from that item.
     */
    public int     currentPosition;

    /**
     * A missing arguments bundle leaves type at 0, and any exception is printed instead of thrown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                type = getArguments().getInt("type");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Views must be bound before initViews touches them. The event registration made here is
     * undone in onDestroyView, so bus events only reach this fragment while its view exists.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_h_small_play, container, false);
        ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        CEventUtils.register(this);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, mirroring the register call in onCreateView.
        CEventUtils.unregister(this);
        super.onDestroyView();
    }

    /**
     * 播放控制
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hPlayTwoEvent(HPlayTwoEvent event) {
        // Only the tab whose type equals the event's position reacts; the others just store
        // playPosition. Example: type 1, event position 1, pager on item 3 gives an
        // HVideoPlayEvent with id "1", position 1 and duration 3.
        try {
            if (event != null) {
                playPosition = event.getPlayPosition();
                if (playPosition == type) {
                    int position = vpBottom.getCurrentItem();
                    HVideoPlayEvent videoEvent = new HVideoPlayEvent();
                    videoEvent.setVideoId("1");
                    videoEvent.setPosition(playPosition);
                    videoEvent.setDuration(position);
                    CEventUtils.post(videoEvent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * 解锁成功，视频播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hUnlockEvent(HUnlockEvent event) {
        // Reached from the bus and also directly from AdRewardCallBack; with no adapter the
        // exception is caught. Only the first item whose id equals unlockId is changed; with no
        // match nothing happens. That item gets lock "" and is_lock true, is replaced in the
        // adapter, and an event with id "6" naming it is posted. Flag and position are added only
        // when this fragment's activity is on top and this tab is active.
        try {
            if (event != null && event.getUnlockId() != null) {
                List<SPlayModel> list      = adapter.getModels();
                int              unlockPos = -1;
                for (int i = 0; i < list.size(); i++) {
                    SPlayModel model = list.get(i);
                    if (event.getUnlockId().equals(model.getId())) {
                        unlockPos = i;
                        break;
                    }
                }
                if (unlockPos > -1) {
                    SPlayModel model = list.get(unlockPos);
                    model.setLock("");
                    model.setIs_lock(true);
                    adapter.replaceItem(unlockPos, model);
                    HVideoPlayEvent videoEvent = new HVideoPlayEvent();
                    videoEvent.setVideoId("6");
                    videoEvent.setName(model.getId());
                    if (getActivity() == ActivityUtils.getTopActivity() && playPosition == type) {
                        videoEvent.setFlag(true);
                        videoEvent.setPosition(type);
                    }
                    CEventUtils.post(videoEvent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHVideoRefreshEvent(HVideoRefreshEvent event) {
        // Every registered tab reloads page 1 on this event, whatever its type.
        try {
            refreshData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * pageSize is read before anything can request, so the end-of-list check uses the configured
     * size. netCallBack is built before the pager and refresh views that trigger requests.
     */
    public final void initViews(View rootView) {
        CConfigModel configModel = CMMKVUtils.getConfig();
        if (configModel != null && configModel.getVideo_page_num() > 0) {
            pageSize = configModel.getVideo_page_num();
        }
        initNetCallback();
        initRefresh();
        initSendClick();
        initViewPager();
    }

    /**
     * 初始化下拉刷新
     */
    public final void initRefresh() {
        // Without an attached activity no header or refresh listener is installed, so
        // pull-to-refresh does nothing.
        try {
            if (getActivity() != null) {
                MaterialHeader header = new MaterialHeader(getActivity());
                slHSmallPlay.setRefreshHeader(header);
                slHSmallPlay.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        refreshData();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets paging and sends request 120021, whose success replaces the whole adapter.
     */
    public void refreshData() {
        page = 1;
        loadPosts(true);
    }

    /**
     * 结束刷新
     */
    public final void finishRefresh() {
        // An exception from a missing layout is printed rather than thrown.
        try {
            slHSmallPlay.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化网络回调
     */
    public final void initNetCallback() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int code, String result) {
                switch (code) {
                    // The spinner stops first. An empty or unparsable list keeps the current
                    // adapter and its items on screen.
                    case 120021:
                        finishRefresh();
                        List<SPlayModel> list = CGsonUtils.fromJsonType(result, new TypeToken<List<SPlayModel>>() {
                        });
                        if (list != null && list.size() > 0) {
                            initAdapter(list);
                        }
                        break;
                    // A page shorter than pageSize, or an empty one, marks the end. Example:
                    // pageSize 5 and 3 items returned, so the items are appended and page becomes
                    // -1. loading is cleared even if parsing throws.
                    case 120011:
                        try {
                            List<SPlayModel> newList = CGsonUtils.fromJsonType(result, new TypeToken<List<SPlayModel>>() {
                            });
                            if (newList != null && newList.size() > 0) {
                                if (pageSize > newList.size()) {
                                    page = -1;
                                }
                                if (adapter != null) {
                                    adapter.addData(newList);
                                }
                            } else {
                                page = -1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            loading = false;
                        }
                        break;
                    // Each item with that post id changes its like count: status "1" adds one, any
                    // other status subtracts one but never goes below 0. Example: like_num 3
                    // becomes 4 for "1" and 2 for "0"; 0 stays 0. likeNum stays -1 when nothing
                    // matched, so the event with id "2" is posted only after a match, carrying the
                    // last count and the status.
                    case 120012: {
                        HLikeResultModel likeResultModel = CGsonUtils.fromJson(result, HLikeResultModel.class);
                        if (likeResultModel != null && likeResultModel.getPost_id() != null && adapter != null && adapter.getModels() != null) {
                            String status = likeResultModel.getStatus();
                            List<SPlayModel> playModels = adapter.getModels();
                            int likeNum = -1;
                            for (int i = 0; i < playModels.size(); i++) {
                                SPlayModel model = playModels.get(i);
                                if (likeResultModel.getPost_id().equals(model.getId())) {
                                    likeNum = model.getLike_num();
                                    if ("1".equals(status)) {
                                        likeNum++;
                                    } else if (likeNum > 0) {
                                        likeNum--;
                                    } else {
                                        likeNum = 0;
                                    }
                                    model.setLike_num(likeNum);
                                    model.setIs_like(status);
                                    playModels.set(i, model);
                                }
                            }
                            if (likeNum > -1) {
                                HVideoPlayEvent videoEvent = new HVideoPlayEvent();
                                videoEvent.setVideoId("2");
                                videoEvent.setName(likeResultModel.getPost_id());
                                videoEvent.setPlayCount(likeNum);
                                videoEvent.setPlayUrl(likeResultModel.getStatus());
                                CEventUtils.post(videoEvent);
                            }
                        }
                        break;
                    }
                    // Only states "1" and "2" are handled. Every item by that author gets is_flow
                    // "1", and if any matched, an event with id "4" carries the author id and "1".
                    case 120013: {
                        MAttentionModel model = CGsonUtils.fromJson(result, MAttentionModel.class);
                        if (model != null && model.getTo_ct_id() != null && adapter != null && adapter.getModels() != null && ("1".equals(model.getState()) || "2".equals(model.getState()))) {
                            List<SPlayModel> playModels = adapter.getModels();
                            String action = "";
                            for (int i = 0; i < playModels.size(); i++) {
                                SPlayModel model1 = playModels.get(i);
                                if (model.getTo_ct_id().equals(model1.getCt_id())) {
                                    model1.setIs_flow("1");
                                    action = "1";
                                }
                            }
                            if ("1".equals(action)) {
                                HVideoPlayEvent videoEvent = new HVideoPlayEvent();
                                videoEvent.setVideoId("4");
                                videoEvent.setCoverUrl(model.getTo_ct_id());
                                videoEvent.setUserId(action);
                                CEventUtils.post(videoEvent);
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int code, int resultCode, String msg) {
                // A refresh failure only stops the spinner. A load-more failure clears loading and
                // undoes the page increment when page > 1, so the next scroll asks for the same
                // page; e.g. page 3 fails, falls back to 2, and the next scroll asks for 3 again.
                // Every failure shows msg as a toast.
                switch (code) {
                    case 120021:
                        finishRefresh();
                        break;
                    case 120011:
                        loading = false;
                        if (page > 1) {
                            page--;
                        }
                        break;
                    default:
                        break;
                }
                CToastUtils.showShortToast(getActivity(), msg);
            }
        };
    }

    public final void initSendClick() {
        // All video players are released before the send screen opens, so nothing keeps playing
        // behind it.
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSYVideoManager.releaseAllVideos();
                CRouterUtils.navigate("/small/activity/ssendactivity");
            }
        });
    }

    /**
     * Data loads here only if the fragment is visible at that moment. Otherwise the feed waits for
     * a pull-to-refresh or an HVideoRefreshEvent.
     */
    @Override
    public void onLazyLoad() {
        if (isVisible()) {
            refreshData();
        }
    }

    /**
     * Each call builds a new adapter and sets it on the pager, dropping the previous adapter and
     * its items. The play and say-hi callbacks are attached before the adapter reaches the pager.
     */
    public final void initAdapter(List<SPlayModel> list) {
        adapter = new HPlayAdapter(getActivity(), list, false);
        adapter.setPlayType2(type);
        adapter.setCallBack2(new HSmallPlayFragment.PlayCallBackImpl());
        adapter.setSayHiClickCallBack2(new HSayHiClickCallBack() {
            @Override
            public void onSayHiSend(int position, String toCtId) {
                // Sending a greeting goes through the diamond check and ends in startVideoChat.
                checkAdUnlock(toCtId, getActivity());
            }

            @Override
            public void onSayHiCancel(int position, String toCtId) {
                // Sends a greeting through CSayHiUtils; a failed post is ignored. On success an
                // event with id "7" carries status 0, the author id and the item position.
                CSayHiUtils utils = new CSayHiUtils(getActivity(), new HSayHiNetPostCallBack() {
                    @Override
                    public void onSayHiPostFailure(int position, int uType, String toCtId) {

                    }

                    @Override
                    public void onSayHiPostSuccess(int position, String toCtId) {
                        HVideoPlayEvent event = new HVideoPlayEvent();
                        event.setVideoId("7");
                        event.setStatus(0);
                        event.setCoverUrl(toCtId);
                        event.setDuration(position);
                        CEventUtils.post(event);
                        // After a sent greeting, every item by that author gets say-hi status 0
                        // again and the list is redrawn.
                        List<SPlayModel> list = adapter.getData();
                        if (list != null) {
                            for (SPlayModel model : list) {
                                if (model.getCt_id().equals(toCtId)) {
                                    model.setSay_hi_status(0);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
                utils.sendSayHi(position, toCtId);
            }
        });
        vpBottom.setAdapter(adapter);
    }

    /**
     * 检测是否需要广告解锁
     */
    public final void checkAdUnlock(String toCtId, FragmentActivity activity) {
        // Once the check reports back, startVideoChat runs for the same toCtId, whatever the
        // boolean answer.
        CAdRequestNetUtils.getInstance().requestNeedDiamond(activity, toCtId, new CNeedDiamondCallBack() {
            @Override
            public void onResult(boolean needDiamond) {
                startVideoChat(toCtId);
            }
        });
    }

    /**
     * 申请权限后发起视频聊天
     */
    public final void startVideoChat(String toCtId) {
        // Asks for audio and camera. Only when both are granted does it post an AgainMqttEvent
        // with identity "0" and store "3" under "mpoint". A partial grant or a denial shows the
        // same toast. Exceptions, such as a null activity after detach, are caught and printed.
        try {
            FragmentActivity activity = getActivity();
            if (!activity.isFinishing() && toCtId != null) {
                XXPermissions permissions = XXPermissions.with(activity).permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                permissions.request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissionList, boolean allGranted) {
                        try {
                            if (allGranted) {
                                AgainMqttEvent again = new AgainMqttEvent();
                                again.setToCtId(toCtId);
                                again.setIdentityType("0");
                                CEventUtils.post(again);
                                CMMKVUtils.putString("mpoint", "3");
                            } else {
                                CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionList, boolean doNotAskAgain) {
                        try {
                            CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // The analytics event is recorded even when the activity is finishing or toCtId is
            // null.
            CUMUtils.init(activity, "hp_anchorVideoIcon_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both paths hit the same endpoint with status "all". Only the request code differs, which
     * decides whether netCallBack replaces or appends the list.
     */
    public final void loadPosts(boolean refresh) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        params.put("status", "all");
        if (page != -1) {
            params.put("page", "" + page);
        }
        if (refresh) {
            CNetUtils.sendRequestWithParams(getActivity(), 120021, "https://app.example/api/userpost/getRandom", params, netCallBack);
        } else {
            CNetUtils.sendRequestWithParams(getActivity(), 120011, "https://app.example/api/userpost/getRandom", params, netCallBack);
        }
    }

    /**
     * 点赞
     */
    public final void requestLike(String post_id, String status) {
        // The stored user's user_id goes out as ct_id, and the result comes back under code
        // 120012.
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        CUserModel userModel = CMMKVUtils.getUserInfo();
        if (userModel != null) {
            params.put("ct_id", userModel.getUser_id());
        }
        params.put("post_id", post_id);
        params.put("status", status);
        CNetUtils.sendRequestWithParams(getActivity(), 120012, "https://app.example/api/userpost/like", params, netCallBack);
    }

    /**
     * 关注
     */
    public final void followUser(String videoId, String to_ctId) {
        // Sends the stored user's ct_id with status "0"; the result comes back under code 120013.
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        CUserModel userModel = CMMKVUtils.getUserInfo();
        if (userModel != null) {
            params.put("ct_id", userModel.getCt_id());
        }
        params.put("to_ct_id", to_ctId);
        params.put("status", "0");
        CNetUtils.sendRequestWithParams(getActivity(), 120013, "https://app.example/api/user/setUserRelation", params, netCallBack);
    }

    /**
     * 初始化ViewPager
     */
    public final void initViewPager() {
        // An empty adapter is set first, so the pager and its listener have an adapter before any
        // response arrives.
        initAdapter(new ArrayList<>());
        vpBottom.setOverScrollMode(View.OVER_SCROLL_NEVER);
        vpBottom.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            /**
             * This method will be invoked when the current page is scrolled, either as part
             * of a programmatically initiated smooth scroll or a user initiated touch scroll.
             *
             * @param position             Position index of the first page currently being displayed.
             *                             Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Load-more fires only when a drag that began on the last item is still reporting
                // that item. Example: 5 items and a drag from index 4 with page 2, so loading
                // becomes true, page becomes 3 and request 120011 is sent.
                if (position == currentPosition) {
                    if (adapter != null && adapter.getModels() != null && position == adapter.getModels().size() - 1 && !loading) {
                        loading = true;
                        if (page != -1) {
                            page++;
                        }
                        loadPosts(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Records the item where the drag began, which onPageScrolled compares against.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    currentPosition = vpBottom.getCurrentItem();
                }
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("xxx", "position==" + position);
                super.onPageSelected(position);
                // Pull-to-refresh is enabled only on the first item, so a downward swipe elsewhere
                // pages the pager.
                if (position == 0) {
                    slHSmallPlay.setEnableRefresh(true);
                } else {
                    slHSmallPlay.setEnableRefresh(false);
                }
                // When the newly selected index already equals the player's play position, no
                // event is posted. Otherwise an event with id "1" carries this tab and the new
                // index.
                if (position == GSYVideoManager.instance().getPlayPosition()) {
                    return;
                }
                HVideoPlayEvent event = new HVideoPlayEvent();
                event.setVideoId("1");
                event.setPosition(type);
                event.setDuration(position);
                CEventUtils.post(event);
            }
        });
    }

    /**
     * 播放页回调
     */
    public class PlayCallBackImpl implements HPlayCallBack {
        @Override
        public void onVideoChanged(String videoId, String ctId) {
            // Follows the author and records a tracking event through MyUtils.
            followUser(videoId, ctId);
            MyUtils.trackAdjustEvent("t5kbq3");
        }

        @Override
        public void onCommentClick(String postId, String ctId) {
            HReportDialog reportDialog = new HReportDialog(getActivity());
            reportDialog.setTargetUserId(ctId);
            reportDialog.show();
        }

        @Override
        public void onShareClick(String videoId, String postId) {
            // AdRewardCallBack keeps both ids until the reward result arrives.
            CAdRequestNetUtils.getInstance().requestAdReward(getActivity(), postId, new AdRewardCallBack(videoId, postId));
        }

        @Override
        public void onGiftClick(String videoId, String status) {
            requestLike(videoId, status);
        }

        @Override
        public void onVideoSelected(String videoId) {
            CIPModel model = new CIPModel();
            model.setPost_id(videoId);
            // jumpProvider must already be injected, or this throws.
            jumpProvider.jump(getActivity(), "/small/dialog/ssheetdialogfragment", model);
        }

        @Override
        public void onVideoReport(String videoId, String postId, String price, int position) {
            CRouterUtils.navigate("/mine/activity/MVipActivity");
        }

        /**
         * Holds the ids needed when the asynchronous reward result comes back.
         */
        public class AdRewardCallBack implements CAdRequestRewardCallBack {
            public final String videoId;
            public final String postId;

            public AdRewardCallBack(String videoId, String postId) {
                this.videoId = videoId;
                this.postId = postId;
            }

            @Override
            public void onResult(CUserAdRequestCountModel result) {
                // A locked result sends the user to the VIP screen. Otherwise the unlock is built
                // here and passed straight to hUnlockEvent, not through the bus, so only this
                // fragment applies it.
                if (result.isIs_lock()) {
                    HSmallPlayFragment.PlayCallBackImpl.this.onVideoReport(videoId, postId, "", -1);
                } else {
                    HUnlockEvent event = new HUnlockEvent();
                    event.setUnlockId(postId);
                    event.notifyUnlock("1");
                    event.notifyLock("0");
                    hUnlockEvent(event);
                }
            }
        }
    }
}
