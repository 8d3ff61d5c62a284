/*
 * Copies the four views of the charge dialog into its fields when constructed, and clears them
 * again on unbind. The constructor requires each id to exist with the expected type, and unbind
 * may run only once.
 */
package com.alledex.mine.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.alledex.mine.R;

public class MChargeDialog_ViewBinding implements Unbinder {
  public MChargeDialog target;

  @UiThread
  public MChargeDialog_ViewBinding(MChargeDialog target, View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.wvNum = Utils.findRequiredViewAsType(source, R.id.wv_num, "field 'wvNum'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MChargeDialog target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvOver = null;
    target.flTitle = null;
    target.wvNum = null;
  }
}
