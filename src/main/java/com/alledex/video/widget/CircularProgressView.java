package com.alledex.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress ring: holds the progress (0 to 100) that it shows.
 */
public class CircularProgressView extends View {
    public int progress;

    public CircularProgressView(Context context) {
        super(context);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }
}
