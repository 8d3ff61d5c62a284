/*
 * Assigns the input dialog's seven views, found by ID in the source view and checked against the
 * field types, to its public fields. unbind nulls those fields again. The views with IDs iv_photo
 * and iv_expression are bound as TextView to match the dialog's field declarations. The emoji
 * panel is bound as EmojiExpressLayout. A missing view, or one of another type, makes the
 * constructor fail. unbind works once per binding, because a second call finds the target already
 * cleared and throws.
 */
package com.alledex.news.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvaza.emoji.EmojiExpressLayout;
import com.alledex.news.R;

public class NInputDialog_ViewBinding implements Unbinder {
  public NInputDialog target;

  @UiThread
  public NInputDialog_ViewBinding(NInputDialog target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", TextView.class);
    target.ivExpression = Utils.findRequiredViewAsType(source, R.id.iv_expression, "field 'ivExpression'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    // The lookup casts to EmojiExpressLayout, so the layout must declare that custom view under
    // rl_express.
    target.rlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'rlExpress'", EmojiExpressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes a repeated unbind throw at the
    // check above.
    this.target = null;

    target.ivPhoto = null;
    target.ivExpression = null;
    target.tvSend = null;
    target.etInfo = null;
    target.rlChat = null;
    target.rlBottom = null;
    target.rlExpress = null;
  }
}
