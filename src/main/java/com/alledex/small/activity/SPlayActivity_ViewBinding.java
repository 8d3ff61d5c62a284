/*
 * Looks up SPlayActivity's header bar, back button and vertical pager by resource id into its
 * public fields. unbind nulls them again and throws if called a second time.
 */
package com.alledex.small.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.common.widget.CVerticalViewPager;
import com.alledex.small.R;

public class SPlayActivity_ViewBinding implements Unbinder {
  public SPlayActivity target;

  @UiThread
  public SPlayActivity_ViewBinding(SPlayActivity target, View source) {
    this.target = target;

    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    // Fails at once if vp_bottom is missing or is not a CVerticalViewPager, rather than leaving
    // vpBottom null for initPager.
    target.vpBottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'vpBottom'", CVerticalViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.vpBottom = null;
    target.ivBack = null;
  }
}
