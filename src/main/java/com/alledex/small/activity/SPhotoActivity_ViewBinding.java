/*
 * Looks up SPhotoActivity's header, title, back-button and tab-label views by resource id and
 * stores them in its public fields; unbind clears them again. The constructor must run before the
 * activity touches those fields. unbind may be called only once.
 */
package com.alledex.small.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;

public class SPhotoActivity_ViewBinding implements Unbinder {
  public SPhotoActivity target;

  @UiThread
  public SPhotoActivity_ViewBinding(SPhotoActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, naming the quoted field in the
    // message. The typed variant also fails when the view is not of the given class.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SPhotoActivity target = this.target;
    // The target is cleared before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvVideo = null;
    target.tvPhoto = null;
    target.llTop = null;
    target.tvCall = null;
  }
}
