/*
 * ButterKnife binding for LWarrantDialog: the constructor fills webview, tvAgree and tvCancel from
 * the source tree, and unbind sets them back to null.
 */
package com.alledex.login.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.login.R;

public class LWarrantDialog_ViewBinding implements Unbinder {
  public LWarrantDialog target;

  @UiThread
  public LWarrantDialog_ViewBinding(LWarrantDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if the id is missing or the view is not a TextView. A
    // failure stops the remaining assignments, so later fields stay unset.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LWarrantDialog target = this.target;
    // A second call throws because target was set to null on the first one; clearing it before the
    // fields also marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tvAgree = null;
    target.tvCancel = null;
  }
}
