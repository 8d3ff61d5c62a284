/*
 * Inflates the dialog_m_say_hi layout and looks up its list and text views by id, returning them
 * in one object whose fields callers read instead of calling findViewById. Both inflate overloads
 * end in bind, which checks each required id in turn and throws if any is absent, so a binding
 * object exists only with all its views found.
 */
package com.alledex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.mine.R;

public final class DialogMSayHiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rlSayList;

  @NonNull
  public final TextView tvSayGo;

  public DialogMSayHiBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rlSayList,
      @NonNull TextView tvSayGo, @NonNull TextView tvSayTitle) {
    this.rootView = rootView;
    this.rlSayList = rlSayList;
    this.tvSayGo = tvSayGo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMSayHiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMSayHiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater itself never attaches; attaching is done by addView below only
    // when asked, so both paths go through the same bind call.
    View root = inflater.inflate(R.layout.dialog_m_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMSayHiBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      id = "rlSayList";
      RecyclerView rlSayList = rootView.findViewById(R.id.rl_say_list);
      if (rlSayList == null) {
        break missingId;
      }

      id = "tvSayGo";
      TextView tvSayGo = rootView.findViewById(R.id.tv_say_go);
      if (tvSayGo == null) {
        break missingId;
      }

      id = "tvSayTitle";
      TextView tvSayTitle = rootView.findViewById(R.id.tv_say_title);
      if (tvSayTitle == null) {
        break missingId;
      }

      return new DialogMSayHiBinding((FrameLayout) rootView, rlSayList, tvSayGo, tvSayTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
