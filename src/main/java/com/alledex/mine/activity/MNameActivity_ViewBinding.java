/*
 * Wires MNameActivity's six views from the given root into its fields and clears them again on
 * unbind. A missing id or a wrong view class fails at construction. Calling unbind a second time
 * throws because target is already null.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MNameActivity_ViewBinding implements Unbinder {
  public MNameActivity target;

  @UiThread
  public MNameActivity_ViewBinding(MNameActivity target, View source) {
    this.target = target;

    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail at once instead of clearing the fields of
    // an activity that is no longer bound.
    this.target = null;

    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvOver = null;
    target.tvNum = null;
    target.etName = null;
  }
}
