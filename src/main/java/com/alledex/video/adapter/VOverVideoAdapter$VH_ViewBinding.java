/*
 * Looks up six views under a video row and assigns them to VOverVideoAdapter.VH: the tag text,
 * cover photo, info image, name, video icon and the whole-row layout. unbind sets all six to null
 * and drops the holder, and it throws if called a second time.
 */
package com.alledex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.video.R;

public class VOverVideoAdapter$VH_ViewBinding implements Unbinder {
  public VOverVideoAdapter.VH holder;

  @UiThread
  public VOverVideoAdapter$VH_ViewBinding(VOverVideoAdapter.VH holder, View source) {
    this.holder = holder;

    // Each lookup fails at bind time if item_v_over_video lacks the id or the view has another
    // type.
    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    holder.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    holder.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    holder.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    holder.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VOverVideoAdapter.VH holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this.holder first is what makes a repeated unbind hit the throw above.
    this.holder = null;

    holder.tvInfo = null;
    holder.ivPhoto = null;
    holder.ivInfo = null;
    holder.tvName = null;
    holder.ivVideo = null;
    holder.llAll = null;
  }
}
