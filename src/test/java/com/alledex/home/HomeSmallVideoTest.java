/*
 * Each test registers an author, "Poster", straight through the API and signs in "Watcher" as the
 * viewer. It then posts videos as the author and drives either the short-video feed in the home
 * activity or the standalone player. openFeed switches to the tab and waits for the nested feed
 * fragment to hold at least two pages. page() polls the pager's children for the player view bound
 * to a post id. swipe() sends a fake finger drag and steps the frames itself. Assertions check
 * both the views and the stub server's store of likes, follows and blocks.
 */
package com.alledex.home;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CRouterUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.activity.SPlayActivity;
import com.alledex.home.adapter.HPlayAdapter;
import com.alledex.home.dialog.HReportDialog;
import com.alledex.home.fragment.HSmallPlayFragment;
import com.alledex.home.model.SPlayModel;
import com.alledex.home.widget.HVideoPlayView;
import com.alledex.small.adapter.SSheetAdapter;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.StubServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The home screen's short-video tab (feed, paging, like, follow, comments, report/block, locked posts) and the player screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeSmallVideoTest {
    /**
     * Kept so tests can read the store's likes, follows and blocks after acting in the UI.
     */
    private StubServer server;
    /**
     * The ct_id of the registered author. The author is never signed in, so `me` stays the active
     * user.
     */
    private String author;
    private CUserModel me;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        // Registering through the API, not signIn, leaves the watcher signed in by the next line
        // as the current user.
        author = post("/api/user/registerNew", "nickname", "Poster", "sex", "2", "login_type", "quick").get("ct_id").getAsString();
        me = AppTestSupport.signIn("Watcher");
    }

    /**
     * Creates a post as the author and returns its post_id. The text serves both as the message
     * and as the video file name, and the tests pass post_type "4" for open posts and "5" for a
     * locked one.
     */
    private String postVideo(String text, String type) throws Exception {
        return post("/api/userpost/createVideo", "ct_id", author, "video", "https://cdn.example/" + text + ".mp4",
                "msg", text, "post_type", type).get("post_id").getAsString();
    }

    private HSmallPlayFragment openFeed(HHomeActivity home) {
        home.findViewById(R.id.fl_small).performClick();
        // Waiting for more than one page means every test using the feed posts at least two videos
        // first.
        waitFor(() -> feed(home) != null && feed(home).vpBottom.getAdapter().getCount() > 1);
        return feed(home);
    }

    /**
     * The feed fragment sits one level down, in a top-level fragment's child manager. Fragments
     * not yet added are skipped because getChildFragmentManager throws before attach, and a
     * fragment must have a view to be returned.
     */
    private static HSmallPlayFragment feed(HHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.isAdded() ? f.getChildFragmentManager().getFragments() : java.util.Collections.<Fragment>emptyList()) {
                if (c instanceof HSmallPlayFragment && c.getView() != null) {
                    return (HSmallPlayFragment) c;
                }
            }
        }
        return null;
    }

    /** The player page showing a post. */
    private static HVideoPlayView page(HSmallPlayFragment feed, String postId) {
        // The array lets the polling lambda keep the match. If several children show the same
        // post, the last one scanned is kept.
        HVideoPlayView[] found = new HVideoPlayView[1];
        waitFor(() -> {
            for (int i = 0; i < feed.vpBottom.getChildCount(); i++) {
                HVideoPlayView v = feed.vpBottom.getChildAt(i).findViewById(R.id.pv_play);
                if (v != null && postId.equals(v.model.getId())) {
                    found[0] = v;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void feedShowsPostsPagesAndRefreshes() throws Exception {
        postVideo("older", "4");
        String newest = postVideo("newest", "4");
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        HSmallPlayFragment feed = openFeed(home);
        assertTrue(AppTestSupport.texts(page(feed, newest)).contains("newest"));
        // Moving to page 1 and back only checks that the pager follows setCurrentItem.
        feed.vpBottom.setCurrentItem(1);
        assertEquals(1, feed.vpBottom.getCurrentItem());
        feed.vpBottom.setCurrentItem(0);
        HPlayAdapter before = (HPlayAdapter) feed.vpBottom.getAdapter();
        ((SmartRefreshLayout) feed.getView().findViewById(R.id.sl_h_small_play)).autoRefresh(0);
        // A refresh builds a new adapter, so the test waits for the adapter's identity to change,
        // not its contents.
        waitFor(() -> feed.vpBottom.getAdapter() != before);
        assertNotSame(before, feed.vpBottom.getAdapter());
    }

    /** A finger drags up (next post) or down (previous post) over the feed; the pages settle. */
    private static void swipe(HHomeActivity home, View pager, boolean up) {
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // An up swipe runs from 80% to 20% of the pager height, and a down swipe the reverse. For
        // a pager at y 0 and 1000 px tall, an up swipe touches 800, 650, 500, 350 and 200.
        float from = at[1] + pager.getHeight() * (up ? 0.8f : 0.2f);
        float to = at[1] + pager.getHeight() * (up ? 0.2f : 0.8f);
        long t = SystemClock.uptimeMillis();
        // Five events 20 ms apart: DOWN at i = 0, MOVE for i = 1 to 3, UP at i = 4, all at the
        // pager's horizontal centre.
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            home.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, at[0] + pager.getWidth() / 2f, from + (to - from) * i / 4, 0));
        }
        for (int frame = 0; frame < 50; frame++) { // the display's frames, which Robolectric does not draw
            // Fifty steps of 16 ms give about 800 ms for the fling to settle. computeScroll
            // advances the scroller on each step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    @Test
    public void swipesMoveBetweenPostsAndLoadMoreAtTheEnd() throws Exception {
        // Six posts are created, but the first load shows only five. That lets the test reach the
        // end of the loaded list and trigger loading more.
        for (int i = 0; i < 6; i++) {
            postVideo("clip" + i, "4");
        }
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        HSmallPlayFragment feed = openFeed(home);
        waitFor(() -> feed.vpBottom.getAdapter().getCount() == 5);
        for (int i = 1; i <= 4; i++) {
            swipe(home, feed.vpBottom, true);
            assertEquals(i, feed.vpBottom.getCurrentItem());
        }
        // A swipe at the fifth post, index 4, cannot move further. It should load the next batch,
        // after which one more swipe reaches index 5.
        swipe(home, feed.vpBottom, true);
        waitFor(() -> feed.vpBottom.getAdapter().getCount() > 5);
        swipe(home, feed.vpBottom, true);
        assertEquals(5, feed.vpBottom.getCurrentItem());
        // The sixth model comes from the adapter, so the check matches its page's text against the
        // content the server returned.
        SPlayModel sixth = feed.adapter.getModels().get(5);
        assertTrue(AppTestSupport.texts(page(feed, sixth.getId())).contains(sixth.getContent()));
        swipe(home, feed.vpBottom, false);
        assertEquals(4, feed.vpBottom.getCurrentItem());
        // A page in the adapter's pool has left the event bus; each page in the pager is on it.
        assertFalse(feed.adapter.recycledViews.isEmpty());
        for (View pooled : feed.adapter.recycledViews) {
            assertFalse(EventBus.getDefault().isRegistered(pooled.findViewById(R.id.pv_play)));
        }
        for (int i = 0; i < feed.vpBottom.getChildCount(); i++) {
            assertTrue(EventBus.getDefault().isRegistered(feed.vpBottom.getChildAt(i).findViewById(R.id.pv_play)));
        }
    }

    @Test
    public void likeUnlikeAndFollowReachTheServer() throws Exception {
        postVideo("first", "4");
        String id = postVideo("liked", "4");
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        HVideoPlayView view = page(openFeed(home), id);
        TextView like = view.findViewById(R.id.tv_like);
        // Each tap flips the like state. The label and the server's set of likers for the post
        // must change together: 1 and present, then 0 and absent.
        like.performClick();
        waitFor(() -> like.isSelected() && "1".equals(like.getText().toString()));
        assertTrue(server.getStore().likes.get(id).contains(me.getCt_id()));
        like.performClick();
        waitFor(() -> !like.isSelected() && "0".equals(like.getText().toString()));
        assertTrue(!server.getStore().likes.get(id).contains(me.getCt_id()));

        view.findViewById(R.id.iv_add).performClick();
        // Following hides the add button. The store must then record the watcher as following the
        // author.
        waitFor(() -> view.findViewById(R.id.iv_add).getVisibility() == View.GONE);
        assertTrue(server.getStore().follows(me.getCt_id(), author));
    }

    @Test
    public void commentButtonOpensTheCommentsSheetOfThePost() throws Exception {
        postVideo("first", "4");
        String id = postVideo("talked", "4");
        // The author comments on the post before the feed opens, so the sheet should list exactly
        // that one comment.
        post("/api/userpost/comment", "ct_id", author, "post_id", id, "comment_content", "nice one");
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        page(openFeed(home), id).findViewById(R.id.tv_comment).performClick();
        // The comments sheet is found by its fragment tag, then its list is polled until the
        // loaded comment appears.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("sSheetDialogFragment") != null);
        RecyclerView rv = home.getSupportFragmentManager().findFragmentByTag("sSheetDialogFragment").getView().findViewById(R.id.rv_list);
        waitFor(() -> ((SSheetAdapter) rv.getAdapter()).getData().size() == 1);
        assertEquals("nice one", ((SSheetAdapter) rv.getAdapter()).getData().get(0).getComment_content());
    }

    @Test
    public void playerOpenedWithAPostIdShowsAndPlaysThatPost() throws Exception {
        String id = postVideo("solo", "4");
        Bundle extras = new Bundle();
        extras.putString("post_id", id);
        // Passes the post id with an empty "videoList" to the router. The intent the router
        // started is picked up through nextStarted(null) and used to build the player.
        extras.putString("videoList", "");
        CRouterUtils.navigateWithBundle("/home/activity/splayactivity", extras);
        SPlayActivity player = Robolectric.buildActivity(SPlayActivity.class, nextStarted(null)).setup().get();
        waitFor(() -> player.vpBottom.getChildCount() == 1);
        HVideoPlayView view = player.vpBottom.getChildAt(0).findViewById(R.id.pv_play);
        assertTrue(AppTestSupport.texts(view).contains("solo"));
        // Passing only when playback has started confirms the player plays the post, not just
        // shows it.
        waitFor(view.spVideo::isInPlayingState);
    }

    @Test
    public void moreButtonReportsAndBlocksAndSendOpensPosting() throws Exception {
        postVideo("first", "4");
        String id = postVideo("rude", "4");
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        HSmallPlayFragment feed = openFeed(home);
        // The feed's send button must open the posting screen before the report checks begin.
        feed.getView().findViewById(R.id.iv_small_send).performClick();
        assertTrue(nextStarted(home).getComponent().getClassName().endsWith("SSendActivity"));

        page(feed, id).findViewById(R.id.iv_btn_more).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HReportDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        assertTrue(nextStarted(home).getComponent().getClassName().endsWith("MReportActivity"));
        // The report dialog is still the latest dialog after report opens its screen. Its block
        // item must make the server record the watcher blocking the author.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_black).performClick();
        waitFor(() -> server.getStore().blocked(me.getCt_id(), author));
    }

    @Test
    public void lockedPostSendsANonVipUserToVip() throws Exception {
        postVideo("open", "4");
        // Post type "5" makes this post locked, while the open post gives the feed its second
        // page.
        String locked = postVideo("private", "5");
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        HVideoPlayView view = page(openFeed(home), locked);
        waitFor(() -> view.findViewById(R.id.v_secret_lock).getVisibility() == View.VISIBLE);
        // The watcher is not a VIP, so tapping the lock overlay must open MVipActivity instead of
        // revealing the post.
        view.findViewById(R.id.v_secret_lock).performClick();
        assertTrue(nextStarted(home).getComponent().getClassName().endsWith("MVipActivity"));
    }
}
