/*
 * Binds the call-log fragment's list and pull-to-refresh views from the inflated root, and unbind
 * nulls them so the fragment no longer holds the views; a second unbind throws.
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

public class HCallsListFragment_ViewBinding implements Unbinder {
    public HCallsListFragment target;

    @UiThread
    public HCallsListFragment_ViewBinding(HCallsListFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is absent or the view has the wrong type, so the layout
        // must contain both ids.
        target.rvListList = Utils.findRequiredViewAsType(source, R.id.rv_list_list_news, "field 'rvListList'", RecyclerView.class);
        target.slRefreshList = Utils.findRequiredViewAsType(source, R.id.sl_refresh_list_news, "field 'slRefreshList'", SmartRefreshLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        HCallsListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.rvListList = null;
        target.slRefreshList = null;

    }
}
