/*
 * Draws one filled dot per page in a centred row. The dot at currentIndex uses circleColor and the
 * rest use circleNoSelectColor. As a MagicIndicator navigator it reacts only to page selection and
 * data-set changes; scroll offsets are ignored, so the highlight jumps instead of sliding.
 * Measuring uses rowWidth plus padding, and onDraw works out the row's left edge from the current
 * view width on each draw.
 */
package com.alledex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 圆点分页导航：每页一个圆点，当前页用选中颜色，其余用未选中颜色，整排居中
 */
public class CMyCircleNavigator extends View implements IPagerNavigator {
    public int circleCount;
    public int circleColor;
    public int circleNoSelectColor;
    public int circleSpacing;
    public int radius;
    public int currentIndex;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CMyCircleNavigator(Context context) {
        super(context);
        // Defaults are a 3dp radius and an 8dp gap, converted to pixels once for this context's
        // density.
        radius = UIUtil.dip2px(context, 3);
        circleSpacing = UIUtil.dip2px(context, 8);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleNoSelectColor(int circleNoSelectColor) {
        this.circleNoSelectColor = circleNoSelectColor;
        invalidate();
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        requestLayout();
    }

    /**
     * Total row width in pixels. With 4 dots of radius 6 and spacing 16 it is 4*12 + 3*16 = 96. A
     * count of zero or less gives 0 instead of a negative gap count.
     */
    public final int rowWidth() {
        return circleCount <= 0 ? 0 : circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the wanted width unless the parent's spec is exact or smaller. So the
        // row may be clipped, or centred in extra space.
        int width = resolveSize(rowWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(radius * 2 + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        // Start x is the first dot's centre: half the leftover view width plus one radius. With
        // width 200 and a row of 96, x = 52 + 6 = 58.
        float x = (getWidth() - rowWidth()) / 2f + radius;
        for (int i = 0; i < circleCount; i++) {
            paint.setColor(i == currentIndex ? circleColor : circleNoSelectColor);
            canvas.drawCircle(x, cy, radius, paint);
            // Each step moves one diameter plus the gap to the next centre.
            x += radius * 2 + circleSpacing;
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // A changed circleCount changes the measured width, so layout is requested as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the index is stored. An index at or past circleCount matches no dot, so no dot is
        // highlighted.
        currentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
