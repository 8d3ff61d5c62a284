/*
 * Binds the activity_slook_lock layout to typed view references. inflate builds the view tree from
 * the layout resource, and bind finds the back image, title text, bar view and ViewPager2 by ID
 * and hands them to the constructor. getRoot returns the RelativeLayout root for use as the
 * screen's content. Both inflate overloads end in bind, so any instance they return comes from a
 * tree in which all four children were found.
 */
package com.alledex.small.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alledex.small.R;

/**
 * Holds final references into one inflated view tree. If the layout is inflated again, a new
 * binding must be made from that new tree through bind.
 */
public final class ActivitySlookLockBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBar;

  @NonNull
  public final ViewPager2 vpPhoto;

  public ActivitySlookLockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull View vBar, @NonNull ViewPager2 vpPhoto) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
    this.vpPhoto = vpPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlookLockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlookLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent. Passing
    // false makes the call return the layout root itself, which is what bind needs; addView then
    // attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.activity_slook_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlookLockBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    String missingId;
    // The labeled block lets a failed lookup set missingId and jump to the throw; reaching the
    // return means all four views exist.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = rootView.findViewById(id);
      if (vBar == null) {
        missingId = "vBar";
        break missingId;
      }

      id = R.id.vp_photo;
      ViewPager2 vpPhoto = (ViewPager2) rootView.findViewById(id);
      if (vpPhoto == null) {
        missingId = "vpPhoto";
        break missingId;
      }

      return new ActivitySlookLockBinding((RelativeLayout) rootView, ivBack, tvTitle, vBar, vpPhoto);
    }
    // missingId holds the field-style name, so a layout without the title view produces "Missing
    // required view with ID: tvTitle" rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
