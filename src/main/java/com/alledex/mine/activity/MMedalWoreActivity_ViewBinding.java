/*
 * Binds the medal activity's views. The constructor looks up seven views by id in the given root
 * and stores each one in a field of the target. unbind clears the same fields so the activity no
 * longer holds the views. One binding serves one target, and a second unbind throws.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MMedalWoreActivity_ViewBinding implements Unbinder {
  public MMedalWoreActivity target;

  @UiThread
  public MMedalWoreActivity_ViewBinding(MMedalWoreActivity target, View source) {
    this.target = target;

    // Utils.findRequiredView throws when the id is absent from source, so the layout must hold
    // every id listed here; the typed variant also checks the view's class.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.rvOne = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rvOne'", RecyclerView.class);
    target.rvTwo = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rvTwo'", RecyclerView.class);
    target.rvThree = Utils.findRequiredViewAsType(source, R.id.rv_three, "field 'rvThree'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MMedalWoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvSave = null;
    target.rvOne = null;
    target.rvTwo = null;
    target.rvThree = null;
  }
}
