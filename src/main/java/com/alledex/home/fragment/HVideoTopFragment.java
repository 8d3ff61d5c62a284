/*
 * Shows a two-column grid of videos under a header view that carries image banners and a notice
 * list, and keeps all three filled from the network. onCreateView binds views, injects routed
 * fields and registers for bus events. It then runs initView, which builds the list, the
 * pull-to-refresh header and one shared network callback before sending the first banner, notice
 * and page-1 video requests. Replies come back through that one callback and are told apart by
 * request id: 120001 for banners, 120002 for notices and 120003 for videos. The page field links
 * load-more, refresh and failure handling, and a say-hi tap on a row leads to a diamond check, a
 * camera and microphone permission request and an event-bus post.
 */
package com.alledex.home.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNeedDiamondCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.three.CUMUtils;
import com.alledex.common.utils.CListReplies;
import com.alledex.common.utils.MyUtils;
import com.alledex.common.utils.adutils.CAdRequestNetUtils;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.adapter.HVideoListAdapter;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.model.HBannerListModel;
import com.alledex.home.model.HRefreshHomeBannerEvent;
import com.alledex.home.model.HVideoBannerModel;
import com.alledex.home.model.HVideoGoTopEvent;
import com.alledex.home.model.HVideoListModel;
import com.alledex.home.model.RefreshHomeVideoEvent;
import com.alledex.home.port.HSayHiClickCallBack;
import com.alledex.home.port.HSayHiNetPostCallBack;
import com.alledex.home.port.HVideoRefreshDataCallBack;
import com.alledex.home.utils.CSayHiUtils;
import com.alledex.home.widget.HSpaceItemDecoration;
import com.alledex.home.widget.HVideoTopView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HVideoTopFragment extends CBaseFragment implements HVideoRefreshDataCallBack {

    @BindView(R2.id.rv_list_top)
    RecyclerView rvListTop;
    @BindView(R2.id.sl_refresh_top)
    SmartRefreshLayout slRefreshTop;
    /**
     * Header view used by both the adapter and the network callback; it is created in
     * initRecyclerView only when the fragment has an activity, and it receives the banners and
     * notices from replies 120001 and 120002.
     */
    public HVideoTopView topView;

    /**
     * 1-based page of the video list: every full reload resets it to 1, load-more raises it, and a
     * failed later page lowers it again so the next load-more asks for the same page.
     */
    private int page;
    /**
     * Wraps the shared callback for each video request through latest, which is told whether the
     * request is for page 1.
     */
    private final CListReplies listReplies = new CListReplies();
    private HVideoListAdapter adapter;
    /**
     * Single callback for all three requests; initNetCallBack must build it before any load method
     * passes it on.
     */
    private CNetCallBack netCallBack;
    /**
     * Read from the "video_type" argument in onCreate and sent with the banner and video requests;
     * it stays null when there are no arguments.
     */
    private String videoType;
    /**
     * Set from this route when onCreateView calls ARouter inject.
     */
    @Autowired(name = "/video/utils/vjumputils")
    CJumpIProvider jumpProvider;

    /**
     * Reloads only the banners; any exception is printed, not rethrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hRefreshHomeBannerEvent(HRefreshHomeBannerEvent event) {
        try {
            loadBannerActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hVideoGoTopEvent(HVideoGoTopEvent event) {
        try {
            // Only index 0 scrolls this list to the top; a null event or any other index is
            // ignored.
            if (event != null && event.getGoTopIndex() == 0) {
                rvListTop.smoothScrollToPosition(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 主题列表数据
     */
    private void initRecyclerView() {
        if (getActivity() != null) {
            // Two columns, with 5dp values, converted to pixels, passed as the first two spacing
            // arguments of the decoration.
            rvListTop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            rvListTop.setHasFixedSize(true);
            rvListTop.addItemDecoration(new HSpaceItemDecoration(SizeUtils.dp2px(5f), SizeUtils.dp2px(5f), 0, 0));

            adapter = new HVideoListAdapter(getActivity(),videoType);
            topView = new HVideoTopView(getActivity());
            topView.setmActivity(getActivity());
            // topView becomes the list header, so its banners scroll together with the grid.
            adapter.addHeaderView(topView);
            adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Load-more raises the page before it sends the request; onFailure undoes this
                    // for pages above 1.
                    page++;
                    loadVideoList();
                }
            });
            adapter.setSayHiCallBack(new HSayHiClickCallBack() {
                @Override
                public void onSayHiSend(int postion, String ctId) {
                    MyUtils.trackAdjustEvent("t8uua1");
                    // Sending a say-hi records a tracking event, then checks diamonds for that
                    // ctId before the call flow in requestAnchorVideo runs.
                    checkDiamondAndCall(ctId,getActivity());
                }

                @Override
                public void onSayHiCancel(int postion, String ctId) {
                    MyUtils.trackAdjustEvent("a5vfz7");
                    // Cancelling posts through CSayHiUtils with the row position; a failure is
                    // ignored and the row keeps its current status.
                    new CSayHiUtils(getActivity(), new HSayHiNetPostCallBack() {
                        @Override
                        public void onSayHiPostFailure(int status, int index, String message) {

                        }

                        @Override
                        public void onSayHiPostSuccess(int index, String message) {
                            // index is the data position handed to sendSayHi. On success that row's
                            // say-hi status goes back to 0 and the row (after the header) is redrawn.
                            if (index >= adapter.getData().size() || !message.equals(adapter.getData().get(index).getOwn_id())) {
                                return;
                            }
                            adapter.getData().get(index).setSay_hi_status(0);
                            adapter.notifyItemChanged(index + adapter.getHeaderLayoutCount());
                        }
                    }).sendSayHi(postion, ctId);
                }
            });
            rvListTop.setAdapter(adapter);
        }
        rvListTop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
    }

    private void checkDiamondAndCall(String ctId, FragmentActivity fragmentActivity) {
        // Asks whether this ctId needs diamonds; when the callback fires, requestAnchorVideo is
        // called with the same ctId.
        CAdRequestNetUtils.getInstance().requestNeedDiamond(fragmentActivity,ctId, new CNeedDiamondCallBack() {
            @Override
            public void onResult(boolean result) {
                requestAnchorVideo(ctId);
            }
        });
    }

    private void requestAnchorVideo(String ctId) {
        try {
            // If the fragment is detached, getActivity() is null here and the exception is caught
            // below, so neither the permission request nor the analytics call runs.
            if (!getActivity().isFinishing()) {
                if (ctId != null) {
                    // Microphone and camera must both be granted; onGranted with all false and
                    // onDenied show the same toast.
                    XXPermissions.with(getActivity()).permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    try {
                                        if (all) {
                                            // The ctId and type "0" travel by event bus, and
                                            // "mpoint" is stored only after both permissions are
                                            // granted.
                                            AgainMqttEvent aeven = new AgainMqttEvent();
                                            aeven.setToCtId(ctId);
                                            aeven.setIdentityType("0");
                                            CEventUtils.post(aeven);
                                            CMMKVUtils.putString("mpoint", "3");
                                        } else {
                                            CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    try {
                                        CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
            // This analytics event is logged on every call, even when ctId is null or the
            // activity is finishing.
            CUMUtils.init(getActivity(), "hp_anchorVideoIcon_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 刷新头部
     */
    private void initRefresh() {
        try {
            if (getActivity() != null) {
                slRefreshTop.setRefreshHeader(new MaterialHeader(getActivity()));
                slRefreshTop.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // Pull-to-refresh reloads all three sources from page 1; the spinner stops
                        // in finishRefresh once the video request succeeds or fails.
                        page = 1;
                        loadNoticeList();
                        loadBannerActivity();
                        loadVideoList();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                // Read before onCreateView runs, so initRecyclerView and the first requests
                // already see the type.
                videoType = getArguments().getString("video_type");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_h_video_top, container, false);
        ButterKnife.bind(this, rootView);
        // Sets jumpProvider before initView runs.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroyView, so bus events reach this fragment
        // only while its view exists.
        CEventUtils.register(this);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CEventUtils.unregister(this);
    }

    private void initView(View v) {
        // Order matters: the adapter, topView and netCallBack must all exist before the first
        // replies arrive, because the callback uses all three; page is set to 1 just before
        // loadVideoList reads it.
        initRecyclerView();
        initRefresh();
        initNetCallBack();
        loadNoticeList();
        loadBannerActivity();
        page = 1;
        loadVideoList();
    }

    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeVideoEvent(RefreshHomeVideoEvent event) {
        try {
            // Reloads only the video list from page 1; banners and notices keep their current
            // data.
            page = 1;
            loadVideoList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshData(String video_type) {
        // Runs the same reload as pull-to-refresh, but through HVideoRefreshDataCallBack.
        page = 1;
        loadNoticeList();
        loadBannerActivity();
        loadVideoList();
    }

    /**
     * 结束刷新
     */
    private void finishRefresh() {
        try {
            // Called after each video reply, success or failure; exceptions here are only printed.
            slRefreshTop.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取广告
     */
    private void loadBannerActivity() {
        // Sends the common params, ct_id when a stored user exists, and video_type; the reply
        // comes back as request 120001.
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            params.put("ct_id", userModel.getCt_id());
        }
        params.put("video_type",videoType);
        CNetUtils.sendRequestWithParams(getActivity(), 120001, "https://api.service.example/api/room/getActivity", params, netCallBack);
    }

    /**
     * 大家都在说
     */
    private void loadNoticeList() {
        // Sent with no extra params; the reply comes back as request 120002.
        CNetUtils.sendDefaultRequest(getActivity(), 120002, "https://api.service.example/video/api/room/room/getNoticeList", netCallBack);
    }

    /**
     * 获取视频列表
     */
    private void loadVideoList() {
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        params.put("video_type",videoType);
        // The page goes as a decimal string; for example, page 3 sends "3".
        params.put("page", "" + page);
        // For page 1 latest gets true, for later pages false, and its result serves as the
        // callback for request 120003.
        CNetUtils.sendRequestWithParams(getActivity(), 120003, "https://api.service.example/api/videorecommend/video_list", params, listReplies.latest(page == 1, netCallBack));
    }

    private void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestId, String result) {
                // Replies are routed by the request id each load method passed in; any other id is
                // ignored.
                switch (requestId) {
                    case 120001:
                        HBannerListModel models = CGsonUtils.fromJson(result, HBannerListModel.class);
                        if (models != null) {
                            if (models.getBanner_list() != null) {
                                topView.setImageBanners(models.getBanner_list());
                            }
                            if (models.getRoom_activity() != null) {
                                // The room activity is stored under "vbanner" as JSON and
                                // overwritten with an empty string when the reply has none, so an
                                // older value does not outlive a reply that lacks it.
                                CMMKVUtils.putString("vbanner", CGsonUtils.toJson(models.getRoom_activity()));
                            } else {
                                CMMKVUtils.putString("vbanner", "");
                            }
                        }
                        break;
                    case 120002:
                        Type type_notice = new TypeToken<List<HVideoBannerModel>>() {
                        }.getType();
                        List<HVideoBannerModel> list_notice = CGsonUtils.fromJson(result, type_notice);
                        if (list_notice != null) {
                            topView.setNoticeBanners(list_notice);
                        }

                        break;
                    case 120003:
                        Type type = new TypeToken<List<HVideoListModel>>() {
                        }.getType();
                        List<HVideoListModel> list = CGsonUtils.fromJson(result, type);
                        // A non-empty page 1 replaces the list; a non-empty later page is appended
                        // and ends the load-more spinner.
                        if (list != null && list.size() > 0) {
                            if (page > 1) {//加载更多
                                adapter.addData(list);
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.setList(list);
                            }

                        } else {
                            // A null or empty list ends load-more for any page; on page 1 the list
                            // already shown stays as it is.
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        finishRefresh();
                        break;
                }
            }

            @Override
            public void onFailure(int requestId, int code, String result) {
                // Nothing happens once the activity is gone or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (requestId == 120003) {
                        if (page > 1) {
                            // For example, load-more raised page to 3 and that request failed:
                            // page drops back to 2, so the next load-more asks for 3 again. Page 1
                            // stays 1.
                            page--;
                        }
                        adapter.getLoadMoreModule().loadMoreFail();
                        finishRefresh();
                    }
                    // Every failed request, not only the video list, shows its result text as a
                    // toast.
                    CToastUtils.showShortToast(getActivity(), result);
                }
            }
        };
    }

}
