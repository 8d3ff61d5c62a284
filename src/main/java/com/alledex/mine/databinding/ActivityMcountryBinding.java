/*
 * Binds the activity_mcountry layout, with a search field, search and save texts, a country list
 * and back and close icons, to typed fields. inflate builds the tree, and bind checks nine IDs in
 * order and throws on the first absent one, so a binding exists only if all nine were found. The
 * root is cast to RelativeLayout, and getRoot returns it with that type.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.mine.R;

public final class ActivityMcountryBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    /**
     * Found under the ID et_close even though it is an ImageView; the error for its absence reads
     * etClose.
     */
    @NonNull
    public final ImageView close;
    @NonNull
    public final EditText searchField;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView country;
    @NonNull
    public final TextView save;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final View bar;

    /**
     * The search container and the title are passed in after bind has checked them, but they are
     * not kept as fields.
     */
    public ActivityMcountryBinding(@NonNull RelativeLayout rootView,
                                   @NonNull ImageView close,
                                   @NonNull EditText searchField,
                                   @NonNull ImageView back,
                                   @NonNull RelativeLayout searchLayout,
                                   @NonNull RecyclerView country,
                                   @NonNull TextView save,
                                   @NonNull TextView searchButton,
                                   @NonNull TextView title,
                                   @NonNull View bar) {
        this.root = rootView;
        this.close = close;
        this.searchField = searchField;
        this.back = back;
        this.country = country;
        this.save = save;
        this.searchButton = searchButton;
        this.bar = bar;
    }

    @NonNull
    public static ActivityMcountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMcountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // Passing parent gives the root layout params for that container without attaching it;
        // attaching, when asked, is done by addView below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mcountry, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMcountryBinding bind(@NonNull View rootView) {
        final String missingId;
        EditText searchField;
        ImageView back, close;
        RecyclerView country;
        TextView save;
        TextView searchButton;
        TextView title;
        View bar;

        // The first lookup to fail ends the search; with et_close present but et_search and
        // tv_save missing, the message names etSearch, not tvSave.
        close = rootView.findViewById(R.id.et_close);
        if (close != null) {
            searchField = rootView.findViewById(R.id.et_search);
            if (searchField != null) {
                back = rootView.findViewById(R.id.iv_back);
                if (back != null) {
                    // Declared inside this branch because it is used only in the constructor call
                    // further down.
                    RelativeLayout searchLayout = rootView.findViewById(R.id.rl_search);
                    if (searchLayout != null) {
                        country = rootView.findViewById(R.id.rv_country);
                        if (country != null) {
                            save = rootView.findViewById(R.id.tv_save);
                            if (save != null) {
                                searchButton = rootView.findViewById(R.id.tv_search);
                                if (searchButton != null) {
                                    title = rootView.findViewById(R.id.tv_title);
                                    if (title != null) {
                                        bar = rootView.findViewById(R.id.v_bar);
                                        if (bar != null) {
                                            // The cast requires the passed view to be a
                                            // RelativeLayout; otherwise a ClassCastException is
                                            // thrown instead of the NullPointerException below.
                                            return new ActivityMcountryBinding((RelativeLayout) rootView, close
                                                    , searchField, back, searchLayout, country, save, searchButton, title, bar);
                                        } else {
                                            missingId = "vBar";
                                        }
                                    } else {
                                        missingId = "tvTitle";
                                    }
                                } else {
                                    missingId = "tvSearch";
                                }
                            } else {
                                missingId = "tvSave";
                            }
                        } else {
                            missingId = "rvCountry";
                        }
                    } else {
                        missingId = "rlSearch";
                    }
                } else {
                    missingId = "ivBack";
                }
            } else {
                missingId = "etSearch";
            }
        } else {
            missingId = "etClose";
        }
        // Each failed branch sets missingId exactly once, which lets it be final; the message then
        // names that ID in camel case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
