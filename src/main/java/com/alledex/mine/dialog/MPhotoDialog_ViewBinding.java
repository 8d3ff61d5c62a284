/*
 * Binds the four action TextViews of the photo dialog layout into MPhotoDialog's fields by
 * resource id, and nulls them again on unbind. Each lookup throws IllegalStateException if a view
 * is missing or has the wrong type.
 */
package com.alledex.mine.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MPhotoDialog_ViewBinding implements Unbinder {
  public MPhotoDialog target;

  @UiThread
  public MPhotoDialog_ViewBinding(MPhotoDialog target, View source) {
    this.target = target;

    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPhotoDialog target = this.target;
    // Guards against a repeated unbind, and clears the target first so the binding drops its
    // reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoto = null;
    target.tvUpload = null;
    target.tvDel = null;
    target.tvCancel = null;
  }
}
