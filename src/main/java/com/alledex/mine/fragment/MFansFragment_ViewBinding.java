/*
 * Links MFansFragment's list, refresh layout and placeholder fields to the views with matching ids
 * in the given root view, and sets those fields to null on unbind. The constructor must be called
 * on the UI thread. A second unbind throws because target has already been cleared.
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

public class MFansFragment_ViewBinding implements Unbinder {
  public MFansFragment target;

  @UiThread
  public MFansFragment_ViewBinding(MFansFragment target, View source) {
    this.target = target;

    // Each lookup requires a view of the stated type with that id. The quoted field name appears
    // in the error message if it is missing.
    target.rvListFans = Utils.findRequiredViewAsType(source, R.id.rv_list_fans, "field 'rvListFans'", RecyclerView.class);
    target.slRefreshFans = Utils.findRequiredViewAsType(source, R.id.sl_refresh_fans, "field 'slRefreshFans'", SmartRefreshLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MFansFragment target = this.target;
    // The null check on target guards against unbinding twice. target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvListFans = null;
    target.slRefreshFans = null;
    target.tvNo = null;
  }
}
