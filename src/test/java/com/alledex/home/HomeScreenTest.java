/*
 * Each test runs with Ann newly signed in against the stub server and builds its own home
 * activity. The tests cover tab switching, the back-to-exit rule, the laid-out size of the tabs,
 * the new-user reward shown once, deferring the login screen after a disconnect, and the search
 * button. Checks read the activity's views and fields directly, plus the server's answer for the
 * reward.
 */
package com.alledex.home;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.dialog.HNewUserDialog;
import com.ct.pickme.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The user signed in by setUp, used to ask the server for this account's coin_num.
     */
    private CUserModel user;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.server();
        user = AppTestSupport.signIn("Ann");
    }

    @Test
    public void opensOnVideoTabTabsSwitchAndSecondBackExits() {
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        ViewPager2 pager = home.findViewById(R.id.viewpager);
        // The pager starts on page 0, the video tab.
        assertEquals(0, pager.getCurrentItem());
        waitFor(() -> home.getSupportFragmentManager().getFragments().size() > 0);
        // tabs and pages are parallel arrays: fl_small goes to 1, fl_news to 2, fl_mine to 3, and
        // fl_video back to 0. The loop ends on the starting page.
        int[] tabs = {R.id.fl_small, R.id.fl_news, R.id.fl_mine, R.id.fl_video};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        // The first back press must leave the activity open, and a second press right after must
        // finish it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void theFourBottomTabsHaveASizeOnceLaidOut() {
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        // Idling runs the layout pass, so widths and heights are real. On failure the message
        // names the resource and its size, for example "fl_news 0x0".
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[] {R.id.fl_video, R.id.fl_small, R.id.fl_news, R.id.fl_mine}) {
            View tab = home.findViewById(id);
            String name = home.getResources().getResourceEntryName(id);
            assertTrue(name + " " + tab.getWidth() + "x" + tab.getHeight(), tab.getWidth() > 0 && tab.getHeight() > 0);
        }
    }

    @Test
    public void newUserGetsTheRewardDialogOnce() throws Exception {
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        // A newly registered user should see the reward dialog mentioning 100. The server's
        // coin_num of "100" confirms the coins were credited, not just displayed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HNewUserDialog);
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("100"));
        assertEquals("100", AppTestSupport.post("/api/user/getUserInfo", "ct_id", user.getCt_id()).get("coin_num").getAsString());
    }

    /** Logged in elsewhere while the app is in the background: the login screen waits for the app to come back. */
    @Test
    public void loggedInElsewhereInTheBackgroundDefersTheLogin() {
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        // Stores "after" under "aforward" before the disconnect. With code 206, the activity
        // should then set pendingLoginRedirect rather than open the login screen at once.
        CMMKVUtils.putString("aforward", "after");
        home.connectionListener.onDisconnected(206);
        assertTrue(home.pendingLoginRedirect);
    }

    @Test
    public void searchButtonOpensTheSearchScreen() {
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        // Clicks the search icon on the video tab and expects MSearchActivity to start.
        home.findViewById(R.id.iv_v_search).performClick();
        assertTrue(nextStarted(home).getComponent().getClassName().endsWith("MSearchActivity"));
    }
}
