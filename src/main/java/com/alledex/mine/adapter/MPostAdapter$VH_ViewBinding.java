/*
 * Finds MPostAdapter.VH's title, message and container views by id and assigns them; a missing or
 * wrongly typed view makes findRequiredViewAsType fail. unbind nulls all three fields and throws
 * if called again on the same instance.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MPostAdapter$VH_ViewBinding implements Unbinder {
  public MPostAdapter.VH target;

  @UiThread
  public MPostAdapter$VH_ViewBinding(MPostAdapter.VH target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPostAdapter.VH target = this.target;
    // The target was cleared by an earlier unbind, so a repeat call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfo = null;
    target.llAll = null;
  }
}
