/*
 * Fills the income list on the anchor's call summary screen. Each row shows only the item's info
 * text, set on a view bound by ButterKnife.
 */
package com.alledex.voice.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.voice.R;
import com.alledex.voice.model.VoOverIncomeModel;

import org.jetbrains.annotations.NotNull;

public class VoOverIncomeAdapter extends BaseQuickAdapter<VoOverIncomeModel, VoOverIncomeAdapter.VH> {

    /**
     * The activity argument is not stored or used, unlike in the gift and video adapters.
     */
    public VoOverIncomeAdapter(FragmentActivity activity) {
        super(R.layout.item_v_over_income);
    }

    public class VH extends BaseViewHolder {

        @BindView(3380)
        public TextView tvIncome;

        public VH(@NotNull View itemView) {
            super(itemView);
            // Fills tvIncome through the generated VoOverIncomeAdapter$VH_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void convert(@NotNull VH helper, VoOverIncomeModel item) {
        // Only the info text of each income item is shown; its other data is not displayed.
        helper.tvIncome.setText(MyUtils.nullToEmpty(item.getInfo()));
    }
}
