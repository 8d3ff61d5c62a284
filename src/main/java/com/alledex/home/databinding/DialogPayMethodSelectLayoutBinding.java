/*
 * Inflates or wraps the dialog_pay_method_select_layout layout. bind checks for three children,
 * fl_content_layout, id_recycler and rl_content, and throws a NullPointerException naming the
 * first one missing. It keeps the RecyclerView and the content RelativeLayout with the
 * RelativeLayout root.
 */
package com.alledex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.home.R;

public final class DialogPayMethodSelectLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * flContentLayout must be passed but is not stored, so only recycler and contentLayout are
     * reachable.
     */
    public DialogPayMethodSelectLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout flContentLayout, @NonNull RecyclerView recycler, @NonNull RelativeLayout contentLayout) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static DialogPayMethodSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPayMethodSelectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only when asked. A null parent with
        // attachToParent true throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_pay_method_select_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With id_recycler and rl_content both missing, the message names "idRecycler", because the
     * checks stop at the first failure. The root must be a RelativeLayout or the cast throws a
     * ClassCastException.
     */
    @NonNull
    public static DialogPayMethodSelectLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        LinearLayout flContentLayout = rootView.findViewById(R.id.fl_content_layout);
        if (flContentLayout != null) {
            RecyclerView recycler = rootView.findViewById(R.id.id_recycler);
            if (recycler != null) {
                RelativeLayout contentLayout = rootView.findViewById(R.id.rl_content);
                if (contentLayout != null) {
                    return new DialogPayMethodSelectLayoutBinding((RelativeLayout) rootView, flContentLayout, recycler, contentLayout);
                }
                missingId = "rlContent";
            } else {
                missingId = "idRecycler";
            }
        } else {
            missingId = "flContentLayout";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



}
