/*
 * Binds the activity_mvip layout, with a back icon, two lists, a buy text and two plain views, to
 * typed fields. inflate builds the tree, and bind checks six IDs in order and throws on the first
 * absent one, so a returned binding has all its fields set. The root must be a RelativeLayout,
 * since bind casts it and getRoot returns that type.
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

public final class ActivityMvipBinding implements ViewBinding {

    @NonNull
    public final ImageView back;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RecyclerView info;
    @NonNull
    public final RecyclerView vip;
    @NonNull
    public final TextView buy;
    @NonNull
    public final View bar;

    /**
     * vBgTop is required by bind but not stored, so it can be reached only through root.
     */
    public ActivityMvipBinding(@NonNull RelativeLayout rootView,
                               @NonNull ImageView back,
                               @NonNull RecyclerView info,
                               @NonNull RecyclerView vip,
                               @NonNull TextView buy,
                               @NonNull View bar,
                               @NonNull View vBgTop) {
        this.root = rootView;
        this.back = back;
        this.info = info;
        this.vip = vip;
        this.buy = buy;
        this.bar = bar;
    }

    @NonNull
    public static ActivityMvipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMvipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // Parent, when given, only shapes the root's layout params here; attaching is done
        // separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mvip, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMvipBinding bind(@NonNull View rootView) {
        final String missingId;
        ImageView back;
        RecyclerView info, vip;
        TextView buy;
        View bar;
        View vBgTop;

        // v_bg_top is looked up last, so with v_bar and v_bg_top both absent the error names vBar.
        back = rootView.findViewById(R.id.iv_back);
        if (back != null) {
            info = rootView.findViewById(R.id.rv_info);
            if (info != null) {
                vip = rootView.findViewById(R.id.rv_vip);
                if (vip != null) {
                    buy = rootView.findViewById(R.id.tv_buy);
                    if (buy != null) {
                        bar = rootView.findViewById(R.id.v_bar);
                        if (bar != null) {
                            vBgTop = rootView.findViewById(R.id.v_bg_top);
                            if (vBgTop != null) {
                                // Fails with ClassCastException if rootView is not a
                                // RelativeLayout.
                                return new ActivityMvipBinding((RelativeLayout) rootView, back, info, vip, buy
                                        , bar, vBgTop);
                            } else {
                                missingId = "vBgTop";
                            }
                        } else {
                            missingId = "vBar";
                        }
                    } else {
                        missingId = "tvBuy";
                    }
                } else {
                    missingId = "rvVip";
                }
            } else {
                missingId = "rvInfo";
            }
        } else {
            missingId = "ivBack";
        }
        // Each failed check lands here with missingId set, e.g. "Missing required view with ID:
        // rvVip".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
