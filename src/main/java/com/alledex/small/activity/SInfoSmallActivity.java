/*
 * Shows a user's profile header above a paged list of that user's videos, under a collapsing app
 * bar whose title bar changes style as it scrolls. onCreate binds the views and injects the routed
 * fields infoId, icon, name, city and user_introduce. initView then creates the network callback,
 * fills the header and requests page 1. One CNetCallBack handles both the list request (160012)
 * and the delete request (160022), and a successful delete reloads from page 1. The page field is
 * shared by the load-more listener, the request builder and the callback, which uses it to decide
 * between replacing rows and appending them.
 */
package com.alledex.small.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.base.CBaseInfoDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CInfoCallBack;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.adapter.SSmallAdapter;
import com.alledex.small.model.SPlayModel;
import com.alledex.small.port.SSmallCallBack;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/small/activity/sinfosmallactivity")
public class SInfoSmallActivity extends CBaseActivity {

    @BindView(3134)
    ImageView ivBg;
    @BindView(3145)
    ImageView ivPhoto;
    @BindView(3520)
    TextView tvName;
    @BindView(3492)
    TextView tvCity;
    @BindView(3512)
    TextView tvLine;
    @BindView(3508)
    TextView tvInfo;
    @BindView(3335)
    RelativeLayout rlTop;
    @BindView(2904)
    AppBarLayout alBar;
    @BindView(3343)
    RecyclerView rvList;
    @BindView(3615)
    View vBar;
    @BindView(3551)
    TextView tvTitle;
    @BindView(3133)
    ImageView ivBack;

    /**
     * Starting at 0 means a first report of offset 0 or of the full range applies its style, while
     * a first mid-scroll report changes nothing.
     */
    private int scrollState = 0;//0过渡状态，1展开状态，2折叠状态

    /**
     * These five fields are filled by ARouter.inject from intent extras of the same names, and
     * each stays null when its extra is absent.
     */
    @Autowired
    String infoId;
    @Autowired
    String icon;
    @Autowired
    String name;
    @Autowired
    String city;
    @Autowired
    String user_introduce;

    private SSmallAdapter adapter;
    private CNetCallBack netCallBack;
    /**
     * The 1-based page of the video list last requested; load-more increments it before sending,
     * and a failed list request decrements it.
     */
    private int page;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_info_small);
        ButterKnife.bind(this);
        // inject must run before initView, because bindInfo and requestVideoList read the injected
        // fields.
        ARouter.getInstance().inject(this);
        initView();
    }

    private void bindInfo() {
        tvName.setText(MyUtils.nullToEmpty(name));
        tvCity.setText(MyUtils.nullToEmpty(city));
        tvInfo.setText(MyUtils.nullToEmpty(user_introduce));

        CGlideUtils.loadPhoto(this, icon, ivPhoto);
        CGlideUtils.loadBackground(this, icon, ivBg);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        CBarUtils.initTransparentBar(this, vBar);

        // This must come before requestVideoList at the end of initView, which hands netCallBack
        // to the request.
        createNetCallBack();
        initListener();
        setupToolbar();
        setupRecycler();
        bindInfo();

        // Page 1 makes the success handler replace the list instead of appending to it.
        page = 1;
        requestVideoList();
    }

    private void requestVideoList() {
        // ct_id of the stored user is added only when a user model exists. to_ct_id is the profile
        // being viewed, and page is sent as a decimal string.
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        CUserModel userModel = CMMKVUtils.getUserModel();
        if (userModel != null) {
            params.put("ct_id", userModel.getCt_id());
        }
        params.put("to_ct_id", infoId);
        params.put("page", page + "");
        // Request code 160012 is how the shared callback tells list responses apart from delete
        // responses.
        CNetUtils.sendRequestWithParams(this, 160012, "https://app.example/video/api/user/user_post/video_list_by_user_id", params, netCallBack);
    }

    private void setupToolbar() {
        try {
            // Gives rlTop a minimum height of the status bar height plus 44dp; for example, a 72px
            // status bar plus 44dp at density 3 (132px) gives 204px.
            rlTop.setMinimumHeight(ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(44));
            alBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    updateToolbarStyle(appBarLayout, verticalOffset);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createNetCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String json) {
                // The body is parsed as a JSON array of SPlayModel, and a null or empty result is
                // treated as the end of the data.
                if (requestCode == 160012) {
                    List<SPlayModel> list = CGsonUtils.fromJson(json,
                            new TypeToken<List<SPlayModel>>() {
                            });
                    if (list != null && list.size() > 0) {
                        // Page 1 replaces the rows, so a reload after a delete drops old entries;
                        // later pages are appended.
                        if (page == 1) {
                            adapter.setList(list);
                        } else {
                            adapter.addData(list);
                        }
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        // An empty first page clears the list so that no rows from an earlier load
                        // remain. loadMoreEnd then marks the list as having no more data.
                        if (page == 1) {
                            adapter.setList(new ArrayList<SPlayModel>());
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else if (requestCode == 160022) {
                    // After a successful delete, page resets to 1 and the list reloads, which
                    // replaces the whole list.
                    page = 1;
                    requestVideoList();
                }
            }

            @Override
            public void onFailure(int requestCode, int code, String msg) {
                if (requestCode == 160012) {
                    // Stepping page back undoes the increment from onLoadMore, so the next
                    // load-more asks for the same page again. If the first request fails, page
                    // drops to 0 and the next load-more asks for page 1.
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                // Every failure, whether of the list request or the delete, shows its message as a
                // toast.
                CToastUtils.showShortToast(SInfoSmallActivity.this, msg);
            }
        };
    }

    private void setupRecycler() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SSmallAdapter(this);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page advances before the request is sent and is stepped back if that request
                // fails.
                page++;
                requestVideoList();
            }
        });
        adapter.setCallBack(new SSmallCallBack() {
            @Override
            public void onSmallSelected(final String postId) {
                CBaseInfoDialog dialog = new CBaseInfoDialog(SInfoSmallActivity.this);
                dialog.setInfo(getString(R.string.qudingshanchuzitiaoshipinma));
                dialog.setOkText(getString(R.string.queren_e83a256e4f5bb4ff8b3d804b5473217a));
                dialog.setCancelText(getString(R.string.quxiao_625fb26b4b3340f7872b411f401e754c));
                dialog.setCallBack(new CInfoCallBack() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // ct_id here is infoId, the viewed profile's id, not the stored user's id;
                        // edit mode below is turned on only when the two are equal.
                        HashMap<String, String> params = CNetUtils.buildCommonParams(SInfoSmallActivity.this);
                        params.put("post_id", postId);
                        params.put("ct_id", infoId);
                        // Code 160022 sends the response to the reload branch of the shared
                        // callback.
                        CNetUtils.sendRequestWithParams(SInfoSmallActivity.this, 160022, "https://app.example/api/user_post/deletePost", params, netCallBack);
                    }
                });
                dialog.show();
            }
        });
        CUserModel userModel = CMMKVUtils.getUserModel();
        // Edit mode is enabled only when the stored user's ct_id equals infoId; a null user, a
        // null ct_id or a null infoId leaves it off.
        if (userModel != null && userModel.getCt_id() != null && userModel.getCt_id().equals(infoId)) {
            adapter.setEditMode(true);
        }
        rvList.setAdapter(adapter);
    }

    /**
     * Maps the app bar offset to one of three states: 0 is expanded, an offset whose magnitude
     * reaches getTotalScrollRange is collapsed, and anything in between is transitional. Styles
     * are applied only when the state changes, so repeated callbacks within one state do no work.
     * For example, with a range of 300, offsets 0, -120 and -300 give states 1, 0 and 2.
     */
    private void updateToolbarStyle(AppBarLayout appBarLayout, int verticalOffset) {
        try {
            if (verticalOffset == 0) {
                // 展开状态
                if (scrollState != 1) {
                    ivBack.setSelected(false);
                    tvTitle.setBackgroundResource(R.color.transparent0);
                    vBar.setBackgroundResource(R.color.transparent0);
                    tvTitle.setTextColor(getResources().getColor(R.color.whitef));
                    CBarUtils.setDarkFont(SInfoSmallActivity.this, false);
                }
                scrollState = 1;
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                // 折叠状态
                if (scrollState != 2) {
                    // Only the collapsed state uses a white title bar with black3 text and
                    // setDarkFont on; the expanded and transitional states share the transparent,
                    // white-text look.
                    ivBack.setSelected(true);
                    tvTitle.setBackgroundResource(R.color.whitef);
                    vBar.setBackgroundResource(R.color.whitef);
                    tvTitle.setTextColor(getResources().getColor(R.color.black3));
                    CBarUtils.setDarkFont(SInfoSmallActivity.this, true);
                }
                scrollState = 2;
            } else {
                // 过渡状态
                if (scrollState != 0) {
                    ivBack.setSelected(false);
                    tvTitle.setBackgroundResource(R.color.transparent0);
                    vBar.setBackgroundResource(R.color.transparent0);
                    tvTitle.setTextColor(getResources().getColor(R.color.whitef));
                    CBarUtils.setDarkFont(SInfoSmallActivity.this, false);
                }
                scrollState = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
