/*
 * Assigns MSexDialog's three TextView fields from an inflated view and clears them again on
 * unbind, following ButterKnife's Unbinder contract.
 */
package com.alledex.mine.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MSexDialog_ViewBinding implements Unbinder {
    public MSexDialog target;

    @UiThread
    public MSexDialog_ViewBinding(MSexDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout mismatch fails when binding rather than on a click.
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MSexDialog target = this.target;
        // A second unbind is rejected because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReport = null;
        target.tvBlack = null;
        target.tvCancel = null;
    }
}
