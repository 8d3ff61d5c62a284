/*
 * Drives the points screen against a stub server, with the points coming from real gift sends.
 * Each test signs in a receiver and has throwaway senders post roses through the server API. It
 * opens the points activity from a cached user refreshed off the server, then checks either the
 * paged points log or the exchange of points for diamonds. Exchange results are checked on screen,
 * in the app's cached user and in the server's store.
 */
package com.alledex.mine;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.mine.activity.MDiamondDetailActivity;
import com.alledex.mine.activity.MIntegralActivity;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.Store;
import com.ct.pickme.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Points: the log of the points that gifts brought (paged), and their exchange for diamonds. */
@RunWith(RobolectricTestRunner.class)
public class MinePointsTest {
    /**
     * The stub server that the app's HTTP calls reach; its store is checked directly after the UI
     * has acted.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /** Another user, with the new-user coins, sends roses to the receiver (5 points each), one send at a time. */
    private static void roses(CUserModel to, int sends) throws Exception {
        // Each call registers a new sender, so repeated calls spread the sends over several
        // senders rather than one.
        String from = AppTestSupport.post("/api/user/registerNew", "nickname", "Fan", "sex", "1", "login_type", "quick")
                .get("ct_id").getAsString();
        // Grants the new sender the new-user coins it spends on the sends below.
        AppTestSupport.post("/api/user/newUserCheck", "ct_id", from);
        // One request per send with quantity 1, so each send leaves its own row in the receiver's
        // points log.
        for (int i = 0; i < sends; i++) {
            AppTestSupport.post("/api/gift/send", "ct_id", from, "to_ct_ids", to.getCt_id(), "gift_id", "1", "quantity", "1");
        }
    }

    /**
     * Refreshes the cached user, opens the points screen and waits until its list of exchange
     * options holds two rows.
     */
    private static MIntegralActivity openPoints(CUserModel user) throws Exception {
        // The app's cached user carries the balance the server answers.
        CMMKVUtils.saveUser(CGsonUtils.fromJson(
                AppTestSupport.post("/api/user/getUserInfo", "ct_id", user.getCt_id()).toString(), CUserModel.class));
        MIntegralActivity points = Robolectric.buildActivity(MIntegralActivity.class).setup().get();
        // Polls until the screen's load from the server has filled the list; row indexes used by
        // tapExchange are only valid after this.
        waitFor(() -> points.adapter.getData().size() == 2);
        return points;
    }

    /**
     * Clicks the exchange button of one option row and returns that button's text.
     */
    private static String tapExchange(MIntegralActivity points, int row) {
        RecyclerView list = points.rvList;
        // A RecyclerView under Robolectric has no children until it is measured and laid out, so
        // getChildAt would return null without these two calls.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(row).findViewById(R.id.tv_go).performClick();
        // Reads the label after the click, from the same row the click went to.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_go)).getText().toString();
    }

    @Test
    public void pointsLogListsTheGiftsPagedAndSigned() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        // Three senders of 7 roses give 21 sends; at 5 points each that is 105, the balance
        // checked below.
        roses(ann, 7);
        roses(ann, 7);
        roses(ann, 7);
        MIntegralActivity points = openPoints(ann);
        assertEquals("105", points.tvIntegral.getText().toString());
        points.tvDetail.performClick();
        // Builds the log activity from the intent the detail button started, so it gets the extras
        // the points screen put in.
        MDiamondDetailActivity log = Robolectric.buildActivity(MDiamondDetailActivity.class, nextStarted(points)).setup().get();
        // The first page holds at least 20 of the 21 rows, so the last row can only arrive with a
        // second page.
        waitFor(() -> log.adapter.getData().size() >= 20);
        // Each row carries the points of a single rose.
        assertEquals("5", log.adapter.getData().get(0).getNum());
        log.rvList.measure(0, 0);
        log.rvList.layout(0, 0, 1000, 2000);
        assertEquals("+5", ((TextView) log.rvList.getChildAt(0).findViewById(R.id.tv_detail_num)).getText().toString());
        // Scrolling to the last row is what asks for the next page.
        log.rvList.scrollToPosition(log.adapter.getItemCount() - 1);
        waitFor(() -> {
            // Laying out again inside the poll binds the rows the scroll reached; without it the
            // next page is never requested.
            log.rvList.layout(0, 0, 1000, 2000);
            return log.adapter.getData().size() == 21;
        });
    }

    @Test
    public void enoughPointsBuyDiamonds() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        // Two senders of 10 give 20 sends, 100 points, which is exactly enough for the first
        // option.
        roses(ann, 10);
        roses(ann, 10);
        MIntegralActivity points = openPoints(ann);
        // The first option's label starts with its cost of 100.
        assertTrue(tapExchange(points, 0).startsWith("100"));
        // All 100 points are spent, so the balance shown drops to 0 once the server has answered.
        waitFor(() -> "0".equals(points.tvIntegral.getText().toString()));
        assertEquals(points.getString(R.string.duihuanchenggong_fe4fa68cba417479b6b21f35f2d06fe0), ShadowToast.getTextOfLatestToast());
        // The cached user is updated with the new diamonds, not only the screen.
        assertEquals("10", CMMKVUtils.getUser().getDiamond_num());
        // The store is shared with the server's thread, so it is read under its lock.
        synchronized (server.getStore()) {
            assertEquals("10", Store.s(server.getStore().user(ann.getCt_id()), "diamond_num"));
        }
    }

    @Test
    public void tooFewPointsAreRefused() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        // One sender of 10 roses gives 50 points, under the 100 that the first option costs.
        roses(ann, 10);
        MIntegralActivity points = openPoints(ann);
        // The returned label is not checked here; only the refusal matters.
        tapExchange(points, 0);
        waitFor(() -> "not enough points".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal changes nothing: the shown balance and the server's balance both stay at 50.
        assertEquals("50", points.tvIntegral.getText().toString());
        synchronized (server.getStore()) {
            assertEquals("50", Store.s(server.getStore().user(ann.getCt_id()), "points_num"));
        }
    }
}
