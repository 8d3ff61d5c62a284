/*
 * Lists exchange offers, each trading a number of points for a number of diamonds, and hands the
 * chosen offer to MIntegralCallBack. Both counts are shown through MyUtils.formatCount, and the
 * button text adds a string resource after the points count.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.MIntegralModel;
import com.alledex.mine.port.MIntegralCallBack;

import org.jetbrains.annotations.NotNull;

public class MIntegralAdapter extends BaseQuickAdapter<MIntegralModel, BaseViewHolder> {

    public MIntegralCallBack callBack;

    /**
     * The activity argument is accepted but not stored.
     */
    public MIntegralAdapter(FragmentActivity activity) {
        super(R.layout.item_m_integral);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, MIntegralModel item) {
        TextView tvDiamond = holder.getView(R.id.tv_diamond);
        TextView tvGo = holder.getView(R.id.tv_go);
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered the tap is ignored; the callback gets the raw point
                // and diamond values, not the formatted text.
                if (callBack != null) {
                    callBack.onExchange(item.getDec_points(), item.getInc_diamond());
                }
            }
        });
        tvDiamond.setText(MyUtils.formatCount(item.getInc_diamond()));
        tvGo.setText(MyUtils.formatCount(item.getDec_points()) + getContext().getString(R.string.jifen_9f68a8079815033b88fcc6601abd6642));
    }

    public void setCallBack(MIntegralCallBack callBack) {
        this.callBack = callBack;
    }
}
