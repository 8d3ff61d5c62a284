/*
 * Gives typed access to the activity_l_first layout. inflate builds the view tree, and bind looks
 * up the two app-name text views and the status-bar spacer by id. bind throws a
 * NullPointerException naming the first missing view, and the layout root must be a
 * RelativeLayout.
 */
package com.alledex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.login.R;

public final class ActivityLFirstBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAppName1;

  @NonNull
  public final TextView tvAppName2;

  @NonNull
  public final View vBar;

  public ActivityLFirstBinding(@NonNull RelativeLayout root, @NonNull TextView tvAppName1,
      @NonNull TextView tvAppName2, @NonNull View vBar) {
    this.root = root;
    this.tvAppName1 = tvAppName1;
    this.tvAppName2 = tvAppName2;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params. If attachToParent is true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_l_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLFirstBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup sets missingId and breaks out of this labeled block, skipping the return
    // and reaching the throw. Lookups run in a fixed order, so the first missing id is the one
    // reported.
    missingId: {
      TextView tvAppName1 = rootView.findViewById(R.id.tv_app_name_1);
      if (tvAppName1 == null) {
        missingId = "tvAppName1";
        break missingId;
      }

      TextView tvAppName2 = rootView.findViewById(R.id.tv_app_name_2);
      if (tvAppName2 == null) {
        missingId = "tvAppName2";
        break missingId;
      }

      View vBar = rootView.findViewById(R.id.v_bar);
      if (vBar == null) {
        missingId = "vBar";
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityLFirstBinding((RelativeLayout) rootView, tvAppName1, tvAppName2, vBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
