/*
 * Fills the gift grid on the call summary screen. Each row gets its count with a localized suffix,
 * the gift name and the gift image. The views come from the holder's ButterKnife-bound fields, and
 * the stored activity is passed to the image loader.
 */
package com.alledex.voice.adapter;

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
import com.alledex.voice.R;
import com.alledex.voice.model.VoGiftModel;

import org.jetbrains.annotations.NotNull;

public class VoOverGiftAdapter extends BaseQuickAdapter<VoGiftModel, VoOverGiftAdapter.VH> {

    public FragmentActivity activity;

    public VoOverGiftAdapter(FragmentActivity activity) {
        super(R.layout.item_v_over_gift);
        this.activity = activity;
    }

    /**
     * Not static, so each holder keeps a reference to its enclosing adapter.
     */
    public class VH extends BaseViewHolder {

        @BindView(3049)
        public ImageView ivPhoto;
        @BindView(3388)
        public TextView tvName;
        @BindView(3389)
        public TextView tvNum;

        public VH(@NotNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated VoOverGiftAdapter$VH_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void convert(@NotNull VH helper, VoGiftModel item) {
        // The quantity is joined directly to a localized suffix string with no space, using the
        // adapter's context.
        helper.tvNum.setText(item.getQuantity() + getContext().getString(R.string.ge_930882bb0a8c7b53565de4f4d59f5ca7));
        helper.tvName.setText(MyUtils.nullToEmpty(item.getGift_name()));
        // The image load is tied to the stored activity, not to the row view.
        CGlideUtils.loadImage(activity, item.getGift_img(), helper.ivPhoto);
    }
}
