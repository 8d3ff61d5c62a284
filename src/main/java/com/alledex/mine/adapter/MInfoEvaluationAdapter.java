/*
 * Shows comments in one of two styles chosen by showType. With showType "1", tv_info shows the
 * comment followed by get_num. Any other value, including null, uses tv_info_home with the comment
 * alone. In both styles, the visible view is marked selected when comment_type is "2".
 */
package com.alledex.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.common.utils.MyUtils;
import com.alledex.mine.R;
import com.alledex.mine.model.MInfoEvaluationModel;

import org.jetbrains.annotations.NotNull;

public class MInfoEvaluationAdapter extends BaseQuickAdapter<MInfoEvaluationModel, BaseViewHolder> {

    public String showType;

    public MInfoEvaluationAdapter(FragmentActivity mActivity) {
        super(R.layout.item_m_info_evaluation);
    }

    @Override
    public void convert(@NotNull BaseViewHolder vh, MInfoEvaluationModel model) {
        TextView tvInfo = (TextView) vh.getView(R.id.tv_info);
        TextView tvHome = (TextView) vh.getView(R.id.tv_info_home);

        // Each branch sets the visibility of both views, so a reused row never shows both.
        if ("1".equals(showType)) {
            tvInfo.setVisibility(View.VISIBLE);
            tvHome.setVisibility(View.GONE);
            tvInfo.setText(MyUtils.nullToEmpty(model.getComment() + " " + model.getGet_num()));
            tvInfo.setSelected("2".equals(model.getComment_type()));
        } else {
            tvInfo.setVisibility(View.GONE);
            tvHome.setVisibility(View.VISIBLE);
            tvHome.setText(MyUtils.nullToEmpty(model.getComment()));
            tvHome.setSelected("2".equals(model.getComment_type()));
        }
    }

    /**
     * Takes effect only for rows bound after the call; nothing here redraws rows already shown.
     */
    public void setShowType(String showType) {
        this.showType = showType;
    }
}
