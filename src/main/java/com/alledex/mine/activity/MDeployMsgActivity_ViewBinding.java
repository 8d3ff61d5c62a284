/*
 * Attaches five views of the message-settings layout to the public fields of an MDeployMsgActivity
 * and later detaches them. The constructor looks each view up by resource id inside the given
 * source view and stores it in the matching field. unbind clears the stored target first and then
 * nulls those same five fields, so a binding can be released only once.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MDeployMsgActivity_ViewBinding implements Unbinder {
  public MDeployMsgActivity target;

  @UiThread
  public MDeployMsgActivity_ViewBinding(MDeployMsgActivity target, View source) {
    this.target = target;

    // vBar is a plain View field, so it uses the untyped lookup; the others are cast to their
    // declared widget class.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDeployMsgTag = Utils.findRequiredViewAsType(source, R.id.tv_deploy_msg_tag, "field 'tvDeployMsgTag'", TextView.class);
    target.tvDeployPushTag = Utils.findRequiredViewAsType(source, R.id.tv_deploy_push_tag, "field 'tvDeployPushTag'", TextView.class);
    target.ivDeployPushSwitch = Utils.findRequiredViewAsType(source, R.id.iv_deploy_push_switch, "field 'ivDeployPushSwitch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDeployMsgActivity target = this.target;
    // The first unbind call sets target to null, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.ivBack = null;
    target.tvDeployMsgTag = null;
    target.tvDeployPushTag = null;
    target.ivDeployPushSwitch = null;
  }
}
