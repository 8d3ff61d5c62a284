/*
 * Looks up the eleven views of a video-search row by id and stores them in the holder's fields,
 * then sets all of them back to null in unbind. The row has a header part and three
 * frame-and-image pairs, one pair per video slot. Each lookup fails at once if its id is absent
 * from the layout or the view has another type. unbind may run only once; a second call throws.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MSearchVideoAdapter$VH_ViewBinding implements Unbinder {
  public MSearchVideoAdapter.VH target;

  @UiThread
  public MSearchVideoAdapter$VH_ViewBinding(MSearchVideoAdapter.VH target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLevelMine = Utils.findRequiredViewAsType(source, R.id.iv_level_mine, "field 'ivLevelMine'", ImageView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    // ll_top is the header area; the adapter makes a tap on it open the profile.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    // Each frame is the clickable slot that is shown or hidden, and the image inside it shows the
    // cover.
    target.flOne = Utils.findRequiredViewAsType(source, R.id.fl_one, "field 'flOne'", FrameLayout.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.flTwo = Utils.findRequiredViewAsType(source, R.id.fl_two, "field 'flTwo'", FrameLayout.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.flThree = Utils.findRequiredViewAsType(source, R.id.fl_three, "field 'flThree'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MSearchVideoAdapter.VH target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.ivLevelMine = null;
    target.tvInfo = null;
    target.llTop = null;
    target.ivOne = null;
    target.flOne = null;
    target.ivTwo = null;
    target.flTwo = null;
    target.ivThree = null;
    target.flThree = null;
  }
}
