/*
 * Hosts a video list screen that loads three things from the server: a row of switchable accounts,
 * a set of filter tabs and a paged video list. Every response goes through one shared callback,
 * which tells them apart by request code. onCreateView injects the routing provider, registers for
 * bus events and then sends the filter, account and first-page video requests. The click handlers
 * and response handlers share the paging state (page), the filter state (filterKey, filterValue,
 * extraParams) and the isSwitching guard, so each new request reads whatever those handlers last
 * set. An account switch is its own request, and its success stores the new user and may open the
 * topic screen with the saved group id.
 */
package com.alledex.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.model.HMoreAccountListModel;
import com.alledex.common.model.HMoreAccountModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.CListReplies;
import com.alledex.home.R;
import com.alledex.home.adapter.HVideoHostIdentityChoiceAdapter;
import com.alledex.home.adapter.HVideoHostListAdapter;
import com.alledex.home.databinding.FragmentHVideoHostBinding;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.model.HSwitchUserEvent;
import com.alledex.home.model.HVideoGoTopEvent;
import com.alledex.home.model.HVideoHostTopModel;
import com.alledex.home.model.HVideoListModel;
import com.alledex.home.model.RefreshHomeVideoEvent;
import com.alledex.home.port.HVideoHostClickCallBack;
import com.alledex.home.port.HVideoHostTopViewCallBack;
import com.alledex.home.port.HVideoRefreshDataCallBack;
import com.alledex.home.widget.HVideoHostTopSelectPopupWindow;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hyphenate.chat.EMClient;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页>视频号>主体布局
 */
public class HVideoHostFragment extends CBaseFragment implements HVideoRefreshDataCallBack {

    //传入参数 video_type 视频类型
    private String videoType;

    //绑定视图
    private FragmentHVideoHostBinding binding;

    //切换身份列表适配器
    private HVideoHostIdentityChoiceAdapter identityAdapter;

    //视频列表适配器
    private HVideoHostListAdapter listAdapter;

    //防止未加载完成再次点击引起的问题
    private boolean isSwitching = false;

    //从切换身份列表获得的 groupID
    private String groupId;

    /**
     * Page number of the current or next video request. A value of 1 means a fresh list that
     * replaces the adapter contents; any higher value appends. Load-more increments it before the
     * request, and a failed request above page 1 steps it back: after page 3 fails it returns to
     * 2, and the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Wraps netCallBack for each video-list request in loadVideos and is told whether that request
     * is a first-page load.
     */
    private final CListReplies listReplies = new CListReplies();

    /**
     * Single callback shared by all four requests. initNetCallBack builds it before initView sends
     * the first request.
     */
    private CNetCallBack netCallBack;

    //筛选过滤当前选中tag key
    private String filterKey;

    //筛选过滤当前选中tag key对应的值value
    private String filterValue;

    //筛选参数
    private HashMap<String, String> extraParams;

    /**
     * Filled by ARouter's inject in onCreateView from the route named here. jumpToTopic uses it,
     * so it must be injected before any account-list or switch response arrives.
     */
    @Autowired(name = "/home/utils/HJumpUtils")
    CJumpIProvider jumpProvider;

    /**
     * Only a go-top index of 0 scrolls the video list back to its first item; other indexes and
     * null events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hVideoGoTopEvent(HVideoGoTopEvent event) {
        try {
            if (null != event) {
                if (event.getGoTopIndex() == 0) {
                    //置顶
                    binding.rvListTop.smoothScrollToPosition(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads page 1 of the videos and the account list, but not the filter tabs.
     */
    @Override
    public void onRefreshData(String reason) {
        reloadFirstPage();
        loadAccountSync();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (null != getArguments()) {
                // Read once at creation. Without arguments, videoType stays null and is sent as
                // null under video_type in every video request.
                videoType = getArguments().getString("video_type");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHVideoHostBinding.inflate(inflater);

        // Injection must come before initView, because the responses to the requests sent there
        // call jumpToTopic, which needs jumpProvider.
        ARouter.getInstance().inject(this);

        // Registered on each view creation and unregistered in onDestroyView, so the subscriber
        // methods, which touch binding, are registered only while a view exists.
        CEventUtils.register(this);

        initView(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CEventUtils.unregister(this);
    }


    /**
     * Bus-driven reload of the first video page; the current filter values and extra params are
     * kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeVideoEvent(RefreshHomeVideoEvent event) {
        try {
            reloadFirstPage();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hands sync info posted on the bus to the identity adapter; null events are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAccountSyncInfo(HMoreAccountModel.AccountSyncInfoDTO accountSyncInfo) {
        if (null != accountSyncInfo) {
            try {
                identityAdapter.updateAccountSyncInfo(accountSyncInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Order matters: the adapters and the callback must exist before the three requests that fill
     * them are sent.
     */
    private void initView(View view) {
        //初始化Adapters
        initAdapters();

        initRefreshLayout();

        //实例化回调方法
        initNetCallBack();

        // 加载顶部搜索选项
        loadSearchSetting();

        //请求数据切换身份信息
        loadAccountSync();

        reloadFirstPage();
    }

    /**
     * All adapter and listener setup depends on a live activity. If getActivity is null, only the
     * scroll listener is attached and both adapters stay null.
     */
    private void initAdapters() {
        if (null != getActivity()) {
            //切换身份
            identityAdapter = new HVideoHostIdentityChoiceAdapter(getActivity());
            binding.rvTopIdentityChoice.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.rvTopIdentityChoice.setAdapter(identityAdapter);
            identityAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // While a switch is in flight, a second tap only shows a wait toast. The flag
                    // is cleared by the account-list success handler and by the failure handlers
                    // of the account-list and switch requests.
                    if (isSwitching) {
                        CToastUtils.showLongToast(getActivity(), HVideoHostFragment.this.getString(R.string.please_wait_while_the_account_is));
                    } else {
                        // The flag is set before the request so that taps during the network call
                        // are rejected. The chat client's current unread count is sent as a string
                        // along with the target user's id.
                        isSwitching = true;
                        //获取环信未读消息总数
                        int unReadCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
                        CUserModel userTo = identityAdapter.getItem(position).getUserInfo();
                        // The adapter is given the user id once the server confirms the
                        // switch.
                        switchUser(String.valueOf(unReadCount), userTo.getUser_id());
                    }
                }
            });

            // 筛选选项回调
            binding.videoHostTopView.setCallBack(new HVideoHostTopViewCallBack() {
                @Override
                public void onTopDataLoaded(int topIndex, int valuePosition, HVideoHostTopModel currentTopModel) {
                    // Initial selection from the top view. The tab key at topIndex and the value
                    // at valuePosition inside that tab become the single filterKey/filterValue
                    // pair, then page 1 reloads.
                    filterKey = binding.videoHostTopView.getModels().get(topIndex).getTabKey();
                    filterValue = binding.videoHostTopView.getModels().get(topIndex).getValue().get(valuePosition).getTabValue();
                    reloadFirstPage();
                }

                @Override
                public void onTopDataChanged(int topIndex, String topTitle, HVideoHostTopModel currentTopModel) {
                    // Each tab tap opens a new dropdown of that tab's values. A pick shows the
                    // chosen title on the tab, stores the value under the tab's key and reloads
                    // page 1.
                    HVideoHostTopSelectPopupWindow popupWindow = new HVideoHostTopSelectPopupWindow(getActivity(), (tabTitle, tabValue) -> {
                        //选项点击事件
                        // 1. 修改上面文本显示
                        binding.videoHostTopView.selectTab(topIndex, tabTitle);

                        // 2. 传入参数
                        if (extraParams == null) {
                            extraParams = new HashMap<>();
                        }

                        // Keyed by tab key, so a later pick on the same tab overwrites the earlier
                        // one; entries are never removed here.
                        extraParams.put(binding.videoHostTopView.getModels().get(topIndex).getTabKey(), tabValue);
                        // 3. 重新加载视频列表数据
                        reloadFirstPage();
                    });
                    // 数据显示到弹框
                    popupWindow.refreshItems(currentTopModel.getValue(), topTitle);

                    // Dismissing the dropdown, whether or not something was picked, resets the tab
                    // title through selectTab with null.
                    popupWindow.setOnDismissListener(() -> {
                        // 弹框关闭时重置标题显示
                        binding.videoHostTopView.selectTab(topIndex, null);
                    });

                    // 显示弹框
                    popupWindow.showAsDropDown(binding.videoHostTopView);
                }
            });

            //视频列表
            binding.rvListTop.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.rvListTop.setHasFixedSize(true);

            listAdapter = new HVideoHostListAdapter(getActivity());
            // Load-more advances page before requesting, and loadVideos reads it when building the
            // params.
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    ++page;
                    loadVideos();
                }
            });

            listAdapter.setClickCallBack(new HVideoHostClickCallBack() {
                @Override
                public void onHostActionClick(int position, String userId, String userName, String userIcon) {
                    // Opens the chat screen for the tapped host, passing its id, name and icon
                    // under the em_ keys.
                    Bundle bundle = new Bundle();
                    bundle.putString("em_id", userId);
                    bundle.putString("em_name", userName);
                    bundle.putString("em_icon", userIcon);

                    CRouterUtils.navigateWithBundle("/news/activity/nchatactivity", bundle);
                }

                @Override
                public void onHostItemClick(int position, String emid) {
                    if (!getActivity().isFinishing()) {
                        //emid不能为空，否则不跳页面
                        if (emid != null) {
                            // Both audio recording and camera are requested. Only a full grant
                            // goes on; partial grants and denials show the same toast.
                            XXPermissions.with(getActivity()).permission(new String[]{Permission.RECORD_AUDIO, Permission.CAMERA}).request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    try {
                                        if (all) {
                                            // Posts a bus event aimed at the tapped id with
                                            // identity type "1", then stores "3" under the mpoint
                                            // key.
                                            AgainMqttEvent againMqttEvent = new AgainMqttEvent();
                                            againMqttEvent.setToCtId(emid);
                                            againMqttEvent.setIdentityType("1");
                                            CEventUtils.post(againMqttEvent);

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
                }
            });
            binding.rvListTop.setAdapter(listAdapter);
        }


        binding.rvListTop.addOnScrollListener(new RecyclerView.OnScrollListener() {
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

    /**
     * Pull-to-refresh reloads only the first video page, unlike onRefreshData, which also reloads
     * the account list.
     */
    private void initRefreshLayout() {
        try {
            if (null != getActivity()) {
                MaterialHeader mMaterialHeader = new MaterialHeader(getActivity());
                binding.slRefreshTop.setRefreshHeader(mMaterialHeader);
                binding.slRefreshTop.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        //加载数据接口请求
                        reloadFirstPage();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String result) {
                switch (requestCode) {
                    // Account-list response. The identity row and divider are shown only when the
                    // list is non-empty, but groupId is taken from any parsed model, even one with
                    // an empty list.
                    case 120039: {
                        HMoreAccountListModel listModel = CGsonUtils.fromJson(result, HMoreAccountListModel.class);

                        if (null != listModel) {
                            if (null != listModel.getList() && !listModel.getList().isEmpty()) {
                                identityAdapter.setList(listModel.getList());
                                binding.rvTopIdentityChoice.setVisibility(View.VISIBLE);
                                binding.divider.setVisibility(View.VISIBLE);
                            }
                            groupId = listModel.getGroup_id();
                        }

                        // Runs even when parsing gave null; groupId then keeps its previous value,
                        // which may be null.
                        jumpToTopic("1", groupId);

                        isSwitching = false;
                        break;
                    }

                    case 120040: {
                        // Switch response: the new user is saved to local storage and marked in
                        // the adapter before the topic jump and the HSwitchUserEvent notice.
                        CUserModel userModel = CGsonUtils.fromJson(result, CUserModel.class);
                        if (null != userModel) {
                            CMMKVUtils.saveUserModel(userModel);
                            identityAdapter.setUserId(userModel.getUser_id());

                            //获取groupId 成功之后 跳转
                            if (!TextUtils.isEmpty(groupId)) {
                                jumpToTopic("0", groupId);
                            }
                            //通知切换身份完成
                            CEventUtils.post(new HSwitchUserEvent(1));
                        }
                        break;
                    }
                    case 120042: {
                        // Filter tab definitions go straight into the top view; in the shown code,
                        // filterKey is set only through onTopDataLoaded.
                        List<HVideoHostTopModel> topBeanModelList = CGsonUtils.fromJson(result, new TypeToken<List<HVideoHostTopModel>>() {
                        }.getType());
                        binding.videoHostTopView.setData(topBeanModelList);
                        break;
                    }
                    case 120003: {
                        List<HVideoListModel> videoListModels = CGsonUtils.fromJson(result, new TypeToken<List<HVideoListModel>>() {
                        }.getType());
                        // A null or empty page ends load-more, and on page 1 it leaves the earlier
                        // list in place rather than clearing it. Example: page 1 with 10 items
                        // replaces the list, page 2 with 10 appends, and page 3 with none marks
                        // the end.
                        if (videoListModels != null && videoListModels.size() > 0) {
                            if (page > 1) {
                                listAdapter.addData(videoListModels);
                                listAdapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                listAdapter.setList(videoListModels);
                            }
                        } else {
                            listAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                        // The pull-to-refresh indicator is stopped after every video response,
                        // whether it came from a refresh or a load-more.
                        finishRefresh();
                        break;
                    }

                    default:
                        break;
                }
            }

            @Override
            public void onFailure(int type, int stage, String result) {
                // Failures are ignored once the activity is gone or finishing. Otherwise each one,
                // including unmatched codes, ends with a toast of the result text.
                if (null != getActivity() && !getActivity().isFinishing()) {
                    switch (type) {
                        case 120039: {
                            //获取失败,还是允许进行后续操作
                            isSwitching = false;
                            break;
                        }
                        case 120040: {
                            // 获取切换账号失败,允许重新进行操作
                            isSwitching = false;
                            break;
                        }
                        case 120003: {
                            // Puts load-more into its failed state; page goes back to the last loaded page.
                            if (page > 1) {
                                --page;
                            }
                            listAdapter.getLoadMoreModule().loadMoreFail();// 加载失败
                            finishRefresh();
                            break;
                        }

                        default:
                            break;
                    }
                    CToastUtils.showShortToast(getActivity(), result);
                }
            }
        };
    }

    /**
     * 跳转话题页面
     *
     * @param type
     * @param groupId
     */
    private void jumpToTopic(String type, String groupId) {
        // Packs the open flag ("1" after the account list, "0" after a switch) and the group id
        // into a CIPModel for the topic route.
        CIPModel cipModel = new CIPModel();
        cipModel.setOpen_topic_video(type);
        cipModel.setGroup_id(groupId);
        jumpProvider.jump(getActivity(), "/home/e/topic", cipModel);
    }

    /**
     * 切换账号
     */
    private void switchUser(String unReadCount, String toUserId) {
        // Common params plus the target user id and the unread count; the response comes back
        // under request code 120040.
        HashMap<String, String> map = CNetUtils.buildCommonParams(getActivity());
        map.put("switch_to_user_id", toUserId);
        map.put("unread_message_num", unReadCount);
        CNetUtils.sendRequestWithParams(this.getActivity(), 120040, "https://app.sample-clinic.example/api/account_switch/change", map, netCallBack);
    }

    /**
     * 加载切换身份列表数据
     */
    private void loadAccountSync() {
        // The response lands in the 120039 branch, which fills the identity row and opens the
        // topic screen.
        CNetUtils.sendDefaultRequest((Context) getActivity(), 120039, "https://app.sample-clinic.example/api/account_switch/otherAccountSync", netCallBack);
    }

    /**
     * 加载搜索选项列表
     */
    private void loadSearchSetting() {
        // The response lands in the 120042 branch, which feeds the filter tabs.
        CNetUtils.sendDefaultRequest((Context) getActivity(), 120042, "https://app.sample-clinic.example/api/system/searchSetting", netCallBack);
    }

    /**
     * Resets paging so the next response replaces the list; filterKey, filterValue and extraParams
     * are left as they are.
     */
    private void reloadFirstPage() {
        page = 1;
        loadVideos();
    }

    private void loadVideos() {

        HashMap<String, String> datas = CNetUtils.buildCommonParams(getActivity());
        datas.put("video_type", videoType);
        datas.put("page", page +"");
        // filterKey goes in first and extraParams are added after, so on a shared key the popup
        // pick wins. With filterKey k=a and extraParams k=b, the request sends k=b.
        if (!TextUtils.isEmpty(filterKey)) {
            datas.put(filterKey, this.filterValue);
        }
        if (this.extraParams != null) {
            datas.putAll(this.extraParams);
        }
        // Tells listReplies whether this is a first-page request and hands it the shared callback.
        CNetUtils.sendRequestWithParams(this.getActivity(), 120003, "https://app.sample-clinic.example/api/videorecommend/video_list", datas, listReplies.latest(page == 1, netCallBack));
    }

    public void finishRefresh() {
        try {
            // Any exception from stopping the refresh indicator is printed and ignored.
            binding.slRefreshTop.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
