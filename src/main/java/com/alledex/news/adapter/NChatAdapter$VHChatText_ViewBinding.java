/*
 * Connects NChatAdapter.VHChatText to its item layout. ButterKnife.bind in the holder's
 * constructor loads this class by name and calls its constructor, which keeps the holder and fills
 * fourteen view fields by resource id under source. unbind later drops the holder reference and
 * sets the same fourteen fields back to null. A second unbind throws, because the reference is
 * already gone.
 */
package com.alledex.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.news.R;

public class NChatAdapter$VHChatText_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that it has
   * already run.
   */
  public NChatAdapter.VHChatText holder;

  @UiThread
  public NChatAdapter$VHChatText_ViewBinding(NChatAdapter.VHChatText holder, View source) {
    this.holder = holder;

    // Each lookup throws an IllegalStateException that names the quoted field if source has no
    // view with the id or the view has another class. So the left and right bubble layouts the
    // adapter inflates for this holder must both contain all fourteen ids.
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    holder.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    holder.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    holder.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    holder.rlGiftAll = Utils.findRequiredViewAsType(source, R.id.rl_gift_all, "field 'rlGiftAll'", RelativeLayout.class);
    holder.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    holder.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    holder.ivGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_gift_img, "field 'ivGiftImg'", ImageView.class);
    holder.tvInfoVideo = Utils.findRequiredViewAsType(source, R.id.tv_info_video, "field 'tvInfoVideo'", TextView.class);
    holder.ll_audio_layout = Utils.findRequiredViewAsType(source, R.id.ll_audio_layout, "field 'll_audio_layout'", LinearLayout.class);
    holder.iv_play_gif = Utils.findRequiredViewAsType(source, R.id.iv_play_gif, "field 'iv_play_gif'", ImageView.class);
    holder.tv_audio_time = Utils.findRequiredViewAsType(source, R.id.tv_audio_time, "field 'tv_audio_time'", TextView.class);
    holder.spacer = Utils.findRequiredViewAsType(source, R.id.spacer, "field 'spacer'", Space.class);
    holder.ivPlayVideo = Utils.findRequiredViewAsType(source, R.id.iv_play_video, "field 'ivPlayVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NChatAdapter.VHChatText holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The holder reference is cleared before the fields are nulled, so any later call fails at the
    // check above instead of clearing twice.
    this.holder = null;

    holder.tvTime = null;
    holder.ivHead = null;
    holder.ivImage = null;
    holder.tvInfo = null;
    holder.rlGiftAll = null;
    holder.tvGiftName = null;
    holder.tvGiftNum = null;
    holder.ivGiftImg = null;
    holder.tvInfoVideo = null;
    holder.ll_audio_layout = null;
    holder.iv_play_gif = null;
    holder.tv_audio_time = null;
    holder.spacer = null;
    holder.ivPlayVideo = null;
  }
}
