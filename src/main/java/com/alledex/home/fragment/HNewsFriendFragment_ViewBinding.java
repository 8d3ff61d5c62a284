/*
 * Connects the friend list's RecyclerView and SmartRefreshLayout to HNewsFriendFragment's fields,
 * and clears them on unbind. Lookups throw if an id is missing or the view has another type. A
 * second unbind throws.
 */
package com.alledex.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HNewsFriendFragment_ViewBinding implements Unbinder {
    public HNewsFriendFragment target;

    @UiThread
    public HNewsFriendFragment_ViewBinding(HNewsFriendFragment target, View source) {
        this.target = target;

        target.rvListFriend = Utils.findRequiredViewAsType(source, R.id.rv_list_friend, "field 'rvListFriend'", RecyclerView.class);
        target.slRefreshFriend = Utils.findRequiredViewAsType(source, R.id.sl_refresh_friend, "field 'slRefreshFriend'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HNewsFriendFragment target = this.target;
        // Guards against clearing the bindings twice. The target reference is dropped before the
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvListFriend = null;
        target.slRefreshFriend = null;
    }
}
