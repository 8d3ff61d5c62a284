/*
 * Binds VIP benefit rows with a title, a description and an icon that loads asynchronously as the
 * title's left compound drawable. Each bind stamps the title view with a fresh token. A late image
 * load that began for an earlier bind of the recycled view is then dropped.
 */
package com.alledex.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.port.CGlideDrawableListener;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.MVipInfoModel;

public class MVipInfoAdapter extends BaseQuickAdapter<MVipInfoModel, BaseViewHolder> {

    public FragmentActivity activity;

    public MVipInfoAdapter(FragmentActivity activity) {
        super(R.layout.item_m_vip_info);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MVipInfoModel model) {
        final TextView title = holder.getView(R.id.tv_title);
        final TextView desc = holder.getView(R.id.tv_des);

        // A new object is made on each bind, and the callback compares it by identity to tell
        // whether this view has been rebound since the load started.
        final Object bindToken = new Object();
        title.setTag(R.id.tv_title, bindToken);
        // Clears the old icon first, so a recycled row doesn't show the previous item's image
        // while the new one loads.
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        CGlideUtils.loadDrawable(activity, model.getInfo_img(), new CGlideDrawableListener() {
            @Override
            public void onDrawableReady(Drawable drawable) {
                // The view has been reused for another item since this load began, so applying the
                // drawable here would show the wrong icon.
                if (title.getTag(R.id.tv_title) != bindToken) {
                    return;
                }
                title.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        });

        title.setText(MyUtils.nullToEmpty(model.getInfo_title()));
        desc.setText(MyUtils.nullToEmpty(model.getInfo_des()));
    }
}
