/*
 * Binds the gift row holder: the constructor finds six required views by id and type and stores
 * them on the holder, and unbind clears them so the holder drops its view references. A missing id
 * or a view of another class makes the lookup fail at bind time, so the item layout must keep all
 * six ids with these types.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class VGiftAdapter$VH_ViewBinding implements Unbinder {

    public VGiftAdapter.VH target;

    @UiThread
    public VGiftAdapter$VH_ViewBinding(VGiftAdapter.VH target, View source) {
        // Remembered so unbind can null the same holder, and set to null there to mark the binding
        // as spent.
        this.target = target;

        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'",
                ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'",
                TextView.class);
        target.rlGift = Utils.findRequiredViewAsType(source, R.id.rl_gift, "field 'rlGift'",
                RelativeLayout.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral,
                "field 'tvIntegral'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VGiftAdapter.VH target = this.target;
        // Guards against a second unbind, which throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGift = null;
        target.tvName = null;
        target.tvDiamond = null;
        target.rlGift = null;
        target.tvIntegral = null;
        target.tvNum = null;
    }
}
