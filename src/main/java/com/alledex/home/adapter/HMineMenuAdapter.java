/*
 * Shows menu entries as rows inflated from item_h_mine_menu. Each row gets an icon loaded through
 * Glide from the model's icon_res and a label taken from its name.
 */
package com.alledex.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.home.R;
import com.alledex.home.model.HMineMenuModel;

public class HMineMenuAdapter extends BaseQuickAdapter<HMineMenuModel, BaseViewHolder> {
    public HMineMenuAdapter() {
        super(R.layout.item_h_mine_menu);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, HMineMenuModel hMineMenuModel) {
        ImageView iv_btn_menu = baseViewHolder.getView(R.id.iv_btn_menu);
        // Uses the adapter's own context rather than a stored activity.
        CGlideUtils.load(getContext(), hMineMenuModel.getIcon_res(), iv_btn_menu);

        baseViewHolder.setText(R.id.tv_btn_menu, hMineMenuModel.getName());
    }
}
