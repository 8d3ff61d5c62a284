/*
 * Fills LAgainDialog's two button fields from a view tree and later clears them. ButterKnife.bind
 * creates this class for the dialog, and unbind releases the references.
 */
package com.alledex.login.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.login.R;

/**
 * 确认取消
 */
public class LAgainDialog_ViewBinding implements Unbinder {
  public LAgainDialog target;

  @UiThread
  public LAgainDialog_ViewBinding(LAgainDialog target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is absent or the view is not a TextView; a failure here
    // leaves tvCancel unassigned.
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LAgainDialog target = this.target;
    // Works only once: target is set to null before the fields are cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgree = null;
    target.tvCancel = null;
  }
}
