/*
 * Gives the login screen typed access to its views. inflate builds activity_l_login, and bind
 * checks eleven child ids in a fixed order before building the binding. The binding exposes the
 * root, the flFacebook, flGoogle and flLogin frames, the pact and policy text views, and the
 * status-bar spacer. A lookup that fails stops bind with a NullPointerException naming that view,
 * so every one of the eleven ids must exist in the layout, not only those kept as fields.
 */
package com.alledex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.login.R;

public final class ActivityLLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout flFacebook;

  @NonNull
  public final FrameLayout flGoogle;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final TextView tvPact;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final View vBar;

  public ActivityLLoginBinding(@NonNull RelativeLayout root, @NonNull FrameLayout flFacebook,
      @NonNull FrameLayout flGoogle, @NonNull FrameLayout flLogin, @NonNull LinearLayout llBottom,
      @NonNull TextView tvBottomInfo, @NonNull TextView tvFacebook, @NonNull TextView tvGoogle,
      @NonNull TextView tvLogin, @NonNull TextView tvPact, @NonNull TextView tvPolicy,
      @NonNull View vBar) {
    this.root = root;
    this.flFacebook = flFacebook;
    this.flGoogle = flGoogle;
    this.flLogin = flLogin;
    this.tvPact = tvPact;
    this.tvPolicy = tvPolicy;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params during inflation. It gets the view only when
    // attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.activity_l_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLLoginBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup that returns null records its field name and breaks out of this labeled block
    // past the return. Control then reaches the throw below, so later ids are never checked. For
    // example, a layout without tv_google reports "tvGoogle" even if tv_pact is also missing.
    missingId: {
      FrameLayout flFacebook = rootView.findViewById(R.id.fl_facebook);
      if (flFacebook == null) {
        missingId = "flFacebook";
        break missingId;
      }

      FrameLayout flGoogle = rootView.findViewById(R.id.fl_google);
      if (flGoogle == null) {
        missingId = "flGoogle";
        break missingId;
      }

      FrameLayout flLogin = rootView.findViewById(R.id.fl_login);
      if (flLogin == null) {
        missingId = "flLogin";
        break missingId;
      }

      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        missingId = "llBottom";
        break missingId;
      }

      TextView tvBottomInfo = rootView.findViewById(R.id.tv_bottom_info);
      if (tvBottomInfo == null) {
        missingId = "tvBottomInfo";
        break missingId;
      }

      TextView tvFacebook = rootView.findViewById(R.id.tv_facebook);
      if (tvFacebook == null) {
        missingId = "tvFacebook";
        break missingId;
      }

      TextView tvGoogle = rootView.findViewById(R.id.tv_google);
      if (tvGoogle == null) {
        missingId = "tvGoogle";
        break missingId;
      }

      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        missingId = "tvLogin";
        break missingId;
      }

      TextView tvPact = rootView.findViewById(R.id.tv_pact);
      if (tvPact == null) {
        missingId = "tvPact";
        break missingId;
      }

      TextView tvPolicy = rootView.findViewById(R.id.tv_policy);
      if (tvPolicy == null) {
        missingId = "tvPolicy";
        break missingId;
      }

      View vBar = rootView.findViewById(R.id.v_bar);
      if (vBar == null) {
        missingId = "vBar";
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityLLoginBinding((RelativeLayout) rootView, flFacebook, flGoogle, flLogin,
          llBottom, tvBottomInfo, tvFacebook, tvGoogle, tvLogin, tvPact, tvPolicy, vBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
