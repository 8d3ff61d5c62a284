/*
 * Binds views from a source view tree into the public fields of an MInfoEditActivity target, and
 * clears them again later. The constructor looks up each view by resource id with ButterKnife's
 * required-view helpers, which throw when a view is missing or has the wrong type, so the layout
 * must contain every id used here. unbind first drops the target reference and then nulls every
 * field it set, and it may succeed only once.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

/**
 * 修改信息
 */
public class MInfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind; a null value marks the binding as already
   * cleared.
   */
  public MInfoEditActivity target;

  /**
   * The string passed to each lookup names the field in the error raised when its id is absent.
   * vBar is the only lookup kept as a plain View; every other lookup is cast to TextView or
   * ImageView.
   */
  @UiThread
  public MInfoEditActivity_ViewBinding(MInfoEditActivity target, View source) {
    this.target = target;

    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHeadTag = Utils.findRequiredViewAsType(source, R.id.tv_head_tag, "field 'tvHeadTag'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tvNameTag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSexTag = Utils.findRequiredViewAsType(source, R.id.tv_sex_tag, "field 'tvSexTag'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirthdayTag = Utils.findRequiredViewAsType(source, R.id.tv_birthday_tag, "field 'tvBirthdayTag'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvStarTag = Utils.findRequiredViewAsType(source, R.id.tv_star_tag, "field 'tvStarTag'", TextView.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.tvCityTag = Utils.findRequiredViewAsType(source, R.id.tv_city_tag, "field 'tvCityTag'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvSignTag = Utils.findRequiredViewAsType(source, R.id.tv_sign_tag, "field 'tvSignTag'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvLanguageTag = Utils.findRequiredViewAsType(source, R.id.tv_language_tag, "field 'tvLanguageTag'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MInfoEditActivity target = this.target;
    // A second call throws rather than returning quietly, so the owner must call unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the check above rejects any later call.
    this.target = null;

    // Once these are nulled the activity no longer holds the views, and any later read of these
    // fields returns null.
    target.vBar = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvHeadTag = null;
    target.ivHead = null;
    target.tvNameTag = null;
    target.tvName = null;
    target.tvSexTag = null;
    target.tvSex = null;
    target.tvBirthdayTag = null;
    target.tvBirthday = null;
    target.tvStarTag = null;
    target.tvStar = null;
    target.tvCityTag = null;
    target.tvCity = null;
    target.tvSignTag = null;
    target.tvSign = null;
    target.tvLanguageTag = null;
    target.tvLanguage = null;
  }
}
