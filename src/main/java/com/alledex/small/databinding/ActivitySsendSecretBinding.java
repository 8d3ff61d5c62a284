/*
 * Binds the activity_ssend_secret layout to typed view references. inflate creates the view tree
 * from the layout resource, and bind checks eight child IDs one after another. The constructor
 * then stores the RelativeLayout root alongside the child views exposed as fields. getRoot gives
 * back that same root on every call.
 */
package com.alledex.small.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.small.R;

public final class ActivitySsendSecretBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View vBar;

  /**
   * Arguments arrive in the same alphabetical-by-ID order that bind uses for its lookups, so the
   * two must change together when the layout gains or loses a view.
   */
  public ActivitySsendSecretBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull ImageView ivBack, @NonNull LinearLayout llTop,
      @NonNull TextView tvPhoto, @NonNull TextView tvSpace, @NonNull TextView tvTitle,
      @NonNull TextView tvVideo, @NonNull View vBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPhoto = tvPhoto;
    this.tvSpace = tvSpace;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsendSecretBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsendSecretBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent's layout params but not attached by the inflater, so
    // the returned view is the layout root. It is added to parent only when attachToParent is
    // true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ssend_secret, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsendSecretBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    String missingId;
    // Lookups run from fl_bottom to v_bar; the first null result records its field name and leaves
    // the block. For example, a layout lacking tv_space but containing every earlier ID reports
    // tvSpace.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = (FrameLayout) rootView.findViewById(id);
      if (flBottom == null) {
        missingId = "flBottom";
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        missingId = "llTop";
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = (TextView) rootView.findViewById(id);
      if (tvPhoto == null) {
        missingId = "tvPhoto";
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = (TextView) rootView.findViewById(id);
      if (tvSpace == null) {
        missingId = "tvSpace";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = (TextView) rootView.findViewById(id);
      if (tvVideo == null) {
        missingId = "tvVideo";
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = rootView.findViewById(id);
      if (vBar == null) {
        missingId = "vBar";
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root cast fails with
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new ActivitySsendSecretBinding((RelativeLayout) rootView, flBottom, ivBack, llTop,
          tvPhoto, tvSpace, tvTitle, tvVideo, vBar);
    }
    // Any missing child surfaces as a NullPointerException naming it, rather than failing later on
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
