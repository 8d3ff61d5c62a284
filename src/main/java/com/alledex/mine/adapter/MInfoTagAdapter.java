/*
 * Shows tags as text with a background chosen by the tag's type. getiType values 1, 2 and 3 map to
 * bg_v_call_two, bg_v_call_three and bg_v_call_four, and any other value maps to bg_v_call_one.
 */
package com.alledex.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.mine.R;
import com.alledex.mine.model.MInfoTagModel;

import org.jetbrains.annotations.NotNull;

/**
 * desc:标签
 */
public class MInfoTagAdapter extends BaseQuickAdapter<MInfoTagModel, BaseViewHolder> {

    @Override
    public void convert(@NotNull BaseViewHolder vh, MInfoTagModel model) {
        TextView tvInfo = (TextView) vh.getView(R.id.tv_info);
        // The empty-string prefix turns the value of getsInfo into text before setText.
        tvInfo.setText("" + model.getsInfo());
        // Example: type 2 gives bg_v_call_three, while 0 or 5 falls to the default. Every case
        // sets a background, so a reused row never keeps an earlier one.
        switch (model.getiType()) {
            case 1:
                tvInfo.setBackgroundResource(R.drawable.bg_v_call_two);
                break;
            case 2:
                tvInfo.setBackgroundResource(R.drawable.bg_v_call_three);
                break;
            case 3:
                tvInfo.setBackgroundResource(R.drawable.bg_v_call_four);
                break;
            default:
                tvInfo.setBackgroundResource(R.drawable.bg_v_call_one);
                break;
        }

    }

    protected MInfoTagAdapter() {
        super(0);
    }
}
