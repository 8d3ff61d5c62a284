/*
 * Binds the dialog_updata layout, whose root is a RelativeLayout, to twelve required child views.
 * inflate creates the tree, attaching it to a parent only on request, and bind resolves every
 * child id in sequence. If any child is absent, bind throws with that view's name instead of
 * returning a partly filled binding. Once built, the public final fields give direct access to the
 * close, progress, text and button views.
 */
package com.alledex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.common.R;

public final class DialogUpdataBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressGroupLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView storeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateText;

  /**
   * Argument order matches the lookup order in bind; topLayout is required as an argument but no
   * field stores it.
   */
  public DialogUpdataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeImage,
      @NonNull LinearLayout buttonLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressGroupLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView closeText, @NonNull TextView contentText, @NonNull TextView progressText,
      @NonNull TextView sizeText, @NonNull TextView storeText, @NonNull TextView titleText,
      @NonNull TextView updateText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.buttonLayout = buttonLayout;
    this.progressBar = progressBar;
    this.progressGroupLayout = progressGroupLayout;
    this.closeText = closeText;
    this.contentText = contentText;
    this.progressText = progressText;
    this.sizeText = sizeText;
    this.storeText = storeText;
    this.titleText = titleText;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // attaching it, and returns the root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_updata, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdataBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view so a missing one can be reported.
    String missingId;
    // Labeled block: each of the twelve lookups sets missingId first, so a break carries the name
    // of the view that was not found out to the throw.
    missingId: {
      missingId = "ivClose";
      ImageView closeImage = rootView.findViewById(R.id.iv_close);
      if (closeImage == null) {
        break missingId;
      }

      missingId = "llButton";
      LinearLayout buttonLayout = rootView.findViewById(R.id.ll_button);
      if (buttonLayout == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "rlProgressGroup";
      RelativeLayout progressGroupLayout = rootView.findViewById(R.id.rl_progress_group);
      if (progressGroupLayout == null) {
        break missingId;
      }

      // rl_top is still checked, so a layout without it fails here even though the binding keeps
      // no reference to it.
      missingId = "rlTop";
      RelativeLayout topLayout = rootView.findViewById(R.id.rl_top);
      if (topLayout == null) {
        break missingId;
      }

      missingId = "tvClose";
      TextView closeText = rootView.findViewById(R.id.tv_close);
      if (closeText == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView contentText = rootView.findViewById(R.id.tv_content);
      if (contentText == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView progressText = rootView.findViewById(R.id.tv_progress);
      if (progressText == null) {
        break missingId;
      }

      missingId = "tvSize";
      TextView sizeText = rootView.findViewById(R.id.tv_size);
      if (sizeText == null) {
        break missingId;
      }

      missingId = "tvStore";
      TextView storeText = rootView.findViewById(R.id.tv_store);
      if (storeText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      missingId = "tvUpdate";
      TextView updateText = rootView.findViewById(R.id.tv_update);
      if (updateText == null) {
        break missingId;
      }

      // Only reachable after all twelve lookups succeed; the cast fails if the root is not a
      // RelativeLayout.
      return new DialogUpdataBinding((RelativeLayout) rootView, closeImage, buttonLayout,
          progressBar, progressGroupLayout, topLayout, closeText, contentText, progressText,
          sizeText, storeText, titleText, updateText);
    }
    // For example, with tv_size missing, lookups stop at the ninth step and the message ends in
    // "tvSize".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
