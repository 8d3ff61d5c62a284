/*
 * Binds the dialog_c_show_call_menu layout, a FrameLayout root with three required TextViews,
 * using the same flow: inflate creates the tree and optionally attaches it, then bind resolves
 * each child or throws, naming the first one missing.
 */
package com.alledex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.common.R;

public final class DialogCShowCallMenuBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView callVideoText;

  @NonNull
  public final TextView callVoiceText;

  @NonNull
  public final TextView cancelText;

  public DialogCShowCallMenuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView callVideoText, @NonNull TextView callVoiceText,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.callVideoText = callVideoText;
    this.callVoiceText = callVoiceText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCShowCallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCShowCallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true the view is added
    // explicitly, so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_c_show_call_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCShowCallMenuBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view so a missing one can be reported.
    String missingId;
    // The three lookups run in order, and the first null exits the block with missingId already
    // set to that view's name.
    missingId: {
      missingId = "tvBtnCallVideo";
      TextView callVideoText = rootView.findViewById(R.id.tv_btn_call_video);
      if (callVideoText == null) {
        break missingId;
      }

      missingId = "tvBtnCallVoice";
      TextView callVoiceText = rootView.findViewById(R.id.tv_btn_call_voice);
      if (callVoiceText == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView cancelText = rootView.findViewById(R.id.tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root cast requires the layout's top view to
      // be a FrameLayout.
      return new DialogCShowCallMenuBinding((FrameLayout) rootView, callVideoText, callVoiceText,
          cancelText);
    }
    // For example, a layout lacking tv_btn_call_voice yields a message ending in "tvBtnCallVoice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
