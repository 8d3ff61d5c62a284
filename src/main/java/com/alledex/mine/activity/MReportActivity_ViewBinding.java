/*
 * Connects MReportActivity's view fields to views in the inflated layout when ButterKnife.bind is
 * called on the activity, and clears them again on unbind. Each lookup is required, so a layout
 * missing any of these ids fails as soon as the binding is created, not later on use. unbind may
 * be called only once.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MReportActivity_ViewBinding implements Unbinder {
  public MReportActivity target;

  @UiThread
  public MReportActivity_ViewBinding(MReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's type, whereas vBar is kept as a plain View
    // because only its height is set.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tv_btn_confirm = Utils.findRequiredViewAsType(source, R.id.tv_btn_confirm, "field 'tv_btn_confirm'", TextView.class);
    target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MReportActivity target = this.target;
    // A second unbind call throws here, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.vBar = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.tv_btn_confirm = null;
    target.rvReason = null;
    target.etInfo = null;
    target.tvNum = null;
    target.rvPhoto = null;
    target.ivBack = null;
    target.tvReason = null;
  }
}
