/*
 * Shows records as rows of item_m_diamond_detail. Implementing LoadMoreModule turns on
 * BaseQuickAdapter's load-more support for paged lists. For each record, convert writes a signed
 * amount, a title, a time and a balance line into four text views.
 */
package com.alledex.mine.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.MDiamondDetailModel;

public class MDiamondDetailAdapter extends BaseQuickAdapter<MDiamondDetailModel, BaseViewHolder> implements LoadMoreModule {

    public MDiamondDetailAdapter(FragmentActivity mActivity) {
        super(R.layout.item_m_diamond_detail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MDiamondDetailModel model) {
        // Each bind sets all four texts, so no value from a reused row stays on screen.
        TextView tvNum = (TextView) holder.getView(R.id.tv_detail_num);
        TextView tvName = (TextView) holder.getView(R.id.tv_detail_name);
        TextView tvTime = (TextView) holder.getView(R.id.tv_detail_time);
        TextView tvMoney = (TextView) holder.getView(R.id.tv_detail_money);

        String num = model.getNum();
        // Sign rule: "-50" stays "-50", "50" becomes "+50", and a num that StringUtils.isEmpty accepts
        // shows "+0". A "-" anywhere in the text, not only in front, suppresses the plus.
        if (!StringUtils.isEmpty((CharSequence) num)) {

            if (num.contains("-")) {
                tvNum.setText(num);
            } else {
                tvNum.setText("+" + num);
            }
        } else {
            tvNum.setText("+0");
        }
        // The title and time pass through nullToEmpty before they are shown.
        tvName.setText(MyUtils.nullToEmpty(model.getTitle()));
        tvTime.setText(MyUtils.nullToEmpty(model.getAdd_time()));
        // The balance line is a string resource followed by the balance, which passes through
        // nullToZero.
        tvMoney.setText(getContext().getString(R.string.yue_da27e9c6763d8dfcb5099bc79f6d4f36) + MyUtils.nullToZero(model.getBalance()));
    }
}
