/*
 * Binds the activity_mabout layout to typed view references. inflate builds the view tree and
 * passes its root to bind, which finds each required child by ID and builds the holder. bind
 * either returns a binding with every child found or throws, so there is never a partially filled
 * instance. The root has to be a RelativeLayout, because bind casts it to that type and getRoot
 * returns it.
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

import com.alledex.mine.R;

public final class ActivityMaboutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView version;
    @NonNull
    public final View bar;

    public ActivityMaboutBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ImageView back,
                                 @NonNull TextView title,
                                 @NonNull TextView version,
                                 @NonNull View bar) {
        this.root = rootView;
        this.back = back;
        this.version = version;
        this.bar = bar;
    }

    @NonNull
    public static ActivityMaboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the inflated root gets no container-specific layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the inflater build layout params
        // for that container, while attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_mabout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMaboutBinding bind(@NonNull View rootView) {
        final String missingId;
        ImageView back;
        TextView title, version;
        View bar;

        // Lookups run in a fixed order and the first absent child names the error; for example,
        // with both tv_title and v_bar missing, the message reports tvTitle.
        back = rootView.findViewById(R.id.iv_back);
        if (back != null) {
            title = rootView.findViewById(R.id.tv_title);
            if (title != null) {
                version = rootView.findViewById(R.id.tv_version);
                if (version != null) {
                    bar = rootView.findViewById(R.id.v_bar);
                    if (bar != null) {
                        return new ActivityMaboutBinding((RelativeLayout) rootView, back, title, version
                                , bar);
                    } else {
                        missingId = "vBar";
                    }
                } else {
                    missingId = "tvVersion";
                }
            } else {
                missingId = "tvTitle";
            }
        } else {
            missingId = "ivBack";
        }
        // Reached only when a lookup returned null; the message carries the ID in camel case, such
        // as "Missing required view with ID: ivBack".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
