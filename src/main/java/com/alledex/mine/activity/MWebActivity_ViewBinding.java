/*
 * Looks up each of MWebActivity's twelve bound views in the given source view and assigns it to
 * the matching public field. unbind nulls all twelve fields again. The bound layout must contain
 * every id used here, with views of the expected types.
 */
package com.alledex.mine.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MWebActivity_ViewBinding implements Unbinder {
    public MWebActivity activity;

    /**
     * findRequiredView and findRequiredViewAsType throw with the quoted field description when an
     * id is missing or the view has another type, so a layout mismatch fails here rather than
     * later.
     */
    @UiThread
    public MWebActivity_ViewBinding(MWebActivity activity, View source) {
        this.activity = activity;
        activity.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
        activity.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        activity.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        activity.rlToprl = Utils.findRequiredViewAsType(source, R.id.rl_toprl, "field 'rlToprl'", RelativeLayout.class);
        activity.llTopBanner = Utils.findRequiredViewAsType(source, R.id.ll_top_banner, "field 'llTopBanner'", LinearLayout.class);
        activity.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        activity.tvReload = Utils.findRequiredViewAsType(source, R.id.tv_reload, "field 'tvReload'", TextView.class);
        activity.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        activity.llBottomBanner = Utils.findRequiredViewAsType(source, R.id.ll_bottom_banner, "field 'llBottomBanner'", LinearLayout.class);
        activity.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    }

    /**
     * Clears the activity reference before the fields, so a second call finds it null and throws
     * instead of clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        MWebActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        activity.vBar = null;
        activity.btnBack = null;
        activity.rlBack = null;
        activity.tvTitle = null;
        activity.rlToprl = null;
        activity.llTopBanner = null;
        activity.rlTop = null;
        activity.tvReload = null;
        activity.llNoData = null;
        // After unbind the webview field is null, which the null check around destroy in
        // MWebActivity.onDestroy allows for.
        activity.webview = null;
        activity.llBottomBanner = null;
        activity.rlAll = null;
    }
}
