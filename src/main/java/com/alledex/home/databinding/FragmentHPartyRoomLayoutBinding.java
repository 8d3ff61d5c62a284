/*
 * A ViewBinding whose root is a mutable SmartRefreshLayout field. Nothing in this class inflates
 * or assigns it, so getRoot returns whatever was set.
 */
package com.alledex.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHPartyRoomLayoutBinding implements ViewBinding {

    @NonNull
    public SmartRefreshLayout rootView;

    @NonNull
    @Override
    public SmartRefreshLayout getRoot() {
        return rootView;
    }



}
