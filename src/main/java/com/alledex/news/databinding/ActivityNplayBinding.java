/*
 * Holds typed references to the video playback layout's views: two ImageViews, a plain View and a
 * VideoView under a RelativeLayout root. Both inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each view by ID and builds the binding only when all four are found.
 * Otherwise it throws a NullPointerException that names the first missing field.
 */
package com.alledex.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.news.R;

public final class ActivityNplayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayBack;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final View vPlayBar;

  @NonNull
  public final VideoView vvVideo;

  public ActivityNplayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlayBack,
      @NonNull ImageView thumbImage, @NonNull View vPlayBar, @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.ivPlayBack = ivPlayBack;
    this.thumbImage = thumbImage;
    this.vPlayBar = vPlayBar;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done with addView below, so the
    // inflated layout root, not the parent, is what bind wraps.
    View root = inflater.inflate(R.layout.activity_nplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNplayBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId, and a failed lookup breaks to the
    // throw below with that name. For example, if iv_play_back is found but thumbImage is not, the
    // message ends in thumbImage. Reaching the return means every view was found.
    missingId: {
      missingId = "ivPlayBack";
      ImageView ivPlayBack = (ImageView) rootView.findViewById(R.id.iv_play_back);
      if (ivPlayBack == null) {
        break missingId;
      }

      missingId = "thumbImage";
      ImageView thumbImage = (ImageView) rootView.findViewById(R.id.thumbImage);
      if (thumbImage == null) {
        break missingId;
      }

      missingId = "vPlayBar";
      View vPlayBar = rootView.findViewById(R.id.v_play_bar);
      if (vPlayBar == null) {
        break missingId;
      }

      missingId = "vvVideo";
      VideoView vvVideo = (VideoView) rootView.findViewById(R.id.vv_video);
      if (vvVideo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // here.
      return new ActivityNplayBinding((RelativeLayout) rootView, ivPlayBack, thumbImage, vPlayBar,
          vvVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
