/*
 * Attaches the six views of the evaluation layout to the activity's public fields and detaches
 * them again. The constructor finds each view by id inside source and stores it on the target,
 * including the refresh layout and the empty-state text. unbind drops the target reference first,
 * so a second call throws, then nulls the same six fields. After that, no view reference is held
 * through this binding.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MEvaluationActivity_ViewBinding implements Unbinder {
  public MEvaluationActivity target;

  @UiThread
  public MEvaluationActivity_ViewBinding(MEvaluationActivity target, View source) {
    this.target = target;

    // vBar is declared as a plain View, so it uses the untyped lookup; every other field gets a
    // checked cast.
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
    MEvaluationActivity target = this.target;
    // After the first unbind target is null, so a repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.rvList = null;
    target.slRefresh = null;
    target.tvNo = null;
  }
}
