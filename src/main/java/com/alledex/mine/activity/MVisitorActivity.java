/*
 * Shows a paged, pull-to-refresh list of the signed-in user's recent visitors, with chat,
 * video-call and delete actions for each row. One mutable page counter is shared by the refresh,
 * load-more and dialog paths. Each path sets or steps the counter and then calls loadVisitors,
 * whose reply comes back through the single netCallBack keyed by request tag. A page 1 reply
 * replaces the adapter's list, later pages are appended, and an empty reply ends load-more. A
 * video call first goes through the coin check, then asks for camera and microphone permission,
 * and jumps through the injected provider only when both are granted.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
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
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.port.CNeedDiamondCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.three.CUMUtils;
import com.alledex.common.utils.adutils.CAdRequestNetUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.adapter.MVisitorAdapter;
import com.alledex.mine.dialog.MVisitorMoreDialog;
import com.alledex.mine.model.MAttentionModel;
import com.alledex.mine.port.MGuardTimeCallBack;
import com.alledex.mine.port.MVisitorCallBack;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Visitors 最近访客
 */
@Route(path = "/mine/activity/mvisitoractivity")
public class MVisitorActivity extends CBaseActivity
{
    /**
     * page
     */
    private int page;

    @BindView(R2.id.v_bar)
    View vBar;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.iv_back)
    ImageView ivBack;

    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    @BindView(R2.id.sl_refresh)
    SmartRefreshLayout slRefresh;

    @BindView(R2.id.tv_no)
    TextView tvNo;

    /**
     * Created in initAdapter. Both the network callback and the row callbacks read it, so it must
     * exist before the first request is sent.
     */
    MVisitorAdapter adapter;

    //Request callback
    CNetCallBack netCallBack;

    //Provider
    @Autowired(name = "/home/utils/HJumpUtils")
    CJumpIProvider jumpProvider;

    /**
     * On create.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_visitor);
        ButterKnife.bind(this);
        // Views are bound and the provider is injected before initView. initView touches every
        // bound view, and the video-call path calls jumpProvider.
        ARouter.getInstance().inject(this);

        initView();
    }

    /**
     * Init view.
     */
    private void initView()
    {
        CBarUtils.setStatusBarLightMode(this, vBar);

        // initCallback must run before loadVisitors, which passes netCallBack into the request.
        // The adapter and refresh layout are also set up before the first load, so its reply has
        // somewhere to go.
        initCallback();

        initListener();

        initAdapter();

        initRefresh();

        page = 1;
        loadVisitors();
    }

    /**
     * Init listener.
     */
    private void initListener()
    {
        //Back
        ivBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * Init callback.
     */
    private void initCallback()
    {
        // Dispatches on the tag given to sendRequestWithParams. 140014 is the visitor list sent by
        // loadVisitors; 140015 is an attention change whose reply is merged into the matching row.
        netCallBack = new CNetCallBack()
        {
            @Override
            public void onSuccess(int requestTag, String message)
            {
                switch (requestTag)
                {
                    case 140014://Get Visitors
                        // The body is parsed as a JSON array of users; a null or empty result
                        // counts as no more data.
                        List<CUserModel> visitors = CGsonUtils.fromJsonType(message, new TypeToken<List<CUserModel>>()
                        {
                        });
                        if (visitors != null && visitors.size() > 0)
                        {
                            // Example: after two load-mores page is 3, so these rows are appended
                            // and the load-more footer is reset for the next scroll. On page 1 the
                            // list is replaced instead, discarding rows from earlier pages.
                            if (page > 1)
                            {
                                adapter.addData(visitors);
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else
                            {
                                adapter.setList(visitors);
                            }
                            //Hide show no data
                            if (tvNo.getVisibility() == View.VISIBLE)
                            {
                                tvNo.setVisibility(View.GONE);
                            }
                        } else
                        {
                            // An empty later page keeps the rows already shown and hides the empty
                            // text. Only an empty first page clears the list and shows the empty
                            // text.
                            if (page > 1)
                            {
                                //Hide show no data
                                if (tvNo.getVisibility() == View.VISIBLE)
                                {
                                    tvNo.setVisibility(View.GONE);
                                }
                            } else
                            {
                                //First page -- empty
                                adapter.setList(new ArrayList<CUserModel>());
                                //Show no data
                                tvNo.setVisibility(View.VISIBLE);
                            }

                            // Both empty cases mark load-more as ended, so the footer stops
                            // requesting further pages.
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                        //Finish refresh
                        finishRefresh();
                        break;
                    case 140015://Add Attention/Cancel Attention
                        try
                        {
                            // The reply is one attention record: its to_ct_id selects the row, and
                            // its state overwrites that user's state.
                            MAttentionModel curAtt = CGsonUtils.fromJson(message, MAttentionModel.class);
                            if (curAtt != null && adapter != null)
                            {

                                List<CUserModel> users = adapter.getData();
                                // Only the first row with a matching ct_id is updated, and
                                // notifyItemChanged redraws just that row rather than the whole
                                // list. Any parse or null-field exception is caught and logged.
                                for (int i = 0; i < users.size(); i++)
                                {
                                    CUserModel user = users.get(i);
                                    if (user.getCt_id().equals(curAtt.getTo_ct_id()))
                                    {
                                        user.setState(curAtt.getState());
                                        users.set(i, user);
                                        adapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int requestTag, int code, String message)
            {
                // Only a failed visitor load touches the list state. Load-more is marked failed,
                // the refresh spinner stops, and page steps back so the next load-more asks for
                // the same page again. Example: a failed page 3 sets page to 2, and the following
                // onLoadMore raises it back to 3. Page 1 is never lowered.
                if (requestTag == 140014)
                {
                    adapter.getLoadMoreModule().loadMoreFail();
                    finishRefresh();
                    if (page > 1)
                    {
                        page--;
                    }
                }

                // The failure message is toasted for every tag, not only for the visitor list.
                CToastUtils.showShortToast(MVisitorActivity.this, message);
            }
        };
    }

    /**
     * Init adapter.
     */
    private void initAdapter()
    {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MVisitorAdapter(this);
        // Each load-more raises page before loading, so its reply takes the page > 1 branch and is
        // appended.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                //Page
                page++;

                loadVisitors();
            }
        });

        adapter.setCallBack(new MVisitorCallBack()
        {
            @Override
            public void onMoreClick(int posi)
            {
                // posi indexes the adapter's current data, so the row must still be in the list
                // when its more button is tapped.
                final CUserModel user = adapter.getData().get(posi);
                MVisitorMoreDialog dialog = new MVisitorMoreDialog(MVisitorActivity.this);
                // The dialog gets the visitor's ct_id for its delete action and reports the chosen
                // option back as a string.
                dialog.setDeleteCtId(user.getCt_id());
                dialog.setGuardTimeCallBack(new MGuardTimeCallBack()
                {
                    @Override
                    public void onResult(String option)
                    {
                        // "1" opens chat with the visitor's id, nickname and icon, and "2" starts
                        // the coin check for a video call. "3" reloads from the first page,
                        // replacing the list; any other option does nothing.
                        if ("1".equals(option))
                        {
                            //chat
                            Bundle bundle = new Bundle();
                            bundle.putString("em_id", user.getCt_id());
                            bundle.putString("em_name", user.getNickname());
                            bundle.putString("em_icon", user.getIcon_url());
                            CRouterUtils.navigateWithBundle("/news/activity/nchatactivity", bundle);
                        } else if ("2".equals(option))
                        {
                            //video
                            checkDiamondAndCall(user.getCt_id(), MVisitorActivity.this);
                        } else if ("3".equals(option))
                        {
                            //delete
                            page = 1;
                            loadVisitors();
                        }
                    }
                });
                dialog.show();
            }
        });

        rvList.setAdapter(adapter);
    }

    /**
     * Init refresh.
     */
    private void initRefresh()
    {
        //Refresh header
        slRefresh.setRefreshHeader(new MaterialHeader(this));
        //Refresh listener
        slRefresh.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                // A pull-to-refresh restarts at page 1, so its reply replaces the list rather than
                // appending to it.
                page = 1;

                loadVisitors();
            }
        });
    }

    /**
     * Load visitors.
     */
    private void loadVisitors()
    {
        // Adds the stored user's ct_id, when one exists, and the current page as a decimal string
        // to the common parameters (page 3 becomes "3"). The reply arrives on netCallBack under
        // tag 140014.
        HashMap<String, String> map = CNetUtils.buildCommonParams(this);

        CUserModel user = CMMKVUtils.getUserModel();
        if (user != null)
        {
            map.put("ct_id", user.getCt_id());
        }
        map.put("page", "" + page);

        CNetUtils.sendRequestWithParams(this, 140014, "https://api.example/api/user/getUserVisit", map, netCallBack);
    }

    /**
     * Finish refresh.
     */
    private void finishRefresh()
    {
        // A failure while stopping the spinner is logged rather than thrown into the network
        // callback that calls this.
        try
        {
            slRefresh.finishRefresh();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Check if is a diamond.
     *
     * @param otherCtId
     * @param atyOperate
     */
    private void checkDiamondAndCall(final String otherCtId, final FragmentActivity atyOperate)
    {
        // requestNeedDiamond answers only when the coins cover the call; when they are short it
        // opens the recharge path instead and the call does not start.
        CAdRequestNetUtils.getInstance().requestNeedDiamond(this, otherCtId, new CNeedDiamondCallBack()
        {
            // Every answer from the coin check goes on to the permission request, whatever
            // isCharge holds.
            @Override
            public void onResult(boolean isCharge)
            {
                requestPermissionAndCall(otherCtId);
            }
        });
    }

    /**
     * Request permission.
     *
     * @param otherCtId
     */
    private void requestPermissionAndCall(final String otherCtId)
    {
        try
        {
            // The permission prompt is skipped while the activity is finishing, since it needs a
            // live activity to show.
            if (!isFinishing())
            {
                XXPermissions.with(this)
                        .permission("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
                        .request(new OnPermissionCallback()
                        {
                            @Override
                            public void onGranted(List<String> permissions, boolean all)
                            {
                                try
                                {
                                    // The call starts only when every requested permission was
                                    // granted. A partial grant shows the same hint toast as a
                                    // denial.
                                    if (all)
                                    {
                                        //VideoCall
                                        CIPModel curIP = new CIPModel();
                                        // The call request names the visitor's ct_id as target
                                        // with identity type "0". It is routed through
                                        // jumpProvider, which must have been injected in onCreate.
                                        curIP.setTo_ct_id(otherCtId);
                                        curIP.setIdentity_type("0");
                                        jumpProvider.jump(MVisitorActivity.this, "/home/e/call", curIP);
                                    } else
                                    {
                                        CToastUtils.showShortToast(MVisitorActivity.this, getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                    }
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never)
                            {
                                try
                                {
                                    CToastUtils.showShortToast(MVisitorActivity.this, getString(R.string.cigongnengxuyaoninyu_5ace7bd4b998108df06d59af8c3139c7));
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                        });
            }

            //Report click event
            CUMUtils.init(MVisitorActivity.this, "hp_anchorVideoIcon_click");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
