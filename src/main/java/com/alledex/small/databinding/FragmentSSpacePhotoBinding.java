/*
 * Binds the fragment_s_space_photo layout to typed view references. inflate builds the view tree,
 * and bind looks up a RecyclerView and two text views and passes them with the RelativeLayout root
 * to the constructor. Every looked-up child is stored as a field, so callers reach the list and
 * both text views directly. Only the three-argument inflate is offered, so callers always choose
 * the parent and attach behaviour.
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

public final class FragmentSSpacePhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSpacePhoto;

  @NonNull
  public final TextView tvPhotoBottom;

  @NonNull
  public final TextView tvPhotoNo;

  public FragmentSSpacePhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSpacePhoto, @NonNull TextView tvPhotoBottom,
      @NonNull TextView tvPhotoNo) {
    this.rootView = rootView;
    this.rvSpacePhoto = rvSpacePhoto;
    this.tvPhotoBottom = tvPhotoBottom;
    this.tvPhotoNo = tvPhotoNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSSpacePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sizes the root from the parent's layout params but returns the root itself.
    // Attaching happens separately, and only on request.
    View root = inflater.inflate(R.layout.fragment_s_space_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSSpacePhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    String missingId;
    // Checks rv_space_photo, tv_photo_bottom, then tv_photo_no. A missing tv_photo_bottom ends the
    // search there and yields "Missing required view with ID: tvPhotoBottom".
    missingId: {
      id = R.id.rv_space_photo;
      RecyclerView rvSpacePhoto = (RecyclerView) rootView.findViewById(id);
      if (rvSpacePhoto == null) {
        missingId = "rvSpacePhoto";
        break missingId;
      }

      id = R.id.tv_photo_bottom;
      TextView tvPhotoBottom = (TextView) rootView.findViewById(id);
      if (tvPhotoBottom == null) {
        missingId = "tvPhotoBottom";
        break missingId;
      }

      id = R.id.tv_photo_no;
      TextView tvPhotoNo = (TextView) rootView.findViewById(id);
      if (tvPhotoNo == null) {
        missingId = "tvPhotoNo";
        break missingId;
      }

      // All three children were found by this point. The root must be a RelativeLayout for the
      // cast to succeed.
      return new FragmentSSpacePhotoBinding((RelativeLayout) rootView, rvSpacePhoto, tvPhotoBottom,
          tvPhotoNo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
