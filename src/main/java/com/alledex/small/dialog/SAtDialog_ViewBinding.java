/*
 * Fills and later clears the view fields of a SAtDialog. The constructor resolves five required
 * views from source by ID and type, and unbind nulls them so the dialog no longer holds them.
 */
package com.alledex.small.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;

public class SAtDialog_ViewBinding implements Unbinder {
  public SAtDialog target;

  @UiThread
  public SAtDialog_ViewBinding(SAtDialog target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SAtDialog target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.rvList = null;
  }
}
