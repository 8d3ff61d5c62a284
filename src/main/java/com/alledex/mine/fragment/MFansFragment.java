/*
 * Shows a paged, pull-to-refresh list of users fetched from the shared relations endpoint with
 * status "1". Each row can change its relation to the current user. onCreateView binds the views,
 * then initView creates the callback, the adapter and the refresh header, in that order, and
 * requests page 1. The callback reads adapter and tvNo, so those must exist first. One
 * CNetCallBack handles two request codes: 140011 loads list pages and 140013 carries relation
 * changes. Refresh, load-more and the failure path all share the page counter.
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
 * 用途:我的粉丝列表页面
 */
public class MFansFragment extends CBaseFragment {

    /**
     * Taken from the "to_wowo_id" argument. If it equals the current user's ct_id, the adapter is
     * put in mode "1". It is null when there are no arguments.
     */
    public String toWowoId;

    @BindView(R2.id.rv_list_fans)
    public RecyclerView rvListFans;
    @BindView(R2.id.sl_refresh_fans)
    public SmartRefreshLayout slRefreshFans;
    @BindView(R2.id.tv_no)
    public TextView tvNo;

    /**
     * Shared by loadList and sendRelation. The callback tells their replies apart by the what
     * code.
     */
    public CNetCallBack callBack;
    public MAttentionAdapter adapter;
    /**
     * 1-based page counter sent with each list request. It is reset to 1 on the first load and on
     * every refresh.
     */
    public int page;



    public MFansFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Errors while reading the arguments are printed, and toWowoId keeps its null default.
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
        View view = inflater.inflate(R.layout.fragment_m_fans, container, false);
        // Must run before initView, because initList, initRefresh and the callback use the bound
        // views.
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
                // 140011: 粉丝列表请求
                if(what == 140011) {
                    // Only pages after the first are stepped back. A failed page-4 request returns
                    // page to 3, so the next load-more requests page 4 again.
                    if(page > 1){
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                    finishRefresh();

                }

                // Shown for failures of both request codes. A failed relation change (140013)
                // leaves the list untouched.
                CToastUtils.showShortToast(getActivity(), msg);
            }

            @Override
            public void onSuccess(int what, String json) {
                if (what == 140011) {
                    // The reply is expected as a JSON array of users. A null or empty parse result
                    // is treated as no more data.
                    List<CUserModel> list = CGsonUtils.fromJsonType(json, new TypeToken<List<CUserModel>>(){});
                    if(list!=null && list.size() > 0) {

                        // Page 1 replaces the adapter contents, and later pages are appended. A
                        // refresh therefore discards rows from earlier pages.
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
                        // On an empty later page the existing rows stay and the placeholder stays
                        // hidden. On an empty first page the list is cleared and tvNo is shown.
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

                    // Ends the refresh animation for any list reply with this code, whatever page
                    // it was for.
                    finishRefresh();


                }else if(what == 140013){
                    // 140013: 设置关系请求，更新对应条目的状态
                    try {
                        // The reply gives to_ct_id and the new state. Only the first row with that
                        // ct_id is changed and redrawn. If none matches, nothing changes.
                        MAttentionModel model = CGsonUtils.fromJson(json,MAttentionModel.class);
                        if(model!=null && adapter!=null){
                            List<CUserModel> list = adapter.getData();
                            for(int i = 0;i<list.size();i++){
                                CUserModel userModel = list.get(i);
                                // A row whose ct_id is null throws here. The catch prints the
                                // exception, and the row update is skipped.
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
        rvListFans.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The mode, the load-more listener and the row callback are all set on this adapter before
        // rvListFans uses it.
        adapter = new MAttentionAdapter(getActivity());

        // 1是自己的
        if(toWowoId != null && toWowoId.equals(CMMKVUtils.getCurrentUser().getCt_id())) {
            adapter.setMode("1");
        }

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // If that request fails, onFailure steps the page back.
                page++;
                loadList();
            }
        });

        // Row actions pass the target user's id and status. Status "5" asks for confirmation
        // first, and other statuses are sent at once.
        adapter.setCallBack(new MAttentionCallBack() {
            @Override
            public void onAttention(String ctid, String status) {

                // 状态为5时先弹窗确认
                if("5".equals(status)){
                    // When the fragment has no activity, a status "5" action is discarded without
                    // a message.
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
                                // Only confirming sends the request, because onCancel does
                                // nothing.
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
        rvListFans.setAdapter(adapter);
    }

    /**
     * Sends a relation change under code 140013. Its reply updates the matching row through the
     * shared callback.
     */
    public final void sendRelation(String ctid, String status) {

        HashMap<String,String> params = CNetUtils.buildCommonParams(getActivity());
        CUserModel model = CMMKVUtils.getUserInfo();
        if(model!=null) {
            params.put("ct_id", model.getUser_id());
        }
        params.put("to_ct_id", ctid);
        params.put("status", status);

        CNetUtils.sendRequestWithParams(getActivity(), 140013, "https://service.example/api/user/setUserRelation", params,callBack);
    }

    public final void initRefresh() {

        // Unlike the list setup, this step is not wrapped in a try. The header and listener are
        // set only when an activity exists.
        if(getActivity()!=null) {
            slRefreshFans.setRefreshHeader(new MaterialHeader(getActivity()));
            slRefreshFans.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Resetting to page 1 makes the success handler replace the list instead of
                    // appending to it.
                    page = 1;
                    loadList();
                }
            });
        }
    }

    public final void finishRefresh(){
        try {
            // Exceptions from slRefreshFans.finishRefresh() are printed and swallowed.
            slRefreshFans.finishRefresh();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void loadList(){

        // ct_id is added only when a stored user exists. Otherwise the request carries just the
        // common parameters plus status and page.
        HashMap<String, String> params = CNetUtils.buildCommonParams(getActivity());
        CUserModel model = CMMKVUtils.getUserInfo();
        if(model!=null){
            params.put("ct_id", model.getCt_id());
        }
        // Status "1" selects this list on the shared relations endpoint. The attention list uses
        // "0".
        params.put("status", "1");
        // The page number is sent as text, for example "3" after two successful load-mores.
        params.put("page", "" + page);

        CNetUtils.sendRequestWithParams(getActivity(), 140011, "https://service.example/api/user/getUserRelationsList", params, callBack);

    }

}
