/*
 * Assigns NRecordActivity's six view fields from views found by id in a source view, and sets
 * those fields back to null on unbind.
 */
package com.alledex.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NRecordActivity_ViewBinding implements Unbinder {
  public NRecordActivity target;

  /**
   * Both lookup helpers throw if an id is missing or the view has the wrong type, so a layout
   * without any of these views fails at bind time.
   */
  @UiThread
  public NRecordActivity_ViewBinding(NRecordActivity target, View source) {
    this.target = target;

    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second call to unbind throws
    // instead of running again.
    this.target = null;

    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.rvList = null;
    target.slRefresh = null;
    target.tvNo = null;
  }
}
