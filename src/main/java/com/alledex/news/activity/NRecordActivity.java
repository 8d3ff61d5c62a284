/*
 * Shows one of three record lists, chosen by jumpType: system messages, posts related to the user,
 * or call logs. onCreate binds the views, injects jumpType, and then runs initView. initView
 * builds one shared network callback, wires the back button, creates the matching adapter, sends
 * the first request and sets up pull-to-refresh. Each load method sends a paged request tagged
 * with a request code, and the callback routes each response by that code into the matching
 * adapter. The page and anchorPage counters are shared between the load triggers and the callback,
 * which steps them back when a later page fails.
 */
package com.alledex.news.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CPushMsgModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.news.R;
import com.alledex.news.R2;
import com.alledex.news.adapter.NRecordAnchorAdapter;
import com.alledex.news.adapter.NRecordMineAdapter;
import com.alledex.news.adapter.NRecordSystemAdapter;
import com.alledex.news.model.NRecordModel;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Callers must pass jumpType 1, 2 or 3. With any other value, no title, adapter or request is set
 * up, and refreshing sends nothing.
 */
@Route(path = "/news/activity/nrecordactivity")
public class NRecordActivity extends CBaseActivity {

    @BindView(R2.id.v_bar)
    public View vBar;

    /**
     * ARouter's inject fills this in onCreate, and it stays 0 when the extra is absent. It is read
     * once in setupList and again on every pull-to-refresh.
     */
    @Autowired
    public int jumpType; //1-系统消息 2-与我相关 3-我的通话

    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_back)
    public ImageView ivBack;

    @BindView(R2.id.rv_list)
    public RecyclerView rvList;
    @BindView(R2.id.sl_refresh)
    public SmartRefreshLayout slRefresh;
    @BindView(R2.id.tv_no)
    public TextView tvNo;

    /**
     * The system list and the related-to-me list share this counter, because only one list is
     * active per activity. Load-more raises it before the request, and a failed later page lowers
     * it back.
     */
    public int page; //系统消息、与我相关的页码
    /**
     * Works like page, but for the call-log list: reset to 1 on the first load and on refresh, and
     * raised by 1 on each load-more.
     */
    public int anchorPage; //主播通话记录的页码

    /**
     * setupList creates only the adapter that matches jumpType, and the other two stay null for
     * the life of the activity.
     */
    public NRecordSystemAdapter systemAdapter; //系统消息
    public NRecordMineAdapter mineAdapter; //与我相关
    public NRecordAnchorAdapter anchorAdapter; //主播通话记录

    /**
     * Every request gets this one callback, so it must exist before setupList sends the first
     * request.
     */
    public CNetCallBack callBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_n_record);
        // Binding comes before initView so the view fields are non-null. Injection also comes
        // before it so setupList switches on the real jumpType rather than 0.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        initView();
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void initView() {
        CBarUtils.setStatusBarView(NRecordActivity.this, vBar);
        // This must run before setupList, because setupList sends a request right away that passes
        // callBack. If the order were swapped, that first request would carry a null callback.
        initCallBack();
        initListener();
        setupList();
        setupRefresh();
    }

    public final void initCallBack() {
        callBack = new CNetCallBack() {
            // Each response body is parsed as a JSON array. A null parse result is treated the
            // same as an empty list, and request codes not listed here are ignored.
            @Override
            public void onSuccess(int requestCode, String responseString) {
                switch (requestCode) {
                    case 150009: //主播的话机记录
                        List<NRecordModel> anchorModels = CGsonUtils.fromJson(responseString, new TypeToken<List<NRecordModel>>() {
                        });
                        // Page 1 goes through setList and later pages through addData. An empty
                        // page 1 clears the list and shows tvNo. An empty later page keeps the rows
                        // already loaded and only calls loadMoreEnd().
                        if (anchorModels != null && anchorModels.size() > 0) {
                            if (anchorPage == 1) anchorAdapter.setList(anchorModels);
                            else anchorAdapter.addData(anchorModels);
                            // Reports the page as finished so that scrolling to the end can
                            // trigger the next load-more.
                            anchorAdapter.getLoadMoreModule().loadMoreComplete();

                            tvNo.setVisibility(View.GONE);
                        } else {
                            if (anchorPage == 1) {
                                anchorAdapter.setList(new ArrayList<NRecordModel>());
                                tvNo.setVisibility(View.VISIBLE);
                            }
                            // This runs on page 1 as well, so an empty first page also turns off
                            // load-more.
                            anchorAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                        // Called after every outcome, whether the request came from the first
                        // load, a load-more or a pull, so the refresh header always stops when a
                        // response arrives.
                        finishRefresh();
                        break;
                    case 150008: //与我相关
                        List<NRecordModel> models = CGsonUtils.fromJson(responseString, new TypeToken<List<NRecordModel>>() {
                        });
                        // Uses the same paging rules as the call-log case, but driven by page. For
                        // example, if page 3 returns an empty array, the rows from pages 1 and 2
                        // stay and only loadMoreEnd runs.
                        if (models != null && models.size() > 0) {
                            if (page == 1) {
                                mineAdapter.setList(models);
                            } else {
                                mineAdapter.addData(models);
                            }
                            mineAdapter.getLoadMoreModule().loadMoreComplete();

                            tvNo.setVisibility(View.GONE);
                        } else {
                            if (page == 1) {
                                mineAdapter.setList(new ArrayList<NRecordModel>());
                                tvNo.setVisibility(View.VISIBLE);
                            }
                            mineAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                        finishRefresh();
                        break;
                    case 150013: //系统消息
                        List<CPushMsgModel> datas = CGsonUtils.fromJson(responseString, new TypeToken<List<CPushMsgModel>>() {
                        });
                        // The system list has no load-more. Every response goes through setList, and an
                        // empty one always shows tvNo.
                        if (datas != null && datas.size() > 0) {
                            // The null check matters because systemAdapter exists only when
                            // jumpType is 1.
                            if (systemAdapter != null)
                                systemAdapter.setList(datas);

                            tvNo.setVisibility(View.GONE);
                        } else {
                            if (systemAdapter != null)
                                systemAdapter.setList(new ArrayList<CPushMsgModel>());

                            tvNo.setVisibility(View.VISIBLE);
                        }
                        finishRefresh();
                        break;
                }
            }

            @Override
            public void onFailure(int requestCode, int result, String responseString) {
                // A failed later page steps its counter back, so the next load-more asks for that
                // page again. Example: anchorPage goes 2 to 3, that request fails, the counter
                // drops back to 2, and the next scroll raises it to 3 again. A failed first page
                // leaves the counter at 1 and keeps the rows already shown.
                switch (requestCode) {
                    case 150008: //与我相关
                        if (page > 1) {
                            page -= 1;
                            mineAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        finishRefresh();
                        break;
                    case 150009: //主播的话机记录
                        if (anchorPage > 1) {
                            anchorPage -= 1;
                            anchorAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        finishRefresh();
                        break;
                    case 150013: //系统消息
                        finishRefresh();
                        break;
                }
                // A toast appears for every failure, including unlisted request codes, and its
                // text is the raw response string.
                CToastUtils.showShortToast(NRecordActivity.this, responseString);
            }
        };
    }

    public final void setupRefresh() {
        slRefresh.setRefreshHeader(new MaterialHeader(this));
        slRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting the counter to 1 makes the success handler replace the rows through
                // setList instead of appending to them. The system case does not reset page,
                // because for that list page is only ever set to 1 and has no load-more.
                switch (jumpType) {
                    case 1:
                        loadSystemMessages();
                        break;
                    case 2: //与我相关
                        page = 1;
                        loadMinePosts();
                        break;
                    case 3: //我的通话
                        anchorPage = 1;
                        loadTelLog();
                        break;
                }
            }
        });
    }

    public final void setupList() {
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // Each case sets the title, attaches the adapter and then sends the first request, so the
        // callback has an adapter to fill when the response arrives.
        switch (jumpType) {
            case 1: //系统消息
                tvTitle.setText(getString(R.string.xitongxiaoxi_058ebdf2884474ebff2977ba2f0e275e));
                systemAdapter = new NRecordSystemAdapter(this);
                rvList.setAdapter(systemAdapter);

                page = 1;
                loadSystemMessages();
                break;
            case 2: //与我相关
                tvTitle.setText(getString(R.string.yuwoxiangguan_3781f130d48f44f78dd2811fe88a5411));
                mineAdapter = new NRecordMineAdapter(NRecordActivity.this);
                mineAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // The counter moves forward before the request is sent, and onFailure
                        // undoes this step if that page fails.
                        page += 1;
                        loadMinePosts();
                    }
                });
                rvList.setAdapter(mineAdapter);

                page = 1;
                loadMinePosts();
                break;
            case 3: //我的通话
                tvTitle.setText(getString(R.string.wodetonghua_6b1ba1268c59dc02c03b2a87027933dc));
                anchorAdapter = new NRecordAnchorAdapter(NRecordActivity.this);
                CUserModel userModel = CMMKVUtils.getUserModel();
                // When no user is stored, setMode receives an empty string instead of an identity.
                if (userModel != null) {
                    anchorAdapter.setMode(userModel.getIdentity());
                } else {
                    anchorAdapter.setMode("");
                }
                anchorAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        anchorPage += 1;
                        loadTelLog();
                    }
                });
                rvList.setAdapter(anchorAdapter);

                anchorPage = 1;
                loadTelLog();
                break;
        }
    }

    //通话记录
    public final void loadTelLog() {
        // The request starts from the common parameters and adds the current anchorPage. It also
        // adds ct_id, but only when a user is stored, so without a user the request goes out
        // without ct_id. The reply reaches callBack under code 150009.
        HashMap<String, String> params = CNetUtils.buildCommonParams(NRecordActivity.this);
        params.put("page", "" + anchorPage);
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            params.put("ct_id", userModel.getCt_id());
        }
        CNetUtils.sendRequestWithParams(NRecordActivity.this, 150009, "https://app.example/api/tel/getTelLog", params, callBack);
    }

    //与我相关
    public final void loadMinePosts() {
        // Built the same way as the call-log request, using page, and its reply is handled under
        // code 150008.
        HashMap<String, String> params = CNetUtils.buildCommonParams(NRecordActivity.this);
        params.put("page", "" + page);
        CUserModel cUserModel = CMMKVUtils.getUserModel();
        if (cUserModel != null) {
            params.put("ct_id", cUserModel.getCt_id());
        }

        CNetUtils.sendRequestWithParams(NRecordActivity.this, 150008, "https://app.example/api/user_post/aboutme", params, callBack);
    }

    //系统消息
    public final void loadSystemMessages() {
        // For the system list, page is always 1 at this point, because this list has no load-more.
        // The reply is handled under code 150013.
        HashMap<String, String> params = CNetUtils.buildCommonParams(NRecordActivity.this);
        params.put("page", "" + page);
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            params.put("ct_id", userModel.getUser_id());
        }
        CNetUtils.sendRequestWithParams(NRecordActivity.this, 150013, "https://app.example/api/system/getSystemInfomations", params, callBack);
    }

    public final void finishRefresh() {
        // Any exception from slRefresh.finishRefresh() is printed and swallowed, so a response
        // handler never fails at this point.
        try {
            slRefresh.finishRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
