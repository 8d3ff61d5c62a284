/*
 * Binds MLevelImgModel entries to a name and an image, colouring the name pink21 when type is 1
 * and yellow7c otherwise. The activity field must be set before binding, because convert uses it
 * for colour lookup and image loading.
 */
package com.alledex.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.MLevelImgModel;

import org.jetbrains.annotations.NotNull;

public class MLevelPhotoAdapter extends BaseQuickAdapter<MLevelImgModel, BaseViewHolder> {
    public FragmentActivity activity;
    public int type;

    protected MLevelPhotoAdapter() {
        super(0);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MLevelImgModel model) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        // The default type of 0 falls into the yellow7c branch.
        if (type == 1) {
            tvName.setTextColor(activity.getResources().getColor(R.color.pink21));
        } else {
            tvName.setTextColor(activity.getResources().getColor(R.color.yellow7c));
        }
        tvName.setText(MyUtils.nullToEmpty(model.getName()));
        CGlideUtils.loadImage(activity, model.getImg(), ivPhoto);
    }
}
