/*
 * Binds HVideoFragment's five view fields from a root view and nulls them again on unbind. The
 * fragment's ButterKnife.bind call creates this binding, and it must run before initView reads
 * ivVSearch.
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

public class HVideoFragment_ViewBinding implements Unbinder {
    public HVideoFragment target;

    @UiThread
    public HVideoFragment_ViewBinding(HVideoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, so a layout lacking any of these five views fails here.
        target.ivVSearch = Utils.findRequiredViewAsType(source, R.id.iv_v_search, "field 'ivVSearch'", ImageView.class);
        target.ivVRank = Utils.findRequiredViewAsType(source, R.id.iv_v_rank, "field 'ivVRank'", ImageView.class);
        target.miVTop = Utils.findRequiredViewAsType(source, R.id.mi_v_video_top, "field 'miVTop'", MagicIndicator.class);
        target.rlVTop = Utils.findRequiredViewAsType(source, R.id.rl_v_top, "field 'rlVTop'", RelativeLayout.class);
        target.vpVBottom = Utils.findRequiredViewAsType(source, R.id.vp_v_bottom, "field 'vpVBottom'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before nulling the fields means a repeated unbind hits the check above
        // and throws instead of running twice.
        this.target = null;

        target.ivVSearch = null;
        target.ivVRank = null;
        target.miVTop = null;
        target.rlVTop = null;
        target.vpVBottom = null;
    }
}
