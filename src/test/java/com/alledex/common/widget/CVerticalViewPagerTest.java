/*
 * Lays out a CVerticalViewPager of three blank pages at 300×600, sends a synthetic upward swipe,
 * and checks that the pager moves from page 0 to page 1.
 */
package com.alledex.common.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CVerticalViewPagerTest {

    @Test
    public void swipingUpTurnsToTheNextPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CVerticalViewPager pager = new CVerticalViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        FrameLayout root = new FrameLayout(activity);
        // The fixed 300×600 size gives the swipe a known page height to be measured against.
        root.addView(pager, new FrameLayout.LayoutParams(300, 600));
        activity.setContentView(root);
        // The looper runs so that layout and the first pages exist before any touch arrives.
        shadowOf(Looper.getMainLooper()).idle();

        // The finger moves from y 500 up to 100, 400px in all, with event times 0 to 400 ms from i
        // * 100.
        float[] ys = {500, 450, 300, 150, 100};
        for (int i = 0; i < ys.length; i++) {
            // The first event is DOWN, the last is UP, and the rest are MOVE.
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // x stays at 150, mid-width, so the gesture is purely vertical.
            pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 100, action, 150, ys[i], 0));
        }
        // The looper runs again so that the settling scroll finishes before the page is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }
}
