/*
 * Connects the three image fields of MInfoMedalAdapter.VH to a row's views and clears them on
 * unbind. Each id is resolved in the row view and cast to ImageView. unbind may run only once.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MInfoMedalAdapter$VH_ViewBinding implements Unbinder {
  public MInfoMedalAdapter.VH target;

  @UiThread
  public MInfoMedalAdapter$VH_ViewBinding(MInfoMedalAdapter.VH target, View source) {
    this.target = target;

    // Throws if an id is absent or holds a view of another type; the quoted text names the field
    // in the message.
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MInfoMedalAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.ivMedal = null;
    target.ivSelect = null;
    target.ivTag = null;
  }
}
