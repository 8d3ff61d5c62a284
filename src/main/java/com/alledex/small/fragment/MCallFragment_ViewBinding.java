/*
 * Connects MCallFragment's four view fields to views found by id in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.alledex.small.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MCallFragment_ViewBinding implements Unbinder {
  public MCallFragment target;

  @UiThread
  public MCallFragment_ViewBinding(MCallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // its message.
    target.cpSVideo = Utils.findRequiredViewAsType(source, R.id.cp_s_call, "field 'cpSVideo'", StandardGSYVideoPlayer.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_call_no, "field 'tvNo'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_call_again, "field 'tvAgain'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_call_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCallFragment target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cpSVideo = null;
    target.tvNo = null;
    target.tvAgain = null;
    target.tvSave = null;
  }
}
