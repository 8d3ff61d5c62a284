/*
 * Binds the nine views of one MBlackAdapter row into the fields of MBlackAdapter.VH and clears
 * them again, following ButterKnife's Unbinder contract. VH's constructor triggers this binding
 * through ButterKnife.bind, so the fields are set before convert reads them. unbind nulls target
 * first and then each field.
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

public class MBlackAdapter$VH_ViewBinding implements Unbinder {
  public MBlackAdapter.VH target;

  @UiThread
  public MBlackAdapter$VH_ViewBinding(MBlackAdapter.VH target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tv_sex is looked up as an ImageView, matching the field type in VH. A view of another class
    // at that id fails the type check when the holder is created.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", ImageView.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MBlackAdapter.VH target = this.target;
    // Because this.target is nulled before the fields are cleared, a repeated unbind throws here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvOut = null;
    target.tvName = null;
    target.tvSex = null;
    target.ivMedal = null;
    target.tvInfo = null;
    target.tvOnline = null;
    target.tvCity = null;
    target.rlAll = null;
  }
}
