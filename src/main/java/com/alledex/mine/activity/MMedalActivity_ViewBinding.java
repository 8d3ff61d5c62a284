/*
 * Binds the views of MMedalActivity's layout into the activity's fields and clears them again, in
 * the form ButterKnife.bind uses. The constructor fills every annotated field from the inflated
 * view tree; unbind nulls the same fields and may be called only once.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.alledex.mine.R;

public class MMedalActivity_ViewBinding implements Unbinder {
  public MMedalActivity target;

  @UiThread
  public MMedalActivity_ViewBinding(MMedalActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumOne = Utils.findRequiredViewAsType(source, R.id.tv_num_one, "field 'tvNumOne'", TextView.class);
    target.tvNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_num_two, "field 'tvNumTwo'", TextView.class);
    target.tvNumThree = Utils.findRequiredViewAsType(source, R.id.tv_num_three, "field 'tvNumThree'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.alBar = Utils.findRequiredViewAsType(source, R.id.al_bar, "field 'alBar'", AppBarLayout.class);
    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvOne'", RecyclerView.class);
    target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rvTwo'", RecyclerView.class);
    target.rvThree = Utils.findRequiredViewAsType(source, R.id.rv_three, "field 'rvThree'", RecyclerView.class);
    // vBar is declared as a plain View, so no type check is needed.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvWoreTop = Utils.findRequiredViewAsType(source, R.id.tv_wore_top, "field 'tvWoreTop'", TextView.class);
    target.rvWore = Utils.findRequiredViewAsType(source, R.id.rv_wore, "field 'rvWore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMedalActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code running after unbind must not touch
    // them.
    target.ivBg = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvNumOne = null;
    target.tvNumTwo = null;
    target.tvNumThree = null;
    target.rlTop = null;
    target.alBar = null;
    target.rvOne = null;
    target.rvTwo = null;
    target.rvThree = null;
    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvWoreTop = null;
    target.rvWore = null;
  }
}
