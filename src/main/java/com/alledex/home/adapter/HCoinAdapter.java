/*
 * Lists coin purchase options and tracks one selected option. Each row shows the diamond count and
 * a price, preferring the store's original price and otherwise falling back to "$" plus the
 * model's own price. The selection lives in selectedModel. A tap stores the row's model, tells the
 * optional callback and redraws every row, so rows whose id matches show the selected state.
 * Callers can preset the selection with setSelectedModel before rows bind.
 */
package com.alledex.home.adapter;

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
import com.alledex.home.R;
import com.alledex.home.port.HCoinCallBack;

public class HCoinAdapter extends BaseQuickAdapter<CPayInfoModel, BaseViewHolder> {
    /**
     * Matched against rows by id rather than by reference, so a preset model with the same id as a
     * list entry highlights that entry.
     */
    public CPayInfoModel selectedModel;
    public HCoinCallBack callBack;
    public HCoinAdapter(FragmentActivity activity) {
        super(R.layout.item_h_coin);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, CPayInfoModel model) {
        LinearLayout ll_all = baseViewHolder.getView(R.id.ll_all);
        TextView tv_number = baseViewHolder.getView(R.id.tv_number);
        TextView tv_price = baseViewHolder.getView(R.id.tv_price);

        tv_number.setText(MyUtils.nullToEmpty(model.getInc_diamond()));
        SkuDetails skuDetails = model.getGoogleInfo();
        // Example: an original price of "€4.99" shows as that text. With no SkuDetails, or an
        // empty original price, a price of 4.99 shows as "$4.99".
        if (skuDetails != null) {
            String originalPrice = skuDetails.getOriginalPrice();
            if (!StringUtils.isEmpty(originalPrice)) {
                tv_price.setText(originalPrice);
            } else {
                tv_price.setText("$"+model.getPrice());
            }
        } else {
            tv_price.setText("$"+model.getPrice());
        }

        // A null selection or a null id selects nothing. The else branch clears selected state
        // left on recycled views.
        if (selectedModel != null && selectedModel.getId() != null && selectedModel.getId().equals(model.getId())) {
            ll_all.setSelected(true);
            tv_number.setSelected(true);
            tv_price.setSelected(true);
        } else {
            ll_all.setSelected(false);
            tv_number.setSelected(false);
            tv_price.setSelected(false);
        }

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedModel = model;
                if (callBack != null) {
                    callBack.onPayInfoSelected(selectedModel);
                }
                // A full refresh is needed because the previously selected row must also be
                // redrawn as unselected, not just the tapped one.
                notifyDataSetChanged();
            }
        });
    }

    public CPayInfoModel getSelectedModel() {
        return selectedModel;
    }

    /**
     * Does not notify the adapter, so visible rows change only on the next bind or refresh.
     */
    public void setSelectedModel(CPayInfoModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    public void setCallBack(HCoinCallBack callBack) {
        this.callBack = callBack;
    }
}
