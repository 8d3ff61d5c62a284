/*
 * Wires a black-list screen's views to the activity fields and releases them again. The
 * constructor looks up six views by id in the given root view and assigns each to the matching
 * field on the target. unbind() nulls those same fields. It can run only once per binding object,
 * because it drops its own target reference first.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MBlackActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound; unbind() sets it to null, and a second unbind() call uses
     * that to detect an already cleared binding.
     */
    public MBlackActivity target;

    @UiThread
    public MBlackActivity_ViewBinding(MBlackActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout, so a layout without one of these ids cannot be bound.
        target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MBlackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so a repeated call throws instead of
        // nulling the fields twice.
        this.target = null;

        target.vBar = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.rvList = null;
        target.tvNo = null;
        target.slRefresh = null;
    }
}
