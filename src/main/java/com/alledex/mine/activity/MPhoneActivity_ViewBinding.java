/*
 * ButterKnife binding for MPhoneActivity. The constructor fills seven view fields on the target
 * from source, and unbind sets them back to null. unbind works once; a second call throws, because
 * target has been cleared.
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

/**
 * Binds each view by id. Every lookup is required, so a missing id or a wrong view type fails at
 * construction.
 */
public class MPhoneActivity_ViewBinding implements Unbinder {
  public MPhoneActivity target;

  @UiThread
  public MPhoneActivity_ViewBinding(MPhoneActivity target, View source) {
    this.target = target;

    // vBar is bound as a plain View, so no view type is checked for it.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPhoneActivity target = this.target;
    // The target field doubles as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to views of the old layout.
    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvOver = null;
    target.tvRight = null;
    target.etPhone = null;
    target.etChat = null;
  }
}
