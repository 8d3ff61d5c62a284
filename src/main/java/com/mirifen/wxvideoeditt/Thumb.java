package com.mirifen.wxvideoeditt;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One draggable handle of RangeBar: a filled circle centred at (x, mY).
 */
public class Thumb {
    public final Paint mPaint;

    public final float mY;

    public final float mRadius;

    public float mX;

    public boolean mIsPressed = false;

    public Thumb(float x, float y, float radius, int color) {
        this.mX = x;
        this.mY = y;
        this.mRadius = radius;
        this.mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setAntiAlias(true);
    }

    public float getX() {
        return mX;
    }

    public void setX(float x) {
        this.mX = x;
    }

    public boolean isPressed() {
        return mIsPressed;
    }

    public void press() {
        mIsPressed = true;
    }

    public void release() {
        mIsPressed = false;
    }

    /**
     * A touch counts as on the thumb within twice its radius, so a small thumb is still easy to hit.
     */
    public boolean isInTargetZone(float x, float y) {
        return Math.abs(x - mX) <= mRadius * 2 && Math.abs(y - mY) <= mRadius * 2;
    }

    public void draw(Canvas canvas) {
        canvas.drawCircle(mX, mY, mRadius, mPaint);
    }
}
