/*
 * Binds the rows of a selection popup, giving the row whose name equals selectedName the selected
 * ball icon and the rest the plain one, with the divider hidden on the first row only.
 * setSelectedName only stores the name, so rows show the new choice only when they are bound
 * again, for example after notifyDataSetChanged.
 */
package com.alledex.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alledex.home.R;
import com.alledex.home.model.HVideoHostTopModel;

public class HVideoHostTopSelectPopupAdapter extends BaseQuickAdapter<HVideoHostTopModel.selectModel, BaseViewHolder> {
    public String selectedName; // 当前选中的菜单项名称

    public HVideoHostTopSelectPopupAdapter() {
        super(R.layout.item_h_video_host_top_select_popup);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, HVideoHostTopModel.selectModel item) {
        // 隐藏第一项的分割线
        holder.setVisible(R.id.top_divider, !(holder.getLayoutPosition() == 0));

        // 设置选中状态
        if (item.getName().equals(selectedName)) {
            holder.setImageResource(R.id.iv_select, R.drawable.bg_m_video_host_ball_xuanzhong); // 选中图标
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.bg_m_video_host_ball); // 未选中图标
        }
        holder.setText(R.id.tv_menu, item.getName());
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }
}
