/*
 * Looks up the tv_info view under a row and stores it in VOverCommentAdapter.VH.tvInfo. unbind
 * clears it again and may run only once.
 */
package com.alledex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.video.R;

public class VOverCommentAdapter$VH_ViewBinding implements Unbinder {
  public VOverCommentAdapter.VH holder;

  @UiThread
  public VOverCommentAdapter$VH_ViewBinding(VOverCommentAdapter.VH holder, View source) {
    this.holder = holder;

    // Fails at bind time when the layout has no tv_info view of type TextView.
    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VOverCommentAdapter.VH holder = this.holder;
    // The holder reference is cleared below, so a second unbind reaches this throw.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvInfo = null;
  }
}
