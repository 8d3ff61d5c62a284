/*
 * Lets the signed-in user choose which medal to wear in one slot. The intent supplies the owner
 * id, the slot index and the medal already worn there; the three category lists are loaded into
 * 3-column grids, and a tap in any grid becomes the single selection shared by all three. Save
 * sends a use request for the selection, or a cancel request for the old medal when nothing is
 * selected. Either success posts MMedalEvent, which makes MMedalActivity reload its worn row, then
 * closes the screen; failures only show a toast.
 */
package com.alledex.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.adapter.MInfoMedalAdapter;
import com.alledex.mine.model.MInfoMedalModel;
import com.alledex.mine.model.MMedalEvent;
import com.alledex.mine.model.MMedalModel;
import com.alledex.mine.port.MGuardTimeCallBack;

import java.util.HashMap;
import java.util.List;

public class MMedalWoreActivity extends CBaseActivity {

    public String toCtId;
    /**
     * Slot index from the "mPosition" extra, sent unchanged as the "index" parameter of use and
     * cancel requests.
     */
    public String position;

    /**
     * oldSelectedId comes only from the intent. selectedMedalId starts as oldSelectedId and then
     * follows the user's taps in the grids.
     */
    public String oldSelectedId;
    public String selectedMedalId;

    /**
     * One adapter per category grid; all three are given the same selectedMedalId, so one medal is
     * selected across the grids.
     */
    public MInfoMedalAdapter oneAdapter;
    public MInfoMedalAdapter twoAdapter;
    public MInfoMedalAdapter threeAdapter;

    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.tv_title)
    public TextView tvTitle;
    @BindView(R2.id.v_bar)
    public View vBar;
    @BindView(R2.id.rv_one)
    public RecyclerView rvOne;
    @BindView(R2.id.rv_two)
    public RecyclerView rvTwo;
    @BindView(R2.id.rv_three)
    public RecyclerView rvThree;
    @BindView(R2.id.tv_save)
    public TextView tvSave;
    /**
     * Built in initCallBack before any request, since every request passes it.
     */
    public CNetCallBack netCallBack;

    /**
     * Static accessors through which the tap callbacks reach all three adapters.
     */
    public static MInfoMedalAdapter getOneAdapter(MMedalWoreActivity activity) {
        return activity.oneAdapter;
    }

    public static MInfoMedalAdapter getTwoAdapter(MMedalWoreActivity activity) {
        return activity.twoAdapter;
    }

    public static MInfoMedalAdapter getThreeAdapter(MMedalWoreActivity activity) {
        return activity.threeAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mmedal_wore);
        ButterKnife.bind(this);
        initView();
    }

    public final void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected medal is sent as "use". With no selection, while an old medal
                // exists, "cancel" is sent for that old medal. With neither, the screen just
                // closes.
                if (selectedMedalId != null) {
                    useMedalStatic(MMedalWoreActivity.this, selectedMedalId, true);
                } else if (oldSelectedId != null) {
                    useMedalStatic(MMedalWoreActivity.this, oldSelectedId, false);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * readIntent must run before initAdapters, which seeds the grids with oldSelectedId, and
     * initCallBack before loadMedalLists, which passes netCallBack.
     */
    public final void initView() {
        CBarUtils.setStatusBarView(this, vBar);
        readIntent();

        initCallBack();
        initListener();
        initAdapters();

        loadMedalLists();
    }

    /**
     * Missing extras leave the fields null; a null oldSelectedId means nothing is pre-selected or
     * highlighted, and Save with no tap just closes.
     */
    public final void readIntent() {
        try {
            if (getIntent() != null) {
                toCtId = getIntent().getStringExtra("to_ct_id");
                position = getIntent().getStringExtra("mPosition");
                oldSelectedId = getIntent().getStringExtra("selectOld");
                // Copying keeps Save usable without a tap: saving unchanged re-sends use for the
                // old medal.
                selectedMedalId = oldSelectedId;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each grid gets the same mode and a callback that pushes a tap to all three adapters; the old
     * medal is marked in each as both highlighted and selected.
     */
    public final void initAdapters() {
        //周年
        rvOne.setLayoutManager(new GridLayoutManager(this, 3));
        oneAdapter = new MInfoMedalAdapter(this);
        oneAdapter.setMode("1");
        oneAdapter.setGuardTimeCallBack(new MGuardTimeCallBack() {
            @Override
            public void onResult(String selectId) {
                selectedMedalId = selectId;
                getOneAdapter(MMedalWoreActivity.this).setSelectedMedalId(selectedMedalId);
                getOneAdapter(MMedalWoreActivity.this).notifyDataSetChanged();
                getTwoAdapter(MMedalWoreActivity.this).setSelectedMedalId(selectedMedalId);
                getTwoAdapter(MMedalWoreActivity.this).notifyDataSetChanged();
                getThreeAdapter(MMedalWoreActivity.this).setSelectedMedalId(selectedMedalId);
                getThreeAdapter(MMedalWoreActivity.this).notifyDataSetChanged();
            }
        });
        if (oldSelectedId != null) {
            // The highlight marks the medal worn before opening; it is set only here and never
            // changed by taps.
            oneAdapter.setHighlightMedalId(oldSelectedId);
            oneAdapter.setSelectedMedalId(oldSelectedId);
        }
        rvOne.setAdapter(oneAdapter);

        //成就
        rvTwo.setLayoutManager(new GridLayoutManager(this, 3));
        twoAdapter = new MInfoMedalAdapter(this);
        twoAdapter.setMode("1");
        twoAdapter.setGuardTimeCallBack(new MGuardTimeCallBack() {
            @Override
            public void onResult(String selectId) {
                selectedMedalId = selectId;
                getOneAdapter(MMedalWoreActivity.this).setSelectedMedalId(selectedMedalId);
                getOneAdapter(MMedalWoreActivity.this).notifyDataSetChanged();
                getTwoAdapter(MMedalWoreActivity.this).setSelectedMedalId(selectedMedalId);
                getTwoAdapter(MMedalWoreActivity.this).notifyDataSetChanged();
                getThreeAdapter(MMedalWoreActivity.this).setSelectedMedalId(selectedMedalId);
                getThreeAdapter(MMedalWoreActivity.this).notifyDataSetChanged();
            }
        });
        if (oldSelectedId != null) {
            twoAdapter.setHighlightMedalId(oldSelectedId);
            twoAdapter.setSelectedMedalId(oldSelectedId);
        }
        rvTwo.setAdapter(twoAdapter);

        //活动
        rvThree.setLayoutManager(new GridLayoutManager(this, 3));
        threeAdapter = new MInfoMedalAdapter(this);
        threeAdapter.setMode("1");
        threeAdapter.setGuardTimeCallBack(new MGuardTimeCallBack() {
            @Override
            public void onResult(String selectId) {
                selectedMedalId = selectId;
                getOneAdapter(MMedalWoreActivity.this).setSelectedMedalId(selectedMedalId);
                getOneAdapter(MMedalWoreActivity.this).notifyDataSetChanged();
                getTwoAdapter(MMedalWoreActivity.this).setSelectedMedalId(selectedMedalId);
                getTwoAdapter(MMedalWoreActivity.this).notifyDataSetChanged();
                getThreeAdapter(MMedalWoreActivity.this).setSelectedMedalId(selectedMedalId);
                getThreeAdapter(MMedalWoreActivity.this).notifyDataSetChanged();
            }
        });
        if (oldSelectedId != null) {
            threeAdapter.setHighlightMedalId(oldSelectedId);
            threeAdapter.setSelectedMedalId(oldSelectedId);
        }
        rvThree.setAdapter(threeAdapter);
    }

    /**
     * Same lists request as MMedalActivity's, under its own id 140039 so this callback fills these
     * grids.
     */
    public final void loadMedalLists() {
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        params.put("ct_id", toCtId);
        CUserModel userBean = CMMKVUtils.getUserModel();
        if (userBean != null) {
            params.put("login_ct_id", userBean.getCt_id());
        }
        CNetUtils.sendRequestWithParams(this, 140039, "https://server.example/video/api/mine/medal/lists", params, netCallBack);
    }

    public final void initCallBack() {
        netCallBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestId, String msg) {
                MMedalModel medalBean;
                switch (requestId) {
                    case 140039:
                        // A null or empty list is skipped, leaving its grid as it was.
                        medalBean = CGsonUtils.fromJson(msg, MMedalModel.class);
                        if (medalBean != null) {
                            List<MInfoMedalModel> lists1 = medalBean.getAnniver_medal_list();
                            if (lists1 != null && lists1.size() > 0) {
                                getOneAdapter(MMedalWoreActivity.this).setList(lists1);
                            }
                            List<MInfoMedalModel> lists2 = medalBean.getAchiever_medal_list();
                            if (lists2 != null && lists2.size() > 0) {
                                getTwoAdapter(MMedalWoreActivity.this).setList(lists2);
                            }
                            List<MInfoMedalModel> lists3 = medalBean.getActivity_medal_list();
                            if (lists3 != null && lists3.size() > 0) {
                                getThreeAdapter(MMedalWoreActivity.this).setList(lists3);
                            }
                        }
                        break;
                    // Use and cancel succeed the same way. The event is posted before finish, so
                    // MMedalActivity reloads its worn list as this screen closes.
                    case 140040:
                    case 140041:
                        CEventUtils.post(new MMedalEvent());
                        finish();
                        break;
                }
            }

            @Override
            public void onFailure(int requestId, int status, String msg) {
                // Failure shows the message and keeps the screen open, so the user can save again.
                CToastUtils.showShortToast(MMedalWoreActivity.this, msg);
            }
        };
    }

    /**
     * Static entry used by the Save listener; forwards to the instance method.
     */
    public static void useMedalStatic(MMedalWoreActivity mContext, String medalId, boolean isUse) {
        mContext.requestUseMedal(medalId, isUse);
    }

    /**
     * Both requests carry the same parameters; isUse only picks the endpoint and request id,
     * 140040 for use and 140041 for cancel, which onSuccess handles alike.
     */
    public final void requestUseMedal(String medalId, boolean isUse) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(this);
        params.put("ct_id", toCtId);
        params.put("medal_id", medalId);
        params.put("index", position);
        if (isUse) {
            CNetUtils.sendRequestWithParams(this, 140040, "https://server.example/video/api/mine/medal/use", params, netCallBack);
        } else {
            CNetUtils.sendRequestWithParams(this, 140041, "https://server.example/video/api/mine/medal/cancel", params, netCallBack);
        }
    }
}
