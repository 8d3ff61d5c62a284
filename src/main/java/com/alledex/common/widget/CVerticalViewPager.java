/*
 * Pages vertically by giving ViewPager's horizontal logic touch events whose axes are swapped and
 * rescaled. A page transformer then cancels the horizontal slide and moves each page by its height
 * instead. To the base class, up and down swipes look like left and right swipes.
 */
package com.alledex.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 竖直翻页的ViewPager：触摸事件交换x/y交给ViewPager处理，页面用竖直变换摆放
 */
public class CVerticalViewPager extends ViewPager {

    public CVerticalViewPager(Context context) {
        this(context, null);
    }

    public CVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installed at construction, so pages are placed vertically from the first layout on.
        setPageTransformer(true, new VerticalPageTransformer());
    }

    /**
     * 把竖直滑动换算成水平滑动，按宽高比例缩放坐标
     */
    public final MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // A view not yet laid out has zero size. The event is then returned unchanged rather than
        // dividing by zero.
        if (width > 0 && height > 0) {
            // Y is mapped onto the width range and x onto the height range. On a 1080x1920 view a
            // touch at (0, 960) becomes (540, 0).
            float newX = ev.getY() / height * width;
            float newY = ev.getX() / width * height;
            ev.setLocation(newX, newY);
        }
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // 还原坐标，子View收到的仍是原始事件
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The event stays swapped after this call; only onInterceptTouchEvent swaps it back.
        return super.onTouchEvent(swapXY(ev));
    }

    /**
     * 抵消ViewPager的水平位移，改为按页高竖直位移
     */
    public static class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Pages more than one page away from the current one are hidden.
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                page.setAlpha(1f);
                // ViewPager has already slid the page sideways by position widths; this cancels
                // that shift. The next line moves the page by position heights, so position -1
                // puts the previous page one full height above.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        }
    }
}
