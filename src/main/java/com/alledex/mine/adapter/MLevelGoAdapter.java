/*
 * Binds VGuardInfoModel entries to cards whose look depends on type. A type of 1 uses the anchor
 * background and pink21 text; any other value uses the audience background and yellow7c text. The
 * title and message go through nullToEmpty, and the icon loads through CGlideUtils. The creator
 * must set the public activity field before any bind, because convert uses it for colours and
 * image loading.
 */
package com.alledex.mine.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.VGuardInfoModel;

import org.jetbrains.annotations.NotNull;

public class MLevelGoAdapter extends BaseQuickAdapter<VGuardInfoModel, BaseViewHolder> {
    public FragmentActivity activity;
    public int type;

    /**
     * Protected, so only subclasses or classes in this package can build it; type starts at 0 and
     * so picks the audience style until it is changed.
     */
    protected MLevelGoAdapter() {
        super(0);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, VGuardInfoModel model) {
        RelativeLayout rlAll = holder.getView(R.id.rl_all);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvInfo = holder.getView(R.id.tv_info);
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        if (type == 1) {
            rlAll.setBackgroundResource(R.drawable.bg_m_level_anchor);
            tvName.setTextColor(activity.getResources().getColor(R.color.pink21));
            tvInfo.setTextColor(activity.getResources().getColor(R.color.pink21));
        } else {
            rlAll.setBackgroundResource(R.drawable.bg_m_level_audience);
            tvName.setTextColor(activity.getResources().getColor(R.color.yellow7c));
            tvInfo.setTextColor(activity.getResources().getColor(R.color.yellow7c));

        }
        tvName.setText(MyUtils.nullToEmpty(model.getTitle()));
        tvInfo.setText(MyUtils.nullToEmpty(model.getMsg()));
        CGlideUtils.loadImage(activity, model.getIcon(), ivPhoto);
    }
}
