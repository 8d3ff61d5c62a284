/*
 * Binds HVideoTopFragment's two view fields: the constructor finds rv_list_top and sl_refresh_top
 * in the source view and fails if either is missing or of the wrong type; unbind sets both to
 * null.
 */
package com.alledex.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HVideoTopFragment_ViewBinding implements Unbinder {
  private HVideoTopFragment target;

  @UiThread
  public HVideoTopFragment_ViewBinding(HVideoTopFragment target, View source) {
    this.target = target;

    target.rvListTop = Utils.findRequiredViewAsType(source, R.id.rv_list_top, "field 'rvListTop'", RecyclerView.class);
    target.slRefreshTop = Utils.findRequiredViewAsType(source, R.id.sl_refresh_top, "field 'slRefreshTop'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HVideoTopFragment target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListTop = null;
    target.slRefreshTop = null;
  }
}
