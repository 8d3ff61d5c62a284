/*
 * Shows a list of plain strings, writing each one through MyUtils.nullToEmpty into the row's
 * tv_info view.
 */
package com.alledex.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;

import org.jetbrains.annotations.NotNull;

public class MIdentityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    @Override
    public void convert(@NotNull BaseViewHolder vh, String model) {

        // Any exception from the lookup or setText is printed and dropped. A failing row stays as
        // it was, and the rest of the list still binds.
        try {
            TextView tvInfo = (TextView) vh.getView(R.id.tv_info);
            tvInfo.setText(MyUtils.nullToEmpty(model));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected MIdentityAdapter() {
        super(0);
    }
}
