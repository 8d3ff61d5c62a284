/*
 * A ViewBinding that only exposes a mutable root LinearLayout. Nothing in this class inflates or
 * assigns it.
 */
package com.alledex.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPayMethodSelectItemtBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }



}
