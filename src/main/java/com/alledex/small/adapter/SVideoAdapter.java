/*
 * Shows each string of the list in one text view, with null turned into empty text by
 * MyUtils.nullToEmpty. The activity passed to the constructor is not kept.
 */
package com.alledex.small.adapter;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.small.R;

import org.jetbrains.annotations.NotNull;

public class SVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SVideoAdapter(FragmentActivity ac) {
        super(R.layout.item_s_video);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, String model) {
        // Any exception thrown while binding is printed, and the row is left as it was.
        try {
            TextView tvInfo = (TextView) baseViewHolder.getView(R.id.tv_info);
            tvInfo.setText(MyUtils.nullToEmpty(model));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
