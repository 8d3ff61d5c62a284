/*
 * Shows a list of report-reason strings, one text row each, and marks the row whose string equals
 * selectedItem as selected. Tapping a row passes its string to the listener if one is set. The
 * adapter does not change selectedItem on a tap, so to move the highlight the caller must call
 * setSelectedItem and have the rows bound again.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.R2;
import com.alledex.mine.port.MGuardTimeCallBack;

import org.jetbrains.annotations.NotNull;

public class MReportReasonAdapter extends BaseQuickAdapter<String, MReportReasonAdapter.VH> {

    public MGuardTimeCallBack listener;

    /**
     * Each row's string is compared to this with equals; null means no row is selected.
     */
    public String selectedItem;//选择的投诉原因

    public MReportReasonAdapter(FragmentActivity context) {
        super(R.layout.item_m_report_reason);
    }

    @Override
    public void convert(@NotNull VH helper, String item) {
        helper.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择一个返回
                if (listener != null) {
                    listener.onResult(item);
                }
            }
        });

        helper.tvInfo.setText(MyUtils.nullToEmpty(item));

        // Both branches set the selected state, so a recycled row never keeps the highlight of the
        // string it showed before.
        if (selectedItem != null && selectedItem.equals(item)) {
            helper.tvInfo.setSelected(true);
        } else {
            helper.tvInfo.setSelected(false);
        }

    }

    public class VH extends BaseViewHolder {

        @BindView(R2.id.tv_info)
        public TextView tvInfo;

        public VH(@NotNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setSelectedItem(String item) {
        selectedItem = item;
    }

    public void setListener(MGuardTimeCallBack listener) {
        this.listener = listener;
    }
}
