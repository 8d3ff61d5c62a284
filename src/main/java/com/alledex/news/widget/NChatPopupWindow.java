/*
 * Builds a popup menu for a chat with three actions: add or remove a friend, block or unblock, and
 * clear messages. Two flags, each compared against the string "1", pick the labels of the first
 * two actions. Each action forwards to the NPWChatCallBack and then closes the popup. The popup is
 * focusable and can be dismissed by outside touches, and both show overrides pass straight through
 * to PopupWindow.
 */
package com.alledex.news.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alledex.news.R;
import com.alledex.news.port.NPWChatCallBack;

public class NChatPopupWindow extends PopupWindow {

    public NChatPopupWindow(Context context, String friendFlag, String blackFlag, NPWChatCallBack callBack) {

        // The layout is inflated with no parent and sized to wrap its content, and the final true
        // makes the window focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_n_chat, null), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Alpha 0, so nothing behind the inflated layout is painted by the window itself.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        update();
        setTouchable(true);
        setOutsideTouchable(true);

        View contentView = getContentView();
        //设置获取视图的焦点,防止后退键被拦截不到
        contentView.setFocusableInTouchMode(true);
        TextView tvAllFriend = contentView.findViewById(R.id.tv_all_friend);
        TextView tvAllRead = contentView.findViewById(R.id.tv_all_read);
        TextView tvEmptyMessage = contentView.findViewById(R.id.tv_empty_message);

        // Any value other than "1", null included, is treated as not a friend: the add label is
        // shown and the view is marked selected, so its selected-state styling applies.
        if ("1".equals(friendFlag)) {
            tvAllFriend.setText(context.getString(R.string.shanchuhaoyou_5a35d2b659bb1e89c88ce11a87b9aa0d));
            tvAllFriend.setSelected(false);
        } else {
            tvAllFriend.setText(context.getString(R.string.tianjiahaoyou_e49d6cddb96fe5bcce4dabb0f8a5d7e8));
            tvAllFriend.setSelected(true);
        }

        // Only "1" shows the unblock label; null or any other value shows the block label.
        if ("1".equals(blackFlag)) {
            tvAllRead.setText(context.getString(R.string.quxiaolahei_4ebba2f4efd0b503365e9b0ce09df19c));
        } else {
            tvAllRead.setText(context.getString(R.string.lahei_76a66ca84c9a87b770051a66f95373f9));
        }

        //添加/删除好友
        tvAllFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The friend action is delivered as onPayConfirmed; with a null callback the click
                // does nothing and the popup stays open.
                if (callBack != null) {
                    callBack.onPayConfirmed();
                    dismiss();
                }
            }
        });

        //拉黑/取消拉黑
        tvAllRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Block and unblock are both delivered as onPayFailed, and the flag that chose
                    // the label is not passed along.
                    callBack.onPayFailed();
                    dismiss();
                }
            }
        });

        //清空消息
        tvEmptyMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // Clearing messages is delivered as cancel.
                    callBack.cancel();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
