/*
 * Binds a tag icon into each row's iv_info image view. The icon URL comes from the row's
 * VCallTagModel and is loaded through CGlideUtils using the adapter's activity.
 */
package com.alledex.video.adapter;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.video.R;
import com.alledex.video.model.VCallTagModel;

import org.jetbrains.annotations.NotNull;

public class VCallAdapter extends BaseQuickAdapter<VCallTagModel, BaseViewHolder> {


    public FragmentActivity activity;

    /**
     * Reads the view by id from the holder on every bind and loads the model's icon into it, with
     * the public activity field as the load context.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, VCallTagModel model) {
        /********标签**********/
        ImageView iv_info = (ImageView) holder.getView(R.id.iv_info);
        CGlideUtils.loadImage(activity, model.getIcon(), iv_info);
    }

    protected VCallAdapter() {
        super(0);
    }
}
