/*
 * Binds the fragment_s_secret_video layout, the largest layout here, to typed view references.
 * inflate builds the view tree, and bind checks nineteen child IDs in alphabetical order, from
 * et_info to tv_video_send, before anything is constructed. The constructor receives every found
 * view and keeps the FrameLayout root plus the fields declared above: an input box, several
 * images, a list, and text views. As with the other bindings, a layout missing any one of the
 * nineteen IDs cannot produce an instance. Instead the first gap raises an exception that names
 * it.
 */
package com.alledex.small.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.small.R;

/**
 * Fields are final and set once in the constructor. A binding stays tied to the tree it was built
 * from, and reusing it after that tree is discarded would leave these fields pointing at detached
 * views.
 */
public final class FragmentSSecretVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final ImageView ivCloseNo;

  @NonNull
  public final ImageView ivPhotoNo;

  @NonNull
  public final ImageView ivPhotoSend;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVideoContent;

  @NonNull
  public final ImageView ivVideoNo;

  @NonNull
  public final ImageView ivVideoPhotoClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAt;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLoadPhoto;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvVideoSend;

  /**
   * Twenty parameters in bind's lookup order, the root first and the rest alphabetical by resource
   * ID. Adding a view to the layout means inserting a parameter and a lookup at the same position.
   */
  public FragmentSSecretVideoBinding(@NonNull FrameLayout rootView, @NonNull EditText etInfo,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivCloseNo, @NonNull ImageView ivPhotoNo,
      @NonNull ImageView ivPhotoSend, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVideoContent, @NonNull ImageView ivVideoNo,
      @NonNull ImageView ivVideoPhotoClose, @NonNull RelativeLayout rlInfo,
      @NonNull RecyclerView rvList, @NonNull TextView tvAt, @NonNull TextView tvBottomInfo,
      @NonNull TextView tvCity, @NonNull TextView tvInfo, @NonNull TextView tvLoadPhoto,
      @NonNull TextView tvLoadVideo, @NonNull TextView tvNum, @NonNull TextView tvVideoSend) {
    this.rootView = rootView;
    this.etInfo = etInfo;
    this.ivCloseNo = ivCloseNo;
    this.ivPhotoNo = ivPhotoNo;
    this.ivPhotoSend = ivPhotoSend;
    this.ivVideo = ivVideo;
    this.ivVideoContent = ivVideoContent;
    this.ivVideoNo = ivVideoNo;
    this.ivVideoPhotoClose = ivVideoPhotoClose;
    this.rvList = rvList;
    this.tvAt = tvAt;
    this.tvCity = tvCity;
    this.tvLoadPhoto = tvLoadPhoto;
    this.tvNum = tvNum;
    this.tvVideoSend = tvVideoSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSSecretVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root, giving bind the right
    // tree. addView runs only for attachToParent true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_s_secret_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSSecretVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    // Assigned just before each break, so by the time the throw runs it names exactly the lookup
    // that failed, and none after it.
    String missingId;
    // Any single failure skips the remaining lookups and the return. For example, if rl_info is
    // absent, the ten lookups from et_info to iv_video_photo_close succeed, the search stops at
    // rl_info, and the message ends in rlInfo.
    missingId: {
      id = R.id.et_info;
      EditText etInfo = (EditText) rootView.findViewById(id);
      if (etInfo == null) {
        missingId = "etInfo";
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = (FrameLayout) rootView.findViewById(id);
      if (flVideo == null) {
        missingId = "flVideo";
        break missingId;
      }

      id = R.id.iv_close_no;
      ImageView ivCloseNo = (ImageView) rootView.findViewById(id);
      if (ivCloseNo == null) {
        missingId = "ivCloseNo";
        break missingId;
      }

      id = R.id.iv_photo_no;
      ImageView ivPhotoNo = (ImageView) rootView.findViewById(id);
      if (ivPhotoNo == null) {
        missingId = "ivPhotoNo";
        break missingId;
      }

      id = R.id.iv_photo_send;
      ImageView ivPhotoSend = (ImageView) rootView.findViewById(id);
      if (ivPhotoSend == null) {
        missingId = "ivPhotoSend";
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        missingId = "ivVideo";
        break missingId;
      }

      id = R.id.iv_video_content;
      ImageView ivVideoContent = (ImageView) rootView.findViewById(id);
      if (ivVideoContent == null) {
        missingId = "ivVideoContent";
        break missingId;
      }

      id = R.id.iv_video_no;
      ImageView ivVideoNo = (ImageView) rootView.findViewById(id);
      if (ivVideoNo == null) {
        missingId = "ivVideoNo";
        break missingId;
      }

      id = R.id.iv_video_photo_close;
      ImageView ivVideoPhotoClose = (ImageView) rootView.findViewById(id);
      if (ivVideoPhotoClose == null) {
        missingId = "ivVideoPhotoClose";
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlInfo == null) {
        missingId = "rlInfo";
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        missingId = "rvList";
        break missingId;
      }

      id = R.id.tv_at;
      TextView tvAt = (TextView) rootView.findViewById(id);
      if (tvAt == null) {
        missingId = "tvAt";
        break missingId;
      }

      id = R.id.tv_bottom_info;
      TextView tvBottomInfo = (TextView) rootView.findViewById(id);
      if (tvBottomInfo == null) {
        missingId = "tvBottomInfo";
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = (TextView) rootView.findViewById(id);
      if (tvCity == null) {
        missingId = "tvCity";
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        missingId = "tvInfo";
        break missingId;
      }

      id = R.id.tv_load_photo;
      TextView tvLoadPhoto = (TextView) rootView.findViewById(id);
      if (tvLoadPhoto == null) {
        missingId = "tvLoadPhoto";
        break missingId;
      }

      id = R.id.tv_load_video;
      TextView tvLoadVideo = (TextView) rootView.findViewById(id);
      if (tvLoadVideo == null) {
        missingId = "tvLoadVideo";
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        missingId = "tvNum";
        break missingId;
      }

      // Last lookup: if only tv_video_send is absent, the eighteen before it succeed and the throw
      // reports tvVideoSend.
      id = R.id.tv_video_send;
      TextView tvVideoSend = (TextView) rootView.findViewById(id);
      if (tvVideoSend == null) {
        missingId = "tvVideoSend";
        break missingId;
      }

      // Reached only when all nineteen children exist. The cast requires the layout's root element
      // to be a FrameLayout, otherwise ClassCastException is thrown here.
      return new FragmentSSecretVideoBinding((FrameLayout) rootView, etInfo, flVideo, ivCloseNo,
          ivPhotoNo, ivPhotoSend, ivVideo, ivVideoContent, ivVideoNo, ivVideoPhotoClose, rlInfo,
          rvList, tvAt, tvBottomInfo, tvCity, tvInfo, tvLoadPhoto, tvLoadVideo, tvNum, tvVideoSend);
    }
    // The name in the message is the camel-case field name, such as ivVideoNo, not the resource ID
    // iv_video_no.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
