/*
 * Shows a paged, pull-to-refresh list of user relations requested with status "0", and lets each
 * row send a relation change. onCreateView binds the views, then initView builds the shared
 * network callback, the adapter and the refresh header before it loads page 1. That order matters
 * because every request hands the same callBack to CNetUtils, and the callback reads adapter and
 * tvNo. One callback serves both requests and tells them apart by the what code: 140010 fills or
 * extends the list, and 140012 updates one row's state. The page field is the only paging state,
 * and refresh, load-more and the failure handler all share it.
 */
package com.alledex.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseFragment;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.adapter.MAttentionAdapter;
import com.alledex.mine.model.MAttentionModel;
import com.alledex.mine.port.MAttentionCallBack;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用途:我关注的列表页面
 */
public class MAttentionFragment extends CBaseFragment {

    /**
     * Read from the "to_wowo_id" argument. When it matches the current user's ct_id, initList
     * switches the adapter to mode "1". It stays null when no arguments are given.
     */
    public String toWowoId;

    @BindView(R2.id.rv_list)
    public RecyclerView rvList;
    @BindView(R2.id.sl_refresh)
    public SmartRefreshLayout slRefresh;
    @BindView(R2.id.tv_no)
    public TextView tvNo;

    /**
     * The one callback passed to every request this fragment sends. It must exist before loadList
     * runs, and initView makes sure of this by calling initCallBack first.
     */
    public CNetCallBack callBack;
    public MAttentionAdapter adapter;
    /**
     * A 1-based page number sent as the "page" parameter. It is set to 1 on the first load and on
     * refresh, incremented by load-more, and stepped back when a load-more fails.
     */
    public int page;

    public MAttentionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure while reading the arguments is printed and leaves toWowoId null, so onCreate
        // does not crash.
        try {
            if(getArguments()!=null){
                toWowoId = getArguments().getString("to_wowo_id");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_m_attention, container, false);
        // Binding must come before initView, which uses rvList, slRefresh and tvNo at once.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public final void initView() {
        initCallBack();
        initList();
        initRefresh();

        page = 1;
        loadList();
    }

    public final void initCallBack() {

        callBack = new CNetCallBack() {
            @Override
            public void onFailure(int what, int resultCode, String msg) {
                // 140010: 关系列表请求
                if(what == 140010) {
                    // Only load-more pages are undone. If the request for page 3 fails, page goes
                    // back to 2, so the next load-more asks for page 3 again. A failed page-1
                    // request leaves page at 1.
                    if(page > 1){
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                    finishRefresh();

                }


                // The toast appears for every failure, including a failed relation change
                // (140012), which leaves the rows as they were.
                CToastUtils.showShortToast(getActivity(), msg);
            }

            @Override
            public void onSuccess(int what, String json) {
                if (what == 140010) {
                    // The reply is parsed as a bare JSON array of users. A null or empty result
                    // takes the else branch, which is handled like the end of the data.
                    List<CUserModel> list = CGsonUtils.fromJsonType(json, new TypeToken<List<CUserModel>>(){});
                    if(list!=null && list.size() > 0) {

                        // Later pages are appended to the list. Page 1 replaces the whole list, so
                        // a refresh drops the rows that earlier pages added.
                        if(page > 1){
                            adapter.addData(list);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }else{
                            adapter.setList(list);
                        }

                        if(tvNo.getVisibility() == View.VISIBLE){
                            tvNo.setVisibility(View.GONE);
                        }
                    }else{
                        // An empty later page keeps the rows already shown. An empty first page
                        // clears the list and shows the tvNo placeholder.
                        if(page > 1){
                            if(tvNo.getVisibility() == View.VISIBLE){
                                tvNo.setVisibility(View.GONE);
                            }
                        }else{
                            adapter.setList(new ArrayList<>());
                            tvNo.setVisibility(View.VISIBLE);
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }

                    // Stops the pull-to-refresh spinner after both first-page and later-page
                    // replies.
                    finishRefresh();

                }else if(what == 140012){
                    // 140012: 设置关系请求，更新对应条目的状态
                    try {
                        // The reply names a target user (to_ct_id) and its new state. The loop
                        // updates the first row whose ct_id matches and redraws only that row. If
                        // no row matches, nothing changes.
                        MAttentionModel model = CGsonUtils.fromJson(json,MAttentionModel.class);
                        if(model!=null && adapter!=null){
                            List<CUserModel> list = adapter.getData();
                            for(int i = 0;i<list.size();i++){
                                CUserModel userModel = list.get(i);
                                // If a row has a null ct_id, this call throws. The catch below
                                // prints the exception and the update is dropped.
                                if(userModel.getCt_id().equals(model.getTo_ct_id())){
                                    userModel.setState(model.getState());
                                    list.set(i,userModel);
                                    adapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }
        };
    }

    public final void initList() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The load-more listener, the mode and the row callback are all set on this instance
        // before rvList receives it.
        adapter = new MAttentionAdapter(getActivity());

        // 1是自己的
        if(toWowoId != null && toWowoId.equals(CMMKVUtils.getCurrentUser().getCt_id())) {
            adapter.setMode("1");
        }

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request and is decremented again if the
                // request fails.
                page++;
                loadList();
            }
        });

        // Row actions arrive with the target user's id and the requested status. Status "5" goes
        // through a confirmation dialog first, and any other status is sent at once.
        adapter.setCallBack(new MAttentionCallBack() {
            @Override
            public void onAttention(String ctid, String status) {

                // 状态为5时先弹窗确认
                if("5".equals(status)){
                    // Without an activity the dialog is not built, so a status "5" action is
                    // dropped with no message.
                    if(getActivity()!=null){

                        CBaseInfoDialog dialog = new CBaseInfoDialog(getActivity());
                        dialog.setInfo(getContext().getString(R.string.quedingquxiaoguanzhu_b7de4e8693ab87e500672efcecd75888));
                        dialog.setOkText(getContext().getString(R.string.queding_38cf16f2204ffab8a6e0187070558721));
                        dialog.setCancelText(getContext().getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
                        dialog.setCallBack(new CInfoCallBack() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                // onCancel is empty, so only confirming sends the request.
                                sendRelation(ctid,status);
                            }
                        });

                        dialog.show();

                    }
                }else{
                    sendRelation(ctid,status);
                }
            }
        });
        rvList.setAdapter(adapter);

    }

    public final void initRefresh() {
        try {
            // The header and refresh listener are attached only when an activity exists. Otherwise
            // pull-to-refresh stays unconfigured.
            if(getActivity()!=null){
                slRefresh.setRefreshHeader(new MaterialHeader(getActivity()));
                slRefresh.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        // A refresh starts again from page 1, so the success handler replaces the
                        // list instead of appending to it.
                        page = 1;
                        loadList();
                    }
                });

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void finishRefresh(){
        try {
            // Exceptions from slRefresh.finishRefresh() are printed and ignored, so a list response never
            // fails here.
            slRefresh.finishRefresh();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void loadList(){
        // The common parameters come first. ct_id is added only when a stored user exists, so
        // without one the request is sent without it.
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        CUserModel model = CMMKVUtils.getUserInfo();
        if(model!=null){
            params.put("ct_id", model.getCt_id());
        }
        // This status selects this list on the shared relations endpoint. The fans page sends "1"
        // to the same endpoint.
        params.put("status", "0");
        // Sent as a decimal string, for example "2" after one successful load-more.
        params.put("page", "" + page);

        CNetUtils.sendRequestWithParams(getActivity(), 140010, "https://service.example/api/user/getUserRelationsList", params, callBack);

    }

    /**
     * Sends a relation change for ctid with the given status under code 140012. The callback uses
     * the reply to update the matching row.
     */
    public final void sendRelation(String ctid, String status){

        HashMap<String,String> params = CNetUtils.buildCommonParams(getActivity());
        CUserModel model = CMMKVUtils.getUserInfo();
        if(model!=null) {
            params.put("ct_id", model.getUser_id());
        }
        params.put("to_ct_id", ctid);
        params.put("status", status);

        CNetUtils.sendRequestWithParams(getActivity(), 140012, "https://service.example/api/user/setUserRelation", params,callBack);
    }

}
