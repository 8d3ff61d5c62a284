/*
 * Binds the activity_mlanguage layout, with a back icon, a language list, a save text, a title and
 * a bar, to typed fields. inflate builds the tree, and bind looks up five IDs in order and throws
 * on the first one missing, so each returned binding has all its fields set. The root must be a
 * RelativeLayout because bind casts it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.mine.R;

public final class ActivityMlanguageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView language;
    @NonNull
    public final TextView save;
    @NonNull
    public final View bar;

    /**
     * The title is checked by bind and passed here but not stored, so it can be reached only
     * through root.
     */
    public ActivityMlanguageBinding(@NonNull RelativeLayout rootView,
                                    @NonNull ImageView back,
                                    @NonNull RecyclerView language,
                                    @NonNull TextView save,
                                    @NonNull TextView title,
                                    @NonNull View bar) {
        this.root = rootView;
        this.back = back;
        this.language = language;
        this.save = save;
        this.bar = bar;
    }

    @NonNull
    public static ActivityMlanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMlanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // Inflates with attachToRoot false so that layout params come from parent, while attaching
        // stays with the addView call that follows; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_mlanguage, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMlanguageBinding bind(@NonNull View rootView) {
        final String missingId;
        ImageView back;
        RecyclerView language;
        TextView save;
        TextView title;
        View bar;

        // Order decides which ID is reported; with rv_language and tv_title both missing, the
        // error names rvLanguage.
        back = rootView.findViewById(R.id.iv_back);
        if (back != null) {
            language = rootView.findViewById(R.id.rv_language);
            if (language != null) {
                save = rootView.findViewById(R.id.tv_save);
                if (save != null) {
                    title = rootView.findViewById(R.id.tv_title);
                    if (title != null) {
                        bar = rootView.findViewById(R.id.v_bar);
                        if (bar != null) {
                            return new ActivityMlanguageBinding((RelativeLayout) rootView, back, language, save
                                    , title, bar);
                        } else {
                            missingId = "vBar";
                        }
                    } else {
                        missingId = "tvTitle";
                    }
                } else {
                    missingId = "tvSave";
                }
            } else {
                missingId = "rvLanguage";
            }
        } else {
            missingId = "ivBack";
        }
        // Every else branch ends here with missingId set, e.g. "Missing required view with ID:
        // tvSave".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
