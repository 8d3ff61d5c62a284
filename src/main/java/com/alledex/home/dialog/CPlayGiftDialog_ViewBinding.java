/*
 * ButterKnife binder for CPlayGiftDialog. The constructor looks up each of twenty views in the
 * source tree and writes it into the matching public field on the target. unbind clears the target
 * reference and sets every one of those fields back to null.
 */
package com.alledex.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.home.R;

public class CPlayGiftDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  public CPlayGiftDialog target;

  @UiThread
  public CPlayGiftDialog_ViewBinding(CPlayGiftDialog target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // class. The quoted description names the field in that exception's message, so a layout
    // change surfaces here rather than later as a null field.
    target.ivBottomLeft = Utils.findRequiredViewAsType(source, R.id.iv_c_play_gift_bottom_left, "field 'ivBottomLeft'", ImageView.class);
    target.ivBottomRight = Utils.findRequiredViewAsType(source, R.id.iv_c_play_gift_bottom_right, "field 'ivBottomRight'", ImageView.class);
    target.rlGiftAll = Utils.findRequiredViewAsType(source, R.id.rl_c_play_gift_all, "field 'rlGiftAll'", RelativeLayout.class);
    target.ivGiftLeft = Utils.findRequiredViewAsType(source, R.id.iv_c_play_gift_left, "field 'ivGiftLeft'", ImageView.class);
    target.ivGiftHead = Utils.findRequiredViewAsType(source, R.id.iv_c_play_gift_head, "field 'ivGiftHead'", ImageView.class);
    target.llGiftOne = Utils.findRequiredViewAsType(source, R.id.ll_c_plsy_gift_one, "field 'llGiftOne'", LinearLayout.class);
    target.tvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_c_play_gift_name_one, "field 'tvNameOne'", TextView.class);
    target.tvActionOne = Utils.findRequiredViewAsType(source, R.id.tv_c_play_gift_action_one, "field 'tvActionOne'", TextView.class);
    target.tvGetOne = Utils.findRequiredViewAsType(source, R.id.tv_c_play_gift_get_one, "field 'tvGetOne'", TextView.class);
    target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_c_play_gift_name_two, "field 'tvNameTwo'", TextView.class);
    target.tvInfoTwo = Utils.findRequiredViewAsType(source, R.id.tv_c_play_gift_info_two, "field 'tvInfoTwo'", TextView.class);
    target.ivGiftGet = Utils.findRequiredViewAsType(source, R.id.iv_c_play_gift_get, "field 'ivGiftGet'", ImageView.class);
    target.ivGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_c_play_gift_img, "field 'ivGiftImg'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_c_play_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvInfoOne = Utils.findRequiredViewAsType(source, R.id.tv_c_play_gift_info_one, "field 'tvInfoOne'", TextView.class);
    target.ivGiftRight = Utils.findRequiredViewAsType(source, R.id.iv_c_play_gift_right, "field 'ivGiftRight'", ImageView.class);
    target.ivTopLeft = Utils.findRequiredViewAsType(source, R.id.iv_c_play_gift_top_left, "field 'ivTopLeft'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_c_play_gift_top_right, "field 'ivTopRight'", ImageView.class);
    target.ivBgSend = Utils.findRequiredViewAsType(source, R.id.iv_bg_play_gift_send, "field 'ivBgSend'", ImageView.class);
    target.ivBgStar = Utils.findRequiredViewAsType(source, R.id.iv_bg_play_gift_star, "field 'ivBgStar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field before nulling the views; a second unbind
    // then finds null and throws IllegalStateException.
    CPlayGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the dialog from holding onto the view tree after unbinding;
    // any show method called after this point dereferences null fields.
    target.ivBottomLeft = null;
    target.ivBottomRight = null;
    target.rlGiftAll = null;
    target.ivGiftLeft = null;
    target.ivGiftHead = null;
    target.llGiftOne = null;
    target.tvNameOne = null;
    target.tvActionOne = null;
    target.tvGetOne = null;
    target.tvNameTwo = null;
    target.tvInfoTwo = null;
    target.ivGiftGet = null;
    target.ivGiftImg = null;
    target.tvGiftNum = null;
    target.tvInfoOne = null;
    target.ivGiftRight = null;
    target.ivTopLeft = null;
    target.ivTopRight = null;
    target.ivBgSend = null;
    target.ivBgStar = null;
  }
}
