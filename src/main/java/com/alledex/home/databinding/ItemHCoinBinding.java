/*
 * Minimal view binding whose getRoot returns the FrameLayout rootView exactly as a caller assigned
 * it.
 */
package com.alledex.home.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHCoinBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
