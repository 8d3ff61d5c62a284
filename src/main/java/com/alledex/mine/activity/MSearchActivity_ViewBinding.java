/*
 * Links MSearchActivity's view fields to the views in a layout and later releases them. The
 * constructor finds each required view by id in source, checks its type, and assigns it to the
 * matching field. unbind drops the activity reference and nulls every field, so the views are no
 * longer held. The field names in the messages identify which lookup failed when a view is missing
 * or has the wrong type.
 */
package com.alledex.mine.activity;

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

import com.alledex.mine.R;

public class MSearchActivity_ViewBinding implements Unbinder {
  public MSearchActivity target;

  @UiThread
  public MSearchActivity_ViewBinding(MSearchActivity target, View source) {
    this.target = target;

    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.etClose = Utils.findRequiredViewAsType(source, R.id.et_close, "field 'etClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MSearchActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any repeated call is rejected at the
    // check above.
    this.target = null;

    target.vBar = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.rlTitle = null;
    target.rvList = null;
    target.tvTop = null;
    target.etClose = null;
  }
}
