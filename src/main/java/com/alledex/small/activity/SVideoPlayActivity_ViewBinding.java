/*
 * Finds the VideoView and the back ImageView under a root view and assigns them to an
 * SVideoPlayActivity. unbind() clears both fields and the binder's own reference, and it may run
 * only once.
 */
package com.alledex.small.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;

public class SVideoPlayActivity_ViewBinding implements Unbinder {
  public SVideoPlayActivity target;

  @UiThread
  public SVideoPlayActivity_ViewBinding(SVideoPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type. The quoted field
    // name appears in that error message.
    target.vvVideo = Utils.findRequiredViewAsType(source, R.id.vv_video, "field 'vvVideo'", VideoView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SVideoPlayActivity target = this.target;
    // A repeated unbind() is rejected because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vvVideo = null;
    target.ivBack = null;
  }
}
