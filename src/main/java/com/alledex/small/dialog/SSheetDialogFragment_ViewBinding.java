/*
 * Assigns four views from an SSheetDialogFragment's layout to its fields, and unbind clears them
 * again; unbind can run only once.
 */
package com.alledex.small.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;

public class SSheetDialogFragment_ViewBinding implements Unbinder {
  public SSheetDialogFragment target;

  @UiThread
  public SSheetDialogFragment_ViewBinding(SSheetDialogFragment target, View source) {
    this.target = target;

    // Field names do not match every ID or type. tvClose is resolved as an ImageView and tvNo
    // comes from tv_sheet_no, so layout changes must keep those IDs and types.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_sheet_no, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SSheetDialogFragment target = this.target;
    // A repeated unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.rvList = null;
    target.tvSend = null;
    target.tvNo = null;
  }
}
