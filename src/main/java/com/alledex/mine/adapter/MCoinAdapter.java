/*
 * Shows purchasable coin packages and tracks which one the user picked. convert writes the diamond
 * count and a price to each row, and marks the row selected when its id matches the selected
 * model. Tapping a row stores that row's model as selected, reports it to MCoinCallBack and
 * redraws the whole list so the old selection clears.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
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
import com.alledex.mine.port.MCoinCallBack;

public class MCoinAdapter extends BaseQuickAdapter<CPayInfoModel, BaseViewHolder> {


    public MCoinCallBack callBack;
    /**
     * Selection is matched by id, not by object identity, so a model reloaded into a new list
     * still shows as selected. A null id never matches.
     */
    public CPayInfoModel selected;
    public MCoinAdapter(FragmentActivity activity) {
        super(R.layout.item_m_coin);
    }

    public CPayInfoModel getSelected() {
        return selected;
    }

    public void setSelected(CPayInfoModel selected) {
        this.selected = selected;
    }

    public void setCallBack(MCoinCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CPayInfoModel item) {
       LinearLayout llAll = holder.getView(R.id.ll_all);
       TextView tvNumber = holder.getView(R.id.tv_number);
       TextView tvPrice = holder.getView(R.id.tv_price);
       tvNumber.setText(MyUtils.nullToEmpty(item.getInc_diamond()));
        SkuDetails googleInfo = item.getGoogleInfo();
        // The store's original price string is preferred. When there is no SkuDetails or its price
        // is empty, a dollar sign is put before the model's own price, so a price of 4.99 shows as
        // $4.99.
        if(googleInfo!=null){
            String price = googleInfo.getOriginalPrice();
            if(!StringUtils.isEmpty(price)){
                tvPrice.setText(price);
            }else {
                tvPrice.setText("$" + item.getPrice());
            }
        }else {
            tvPrice.setText("$" + item.getPrice());
        }
        if(selected!=null&&selected.getId()!=null&&selected.getId().equals(item.getId())){
            llAll.setSelected(true);
            tvNumber.setSelected(true);
            tvPrice.setSelected(true);
        }else {
            llAll.setSelected(false);
            tvNumber.setSelected(false);
            tvPrice.setSelected(false);
        }
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = item;
                if(callBack!=null){
                    callBack.onSelected(selected);
                }
                // Rebinding every row is what deselects the previously chosen row, since each
                // convert recomputes selection from the selected field.
                notifyDataSetChanged();
            }
        });
    }
}
