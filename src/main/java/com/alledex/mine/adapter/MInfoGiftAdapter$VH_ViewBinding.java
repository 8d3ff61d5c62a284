/*
 * Connects the four view fields of MInfoGiftAdapter.VH to one row's views and releases them. The
 * constructor resolves each id in the row view and stores it in the holder. unbind may run once;
 * it nulls those fields and the held target.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MInfoGiftAdapter$VH_ViewBinding implements Unbinder {
  public MInfoGiftAdapter.VH target;

  @UiThread
  public MInfoGiftAdapter$VH_ViewBinding(MInfoGiftAdapter.VH target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes findRequiredViewAsType throw an error naming
    // the field given in quotes.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MInfoGiftAdapter.VH target = this.target;
    // Guards against a repeated unbind: the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvNum = null;
    target.llAll = null;
  }
}
