/*
 * Looks up the photo, name and count views under a gift row and stores them in
 * VOverGiftAdapter.VH. unbind releases the views and the holder, and calling it twice throws.
 */
package com.alledex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.video.R;

public class VOverGiftAdapter$VH_ViewBinding implements Unbinder {
  public VOverGiftAdapter.VH holder;

  @UiThread
  public VOverGiftAdapter$VH_ViewBinding(VOverGiftAdapter.VH holder, View source) {
    this.holder = holder;

    // Each lookup fails at bind time if the layout lacks the id or the view has another type. All
    // three views must be present in item_v_over_gift.
    holder.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VOverGiftAdapter.VH holder = this.holder;
    // Because this.holder is nulled before the fields, a repeated unbind throws instead of
    // silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivPhoto = null;
    holder.tvName = null;
    holder.tvNum = null;
  }
}
