/*
 * Shows the signed-in user's call log as a paged list with pull-to-refresh and load-more, and lets
 * each row start a call. onCreateView binds views, injects routes and wires the network callback,
 * adapter and listeners; onStart then resets page to 1 and requests the log. The page field is
 * shared state: load-more increments it before requesting, a failed later page decrements it, and
 * the one network callback reads it to choose between replacing and appending rows. Row taps first
 * ask the server whether the call is free, then request microphone and camera permission before
 * opening the voice screen or posting a reconnect event.
 */
package com.alledex.home.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.model.CUserModel;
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
import com.alledex.common.utils.CListReplies;
import com.alledex.common.utils.adutils.CAdRequestNetUtils;
import com.alledex.home.R;
import com.alledex.home.adapter.HRecordAnchorAdapter;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.model.HRecordModel;
import com.alledex.home.port.HRecordClickCallBack;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.alledex.common.base.CBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：通话记录页面
 */
public class HCallsListFragment extends CBaseFragment {

    //跳转接口
    @Autowired(name = "/news/utils/NJumpUtils")
    public CJumpIProvider jumpProvider;

    /**
     * Both views are assigned by ButterKnife.bind in onCreateView and are null before that.
     */
    @BindView(R.id.rv_list_list_news)
    public RecyclerView rvListList;//列表数据
    @BindView(R.id.sl_refresh_list_news)
    public SmartRefreshLayout slRefreshList;//下拉刷新，

    //请求回调
    public CNetCallBack netCallBack;

    //列表适配器
    public HRecordAnchorAdapter adapter;

    //分页page，
    public int page;
    /**
     * Every call-log request passes netCallBack through latest, together with whether the request
     * is for page 1.
     */
    private final CListReplies listReplies = new CListReplies();


    //检测钻石后发起通话
    public static void checkDiamondForCall(HCallsListFragment fragment, String ctID, boolean VV) {
        // These static helpers only forward to the instance methods; the callbacks below call them
        // with HCallsListFragment.this.
        fragment.checkDiamondAndCall(ctID, VV);
    }

    //发起语音通话
    public static void startVoiceCallOf(HCallsListFragment fragment, String ctID) {
        fragment.startVoiceCall(ctID);
    }

    //重新发起连接
    public static void retryPermissionCallOf(HCallsListFragment fragment, String ctID) {
        fragment.requestPermissionThenRetry(ctID);
    }

    //获取page
    public static int getPage(HCallsListFragment fragment) {
        return fragment.page;
    }

    //执行page++
    public static int postIncrementPage(HCallsListFragment fragment) {
        // Returns the value before incrementing; the load-more listener ignores it and relies only
        // on the increment.
        return fragment.page++;
    }

    //获取Adapter
    public static HRecordAnchorAdapter getAdapter(HCallsListFragment fragment) {
        return fragment.adapter;
    }

    //停止刷新
    public static void stopRefresh(HCallsListFragment fragment) {
        fragment.finishRefresh();
    }

    //重新刷新page
    public static void refreshData(HCallsListFragment fragment) {
        fragment.reloadFirstPage();
    }

    //加载更多
    public static void loadMoreCalls(HCallsListFragment fragment) {
        fragment.requestCallLog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_h_news_list, container, false);
        // Binding must come before initViews, which reads rvListList and slRefreshList; the inject
        // call fills jumpProvider.
        ButterKnife.bind(HCallsListFragment.this, rootView);
        ARouter.getInstance().inject(HCallsListFragment.this);  //注入路由参数
        initViews(rootView);
        return rootView;
    }

    /**
     * Has no body; loading happens in onStart instead.
     */
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the fragment refetches page 1 and, on success,
        // replaces whatever pages were loaded.
        reloadFirstPage();
    }

    //初始化View
    public final void initViews(View rootView) {
        // Order matters: the callback must exist before any request, and initRecyclerView creates
        // the adapter that initClickListeners and initRefreshAndLoadMore dereference.
        initNetCallBack();
        initRecyclerView();
        initClickListeners();
        initRefreshAndLoadMore();
    }

    //初始化网络回调
    public final void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int netReqModleType, String respanse) {
                // Only replies tagged with request code 150009, the code requestCallLog sends, are
                // handled; other codes are ignored on success.
                if (netReqModleType == 150009) {
                    //列表返回
                    List<HRecordModel> result = CGsonUtils.fromJson(respanse, new TypeToken<List<HRecordModel>>() {
                    });
                    if (result != null && result.size() > 0) {
                        // Page 1 replaces the list so a refresh drops stale rows, while later
                        // pages append.
                        if (getPage(HCallsListFragment.this) == 1) {
                            getAdapter(HCallsListFragment.this).setList(result);
                        } else {
                            getAdapter(HCallsListFragment.this).addData(result);
                        }
                        // A page with fewer than 5 rows is taken as the last: for example, page 2
                        // returning 3 rows is appended and load-more ends, while 5 or more rows
                        // leave it enabled for page 3.
                        if (result.size() < 5) {
                            //到底停止加载更多
                            getAdapter(HCallsListFragment.this).getLoadMoreModule().loadMoreEnd();
                        } else {
                            //还可以继续加载更多
                            getAdapter(HCallsListFragment.this).getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        // A null or empty page 1 clears the list; an empty later page keeps the
                        // existing rows and only ends load-more.
                        if (getPage(HCallsListFragment.this) == 1) {
                            getAdapter(HCallsListFragment.this).setList(new ArrayList());
                        }
                        //停止加载更多
                        getAdapter(HCallsListFragment.this).getLoadMoreModule().loadMoreEnd();
                    }
                    //停止刷新
                    stopRefresh(HCallsListFragment.this);
                }
            }

            @Override
            public void onFailure(int netReqModleType, int loadState, String emsg) {
                if (netReqModleType == 150009) {
                    // A failed later page steps page back so the next load-more asks for the same
                    // page again, e.g. failing page 3 leaves page 2; a failed page 1 keeps page 1
                    // and leaves the list unchanged.
                    if (getPage(HCallsListFragment.this) > 1) {
                        //加载更多失败，回退page
                        HCallsListFragment.this.page--;
                        getAdapter(HCallsListFragment.this).getLoadMoreModule().loadMoreFail();
                    }
                    //停止刷新
                    stopRefresh(HCallsListFragment.this);
                }
                //提示错误信息
                CToastUtils.showShortToast(getActivity(), emsg);
            }
        };
    }

    //初始化列表View
    public final void initRecyclerView() {
        // Without an activity nothing is created here and adapter stays null.
        if (getActivity() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rvListList.setLayoutManager(linearLayoutManager);
            adapter = new HRecordAnchorAdapter(getActivity());
            rvListList.setAdapter(adapter);
        }
    }

    //初始化刷新与加载更多
    public final void initRefreshAndLoadMore() {
        if (getActivity() != null) {
            slRefreshList.setRefreshHeader(new MaterialHeader(getActivity()));//加载头
            //设置刷新，与加载更多
            slRefreshList.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A pull-down always restarts from page 1.
                    refreshData(HCallsListFragment.this);
                }
            });
            // Load-more increments page before requesting, so requestCallLog sends the new value;
            // onFailure undoes the increment if the request fails.
            adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    //page++
                    postIncrementPage(HCallsListFragment.this);
                    loadMoreCalls(HCallsListFragment.this);
                }
            });
        }
    }

    //重新拉取page=1的数据
    public final void reloadFirstPage() {
        // Resetting to 1 before requesting makes the success handler replace rather than append.
        page = 1;
        requestCallLog();
    }

    //停止刷新
    public final void finishRefresh() {
        try {
            // Any exception here is printed and swallowed, so the callbacks can call this without
            // guarding.
            slRefreshList.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void requestCallLog() {
        //网络请求
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        // page is sent as text, e.g. "2" for the second page; ct_id is added only when a user
        // model is stored.
        params.put("page", page + "");

        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            params.put("ct_id", userModel.getUser_id());
        }

        // Request code 150009 is what the callback checks to recognise this reply.
        CNetUtils.sendRequestWithParams(getActivity(), 150009, "https://app.service.example/api/tel/getTelLog", params, listReplies.latest(page == 1, netCallBack));
    }


    /**
     * Play and share both run the diamond check and differ only in the flag sent, true for play
     * and false for share; delete opens the info route with the row id under infoId.
     */
    public final void initClickListeners() {
        adapter.setClickCallBack(new HRecordClickCallBack() {
            @Override
            public void onRecordPlay(int position, String ctID) {
                checkDiamondForCall(HCallsListFragment.this, ctID, true);
            }

            @Override
            public void onRecordDelete(int position, String id) {
                //跳转路由
                CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", id);
            }

            @Override
            public void onRecordShare(int position, String ctID) {
                checkDiamondForCall(HCallsListFragment.this, ctID, false);
            }
        });
    }

    //检测是否需要钻石，再发起通话
    public final void checkDiamondAndCall(String ctID, boolean VV) {
        // The server check receives the target id and the flag; when VVFree is true the
        // permission-then-reconnect path runs, otherwise the voice screen is opened after
        // permission.
        CAdRequestNetUtils.getInstance().requestNeedDiamondWithVoice(getActivity(), ctID, VV, new CNeedDiamondCallBack() {
            @Override
            public void onResult(boolean VVFree) {
                if (VVFree) {
                    retryPermissionCallOf(HCallsListFragment.this, ctID);
                } else {
                    startVoiceCallOf(HCallsListFragment.this, ctID);
                }
            }
        });
    }

    //启动多语音
    public final void startVoiceCall(String nctID) {
        // A null activity makes the isFinishing call throw, which the outer catch prints; a
        // finishing activity or a null id skips the permission request.
        try {
            //权限申请
            if (!getActivity().isFinishing()) {
                if (nctID != null) {
                    // Microphone and camera are both requested; the call goes ahead only when all
                    // are granted, otherwise a toast says the feature needs them.
                    XXPermissions.with(getActivity())
                            .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    try {
                                        if (all) {
                                            //跳转多语音通话界面
                                            Bundle bundle = new Bundle();
                                            // The bundle carries the target id under to_ct_id, and
                                            // voice_type is always 0 from this screen.
                                            bundle.putString("to_ct_id", nctID);

                                            CUserModel userModel = CMMKVUtils.getUserModel();
                                            // identity_type is 1 only for a stored user whose
                                            // identity is "55", and 0 otherwise, including when no
                                            // user is stored.
                                            if (userModel != null && "55".equals(userModel.getIdentity())) {
                                                bundle.putString("identity_type", "1");
                                            } else {
                                                bundle.putString("identity_type", "0");
                                            }
                                            bundle.putString("voice_type", "0");
                                            CRouterUtils.navigateWithBundle("/voice/activity/VVoiceActivity", bundle);
                                        } else {
                                            // Reached when only some of the permissions were
                                            // granted.
                                            CToastUtils.showShortToast(getContext(), getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    try {
                                        // Denial, permanent or not, shows the same toast.
                                        CToastUtils.showShortToast(getContext(), getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
            // The analytics event is sent whenever the try reaches this line, even when the id was
            // null or the activity was finishing.
            CUMUtils.init(getContext(), "hp_anchorVideoIcon_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重新发起连接
    public final void requestPermissionThenRetry(String nctID) {
        try {
            //权限申请
            if (!getActivity().isFinishing()) {
                if (nctID != null) {
                    XXPermissions.with(getActivity())
                            .permission(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    try {
                                        if (all) {
                                            //重连
                                            AgainMqttEvent againMqttEvent = new AgainMqttEvent();
                                            // Unlike startVoiceCall, a full grant posts a
                                            // reconnect event carrying the target id with identity
                                            // type 0 instead of opening a screen.
                                            againMqttEvent.setToCtId(nctID);
                                            againMqttEvent.setIdentityType("0");
                                            CEventUtils.postEvent(againMqttEvent);
                                        } else {
                                            CToastUtils.showShortToast(getContext(), getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    try {
                                        CToastUtils.showShortToast(getContext(), getContext().getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
            // Logged under the same event name as startVoiceCall.
            CUMUtils.init(getContext(), "hp_anchorVideoIcon_click");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
