/*
 * Binds twelve views of an HHomeActivity to its fields and later releases them. The constructor
 * finds each view by id inside source and writes it into the target's field, and unbind sets those
 * same fields back to null. The constructor runs first, and unbind may run only once per binding.
 */
package com.alledex.home.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.home.R;

public class HHomeActivity_ViewBinding implements Unbinder {
    public HHomeActivity target;

    @UiThread
    public HHomeActivity_ViewBinding(HHomeActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent from source or the view has another class.
        // The quoted field text names the field in that error.
        target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
        target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
        target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
        target.flSmall = Utils.findRequiredViewAsType(source, R.id.fl_small, "field 'flSmall'", FrameLayout.class);
        target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
        // flNews is looked up as a RelativeLayout, while the other fl_ fields are FrameLayouts, so
        // the layout must keep that type for this id.
        target.flNews = Utils.findRequiredViewAsType(source, R.id.fl_news, "field 'flNews'", RelativeLayout.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        target.flMine = Utils.findRequiredViewAsType(source, R.id.fl_mine, "field 'flMine'", FrameLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // vBar uses the untyped lookup, so any View class is accepted.
        target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
        target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the null check above and
        // throws.
        this.target = null;

        target.tvVideo = null;
        target.flVideo = null;
        target.tvSmall = null;
        target.flSmall = null;
        target.tvNews = null;
        target.flNews = null;
        target.tvMine = null;
        target.flMine = null;
        target.llBottom = null;
        target.vBar = null;
        target.tvRed = null;
        target.viewpager = null;
    }
}
