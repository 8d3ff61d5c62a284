/*
 * Every public helper except getStatusBarHeight and the two font-only setters funnels into bar(),
 * and they differ only in whether the status bar text is dark; most of them pass true. Each call
 * builds and inits ImmersionBar for the activity again, so the settings of the last call made
 * apply.
 */
package com.alledex.common.three;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Status bar set-up: the screen draws under a transparent status bar, and the given view, a
 * spacer at the top of the layout, takes the bar's height. "Light" and "white" screens get dark
 * status bar text, "dark" ones light text.
 */
public class CBarUtils {

    public static int getStatusBarHeight(Activity activity) {
        return ImmersionBar.getStatusBarHeight(activity);
    }

    /**
     * Makes the bar transparent and picks the text colour, then sizes the spacer; a null spacer,
     * or one with no layout params yet, keeps its height.
     */
    private static void bar(Activity activity, View barView, boolean darkFont) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(darkFont).init();
        if (barView != null) {
            ViewGroup.LayoutParams params = barView.getLayoutParams();
            if (params != null) {
                params.height = getStatusBarHeight(activity);
                // The params are set again so the view requests a new layout with the new height.
                barView.setLayoutParams(params);
            }
        }
    }

    /**
     * Changes only the text colour; transparency and the spacer are left as they are.
     */
    public static void setDarkFont(Activity activity, boolean darkFont) {
        ImmersionBar.with(activity).statusBarDarkFont(darkFont).init();
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        // light true means a light background, hence dark text.
        setDarkFont(activity, light);
    }

    public static void setStatusBarLightMode(Activity activity, View barView) {
        bar(activity, barView, true);
    }

    public static void setStatusBarView(Activity activity, View barView) {
        bar(activity, barView, true);
    }

    public static void setStatusBar(Activity activity, View barView) {
        bar(activity, barView, true);
    }

    public static void setStatusBarHeight(Activity activity, View barView) {
        bar(activity, barView, true);
    }

    public static void setBarHeight(Activity activity, View barView) {
        bar(activity, barView, true);
    }

    public static void fitStatusBar(Activity activity, View barView) {
        bar(activity, barView, true);
    }

    public static void initBar(Activity activity, View barView) {
        bar(activity, barView, true);
    }

    public static void initBarView(Activity activity, View barView) {
        bar(activity, barView, true);
    }

    public static void initWhiteBar(Activity activity, View barView) {
        bar(activity, barView, true);
    }

    public static void initTransparentBar(Activity activity, View barView) {
        // Passes false, giving light text; the spacer is still sized.
        bar(activity, barView, false);
    }

    public static void initPreviewBar(Activity activity, View barView) {
        bar(activity, barView, false);
    }

    public static void setDarkStatusBarView(Activity activity, View barView) {
        bar(activity, barView, false);
    }
}
