/*
 * Tests the profile tab of the home activity against the stub server. It reuses home, screen and
 * clickRow from HomeMessagesTabTest. mine() switches to the tab and returns its fragment once
 * added, and opened() turns the next started intent into a class name for endsWith checks. One
 * test checks that the screen's entries open the expected activities. Another checks that a reply
 * arriving after the home activity is destroyed does not reach the fragment. A third checks that a
 * non-VIP user is sent to the VIP shop from the visitors row.
 */
package com.alledex.home;

import static com.alledex.home.HomeMessagesTabTest.clickRow;
import static com.alledex.home.HomeMessagesTabTest.home;
import static com.alledex.home.HomeMessagesTabTest.screen;
import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.fragment.HMineFragment;
import com.alledex.home.model.HRefreshMineEvent;
import com.ct.pickme.AppTestSupport;
import com.lzy.okgo.OkGo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The home screen's profile tab: the stored user, its entries, and the VIP gate of the visitors menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileTabTest {
    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    /**
     * The tab's fragment is added after the click rather than at once. The method therefore polls
     * the fragment manager and then returns the first HMineFragment it finds.
     */
    private static HMineFragment mine(HHomeActivity home) {
        home.flMine.performClick();
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HMineFragment));
        return (HMineFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HMineFragment).findFirst().get();
    }

    /**
     * Returns "" when no intent was started, so callers can use endsWith or isEmpty without a null
     * check.
     */
    private static String opened(HHomeActivity home) {
        Intent next = nextStarted(home);
        return next == null ? "" : next.getComponent().getClassName();
    }

    @Test
    public void showsTheUserAndOpensItsScreens() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        HHomeActivity home = home();
        HMineFragment mine = mine(home);
        // The "ID:" line with Ann's ct_id appears only once the user info has loaded. Waiting for
        // it keeps the later clicks from running against an empty tab.
        waitFor(() -> screen(home).contains("ID:" + ann.getCt_id()));
        assertTrue(screen(home).contains("Ann"));
        mine.llAttention.performClick();
        assertTrue(opened(home).endsWith("MAttentionActivity"));
        mine.llFans.performClick();
        assertTrue(opened(home).endsWith("MAttentionActivity"));
        mine.tvSetting.performClick();
        assertTrue(opened(home).endsWith("MDeployActivity"));
        mine.ivHMineEdit.performClick();
        assertTrue(opened(home).endsWith("MInfoEditActivity"));
        mine.tvClient.performClick();
        assertTrue(opened(home).endsWith("NChatActivity"));
        mine.rlHMineCoin.performClick();
        assertTrue(opened(home).endsWith("MCoinActivity"));
    }

    @Test
    public void aReplyThatArrivesAfterTheHomeScreenIsGoneIsNotDelivered() throws Exception {
        AppTestSupport.signIn("Ann");
        ActivityController<HHomeActivity> home = Robolectric.buildActivity(HHomeActivity.class).setup();
        HMineFragment mine = mine(home.get());
        // The refresh event starts a user-info request, then the activity is finished and
        // destroyed before the reply arrives.
        CEventUtils.post(new HRefreshMineEvent()); // as closing the coin shop does: the tab reloads
        home.get().finish();
        home.pause().stop().destroy();
        // The reply would reach showUserInfo of the detached fragment, which throws on the main looper.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mine.isAdded());
    }

    @Test
    public void visitorsMenuSendsANonVipUserToTheVipShop() throws Exception {
        AppTestSupport.signIn("Ann");
        HHomeActivity home = home();
        mine(home);
        // The row label comes from the string resource, so the test does not depend on the text of
        // one language.
        String visitors = home.getString(R.string.my_visitor);
        waitFor(() -> screen(home).contains(visitors));
        clickRow(home.getWindow().getDecorView(), visitors);
        String[] next = {""};
        // Each poll asks opened() for the next started activity. The array lets the lambda keep
        // the class name it found.
        waitFor(() -> !(next[0] = opened(home)).isEmpty());
        assertTrue(next[0], next[0].endsWith("MVipActivity"));
    }
}
