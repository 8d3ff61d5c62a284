/*
 * Generated ButterKnife binding for HChargeInfoDialog. The constructor looks up each annotated
 * view by id in the inflated layout and assigns it to the matching field on the dialog.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the layout must
 * contain every listed id. unbind nulls every field and drops the target. A second call to unbind
 * throws IllegalStateException because target is already cleared.
 */
package com.alledex.home.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.home.R;

public class HChargeInfoDialog_ViewBinding implements Unbinder {
    private HChargeInfoDialog target;

    @UiThread
    public HChargeInfoDialog_ViewBinding(HChargeInfoDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_charge_title, "field 'tvTitle'", TextView.class);

        target.ivResultOne = Utils.findRequiredViewAsType(source, R.id.iv_result_one, "field 'ivResultOne'", ImageView.class);
        target.tvResultOneDay = Utils.findRequiredViewAsType(source, R.id.tv_result_one_day, "field 'tvResultOneDay'", TextView.class);
        target.tvResultOne = Utils.findRequiredViewAsType(source, R.id.tv_result_one, "field 'tvResultOne'", TextView.class);

        target.rlResultTwo = Utils.findRequiredViewAsType(source, R.id.rl_result_two, "field 'rlResultTwo'", RelativeLayout.class);
        target.ivResultTwo = Utils.findRequiredViewAsType(source, R.id.iv_result_two, "field 'ivResultTwo'", ImageView.class);
        target.tvResultTwoDay = Utils.findRequiredViewAsType(source, R.id.tv_result_two_day, "field 'tvResultTwoDay'", TextView.class);
        target.tvResultTwo = Utils.findRequiredViewAsType(source, R.id.tv_result_two, "field 'tvResultTwo'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_charge_ok, "field 'tvOk'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        HChargeInfoDialog target = this.target;
        // This guard makes unbind a one-time call on each binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        target.ivResultOne = null;
        target.tvResultOneDay = null;
        target.tvResultOne = null;

        target.rlResultTwo = null;
        target.ivResultTwo = null;
        target.tvResultTwoDay = null;
        target.tvResultTwo = null;

        target.tvOk = null;
    }
}
