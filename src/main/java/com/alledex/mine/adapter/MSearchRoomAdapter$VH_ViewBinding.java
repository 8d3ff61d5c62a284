/*
 * Attaches the five views of a room-search row to the holder's fields by id, and clears them again
 * in unbind, which throws on a second call.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MSearchRoomAdapter$VH_ViewBinding implements Unbinder {
  public MSearchRoomAdapter.VH target;

  @UiThread
  public MSearchRoomAdapter$VH_ViewBinding(MSearchRoomAdapter.VH target, View source) {
    this.target = target;

    // The field named tvPhoto is resolved as an ImageView, since the adapter loads the avatar into
    // it.
    target.tvPhoto = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tvPhoto'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // iv_level_mine receives the experience badge image in the adapter.
    target.ivLevelMine = Utils.findRequiredViewAsType(source, R.id.iv_level_mine, "field 'ivLevelMine'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MSearchRoomAdapter.VH target = this.target;
    // Because target is set to null right after this check, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoto = null;
    target.ivVideo = null;
    target.tvName = null;
    target.ivLevelMine = null;
    target.tvInfo = null;
  }
}
