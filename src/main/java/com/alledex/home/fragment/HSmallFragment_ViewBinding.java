/*
 * Connects three views from HSmallFragment's layout (a ViewPager, an ImageView and a
 * MagicIndicator) to that fragment's fields, and later detaches them. The constructor looks up
 * each view by id and type under the given root. unbind clears both those fields and the stored
 * target.
 */
package com.alledex.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HSmallFragment_ViewBinding implements Unbinder {
  public HSmallFragment target;

  @UiThread
  public HSmallFragment_ViewBinding(HSmallFragment target, View source) {
    this.target = target;

    target.vpSPage = Utils.findRequiredViewAsType(source, R.id.vp_s_page, "field 'vpSPage'", ViewPager.class);
    target.ivSSearch = Utils.findRequiredViewAsType(source, R.id.iv_s_search, "field 'ivSSearch'", ImageView.class);
    target.miSPage = Utils.findRequiredViewAsType(source, R.id.mi_s_page, "field 'miSPage'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HSmallFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpSPage = null;
    target.ivSSearch = null;
    target.miSPage = null;
  }
}
