/*
 * Connects the four views of MPhotoFragment to its inflated layout and clears them again. The
 * constructor looks up each view by id and type and stores it in the fragment's fields; unbind
 * sets those fields back to null.
 */
package com.alledex.small.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;

public class MPhotoFragment_ViewBinding implements Unbinder {
  private MPhotoFragment target;

  @UiThread
  public MPhotoFragment_ViewBinding(MPhotoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the message names the field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvInfoOne = Utils.findRequiredViewAsType(source, R.id.tv_info_one, "field 'tvInfoOne'", TextView.class);
    target.tvInfoTwo = Utils.findRequiredViewAsType(source, R.id.tv_info_two, "field 'tvInfoTwo'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPhotoFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvInfoOne = null;
    target.tvInfoTwo = null;
    target.tvGo = null;
  }
}
