/*
 * Binds NFriendActivity's five view fields by R.id inside source, and nulls them on unbind. Each
 * typed lookup throws when its id is missing or has the wrong view type. A second unbind throws
 * IllegalStateException.
 */
package com.alledex.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.news.R;

public class NFriendActivity_ViewBinding implements Unbinder {
  public NFriendActivity target;

  @UiThread
  public NFriendActivity_ViewBinding(NFriendActivity target, View source) {
    this.target = target;

    // v_bar may be any View type, while the other four fields must match their declared widget
    // types.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NFriendActivity target = this.target;
    // Clearing target first means any repeat call fails at this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.tvTitle = null;
    target.tvNo = null;
    target.ivBack = null;
    target.rvList = null;
  }
}
