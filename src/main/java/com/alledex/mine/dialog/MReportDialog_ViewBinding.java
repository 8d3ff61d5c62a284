/*
 * Binds tvReport, tvBlack and tvCancel of MReportDialog by resource id, and nulls them on unbind.
 * A missing or mistyped view makes the constructor throw IllegalStateException.
 */
package com.alledex.mine.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MReportDialog_ViewBinding implements Unbinder {
  public MReportDialog target;

  @UiThread
  public MReportDialog_ViewBinding(MReportDialog target, View source) {
    this.target = target;

    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MReportDialog target = this.target;
    // Unbinding twice throws; clearing target first releases the dialog even though its fields are
    // nulled afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.tvBlack = null;
    target.tvCancel = null;
  }
}
