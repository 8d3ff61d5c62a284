/*
 * Looks up three views in the given root by id and assigns them to the fragment's fields, then
 * clears those same fields on unbind. The constructor fills vpBottom, ivSend and slHSmallPlay, and
 * unbind may run once, after which the binding holds no fragment.
 */
package com.alledex.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.common.widget.CVerticalViewPager;
import com.alledex.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HSmallPlayFragment_ViewBinding implements Unbinder {
    public HSmallPlayFragment target;

    @UiThread
    public HSmallPlayFragment_ViewBinding(HSmallPlayFragment target, View source) {
        this.target = target;

        target.vpBottom = Utils.findRequiredViewAsType(source, R.id.vp_bottom, "field 'vpBottom'", CVerticalViewPager.class);
        target.ivSend = Utils.findRequiredViewAsType(source, R.id.iv_small_send, "field 'ivSend'", ImageView.class);
        target.slHSmallPlay = Utils.findRequiredViewAsType(source, R.id.sl_h_small_play, "field 'slHSmallPlay'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HSmallPlayFragment target = this.target;
        // A second unbind finds target already nulled and throws, so each binding instance can be
        // cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vpBottom = null;
        target.ivSend = null;
        target.slHSmallPlay = null;
    }
}
