/*
 * Connects the eight view fields of an SVideoActivity to the views found under a root view,
 * looking each one up by resource id. The constructor fills the fields, and unbind() later sets
 * them all back to null. The binder keeps its own reference to the activity between the two calls,
 * and unbind() may run only once.
 */
package com.alledex.small.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class SVideoActivity_ViewBinding implements Unbinder {
  public SVideoActivity target;

  @UiThread
  public SVideoActivity_ViewBinding(SVideoActivity target, View source) {
    this.target = target;

    // The view lookups throw as soon as an id is missing from the layout. The quoted field name is
    // used in that error message. vBar stays a plain View, while each other field is cast to its
    // declared widget type.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.cpSVideo = Utils.findRequiredViewAsType(source, R.id.cp_s_video, "field 'cpSVideo'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SVideoActivity target = this.target;
    // A second unbind() fails here because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's reference is dropped before the fields are cleared, so even a half-finished
    // unbind counts as done.
    this.target = null;

    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvWords = null;
    target.tvAgain = null;
    target.tvSave = null;
    target.rvList = null;
    target.cpSVideo = null;
  }
}
