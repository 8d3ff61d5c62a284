/*
 * Assigns SCityActivity's bound view fields from views found in a source view, and clears them
 * again in unbind. The constructor looks up each id with ButterKnife's required-view helpers,
 * which fail when a view is missing or has the wrong type. unbind nulls the same fields.
 */
package com.alledex.small.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;

public class SCityActivity_ViewBinding implements Unbinder {
  private SCityActivity target;

  @UiThread
  public SCityActivity_ViewBinding(SCityActivity target, View source) {
    this.target = target;

    // vBar is fetched as a plain View, so no type check is made for it.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SCityActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call reach the check above.
    this.target = null;

    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.rlSearch = null;
    target.rvList = null;
  }
}
