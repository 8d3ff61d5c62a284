/*
 * Binds the activity_maccount layout, which has a back image and several text views, to a typed
 * holder. inflate creates the view tree and hands the root to bind, which looks up eight children
 * by ID in a fixed order and throws on the first one it cannot find. When all eight exist, bind
 * casts the root to RelativeLayout and builds the binding, whose public fields give callers direct
 * access to the views.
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

public final class ActivityMaccountBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView account;
    @NonNull
    public final TextView passwordEdit;
    @NonNull
    public final View bar;

    /**
     * Keeps root, back, account, passwordEdit and bar; the remaining arguments are not held, so
     * code needing those views must find them through root.
     */
    public ActivityMaccountBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView back,
                                   @NonNull TextView account,
                                   @NonNull TextView accountTop,
                                   @NonNull TextView password,
                                   @NonNull TextView passwordEdit,
                                   @NonNull TextView passwordTop,
                                   @NonNull TextView title,
                                   @NonNull View bar) {
        this.root = rootView;
        this.back = back;
        this.account = account;
        this.passwordEdit = passwordEdit;
        this.bar = bar;
    }

    @NonNull
    public static ActivityMaccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_maccount, parent, false);
        // Attachment is done here by addView after inflation, so parent has to be non-null
        // whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMaccountBinding bind(@NonNull View rootView) {
        final String missingId;
        ImageView back;
        TextView account;
        TextView accountTop;
        TextView password;
        TextView passwordEdit;
        TextView passwordTop;
        TextView title;
        View bar;

        // Each nested check guards the next lookup, so a missing child stops the search at once;
        // with tv_account_top and tv_title both absent, the error names tvAccountTop.
        back = rootView.findViewById(R.id.iv_back);
        if (back != null) {
            account = rootView.findViewById(R.id.tv_account);
            if (account != null) {
                accountTop = rootView.findViewById(R.id.tv_account_top);
                if (accountTop != null) {
                    password = rootView.findViewById(R.id.tv_password);
                    if (password != null) {
                        passwordEdit = rootView.findViewById(R.id.tv_password_edit);
                        if (passwordEdit != null) {
                            passwordTop = rootView.findViewById(R.id.tv_password_top);
                            if (passwordTop != null) {
                                title = rootView.findViewById(R.id.tv_title);
                                if (title != null) {
                                    bar = rootView.findViewById(R.id.v_bar);
                                    if (bar != null) {
                                        // The cast throws ClassCastException if the view passed to
                                        // bind is not a RelativeLayout.
                                        return new ActivityMaccountBinding((RelativeLayout) rootView, back, account
                                                , accountTop, password, passwordEdit, passwordTop, title, bar);
                                    } else {
                                        missingId = "vBar";
                                    }
                                } else {
                                    missingId = "tvTitle";
                                }
                            } else {
                                missingId = "tvPasswordTop";
                            }
                        } else {
                            missingId = "tvPasswordEdit";
                        }
                    } else {
                        missingId = "tvPassword";
                    }
                } else {
                    missingId = "tvAccountTop";
                }
            } else {
                missingId = "tvAccount";
            }
        } else {
            missingId = "ivBack";
        }
        // Every failed branch falls through to this throw, with missingId set to the camel-case
        // form of the absent ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
