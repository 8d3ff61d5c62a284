/*
 * Binds the six views of a friend-row holder by id and clears them again. The constructor finds
 * each view in the source view and casts it to the field's type. unbind nulls every field and may
 * run only once per binding.
 */
package com.alledex.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.home.R;

public class HNewsFriendAdapter$VH_ViewBinding implements Unbinder {
  public HNewsFriendAdapter.VH target;

  @UiThread
  public HNewsFriendAdapter$VH_ViewBinding(HNewsFriendAdapter.VH target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws with the quoted field
    // description. The layout ids and these field types must therefore stay in step with the row
    // layout.
    target.ivFriendPhoto = Utils.findRequiredViewAsType(source, R.id.iv_friend_photo, "field 'ivFriendPhoto'", ImageView.class);
    target.tvFriendTime = Utils.findRequiredViewAsType(source, R.id.tv_friend_time, "field 'tvFriendTime'", TextView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    target.tvFriendInfo = Utils.findRequiredViewAsType(source, R.id.tv_friend_info, "field 'tvFriendInfo'", TextView.class);
    target.tvFriendMsgVideo = Utils.findRequiredViewAsType(source, R.id.tv_friend_msg_video, "field 'tvFriendMsgVideo'", TextView.class);
    target.rlFriendAll = Utils.findRequiredViewAsType(source, R.id.rl_friend_all, "field 'rlFriendAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HNewsFriendAdapter.VH target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFriendPhoto = null;
    target.tvFriendTime = null;
    target.tvFriendName = null;
    target.tvFriendInfo = null;
    target.tvFriendMsgVideo = null;
    target.rlFriendAll = null;
  }
}
