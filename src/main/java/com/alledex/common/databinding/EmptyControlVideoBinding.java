/*
 * Holds a single public, mutable RelativeLayout root, with no inflate or bind method, so getRoot
 * returns null until a caller assigns rootView.
 */
package com.alledex.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EmptyControlVideoBinding implements ViewBinding {

  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
