/*
 * Binds the report dialog's three text views from a given root view and nulls them again on
 * unbind; the constructor must run before the fields are used, and unbind may run only once.
 */
package com.alledex.home.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.home.R;

public class HReportDialog_ViewBinding implements Unbinder {
    public HReportDialog target;

    @UiThread
    public HReportDialog_ViewBinding(HReportDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, and the error
        // message names the field.
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        target.tvBlack = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tvBlack'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        HReportDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.tvReport = null;
        target.tvBlack = null;
        target.tvCancel = null;

    }
}
