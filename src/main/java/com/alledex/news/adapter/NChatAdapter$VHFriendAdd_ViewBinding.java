/*
 * Connects NChatAdapter.VHFriendAdd to the centered card layout. ButterKnife.bind in the holder's
 * constructor loads this class by name and calls its constructor, which keeps the holder and fills
 * fifteen view fields by resource id under source. unbind drops the holder reference and then
 * nulls the same fifteen fields, so a second call throws.
 */
package com.alledex.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.news.R;

public class NChatAdapter$VHFriendAdd_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  public NChatAdapter.VHFriendAdd holder;

  @UiThread
  public NChatAdapter$VHFriendAdd_ViewBinding(NChatAdapter.VHFriendAdd holder, View source) {
    this.holder = holder;

    // Each lookup throws an IllegalStateException that names the quoted field if the id is absent
    // or the view has another class. The one card layout must therefore hold both the
    // friend-request views and the guardian views, even though only one block is visible at a
    // time.
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    holder.tvRefuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    holder.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    holder.llAgree = Utils.findRequiredViewAsType(source, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    holder.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    holder.rlChatFriend = Utils.findRequiredViewAsType(source, R.id.rl_chat_friend, "field 'rlChatFriend'", RelativeLayout.class);
    holder.rlChatGuard = Utils.findRequiredViewAsType(source, R.id.rl_chat_guard, "field 'rlChatGuard'", RelativeLayout.class);
    holder.ivBgGuardLeft = Utils.findRequiredViewAsType(source, R.id.iv_bg_guard_left, "field 'ivBgGuardLeft'", ImageView.class);
    holder.ivGuardLeft = Utils.findRequiredViewAsType(source, R.id.iv_guard_left, "field 'ivGuardLeft'", ImageView.class);
    holder.ivBgGuardRight = Utils.findRequiredViewAsType(source, R.id.iv_bg_guard_right, "field 'ivBgGuardRight'", ImageView.class);
    holder.ivGuardRight = Utils.findRequiredViewAsType(source, R.id.iv_guard_right, "field 'ivGuardRight'", ImageView.class);
    holder.tvGuardInfo = Utils.findRequiredViewAsType(source, R.id.tv_guard_info, "field 'tvGuardInfo'", TextView.class);
    holder.tvGuardDay = Utils.findRequiredViewAsType(source, R.id.tv_guard_day, "field 'tvGuardDay'", TextView.class);
    holder.tvGuardGo = Utils.findRequiredViewAsType(source, R.id.tv_guard_go, "field 'tvGuardGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NChatAdapter.VHFriendAdd holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared first, so a repeated unbind is caught by the null check above
    // before any field is touched.
    this.holder = null;

    holder.tvTime = null;
    holder.tvInfo = null;
    holder.tvRefuse = null;
    holder.tvAgree = null;
    holder.llAgree = null;
    holder.tvResult = null;
    holder.rlChatFriend = null;
    holder.rlChatGuard = null;
    holder.ivBgGuardLeft = null;
    holder.ivGuardLeft = null;
    holder.ivBgGuardRight = null;
    holder.ivGuardRight = null;
    holder.tvGuardInfo = null;
    holder.tvGuardDay = null;
    holder.tvGuardGo = null;
  }
}
