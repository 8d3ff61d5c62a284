/*
 * Binds MVisitorMoreDialog's four action TextViews from its inflated layout and sets them to null
 * on unbind, following ButterKnife's Unbinder contract. The target reference is dropped first, so
 * a repeated unbind fails.
 */
package com.alledex.mine.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MVisitorMoreDialog_ViewBinding implements Unbinder {
    public MVisitorMoreDialog target;

    @UiThread
    public MVisitorMoreDialog_ViewBinding(MVisitorMoreDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView, so a layout
        // mismatch surfaces at bind time.
        target.tv_send_message = Utils.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tv_send_message'", TextView.class);
        target.tv_send_video = Utils.findRequiredViewAsType(source, R.id.tv_send_video, "field 'tv_send_video'", TextView.class);
        target.tv_del_friend = Utils.findRequiredViewAsType(source, R.id.tv_del_friend, "field 'tv_del_friend'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MVisitorMoreDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of silently running again.
        this.target = null;

        target.tv_send_message = null;
        target.tv_send_video = null;
        target.tv_del_friend = null;
        target.tvCancel = null;
    }
}
