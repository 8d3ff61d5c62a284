/*
 * Works the same way as ActivityLsexBinding but for the activity_lsex_skin_2 layout, which has no
 * flSelectMan or flSelectWoman frames and adds ivBntRefresh. inflate builds the tree and calls
 * bind. bind checks eleven ids in order and either constructs the binding or throws, naming the
 * first one that is missing.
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

public final class ActivityLsexSkin2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as TextView here, while ActivityLsexBinding types the same id as EditText, so code
   * shared by both skins cannot treat etName as editable. The lookup also succeeds when the layout
   * holds an EditText, because EditText extends TextView.
   */
  @NonNull
  public final TextView etName;

  @NonNull
  public final EditText etSfCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBntRefresh;

  @NonNull
  public final ImageView ivSelectPhoto;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View vBar;

  /**
   * Does no checking itself; bind calls it only after all eleven lookups have returned non-null
   * views.
   */
  public ActivityLsexSkin2Binding(@NonNull RelativeLayout rootView, @NonNull TextView etName,
      @NonNull EditText etSfCode, @NonNull ImageView ivBack, @NonNull ImageView ivBntRefresh,
      @NonNull ImageView ivSelectPhoto, @NonNull TextView tvAccount, @NonNull TextView tvEtSfCodeHint,
      @NonNull TextView tvLogin, @NonNull TextView tvNameHint, @NonNull TextView tvTitle,
      @NonNull View vBar) {
    this.rootView = rootView;
    this.etName = etName;
    this.etSfCode = etSfCode;
    this.ivBack = ivBack;
    this.ivBntRefresh = ivBntRefresh;
    this.ivSelectPhoto = ivSelectPhoto;
    this.tvAccount = tvAccount;
    this.tvLogin = tvLogin;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLsexSkin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLsexSkin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; parent, if given, is used only to create layout params before
    // the view is added below.
    View root = inflater.inflate(R.layout.activity_lsex_skin_2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLsexSkin2Binding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "etName";
      TextView etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingId = "etSfCode";
      EditText etSfCode = rootView.findViewById(R.id.et_sf_code);
      if (etSfCode == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivBntRefresh";
      ImageView ivBntRefresh = rootView.findViewById(R.id.iv_bnt_refresh);
      if (ivBntRefresh == null) {
        break missingId;
      }

      missingId = "ivSelectPhoto";
      ImageView ivSelectPhoto = rootView.findViewById(R.id.iv_select_photo);
      if (ivSelectPhoto == null) {
        break missingId;
      }

      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(R.id.tv_account);
      if (tvAccount == null) {
        break missingId;
      }

      missingId = "tvEtSfCodeHint";
      TextView tvEtSfCodeHint = rootView.findViewById(R.id.tv_et_sf_code_hint);
      if (tvEtSfCodeHint == null) {
        break missingId;
      }

      missingId = "tvLogin";
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      missingId = "tvNameHint";
      TextView tvNameHint = rootView.findViewById(R.id.tv_name_hint);
      if (tvNameHint == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "vBar";
      View vBar = rootView.findViewById(R.id.v_bar);
      if (vBar == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ActivityLsexSkin2Binding((RelativeLayout) rootView, etName, etSfCode, ivBack,
          ivBntRefresh, ivSelectPhoto, tvAccount, tvEtSfCodeHint, tvLogin, tvNameHint, tvTitle,
          vBar);
    }
    // Control reaches this line only through a break, with missingId set to the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
