/*
 * Fills NLogoffDialog's four TextView fields from its inflated layout and clears them on unbind,
 * following ButterKnife's Unbinder contract.
 */
package com.alledex.mine.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class NLogoffDialog_ViewBinding implements Unbinder {
    public NLogoffDialog target;

    @UiThread
    public NLogoffDialog_ViewBinding(NLogoffDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Unlike NFriendDialog's binding, et_info only has to be a TextView here, matching the
        // field's declared type.
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NLogoffDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means any repeated unbind throws rather than clearing
        // the fields again.
        this.target = null;

        target.tvTitle = null;
        target.etInfo = null;
        target.tvCancel = null;
        target.tvOk = null;
    }
}
