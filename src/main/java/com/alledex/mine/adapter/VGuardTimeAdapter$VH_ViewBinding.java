/*
 * Binds the guard-duration row holder: the constructor looks up three required views by id and
 * type and stores them in the holder, and unbind sets them back to null. A missing id or a
 * mismatched type makes the lookup fail, so the layout must keep tv_time, tv_diamond and ll_all.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class VGuardTimeAdapter$VH_ViewBinding implements Unbinder {

    public VGuardTimeAdapter.VH target;

    @UiThread
    public VGuardTimeAdapter$VH_ViewBinding(VGuardTimeAdapter.VH target, View source) {
        // Kept so unbind can clear the same holder, and null after unbind.
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'",
                TextView.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'",
                TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'",
                LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VGuardTimeAdapter.VH target = this.target;
        // A second call to unbind throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.tvDiamond = null;
        target.llAll = null;
    }
}
