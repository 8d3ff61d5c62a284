/*
 * Connects the five views of the news layout to HNewsFragment's public fields and later clears
 * them. The constructor looks up each id under the source view with Utils.findRequiredViewAsType,
 * which throws if a view is missing or has another type. unbind nulls the same fields and the held
 * target. It works once, and a repeated call throws.
 */
package com.alledex.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HNewsFragment_ViewBinding implements Unbinder {
    public HNewsFragment target;

    @UiThread
    public HNewsFragment_ViewBinding(HNewsFragment target, View source) {
        this.target = target;

        target.ivMoreNews = Utils.findRequiredViewAsType(source, R.id.iv_more_news_news, "field 'ivMoreNews'", ImageView.class);
        target.ivSearchNews = Utils.findRequiredViewAsType(source, R.id.iv_search_news, "field 'ivSearchNews'", ImageView.class);
        target.miTopNews = Utils.findRequiredViewAsType(source, R.id.mi_top_news_list, "field 'miTopNews'", MagicIndicator.class);
        target.vpBottomNews = Utils.findRequiredViewAsType(source, R.id.vp_bottom_news_news, "field 'vpBottomNews'", ViewPager.class);
        target.rlTopNews = Utils.findRequiredViewAsType(source, R.id.rl_top_news, "field 'rlTopNews'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        HNewsFragment target = this.target;
        // Rejects a second unbind once the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so any new binding needs a line
        // in both places.
        target.ivMoreNews = null;
        target.ivSearchNews = null;
        target.miTopNews = null;
        target.vpBottomNews = null;
        target.rlTopNews = null;
    }
}
