/*
 * Fills each row of the payment-method picker from a CPayTypeModel, loading the icon URL through
 * Glide with the stored activity and showing the pay_id value as the label.
 */
package com.alledex.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CPayTypeModel;
import com.alledex.common.three.CGlideUtils;
import com.alledex.home.R;

public class MPayMethodDialogAdapter extends BaseQuickAdapter<CPayTypeModel, BaseViewHolder> {


    /**
     * Context passed to CGlideUtils for each row's icon load.
     */
    public FragmentActivity activity;

    public MPayMethodDialogAdapter(FragmentActivity activity) {
        super(R.layout.dialog_pay_method_select_itemt);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CPayTypeModel item) {
        ImageView iconImg = helper.getView(R.id.iv_icon);
        TextView nameText = helper.getView(R.id.tv_name);
        CGlideUtils.loadImage(activity, item.getIcon(), iconImg);
        // The label is the raw pay_id string. No separate display name is read.
        nameText.setText(item.getPay_id());
    }

}
