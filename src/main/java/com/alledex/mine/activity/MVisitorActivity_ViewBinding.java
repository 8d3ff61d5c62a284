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

public class MVisitorActivity_ViewBinding implements Unbinder
{
    private MVisitorActivity target;

    @UiThread
    public MVisitorActivity_ViewBinding(MVisitorActivity target, View source)
    {
        this.target = target;

        // Each lookup fails with an error naming the field if the view is missing or has the wrong
        // type, so the layout must hold all six ids.
        target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MVisitorActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vBar = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.rvList = null;
        target.slRefresh = null;
        target.tvNo = null;
    }
}
