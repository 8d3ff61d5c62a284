/*
 * Binds the dialog_whats_app_show_layout layout, a RelativeLayout root with five required
 * children. inflate builds and optionally attaches the tree, and bind checks all five ids in order
 * before it constructs the binding. Only the confirm and content text views are stored as fields,
 * but a missing photo, content layout or name view still makes bind throw.
 */
package com.alledex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.common.R;

public final class DialogWhatsAppShowLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  /**
   * photoImage, contentLayout and nameText are accepted so the signature matches what bind finds,
   * but only the root and the two text views are kept.
   */
  public DialogWhatsAppShowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView photoImage, @NonNull RelativeLayout contentLayout,
      @NonNull TextView confirmText, @NonNull TextView contentText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhatsAppShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatsAppShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; the parent, if any, only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_whats_app_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatsAppShowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view so a missing one can be reported.
    String missingId;
    // Five lookups in order; the first null breaks out with missingId naming it, such as "ivPhoto"
    // when iv_photo is absent.
    missingId: {
      missingId = "ivPhoto";
      ImageView photoImage = rootView.findViewById(R.id.iv_photo);
      if (photoImage == null) {
        break missingId;
      }

      missingId = "rlContentLayout";
      RelativeLayout contentLayout = rootView.findViewById(R.id.rl_content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "tvBtnConfirm";
      TextView confirmText = rootView.findViewById(R.id.tv_btn_confirm);
      if (confirmText == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView contentText = rootView.findViewById(R.id.tv_content);
      if (contentText == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView nameText = rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root cast assumes the layout's top view is a
      // RelativeLayout.
      return new DialogWhatsAppShowLayoutBinding((RelativeLayout) rootView, photoImage,
          contentLayout, confirmText, contentText, nameText);
    }
    // The message ends with the binding name of the first missing view, not the raw resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
