/*
 * Walks the app by simulated finger taps on a 360 by 740 dp screen drawn with native graphics. It
 * goes from the first screen through login and the sex screen to home and dismisses the new-user
 * dialog. Then, for each of four tabs, it taps the tab, checks the pager page and taps a control
 * that opens a further screen. touch sends a down and up pair through the root view after checking
 * the view's size and position. onScreen finds the instance of an id that is actually within the
 * screen, and open waits for the next started intent and builds that activity.
 */
package com.ct.pickme;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alledex.common.R;
import com.alledex.home.dialog.HNewUserDialog;
import com.alledex.login.activity.LFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The ways in by touch on a phone of 360 by 740 dp, from the first screen through sign-in to each
 * home tab and a screen behind it: each control touched has a size, lies on the screen and takes
 * the touch that a finger gives its middle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    /** Touches the middle of the view through its window (taps come 666 ms apart at least). */
    private static void touch(View view) throws InterruptedException {
        // The 700 ms pause leaves a margin over the 666 ms minimum gap between taps.
        Thread.sleep(700);
        // Idling the main looper first runs pending layout and posted work, so the size and
        // position read below are current.
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The entry name only labels the assert messages; a view with no id would make
        // getResourceEntryName throw.
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        // The whole view must lie inside the root's bounds. For example, a 100 px wide view at x
        // 300 in a 360 px root ends at 400 and fails.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap. Sending them to the root uses
        // normal dispatch, so a view covering the target would take the touch instead.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling again lets the work posted by the click handler run before the caller checks what
        // it started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with the id that shows on the screen (the other pages of a pager lie beside it). */
    private static View onScreen(View view, int id) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // A view that is not VISIBLE, or lies outside the screen horizontally, is dropped with its
        // whole subtree. With a 1080 px root, a pager page starting at x 1080 is skipped, as is
        // one ending at x 0.
        if (view.getVisibility() != View.VISIBLE || at[0] >= view.getRootView().getWidth() || at[0] + view.getWidth() <= 0) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        // Children are searched depth-first in order, and the first match that passes the screen
        // check wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Activity open(Activity from, String screen) throws Exception {
        AtomicReference<Intent> next = new AtomicReference<>();
        // The lambda keeps polling nextStarted until it yields an intent and stores that intent in
        // next. After that, the first test short-circuits, so no further intent is taken.
        waitFor(() -> next.get() != null || next.getAndSet(nextStarted(from)) != null);
        String opened = next.get().getComponent().getClassName();
        assertTrue("the touch opened " + opened + ", not " + screen, opened.endsWith(screen));
        // Robolectric does not start activities itself, so the next screen is built here from the
        // recorded intent, with its class found by name.
        return Robolectric.buildActivity(Class.forName(opened).asSubclass(Activity.class), next.get()).setup().get();
    }

    @Test
    public void everyWayInIsReachedByTouch() throws Exception {
        AppTestSupport.server();
        // The storage permissions are granted up front, so checks for them pass without a prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity login = open(Robolectric.buildActivity(LFirstActivity.class).setup().get(), "LLoginActivity");
        touch(login.findViewById(R.id.fl_login));
        Activity sex = open(login, "LSexActivity");
        // et_name gets its text asynchronously, so the tap on tv_login waits for it.
        waitFor(() -> ((TextView) sex.findViewById(R.id.et_name)).length() > 0);
        touch(sex.findViewById(R.id.tv_login));
        Activity home = open(sex, "HHomeActivity");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HNewUserDialog);
        touch(ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_confirm));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        ViewPager2 pager = home.findViewById(R.id.viewpager);
        int[] tabs = {R.id.fl_small, R.id.fl_news, R.id.fl_mine, R.id.fl_video};
        // pages[i] is the pager index that touching tabs[i] must select; fl_video is touched last
        // and maps to page 0.
        int[] pages = {1, 2, 3, 0};
        // On each tab, a control that opens a screen behind it.
        int[] controls = {R.id.iv_small_send, R.id.rl_system, R.id.tv_setting, R.id.iv_v_search};
        String[] screens = {"SSendActivity", "NRecordActivity", "MDeployActivity", "MSearchActivity"};
        for (int i = 0; i < tabs.length; i++) {
            touch(home.findViewById(tabs[i]));
            assertEquals(pages[i], pager.getCurrentItem());
            waitFor(() -> true);
            // The lookup starts from the decor view through onScreen, so it picks the control on
            // the page now shown rather than a copy on a page beside it.
            touch(onScreen(home.getWindow().getDecorView(), controls[i]));
            Activity behind = open(home, screens[i]);
            behind.finish();
        }
    }
}
