/*
 * Binds VIP purchase options into list rows showing a duration, its unit, a price and an optional
 * badge, and tracks one selected option. Tapping a row stores its item in selectedGood and redraws
 * the whole list. Each convert call then works out the selected state again by comparing ids. The
 * price comes from the attached Google Play SkuDetails when it has one, and the backend price is
 * the fallback.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.model.CPayInfoModel;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;

public class MVipGoodAdapter extends BaseQuickAdapter<CPayInfoModel, BaseViewHolder> {

    /**
     * Shared by convert and the click handler, and null means nothing is selected. It can also be
     * preset through setSelectedGood before the list is shown.
     */
    public CPayInfoModel selectedGood;

    public MVipGoodAdapter(FragmentActivity activity) {
        super(R.layout.item_m_vip_good);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, CPayInfoModel item) {
        final View rlAll = holder.getView(R.id.rl_all);
        final TextView tvTimeNumber = holder.getView(R.id.tv_time_number);
        final TextView tvTime = holder.getView(R.id.tv_time);
        final TextView tvPrice = holder.getView(R.id.tv_price);
        final TextView tvPopular = holder.getView(R.id.tv_popular);

        //默认传999-终身
        final String expir = item.getExpir();
        // The backend sends 999 to mean a lifetime plan, so that row shows the lifetime label
        // instead of a number.
        if ("999".equals(expir)) {
            tvTimeNumber.setText(R.string.text_vip_zhengshen);
        } else {
            tvTimeNumber.setText(MyUtils.nullToEmpty(item.getExpir()));
        }
        tvTime.setText(MyUtils.nullToEmpty(item.getExpir_type()));
        //商品信息
        final SkuDetails googleInfo = item.getGoogleInfo();
        if (googleInfo != null) {
            String originalPrice = googleInfo.getOriginalPrice();
            //原价为空则使用后台价格
            if (!StringUtils.isEmpty(originalPrice)) {
                tvPrice.setText(originalPrice);
            } else {
                tvPrice.setText("$" + item.getPrice());
            }
        } else {
            tvPrice.setText("$" + item.getPrice());
        }

        //商品角标
        if (StringUtils.isEmpty(item.getDefault_info())) {
            tvPopular.setVisibility(View.GONE);
        } else {
            tvPopular.setText(item.getDefault_info());
            tvPopular.setVisibility(View.VISIBLE);
        }

        // Matching is by id, not by reference, so a preset model that is a different object still
        // highlights its row. A selection with a null id never matches.
        if (selectedGood != null && selectedGood.getId() != null && this.selectedGood.getId()
                .equals(item.getId())) {
            rlAll.setSelected(true);
        } else {
            rlAll.setSelected(false);
        }

        rlAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectedGood = item;
                // Every row is redrawn so that the row selected before also clears its selected
                // state.
                notifyDataSetChanged();
            }
        });
    }

    public CPayInfoModel getSelectedGood() {
        return selectedGood;
    }

    public void setSelectedGood(CPayInfoModel selectedGood) {
        this.selectedGood = selectedGood;
    }
    
}
