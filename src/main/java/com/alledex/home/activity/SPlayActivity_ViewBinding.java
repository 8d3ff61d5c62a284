/*
 * Binds SPlayActivity's three view fields to views found under the given root and clears them
 * again on unbind. A missing view, or one of the wrong type, fails with a message that names the
 * field.
 */
package com.alledex.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.common.widget.CVerticalViewPager;
import com.alledex.home.R;

public class SPlayActivity_ViewBinding implements Unbinder {
  public SPlayActivity target;

  @UiThread
  public SPlayActivity_ViewBinding(SPlayActivity target, View source) {
    this.target = target;

    target.vBar = Utils.findRequiredView(source, R.id.v_play_bar, "field 'vBar'");
    target.vpBottom = Utils.findRequiredViewAsType(source, R.id.vp_play_bottom, "field 'vpBottom'", CVerticalViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_play_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SPlayActivity target = this.target;
    // A second unbind throws because target is cleared after the first. The fields are nulled so
    // the activity no longer references its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.vpBottom = null;
    target.ivBack = null;
  }
}
