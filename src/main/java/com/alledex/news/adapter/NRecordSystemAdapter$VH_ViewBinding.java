/*
 * Binds the five row views of NRecordSystemAdapter.VH to the holder's public fields, and clears
 * them again. The constructor looks up each view by ID in the source view, and ButterKnife's
 * required-view lookup fails when one is missing. unbind nulls the same fields and works once per
 * binding.
 */
package com.alledex.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.news.R;

public class NRecordSystemAdapter$VH_ViewBinding implements Unbinder {
  public NRecordSystemAdapter.VH target;

  @UiThread
  public NRecordSystemAdapter$VH_ViewBinding(NRecordSystemAdapter.VH target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    // vLine is looked up as a plain View, so no type check is made for it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NRecordSystemAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so a second unbind hits the
    // check above and throws.
    this.target = null;

    target.ivPhoto = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvGo = null;
    target.vLine = null;
  }
}
