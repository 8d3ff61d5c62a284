/*
 * Connects MDeployActivity's view fields to the views in its layout and disconnects them again.
 * The constructor looks up each layout id in the source view and assigns the result to the
 * matching field of the target activity. unbind nulls the same fields and the stored target, so a
 * second unbind fails. A field added to the activity needs a line in both methods.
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

/**
 * Implements Unbinder so the caller can release the view references later.
 */
public class MDeployActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between binding and unbinding; unbind uses it as its already-cleared guard.
   */
  private MDeployActivity target;

  @UiThread
  public MDeployActivity_ViewBinding(MDeployActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, naming the field in the message; the AsType
    // variants also cast the view to the given class.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPushTag = Utils.findRequiredViewAsType(source, R.id.tv_push_tag, "field 'tvPushTag'", TextView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tv_push, "field 'tvPush'", TextView.class);
    target.vPushLine = Utils.findRequiredView(source, R.id.v_push_line, "field 'vPushLine'");
    target.tvPolicyTag = Utils.findRequiredViewAsType(source, R.id.tv_policy_tag, "field 'tvPolicyTag'", TextView.class);
    target.vPolicyLine = Utils.findRequiredView(source, R.id.v_policy_line, "field 'vPolicyLine'");
    target.tvPactTag = Utils.findRequiredViewAsType(source, R.id.tv_pact_tag, "field 'tvPactTag'", TextView.class);
    target.vPactLine = Utils.findRequiredView(source, R.id.v_pact_line, "field 'vPactLine'");
    target.tvClearTag = Utils.findRequiredViewAsType(source, R.id.tv_clear_tag, "field 'tvClearTag'", TextView.class);
    target.vClearLine = Utils.findRequiredView(source, R.id.v_clear_line, "field 'vClearLine'");
    target.tvPhoneTag = Utils.findRequiredViewAsType(source, R.id.tv_phone_tag, "field 'tvPhoneTag'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.vPhoneLine = Utils.findRequiredView(source, R.id.v_phone_line, "field 'vPhoneLine'");
    // The field vYoungTag takes the view with id v_young_line.
    target.vYoungTag = Utils.findRequiredView(source, R.id.v_young_line, "field 'vYoungTag'");
    target.tvNumTag = Utils.findRequiredViewAsType(source, R.id.tv_num_tag, "field 'tvNumTag'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    target.tvMusicTag = Utils.findRequiredViewAsType(source, R.id.tv_music_tag, "field 'tvMusicTag'", TextView.class);
    target.vMusicLine = Utils.findRequiredView(source, R.id.v_music_line, "field 'vMusicLine'");
    target.tvNoTag = Utils.findRequiredViewAsType(source, R.id.tv_no_tag, "field 'tvNoTag'", TextView.class);
    target.tvPowerTag = Utils.findRequiredViewAsType(source, R.id.tv_power_tag, "field 'tvPowerTag'", TextView.class);
    target.tvUserTag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'tvUserTag'", TextView.class);
    target.tvCancelAccount = Utils.findRequiredViewAsType(source, R.id.tv_cancel_account, "field 'tvCancelAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDeployActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the guard above still
    // trips even if clearing stops midway.
    this.target = null;

    // Nulling each field releases the views so the activity no longer holds them after unbind.
    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvPushTag = null;
    target.tvPush = null;
    target.vPushLine = null;
    target.tvPolicyTag = null;
    target.vPolicyLine = null;
    target.tvPactTag = null;
    target.vPactLine = null;
    target.tvClearTag = null;
    target.vClearLine = null;
    target.tvPhoneTag = null;
    target.tvPhone = null;
    target.vPhoneLine = null;
    target.vYoungTag = null;
    target.tvNumTag = null;
    target.tvNum = null;
    target.tvGo = null;
    target.tvMusicTag = null;
    target.vMusicLine = null;
    target.tvNoTag = null;
    target.tvPowerTag = null;
    target.tvUserTag = null;
    target.tvCancelAccount = null;
  }
}
