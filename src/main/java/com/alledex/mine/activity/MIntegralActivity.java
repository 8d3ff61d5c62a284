/*
 * Shows the user's point balance and a list of exchange options, and turns points into diamonds
 * through the server. onCreate binds the views and initView then wires the listeners, builds the
 * shared callBack and the adapter, requests the option list and shows the balance cached in the
 * stored user. Both requests report to the one callBack, which branches on the request id: one id
 * fills the list, and the other updates the balance, posts an MDiamondEvent and saves the new
 * counts to the stored user. callBack must exist before requestExchange runs, because that call
 * passes the field's current value.
 */
package com.alledex.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.alledex.common.base.CBaseActivity;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CNetCallBack;
import com.alledex.common.three.CBarUtils;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.three.CToastUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.adapter.MIntegralAdapter;
import com.alledex.mine.model.MDiamondEvent;
import com.alledex.mine.model.MIntegralModel;
import com.alledex.mine.port.MIntegralCallBack;

import java.util.HashMap;
import java.util.List;

/**
 * 积分
 */
public class
MIntegralActivity extends CBaseActivity {

  /**
   * These fields are filled by ButterKnife.bind in onCreate, through
   * MIntegralActivity_ViewBinding, and are null before that call.
   */
  @BindView(R2.id.v_bar)
  public View vBar;
  @BindView(R2.id.tv_title)
  public TextView tvTitle;
  @BindView(R2.id.iv_back)
  public ImageView ivBack;
  @BindView(R2.id.tv_detail)
  public TextView tvDetail;
  @BindView(R2.id.tv_integral)
  public TextView tvIntegral;
  @BindView(R2.id.fl_integral)
  public FrameLayout flIntegral;
  @BindView(R2.id.tv_top)
  public TextView tvTop;
  @BindView(R2.id.rv_list)
  public RecyclerView rvList;

  public MIntegralAdapter adapter;
  /**
   * Shared by the list request and every exchange request; it is created in initCallBack.
   */
  public CNetCallBack callBack;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_m_integral);
    // This must follow setContentView, because binding looks the views up in the layout that was
    // just set.
    ButterKnife.bind(this);
    initView();
  }

  /**
   * initCallBack runs before requestExchange, so the list response has a handler; refreshIntegral
   * reads only local storage, so it can run last.
   */
  public final void initView() {
    CBarUtils.initBar(this, vBar);
    initListener();
    initCallBack();
    initAdapter();
    requestExchange();
    refreshIntegral();
  }

  public final void initListener() {
    ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // Opens MDiamondDetailActivity with a title taken from a string resource and an sType extra of
    // "2".
    tvDetail.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(MIntegralActivity.this, MDiamondDetailActivity.class);
        intent.putExtra("sTitle", getString(R.string.jifenmingxi_2076e88c4fef65433c471b264188dbd2));
        intent.putExtra("sType", "2");
        startActivity(intent);
      }
    });
  }

  /**
   * The balance comes from the locally stored user, not from the server; with no stored user the
   * text keeps whatever the layout set.
   */
  public final void refreshIntegral() {
    CUserModel user = CMMKVUtils.getUser();
    if (user != null) {
      tvIntegral.setText(MyUtils.nullToZero(user.getPoints_num()));
    }
  }

  public final void initCallBack() {
    callBack = new CNetCallBack() {
      @Override
      public void onSuccess(int nRequestId, String sJson) {
        // The ids here must match the ones passed in requestExchange and onExchange; a response
        // with any other id is ignored.
        switch (nRequestId) {
          case 140076:
            List<MIntegralModel> list = CGsonUtils.fromJsonType(sJson, new TypeToken<List<MIntegralModel>>() {
            });
            // A null parse result leaves the adapter's current list unchanged.
            if (list != null) {
              adapter.setList(list);
            }
            break;
          case 140077:
            MIntegralModel model = CGsonUtils.fromJson(sJson, MIntegralModel.class);
            // The exchange counts as done only when the response carries both counts; otherwise no
            // toast is shown and nothing changes.
            if (model != null && model.getDiamond_num() != null && model.getPoints() != null) {
              CToastUtils.showShortToast(MIntegralActivity.this, getString(R.string.duihuanchenggong_fe4fa68cba417479b6b21f35f2d06fe0));
              tvIntegral.setText(MyUtils.nullToZero(model.getPoints()));
              // The event carries the diamond count first and the point count second.
              MDiamondEvent event = new MDiamondEvent();
              event.onEventFirst(model.getDiamond_num());
              event.onEventSecond(model.getPoints());
              CEventUtils.post(event);
              // Writing the counts back keeps later reads of CMMKVUtils.getUser, including
              // refreshIntegral, in line with the exchange.
              CUserModel user = CMMKVUtils.getUser();
              if (user != null) {
                user.setDiamond_num(model.getDiamond_num());
                user.setPoints_num(model.getPoints());
                CMMKVUtils.saveUser(user);
              }
            }
            break;
        }
      }

      // A failure of either request only shows the server's message; the list and the balance stay
      // as they were.
      @Override
      public void onFailure(int nRequestId, int errorCode, String sErrorMsg) {
        CToastUtils.showShortToast(MIntegralActivity.this, sErrorMsg);
      }
    };
  }

  public final void initAdapter() {
    rvList.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MIntegralAdapter(this);
    // Each tap sends the chosen point amount as "num" and the diamond amount as "inc_diamond",
    // with type "points_num"; the reply arrives in callBack under id 140077.
    adapter.setCallBack(new MIntegralCallBack() {
      @Override
      public void onExchange(String integral, String diamond) {
        HashMap<String, String> params = CNetUtils.buildCommonParams(MIntegralActivity.this);
        params.put("num", integral);
        params.put("inc_diamond", diamond);
        params.put("type", "points_num");
        CNetUtils.sendRequestWithParams(MIntegralActivity.this,
                140077, "https://server.example/api/user/pointsToJewel",
                params, callBack);
      }
    });
    rvList.setAdapter(adapter);
  }

  public final void requestExchange() {
    CNetUtils.sendDefaultRequest(this, 140076, "https://server.example/app/setting/getExchange", callBack);
  }
}
