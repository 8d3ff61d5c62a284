/*
 * Gives typed access to the views of the activity_vo_over layout so callers skip repeated lookups.
 * Either inflate overload builds the layout and passes its root to bind. bind looks up each
 * required id beneath that root in a fixed order, then either builds the binding or throws, naming
 * the first view it could not find. The fields are final and set once by the constructor, so a
 * binding always refers to the view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.voice.R;

/**
 * Each field holds a view that bind found under rootView, so none is null once a binding exists.
 */
public final class ActivityVoOverBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flGift;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvGift;

    @NonNull
    public final RecyclerView rvIncome;

    @NonNull
    public final RecyclerView rvVoice;

    @NonNull
    public final TextView tvGiftMore;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvVoiceTop;

    @NonNull
    public final View vBar;

    /**
     * Called from bind with the views in bind's lookup order after the root, so any change to the
     * parameter list needs the matching change in that call.
     */
    public ActivityVoOverBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flGift,
            @NonNull FrameLayout flTitle, @NonNull ImageView ivBack, @NonNull RecyclerView rvGift,
            @NonNull RecyclerView rvIncome, @NonNull RecyclerView rvVoice, @NonNull TextView tvGiftMore,
            @NonNull TextView tvGiftTop, @NonNull TextView tvIncome, @NonNull TextView tvTime,
            @NonNull TextView tvTimeTop, @NonNull TextView tvTitle, @NonNull TextView tvVoiceTop,
            @NonNull View vBar) {
        this.rootView = rootView;
        this.flGift = flGift;
        this.ivBack = ivBack;
        this.rvGift = rvGift;
        this.rvIncome = rvIncome;
        this.rvVoice = rvVoice;
        this.tvGiftMore = tvGiftMore;
        this.tvIncome = tvIncome;
        this.tvTime = tvTime;
        this.tvVoiceTop = tvVoiceTop;
        this.vBar = vBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoOverBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached anywhere and receives no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoOverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent when it is
        // non-null. Attaching is left to the step below, so the inflater returns the new root
        // rather than parent.
        View root = inflater.inflate(R.layout.activity_vo_over, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoOverBinding bind(@NonNull View rootView) {
        // Name of the view being looked up, reported if it is missing
        String missingId;
        // Every failed lookup breaks out to the throw with missingId still naming that view, and
        // only reaching the end of the block returns a binding. Lookups stop at the first miss, so
        // if iv_back is absent the message ends in ivBack and later ids are never checked.
        missingId: {
            missingId = "flGift";
            FrameLayout flGift = rootView.findViewById(R.id.fl_gift);
            if (flGift == null) {
                break missingId;
            }

            // fl_title is required like the others, as are tv_gift_top, tv_time_top and tv_title,
            // so a layout without any of them makes bind throw.
            missingId = "flTitle";
            FrameLayout flTitle = rootView.findViewById(R.id.fl_title);
            if (flTitle == null) {
                break missingId;
            }

            missingId = "ivBack";
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            missingId = "rvGift";
            RecyclerView rvGift = rootView.findViewById(R.id.rv_gift);
            if (rvGift == null) {
                break missingId;
            }

            missingId = "rvIncome";
            RecyclerView rvIncome = rootView.findViewById(R.id.rv_income);
            if (rvIncome == null) {
                break missingId;
            }

            missingId = "rvVoice";
            RecyclerView rvVoice = rootView.findViewById(R.id.rv_voice);
            if (rvVoice == null) {
                break missingId;
            }

            missingId = "tvGiftMore";
            TextView tvGiftMore = rootView.findViewById(R.id.tv_gift_more);
            if (tvGiftMore == null) {
                break missingId;
            }

            missingId = "tvGiftTop";
            TextView tvGiftTop = rootView.findViewById(R.id.tv_gift_top);
            if (tvGiftTop == null) {
                break missingId;
            }

            missingId = "tvIncome";
            TextView tvIncome = rootView.findViewById(R.id.tv_income);
            if (tvIncome == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            missingId = "tvTimeTop";
            TextView tvTimeTop = rootView.findViewById(R.id.tv_time_top);
            if (tvTimeTop == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "tvVoiceTop";
            TextView tvVoiceTop = rootView.findViewById(R.id.tv_voice_top);
            if (tvVoiceTop == null) {
                break missingId;
            }

            missingId = "vBar";
            View vBar = rootView.findViewById(R.id.v_bar);
            if (vBar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; a root of another type
            // throws ClassCastException rather than the missing-view error.
            return new ActivityVoOverBinding((RelativeLayout) rootView, flGift, flTitle, ivBack,
                    rvGift, rvIncome, rvVoice, tvGiftMore, tvGiftTop, tvIncome, tvTime, tvTimeTop,
                    tvTitle, tvVoiceTop, vBar);
        }
        // Reached only through a break; with missingId "rvVoice" the message reads "Missing
        // required view with ID: rvVoice".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
