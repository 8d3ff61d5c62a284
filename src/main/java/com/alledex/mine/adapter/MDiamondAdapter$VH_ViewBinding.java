/*
 * Connects the view fields of MDiamondAdapter.VH to the views of one row, and clears them again
 * later. The constructor looks up five ids in the row view and assigns each result to the holder.
 * ButterKnife.bind in the holder's constructor finds this class by its name. unbind may run only
 * once; after it, the holder's fields are null.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MDiamondAdapter$VH_ViewBinding implements Unbinder {
  public MDiamondAdapter.VH target;

  @UiThread
  public MDiamondAdapter$VH_ViewBinding(MDiamondAdapter.VH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted text names the field in that error.
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlDiamond = Utils.findRequiredViewAsType(source, R.id.rl_diamond, "field 'rlDiamond'", RelativeLayout.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDiamondAdapter.VH target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDiamond = null;
    target.tvMoney = null;
    target.ivSelect = null;
    target.rlDiamond = null;
    target.tvSend = null;
  }
}
