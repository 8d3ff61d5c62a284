/*
 * Lists gift count choices as plain strings and reports the tapped one to an MGiftNumCallBack. The
 * string is shown as it is, and that same string, not a parsed number, is passed back.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.mine.R;
import com.alledex.mine.port.MGiftNumCallBack;

import org.jetbrains.annotations.NotNull;

public class VGiftNumAdapter
        extends BaseQuickAdapter<String, BaseViewHolder> {
    
    /**
     * Optional: with no callback set, taps on a row do nothing.
     */
    public MGiftNumCallBack callBack;
    
    public VGiftNumAdapter(FragmentActivity activity) {
        super(R.layout.item_v_gift_num);
    }
    
    @Override
    public void convert(@NotNull BaseViewHolder holder, String item) {
        final TextView tvNum = holder.getView(R.id.tv_num);
        final FrameLayout flAll = holder.getView(R.id.fl_all);
        
        tvNum.setText(item);
        
        // Set again on each bind, so a recycled row reports its current string and not the one
        // from its earlier item.
        flAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onNumSelected(item);
                }
            }
        });
    }
    
    public void setCallBack(MGiftNumCallBack callBack) {
        this.callBack = callBack;
    }
}
