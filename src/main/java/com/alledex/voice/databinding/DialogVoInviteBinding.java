/*
 * Gives typed access to the views of the dialog_vo_invite layout, whose root is a FrameLayout and
 * which also contains the rlInvite RelativeLayout. inflate creates the layout and hands its root
 * to bind. bind resolves each required id in order, then either builds the binding or throws,
 * naming the first missing view.
 */
package com.alledex.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.voice.R;

public final class DialogVoInviteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final RelativeLayout rlInvite;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvName;

    /**
     * Called from bind with the views in lookup order after the root; each one is stored in the
     * field of the same name.
     */
    public DialogVoInviteBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivPhoto, @NonNull RelativeLayout rlInvite, @NonNull TextView tvCall,
            @NonNull TextView tvHint, @NonNull TextView tvInfo, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPhoto = ivPhoto;
        this.rlInvite = rlInvite;
        this.tvCall = tvCall;
        this.tvHint = tvHint;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root is returned detached, with no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. Attaching is done separately, so
        // the inflater returns the new root rather than parent.
        View root = inflater.inflate(R.layout.dialog_vo_invite, parent, false);
        // Requires a non-null parent when true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVoInviteBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        // A failed lookup breaks out with missingId naming that view. If iv_close is missing, the
        // error names ivClose and no later id is looked up.
        missingId: {
            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivPhoto";
            ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
            if (ivPhoto == null) {
                break missingId;
            }

            missingId = "rlInvite";
            // rl_invite is assigned to a RelativeLayout, so the layout must declare it as that
            // class or a subclass.
            RelativeLayout rlInvite = rootView.findViewById(R.id.rl_invite);
            if (rlInvite == null) {
                break missingId;
            }

            missingId = "tvCall";
            TextView tvCall = rootView.findViewById(R.id.tv_call);
            if (tvCall == null) {
                break missingId;
            }

            missingId = "tvHint";
            TextView tvHint = rootView.findViewById(R.id.tv_hint);
            if (tvHint == null) {
                break missingId;
            }

            missingId = "tvInfo";
            TextView tvInfo = rootView.findViewById(R.id.tv_info);
            if (tvInfo == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout, matching getRoot's return
            // type.
            return new DialogVoInviteBinding((FrameLayout) rootView, ivClose, ivPhoto, rlInvite,
                    tvCall, tvHint, tvInfo, tvName);
        }
        // Thrown only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
