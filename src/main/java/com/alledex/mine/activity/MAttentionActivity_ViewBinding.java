/*
 * Connects MAttentionActivity's view fields to views found by id in the source view, and clears
 * them again. The constructor fails if any of the five views is missing or has the wrong type.
 * unbind nulls the fields and its own target, so a second call throws IllegalStateException.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MAttentionActivity_ViewBinding implements Unbinder {
  public MAttentionActivity target;

  @UiThread
  public MAttentionActivity_ViewBinding(MAttentionActivity target, View source) {
    this.target = target;

    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.miTop = Utils.findRequiredViewAsType(source, R.id.mi_top, "field 'miTop'", MagicIndicator.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.vpBottomNews = Utils.findRequiredViewAsType(source, R.id.vp_bottom_news, "field 'vpBottomNews'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind work only once and drops the reference to the activity.
    this.target = null;

    target.vBar = null;
    target.ivBack = null;
    target.miTop = null;
    target.rlTitle = null;
    target.vpBottomNews = null;
  }
}
