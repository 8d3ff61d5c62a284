/*
 * Holds typed references to a locked-photo item's views: a photo, two lock icons, two labels and a
 * plain overlay View under a RelativeLayout root. Callers either inflate a new item, optionally
 * attaching it to a parent, or bind an existing row view. Both paths end in bind, which finds all
 * six children by ID in a fixed order and throws as soon as one is absent.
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

import com.alledex.small.R;

public final class ItemSLookLockBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivSecretLock;

  @NonNull
  public final ImageView ivSecretLockVip;

  @NonNull
  public final TextView tvSecretLock;

  @NonNull
  public final TextView tvSecretLockBtn;

  /**
   * Declared as a plain View, so bind casts nothing here, and any widget under v_secret_lock is
   * accepted.
   */
  @NonNull
  public final View vSecretLock;

  public ItemSLookLockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivSecretLock, @NonNull ImageView ivSecretLockVip,
      @NonNull TextView tvSecretLock, @NonNull TextView tvSecretLockBtn,
      @NonNull View vSecretLock) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivSecretLock = ivSecretLock;
    this.ivSecretLockVip = ivSecretLockVip;
    this.tvSecretLock = tvSecretLock;
    this.tvSecretLockBtn = tvSecretLockBtn;
    this.vSecretLock = vSecretLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSLookLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params for parent without being attached, and it is added manually
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_s_look_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSLookLockBinding bind(@NonNull View rootView) {
    String missingId;
    // Six lookups run in declaration order. The first null sets missingId and jumps past the
    // constructor to the throw. For example, a row lacking iv_secret_lock_vip reports
    // ivSecretLockVip even if tv_secret_lock is also missing.
    missing: {
      ImageView ivPhoto = (ImageView) rootView.findViewById(R.id.iv_photo);
      if (ivPhoto == null) {
        missingId = "ivPhoto";
        break missing;
      }

      ImageView ivSecretLock = (ImageView) rootView.findViewById(R.id.iv_secret_lock);
      if (ivSecretLock == null) {
        missingId = "ivSecretLock";
        break missing;
      }

      ImageView ivSecretLockVip = (ImageView) rootView.findViewById(R.id.iv_secret_lock_vip);
      if (ivSecretLockVip == null) {
        missingId = "ivSecretLockVip";
        break missing;
      }

      TextView tvSecretLock = (TextView) rootView.findViewById(R.id.tv_secret_lock);
      if (tvSecretLock == null) {
        missingId = "tvSecretLock";
        break missing;
      }

      TextView tvSecretLockBtn = (TextView) rootView.findViewById(R.id.tv_secret_lock_btn);
      if (tvSecretLockBtn == null) {
        missingId = "tvSecretLockBtn";
        break missing;
      }

      View vSecretLock = rootView.findViewById(R.id.v_secret_lock);
      if (vSecretLock == null) {
        missingId = "vSecretLock";
        break missing;
      }

      // Casting the root means a layout whose top view is not a RelativeLayout fails with a
      // ClassCastException.
      return new ItemSLookLockBinding((RelativeLayout) rootView, ivPhoto, ivSecretLock,
          ivSecretLockVip, tvSecretLock, tvSecretLockBtn, vSecretLock);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
