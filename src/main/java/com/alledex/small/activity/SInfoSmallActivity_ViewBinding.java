/*
 * Connects SInfoSmallActivity's twelve bound view fields to views in a source view and releases
 * them in unbind. Each field is looked up by resource id with ButterKnife's required-view helpers.
 * These fail when the view is missing or, for typed lookups, is not of the expected class; only
 * vBar is taken as a plain View. unbind nulls the same twelve fields and drops the target, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.alledex.small.activity;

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
import com.alledex.small.R;

public class SInfoSmallActivity_ViewBinding implements Unbinder {
  private SInfoSmallActivity target;

  @UiThread
  public SInfoSmallActivity_ViewBinding(SInfoSmallActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // alBar has to be an AppBarLayout, since the activity registers its offset listener on it in
    // setupToolbar.
    target.alBar = Utils.findRequiredViewAsType(source, R.id.al_bar, "field 'alBar'", AppBarLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SInfoSmallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind reach the check above
    // instead of nulling the fields again.
    this.target = null;

    target.ivBg = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvCity = null;
    target.tvLine = null;
    target.tvInfo = null;
    target.rlTop = null;
    target.alBar = null;
    target.rvList = null;
    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
  }
}
