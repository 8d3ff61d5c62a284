/*
 * Wires the views of the gift dialog's layout into the public fields of an MGiftDialog, and later
 * releases them. The constructor looks up each view by its resource id under the given root and
 * stores it in the matching field, so the dialog can use those fields only after this binding
 * exists. unbind then drops the target, nulls the same fields, and may run only once.
 */
package com.alledex.mine.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MGiftDialog_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses a null value here to detect that it already
   * ran.
   */
  public MGiftDialog target;

  @UiThread
  public MGiftDialog_ViewBinding(MGiftDialog target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is absent under source or the view has
    // another type, and the quoted text names the field in that message. A failure part way
    // through leaves the fields assigned before it already set.
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvGuard = Utils.findRequiredViewAsType(source, R.id.tv_guard, "field 'tvGuard'", TextView.class);
    target.vpGuard = Utils.findRequiredViewAsType(source, R.id.vp_guard, "field 'vpGuard'", ViewPager.class);
    target.vpGift = Utils.findRequiredViewAsType(source, R.id.vp_gift, "field 'vpGift'", ViewPager.class);
    target.miGuard = Utils.findRequiredViewAsType(source, R.id.mi_guard, "field 'miGuard'", MagicIndicator.class);
    target.miGift = Utils.findRequiredViewAsType(source, R.id.mi_gift, "field 'miGift'", MagicIndicator.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rvGiftNum = Utils.findRequiredViewAsType(source, R.id.rv_gift_num, "field 'rvGiftNum'", RecyclerView.class);
    target.llGiftNum = Utils.findRequiredViewAsType(source, R.id.ll_gift_num, "field 'llGiftNum'", LinearLayout.class);
    target.tvPack = Utils.findRequiredViewAsType(source, R.id.tv_pack, "field 'tvPack'", TextView.class);
    target.vpPack = Utils.findRequiredViewAsType(source, R.id.vp_pack, "field 'vpPack'", ViewPager.class);
    target.miPack = Utils.findRequiredViewAsType(source, R.id.mi_pack, "field 'miPack'", MagicIndicator.class);
    target.flNo = Utils.findRequiredViewAsType(source, R.id.fl_no, "field 'flNo'", FrameLayout.class);
    target.flNum = Utils.findRequiredViewAsType(source, R.id.fl_num, "field 'flNum'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MGiftDialog target = this.target;
    // A second call throws rather than silently repeating, so the owner must call unbind at most
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding no longer references the dialog.
    this.target = null;

    target.tvGift = null;
    target.tvGuard = null;
    target.vpGuard = null;
    target.vpGift = null;
    target.miGuard = null;
    target.miGift = null;
    target.llGift = null;
    target.tvDiamond = null;
    target.tvPay = null;
    target.tvSend = null;
    target.tvNum = null;
    target.rlBottom = null;
    target.rvGiftNum = null;
    target.llGiftNum = null;
    target.tvPack = null;
    target.vpPack = null;
    target.miPack = null;
    target.flNo = null;
    target.flNum = null;
  }
}
