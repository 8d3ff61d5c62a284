/*
 * Binds the activity_mcoin layout, which holds a price list, balance and price texts and buy and
 * cancel texts, to typed fields. inflate creates the tree, and bind walks eight IDs in order,
 * starting with the fl_top frame and the ll_select_price container, and throws naming the first
 * one it cannot find. Only after all eight are found is the root cast to RelativeLayout and the
 * binding constructed, so a returned instance has every field non-null.
 */
package com.alledex.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.mine.R;

public final class ActivityMcoinBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RecyclerView priceList;
    @NonNull
    public final TextView balanceCoin;
    @NonNull
    public final TextView buy;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView selectPrice;
    @NonNull
    public final View bar;

    /**
     * The frame and the select-price container are required by bind but not stored; only the list,
     * the four text views, bar and root become fields.
     */
    public ActivityMcoinBinding(@NonNull RelativeLayout rootView,
                                @NonNull FrameLayout top,
                                @NonNull LinearLayout selectPriceLayout,
                                @NonNull RecyclerView priceList,
                                @NonNull TextView balanceCoin,
                                @NonNull TextView buy,
                                @NonNull TextView cancel,
                                @NonNull TextView selectPrice,
                                @NonNull View bar) {
        this.root = rootView;
        this.priceList = priceList;
        this.balanceCoin = balanceCoin;
        this.buy = buy;
        this.cancel = cancel;
        this.selectPrice = selectPrice;
        this.bar = bar;
    }

    @NonNull
    public static ActivityMcoinBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMcoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent
            , boolean attachToParent) {
        // attachToRoot is false here; when attachToParent is true, the next line adds the view
        // instead, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mcoin, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout stored at construction, the same object bind received.
        return root;
    }

    @NonNull
    public static ActivityMcoinBinding bind(@NonNull View rootView) {
        final String missingId;
        FrameLayout top;
        LinearLayout selectPriceLayout;
        RecyclerView priceList;
        TextView balanceCoin;
        TextView buy;
        TextView cancel;
        TextView selectPrice;
        View bar;

        // Lookup order decides the error: if fl_top exists but both ll_select_price and
        // rv_price_list are missing, the exception names llSelectPrice.
        top = rootView.findViewById(R.id.fl_top);
        if (top != null) {
            selectPriceLayout = rootView.findViewById(R.id.ll_select_price);
            if (selectPriceLayout != null) {
                priceList = rootView.findViewById(R.id.rv_price_list);
                if (priceList != null) {
                    balanceCoin = rootView.findViewById(R.id.tv_balance_coin);
                    if (balanceCoin != null) {
                        buy = rootView.findViewById(R.id.tv_buy);
                        if (buy != null) {
                            cancel = rootView.findViewById(R.id.tv_cancel);
                            if (cancel != null) {
                                selectPrice = rootView.findViewById(R.id.tv_select_price);
                                if (selectPrice != null) {
                                    bar = rootView.findViewById(R.id.v_bar);
                                    if (bar != null) {
                                        // The cast throws ClassCastException if rootView is not a
                                        // RelativeLayout.
                                        return new ActivityMcoinBinding((RelativeLayout) rootView, top, selectPriceLayout
                                                , priceList, balanceCoin, buy, cancel, selectPrice, bar);
                                    } else {
                                        missingId = "vBar";
                                    }
                                } else {
                                    missingId = "tvSelectPrice";
                                }
                            } else {
                                missingId = "tvCancel";
                            }
                        } else {
                            missingId = "tvBuy";
                        }
                    } else {
                        missingId = "tvBalanceCoin";
                    }
                } else {
                    missingId = "rvPriceList";
                }
            } else {
                missingId = "llSelectPrice";
            }
        } else {
            missingId = "flTop";
        }
        // Reached from every failed check; the message appends the camel-case name, for example
        // "Missing required view with ID: tvBuy".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
