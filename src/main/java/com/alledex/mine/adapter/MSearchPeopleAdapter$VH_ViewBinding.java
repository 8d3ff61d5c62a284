/*
 * Looks up the eight child views of a people-search row in the source view and assigns them to the
 * holder's fields. Each lookup fails at once if a required id is missing or the view has another
 * type. unbind sets every field back to null and may run only once; after that the binding holds
 * no holder.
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

public class MSearchPeopleAdapter$VH_ViewBinding implements Unbinder {
  public MSearchPeopleAdapter.VH target;

  @UiThread
  public MSearchPeopleAdapter$VH_ViewBinding(MSearchPeopleAdapter.VH target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // tvSex is looked up as an ImageView despite its prefix, matching the holder field's declared
    // type.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", ImageView.class);
    target.ivMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'ivMedal'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // rl_all is cast to LinearLayout, so the layout must declare it as one.
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MSearchPeopleAdapter.VH target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvSex = null;
    target.ivMedal = null;
    target.tvInfo = null;
    target.tvOnline = null;
    target.tvCity = null;
    target.rlAll = null;
  }
}
