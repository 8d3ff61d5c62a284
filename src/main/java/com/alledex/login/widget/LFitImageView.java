/*
 * ImageView that fills the width it is offered and sets its height from the drawable's aspect
 * ratio. With no drawable, or if measuring throws, it falls back to normal measuring.
 */
package com.alledex.login.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自适应高度ImageView
 */
public class LFitImageView extends AppCompatImageView {
    public LFitImageView(Context context) {
        super(context);
    }

    public LFitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LFitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                //高度根据使得图片的宽度充满屏幕
                int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
                setMeasuredDimension(width, height);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
