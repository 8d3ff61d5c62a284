/*
 * Lists the comments recorded for the counterpart whose id arrives as the "to_ct_id" extra, in a
 * three-column grid with pull-to-refresh. initView reads the intent, builds the callback, wires
 * the back button, adapter and refresh header, and then loads once. Every load, first or pulled,
 * fetches the full set and replaces the adapter content, with no paging. An empty-state label is
 * shown or hidden to match the result, and both success and failure stop the refresh spinner.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.alledex.mine.adapter.MInfoEvaluationAdapter;
import com.alledex.mine.model.MInfoEvaluationModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 我的评价
public class MEvaluationActivity extends CBaseActivity {

    /**
     * Read once from the intent and sent unchanged with every request; it stays null when the
     * extra is absent.
     */
    public String toCtId;

    @BindView(4370)
    public View vBar;
    @BindView(4305)
    public TextView tvTitle;
    @BindView(3567)
    public ImageView ivBack;
    @BindView(3927)
    public RecyclerView rvList;
    @BindView(3986)
    public SmartRefreshLayout slRefresh;
    @BindView(4230)
    public TextView tvNo;

    public MInfoEvaluationAdapter adapter;

    public CNetCallBack callBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_evaluation);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * callBack must be set before loadComments passes it on, and the adapter and refresh layout
     * must exist before a response calls setList or finishRefresh.
     */
    public final void initView() {
        CBarUtils.initBarView(this, vBar);
        // 1.读取页面数据
        readIntent();
        // 2. 初始化回掉
        initCallBack();
        // 3. 初始化监听
        initListener();
        // 4. 初始化RecyclerView
        initAdapter();
        // 5.初始化刷新控件
        initRefresh();
        // 6. 获取评论
        loadComments();
    }

    public final void readIntent() {
        try {
            if (getIntent() != null) {
                toCtId = getIntent().getStringExtra("to_ct_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initAdapter() {
        // The list is a grid with three items per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MInfoEvaluationAdapter(this);
        adapter.setShowType("1");
        rvList.setAdapter(adapter);
    }

    public final void initRefresh() {
        slRefresh.setRefreshHeader(new MaterialHeader(this));
        // A pull repeats the same full request; its response replaces the list rather than adding
        // to it.
        slRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新的时候，请求网络数据
                loadComments();
            }
        });
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Called after every response for this request, including the first load, which was not
     * started by a pull; any exception is printed and ignored.
     */
    public final void finishRefresh() {
        try {
            slRefresh.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取评论数据
     */
    public final void loadComments() {
        // ct_id is added only when a stored user model exists; otherwise the request goes out with
        // just the shared parameters and to_ct_id.
        HashMap<String, String> par = CNetUtils.getParams(this);
        CUserModel loginModel = CMMKVUtils.getUserModel();
        if (loginModel != null) {
            par.put("ct_id", loginModel.getCt_id());
        }
        par.put("to_ct_id", toCtId);
        CNetUtils.request(this, 140031, "https://app.service.example/video/api/tel/tel/getTelEndCommentAll", par, callBack);
    }

    public final void initCallBack() {
        callBack = new CNetCallBack() {

            @Override
            public void onSuccess(int i, String s) {
                // Only responses carrying the request code 140031 from loadComments are handled.
                if (i == 140031) {
                    List<MInfoEvaluationModel> list = CGsonUtils.fromJson(s, new TypeToken<List<MInfoEvaluationModel>>() {
                    });
                    // A non-empty result hides the "no data" label and replaces the list. An empty
                    // or unparsed result shows the label and sets an empty list, so items from an
                    // earlier load disappear.
                    if (list != null && list.size() > 0) {
                        tvNo.setVisibility(View.GONE);
                        adapter.setList(list);
                    } else {
                        tvNo.setVisibility(View.VISIBLE);
                        adapter.setList(new ArrayList<MInfoEvaluationModel>());
                    }
                    finishRefresh();
                }
            }

            @Override
            public void onFailure(int i, int i1, String s) {
                // On failure, earlier items stay on screen; the spinner is stopped for this
                // request code, and the message is toasted for any code.
                if (i == 140031) {
                    //关闭刷新
                    finishRefresh();
                }
                CToastUtils.showShortToast(MEvaluationActivity.this, s);
            }

        };
    }
}
