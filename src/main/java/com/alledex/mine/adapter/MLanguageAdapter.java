/*
 * Shows a list of languages with a single selection marker, tracked as the locale string of the
 * chosen row. Tapping a row stores that row's locale and rebinds every row, so the marker moves
 * there. The owner seeds the choice with setLocale and reads it back with getLocale.
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.MLanguageModel;

public class MLanguageAdapter extends BaseQuickAdapter<MLanguageModel, BaseViewHolder> {
    public String locale;

    public String getLocale() {
        return locale;
    }

    public MLanguageAdapter(FragmentActivity activity) {
        super(R.layout.item_m_language);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MLanguageModel item) {

        RelativeLayout rlAll = holder.getView(R.id.rl_all);
        TextView tvLanguage = holder.getView(R.id.tv_language);
        ImageView ivLanguage = holder.getView(R.id.iv_language);
        tvLanguage.setText(MyUtils.nullToEmpty(item.getLanguage()));
        // The match uses exact string equality. A null locale marks no row, and two items with the
        // same locale would both show as selected.
        if (locale != null && locale.equals(item.getLocale())) {
            ivLanguage.setSelected(true);
        } else {
            ivLanguage.setSelected(false);
        }
        rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A full notifyDataSetChanged is needed because the row that was selected before
                // must also be rebound to clear its marker.
                locale = item.getLocale();
                notifyDataSetChanged();
            }
        });

    }

    public void setLocale(String locale) {
        this.locale = locale;
    }
}
