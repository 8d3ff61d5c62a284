/*
 * Gives the account-login screen typed access to the activity_laccount layout. The binding exposes
 * the account and password inputs, the back icon, the login text view and the status-bar spacer.
 * bind checks eight child ids in a fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package com.alledex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.login.R;

public final class ActivityLaccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View vBar;

  public ActivityLaccountBinding(@NonNull RelativeLayout root, @NonNull EditText etAccount,
      @NonNull EditText etPwd, @NonNull ImageView ivBack, @NonNull TextView tvAccount,
      @NonNull TextView tvLogin, @NonNull TextView tvPwd, @NonNull TextView tvTitle,
      @NonNull View vBar) {
    this.root = root;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivBack = ivBack;
    this.tvLogin = tvLogin;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand only when asked, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_laccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaccountBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup stores its field name and breaks out of the block past the return, so only the
    // first missing id in this order is reported. For example, a missing et_pwd reports "etPwd"
    // before tv_title is even looked up.
    missingId: {
      EditText etAccount = rootView.findViewById(R.id.et_account);
      if (etAccount == null) {
        missingId = "etAccount";
        break missingId;
      }

      EditText etPwd = rootView.findViewById(R.id.et_pwd);
      if (etPwd == null) {
        missingId = "etPwd";
        break missingId;
      }

      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        missingId = "ivBack";
        break missingId;
      }

      TextView tvAccount = rootView.findViewById(R.id.tv_account);
      if (tvAccount == null) {
        missingId = "tvAccount";
        break missingId;
      }

      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        missingId = "tvLogin";
        break missingId;
      }

      TextView tvPwd = rootView.findViewById(R.id.tv_pwd);
      if (tvPwd == null) {
        missingId = "tvPwd";
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      View vBar = rootView.findViewById(R.id.v_bar);
      if (vBar == null) {
        missingId = "vBar";
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException unless
      // the layout root is a RelativeLayout.
      return new ActivityLaccountBinding((RelativeLayout) rootView, etAccount, etPwd, ivBack,
          tvAccount, tvLogin, tvPwd, tvTitle, vBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
