/*
 * Shows a user's medal page: a header with nickname, avatar, background and three per-category
 * counts, three 3-column grids with that user's medal lists and, only when the page belongs to the
 * signed-in user, a grid of worn medals. initView reads the target id, compares it with the stored
 * user to set isSelf, wires the callback, back button, app bar and adapters, then sends the
 * requests. Every response arrives in the single netCallBack, which switches on the request id to
 * fill the header or one of the grids. An MMedalEvent received on the main thread re-requests the
 * worn list, and the app bar's scroll offset switches the title bar between a transparent and a
 * white style.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.adapter.MInfoMedalAdapter;
import com.alledex.mine.adapter.MMedalWoreAdapter;
import com.alledex.mine.model.MInfoMedalModel;
import com.alledex.mine.model.MMedalEvent;
import com.alledex.mine.model.MMedalModel;
import com.alledex.mine.model.MSeriesModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MMedalActivity extends CBaseActivity {

    /**
     * Created in initCallBack and passed to every request, so it must exist before loadUseList or
     * loadMedalData runs; initView keeps that order.
     */
    public CNetCallBack netCallBack;
    /**
     * Target user's id from the "to_ct_id" extra; sent as ct_id in every request and compared with
     * the stored user's ct_id to set isSelf. Null when the extra is absent.
     */
    public String toCtId;
    /**
     * true 本人
     */
    public boolean isSelf;

    /**
     * Last title-bar style applied: 1 fully expanded, 2 fully collapsed, 0 in between.
     * applyScrollStyle restyles only when the new state differs, so repeated offset callbacks
     * within one state do no view work. Starting at 0 means a first callback in the middle range
     * leaves the layout's own styling in place.
     */
    public int offsetState = 0;
    /**
     * Created only when isSelf is true; otherwise it stays null and the worn list is never
     * requested.
     */
    public MMedalWoreAdapter woreAdapter;
    /**
     * One grid adapter per category (anniversary, achievement, activity), bound to rvOne, rvTwo
     * and rvThree and filled from the medal lists response.
     */
    public MInfoMedalAdapter oneAdapter;
    public MInfoMedalAdapter twoAdapter;
    public MInfoMedalAdapter threeAdapter;
    @BindView(R2.id.iv_bg)
    public ImageView ivBg;
    @BindView(R2.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.tv_num_one)
    public TextView tvNumOne;
    @BindView(R2.id.tv_num_two)
    public TextView tvNumTwo;
    @BindView(R2.id.tv_num_three)
    public TextView tvNumThree;
    @BindView(R2.id.rl_top)
    public RelativeLayout rlTop;
    @BindView(R2.id.al_bar)
    public AppBarLayout alBar;
    @BindView(R2.id.rv_one)
    public RecyclerView rvOne;
    @BindView(R2.id.rv_two)
    public RecyclerView rvTwo;
    @BindView(R2.id.rv_three)
    public RecyclerView rvThree;
    @BindView(R2.id.v_bar)
    public View vBar;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.tv_wore_top)
    public TextView tvWoreTop;
    @BindView(R2.id.rv_wore)
    public RecyclerView rvWore;

    /**
     * Static accessors through which the anonymous netCallBack reaches this activity's adapters.
     */
    public static MMedalWoreAdapter getWoreAdapter(MMedalActivity activity) {
        return activity.woreAdapter;
    }

    public static MInfoMedalAdapter getOneAdapter(MMedalActivity activity) {
        return activity.oneAdapter;
    }

    public static MInfoMedalAdapter getTwoAdapter(MMedalActivity activity) {
        return activity.twoAdapter;
    }

    public static MInfoMedalAdapter getThreeAdapter(MMedalActivity activity) {
        return activity.threeAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_m_medal);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. MMedalEvent then
        // reloads the worn row.
        CEventUtils.register(this);

        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mMedalEvent(MMedalEvent eventBean) {
        try {
            loadUseList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        CEventUtils.unregister(this);
        super.onDestroy();
    }

    public final void initAdapters() {
        // isSelf is already set by initView before this runs; it decides whether the worn row
        // exists at all.
        if (isSelf) {
            tvWoreTop.setVisibility(View.VISIBLE);
            rvWore.setVisibility(View.VISIBLE);
            //佩戴
            rvWore.setLayoutManager(new GridLayoutManager(this, 3));
            woreAdapter = new MMedalWoreAdapter(this);
            // The worn adapter gets the page owner's id; in this branch isSelf holds, so toCtId
            // equals the signed-in user's ct_id.
            woreAdapter.setToCtId(toCtId);
            rvWore.setAdapter(woreAdapter);
        } else {
            tvWoreTop.setVisibility(View.GONE);
            rvWore.setVisibility(View.GONE);
        }
        //周年
        rvOne.setLayoutManager(new GridLayoutManager(this, 3));
        oneAdapter = new MInfoMedalAdapter(this);
        rvOne.setAdapter(oneAdapter);
        //成就
        rvTwo.setLayoutManager(new GridLayoutManager(this, 3));
        twoAdapter = new MInfoMedalAdapter(this);
        rvTwo.setAdapter(twoAdapter);
        //活动
        rvThree.setLayoutManager(new GridLayoutManager(this, 3));
        threeAdapter = new MInfoMedalAdapter(this);
        rvThree.setAdapter(threeAdapter);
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
        CBarUtils.setStatusBarView(this, vBar);
        readIntent();

        // isSelf is true only with a stored user, a non-null toCtId and equal ids; e.g. stored
        // ct_id "15" and extra "15" gives true, while a missing extra gives false.
        CUserModel userBean = CMMKVUtils.getUserModel();
        if (userBean != null && toCtId != null && toCtId.equals(userBean.getCt_id())) {
            isSelf = true;
        } else {
            isSelf = false;
        }
        // Order matters: netCallBack must exist before any request is sent, and the adapters must
        // exist before a response can call setList on them.
        initCallBack();
        initListener();
        initAppBar();
        initAdapters();

        // Both loads complete asynchronously through netCallBack; loadUseList sends nothing unless
        // isSelf.
        loadUseList();
        loadMedalData();
    }

    public final void readIntent() {
        try {
            if (getIntent() != null) {
                // getStringExtra returns null when the extra is missing, leaving toCtId null.
                toCtId = getIntent().getStringExtra("to_ct_id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the app bar offset to one of three title-bar styles. Offsets run from 0 when fully
     * expanded down to minus the total scroll range when fully collapsed; e.g. with a range of
     * 300, offset 0 gives state 1, -120 gives state 0 and -300 gives state 2.
     */
    public final void applyScrollStyle(AppBarLayout appBarLayout, int currentOffset) {
        try {
            if (currentOffset == 0) {
                if (offsetState != 1) {
                    // Expanded: unselected back icon, transparent title and status-bar
                    // backgrounds, white title text and light status-bar icons.
                    ivBack.setSelected(false);
                    tvTitle.setBackgroundResource(R.color.transparent0);
                    vBar.setBackgroundResource(R.color.transparent0);
                    tvTitle.setTextColor(getResources().getColor(R.color.whitef));
                    CBarUtils.setDarkFont(MMedalActivity.this, false);
                }
                offsetState = 1;
            } else if (Math.abs(currentOffset) >= appBarLayout.getTotalScrollRange()) {
                if (offsetState != 2) {
                    // Collapsed: selected back icon, white title and status-bar backgrounds, dark
                    // title text and dark status-bar icons so they stay readable on white.
                    ivBack.setSelected(true);
                    tvTitle.setBackgroundResource(R.color.whitef);
                    vBar.setBackgroundResource(R.color.whitef);
                    tvTitle.setTextColor(getResources().getColor(R.color.black3));
                    CBarUtils.setDarkFont(MMedalActivity.this, true);
                }
                offsetState = 2;
            } else {
                // Between the ends the bar shows the expanded style again, so scrolling back from
                // collapsed restores it.
                if (offsetState != 0) {
                    ivBack.setSelected(false);
                    tvTitle.setBackgroundResource(R.color.transparent0);
                    vBar.setBackgroundResource(R.color.transparent0);
                    tvTitle.setTextColor(getResources().getColor(R.color.whitef));
                    CBarUtils.setDarkFont(MMedalActivity.this, false);
                }
                offsetState = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //监听动画
    public final void initAppBar() {
        try {
            // Minimum height is the status-bar height in pixels plus 44dp converted to pixels;
            // e.g. a 63px status bar on a 3x screen gives 63 + 132 = 195px.
            rlTop.setMinimumHeight(ImmersionBar.getStatusBarHeight(this) + SizeUtils.dp2px(44f));
            alBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int currentOffset) {
                    applyScrollStyle(appBarLayout, currentOffset);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends two requests for the page owner: 140036 for the header data and 140038 for the three
     * medal lists.
     */
    public final void loadMedalData() {
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        params.put("ct_id", toCtId);
        CNetUtils.sendRequestWithParams(this, 140036, "https://server.example/video/api/mine/medal/info_count", params, netCallBack);
        // The second request gets its own map, so login_ct_id is added only to the lists request
        // and never to the counts request.
        params = CNetUtils.buildCommonParams(this);
        params.put("ct_id", toCtId);

        CUserModel userBean = CMMKVUtils.getUserModel();
        // login_ct_id is sent only when a user is stored; a signed-out viewer sends ct_id alone.
        if (userBean != null) {
            params.put("login_ct_id", userBean.getCt_id());
        }

        CNetUtils.sendRequestWithParams(this, 140038, "https://server.example/video/api/mine/medal/lists", params, netCallBack);
    }

    /**
     * Requests the worn medals only for one's own page; called at start and again on each
     * MMedalEvent.
     */
    public final void loadUseList() {
        if (isSelf) {
            HashMap<String, String> params = CNetUtils.buildCommonParams(this);
            params.put("ct_id", toCtId);
            CNetUtils.sendRequestWithParams(this, 140037, "https://server.example/video/api/mine/medal/use_list", params, netCallBack);
        }
    }

    public final void initCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestId, String msg) {
                List<MInfoMedalModel> modelList;
                MSeriesModel seriesBean;
                MMedalModel medalBean;
                switch (requestId) {
                    case 140036:
                        // 140036: header data. A null parse result leaves the header as it was.
                        seriesBean = CGsonUtils.fromJson(msg, MSeriesModel.class);
                        if (seriesBean != null) {
                            tvName.setText(MyUtils.nullToEmpty(seriesBean.getNickname()));
                            // Each count is the getter's value followed by the same string
                            // resource.
                            tvNumOne.setText(MyUtils.nullToZero((seriesBean.getAnniver_medal_count() + getString(R.string.mei_e1e6fe89872dc3ffb889d42068be0cc5))));
                            tvNumTwo.setText(MyUtils.nullToZero((seriesBean.getAchiever_medal_count() + getString(R.string.mei_e1e6fe89872dc3ffb889d42068be0cc5))));
                            tvNumThree.setText(MyUtils.nullToZero((seriesBean.getActivity_medal_count() + getString(R.string.mei_e1e6fe89872dc3ffb889d42068be0cc5))));
                            // Background and avatar both load from the same icon_url.
                            CGlideUtils.loadBackgroundImage(MMedalActivity.this, seriesBean.getIcon_url(), ivBg);
                            CGlideUtils.loadPhotoImage(MMedalActivity.this, seriesBean.getIcon_url(), ivPhoto);
                        }
                        break;
                    case 140038:
                        // 140038: the three category lists. A list that is null or empty is
                        // skipped, so its grid keeps whatever it showed before.
                        medalBean = CGsonUtils.fromJson(msg, MMedalModel.class);
                        if (medalBean != null) {
                            List<MInfoMedalModel> lists1 = medalBean.getAnniver_medal_list();
                            if (lists1 != null && lists1.size() > 0) {
                                getOneAdapter(MMedalActivity.this).setList(lists1);
                            }
                            List<MInfoMedalModel> lists2 = medalBean.getAchiever_medal_list();
                            if (lists2 != null && lists2.size() > 0) {
                                getTwoAdapter(MMedalActivity.this).setList(lists2);
                            }
                            List<MInfoMedalModel> lists3 = medalBean.getActivity_medal_list();
                            if (lists3 != null && lists3.size() > 0) {
                                getThreeAdapter(MMedalActivity.this).setList(lists3);
                            }
                        }
                        break;
                    case 140037:
                        // 140037: the body is a bare JSON array, parsed through a TypeToken to
                        // keep the element type. woreAdapter is non-null here because this request
                        // is only sent when isSelf.
                        modelList = CGsonUtils.fromJsonType(msg, new TypeToken<List<MInfoMedalModel>>() {});
                        if (modelList != null && modelList.size() > 0) {
                            getWoreAdapter(MMedalActivity.this).setList(modelList);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int requestId, int status, String msg) {
                // Any failed request, whatever its id, only shows the message as a short toast; no
                // grid or header is cleared.
                CToastUtils.showShortToast(MMedalActivity.this, msg);
            }
        };
    }
}
