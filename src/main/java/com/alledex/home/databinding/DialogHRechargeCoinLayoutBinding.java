/*
 * Inflates or wraps the dialog_h_recharge_coin_layout layout. bind requires four children: a coin
 * RecyclerView and buy, cancel and title TextViews. It keeps the list and the two buttons with the
 * FrameLayout root and throws a NullPointerException naming the first id it cannot find.
 */
package com.alledex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alledex.home.R;

public final class DialogHRechargeCoinLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final RecyclerView coinList;
    @NonNull
    public final TextView buyButton;
    @NonNull
    public final TextView cancelButton;

    /**
     * titleText is required but dropped, so the title view is not reachable from this binding.
     */
    public DialogHRechargeCoinLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView coinList, @NonNull TextView buyButton, @NonNull TextView cancelButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.coinList = coinList;
        this.buyButton = buyButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static DialogHRechargeCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHRechargeCoinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only on request. A true attachToParent with a
        // null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_h_recharge_coin_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The checks run in order: list, buy, cancel, title. With only tv_cancel and tv_title missing,
     * the exception names "tvCancel". The root must be a FrameLayout for the cast to succeed.
     */
    @NonNull
    public static DialogHRechargeCoinLayoutBinding bind(@NonNull View rootView) {
        String missingId;
        RecyclerView coinList = rootView.findViewById(R.id.rl_coin_list);
        if (coinList != null) {
            TextView buyButton = rootView.findViewById(R.id.tv_buy);
            if (buyButton != null) {
                TextView cancelButton = rootView.findViewById(R.id.tv_cancel);
                if (cancelButton != null) {
                    TextView titleText = rootView.findViewById(R.id.tv_title);
                    if (titleText != null) {
                        return new DialogHRechargeCoinLayoutBinding((FrameLayout) rootView, coinList, buyButton, cancelButton, titleText);
                    }
                    missingId = "tvTitle";
                } else {
                    missingId = "tvCancel";
                }
            } else {
                missingId = "tvBuy";
            }
        } else {
            missingId = "rlCoinList";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }



}
