/*
 * Connects a gift row holder to its views. The constructor finds the photo, name and count views
 * in the row by resource id and stores them in the holder's fields. unbind clears those fields and
 * the stored target.
 */
package com.alledex.voice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.voice.R;

public class VoOverGiftAdapter$VH_ViewBinding implements Unbinder {
  public VoOverGiftAdapter.VH target;

  @UiThread
  public VoOverGiftAdapter$VH_ViewBinding(VoOverGiftAdapter.VH target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails at once if a view is missing or has a different type.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoOverGiftAdapter.VH target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvNum = null;
  }
}
