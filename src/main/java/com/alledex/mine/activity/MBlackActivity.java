/*
 * Lists the current user's blocked users page by page and lets each one be unblocked. The list
 * request (code 140024) and the unblock request (code 140025) share one CNetCallBack, which tells
 * them apart by request code. page is the only paging state: pull-to-refresh and a successful
 * unblock reset it to 1, load-more raises it, and a failed list load steps it back.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.R;
import com.alledex.mine.adapter.MBlackAdapter;
import com.alledex.mine.port.MGuardTimeCallBack;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 黑名单
 */
@Route(path = "/mine/activity/mblackactivity")
public class MBlackActivity extends CBaseActivity {
    @BindView(4370)
    public View vBar;//状态栏
    @BindView(3567)
    public ImageView ivBack;//返回
    @BindView(4305)
    public TextView tvTitle;//标题
    @BindView(3927)
    public RecyclerView rvList;
    @BindView(3986)
    public SmartRefreshLayout slRefresh;

    @BindView(4230)
    public TextView tvNo;//无数据

    //拉取网络请求
    public CNetCallBack callback;


    /******************************************初始化******************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_black);
        ButterKnife.bind(this);
        initView();
    }

    public final void initView() {
        CBarUtils.setStatusBarView(this, vBar);
        // The callback must exist before loadBlackList sends it, and the adapter must exist before
        // any response arrives. page is set to 1 just before the first load because its field
        // starts at 0.
        initCallback();
        initListener();
        initRecycler();
        initRefresh();
        page = 1;
        loadBlackList();
    }

    /**
     * 监听初始化
     */
    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //适配器
    public MBlackAdapter adapter;

    public final void initRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MBlackAdapter(this);
        // Load-more asks for the next page, and the failure callback undoes this increment.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadBlackList();
            }
        });
        //解除限制
        adapter.setCallBack(new MGuardTimeCallBack() {
            @Override
            public void onResult(String id) {
                // The adapter reports a row's id through MGuardTimeCallBack, and that id starts an
                // unblock request for the user.
                unblockUser(id);
            }
        });
        rvList.setAdapter(adapter);
    }

    //下拉刷新
    public final void initRefresh() {
        try {
            MaterialHeader mMaterialHeader = new MaterialHeader(this);
            slRefresh.setRefreshHeader(mMaterialHeader);
            slRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // A refresh starts over from page 1, so its response replaces the list instead
                    // of adding to it.
                    page = 1;
                    loadBlackList();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //网络返回
    public final void initCallback() {
        callback = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String msg) {
                switch (requestCode) {
                    case 140024:
                        // A null or empty parse result is handled the same as an empty page.
                        List<CUserModel> l=CGsonUtils.fromJson(msg,new TypeToken<List<CUserModel>>(){});
                        //黑名单
                        if (l != null && l.size() > 0) {
                            // Page 2 or later adds its rows and ends the load-more spinner. Page 1
                            // replaces everything, which is how a refresh or an unblock removes
                            // old rows.
                            if (page > 1) {
                                //加载完成
                                adapter.addData(l);
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.setList(l);
                            }
                            if(tvNo.getVisibility()==View.VISIBLE){
                                tvNo.setVisibility(View.GONE);
                            }
                        } else {
                            //暂无数据
                            if (page > 1) {
                                // An empty later page marks the end of the list: earlier rows stay
                                // and the empty-state text is hidden. An empty first page clears
                                // the list and shows that text.
                                if(tvNo.getVisibility()==View.VISIBLE){
                                    tvNo.setVisibility(View.GONE);
                                }
                            } else {
                                adapter.setList(new ArrayList<CUserModel>());
                                tvNo.setVisibility(View.VISIBLE);
                            }
                            // Marks the end of the data so load-more stops asking.
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        //结束加载
                        finishRefresh();
                        break;
                    case 140025:
                        //解除限制成功
                        page=1;
                        // Unblocking changes who is on the list, so the list is reloaded from page
                        // 1 rather than edited in place.
                        loadBlackList();
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int status, String msg) {
                // Only list failures touch paging; an unblock failure just shows the toast below.
                if (requestCode == 140024) {
                    //加载失败
                    if (page > 1) {
                        // Stepping back keeps page on the last page that loaded: a failure on page
                        // 3 returns it to 2, so the next load-more asks for page 3 again. Page 1
                        // is never decremented.
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                    //结束加载
                    finishRefresh();
                }
                // Shown for every failure, using the message the network layer passed in.
                CToastUtils.showShortToast(MBlackActivity.this, msg);
            }
        };
    }

    /******************************************业务处理******************************************/
    //当前第几页
    public int page;

    //隐藏刷新
    public final void finishRefresh() {
        try {
            // Called after every list response, successful or not, so the pull-down header closes
            // whether or not a refresh opened it.
            slRefresh.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取黑名单列表
    public final void loadBlackList() {
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        // Sends status 4 and puts the stored user's ct_id into both ct_id and to_ct_id; with no
        // stored user, both are left out.
        map.put("status", "4");
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            map.put("ct_id", userModel.getCt_id());
            map.put("to_ct_id", userModel.getCt_id());
        }
        map.put("page", page + "");
        CNetUtils.sendRequestWithParams(this, 140024, "https://server.example/api/user/getUserRelationsList", map, callback);
    }

    //解除限制
    public final void unblockUser(String toWoWoId) {
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            map.put("ct_id", userModel.getCt_id());
        }
        map.put("to_ct_id", toWoWoId);
        // Sends status 7 for the stored user and the chosen user, and the result comes back as
        // request code 140025.
        map.put("status", "7");
        CNetUtils.sendRequestWithParams(this, 140025, "https://server.example/api/user/setUserRelation", map, callback);
    }

}
