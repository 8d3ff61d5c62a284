/*
 * A full-width dropdown that lists tab options in a RecyclerView. Picking one reports its name and
 * tab value to the callback and closes the popup. refreshItems replaces the shown options and
 * hands the selected name to the adapter.
 */
package com.alledex.home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alledex.home.R;
import com.alledex.home.adapter.HVideoHostTopSelectPopupAdapter;
import com.alledex.home.model.HVideoHostTopModel;
import com.alledex.home.port.HVideoHostTopSelectPopupWindowCallBack;

import java.util.List;

public class HVideoHostTopSelectPopupWindow extends PopupWindow {
    public RecyclerView menuList;
    public HVideoHostTopSelectPopupAdapter adapter;

    public HVideoHostTopSelectPopupWindow(Context context, final HVideoHostTopSelectPopupWindowCallBack callBack) {
        // -1 is MATCH_PARENT for the width, and the trailing true makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_h_video_host_top_select, null), -1, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background is transparent, and together with outside touchability it lets a tap
        // outside dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        update();
        setTouchable(true);
        setOutsideTouchable(true);
        getContentView().setFocusableInTouchMode(true);
        menuList = getContentView().findViewById(R.id.menu_list);

        adapter = new HVideoHostTopSelectPopupAdapter();
        menuList.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (callBack != null) {
                    // The outer class's adapter field fetches the typed item, because the
                    // listener's own adapter parameter is wildcard-typed.
                    HVideoHostTopModel.selectModel item = HVideoHostTopSelectPopupWindow.this.adapter.getItem(position);
                    callBack.onTopSelected(item.getName(), item.getTabValue());
                }
                // Dismissal happens on every item tap, even when no callback is set.
                HVideoHostTopSelectPopupWindow.this.dismiss();
            }
        });
    }

    public void refreshItems(List<HVideoHostTopModel.selectModel> list, String selectedName) {
        adapter.setList(list);
        adapter.setSelectedName(selectedName);
    }
}
