/*
 * Fills the fragment's two view fields from an inflated layout and clears them again on unbind.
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

public class HVideoNewFragment_ViewBinding implements Unbinder {
  private HVideoNewFragment target;

  @UiThread
  public HVideoNewFragment_ViewBinding(HVideoNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another type, and the
    // quoted field names appear in that error.
    target.rvListNew = Utils.findRequiredViewAsType(source, R.id.rv_list_new, "field 'rvListNew'", RecyclerView.class);
    target.slRefreshNew = Utils.findRequiredViewAsType(source, R.id.sl_refresh_new, "field 'slRefreshNew'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HVideoNewFragment target = this.target;
    // unbind works once per binding: target is set to null first, so a second call throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListNew = null;
    target.slRefreshNew = null;
  }
}
