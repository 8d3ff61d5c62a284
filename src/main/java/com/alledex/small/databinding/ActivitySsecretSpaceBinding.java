/*
 * Binds the activity_ssecret_space layout to typed view references. inflate turns the layout
 * resource into a view tree, and bind looks up ten child IDs in a fixed order, throwing on the
 * first one absent. The constructor then keeps the RelativeLayout root and the child views
 * declared as fields. Every instance returned by inflate or bind therefore comes from a tree that
 * holds all ten looked-up children.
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

public final class ActivitySsecretSpaceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvOver;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final View vBar;

  /**
   * Parameters follow bind's lookup order, which runs alphabetically by resource ID from fl_bottom
   * to v_bar. A caller building a binding by hand must pass views in that same sequence.
   */
  public ActivitySsecretSpaceBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flBottom,
      @NonNull ImageView ivBack, @NonNull ImageView ivHelp, @NonNull LinearLayout llTop,
      @NonNull TextView tvEdit, @NonNull TextView tvOver, @NonNull TextView tvPhoto,
      @NonNull TextView tvTitle, @NonNull TextView tvVideo, @NonNull View vBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.tvEdit = tvEdit;
    this.tvOver = tvOver;
    this.tvPhoto = tvPhoto;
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
  public static ActivitySsecretSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root with no parent layout params. The caller is then
    // responsible for attaching the root, for example as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsecretSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false returns the layout root rather than the
    // parent, so bind receives the right view. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ssecret_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsecretSpaceBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    String missingId;
    // Each failed lookup sets missingId and breaks to the throw below, so only the first absent
    // view is reported. For example, if iv_help and tv_video are both missing, the loop stops at
    // iv_help and the message ends in ivHelp.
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

      id = R.id.iv_help;
      ImageView ivHelp = (ImageView) rootView.findViewById(id);
      if (ivHelp == null) {
        missingId = "ivHelp";
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) rootView.findViewById(id);
      if (llTop == null) {
        missingId = "llTop";
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        missingId = "tvEdit";
        break missingId;
      }

      id = R.id.tv_over;
      TextView tvOver = (TextView) rootView.findViewById(id);
      if (tvOver == null) {
        missingId = "tvOver";
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = (TextView) rootView.findViewById(id);
      if (tvPhoto == null) {
        missingId = "tvPhoto";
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

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // fails here with ClassCastException, after every child lookup has already succeeded.
      return new ActivitySsecretSpaceBinding((RelativeLayout) rootView, flBottom, ivBack, ivHelp,
          llTop, tvEdit, tvOver, tvPhoto, tvTitle, tvVideo, vBar);
    }
    // The message uses the camel-case field name, such as tvEdit, not the resource name tv_edit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
