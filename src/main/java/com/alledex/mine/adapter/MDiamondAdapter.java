/*
 * Lists charge options and marks the one whose id equals diamondId. For each row, convert fills
 * the amount text, the price and an optional gift label. It also wires a click that passes the
 * option's id to chargeCallBack, and sets the row's selected state. The owner assigns
 * chargeCallBack and diamondId directly. Changing diamondId affects only rows bound afterwards,
 * because nothing in this class refreshes the list.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.MDiamondModel;
import com.alledex.mine.port.MChargeCallBack;

import org.jetbrains.annotations.NotNull;

public class MDiamondAdapter extends BaseQuickAdapter<MDiamondModel, MDiamondAdapter.VH> {

    public MChargeCallBack chargeCallBack;
    public String diamondId;

    @Override
    public void convert(@NotNull VH vh, MDiamondModel model) {
        // The listener captures this row's model but reads chargeCallBack only when tapped. A
        // callback assigned after binding therefore still receives the id.
        vh.rlDiamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chargeCallBack != null)
                    chargeCallBack.onCharge(model.getId());
            }
        });
        vh.tvDiamond.setText(MyUtils.nullToEmpty(model.getInfo()));
        // The price, passed through nullToZero, is followed by a string resource in one text.
        vh.tvMoney.setText(MyUtils.nullToZero(model.getPrice()) + getContext().getString(R.string.yuan_c16655df815cf59b03075baa5999a2bf));

        String send_diamond = model.getGive_diamond();
        // The gift label is hidden when send_diamond passes StringUtils.isEmpty or is exactly "0". Both
        // branches set visibility because row views are reused.
        if (StringUtils.isEmpty((CharSequence) send_diamond) || "0".equals(send_diamond)) {
            vh.tvSend.setVisibility(View.GONE);
        } else {
            vh.tvSend.setVisibility(View.VISIBLE);
            vh.tvSend.setSelected(false);
            vh.tvSend.setText("赠送" + send_diamond + getContext().getString(R.string.zuanshi_53f2bdfad01896952ef47d5edc2aebda));
        }

        // Selection is by id equality, so no row is marked while diamondId is null. Both branches
        // set the check icon and the row's selected state, because a reused row may carry the
        // opposite state.
        if (diamondId == null || !diamondId.equals(model.getId())) {
            vh.ivSelect.setVisibility(View.GONE);
            vh.rlDiamond.setSelected(false);
        } else {
            vh.ivSelect.setVisibility(View.VISIBLE);
            vh.rlDiamond.setSelected(true);
        }
    }

    protected MDiamondAdapter() {
        super(0);
    }

    public class VH extends BaseViewHolder {
        @BindView(R2.id.tv_diamond)
        public TextView tvDiamond;
        @BindView(R2.id.tv_money)
        public TextView tvMoney;
        @BindView(R2.id.iv_select)
        public ImageView ivSelect;
        @BindView(R2.id.rl_diamond)
        public RelativeLayout rlDiamond;
        @BindView(R2.id.tv_send)
        public TextView tvSend;

        public VH(@NotNull View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through MDiamondAdapter$VH_ViewBinding.
            // The annotations name R2 ids, while that class looks up the matching R ids.
            ButterKnife.bind(this, view);
        }
    }
}
