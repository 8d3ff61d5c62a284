/*
 * Inflates or wraps the dialog_inital_charge layout. bind requires eleven child views under a
 * RelativeLayout root. It stores only the eight TextViews and the root as final fields, and the
 * background layout, coin icon, bottom layout and top layout are checked but discarded. Every
 * entry point goes through bind, which stops at the first id it cannot find and throws a
 * NullPointerException naming that view.
 */
package com.alledex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alledex.home.R;

public final class DialogInitalChargeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;
    /**
     * Together with the fields below, these are the only text views reachable from this binding.
     * All are final and set once in the constructor.
     */
    @NonNull
    public final TextView coinNumText;
    @NonNull
    public final TextView nowPriceText;
    @NonNull
    public final TextView offText;
    @NonNull
    public final TextView offValueText;
    @NonNull
    public final TextView oldPriceText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView getCoinsText;
    @NonNull
    public final TextView moreText;

    /**
     * The constructor takes thirteen views but keeps nine: it drops bgLayout, coinIcon,
     * bottomLayout and topLayout.
     */
    public DialogInitalChargeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgLayout, @NonNull ImageView coinIcon, @NonNull TextView coinNumText, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout topLayout, @NonNull TextView nowPriceText, @NonNull TextView offText, @NonNull TextView offValueText, @NonNull TextView oldPriceText, @NonNull TextView timeText, @NonNull TextView getCoinsText, @NonNull TextView moreText) {
        this.rootView = rootView;
        this.coinNumText = coinNumText;
        this.nowPriceText = nowPriceText;
        this.offText = offText;
        this.offValueText = offValueText;
        this.oldPriceText = oldPriceText;
        this.timeText = timeText;
        this.getCoinsText = getCoinsText;
        this.moreText = moreText;
    }

    @NonNull
    public static DialogInitalChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInitalChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the same inflate-unattached-then-add pattern as the other bindings, so parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_inital_charge, parent, false);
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
     * The lookup order is fixed: bg_rl_id, coin_iv, coin_num_tv, ll_bottom_layout, ll_top_layout,
     * now_price_tv, off_tv, off_value_tv, old_price_tv, time_tv, tv_get_coins, tv_more. Each step
     * runs only if every earlier one succeeded. So if coin_iv and tv_more are both absent, the
     * message names "coinIv" and tv_more is never looked up.
     */
    @NonNull
    public static DialogInitalChargeBinding bind(@NonNull View rootView) {
        String missingId;
        RelativeLayout bgLayout = rootView.findViewById(R.id.bg_rl_id);
        if (bgLayout != null) {
            ImageView coinIcon = rootView.findViewById(R.id.coin_iv);
            if (coinIcon != null) {
                TextView coinNumText = rootView.findViewById(R.id.coin_num_tv);
                if (coinNumText != null) {
                    LinearLayout bottomLayout = rootView.findViewById(R.id.ll_bottom_layout);
                    if (bottomLayout != null) {
                        LinearLayout topLayout = rootView.findViewById(R.id.ll_top_layout);
                        if (topLayout != null) {
                            TextView nowPriceText = rootView.findViewById(R.id.now_price_tv);
                            if (nowPriceText != null) {
                                TextView offText = rootView.findViewById(R.id.off_tv);
                                if (offText != null) {
                                    TextView offValueText = rootView.findViewById(R.id.off_value_tv);
                                    if (offValueText != null) {
                                        TextView oldPriceText = rootView.findViewById(R.id.old_price_tv);
                                        if (oldPriceText != null) {
                                            TextView timeText = rootView.findViewById(R.id.time_tv);
                                            if (timeText != null) {
                                                TextView getCoinsText = rootView.findViewById(R.id.tv_get_coins);
                                                if (getCoinsText != null) {
                                                    TextView moreText = rootView.findViewById(R.id.tv_more);
                                                    if (moreText != null) {
                                                        // Reached only when all eleven lookups found a view.
                                                        // The cast requires the root passed in to be a
                                                        // RelativeLayout, and any other type throws a
                                                        // ClassCastException.
                                                        return new DialogInitalChargeBinding((RelativeLayout) rootView, bgLayout, coinIcon, coinNumText, bottomLayout, topLayout, nowPriceText, offText, offValueText, oldPriceText, timeText, getCoinsText, moreText);
                                                    }
                                                    missingId = "tvMore";
                                                } else {
                                                    missingId = "tvGetCoins";
                                                }
                                            } else {
                                                missingId = "timeTv";
                                            }
                                        } else {
                                            missingId = "oldPriceTv";
                                        }
                                    } else {
                                        missingId = "offValueTv";
                                    }
                                } else {
                                    missingId = "offTv";
                                }
                            } else {
                                missingId = "nowPriceTv";
                            }
                        } else {
                            missingId = "llTopLayout";
                        }
                    } else {
                        missingId = "llBottomLayout";
                    }
                } else {
                    missingId = "coinNumTv";
                }
            } else {
                missingId = "coinIv";
            }
        } else {
            missingId = "bgRlId";
        }
        // Each failed branch only records a name, and this single throw reports it. A missing view
        // therefore yields a NullPointerException, never a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



}
