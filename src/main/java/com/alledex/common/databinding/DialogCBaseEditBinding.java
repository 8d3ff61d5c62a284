/*
 * Turns the dialog_c_base_edit layout into a typed holder of its child views. inflate builds the
 * view tree, attaching it to a parent only if asked, and passes the root to bind. bind looks up
 * seven required children by id in a fixed order and either builds the binding or throws, naming
 * the first one it could not find. The root must be a FrameLayout, because bind casts it to one.
 */
package com.alledex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.common.R;

public final class DialogCBaseEditBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in the same order bind finds them; infoLayout must be supplied even though no
   * field keeps it.
   */
  public DialogCBaseEditBinding(@NonNull FrameLayout rootView, @NonNull EditText editInfo,
      @NonNull LinearLayout infoLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextView cancelText, @NonNull TextView numText, @NonNull TextView okText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.editInfo = editInfo;
    this.contentLayout = contentLayout;
    this.cancelText = cancelText;
    this.numText = numText;
    this.okText = okText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCBaseEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCBaseEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // inflated view itself comes back; attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_c_base_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCBaseEditBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view so a missing one can be reported.
    String missingId;
    // Labeled block: any failed lookup breaks out to the throw below, with missingId naming that
    // view; falling through to the return means all seven were found.
    missingId: {
      missingId = "etInfo";
      EditText editInfo = rootView.findViewById(R.id.et_info);
      if (editInfo == null) {
        break missingId;
      }

      missingId = "llInfo";
      LinearLayout infoLayout = rootView.findViewById(R.id.ll_info);
      if (infoLayout == null) {
        break missingId;
      }

      missingId = "rlContentLayout";
      RelativeLayout contentLayout = rootView.findViewById(R.id.rl_content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView cancelText = rootView.findViewById(R.id.tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      missingId = "tvNum";
      TextView numText = rootView.findViewById(R.id.tv_num);
      if (numText == null) {
        break missingId;
      }

      missingId = "tvOk";
      TextView okText = rootView.findViewById(R.id.tv_ok);
      if (okText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with a ClassCastException.
      return new DialogCBaseEditBinding((FrameLayout) rootView, editInfo, infoLayout,
          contentLayout, cancelText, numText, okText, titleText);
    }
    // For example, if tv_num is absent, the message ends in "tvNum", and tv_ok and tv_title are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
