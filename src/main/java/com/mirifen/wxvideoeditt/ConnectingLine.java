/*
 * Draws a horizontal line at a fixed y between the x positions of two thumbs. The stroke width is
 * converted from dp to pixels once, at construction.
 */
package com.mirifen.wxvideoeditt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

public class ConnectingLine{
    public final Paint mPaint;
    
    public final float mY;

    public final float mConnectingLineWeight;

    public ConnectingLine(Context context, float mY, float width, int color){
        // For example, 2 dp at a density of 3.0 gives a 6 px stroke.
        this.mConnectingLineWeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,width,context.getResources().getDisplayMetrics());
        this.mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStrokeWidth(this.mConnectingLineWeight);
        mPaint.setAntiAlias(true);
        this.mY = mY;

    }

    /**
     * &#x9700;&#x8981;&#x4F9D;&#x9760;&#x4EE5;&#x4E0B;&#x4E24;&#x4E2A;&#x70B9;&#x4F5C;&#x4E3A;&#x753B;&#x7EBF;&#x7684;&#x7AEF;&#x70B9;
     * @param canvas &#x7EBF;&#x7528;&#x7684;&#x753B;&#x5E03;
     * @param startThumb leftThumb
     * @param endThumb rightThumb
     */
    public void draw(Canvas canvas, Thumb startThumb, Thumb endThumb) {
        // Both ends use the stored y rather than the thumbs' y, so the line is always level.
        canvas.drawLine(startThumb.getX(), mY, endThumb.getX(), mY,mPaint);
    }
}
