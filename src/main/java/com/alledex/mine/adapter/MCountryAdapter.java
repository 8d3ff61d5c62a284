/*
 * Lists countries by name and marks the one whose locale equals selectedLocale. Tapping a row only
 * stores that row's locale and redraws the list. No listener is told, so callers read the choice
 * back through getSelectedLocale.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.MCountryModel;

public class MCountryAdapter extends BaseQuickAdapter<MCountryModel, BaseViewHolder> {

    /**
     * Null means no row is marked. The value is compared with equals, so any difference in case or
     * format counts as a different locale.
     */
    public String selectedLocale;

    public MCountryAdapter(FragmentActivity activity) {
        super(R.layout.item_m_country);
    }

    public void setSelectedLocale(String selectedLocale) {
        this.selectedLocale = selectedLocale;
    }

    public String getSelectedLocale() {
        return selectedLocale;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MCountryModel item) {
        RelativeLayout allLayout = holder.getView(R.id.rl_all);
        TextView tvCountry = holder.getView(R.id.tv_country);
        ImageView ivCountry = holder.getView(R.id.iv_country);
        tvCountry.setText(MyUtils.nullToEmpty(item.getName()));
        if(selectedLocale!=null&&selectedLocale.equals(item.getLocale())){
            ivCountry.setSelected(true);
        }else {
            ivCountry.setSelected(false);
        }
        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedLocale = item.getLocale();
                // Redrawing all rows clears the mark from the previously chosen country.
                notifyDataSetChanged();
            }
        });

    }
}
