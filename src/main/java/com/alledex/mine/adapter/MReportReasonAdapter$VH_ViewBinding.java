/*
 * Binds the report-reason row holder's text field to the view with id tv_info, and clears that
 * field again in unbind, which may run only once per binding.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MReportReasonAdapter$VH_ViewBinding implements Unbinder {
  public MReportReasonAdapter.VH target;

  @UiThread
  public MReportReasonAdapter$VH_ViewBinding(MReportReasonAdapter.VH target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MReportReasonAdapter.VH target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
  }
}
