/*
 * Inflates or wraps the dialog_h_new_user layout. bind looks up five child views by id in a fixed
 * order and fails on the first one missing. The reward icon, reward content, reward number and
 * confirm button are kept as final fields beside the FrameLayout root. The top layout is checked
 * for but not stored. Both inflate overloads end in bind, so they share its checks.
 */
package com.alledex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.home.R;

public final class DialogHNewUserBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView rewardIcon;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView rewardContent;
    @NonNull
    public final TextView rewardNum;

    /**
     * topLayout is required here but not kept, so callers cannot reach it through this binding.
     */
    public DialogHNewUserBinding(@NonNull FrameLayout rootView, @NonNull ImageView rewardIcon, @NonNull LinearLayout topLayout, @NonNull TextView btnConfirm, @NonNull TextView rewardContent, @NonNull TextView rewardNum) {
        this.rootView = rootView;
        this.rewardIcon = rewardIcon;
        this.btnConfirm = btnConfirm;
        this.rewardContent = rewardContent;
        this.rewardNum = rewardNum;
    }

    @NonNull
    public static DialogHNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the returned view is the layout's own root
        // rather than the parent. It is added to the parent by hand below.
        View root = inflater.inflate(R.layout.dialog_h_new_user, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The lookups run in this order: reward icon, top layout, confirm button, reward content,
     * reward number. The first one missing names the exception, so if both tv_btn_confirm and
     * tv_reward_num are absent the message names "tvBtnConfirm". The root is cast to FrameLayout,
     * so any other root type throws a ClassCastException.
     */
    @NonNull
    public static DialogHNewUserBinding bind(@NonNull View rootView) {
        String missingId;
        ImageView rewardIcon = rootView.findViewById(R.id.iv_reward_icon);
        if (rewardIcon != null) {
            LinearLayout topLayout = rootView.findViewById(R.id.ll_top_layout);
            if (topLayout != null) {
                TextView btnConfirm = rootView.findViewById(R.id.tv_btn_confirm);
                if (btnConfirm != null) {
                    TextView rewardContent = rootView.findViewById(R.id.tv_reward_content);
                    if (rewardContent != null) {
                        TextView rewardNum = rootView.findViewById(R.id.tv_reward_num);
                        if (rewardNum != null) {
                            return new DialogHNewUserBinding((FrameLayout) rootView, rewardIcon, topLayout, btnConfirm, rewardContent, rewardNum);
                        }
                        missingId = "tvRewardNum";
                    } else {
                        missingId = "tvRewardContent";
                    }
                } else {
                    missingId = "tvBtnConfirm";
                }
            } else {
                missingId = "llTopLayout";
            }
        } else {
            missingId = "ivRewardIcon";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



}
