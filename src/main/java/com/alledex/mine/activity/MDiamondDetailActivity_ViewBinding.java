/*
 * Attaches the five views of the diamond-detail layout to the activity's public fields and
 * releases them again. The constructor resolves each view by its id inside source and stores it on
 * the target. unbind first drops the target reference, so a repeat call throws, then nulls the
 * same five fields, letting the activity keep no view references after release.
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

import com.alledex.mine.R;

public class MDiamondDetailActivity_ViewBinding implements Unbinder {
  public MDiamondDetailActivity target;

  @UiThread
  public MDiamondDetailActivity_ViewBinding(MDiamondDetailActivity target, View source) {
    this.target = target;

    // vBar is untyped, so the plain lookup is enough; every other field gets a checked cast to its
    // widget class.
    target.vBar = Utils.findRequiredView(source, R.id.v_detail_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_detail_back, "field 'ivBack'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_detail_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_detail_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDiamondDetailActivity target = this.target;
    // This guard trips only after an earlier unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.rvList = null;
  }
}
