/*
 * Finds VH's two views by id and assigns them; findRequiredViewAsType fails when a view is missing
 * or has another type. unbind nulls both fields and can run only once per instance.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MMedalWoreAdapter$VH_ViewBinding implements Unbinder {
  public MMedalWoreAdapter.VH target;

  @UiThread
  public MMedalWoreAdapter$VH_ViewBinding(MMedalWoreAdapter.VH target, View source) {
    this.target = target;

    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMedalWoreAdapter.VH target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMedal = null;
    target.flAll = null;
  }
}
