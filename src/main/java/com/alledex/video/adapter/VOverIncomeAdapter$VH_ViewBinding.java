/*
 * Looks up the tv_income view under an income row and stores it in VOverIncomeAdapter.VH.tvIncome.
 * unbind clears it and throws if called again.
 */
package com.alledex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.video.R;

public class VOverIncomeAdapter$VH_ViewBinding implements Unbinder {
  public VOverIncomeAdapter.VH holder;

  @UiThread
  public VOverIncomeAdapter$VH_ViewBinding(VOverIncomeAdapter.VH holder, View source) {
    this.holder = holder;

    holder.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VOverIncomeAdapter.VH holder = this.holder;
    // The holder is nulled before clearing the view, so only the first unbind succeeds.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.tvIncome = null;
  }
}
