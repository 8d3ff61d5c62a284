/*
 * Binds the activity_mlook layout, made up of a back icon, a title, a bar and a ViewPager2, to
 * typed fields, and stores every view that bind checks. inflate builds the tree, and bind finds
 * four IDs in order and throws on the first missing one. Once all four are found, the root is cast
 * to RelativeLayout and the binding is built.
 */
package com.alledex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alledex.mine.R;

public final class ActivityMlookBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView title;
    @NonNull
    public final View bar;
    /**
     * Found under vp_photo; a missing pager is reported as vpPhoto.
     */
    @NonNull
    public final ViewPager2 pager;

    public ActivityMlookBinding(@NonNull RelativeLayout rootView,
                                @NonNull ImageView back,
                                @NonNull TextView title,
                                @NonNull View bar,
                                @NonNull ViewPager2 pager) {
        this.root = rootView;
        this.back = back;
        this.title = title;
        this.bar = bar;
        this.pager = pager;
    }

    @NonNull
    public static ActivityMlookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMlookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // Parent supplies layout params only; attaching is done by addView when requested, which
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mlook, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMlookBinding bind(@NonNull View rootView) {
        final String missingId;
        ImageView back;
        TextView title;
        View bar;
        ViewPager2 vpPhoto;

        // The pager is checked last, so if both v_bar and vp_photo are missing the message names
        // vBar.
        back = rootView.findViewById(R.id.iv_back);
        if (back != null) {
            title = rootView.findViewById(R.id.tv_title);
            if (title != null) {
                bar = rootView.findViewById(R.id.v_bar);
                if (bar != null) {
                    vpPhoto = rootView.findViewById(R.id.vp_photo);
                    if (vpPhoto != null) {
                        return new ActivityMlookBinding((RelativeLayout) rootView, back, title, bar
                                , vpPhoto);
                    } else {
                        missingId = "vpPhoto";
                    }
                } else {
                    missingId = "vBar";
                }
            } else {
                missingId = "tvTitle";
            }
        } else {
            missingId = "ivBack";
        }
        // The message is "Missing required view with ID: " followed by the camel-case ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
