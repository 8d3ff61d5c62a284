/*
 * Lists SCityModel cities and highlights each row whose name equals selectedCity. Tapping a row
 * updates that field, and callers read or preset it through the getter and setter.
 */
package com.alledex.small.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;
import com.alledex.small.model.SCityModel;

import org.jetbrains.annotations.NotNull;

public class SSendCityAdapter extends BaseQuickAdapter<SCityModel, BaseViewHolder> {

    /**
     * An empty value means no choice, and convert then matches no row.
     */
    public String selectedCity = "";

    /**
     * The activity argument is not stored.
     */
    public SSendCityAdapter(FragmentActivity activity) {
        super(R.layout.item_s_send_city);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SCityModel model) {
        TextView cityView = holder.getView(R.id.tv_city);
        cityView.setText(MyUtils.nullToEmpty(model.getName()));

        // Selection is set in both branches, so a reused row never keeps the highlight from an
        // earlier city.
        if (!StringUtils.isEmpty(selectedCity) && selectedCity.equals(model.getName())) {
            cityView.setSelected(true);
        } else {
            cityView.setSelected(false);
        }

        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click toggles the row: a selected row clears the choice, and any other row
                // becomes the choice, and the rows are rebound so the previous one is cleared.
                if (cityView.isSelected()) {
                    // Only this row needs updating when the choice is cleared, because no other
                    // row can be selected at that point.
                    cityView.setSelected(false);
                    selectedCity = "";
                } else {
                    cityView.setSelected(true);
                    selectedCity = model.getName();
                    notifyDataSetChanged();
                }
            }
        });
    }

    public String getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }

}
