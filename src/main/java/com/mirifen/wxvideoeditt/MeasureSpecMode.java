/*
 * Maps the three View.MeasureSpec mode constants to enum values and back. getMode first extracts
 * the mode bits from a packed spec, then finds the enum value with the same constant.
 */
package com.mirifen.wxvideoeditt;

import android.view.View;

/**
 * 用来标识View的MeasureSpec的类型
 */
public enum MeasureSpecMode {

    /**
     * 需要对View的大小根据某些值（padding,margin等）来计算，通常应用在相对于父View或者子View尺寸无法确定的情况(X,Y可能变化的情况)
     * 如 View width="wrap_content" height="wraop_content" or View 的 Layout_width或者Layout_height 需要在以后确定时
     */
    AT_MOST(View.MeasureSpec.AT_MOST),
    /**
     * 需要对View绘制尽可能大的去填充，通常应用在在Margin确定的情况
     * 的View如 View width="fill_parent" height="fill_parent" (给定填充区域的情况)
     */
    EXACTLY(View.MeasureSpec.EXACTLY),
    /**
     * View的宽高可以设定为任意大小
     */
    UNSPECIFIED(View.MeasureSpec.UNSPECIFIED);

    public final int mModeValue;

    private MeasureSpecMode(int mode) {
        this.mModeValue = mode;
    }

    /**
     * 获取模式Mode中存储在MeasureSpec中的对应的跟android源码中MeasureSpec中的对于值
     */
    public int getModeValue() {
        return mModeValue;
    }

    /**
     * 获取对应Mode(模式)
     */
    public static MeasureSpecMode getMode(int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        MeasureSpecMode[] modes = MeasureSpecMode.values();
        for (MeasureSpecMode measureSpecMode : modes) {
            if (measureSpecMode.getModeValue() == mode) {
                return measureSpecMode;
            }
        }
        // Reached only when the two mode bits are both set, a pattern none of the three constants
        // uses, so callers must handle null.
        return null;
    }

}
