/*
 * Binds the views of the dialog_v_user_invite layout to typed final fields, so callers reach them
 * without their own lookups. inflate creates the view tree and hands it to bind. bind finds each
 * of the eleven child views by id in a fixed order and builds the binding only when all of them
 * are present; otherwise it throws a NullPointerException naming the first one missing. getRoot
 * returns the FrameLayout that bind was given.
 */
package com.alledex.video.databinding;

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

import com.alledex.common.widget.EmptyControlVideo;
import com.alledex.video.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Typed view references for the dialog_v_user_invite layout, whose root is a FrameLayout.
 */
public final class DialogVUserInviteBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivCallNo;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final ImageView ivPhotoBg;

    @NonNull
    public final RelativeLayout rlInvite;

    @NonNull
    public final SVGAImageView svgaCallOk;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNeedDiamondNum;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvSing;

    @NonNull
    public final EmptyControlVideo vvUserVideo;

    /**
     * Stores the root and every child view as given; only bind checks them for null first, so a
     * direct caller must pass views that already exist.
     */
    public DialogVUserInviteBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCallNo,
            @NonNull ImageView ivPhoto, @NonNull ImageView ivPhotoBg, @NonNull RelativeLayout rlInvite,
            @NonNull SVGAImageView svgaCallOk, @NonNull TextView tvDistance, @NonNull TextView tvName,
            @NonNull TextView tvNeedDiamondNum, @NonNull TextView tvSex, @NonNull TextView tvSing,
            @NonNull EmptyControlVideo vvUserVideo) {
        this.rootView = rootView;
        this.ivCallNo = ivCallNo;
        this.ivPhoto = ivPhoto;
        this.ivPhotoBg = ivPhotoBg;
        this.rlInvite = rlInvite;
        this.svgaCallOk = svgaCallOk;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
        this.tvNeedDiamondNum = tvNeedDiamondNum;
        this.tvSex = tvSex;
        this.tvSing = tvSing;
        this.vvUserVideo = vvUserVideo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVUserInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root's layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVUserInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching is done by hand below, so the inflated root
        // itself is what bind receives. When attachToParent is true, parent must not be null or
        // addView fails.
        View root = inflater.inflate(R.layout.dialog_v_user_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up views anywhere under rootView, so the ids may sit at any depth below it.
     */
    @NonNull
    public static DialogVUserInviteBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        // Each step sets missingId before its lookup, so a break leaves the name of the first view
        // not found. The checks run in field order, and that order decides which name is reported
        // when several views are missing.
        missingId: {
            missingId = "ivCallNo";
            ImageView ivCallNo = rootView.findViewById(R.id.iv_call_no);
            if (ivCallNo == null) {
                break missingId;
            }

            missingId = "ivPhoto";
            ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
            if (ivPhoto == null) {
                break missingId;
            }

            missingId = "ivPhotoBg";
            ImageView ivPhotoBg = rootView.findViewById(R.id.iv_photo_bg);
            if (ivPhotoBg == null) {
                break missingId;
            }

            missingId = "rlInvite";
            RelativeLayout rlInvite = rootView.findViewById(R.id.rl_invite);
            if (rlInvite == null) {
                break missingId;
            }

            missingId = "svgaCallOk";
            SVGAImageView svgaCallOk = rootView.findViewById(R.id.svga_call_ok);
            if (svgaCallOk == null) {
                break missingId;
            }

            missingId = "tvDistance";
            TextView tvDistance = rootView.findViewById(R.id.tv_distance);
            if (tvDistance == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvNeedDiamondNum";
            TextView tvNeedDiamondNum = rootView.findViewById(R.id.tv_need_diamond_num);
            if (tvNeedDiamondNum == null) {
                break missingId;
            }

            missingId = "tvSex";
            TextView tvSex = rootView.findViewById(R.id.tv_sex);
            if (tvSex == null) {
                break missingId;
            }

            missingId = "tvSing";
            TextView tvSing = rootView.findViewById(R.id.tv_sing);
            if (tvSing == null) {
                break missingId;
            }

            missingId = "vvUserVideo";
            EmptyControlVideo vvUserVideo = rootView.findViewById(R.id.vv_user_video);
            if (vvUserVideo == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; rootView must itself be a FrameLayout, as
            // the cast demands.
            return new DialogVUserInviteBinding((FrameLayout) rootView, ivCallNo, ivPhoto,
                    ivPhotoBg, rlInvite, svgaCallOk, tvDistance, tvName, tvNeedDiamondNum, tvSex,
                    tvSing, vvUserVideo);
        }
        // Reached only through a break; for example, a layout without iv_photo stops at the second
        // check and the message ends with ivPhoto.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
