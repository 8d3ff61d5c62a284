/*
 * Finds the RecyclerView with id rv_list under the inflated root and stores it in the fragment's
 * rvList, then nulls it on unbind; ButterKnife.bind in VGiftListFragment uses this binding.
 */
package com.alledex.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class VGiftListFragment_ViewBinding implements Unbinder {
  public VGiftListFragment target;

  @UiThread
  public VGiftListFragment_ViewBinding(VGiftListFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VGiftListFragment target = this.target;
    // The first unbind clears target, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
