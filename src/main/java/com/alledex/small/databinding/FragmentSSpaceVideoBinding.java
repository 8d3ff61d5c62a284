/*
 * Holds typed references to a video list screen's root RelativeLayout, its RecyclerView and two
 * TextViews. inflate builds the view tree and passes it to bind, which looks up each child once by
 * ID. Callers use the fields directly afterwards, and the fields cannot be reassigned.
 */
package com.alledex.small.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.small.R;

public final class FragmentSSpaceVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSpaceVideo;

  @NonNull
  public final TextView tvVideoBottom;

  @NonNull
  public final TextView tvVideoNo;

  public FragmentSSpaceVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSpaceVideo, @NonNull TextView tvVideoBottom,
      @NonNull TextView tvVideoNo) {
    this.rootView = rootView;
    this.rvSpaceVideo = rvSpaceVideo;
    this.tvVideoBottom = tvVideoBottom;
    this.tvVideoNo = tvVideoNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSSpaceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root get layout params sized for that
    // parent. Attachment is done explicitly below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_s_space_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSSpaceVideoBinding bind(@NonNull View rootView) {
    String missingId;
    // The first failed lookup records its field name and breaks out of the labeled block, so only
    // one missing view is reported. For example, a layout without tv_video_bottom reports
    // tvVideoBottom, and tv_video_no is never searched.
    missing: {
      RecyclerView rvSpaceVideo = (RecyclerView) rootView.findViewById(R.id.rv_space_video);
      if (rvSpaceVideo == null) {
        missingId = "rvSpaceVideo";
        break missing;
      }

      TextView tvVideoBottom = (TextView) rootView.findViewById(R.id.tv_video_bottom);
      if (tvVideoBottom == null) {
        missingId = "tvVideoBottom";
        break missing;
      }

      TextView tvVideoNo = (TextView) rootView.findViewById(R.id.tv_video_no);
      if (tvVideoNo == null) {
        missingId = "tvVideoNo";
        break missing;
      }

      // The root itself is cast to RelativeLayout, so a root of another type fails with a
      // ClassCastException instead of the missing-ID error.
      return new FragmentSSpaceVideoBinding((RelativeLayout) rootView, rvSpaceVideo,
          tvVideoBottom, tvVideoNo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
