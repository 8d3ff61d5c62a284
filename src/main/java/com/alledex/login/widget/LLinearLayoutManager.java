/*
 * LinearLayoutManager whose smooth scrolls run at a tunable speed. smoothScrollToPosition builds a
 * LinearSmoothScroller that takes its direction from this manager and reads scrollSpeed to get its
 * time per pixel.
 */
package com.alledex.login.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class LLinearLayoutManager extends LinearLayoutManager {

  // 滑动一个像素所需毫秒数的基数（再除以屏幕密度）
  public float scrollSpeed = 80f;

  public LLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                             int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /**
   * 改变滚动速度的方法
   *
   * @param recyclerView RecyclerView
   * @param state RecyclerView.State
   * @param position int
   */
  @Override
  public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
      int position) {
    try {
      LinearSmoothScroller scroller =
          new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
              // Direction comes from this manager's own scroll vector, so the scroll follows its
              // orientation.
              return LLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            //This returns the milliseconds it takes to
            //scroll one pixel.
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
              // Milliseconds per pixel: the default 80 at density 2.0 gives 40 ms per pixel, and a
              // larger scrollSpeed makes the scroll slower.
              return scrollSpeed / displayMetrics.density;
            }
          };
      scroller.setTargetPosition(position);
      // If building or starting the scroller throws, the error is printed and no scroll happens.
      startSmoothScroll(scroller);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
