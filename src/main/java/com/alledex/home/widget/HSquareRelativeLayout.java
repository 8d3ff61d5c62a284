/*
 * A RelativeLayout that measures as a square by reusing its width constraint for its height.
 */
package com.alledex.home.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HSquareRelativeLayout extends RelativeLayout {

    public HSquareRelativeLayout(Context context) {
        super(context);
    }

    /**
     * The height spec is discarded and the width spec is passed twice. For example, an EXACTLY 720
     * px width yields a 720 x 720 layout, and under AT_MOST both sides share the same bound.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public HSquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HSquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public HSquareRelativeLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

}
