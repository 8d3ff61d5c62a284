/*
 * Connects the view fields of an SPlayAdapter.ViewHolder to the matching children of an inflated
 * item layout, then later clears them. The constructor looks up every id under the given source
 * view and stores each typed view in the holder. unbind nulls the same fields and drops the holder
 * reference, so a binding can be unbound only once.
 */
package com.alledex.small.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.small.R;

public class SPlayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  public SPlayAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is missing from source or is not of the requested class, so the
   * layout must contain all eleven views with these types; the quoted field name is used in that
   * error message.
   */
  @UiThread
  public SPlayAdapter$ViewHolder_ViewBinding(SPlayAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_send, "field 'ivSend'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.flPhoto = Utils.findRequiredViewAsType(source, R.id.fl_photo, "field 'flPhoto'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SPlayAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    // Nulling every field drops the holder's references to the item's views.
    target.tvCity = null;
    target.tvName = null;
    target.tvOnline = null;
    target.tvInfo = null;
    target.llBottom = null;
    target.ivSend = null;
    target.tvComment = null;
    target.tvLike = null;
    target.ivPhoto = null;
    target.ivAdd = null;
    target.flPhoto = null;
  }
}
