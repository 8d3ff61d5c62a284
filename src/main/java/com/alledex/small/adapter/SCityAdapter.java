/*
 * Row adapter for SCityModel items that inflates item_s_city for each row. convert() writes
 * nothing into the views, so every row shows the layout exactly as inflated.
 */
package com.alledex.small.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.small.R;
import com.alledex.small.model.SCityModel;

import org.jetbrains.annotations.NotNull;

public class SCityAdapter extends BaseQuickAdapter<SCityModel, SCityAdapter.CityViewHolder> {

    public SCityAdapter(FragmentActivity activity) {
        super(R.layout.item_s_city);
    }

    /**
     * The model is not read, so the row content does not depend on the data at all.
     */
    @Override
    public void convert(@NotNull CityViewHolder holder, SCityModel cityModel) {

    }

    public class CityViewHolder extends BaseViewHolder {

        public CityViewHolder(@NotNull View itemView) {
            super(itemView);
            // The holder declares no @BindView fields, so binding assigns nothing here.
            ButterKnife.bind(this, itemView);
        }
    }
}
