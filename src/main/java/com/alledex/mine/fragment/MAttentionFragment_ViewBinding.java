/*
 * Links MAttentionFragment's three view fields to the views found by id in the inflated layout,
 * and sets them back to null on unbind. The constructor runs on the UI thread with the fragment's
 * root view. unbind may succeed only once.
 */
package com.alledex.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MAttentionFragment_ViewBinding implements Unbinder {
  public MAttentionFragment target;

  @UiThread
  public MAttentionFragment_ViewBinding(MAttentionFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in source with the given type. The quoted field
    // name is used in the error message when it is not.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MAttentionFragment target = this.target;
    // target also records whether the views are bound. It is cleared before the fields, so a
    // second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.slRefresh = null;
    target.tvNo = null;
  }
}
