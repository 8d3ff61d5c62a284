/*
 * Gives every RecyclerView item the same fixed pixel spacing on all four sides.
 */
package com.alledex.home.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HSpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The offsets are in pixels. They are public and mutable, and they are read each time item
     * offsets are computed.
     */
    public int left;

    public int right;

    public int top;

    public int bottom;

    public HSpaceItemDecoration(int left, int right, int top, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The super call zeroes the rect and every side is then overwritten, so first and last
        // items get the same spacing as the rest.
        super.getItemOffsets(outRect, view, parent, state);

        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = top;

    }
}
