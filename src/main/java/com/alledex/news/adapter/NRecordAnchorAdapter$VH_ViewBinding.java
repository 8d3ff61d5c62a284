/*
 * Connects the anchor record row holder to its layout. The constructor looks up each view by id
 * and assigns it to the matching holder field, and unbind clears those fields again.
 */
package com.alledex.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.news.R;

public class NRecordAnchorAdapter$VH_ViewBinding implements Unbinder {
  public NRecordAnchorAdapter.VH target;

  @UiThread
  public NRecordAnchorAdapter$VH_ViewBinding(NRecordAnchorAdapter.VH target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDiamondLeft = Utils.findRequiredViewAsType(source, R.id.tv_diamond_left, "field 'tvDiamondLeft'", TextView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.tvDiamondRight = Utils.findRequiredViewAsType(source, R.id.tv_diamond_right, "field 'tvDiamondRight'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NRecordAnchorAdapter.VH target = this.target;
    // Clearing this.target before the fields means a second unbind finds null and throws, so the
    // bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivPhoto = null;
    target.tvName = null;
    target.tvTime = null;
    target.llName = null;
    target.tvStatus = null;
    target.tvNum = null;
    target.tvDiamondLeft = null;
    target.tvDiamond = null;
    target.tvDiamondRight = null;
    target.tvGo = null;
  }
}
