/*
 * Binds the visitor row holder: the constructor looks up five required views in the row and
 * assigns them to the holder's fields, and unbind sets them back to null. findRequiredViewAsType
 * fails when an id is absent or the view has the wrong type, so the layout must keep these ids and
 * classes.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alledex.mine.R;

public class MVisitorAdapter$VH_ViewBinding implements Unbinder {

    public MVisitorAdapter.VH target;

    @UiThread
    public MVisitorAdapter$VH_ViewBinding(MVisitorAdapter.VH target, View source) {
        // Kept so unbind can reach the holder again, and set to null there to mark the binding as
        // cleared.
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'",
                ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'",
                TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'",
                TextView.class);
        target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'",
                TextView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_btn_more, "field 'ivMore'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MVisitorAdapter.VH target = this.target;
        // unbind may run only once, and a second call throws instead of passing silently.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvName = null;
        target.tvInfo = null;
        target.tvOnline = null;
        target.ivMore = null;
    }
}
