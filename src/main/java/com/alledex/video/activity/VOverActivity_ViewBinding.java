/*
 * Looks up the activity's views by resource id under a given root view, stores them in the
 * target's fields, and clears them all again on unbind. The constructor must run on the UI thread
 * after the layout that holds every listed id is in place. Unbind works once per binding, because
 * it drops the target reference before it nulls the fields.
 */
package com.alledex.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.video.R;

public class VOverActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. The constructor sets it and unbind resets it to null, which
   * unbind then uses as the already-unbound marker.
   */
  public VOverActivity target;

  /**
   * Each lookup below searches the subtree of source for its id. It throws IllegalStateException
   * naming the quoted field when the view is absent or, for the typed lookups, is not of the given
   * class. The assignments run in order, so a failure at tv_time leaves vBar through tvTimeTop
   * already set on the target.
   */
  @UiThread
  public VOverActivity_ViewBinding(VOverActivity target, View source) {
    this.target = target;

    // vBar is the only untyped lookup, so it is stored as a plain View with no class check.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    target.tvTimeTop = Utils.findRequiredViewAsType(source, R.id.tv_time_top, "field 'tvTimeTop'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvFlowerTop = Utils.findRequiredViewAsType(source, R.id.tv_flower_top, "field 'tvFlowerTop'", TextView.class);
    target.ivFlowerOne = Utils.findRequiredViewAsType(source, R.id.iv_flower_one, "field 'ivFlowerOne'", ImageView.class);
    target.ivFlowerTwo = Utils.findRequiredViewAsType(source, R.id.iv_flower_two, "field 'ivFlowerTwo'", ImageView.class);
    target.ivFlowerThree = Utils.findRequiredViewAsType(source, R.id.iv_flower_three, "field 'ivFlowerThree'", ImageView.class);
    target.ivFlowerFour = Utils.findRequiredViewAsType(source, R.id.iv_flower_four, "field 'ivFlowerFour'", ImageView.class);
    target.ivFlowerFive = Utils.findRequiredViewAsType(source, R.id.iv_flower_five, "field 'ivFlowerFive'", ImageView.class);
    // The class argument, not the id prefix, decides the check: flFlower must be a LinearLayout in
    // the layout even though its id starts with fl.
    target.flFlower = Utils.findRequiredViewAsType(source, R.id.fl_flower, "field 'flFlower'", LinearLayout.class);
    target.tvCommentTop = Utils.findRequiredViewAsType(source, R.id.tv_comment_top, "field 'tvCommentTop'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.tvVideoTop = Utils.findRequiredViewAsType(source, R.id.tv_video_top, "field 'tvVideoTop'", TextView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.tvIncomeTop = Utils.findRequiredViewAsType(source, R.id.tv_income_top, "field 'tvIncomeTop'", TextView.class);
    target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
    target.tvGiftTop = Utils.findRequiredViewAsType(source, R.id.tv_gift_top, "field 'tvGiftTop'", TextView.class);
    target.tvGiftMore = Utils.findRequiredViewAsType(source, R.id.tv_gift_more, "field 'tvGiftMore'", TextView.class);
    target.flGift = Utils.findRequiredViewAsType(source, R.id.fl_gift, "field 'flGift'", FrameLayout.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.tvMsgTop = Utils.findRequiredViewAsType(source, R.id.tv_msg_top, "field 'tvMsgTop'", TextView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException instead of doing nothing, and CallSuper requires
   * any overriding subclass to call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    VOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views are released, so the binding stops pointing at the
    // activity even if a later step fails.
    this.target = null;

    // After these assignments every view field the constructor set is null, so activity code that
    // reads them after unbind sees null rather than a detached view.
    target.vBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.flTitle = null;
    target.tvTimeTop = null;
    target.tvTime = null;
    target.tvFlowerTop = null;
    target.ivFlowerOne = null;
    target.ivFlowerTwo = null;
    target.ivFlowerThree = null;
    target.ivFlowerFour = null;
    target.ivFlowerFive = null;
    target.flFlower = null;
    target.tvCommentTop = null;
    target.rvComment = null;
    target.tvVideoTop = null;
    target.rvVideo = null;
    target.tvIncomeTop = null;
    target.rvIncome = null;
    target.tvGiftTop = null;
    target.tvGiftMore = null;
    target.flGift = null;
    target.rvGift = null;
    target.tvMsgTop = null;
    target.etMsg = null;
    target.tvSend = null;
  }
}
