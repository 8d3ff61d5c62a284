/*
 * Shows a paged friend list with pull-to-refresh and load-more. requestFriends sends the current
 * page to the relation-list endpoint under request type 120015, and the shared netCallBack either
 * replaces the list (page 1) or appends (later pages), then updates the load-more and refresh
 * states. The page field is shared state: refresh resets it to 1, load-more raises it before
 * requesting, and a failed later page lowers it again. initViews creates netCallBack before the
 * first request, which passes it along.
 */
package com.alledex.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.CListReplies;
import com.alledex.home.R;
import com.alledex.home.R2;
import com.alledex.home.adapter.HNewsFriendAdapter;
import com.alledex.home.widget.HNewsFriendView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;

public class HNewsFriendFragment extends CBaseFragment {

    @BindView(R2.id.rv_list_friend)
    public RecyclerView rvListFriend;
    @BindView(R2.id.sl_refresh_friend)
    public SmartRefreshLayout slRefreshFriend;
    /**
     * 页码值
     */
    public int page;
    /**
     * One instance is kept for the fragment's lifetime, so every request wraps its callback
     * through the same object.
     */
    private final CListReplies listReplies = new CListReplies();
    public HNewsFriendAdapter friendAdapter;
    public CNetCallBack netCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.fragment_h_news_friend, container, false);
        ButterKnife.bind(this, mView);
        initViews(mView);
        return mView;
    }

    public final void initViews(View mView) {
        initRecyclerView();
        initRefreshLayout();
        initCallBack();
        // Page is set after the callback exists and just before the first request, so the first
        // response replaces the list.
        page = 1;
        requestFriends();
    }

    public final void initRecyclerView() {
        // Without an attached activity, the adapter and list are left unset.
        if (getActivity() == null) return;
        rvListFriend.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendAdapter = new HNewsFriendAdapter(getActivity());
        HNewsFriendView hNewsFriendView = new HNewsFriendView(getActivity());
        hNewsFriendView.setmActivity(getActivity());
        // The header view sits above the friend rows, outside the list data that setList and
        // addData change.
        friendAdapter.addHeaderView(hNewsFriendView);
        //处理上拉加载
        friendAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request is sent; a failed load-more lowers it again.
                page++;
                requestFriends();
            }
        });
        rvListFriend.setAdapter(friendAdapter);
    }

    public final void initRefreshLayout() {
        if (getActivity() == null) return;
        slRefreshFriend.setRefreshHeader(new MaterialHeader(getActivity()));
        slRefreshFriend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新后的动作
                page = 1;
                // Refresh always restarts at page 1, so the success handler replaces the list
                // instead of appending.
                requestFriends();
            }
        });
    }

    public final void initCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int type, String response) {
                // Responses of any other request type are ignored here.
                if (type == 120015) {//朋友列表
                    List<CUserModel> list = CGsonUtils.fromJson(response, new TypeToken<List<CUserModel>>() {});
                    // A null list, or an empty list past page 1, leaves the adapter data as it was.
                    if (list != null && list.size() > 0) {
                        // Example: load-more moved page to 3 and 10 friends arrived, so they are
                        // appended. On page 1 the same 10 would replace the current list.
                        if (page > 1) {
                            friendAdapter.addData(list);
                        } else {
                            friendAdapter.setList(list);
                        }
                        // Marks this load finished so reaching the end of the list can trigger the
                        // next page.
                        friendAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        // An empty page 1 clears the shown friends. loadMoreEnd then stops further
                        // load-more calls until the module is reset.
                        if (page == 1 && list != null) {
                            friendAdapter.setList(list);
                        }
                        friendAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    // Stops the refresh spinner for both empty and non-empty results.
                    finishRefresh();
                }
            }

            @Override
            public void onFailure(int type, int code, String errorMessage) {
                if (type == 120015) {
                    // Example: load-more raised page from 2 to 3 and the request failed, so page
                    // returns to 2 and the next attempt asks for page 3 again. Page 1 stays 1.
                    if (page > 1) {
                        page--;
                    }
                    friendAdapter.getLoadMoreModule().loadMoreFail();
                    finishRefresh();
                }
                // The toast is shown for a failure of any request type, not only 120015.
                CToastUtils.showShortToast(getActivity(), errorMessage);
            }
        };
    }

    /**
     * 获取朋友列表
     */
    public final void requestFriends() {
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        CUserModel userModel = CMMKVUtils.getUserModel();
        // With no stored user, both id parameters are left out. Otherwise the same id is sent as
        // both ct_id and to_ct_id.
        if (userModel != null) {
            params.put("ct_id", userModel.getCt_id());
            params.put("to_ct_id", userModel.getCt_id());
        }
        params.put("status", "2");
        // The page number is sent as a decimal string, e.g. "3".
        params.put("page", page + "");
        CNetUtils.sendRequestWithParams(getActivity(), 120015, "https://app.service.example/api/user/getUserRelationsList", params, listReplies.latest(page == 1, netCallBack));
    }

    public final void finishRefresh() {
        try {
            // Any exception thrown while finishing the refresh is printed and ignored.
            slRefreshFriend.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
