/*
 * Renders a row of equal-width tabs, one per model, each with a label and a sort-direction icon,
 * and reports tab choices to a callback. setData rebuilds the row and selects the first tab;
 * selectTab and taps then move the selection. Every change goes through updateItemStyle to redraw
 * colors and icons. Sortable tabs toggle direction on repeated taps and report through
 * onTopDataLoaded, while other tabs report their label through onTopDataChanged.
 */
package com.alledex.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alledex.home.R;
import com.alledex.home.model.HVideoHostTopModel;
import com.alledex.home.port.HVideoHostTopViewCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频主播页顶部控件
 */
public class HVideoHostTopView extends LinearLayout {
    public List<HVideoHostTopModel> models;
    public List<ItemView> itemViews;
    /**
     * Must be set before setData to receive the initial report for the first tab.
     */
    public HVideoHostTopViewCallBack callBack;

    public HVideoHostTopView(Context context) {
        super(context);
    }

    public HVideoHostTopView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HVideoHostTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HVideoHostTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public List<HVideoHostTopModel> getModels() {
        return models;
    }

    public void setCallBack(HVideoHostTopViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Per-tab holder tying the inflated views to the tab's index, model, direction and selection
     * flag.
     */
    public static class ItemView {
        public View tabLayout;
        public TextView tabText;
        public ImageView sortIcon;
        public int position;
        public int sortState;// -1无排序 0向上 1向下
        public HVideoHostTopModel model;
        public boolean selected;// 是否被选中
    }

    public void setData(List<HVideoHostTopModel> models) {
        // A null or empty list is ignored, leaving the existing tabs and lists untouched.
        if (models == null || models.isEmpty()) return;
        removeAllViews();
        this.models = models;
        try {
            itemViews = new ArrayList<>(models.size());
            for (int i = 0; i < models.size(); i++) {
                View itemView = inflate(getContext(), R.layout.include_h_video_host_top, null);
                itemViews.add(createItemView(itemView));
                ItemView itemView1 = itemViews.get(i);
                HVideoHostTopModel model = models.get(i);
                itemView1.tabText.setText(model.getTabName());
                // Sortable models start with no direction (-1), and the others start with 1.
                if (model.isClickOrSelect()) {
                    // 需要排序图标
                    initItem(itemView1, -1, i, model);
                } else {
                    initItem(itemView1, 1, i, model);
                }
                updateItemStyle(itemView1);
                setItemClickListener(itemView1);
            }
            // After a rebuild the first tab is selected and forced to direction 1 before the
            // callback reports position 0.
            setSelect(itemViews.get(0));
            if (callBack != null) {
                callBack.onTopDataLoaded(itemViews.get(0).position, itemViews.get(0).sortState, itemViews.get(0).model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param textNum 如果当前点击的TAB不需要去获取数字  textNum传null即可
     */
    public void selectTab(int position, String textNum) {
        // position must be within the tabs built by setData. Other tabs lose their selected flag.
        ItemView selectView = itemViews.get(position);
        // Passing false clears every selected flag without touching directions. An empty textNum
        // keeps the current label; otherwise textNum replaces it.
        resetItems(false);
        if (!TextUtils.isEmpty(textNum)) {
            selectView.tabText.setText(textNum);
        }
        setSelect(selectView);
    }

    /**
     * Selecting always resets the direction to 1, whatever its previous value.
     */
    private void setSelect(ItemView selectView) {
        selectView.selected = true;
        selectView.sortState = 1;
        updateItemStyle(selectView);
    }

    /**
     * A repeated tap on a selected sortable tab flips its direction (1 to 0 and back) and reports
     * through onTopDataLoaded. A repeated tap on another selected tab sets direction 0 and reports
     * its label through onTopDataChanged. Tapping an unselected tab deselects the others and
     * selects it with direction 1, then reports the same way, with non-sortable tabs again set to
     * 0.
     */
    public final void setItemClickListener(ItemView itemView) {
        OnClickListener clickListener = v -> {
            if (itemView.selected) {
                // 点击后排序改变
                if (itemView.model.isClickOrSelect()) {
                    // 需要排序图标
                    if (itemView.sortState == 1) {
                        itemView.sortState = 0;
                    } else {
                        itemView.sortState = 1;
                    }
                    updateItemStyle(itemView);
                    // 接口数据刷新
                    if (callBack != null) {
                        callBack.onTopDataLoaded(itemView.position, itemView.sortState, itemView.model);
                    }
                } else {
                    itemView.sortState = 0;
                    updateItemStyle(itemView);
                    if (callBack != null) {
                        callBack.onTopDataChanged(itemView.position, itemView.tabText.getText().toString(), itemView.model);
                    }
                }
            } else {
                // Other tabs go back to no direction only when the tapped tab is sortable and
                // their own model allows reset. Otherwise they keep their direction and only lose
                // selection.
                resetItems(itemView.model.isClickOrSelect());
                setSelect(itemView);
                // 接口数据刷新
                if (itemView.model.isClickOrSelect()) {
                    // 需要排序图标
                    if (callBack != null) {
                        callBack.onTopDataLoaded(itemView.position, itemView.sortState, itemView.model);
                    }
                } else {
                    itemView.sortState = 0;
                    updateItemStyle(itemView);
                    if (callBack != null) {
                        callBack.onTopDataChanged(itemView.position, itemView.tabText.getText().toString(), itemView.model);
                    }
                }
            }
        };
        itemView.tabLayout.setOnClickListener(clickListener);
    }

    /**
     * Loops over models.size() while indexing itemViews, so both lists must have the same length.
     */
    public final void resetItems(boolean isUseReset) {
        for (int i = 0; i < models.size(); i++) {
            ItemView itemView = itemViews.get(i);
            itemView.selected = false;
            if (isUseReset) {
                resetItemState(itemView, -1);
            }
            updateItemStyle(itemView);
        }
    }

    public final ItemView createItemView(View view) {
        // Zero width with weight 1 splits the row's width equally among all tabs, in the order
        // they are added.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        view.setLayoutParams(layoutParams);
        ItemView itemView = new ItemView();
        itemView.tabLayout = view.findViewById(R.id.ll_tab_layout);
        itemView.tabText = view.findViewById(R.id.tv_tab);
        itemView.sortIcon = view.findViewById(R.id.iv_sorting);
        addView(view);
        return itemView;
    }

    public final void initItem(ItemView itemView, int sortState, int position, HVideoHostTopModel model) {
        itemView.position = position;
        itemView.model = model;
        itemView.sortState = sortState;
        resetItemState(itemView, sortState);
    }

    public final void resetItemState(ItemView selectView, int sortState) {
        // Non-resettable models keep their direction across resets, so their icon still shows the
        // last order while unselected.
        if (selectView.model.isReset()) {
            selectView.sortState = sortState;
        }
        selectView.selected = false;
    }

    public final void updateItemStyle(ItemView itemView) {
        if (itemView.selected) {
            itemView.tabText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
            // A selected tab with direction -1 matches no case and keeps whatever icon it had.
            switch (itemView.sortState) {
                case 1:
                    itemView.sortIcon.setImageResource(R.drawable.zhubo_video_xia_xuanzhuang);
                    break;
                case 0:
                    itemView.sortIcon.setImageResource(R.drawable.zhubo_video_shang_xuanzhong);
                    break;
            }
        } else {
            itemView.tabText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_hint_color));
            // Any value outside -1, 0 and 1 leaves the icon unchanged.
            switch (itemView.sortState) {
                case -1:
                    itemView.sortIcon.setImageResource(R.drawable.zhubo_video_moren);
                    break;
                case 0:
                    itemView.sortIcon.setImageResource(R.drawable.zhubo_video_shang);
                    break;
                case 1:
                    itemView.sortIcon.setImageResource(R.drawable.zhubo_video_xia);
                    break;
            }
        }
    }
}
