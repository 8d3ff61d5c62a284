/*
 * Gives typed access to the views of the activity_vvoice layout, including an SVGAImageView from
 * the SVGA player library. inflate builds the layout and passes its root to bind. bind looks up
 * each required id in a fixed order, then either constructs the binding or throws with the name of
 * the first view not found. Every field is final and set only by the constructor, so the binding
 * stays tied to the tree it was built from.
 */
package com.alledex.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.voice.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivityVvoiceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivCall;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivGiftSend;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final SVGAImageView svGift;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvLoading;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View vBar;

    /**
     * Called from bind with each view in lookup order after the root; the parameters map one to
     * one onto the fields of the same name.
     */
    public ActivityVvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivCall, @NonNull ImageView ivGift, @NonNull ImageView ivGiftSend,
            @NonNull ImageView ivPhoto, @NonNull SVGAImageView svGift, @NonNull TextView tvCall,
            @NonNull TextView tvLoading, @NonNull TextView tvName, @NonNull TextView tvPrice,
            @NonNull TextView tvSex, @NonNull TextView tvTime, @NonNull View vBar) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivCall = ivCall;
        this.ivGift = ivGift;
        this.ivGiftSend = ivGiftSend;
        this.ivPhoto = ivPhoto;
        this.svGift = svGift;
        this.tvCall = tvCall;
        this.tvLoading = tvLoading;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvSex = tvSex;
        this.tvTime = tvTime;
        this.vBar = vBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root is neither attached nor given layout params from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the inflater uses it only to create the root's layout params.
        // Attaching happens below so that bind always receives the inflated root itself and not
        // parent.
        View root = inflater.inflate(R.layout.activity_vvoice, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVvoiceBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        // Each miss breaks to the throw below with missingId naming that view. The first missing
        // id ends the search, so views after it are not checked.
        missingId: {
            missingId = "ivBg";
            ImageView ivBg = rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            missingId = "ivCall";
            ImageView ivCall = rootView.findViewById(R.id.iv_call);
            if (ivCall == null) {
                break missingId;
            }

            missingId = "ivGift";
            ImageView ivGift = rootView.findViewById(R.id.iv_gift);
            if (ivGift == null) {
                break missingId;
            }

            missingId = "ivGiftSend";
            ImageView ivGiftSend = rootView.findViewById(R.id.iv_gift_send);
            if (ivGiftSend == null) {
                break missingId;
            }

            missingId = "ivPhoto";
            ImageView ivPhoto = rootView.findViewById(R.id.iv_photo);
            if (ivPhoto == null) {
                break missingId;
            }

            missingId = "svGift";
            // Assigned to an SVGAImageView, so sv_gift in the layout must be that class or a
            // subclass, or the assignment fails with ClassCastException.
            SVGAImageView svGift = rootView.findViewById(R.id.sv_gift);
            if (svGift == null) {
                break missingId;
            }

            missingId = "tvCall";
            TextView tvCall = rootView.findViewById(R.id.tv_call);
            if (tvCall == null) {
                break missingId;
            }

            missingId = "tvLoading";
            TextView tvLoading = rootView.findViewById(R.id.tv_loading);
            if (tvLoading == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            missingId = "tvPrice";
            TextView tvPrice = rootView.findViewById(R.id.tv_price);
            if (tvPrice == null) {
                break missingId;
            }

            missingId = "tvSex";
            TextView tvSex = rootView.findViewById(R.id.tv_sex);
            if (tvSex == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            missingId = "vBar";
            View vBar = rootView.findViewById(R.id.v_bar);
            if (vBar == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, as getRoot promises; any other root type
            // fails here with ClassCastException.
            return new ActivityVvoiceBinding((RelativeLayout) rootView, ivBg, ivCall, ivGift,
                    ivGiftSend, ivPhoto, svGift, tvCall, tvLoading, tvName, tvPrice, tvSex, tvTime,
                    vBar);
        }
        // Reached only through a break; for example, a layout lacking tv_price yields "Missing
        // required view with ID: tvPrice".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
