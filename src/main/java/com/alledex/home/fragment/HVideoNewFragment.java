/*
 * Shows a two-column grid of videos for one video type, loaded page by page from the network with
 * pull-to-refresh and load-more. onCreate reads the type from the arguments. onCreateView binds
 * views, injects the router field, registers for events and calls initViews, which builds the
 * adapter, the refresh header and the shared netCallBack before asking for page 1. The page field
 * is shared by every loader: refresh paths reset it to 1, load-more increments it, and onSuccess
 * reads it to choose between replacing and appending. Say-hi taps on list rows lead either to a
 * permission request or to a cancel post that updates one row.
 */
package com.alledex.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseFragment;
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
import com.alledex.home.model.HVideoGoTopEvent;
import com.alledex.home.model.HVideoListModel;
import com.alledex.home.model.RefreshHomeVideoEvent;
import com.alledex.home.model.SRefreshHomeListVipEvent;
import com.alledex.home.port.HSayHiClickCallBack;
import com.alledex.home.port.HSayHiNetPostCallBack;
import com.alledex.home.port.HVideoRefreshDataCallBack;
import com.alledex.home.utils.CSayHiUtils;
import com.alledex.home.widget.HSpaceItemDecoration;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HVideoNewFragment extends CBaseFragment implements HVideoRefreshDataCallBack {

    /**
     * Filled by ARouter.getInstance().inject(this) in onCreateView through the generated syringe,
     * which navigates to this same path.
     */
    @Autowired(name = "/video/utils/vjumputils")
    CJumpIProvider jumpProvider;

    /**
     * Both views are assigned by ButterKnife.bind in onCreateView and must be bound before
     * initViews runs.
     */
    @BindView(R2.id.rv_list_new)
    RecyclerView rvListNew;
    @BindView(R2.id.sl_refresh_new)
    SmartRefreshLayout slRefreshNew;

    /**
     * Created in initRecyclerView; it stays null when no activity is attached at that point, which
     * is why setAccountSyncInfo checks it.
     */
    private HVideoListAdapter adapter;
    /**
     * One callback instance serves every list request; initNetCallback must run before the first
     * loadVideoList so that a non-null callback is handed over.
     */
    private CNetCallBack netCallBack;
    /**
     * 1-based number of the page being requested. Every refresh path sets it to 1, load-more
     * increments it, and a failed request steps it back by one when it is above 1.
     */
    private int page;
    /**
     * Value of the "video_type" argument, null when the fragment has no arguments. It is sent with
     * each request, given to the adapter, and compared with "2" in setAccountSyncInfo.
     */
    private String videoType;
    /**
     * Receives netCallBack on each request together with whether that request is for page 1.
     */
    private final CListReplies listReplies = new CListReplies();

    public HVideoNewFragment() {
        // Required empty public constructor
    }

    private void initNetCallback() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onFailure(int flag, int code, String msg) {
                // Responses can arrive after the host activity has closed or is closing, so
                // nothing is touched then.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // Only flag 120004 stops the spinner and marks load-more as failed. Other flags
                // only show the message.
                if (flag == 120004) {
                    finishRefresh();
                    adapter.getLoadMoreModule().loadMoreFail();
                    // Stepping back makes the next load-more ask for the same page again: a failed
                    // page 3 leaves page at 2, and the next scroll to the end increments it back
                    // to 3. A failed first page stays at 1.
                    if (page > 1) {
                        page--;
                    }
                }
                CToastUtils.showShortToast(getActivity(), msg);

            }

            @Override
            public void onSuccess(int flag, String msg) {
                // Successful responses for any other flag are ignored.
                if (flag == 120004) {
                    List<HVideoListModel> voiceModels = CGsonUtils.fromJson(msg, new TypeToken<List<HVideoListModel>>() {
                    }.getType());
                    // A null or empty list marks the end of loading for any page, so on page 1 the
                    // rows already shown are kept and load-more stops.
                    if (voiceModels != null && voiceModels.size() > 0) {
                        // Later pages are appended and load-more is re-armed; page 1 replaces the
                        // whole list, as after a pull-to-refresh.
                        if (page > 1) {
                            adapter.addData(voiceModels);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.setList(voiceModels);
                        }
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    // Runs on every flag-120004 success, so the pull-to-refresh spinner stops even
                    // when the list has ended.
                    finishRefresh();
                }
            }
        };
    }

    private void initRecyclerView() {
        if (getActivity() == null) {
            return;
        }
        // Two-column grid; the decoration gets 5dp for its first two offsets and 0 for the other
        // two.
        rvListNew.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvListNew.setHasFixedSize(true);
        rvListNew.addItemDecoration(new HSpaceItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(5), 0, 0));
        adapter = new HVideoListAdapter(getActivity(), videoType);
        // Reaching the end of the list asks for the next page, and onSuccess appends it because
        // page is then above 1.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            loadVideoList();
        });
        adapter.setSayHiCallBack(new HSayHiClickCallBack() {
            @Override
            public void onSayHiSend(int p, String ctId) {
                // Reports a fixed tracking event before the diamond check and permission flow
                // start.
                MyUtils.trackAdjustEvent("t8uua1");
                checkAd(getActivity(), ctId);
            }

            @Override
            public void onSayHiCancel(int p, String ctId) {
                MyUtils.trackAdjustEvent("a5vfz7");
                // A new CSayHiUtils is built for each cancel tap, and post failures are left
                // without any feedback.
                CSayHiUtils sayHiUtils = new CSayHiUtils(getActivity(), new HSayHiNetPostCallBack() {
                    @Override
                    public void onSayHiPostFailure(int flag, int code, String msg) {

                    }

                    @Override
                    public void onSayHiPostSuccess(int p, String msg) {

                        // A refresh may replace or shorten the list while the post is in flight.
                        // The row is therefore changed only if index p still exists and its own_id
                        // equals the id returned in msg.
                        if (p < 0 || p >= adapter.getData().size() || !TextUtils.equals(msg, adapter.getData().get(p).getOwn_id())) {
                            return;
                        }
                        // Resets that row's say-hi status to 0 and redraws only that row.
                        adapter.getData().get(p).setSay_hi_status(0);
                        adapter.notifyItemChanged(p);
                    }
                });
                sayHiUtils.sendSayHi(p, ctId);
            }
        });
        rvListNew.setAdapter(adapter);

    }

    private void initRefresh() {
        // Any exception during setup is printed, and the refresh listener may then be left unset.
        try {
            if (getActivity() == null) {
                return;
            }
            MaterialHeader header = new MaterialHeader(getActivity());
            slRefreshNew.setRefreshHeader(header);
            slRefreshNew.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A pull restarts at the first page, so onSuccess replaces the list instead of
                    // appending.
                    page = 1;
                    loadVideoList();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Once the diamond check answers, the record and camera permission flow starts for ctId.
     */
    private void checkAd(FragmentActivity activity, String ctId) {
        CAdRequestNetUtils.getInstance().requestNeedDiamond(activity, ctId, new CNeedDiamondCallBack() {
            @Override
            public void onResult(boolean needDiamond) {
                requestRecordPermission(ctId);

            }
        });
    }

    private void finishRefresh() {
        // Also called from network callbacks; any exception from the layout is printed rather than
        // thrown.
        try {
            slRefreshNew.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The order matters: the adapter must exist before any response arrives, and netCallBack must
     * be set before loadVideoList passes it to the request. The view argument is not read.
     */
    private void initViews(View view) {
        initRecyclerView();
        initRefresh();
        initNetCallback();
        page = 1;
        loadVideoList();
        MyUtils.trackAdjustEvent("cfeadm");
    }

    private void loadVideoList() {
        // Common parameters come first, then video_type and page are added on top; page is sent as
        // its decimal string, for example "3".
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        params.put("video_type", videoType);
        params.put("page", page + "");
        // Every list request uses flag 120004, the value both callback methods check. page == 1 is
        // passed to listReplies along with the shared callback.
        CNetUtils.sendRequestWithParams(getActivity(), 120004, "https://api.videohome.example/api/videorecommend/video_list", params, listReplies.latest(page == 1, netCallBack));
    }

    /**
     * 请求录音和相机权限
     */
    private void requestRecordPermission(String sureUserId) {
        try {
            // A finishing activity skips the permission request. If getActivity() returns null,
            // the exception is caught and printed, and the click report below is then skipped as
            // well.
            if (!getActivity().isFinishing()) {
                // sureUserId becomes the toCtId of the posted event. A null id skips the request,
                // but the click is still reported below.
                if (null != sureUserId) {
                    // Both permissions are requested together, so the all flag in onGranted is
                    // true only when audio and camera are both granted.
                    XXPermissions.with(getActivity())
                            .permission(Permission.RECORD_AUDIO, Permission.CAMERA)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    try {
                                        // The event with identityType "0" is posted, and mpoint is
                                        // stored as "3", only when both permissions are granted. A
                                        // partial grant shows the toast instead.
                                        if (all) {
                                            AgainMqttEvent event = new AgainMqttEvent();
                                            event.setToCtId(sureUserId);
                                            event.setIdentityType("0");
                                            CEventUtils.post(event);
                                            CMMKVUtils.put("mpoint", "3");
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
                                        // Every denial, permanent or not, shows the same toast as
                                        // a partial grant.
                                        CToastUtils.showShortToast(getActivity(), getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                }
            }
            CUMUtils.init(getActivity(), "hp_anchorVideoIcon_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread while the fragment is registered, which is between onCreateView
     * and onDestroyView. Any such event reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeVideoEvent(RefreshHomeVideoEvent event) {
        try {
            page = 1;
            loadVideoList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAccountSyncInfo(SRefreshHomeListVipEvent event) {
        try {
            // Only the type "2" list reacts. Its current rows are redrawn at once, and then page 1
            // is fetched again.
            if (TextUtils.equals("2", videoType)) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                loadVideoList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hVideoGoTopEvent(HVideoGoTopEvent event) {
        try {
            if (event != null) {
                // Only goTopIndex 1 scrolls this list back to the first row; other values are
                // ignored.
                if (event.getGoTopIndex() == 1) {
                    rvListNew.smoothScrollToPosition(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The type must be read here, before onCreateView, because initViews passes it to the
            // adapter and to the first request.
            if (getArguments() != null) {
                videoType = getArguments().getString("video_type");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife binding must come before initViews, which uses rvListNew and slRefreshNew.
        View view = inflater.inflate(R.layout.fragment_h_video_new, container, false);
        ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        // Registering here is paired with the unregister in onDestroyView, so the event handlers
        // run only while the view exists.
        CEventUtils.register(this);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CEventUtils.unregister(this);
    }

    @Override
    public void onRefreshData(String videoType) {
        // The videoType parameter is not read; the field taken from the arguments is used, and
        // page 1 is loaded again.
        page = 1;
        loadVideoList();
    }
}
