/*
 * Inflates the item_m_look layout and binds its photo ImageView so callers can reach it directly.
 * inflate never attaches through the inflater; it adds the view to the parent itself when
 * requested, then hands the root to bind, which throws if the photo view is missing.
 */
package com.alledex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.mine.R;

public final class ItemMLookBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  public ItemMLookBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_m_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMLookBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      id = "ivPhoto";
      ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemMLookBinding((FrameLayout) rootView, ivPhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
