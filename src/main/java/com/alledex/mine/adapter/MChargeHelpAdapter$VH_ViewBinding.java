/*
 * Binds the single help text view of MChargeHelpAdapter.VH and clears it on unbind. Binding fails
 * when the holder is created if tv_help is missing or is not a TextView.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MChargeHelpAdapter$VH_ViewBinding implements Unbinder {
  public MChargeHelpAdapter.VH target;

  @UiThread
  public MChargeHelpAdapter$VH_ViewBinding(MChargeHelpAdapter.VH target, View source) {
    this.target = target;

    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MChargeHelpAdapter.VH target = this.target;
    // The first unbind nulls this.target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHelp = null;
  }
}
