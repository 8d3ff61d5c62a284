/*
 * Renders each gift row with its image, name and quantity from a VGiftModel, using
 * item_v_over_gift as the row layout. The activity passed to the constructor is kept and used as
 * the context for image loading.
 */
package com.alledex.video.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.video.R;
import com.alledex.video.model.VGiftModel;

import org.jetbrains.annotations.NotNull;

public class VOverGiftAdapter extends BaseQuickAdapter<VGiftModel, VOverGiftAdapter.VH> {


    /**
     * Context for CGlideUtils image loads. It is set once in the constructor.
     */
    public FragmentActivity activity;

    public VOverGiftAdapter(FragmentActivity activity) {
        super(R.layout.item_v_over_gift);
        this.activity = activity;
    }

    @Override
    public void convert(@NotNull VH holder, VGiftModel model) {
        // Concatenates the quantity with a localized string resource. For example, quantity 3
        // gives "3" followed directly by that resource's text, with no separator.
        holder.tvNum.setText(model.getQuantity() + getContext().getString(R.string.ge_930882bb0a8c7b53565de4f4d59f5ca7));
        holder.tvName.setText(MyUtils.nullToEmpty(model.getGift_name()));
        CGlideUtils.loadImage(activity, model.getGift_img(), holder.ivPhoto);
    }

    public class VH extends BaseViewHolder {

        @BindView(R.id.iv_photo)
        public ImageView ivPhoto;

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.tv_num)
        public TextView tvNum;


        /**
         * ButterKnife.bind fills ivPhoto, tvName and tvNum through
         * VOverGiftAdapter$VH_ViewBinding.
         */
        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
