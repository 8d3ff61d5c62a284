/*
 * Draws a horizontal bar of mTickCount steps with two circular thumbs joined by a line, and lets
 * the user drag either thumb. Each position is kept two ways. mLeftIndex and mRightIndex hold the
 * committed step indices, while each Thumb holds a pixel x that follows the finger during a drag.
 * createBar builds the thumbs from the indices once the view has a size, and indexToX and xToIndex
 * convert between steps and pixels. On release, onTouchEvent snaps the pressed thumb to a step,
 * keeps the left index below the right, and reports any change to the listener.
 */
package com.mirifen.wxvideoeditt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar of mTickCount equal steps with two thumbs. Thumb indices run from 0 to mTickCount; when a
 * drag ends the thumb snaps to the nearest index and the listener gets both indices.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    /**
     * mRightIndex is initialised from this default, so a count change goes through setmTickCount
     * to move the right index to the new end.
     */
    public int mTickCount = 20;

    public int mLeftIndex = 0;
    public int mRightIndex = mTickCount;

    public Thumb mLeftThumb;
    public Thumb mRightThumb;

    public ConnectingLine mConnectingLine;

    public OnRangeBarChangeListener mListener;

    public RangeBar(Context context) {
        super(context);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the number of steps and puts the thumbs back at both ends.
     */
    public void setmTickCount(int tickCount) {
        // Counts below 1 are ignored, which keeps the divisor in indexToX and xToIndex nonzero.
        if (tickCount < 1) {
            return;
        }
        this.mTickCount = tickCount;
        this.mLeftIndex = 0;
        this.mRightIndex = tickCount;
        // Before layout the width and height are 0 and createBar does nothing; onSizeChanged
        // builds the thumbs later from these reset indices.
        createBar(getWidth(), getHeight());
        invalidate();
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The thumbs are rebuilt from the stored indices on each size change, so they keep their
        // steps at the new width.
        createBar(w, h);
    }

    public void createBar(int w, int h) {
        // Without a size no thumbs exist yet; onDraw and onTouchEvent check for that.
        if (w <= 0 || h <= 0) {
            return;
        }
        // The radius is 6dp; for example, at density 3 it is 18px.
        float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        float y = h / 2f;
        mLeftThumb = new Thumb(indexToX(mLeftIndex), y, radius, Color.WHITE);
        mRightThumb = new Thumb(indexToX(mRightIndex), y, radius, Color.WHITE);
        mConnectingLine = new ConnectingLine(getContext(), y, 2, Color.WHITE);
    }

    /**
     * Index 0 sits at the left padding and mTickCount at the right padding.
     */
    public float indexToX(int index) {
        float left = getPaddingLeft();
        float length = getWidth() - getPaddingLeft() - getPaddingRight();
        // For example, with a width of 420 and padding of 10 on each side, length is 400, and
        // index 5 of 20 gives 10 + 400 * 5 / 20 = 110.
        return left + length * index / mTickCount;
    }

    public int xToIndex(float x) {
        float length = getWidth() - getPaddingLeft() - getPaddingRight();
        // A zero or negative usable width maps every x to index 0.
        if (length <= 0) {
            return 0;
        }
        // For example, x = 118 on that bar gives (118 - 10) * 20 / 400 = 5.4, which rounds to 5.
        // The clamp keeps a point past either end within 0 to mTickCount.
        int index = Math.round((x - getPaddingLeft()) * mTickCount / length);
        return Math.max(0, Math.min(mTickCount, index));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLeftThumb == null || mRightThumb == null) {
            return;
        }
        // The line is drawn first so that the thumbs paint over its ends.
        mConnectingLine.draw(canvas, mLeftThumb, mRightThumb);
        mLeftThumb.draw(canvas);
        mRightThumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled or before layout leaves the touch to other views.
        if (!isEnabled() || mLeftThumb == null || mRightThumb == null) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // When both thumbs are hit, the nearer one is taken.
                boolean onLeft = mLeftThumb.isInTargetZone(x, event.getY());
                boolean onRight = mRightThumb.isInTargetZone(x, event.getY());
                // For example, with thumbs at 100 and 110 and a radius of 18, x = 104 hits both;
                // the left thumb is 4 away and the right one 6, so the left is pressed. A tie also
                // goes to the left.
                if (onLeft && (!onRight || Math.abs(x - mLeftThumb.getX()) <= Math.abs(x - mRightThumb.getX()))) {
                    mLeftThumb.press();
                } else if (onRight) {
                    mRightThumb.press();
                } else {
                    // A down that hits neither thumb is not consumed, so no move or up follows for
                    // this view.
                    return false;
                }
                // Stops ancestors, such as a scrolling parent, from taking over the rest of the
                // drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A thumb cannot pass the other one.
                if (mLeftThumb.isPressed()) {
                    // The left x is clamped between the bar start and the right thumb's x, and the
                    // right x between the left thumb's x and the bar end.
                    mLeftThumb.setX(Math.max(indexToX(0), Math.min(x, mRightThumb.getX())));
                } else if (mRightThumb.isPressed()) {
                    mRightThumb.setX(Math.min(indexToX(mTickCount), Math.max(x, mLeftThumb.getX())));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Starting from the committed indices means a release with no pressed thumb just
                // snaps both thumbs back.
                int left = mLeftIndex;
                int right = mRightIndex;
                if (mLeftThumb.isPressed()) {
                    // For example, with the right index at 8, a left thumb dropped onto it maps to
                    // 8 and becomes 7, keeping at least one step between the thumbs.
                    left = Math.min(xToIndex(mLeftThumb.getX()), mRightIndex - 1);
                    mLeftThumb.release();
                } else if (mRightThumb.isPressed()) {
                    right = Math.max(xToIndex(mRightThumb.getX()), mLeftIndex + 1);
                    mRightThumb.release();
                }
                // Both thumbs move to exact step positions, so a thumb let go between steps snaps
                // to one.
                mLeftThumb.setX(indexToX(left));
                mRightThumb.setX(indexToX(right));
                invalidate();
                // The listener is called only when an index actually changed.
                if (left != mLeftIndex || right != mRightIndex) {
                    mLeftIndex = left;
                    mRightIndex = right;
                    if (mListener != null) {
                        mListener.onIndexChangeListener(this, left, right);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
