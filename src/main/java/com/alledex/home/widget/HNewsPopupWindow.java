/*
 * A wrap-content popup offering two actions, mark all read and show all messages. Each action is
 * forwarded to the supplied callback, and the popup closes after a forwarded action.
 */
package com.alledex.home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alledex.home.R;
import com.alledex.home.port.HPWNewsCallBack;

/**
 * 消息中心一键已读和全部消息
 */
public class HNewsPopupWindow extends PopupWindow {

    /**
     * Both show overrides only delegate to PopupWindow and leave placement unchanged.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    public HNewsPopupWindow(Context context, final HPWNewsCallBack callBack) {
        // The final true makes the popup focusable, so it takes focus while it is shown.
        super(LayoutInflater.from(context).inflate(R.layout.popup_h_news, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置背景透明度
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        update();
        setTouchable(true);
        // A non-null background together with outside touchability lets a touch outside the popup
        // dismiss it.
        setOutsideTouchable(true); // 设置外部可点击
        getContentView().setFocusableInTouchMode(true);

        View inflate = getContentView();
        TextView textRead = inflate.findViewById(R.id.tv_all_read);// 一键已读
        TextView textMessage = inflate.findViewById(R.id.tv_empty_message);// 全部消息
        textRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 一键已读
                if (callBack != null) {
                    // With a null callback neither button does anything, and the popup stays open
                    // because dismiss sits inside the null check.
                    callBack.read();
                    dismiss();
                }
            }
        });
        textMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 全部消息
                if (callBack != null) {
                    callBack.message();
                    dismiss();
                }
            }
        });
    }
}
