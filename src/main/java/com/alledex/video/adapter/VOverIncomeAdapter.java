/*
 * Shows one line of income text per VOverIncomeModel, inflated from item_v_over_income. Each row's
 * text comes from the model's info after MyUtils.nullToEmpty. No listeners are attached, so the
 * rows only display data.
 */
package com.alledex.video.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.video.R;
import com.alledex.video.model.VOverIncomeModel;

import org.jetbrains.annotations.NotNull;

public class VOverIncomeAdapter extends BaseQuickAdapter<VOverIncomeModel, VOverIncomeAdapter.VH> {


    public VOverIncomeAdapter(FragmentActivity activity) {
        super(R.layout.item_v_over_income);
    }

    @Override
    public void convert(@NotNull VH holder, VOverIncomeModel model) {
        holder.tvIncome.setText(MyUtils.nullToEmpty(model.getInfo()));
    }

    public class VH extends BaseViewHolder {

        @BindView(R.id.tv_income)
        public TextView tvIncome;


        /**
         * ButterKnife.bind assigns tvIncome through VOverIncomeAdapter$VH_ViewBinding. tvIncome is
         * null until this runs, and convert relies on it.
         */
        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
