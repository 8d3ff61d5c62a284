/*
 * Wires three views of an MInfoHeadFragment from an inflated layout into its fields, and clears
 * them again, under ButterKnife's Unbinder contract. The constructor looks up each id under the
 * given root and casts it to the expected class. It fails if any id is absent or the view has the
 * wrong class. unbind nulls the same fields and succeeds only once per binding.
 */
package com.alledex.mine.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MInfoHeadFragment_ViewBinding implements Unbinder {
  public MInfoHeadFragment target;

  @UiThread
  public MInfoHeadFragment_ViewBinding(MInfoHeadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not an
    // ImageView; the quoted field name appears only in that error message.
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MInfoHeadFragment target = this.target;
    // target was nulled by the first unbind, so a second call fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlay = null;
    target.flAll = null;
    target.ivPhoto = null;
  }
}
