/*
 * A RelativeLayout whose height is derived from its own width constraint, ignoring the height its
 * parent gives.
 */
package com.alledex.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 首页预约第二条间隙图片
 */
public class HRectangleRelativeLayout extends RelativeLayout {
    public HRectangleRelativeLayout(Context context) {
        super(context);
    }
    /**
     * Adding 200 to the spec raises its size field and keeps its mode. For example, an EXACTLY
     * 1080 px width becomes an EXACTLY 1280 px height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度取宽度再加200
        super.onMeasure(widthMeasureSpec, widthMeasureSpec + 200);
    }
    public HRectangleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HRectangleRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
