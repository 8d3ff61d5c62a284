/*
 * Attaches the five option TextViews of a SPhotoDialog to its fields by ID and type. unbind later
 * detaches them and fails if it is called twice.
 */
package com.alledex.small.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;

public class SPhotoDialog_ViewBinding implements Unbinder {
  public SPhotoDialog target;

  @UiThread
  public SPhotoDialog_ViewBinding(SPhotoDialog target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when its ID is absent or the view is
    // not a TextView.
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SPhotoDialog target = this.target;
    // Nulling target first makes any later unbind fail here instead of clearing the dialog twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHome = null;
    target.tvPhoto = null;
    target.tvUpload = null;
    target.tvDel = null;
    target.tvCancel = null;
  }
}
