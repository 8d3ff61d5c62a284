/*
 * Binds views from a source view tree into the public fields of an MIntegralActivity target, and
 * clears them again. Every lookup is a required one, so a missing id or a view of the wrong type
 * throws during construction. unbind drops the target reference and then nulls each field, and a
 * second call throws.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

/**
 * 积分
 */
public class MIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  public MIntegralActivity target;

  /**
   * vBar is the only lookup kept as a plain View; the rest are cast to TextView, ImageView,
   * FrameLayout or RecyclerView.
   */
  @UiThread
  public MIntegralActivity_ViewBinding(MIntegralActivity target, View source) {
    this.target = target;

    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.flIntegral = Utils.findRequiredViewAsType(source, R.id.fl_integral, "field 'flIntegral'", FrameLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MIntegralActivity target = this.target;
    // This throws when unbind is called twice, so the owner must call it once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no listener or callback may touch them
    // later.
    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvDetail = null;
    target.tvIntegral = null;
    target.flIntegral = null;
    target.tvTop = null;
    target.rvList = null;
  }
}
