/*
 * Shows one image per call tag, loading the model's icon URL into iv_info through CGlideUtils. The
 * constructor is protected, so instances come from subclasses or this package. activity has to be
 * assigned before rows bind because it is the load context.
 */
package com.alledex.mine.adapter;

import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.VCallTagModel;

import org.jetbrains.annotations.NotNull;

public class VCallAdapter extends BaseQuickAdapter<VCallTagModel, BaseViewHolder> {
    
    public FragmentActivity activity;
    
    protected VCallAdapter() {
        super(0);
    }
    
    
    @Override
    public void convert(@NotNull BaseViewHolder holder, VCallTagModel model) {
        final ImageView ivInfo = holder.getView(R.id.iv_info);
        CGlideUtils.loadImage(activity, model.getIcon(), ivInfo);
    }
}
