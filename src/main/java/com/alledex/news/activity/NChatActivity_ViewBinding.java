/*
 * Connects NChatActivity's view fields to the views of its inflated layout, and later releases
 * them. The constructor looks up every field by its R.id inside source and casts each to the
 * declared type. ButterKnife's required lookups throw IllegalStateException naming the field when
 * an id is absent or the view has another type. unbind must come after construction and may run
 * once: it clears its own reference first, then nulls every field it set.
 */
package com.alledex.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaza.emoji.EmojiExpressLayout;
import com.alledex.news.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NChatActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks this binding as released.
   */
  public NChatActivity target;

  /**
   * source must be the root that contains all these ids. Adding a field here without the id in the
   * layout makes construction throw.
   */
  @UiThread
  public NChatActivity_ViewBinding(NChatActivity target, View source) {
    this.target = target;

    // vBar is taken as a plain View, so any widget type with id v_bar is accepted.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivMoreNews = Utils.findRequiredViewAsType(source, R.id.iv_more_news, "field 'ivMoreNews'", ImageView.class);
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.tv_friend, "field 'tvFriend'", TextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    // The layout element must be a SmartRefreshLayout or a subclass of it, or the typed lookup
    // fails.
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    target.ivMoveCall = Utils.findRequiredViewAsType(source, R.id.iv_move_call, "field 'ivMoveCall'", ImageView.class);
    target.flMove = Utils.findRequiredViewAsType(source, R.id.fl_move, "field 'flMove'", FrameLayout.class);
    target.flGiftSend = Utils.findRequiredViewAsType(source, R.id.fl_gift_send, "field 'flGiftSend'", FrameLayout.class);
    // sv_gift_send must be an SVGAImageView, the view type of the SVGA animation player library.
    target.svGiftSend = Utils.findRequiredViewAsType(source, R.id.sv_gift_send, "field 'svGiftSend'", SVGAImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    // tvGift is cast to ImageView, so the element with id tv_gift must be an ImageView or a
    // subclass of it.
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", ImageView.class);
    target.ivExpression = Utils.findRequiredViewAsType(source, R.id.iv_expression, "field 'ivExpression'", ImageView.class);
    // rlBottom is cast to LinearLayout, so rl_bottom must be a LinearLayout in the layout.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    // rl_express must be the custom EmojiExpressLayout view, not a plain RelativeLayout.
    target.rlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'rlExpress'", EmojiExpressLayout.class);
    target.tvFriendLeft = Utils.findRequiredViewAsType(source, R.id.tv_friend_left, "field 'tvFriendLeft'", TextView.class);
    target.ivAudio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.rlAudioBottom = Utils.findRequiredViewAsType(source, R.id.rl_audio_bottom, "field 'rlAudioBottom'", RelativeLayout.class);
    target.ivAudioBottomCall = Utils.findRequiredViewAsType(source, R.id.iv_audio_bottom_call, "field 'ivAudioBottomCall'", ImageView.class);
    target.ivAudioBottomNo = Utils.findRequiredViewAsType(source, R.id.iv_audio_bottom_no, "field 'ivAudioBottomNo'", ImageView.class);
    target.tvAudioBottomInfo = Utils.findRequiredViewAsType(source, R.id.tv_audio_bottom_info, "field 'tvAudioBottomInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NChatActivity target = this.target;
    // A second unbind fails loudly here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later call reaches the guard above.
    this.target = null;

    // After this point the activity's view fields are null. Code that still reads them after
    // unbind gets a NullPointerException.
    target.vBar = null;
    target.tvTitle = null;
    target.tvOnline = null;
    target.ivBack = null;
    target.ivMoreNews = null;
    target.tvFriend = null;
    target.rlList = null;
    target.slRefresh = null;
    target.ivMoveCall = null;
    target.flMove = null;
    target.flGiftSend = null;
    target.svGiftSend = null;
    target.tvSend = null;
    target.ivSend = null;
    target.etInfo = null;
    target.rlChat = null;
    target.ivPhoto = null;
    target.tvGift = null;
    target.ivExpression = null;
    target.rlBottom = null;
    target.rlExpress = null;
    target.tvFriendLeft = null;
    target.ivAudio = null;
    target.ivVoice = null;
    target.tvAudio = null;
    target.rlAudioBottom = null;
    target.ivAudioBottomCall = null;
    target.ivAudioBottomNo = null;
    target.tvAudioBottomInfo = null;
  }
}
