/*
 * Assigns the friend dialog's four views, found by ID in the source view and checked against the
 * field types, to its public fields. unbind clears those fields again. A missing view makes the
 * constructor fail. unbind throws if the binding was already cleared, so it works once per
 * binding.
 */
package com.alledex.news.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.news.R;

public class NFriendDialog_ViewBinding implements Unbinder {
  public NFriendDialog target;

  @UiThread
  public NFriendDialog_ViewBinding(NFriendDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NFriendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.tvTitle = null;
    target.etInfo = null;
    target.tvCancel = null;
    target.tvOk = null;
  }
}
