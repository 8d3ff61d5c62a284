/*
 * Shows a paged list of diamond-log or points-log entries, picked by the "sType" extra, under a
 * title from the "sTitle" extra. onCreate binds the views and runs initView, which prepares the
 * callback, back button and adapter before it requests page 1. Scrolling to the end raises page
 * and calls fetchLog again. The shared callback reads page to decide between replacing and
 * appending, and it steps page back when a later page fails.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.adapter.MDiamondDetailAdapter;
import com.alledex.mine.model.MDiamondDetailModel;

import java.util.HashMap;
import java.util.List;

/**
 * 钻石明细
 */
@Route(path = "/mine/activity/MDiamondDetailActivity")
public class MDiamondDetailActivity  extends CBaseActivity {

    //页面标题
    public String title;
    //1表示钻石明细，2表示积分明细
    public String type;

    /**
     * 1-based page number sent with every request. It is shared between the request and its
     * response, and it is only moved by load-more (up) and a failed later page (down).
     */
    public int page;


    @BindView(4374)
    public View vBar;
    @BindView(4171)
    public TextView tvTitle;
    @BindView(3596)
    public ImageView ivBack;
    @BindView(3890)
    public RelativeLayout rlTitle;
    @BindView(3921)
    public RecyclerView rvList;


    public MDiamondDetailAdapter adapter;

    /**
     * One callback serves both endpoints; responses are matched by the request code 140075 that
     * fetchLog passes.
     */
    public CNetCallBack callBack;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdiamond_detail);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * The order matters: callBack must be assigned before fetchLog hands it to the request, and
     * the adapter must exist before any response reaches setList or addData.
     */
    public final void initView() {
        CBarUtils.initBarView(this,vBar);
        // 1.读取数据
        readIntent();
        // 2.初始化标题
        initTitle();
        // 3.初始化回掉
        initCallBack();
        // 4.初始化点击事件
        initListener();
        // 5.初始化RecyclerView
        initRecyclerView();
        // 6.获取列表
        page=1;
        // page is reset to 1 first, so the first response replaces the list instead of appending
        // to it.
        fetchLog();
    }


    public final void readIntent() {
        try {
            // If an extra is missing, its field stays null; a null type makes fetchLog send
            // nothing.
            if (getIntent() != null) {
                title = getIntent().getStringExtra("sTitle");
                type = getIntent().getStringExtra("sType");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initTitle() {
        tvTitle.setText(MyUtils.nullToEmpty(title));
    }


    public final void initRecyclerView() {
        adapter = new MDiamondDetailAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request so the callback sees the new value; for
                // example, page 1 becomes 2 and the request asks for "2".
                page++;
                fetchLog();
            }
        });
        rvList.setAdapter(adapter);
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    public final void fetchLog() {
        HashMap<String,String> map= CNetUtils.getParams(this);
        map.put("page",""+page);
        // Type "1" requests the diamond log and "2" the points log. Any other value, including
        // null, sends no request, and the list stays empty.
        if("1".equals(type)){
            CNetUtils.request(this,140075,"https://app.service.example/api/user/getUserDiamondLog",map, callBack);
        }else if("2".equals(type)){
            CNetUtils.request(this,140075,"https://app.service.example/api/user/getPointsLog",map, callBack);
        }
    }


    public final void initCallBack() {
        callBack = new CNetCallBack() {

            @Override
            public void onSuccess(int i, String s) {
                if (i == 140075) {
                    List<MDiamondDetailModel> list = CGsonUtils.fromJson(s, new TypeToken<List<MDiamondDetailModel>>() {
                    });
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the whole list, and later pages append. After two
                        // load-mores page is 3, so those rows are added below the earlier ones.
                        if(page==1){
                            adapter.setList(list);
                        }else{
                            adapter.addData(list);
                        }
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }else{
                        // An empty or unparsed result ends paging; on page 1 it also leaves the
                        // adapter content unchanged.
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFailure(int i, int i1, String s) {
                CToastUtils.showShortToast(MDiamondDetailActivity.this,s);
                // The toast shows for every failure. Only a failed later page is rolled back, so a
                // failure at page 3 sets page to 2 and the next load-more asks for 3 again.
                if (i == 140075 && page > 1) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

        };
    }
}
