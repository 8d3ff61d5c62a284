/*
 * Binds the password screen's views into fields of MYoungPasswordActivity and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id under the
 * given source view and assigns it to the matching target field. unbind drops the target and nulls
 * every one of those fields. The constructor must run before the activity reads these fields, and
 * unbind can succeed only once per binding object.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.common.widget.VerificationCodeInput;
import com.alledex.mine.R;

public class MYoungPasswordActivity_ViewBinding implements Unbinder {
  public MYoungPasswordActivity target;

  @UiThread
  public MYoungPasswordActivity_ViewBinding(MYoungPasswordActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source, so a layout lacking any of these
    // ids fails at bind time rather than later through a null field. vBar is kept as a plain View
    // with no cast, unlike the typed lookups below.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPasswordSetting = Utils.findRequiredViewAsType(source, R.id.tv_password_setting, "field 'tvPasswordSetting'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.vcSetting = Utils.findRequiredViewAsType(source, R.id.vc_setting, "field 'vcSetting'", VerificationCodeInput.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    target.llForget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'llForget'", LinearLayout.class);
    target.tvPasswordAgain = Utils.findRequiredViewAsType(source, R.id.tv_password_again, "field 'tvPasswordAgain'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.vcAgain = Utils.findRequiredViewAsType(source, R.id.vc_again, "field 'vcAgain'", VerificationCodeInput.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MYoungPasswordActivity target = this.target;
    // The first successful call nulls this.target, so a second unbind is reported by this
    // exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.ivBack = null;
    target.tvPasswordSetting = null;
    target.tvSetting = null;
    target.vcSetting = null;
    target.tvForget = null;
    target.llForget = null;
    target.tvPasswordAgain = null;
    target.tvAgain = null;
    target.vcAgain = null;
    target.tvGo = null;
  }
}
