/*
 * Connects an income row holder to its one text view. The constructor looks the view up by
 * resource id and stores it in the holder. unbind clears both the holder field and the stored
 * target.
 */
package com.alledex.voice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.voice.R;

public class VoOverIncomeAdapter$VH_ViewBinding implements Unbinder {
  public VoOverIncomeAdapter.VH target;

  @UiThread
  public VoOverIncomeAdapter$VH_ViewBinding(VoOverIncomeAdapter.VH target, View source) {
    this.target = target;

    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoOverIncomeAdapter.VH target = this.target;
    // Calling unbind twice throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
  }
}
