/*
 * Shows gifts in rows of item_v_over_gift, each with a name, an image and a count. The image loads
 * through the activity field, which the owner assigns directly. The quantity decides both the
 * count text and the selected state of the whole row.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.VGiftModel;

import org.jetbrains.annotations.NotNull;

public class MInfoGiftAdapter extends BaseQuickAdapter<VGiftModel, MInfoGiftAdapter.VH> {
    public FragmentActivity activity;

    @Override
    public void convert(@NotNull VH vh, VGiftModel model) {
        vh.tvName.setText(MyUtils.nullToEmpty(model.getGift_name()));
        // The constructor does not set activity, so the owner must assign it before rows bind.
        CGlideUtils.loadImage(activity, model.getGift_img(), vh.ivPhoto);

        String num = model.getQuantity();
        // Only null and exactly "0" take this branch: the count is blank and the row is marked
        // selected. An empty quantity goes to the else branch and shows just the suffix, while "3"
        // shows "3" followed by the string resource.
        if (num == null || "0".equals(num)) {
            vh.tvNum.setText("");
            vh.llAll.setSelected(true);
        } else {
            vh.tvNum.setText(num + getContext().getString(R.string.ge_930882bb0a8c7b53565de4f4d59f5ca7));
            vh.llAll.setSelected(false);
        }
    }

    protected MInfoGiftAdapter() {
        super(R.layout.item_v_over_gift);
    }

    public class VH extends BaseViewHolder {
        @BindView(R2.id.ll_all)
        public LinearLayout llAll;
        @BindView(R2.id.iv_photo)
        public ImageView ivPhoto;
        @BindView(R2.id.tv_num)
        public TextView tvNum;
        @BindView(R2.id.tv_name)
        public TextView tvName;

        public VH(@NotNull View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields through MInfoGiftAdapter$VH_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
