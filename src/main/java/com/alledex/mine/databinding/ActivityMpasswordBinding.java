/*
 * Binds the activity_mpassword layout, made up of an EditText, a back icon and several text views
 * including a go text, to typed fields. inflate creates the tree, and bind checks eight IDs in
 * order, starting with et_pwd, and throws on the first one absent. Only when all eight are present
 * is the root cast to RelativeLayout and the binding built. Callers then read pwd, back, go and
 * bar directly from the public fields.
 */
package com.alledex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.mine.R;

public final class ActivityMpasswordBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    /**
     * The input field bound from et_pwd; it is the first lookup, so a layout lacking every child
     * is reported as etPwd.
     */
    @NonNull
    public final EditText pwd;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView go;
    @NonNull
    public final View bar;

    /**
     * account, accountTop, passwordTop and title must exist for bind to succeed, but only pwd,
     * back, go, bar and root are stored.
     */
    public ActivityMpasswordBinding(@NonNull RelativeLayout rootView,
                                    @NonNull EditText pwd,
                                    @NonNull ImageView back,
                                    @NonNull TextView account,
                                    @NonNull TextView accountTop,
                                    @NonNull TextView go,
                                    @NonNull TextView passwordTop,
                                    @NonNull TextView title,
                                    @NonNull View bar) {
        this.root = rootView;
        this.pwd = pwd;
        this.back = back;
        this.go = go;
        this.bar = bar;
    }

    @NonNull
    public static ActivityMpasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // attachToRoot stays false, so the return value is the inflated root itself rather than
        // parent; the optional attach follows through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mpassword, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMpasswordBinding bind(@NonNull View rootView) {
        final String missingId;
        EditText pwd;
        ImageView back;
        TextView account;
        TextView accountTop;
        TextView go;
        TextView passwordTop;
        TextView title;
        View bar;

        // With et_pwd present but tv_go and tv_title missing, the search stops at tv_go and the
        // error names tvGo.
        pwd = rootView.findViewById(R.id.et_pwd);
        if (pwd != null) {
            back = rootView.findViewById(R.id.iv_back);
            if (back != null) {
                account = rootView.findViewById(R.id.tv_account);
                if (account != null) {
                    accountTop = rootView.findViewById(R.id.tv_account_top);
                    if (accountTop != null) {
                        go = rootView.findViewById(R.id.tv_go);
                        if (go != null) {
                            passwordTop = rootView.findViewById(R.id.tv_password_top);
                            if (passwordTop != null) {
                                title = rootView.findViewById(R.id.tv_title);
                                if (title != null) {
                                    bar = rootView.findViewById(R.id.v_bar);
                                    if (bar != null) {
                                        // ClassCastException is thrown here if the given view is
                                        // not a RelativeLayout.
                                        return new ActivityMpasswordBinding((RelativeLayout) rootView, pwd, back
                                                , account, accountTop, go, passwordTop, title, bar);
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
                            missingId = "tvGo";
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
        } else {
            missingId = "etPwd";
        }
        // Only reached after some lookup returned null; missingId then holds that child's
        // camel-case ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
