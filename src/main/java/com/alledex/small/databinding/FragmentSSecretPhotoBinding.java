/*
 * Binds the fragment_s_secret_photo layout to typed view references. inflate builds the view tree,
 * and bind confirms four children exist: a RecyclerView and three text views. The constructor then
 * keeps the RelativeLayout root along with the list and send-text views. Only the three-argument
 * inflate exists, so every caller states the parent and the attach choice explicitly.
 */
package com.alledex.small.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.small.R;

public final class FragmentSSecretPhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvPhotoSend;

  public FragmentSSecretPhotoBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvBottomInfo, @NonNull TextView tvPhotoSend,
      @NonNull TextView tvPhotoTop) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvPhotoSend = tvPhotoSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSSecretPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root instead of the parent lets bind search the right tree. The parent
    // is used only for layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_s_secret_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSSecretPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    int id;
    String missingId;
    // Lookups go in order rv_list, tv_bottom_info, tv_photo_send, tv_photo_top. A missing
    // tv_bottom_info, for instance, ends the search there and reports tvBottomInfo.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        missingId = "rvList";
        break missingId;
      }

      id = R.id.tv_bottom_info;
      TextView tvBottomInfo = (TextView) rootView.findViewById(id);
      if (tvBottomInfo == null) {
        missingId = "tvBottomInfo";
        break missingId;
      }

      id = R.id.tv_photo_send;
      TextView tvPhotoSend = (TextView) rootView.findViewById(id);
      if (tvPhotoSend == null) {
        missingId = "tvPhotoSend";
        break missingId;
      }

      id = R.id.tv_photo_top;
      TextView tvPhotoTop = (TextView) rootView.findViewById(id);
      if (tvPhotoTop == null) {
        missingId = "tvPhotoTop";
        break missingId;
      }

      // Runs only after all four lookups succeed. The root cast requires the layout's top element
      // to be a RelativeLayout.
      return new FragmentSSecretPhotoBinding((RelativeLayout) rootView, rvList, tvBottomInfo,
          tvPhotoSend, tvPhotoTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
