/*
 * Fills the photo, name and container fields of an SAtAdapter.VH from its item view by resource
 * id. The fields stay set until unbind() nulls them. unbind() also drops the binder's own
 * reference to the holder, so a second call throws.
 */
package com.alledex.small.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;

public class SAtAdapter$VH_ViewBinding implements Unbinder {
  public SAtAdapter.VH target;

  @UiThread
  public SAtAdapter$VH_ViewBinding(SAtAdapter.VH target, View source) {
    this.target = target;

    // If any of the three ids is missing from the item layout, or the view is not the expected
    // widget class, binding fails at once rather than leaving a field null.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.flAll = Utils.findRequiredViewAsType(source, R.id.fl_all, "field 'flAll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SAtAdapter.VH target = this.target;
    // The binder's target reference doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.flAll = null;
  }
}
