/*
 * Connects MInfoActivity's view fields to the views of an already inflated layout, and later
 * disconnects them. The constructor looks up each view under source by its resource id, checks its
 * type and stores it in the matching field of the target activity. unbind then clears those same
 * fields and drops the link to the activity. The constructor must come first and unbind may run
 * only once, because the target field doubles as the flag that tells whether the bindings are
 * still live. Every field assigned in the constructor has a matching null assignment in unbind, in
 * the same order, so adding or removing a bound view means editing both lists.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.alledex.mine.R;
import com.alledex.mine.widget.TagFlowLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Butter Knife's Unbinder so the owner can keep this object and call unbind when the
 * views must be released; apart from the activity reference the instance holds no state.
 */
public class MInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; unbind reads it to detect a second call and then
   * sets it to null, after which this object no longer references the activity.
   */
  public MInfoActivity target;

  /**
   * Must run on the main thread. source is the root searched for every id below, so a view that is
   * not inside that tree counts as missing and makes construction fail.
   */
  @UiThread
  public MInfoActivity_ViewBinding(MInfoActivity target, View source) {
    // The target is stored before any lookup. If a later lookup throws, the exception leaves the
    // constructor and no binding object reaches the caller, while fields assigned before the
    // failure stay set on the activity.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the given class. If
    // the id is absent or the view has another type, Butter Knife throws IllegalStateException
    // with a message that includes the quoted field text, so that string should name the field
    // being assigned.
    target.vpVideo = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'vpVideo'", ViewPager.class);
    target.ll_audio_sign_layout = Utils.findRequiredViewAsType(source, R.id.ll_audio_sign_layout, "field 'll_audio_sign_layout'", LinearLayout.class);
    target.iv_btn_audio_sign_play = Utils.findRequiredViewAsType(source, R.id.iv_btn_audio_sign_play, "field 'iv_btn_audio_sign_play'", ImageView.class);
    target.iv_audio_sign_bg = Utils.findRequiredViewAsType(source, R.id.iv_audio_sign_bg, "field 'iv_audio_sign_bg'", ImageView.class);
    // SVGAImageView fields are bound like plain views; nothing here loads or starts an animation.
    target.svga_audio_sign_bg = Utils.findRequiredViewAsType(source, R.id.svga_audio_sign_bg, "field 'svga_audio_sign_bg'", SVGAImageView.class);
    target.tv_audio_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_audio_sign_time, "field 'tv_audio_sign_time'", TextView.class);
    target.ll_user_info_layout = Utils.findRequiredViewAsType(source, R.id.ll_user_info_layout, "field 'll_user_info_layout'", LinearLayout.class);
    target.cl_host_info_layout = Utils.findRequiredViewAsType(source, R.id.cl_host_info_layout, "field 'cl_host_info_layout'", ConstraintLayout.class);
    // tv_jinbi, tv_xiaofei and tv_chongzhi keep the underscore spelling of their ids, unlike most
    // fields; the quoted text in each call mirrors whichever spelling the field uses.
    target.tv_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tv_jinbi'", TextView.class);
    target.tv_xiaofei = Utils.findRequiredViewAsType(source, R.id.tv_xiaofei, "field 'tv_xiaofei'", TextView.class);
    target.tv_chongzhi = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi, "field 'tv_chongzhi'", TextView.class);
    // MagicIndicator, AppBarLayout, SmartRefreshLayout, Banner and TagFlowLayout are library or
    // module widget classes, so the layout must declare that exact class or a subclass of it for
    // the cast to pass.
    target.miPoint = Utils.findRequiredViewAsType(source, R.id.mi_point, "field 'miPoint'", MagicIndicator.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.alBar = Utils.findRequiredViewAsType(source, R.id.al_bar, "field 'alBar'", AppBarLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.svgaBtnWhatsApp = Utils.findRequiredViewAsType(source, R.id.svga_btn_whats_app, "field 'svgaBtnWhatsApp'", SVGAImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_attention_num, "field 'tvAttentionNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvSendNum = Utils.findRequiredViewAsType(source, R.id.tv_send_num, "field 'tvSendNum'", TextView.class);
    target.llFansNum = Utils.findRequiredViewAsType(source, R.id.ll_fans_num, "field 'llFansNum'", LinearLayout.class);
    target.tvVideoTop = Utils.findRequiredViewAsType(source, R.id.tv_video_top, "field 'tvVideoTop'", TextView.class);
    target.tvVideoMore = Utils.findRequiredViewAsType(source, R.id.tv_video_more, "field 'tvVideoMore'", TextView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.tvVideoNo = Utils.findRequiredViewAsType(source, R.id.tv_video_no, "field 'tvVideoNo'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.tvDataTop = Utils.findRequiredViewAsType(source, R.id.tv_data_top, "field 'tvDataTop'", TextView.class);
    target.tvSay = Utils.findRequiredViewAsType(source, R.id.tv_say, "field 'tvSay'", TextView.class);
    target.tvEvaluationTop = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_top, "field 'tvEvaluationTop'", TextView.class);
    target.tvEvaluationMore = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_more, "field 'tvEvaluationMore'", TextView.class);
    target.flEvaluation = Utils.findRequiredViewAsType(source, R.id.fl_evaluation, "field 'flEvaluation'", FrameLayout.class);
    target.tvEvaluationNo = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_no, "field 'tvEvaluationNo'", TextView.class);
    target.rvEvaluation = Utils.findRequiredViewAsType(source, R.id.rv_evaluation, "field 'rvEvaluation'", RecyclerView.class);
    target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", CoordinatorLayout.class);
    target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    // findRequiredView skips the type check and returns a plain View, so vBar and vLine may be any
    // view class in the layout, though they must still exist.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // The field tvAttention is filled from the iv_btn_attention id as an ImageView, so the
    // activity field must be declared as ImageView or a supertype for this to compile; the same
    // holds for tvBtnMsg and tvBtnCall below.
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.iv_btn_attention, "field 'tvAttention'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBtnMsg = Utils.findRequiredViewAsType(source, R.id.iv_btn_msg, "field 'tvBtnMsg'", ImageView.class);
    target.tvBtnCall = Utils.findRequiredViewAsType(source, R.id.iv_btn_call, "field 'tvBtnCall'", ImageView.class);
    target.llBottomAudience = Utils.findRequiredViewAsType(source, R.id.ll_bottom_audience, "field 'llBottomAudience'", LinearLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.rlAttention = Utils.findRequiredViewAsType(source, R.id.rl_attention, "field 'rlAttention'", RelativeLayout.class);
    // flFans is looked up as a RelativeLayout; changing the tag used for fl_fans in the layout
    // requires changing this class argument too.
    target.flFans = Utils.findRequiredViewAsType(source, R.id.fl_fans, "field 'flFans'", RelativeLayout.class);
    target.rlSend = Utils.findRequiredViewAsType(source, R.id.rl_send, "field 'rlSend'", RelativeLayout.class);
    target.svZyp = Utils.findRequiredViewAsType(source, R.id.sv_zyp, "field 'svZyp'", SVGAImageView.class);
    target.rlAudienceInfo = Utils.findRequiredViewAsType(source, R.id.rl_audience_info, "field 'rlAudienceInfo'", RelativeLayout.class);
    // rlAudienceInfo, rlAnchorInfo and all the anchor views after them are bound unconditionally,
    // so every one of these ids must be present in the inflated layout.
    target.rlAnchorInfo = Utils.findRequiredViewAsType(source, R.id.rl_anchor_info, "field 'rlAnchorInfo'", RelativeLayout.class);
    target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
    target.ivAnchorLevel = Utils.findRequiredViewAsType(source, R.id.iv_anchor_level, "field 'ivAnchorLevel'", ImageView.class);
    target.ivAnchorSex = Utils.findRequiredViewAsType(source, R.id.iv_anchor_sex, "field 'ivAnchorSex'", ImageView.class);
    target.tvAnchorId = Utils.findRequiredViewAsType(source, R.id.tv_anchor_id, "field 'tvAnchorId'", TextView.class);
    target.llAnchorMoney = Utils.findRequiredViewAsType(source, R.id.ll_anchor_money, "field 'llAnchorMoney'", LinearLayout.class);
    target.tvAnchorMoney = Utils.findRequiredViewAsType(source, R.id.tv_anchor_money, "field 'tvAnchorMoney'", TextView.class);
    target.tvAnchorSign = Utils.findRequiredViewAsType(source, R.id.tv_anchor_sign, "field 'tvAnchorSign'", TextView.class);
    target.llAnchorIdentity = Utils.findRequiredViewAsType(source, R.id.ll_anchor_identity, "field 'llAnchorIdentity'", LinearLayout.class);
    target.tvAnchorIdentity = Utils.findRequiredViewAsType(source, R.id.tv_anchor_identity, "field 'tvAnchorIdentity'", TextView.class);
    target.llAnchorAge = Utils.findRequiredViewAsType(source, R.id.ll_anchor_age, "field 'llAnchorAge'", LinearLayout.class);
    target.tvAnchorAge = Utils.findRequiredViewAsType(source, R.id.tv_anchor_age, "field 'tvAnchorAge'", TextView.class);
    target.llAnchorCity = Utils.findRequiredViewAsType(source, R.id.ll_anchor_city, "field 'llAnchorCity'", LinearLayout.class);
    target.tvAnchorCity = Utils.findRequiredViewAsType(source, R.id.tv_anchor_city, "field 'tvAnchorCity'", TextView.class);
    target.llAnchorOnline = Utils.findRequiredViewAsType(source, R.id.ll_anchor_online, "field 'llAnchorOnline'", LinearLayout.class);
    target.tvAnchorOnline = Utils.findRequiredViewAsType(source, R.id.tv_anchor_online, "field 'tvAnchorOnline'", TextView.class);
    target.tvAnchorOnlineTop = Utils.findRequiredViewAsType(source, R.id.tv_anchor_online_top, "field 'tvAnchorOnlineTop'", TextView.class);
    // flSmall, tvSmallTop, tvSmallMore and rvSmall are bound as a group like the video and
    // evaluation groups above, and each one is required.
    target.flSmall = Utils.findRequiredViewAsType(source, R.id.fl_small, "field 'flSmall'", FrameLayout.class);
    target.tvSmallTop = Utils.findRequiredViewAsType(source, R.id.tv_small_top, "field 'tvSmallTop'", TextView.class);
    target.tvSmallMore = Utils.findRequiredViewAsType(source, R.id.tv_small_more, "field 'tvSmallMore'", TextView.class);
    target.rvSmall = Utils.findRequiredViewAsType(source, R.id.rv_small, "field 'rvSmall'", RecyclerView.class);
    target.tvLabelNo = Utils.findRequiredViewAsType(source, R.id.tv_label_no, "field 'tvLabelNo'", TextView.class);
    // TagFlowLayout is the widget class from com.alledex.mine.widget imported above, not a
    // platform class.
    target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_label, "field 'flLabel'", TagFlowLayout.class);
    target.tvAnchorHeight = Utils.findRequiredViewAsType(source, R.id.tv_anchor_height, "field 'tvAnchorHeight'", TextView.class);
    target.tvAnchorWeight = Utils.findRequiredViewAsType(source, R.id.tv_anchor_weight, "field 'tvAnchorWeight'", TextView.class);
    // The id here is banner while the field is mBanner; the quoted text follows the field name,
    // not the id.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local first so the fields can still be cleared after the
    // instance field is set to null.
    MInfoActivity target = this.target;
    // A second call finds target already null and fails with an exception instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From this line on the binding object is spent; binding again requires constructing a new
    // one.
    this.target = null;

    // Setting each field to null removes the activity's references to the views; any activity code
    // that reads these fields after unbind gets null.
    target.vpVideo = null;
    target.ll_audio_sign_layout = null;
    target.iv_btn_audio_sign_play = null;
    target.iv_audio_sign_bg = null;
    target.svga_audio_sign_bg = null;
    target.tv_audio_sign_time = null;
    target.ll_user_info_layout = null;
    target.cl_host_info_layout = null;
    target.tv_jinbi = null;
    target.tv_xiaofei = null;
    target.tv_chongzhi = null;
    target.miPoint = null;
    target.rlVideo = null;
    target.alBar = null;
    target.ivPhoto = null;
    target.svgaBtnWhatsApp = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvDistance = null;
    target.tvCity = null;
    target.tvId = null;
    target.tvOnline = null;
    target.tvAttentionNum = null;
    target.tvFansNum = null;
    target.tvSendNum = null;
    target.llFansNum = null;
    target.tvVideoTop = null;
    target.tvVideoMore = null;
    target.flVideo = null;
    target.tvVideoNo = null;
    target.rvVideo = null;
    target.tvDataTop = null;
    target.tvSay = null;
    target.tvEvaluationTop = null;
    target.tvEvaluationMore = null;
    target.flEvaluation = null;
    target.tvEvaluationNo = null;
    target.rvEvaluation = null;
    target.clAll = null;
    target.slRefresh = null;
    // vBar was bound without a type check but is cleared like every other field.
    target.vBar = null;
    target.ivBack = null;
    target.ivMore = null;
    target.tvAttention = null;
    target.rlTitle = null;
    target.tvBtnMsg = null;
    target.tvBtnCall = null;
    target.llBottomAudience = null;
    target.ivEdit = null;
    target.vLine = null;
    target.llCity = null;
    target.rlAttention = null;
    target.flFans = null;
    target.rlSend = null;
    target.svZyp = null;
    target.rlAudienceInfo = null;
    target.rlAnchorInfo = null;
    target.tvAnchorName = null;
    target.ivAnchorLevel = null;
    target.ivAnchorSex = null;
    target.tvAnchorId = null;
    target.llAnchorMoney = null;
    target.tvAnchorMoney = null;
    target.tvAnchorSign = null;
    target.llAnchorIdentity = null;
    target.tvAnchorIdentity = null;
    target.llAnchorAge = null;
    target.tvAnchorAge = null;
    target.llAnchorCity = null;
    target.tvAnchorCity = null;
    target.llAnchorOnline = null;
    target.tvAnchorOnline = null;
    target.tvAnchorOnlineTop = null;
    target.flSmall = null;
    target.tvSmallTop = null;
    target.tvSmallMore = null;
    target.rvSmall = null;
    target.tvLabelNo = null;
    target.flLabel = null;
    target.tvAnchorHeight = null;
    target.tvAnchorWeight = null;
    // The last field cleared is also the last one bound in the constructor; keeping both lists in
    // the same order makes a missed field easy to spot.
    target.mBanner = null;
  }
}
