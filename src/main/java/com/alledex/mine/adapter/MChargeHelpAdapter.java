/*
 * Lists plain strings as help lines, writing each entry through MyUtils.nullToEmpty into the
 * holder's text view. VH binds its TextView through ButterKnife when it is created, so convert
 * only has to set the text.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R2;

import org.jetbrains.annotations.NotNull;

public class MChargeHelpAdapter extends BaseQuickAdapter<String, MChargeHelpAdapter.VH> {
    @Override
    public void convert(@NotNull VH vh, String s) {
        vh.tvHelp.setText(MyUtils.nullToEmpty(s));
    }

    protected MChargeHelpAdapter() {
        super(0);
    }

    /**
     * VH is a non-static inner class and holds a reference to the adapter instance.
     */
    public class VH extends BaseViewHolder {
        @BindView(R2.id.tv_help)
        public TextView tvHelp;


        public VH(@NotNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
