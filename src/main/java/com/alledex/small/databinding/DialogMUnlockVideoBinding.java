/*
 * Binds the dialog_m_unlock_video layout to typed view references for a dialog whose root is a
 * FrameLayout. inflate builds the tree from the layout resource, and bind requires five child
 * views: a close image and four text views. bind then passes them, with the root, to the
 * constructor. The fields give callers direct handles on the views for setting text or click
 * listeners without repeated lookups.
 */
package com.alledex.small.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.small.R;

public final class DialogMUnlockVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivUnlockClose;

  @NonNull
  public final TextView tvUnlockInfo;

  @NonNull
  public final TextView tvUnlockOk;

  /**
   * Argument order mirrors bind's lookups: close image, cancel, info, ok, then title. Only the
   * views declared as fields are kept.
   */
  public DialogMUnlockVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivUnlockClose, @NonNull TextView tvUnlockCancel,
      @NonNull TextView tvUnlockInfo, @NonNull TextView tvUnlockOk, @NonNull TextView tvUnlockTitle) {
    this.rootView = rootView;
    this.ivUnlockClose = ivUnlockClose;
    this.tvUnlockInfo = tvUnlockInfo;
    this.tvUnlockOk = tvUnlockOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMUnlockVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent and no layout params from a parent, for callers that attach
    // it themselves, such as setting it as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMUnlockVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the dialog's own root, which bind needs. addView runs
    // only when attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_m_unlock_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMUnlockVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    String missingId;
    // The first absent ID ends the search. For example, if tv_unlock_ok is missing, the message
    // reads "Missing required view with ID: tvUnlockOk" even when tv_unlock_title is also missing.
    missingId: {
      id = R.id.iv_unlock_close;
      ImageView ivUnlockClose = (ImageView) rootView.findViewById(id);
      if (ivUnlockClose == null) {
        missingId = "ivUnlockClose";
        break missingId;
      }

      id = R.id.tv_unlock_cancel;
      TextView tvUnlockCancel = (TextView) rootView.findViewById(id);
      if (tvUnlockCancel == null) {
        missingId = "tvUnlockCancel";
        break missingId;
      }

      id = R.id.tv_unlock_info;
      TextView tvUnlockInfo = (TextView) rootView.findViewById(id);
      if (tvUnlockInfo == null) {
        missingId = "tvUnlockInfo";
        break missingId;
      }

      id = R.id.tv_unlock_ok;
      TextView tvUnlockOk = (TextView) rootView.findViewById(id);
      if (tvUnlockOk == null) {
        missingId = "tvUnlockOk";
        break missingId;
      }

      id = R.id.tv_unlock_title;
      TextView tvUnlockTitle = (TextView) rootView.findViewById(id);
      if (tvUnlockTitle == null) {
        missingId = "tvUnlockTitle";
        break missingId;
      }

      // Reaching here means all five views were found. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new DialogMUnlockVideoBinding((FrameLayout) rootView, ivUnlockClose, tvUnlockCancel,
          tvUnlockInfo, tvUnlockOk, tvUnlockTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
