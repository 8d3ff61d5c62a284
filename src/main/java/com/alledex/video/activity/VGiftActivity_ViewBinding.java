/*
 * Connects VGiftActivity's view fields to views found by R.id in the given source view. The
 * constructor fills all five fields, and unbind clears them and drops the activity reference. The
 * findRequiredView calls fail at bind time if an id is missing, and the typed calls also fail if
 * the view has the wrong class.
 */
package com.alledex.video.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.video.R;

public class VGiftActivity_ViewBinding implements Unbinder {
  public VGiftActivity target;

  @UiThread
  public VGiftActivity_ViewBinding(VGiftActivity target, View source) {
    this.target = target;

    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VGiftActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views once it is unbound.
    target.vBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.flTitle = null;
    target.rvGift = null;
  }
}
