/*
 * A ViewBinding that only exposes a mutable root RelativeLayout. Nothing in this class inflates or
 * assigns it.
 */
package com.alledex.home.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentHPartyBinding implements ViewBinding {

    @NonNull
    public RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }



}
