/*
 * Fills each row of a dialog list with a speaker's nickname and avatar from CDialogSayModel. The
 * avatar is loaded through CGlideUtils, with the activity passed at construction as the loading
 * context.
 */
package com.alledex.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CDialogSayModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;

public class MDialogSayAdapter extends BaseQuickAdapter<CDialogSayModel, BaseViewHolder> {

    public FragmentActivity activity;
    public MDialogSayAdapter(FragmentActivity activity) {
        super(R.layout.item_dailog_say);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CDialogSayModel cDialogSayModel) {
        ImageView ivPhoto = holder.getView(R.id.iv_photo);
        TextView tvName = holder.getView(R.id.tv_name);
        // Name and avatar are both set on every bind, so a recycled row shows only the current
        // model's data.
        tvName.setText(MyUtils.nullToEmpty(cDialogSayModel.getNickname()));
        CGlideUtils.loadPhoto(activity, cDialogSayModel.getIcon_url(), ivPhoto);
    }
}
