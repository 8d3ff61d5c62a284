/*
 * Holds typed references to the views of one inflated fragment_h_video_host layout, so callers
 * skip repeated lookups. Both inflate overloads end in bind, which looks up five required children
 * under the root. If any child is missing, bind throws NullPointerException naming the first one.
 * getRoot returns the LinearLayout root for use as the fragment's view.
 */
package com.alledex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.home.R;
import com.alledex.home.widget.HVideoHostTopView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

// Generated from res/layout/fragment_h_video_host.xml.
public final class FragmentHVideoHostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvListTop;

  @NonNull
  public final RecyclerView rvTopIdentityChoice;

  @NonNull
  public final SmartRefreshLayout slRefreshTop;

  @NonNull
  public final HVideoHostTopView videoHostTopView;

  public FragmentHVideoHostBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView rvListTop, @NonNull RecyclerView rvTopIdentityChoice,
      @NonNull SmartRefreshLayout slRefreshTop, @NonNull HVideoHostTopView videoHostTopView) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvListTop = rvListTop;
    this.rvTopIdentityChoice = rvTopIdentityChoice;
    this.slRefreshTop = slRefreshTop;
    this.videoHostTopView = videoHostTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHVideoHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so any layout params that need a parent are not
    // resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHVideoHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned root is the layout's own LinearLayout rather
    // than the parent, which bind and its cast rely on. If attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_h_video_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHVideoHostBinding bind(@NonNull View rootView) {
    // Name of the first required child view that could not be found.
    String missingId;
    // Each failed lookup records a name and breaks out of this labeled block to the throw; only
    // when all five lookups succeed does the return leave the method.
    missingId: {
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        missingId = "divider";
        break missingId;
      }

      RecyclerView rvListTop = rootView.findViewById(R.id.rv_list_top);
      if (rvListTop == null) {
        missingId = "rvListTop";
        break missingId;
      }

      RecyclerView rvTopIdentityChoice = rootView.findViewById(R.id.rv_top_identity_choice);
      if (rvTopIdentityChoice == null) {
        missingId = "rvTopIdentityChoice";
        break missingId;
      }

      SmartRefreshLayout slRefreshTop = rootView.findViewById(R.id.sl_refresh_top);
      if (slRefreshTop == null) {
        missingId = "slRefreshTop";
        break missingId;
      }

      HVideoHostTopView videoHostTopView = rootView.findViewById(R.id.video_host_top_view);
      if (videoHostTopView == null) {
        missingId = "videoHostTopView";
        break missingId;
      }

      // The cast assumes the root passed in is a LinearLayout; any other root type gives a
      // ClassCastException here.
      return new FragmentHVideoHostBinding((LinearLayout) rootView, divider, rvListTop,
          rvTopIdentityChoice, slRefreshTop, videoHostTopView);
    }
    // For example, if rv_list_top is absent from the layout, the message ends with "rvListTop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
