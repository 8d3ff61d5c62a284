/*
 * Binds the views of HRecordAnchorAdapter.VH in ButterKnife's style: the constructor looks up
 * seven required views in the item layout by id and assigns them to the holder's fields. unbind
 * clears those fields and the target so the holder no longer refers to its views, and a second
 * call throws because target is already null.
 */
package com.alledex.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.home.R;

public class HRecordAnchorAdapter$VH_ViewBinding implements Unbinder {
  public HRecordAnchorAdapter.VH target;

  @UiThread
  public HRecordAnchorAdapter$VH_ViewBinding(HRecordAnchorAdapter.VH target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.iv_call_video = Utils.findRequiredViewAsType(source, R.id.iv_call_video, "field 'iv_call_video'", ImageView.class);
    target.iv_call_audio = Utils.findRequiredViewAsType(source, R.id.iv_call_audio, "field 'iv_call_audio'", ImageView.class);
    target.tvMsgName = Utils.findRequiredViewAsType(source, R.id.tv_msg_name, "field 'tvMsgName'", TextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HRecordAnchorAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeated unbind fails at the null check above instead of
    // clearing fields twice.
    this.target = null;

    target.ivPhoto = null;
    target.iv_call_video = null;
    target.iv_call_audio = null;
    target.tvMsgName = null;
    target.tv_online = null;
    target.tvMsgTime = null;
    target.tvStatus = null;
  }
}
