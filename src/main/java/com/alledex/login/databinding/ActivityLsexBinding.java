/*
 * Gives typed access to the views of the activity_lsex layout, so callers do not have to look each
 * one up. Both inflate overloads build the view tree and pass it to bind. bind checks every
 * required id in a fixed order and then either constructs the binding or throws, naming the first
 * view it could not find. Callers reach the views kept as fields through the public final members,
 * and the tree itself through getRoot.
 */
package com.alledex.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.login.R;

/**
 * Immutable once built: every field is final and is assigned exactly once in the constructor.
 */
public final class ActivityLsexBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSfCode;

  @NonNull
  public final FrameLayout flSelectMan;

  @NonNull
  public final FrameLayout flSelectWoman;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectPhoto;

  @NonNull
  public final ImageView ivSelectWoman;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final View vBar;

  /**
   * Does no checking of its own; the non-null contract holds when bind calls it, because bind
   * reaches this call only after every lookup has succeeded.
   */
  public ActivityLsexBinding(@NonNull RelativeLayout rootView, @NonNull EditText etName,
      @NonNull EditText etSfCode, @NonNull FrameLayout flSelectMan,
      @NonNull FrameLayout flSelectWoman, @NonNull ImageView ivBack,
      @NonNull ImageView ivSelectPhoto, @NonNull ImageView ivSelectWoman,
      @NonNull TextView tvAccount, @NonNull TextView tvEtSfCodeHint, @NonNull TextView tvLogin,
      @NonNull TextView tvNameHint, @NonNull TextView tvPhotoHint, @NonNull TextView tvSelectText,
      @NonNull TextView tvSelectWomanText, @NonNull TextView tvTitle, @NonNull TextView tvTop,
      @NonNull View vBar) {
    this.rootView = rootView;
    this.etName = etName;
    this.etSfCode = etSfCode;
    this.flSelectMan = flSelectMan;
    this.flSelectWoman = flSelectWoman;
    this.ivBack = ivBack;
    this.ivSelectPhoto = ivSelectPhoto;
    this.ivSelectWoman = ivSelectWoman;
    this.tvAccount = tvAccount;
    this.tvLogin = tvLogin;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given at construction; no lookup is done here.
    return rootView;
  }

  @NonNull
  public static ActivityLsexBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does not attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLsexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. Passing parent still
    // lets the inflater create layout params of parent's type.
    View root = inflater.inflate(R.layout.activity_lsex, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    // bind runs after the view has been attached, so a missing id throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLsexBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view so a missing one can be reported.
    String missingId;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // throw, with missingId still holding that view's name.
    missingId: {
      missingId = "etName";
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingId = "etSfCode";
      EditText etSfCode = rootView.findViewById(R.id.et_sf_code);
      if (etSfCode == null) {
        break missingId;
      }

      missingId = "flSelectMan";
      FrameLayout flSelectMan = rootView.findViewById(R.id.fl_select_man);
      if (flSelectMan == null) {
        break missingId;
      }

      missingId = "flSelectWoman";
      FrameLayout flSelectWoman = rootView.findViewById(R.id.fl_select_woman);
      if (flSelectWoman == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivSelectPhoto";
      ImageView ivSelectPhoto = rootView.findViewById(R.id.iv_select_photo);
      if (ivSelectPhoto == null) {
        break missingId;
      }

      missingId = "ivSelectWoman";
      ImageView ivSelectWoman = rootView.findViewById(R.id.iv_select_woman);
      if (ivSelectWoman == null) {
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

      missingId = "tvPhotoHint";
      TextView tvPhotoHint = rootView.findViewById(R.id.tv_photo_hint);
      if (tvPhotoHint == null) {
        break missingId;
      }

      missingId = "tvSelectText";
      TextView tvSelectText = rootView.findViewById(R.id.tv_select_text);
      if (tvSelectText == null) {
        break missingId;
      }

      missingId = "tvSelectWomanText";
      TextView tvSelectWomanText = rootView.findViewById(R.id.tv_select_woman_text);
      if (tvSelectWomanText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTop";
      TextView tvTop = rootView.findViewById(R.id.tv_top);
      if (tvTop == null) {
        break missingId;
      }

      missingId = "vBar";
      View vBar = rootView.findViewById(R.id.v_bar);
      if (vBar == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a RelativeLayout; any other root type fails here
      // with ClassCastException, even when every child was found.
      return new ActivityLsexBinding((RelativeLayout) rootView, etName, etSfCode, flSelectMan,
          flSelectWoman, ivBack, ivSelectPhoto, ivSelectWoman, tvAccount, tvEtSfCodeHint, tvLogin,
          tvNameHint, tvPhotoHint, tvSelectText, tvSelectWomanText, tvTitle, tvTop, vBar);
    }
    // Control reaches this line only through a break, so missingId is always assigned by the time
    // it is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
