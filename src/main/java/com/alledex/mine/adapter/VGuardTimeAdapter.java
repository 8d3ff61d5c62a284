/*
 * Lists guard durations with a day count and a diamond cost, and highlights the one whose guard_id
 * equals selectedGuardId. A tap only reports the tapped item's guard_id to MGuardTimeCallBack. The
 * caller has to update selectedGuardId and refresh the list for the highlight to move.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.model.VGuardTimeModel;
import com.alledex.mine.port.MGuardTimeCallBack;

import org.jetbrains.annotations.NotNull;

public class VGuardTimeAdapter extends BaseQuickAdapter<VGuardTimeModel, VGuardTimeAdapter.VH> {
    
    
    public MGuardTimeCallBack callBack;
    public String selectedGuardId;
    
    /**
     * The protected constructor means instances come from a subclass or this package.
     */
    protected VGuardTimeAdapter() {
        super(0);
    }
    
    @Override
    public void convert(@NotNull VH vh, VGuardTimeModel item) {
        // Set again on every convert, so a reused row reports its current item's id.
        vh.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onResult(item.getGuard_id());
                }
            }
        });
        // A null selection leaves every row unselected.
        if (selectedGuardId != null && selectedGuardId.equals(item.getGuard_id())) {
            vh.llAll.setSelected(true);
        } else {
            vh.llAll.setSelected(false);
        }
        // The day value is joined directly to a unit string resource, so a day of 30 shows 30
        // followed by that text.
        vh.tvTime.setText(item.getDay() + getContext().getString(R.string.tian_249aba763258bbe488af3e79a381d265));
        // A null diamond cost shows as empty text.
        vh.tvDiamond.setText(MyUtils.nullToEmpty(item.getDiamond_num()));
    }
    
    public class VH extends BaseViewHolder {
        
        @BindView(R2.id.tv_time)
        public TextView tvTime;
        @BindView(R2.id.tv_diamond)
        public TextView tvDiamond;
        @BindView(R2.id.ll_all)
        public LinearLayout llAll;
        
        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
