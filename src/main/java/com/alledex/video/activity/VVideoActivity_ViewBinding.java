/*
 * Binds the video-call activity's views by resource id under a root view and releases them on
 * unbind. The ids cover several parts of one screen, all held as fields on the same activity: a
 * calling panel, a video area with remote and local containers, an invitation panel and a pay
 * area. The constructor needs a root containing every listed id with the declared view classes.
 * unbind works only once per binding.
 */
package com.alledex.video.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.common.widget.EmptyControlVideo;
import com.alledex.video.R;
import com.alledex.video.widget.CircularProgressView;
import com.opensource.svgaplayer.SVGAImageView;

public class VVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. It is set in the constructor and reset to null by unbind,
   * which treats null as meaning the bindings are already cleared.
   */
  public VVideoActivity target;

  /**
   * Lookups run top to bottom. The first id that is missing, or whose view is not of the requested
   * class, throws IllegalStateException naming the quoted field, and every field assigned before
   * it stays set. The custom classes, such as EmptyControlVideo, CircularProgressView and
   * SVGAImageView, must be the actual view types in the layout for the check to pass.
   */
  @UiThread
  public VVideoActivity_ViewBinding(VVideoActivity target, View source) {
    this.target = target;

    // vBar is the only untyped lookup here, so it is stored as a plain View with no class check.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The remote container is checked as a RelativeLayout and the local one as a FrameLayout.
    // Changing either element's class in the layout requires changing the matching class argument
    // here, or binding fails.
    target.mRemoteContainer = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'mRemoteContainer'", RelativeLayout.class);
    target.mLocalContainer = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'mLocalContainer'", FrameLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    // This lookup fails at bind time if the layout places a plain ImageView at this id, since
    // SVGAImageView is the required class.
    target.svga_user_photo_kuang = Utils.findRequiredViewAsType(source, R.id.svga_user_photo_kuang, "field 'svga_user_photo_kuang'", SVGAImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_call_time = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tv_call_time'", TextView.class);
    target.tv_sex_and_age = Utils.findRequiredViewAsType(source, R.id.tv_sex_and_age, "field 'tv_sex_and_age'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tv_sex_and_age_2 = Utils.findRequiredViewAsType(source, R.id.tv_sex_and_age_2, "field 'tv_sex_and_age_2'", TextView.class);
    target.tvTimeCall = Utils.findRequiredViewAsType(source, R.id.tv_time_call, "field 'tvTimeCall'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.rlCallAll = Utils.findRequiredViewAsType(source, R.id.rl_call_all, "field 'rlCallAll'", RelativeLayout.class);
    target.rlVideoAll = Utils.findRequiredViewAsType(source, R.id.rl_video_all, "field 'rlVideoAll'", RelativeLayout.class);
    target.svGift = Utils.findRequiredViewAsType(source, R.id.sv_gift, "field 'svGift'", SVGAImageView.class);
    target.ivGiftSend = Utils.findRequiredViewAsType(source, R.id.iv_gift_send, "field 'ivGiftSend'", ImageView.class);
    // The field tvRemoteOn is bound to the id tv_remote_no. The quoted name in any error message
    // follows the field, not the id.
    target.tvRemoteOn = Utils.findRequiredViewAsType(source, R.id.tv_remote_no, "field 'tvRemoteOn'", TextView.class);
    target.tvLocalNo = Utils.findRequiredViewAsType(source, R.id.tv_local_no, "field 'tvLocalNo'", TextView.class);
    target.rlInviteAll = Utils.findRequiredViewAsType(source, R.id.rl_invite_all, "field 'rlInviteAll'", RelativeLayout.class);
    // vvVideo is checked as the platform VideoView while vvUserVideo is checked as
    // EmptyControlVideo, so the two video views cannot swap layout elements without changing these
    // class arguments.
    target.vvVideo = Utils.findRequiredViewAsType(source, R.id.vv_invite_video, "field 'vvVideo'", VideoView.class);
    target.vvUserVideo = Utils.findRequiredViewAsType(source, R.id.vv_user_video, "field 'vvUserVideo'", EmptyControlVideo.class);
    target.ivPhotoVideo = Utils.findRequiredViewAsType(source, R.id.iv_photo_video, "field 'ivPhotoVideo'", ImageView.class);
    target.tvNameVideo = Utils.findRequiredViewAsType(source, R.id.tv_name_video, "field 'tvNameVideo'", TextView.class);
    target.tvInfoVideo = Utils.findRequiredViewAsType(source, R.id.tv_info_video, "field 'tvInfoVideo'", TextView.class);
    target.ivPhotoCenter = Utils.findRequiredViewAsType(source, R.id.iv_photo_center, "field 'ivPhotoCenter'", ImageView.class);
    target.tvNameCenter = Utils.findRequiredViewAsType(source, R.id.tv_name_center, "field 'tvNameCenter'", TextView.class);
    target.ivInviteCancel = Utils.findRequiredViewAsType(source, R.id.iv_invite_cancel, "field 'ivInviteCancel'", ImageView.class);
    target.ivInviteOk = Utils.findRequiredViewAsType(source, R.id.iv_invite_ok, "field 'ivInviteOk'", ImageView.class);
    target.llInviteMoney = Utils.findRequiredViewAsType(source, R.id.ll_invite_money, "field 'llInviteMoney'", LinearLayout.class);
    target.tvInviteMoney = Utils.findRequiredViewAsType(source, R.id.tv_invite_money, "field 'tvInviteMoney'", TextView.class);
    // cpPay must be this module's CircularProgressView. Its neighbours rl_pay and tv_pay_time are
    // checked as a RelativeLayout and a TextView.
    target.cpPay = Utils.findRequiredViewAsType(source, R.id.cp_pay, "field 'cpPay'", CircularProgressView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.ivCallBg = Utils.findRequiredViewAsType(source, R.id.iv_call_bg, "field 'ivCallBg'", ImageView.class);
    target.iv_first_recharge_bg = Utils.findRequiredViewAsType(source, R.id.iv_first_recharge_bg, "field 'iv_first_recharge_bg'", ImageView.class);
    target.mRlPhotoLayout = Utils.findRequiredViewAsType(source, R.id.rl_photo_layout, "field 'mRlPhotoLayout'", RelativeLayout.class);
  }

  /**
   * Calling this a second time throws IllegalStateException rather than returning quietly.
   * CallSuper obliges any overriding subclass to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    VVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first, so it no longer points at the activity even
    // while the view fields are being released.
    this.target = null;

    // Every field the constructor assigned is nulled here, so activity code running after unbind
    // reads null instead of a detached view.
    target.vBar = null;
    target.ivClose = null;
    target.ivCall = null;
    target.ivGift = null;
    target.llBottom = null;
    target.tvTime = null;
    target.mRemoteContainer = null;
    target.mLocalContainer = null;
    target.tvPay = null;
    target.ivPhoto = null;
    target.svga_user_photo_kuang = null;
    target.tvName = null;
    target.tv_call_time = null;
    target.tv_sex_and_age = null;
    target.tvDistance = null;
    target.tv_sex_and_age_2 = null;
    target.tvTimeCall = null;
    target.ivCancel = null;
    target.rlCallAll = null;
    target.rlVideoAll = null;
    target.svGift = null;
    target.ivGiftSend = null;
    target.tvRemoteOn = null;
    target.tvLocalNo = null;
    target.rlInviteAll = null;
    target.vvVideo = null;
    target.vvUserVideo = null;
    target.ivPhotoVideo = null;
    target.tvNameVideo = null;
    target.tvInfoVideo = null;
    target.ivPhotoCenter = null;
    target.tvNameCenter = null;
    target.ivInviteCancel = null;
    target.ivInviteOk = null;
    target.llInviteMoney = null;
    target.tvInviteMoney = null;
    target.cpPay = null;
    target.rlPay = null;
    target.tvPayTime = null;
    target.ivCallBg = null;
    target.iv_first_recharge_bg = null;
    target.mRlPhotoLayout = null;
  }
}
