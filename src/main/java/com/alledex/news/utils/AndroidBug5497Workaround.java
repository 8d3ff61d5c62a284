/*
 * Keeps a view's height equal to the bottom edge of the window's visible display frame, so the
 * view follows changes in the visible area. The constructor registers a global-layout listener. On
 * each layout pass the listener reads the visible bottom and, only if it changed, writes it into
 * the view's layout params and requests a new layout.
 */
package com.alledex.news.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class AndroidBug5497Workaround {

    private View contentView;

    private int lastHeight;
    private ViewGroup.LayoutParams layoutParams;

    public AndroidBug5497Workaround(View contentView) {
        if (contentView != null) {
            this.contentView = contentView;
            //1.监听全局布局事件
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            adjustContentHeight();
                        }
                    });
            //3.获取根布局参数
            layoutParams = this.contentView.getLayoutParams();
        }
    }

    //2.调整dectorView高度为可见高度
    private void adjustContentHeight() {
        int visibleHeight = getVisibleBottom();
        // Comparing with lastHeight ends the cycle: requestLayout causes another global layout,
        // which then sees the same value and does nothing.
        if (visibleHeight != lastHeight) {
            //4.重设根布局高度
            layoutParams.height = visibleHeight;
            contentView.requestLayout();
            lastHeight =visibleHeight;
        }
    }

    private int getVisibleBottom() {
        //5.拿到窗口的可见高度
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The frame's bottom, not its height, is used, so the height is measured from the window's
        // top; a visible frame from top 60 to bottom 1200 gives the view a height of 1200.
        return r.bottom;
    }

    public static void assistView(View view){
        // The instance is not stored; it stays reachable only through the listener it registered,
        // and a null view registers nothing.
        AndroidBug5497Workaround androidBug5497Workaround = new AndroidBug5497Workaround(view);
    }
}
