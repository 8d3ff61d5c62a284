/*
 * Connects the personal record row holder to its layout. It assigns each looked-up view to its
 * holder field and clears them all on unbind.
 */
package com.alledex.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.news.R;

public class NRecordMineAdapter$VH_ViewBinding implements Unbinder {
  public NRecordMineAdapter.VH target;

  @UiThread
  public NRecordMineAdapter$VH_ViewBinding(NRecordMineAdapter.VH target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivTah = Utils.findRequiredViewAsType(source, R.id.iv_tah, "field 'ivTah'", ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_mine_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NRecordMineAdapter.VH target = this.target;
    // Taking and nulling this.target first makes any second unbind throw IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the holder's references to the row's views, so they can
    // be collected with the layout.
    target.ivHead = null;
    target.ivTah = null;
    target.ivPhoto = null;
    target.ivPlay = null;
    target.tvName = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.rlAll = null;
  }
}
