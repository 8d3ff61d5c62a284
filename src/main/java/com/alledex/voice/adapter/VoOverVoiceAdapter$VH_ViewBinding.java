/*
 * Connects a video grid cell holder to its four views. The constructor finds the photo, name,
 * video icon and whole-cell container by resource id and assigns them to the holder. unbind sets
 * them back to null and throws if the bindings were already cleared.
 */
package com.alledex.voice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.voice.R;

public class VoOverVoiceAdapter$VH_ViewBinding implements Unbinder {
  public VoOverVoiceAdapter.VH target;

  @UiThread
  public VoOverVoiceAdapter$VH_ViewBinding(VoOverVoiceAdapter.VH target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // The container looked up here is the view the adapter makes clickable for starting a call.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoOverVoiceAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.ivVideo = null;
    target.llAll = null;
  }
}
