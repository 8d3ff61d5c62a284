/*
 * Robolectric tests that drive the friend-request, system-message and chat screens against the
 * stub server. Each test seeds the server's store through `AppTestSupport.post` or the `NChatTest`
 * helpers, then routes to a screen. It picks up the started intent with `nextStarted`, builds the
 * activity from that intent, and polls with `waitFor` until the asynchronous results reach the
 * adapter. Assertions then check both the widgets and the store. `layout` gives a list a fixed
 * size so that its rows exist and can be searched. The video test builds an `EMMessage` from a
 * hand-written `Parcel` and delivers it as though Bob had sent it.
 */
package com.alledex.news;

import static com.alledex.news.NChatTest.imFrom;
import static com.alledex.news.NChatTest.openChat;
import static com.alledex.news.NChatTest.register;
import static com.alledex.news.NChatTest.rows;
import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CRouterUtils;
import com.alledex.news.activity.NChatActivity;
import com.alledex.news.activity.NFriendActivity;
import com.alledex.news.activity.NPlayActivity;
import com.alledex.news.activity.NRecordActivity;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.StubServer;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Friend requests in NFriendActivity, the system messages record and video messages. */
@RunWith(RobolectricTestRunner.class)
public class NFriendRecordTest {
    /**
     * Taken fresh in `setUp`; `request` and the assertions read its store.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /**
     * A `RecyclerView` only creates its row views when it is measured and laid out, so without
     * this `texts` and `findViewById` would find no rows; it uses an exact 1000 by 3000 pixel box.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    /**
     * Takes the first stored friend request whose "from" and "to" ids both match; `get()` throws
     * when none matches, which fails the test.
     */
    private JsonObject request(String from, String to) {
        return server.getStore().friendRequests.stream()
                .filter(q -> from.equals(q.get("from").getAsString()) && to.equals(q.get("to").getAsString()))
                .findFirst().get();
    }

    @Test
    public void receivedRequestsAreAcceptedAndDeclined() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        String bob = register("Bob");
        String carl = register("Carl");
        // Bob and Carl each send Ann a request with status "1" before her screen opens, so the
        // first load returns both.
        post("/api/user/setUserRelation", "ct_id", bob, "to_ct_id", ann.getCt_id(), "status", "1", "msg", "hi");
        post("/api/user/setUserRelation", "ct_id", carl, "to_ct_id", ann.getCt_id(), "status", "1", "msg", "hi");
        CRouterUtils.navigate("/news/activity/nfriendactivity");
        Intent intent = nextStarted(null);
        NFriendActivity friends = Robolectric.buildActivity(NFriendActivity.class, intent).setup().get();
        waitFor(() -> friends.adapter.getData().size() == 2);
        layout(friends.rvList);
        assertTrue(texts(friends.rvList).contains("Carl"));
        // The test does not rely on the row order: it picks Bob's row by his registered id, and `1
        // - bobRow` is then Carl's row.
        int bobRow = bob.equals(friends.adapter.getData().get(0).getYunxin_accid()) ? 0 : 1;
        friends.adapter.getViewByPosition(bobRow, R.id.tv_agree).performClick();
        friends.adapter.getViewByPosition(1 - bobRow, R.id.tv_refuse).performClick();
        // Agreeing makes Ann and Bob friends in the store, and refusing sets Carl's stored request
        // to status "3"; the wait covers both.
        waitFor(() -> server.getStore().isFriend(ann.getCt_id(), bob)
                && "3".equals(request(carl, ann.getCt_id()).get("status").getAsString()));
        assertTrue(!server.getStore().isFriend(ann.getCt_id(), carl));
    }

    @Test
    public void systemMessagesListLinksToTheWebPage() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        // Adds a "url" to Ann's first stored system message; `get()` fails the test if signing in
        // seeded none for her.
        server.getStore().systemMessages.stream().filter(m -> ann.getCt_id().equals(m.get("user_id").getAsString()))
                .findFirst().get().addProperty("url", "https://example.com/welcome");
        // The `jumpType` of 1 opens the list that the test reads through `systemAdapter`.
        CRouterUtils.navigateWithInt("/news/activity/nrecordactivity", "jumpType", 1);
        NRecordActivity record = Robolectric.buildActivity(NRecordActivity.class, nextStarted(null)).setup().get();
        waitFor(() -> record.systemAdapter.getData().size() == 1);
        layout(record.rvList);
        assertTrue(texts(record.rvList).contains("Welcome, Ann"));
        // Advances the clock 700 ms, past the app's minimum spacing between taps, so that the tap
        // on `tv_go` is not dropped.
        SystemClock.sleep(700);
        record.rvList.findViewById(R.id.tv_go).performClick();
        Intent web = nextStarted(record);
        assertTrue(web.getComponent().getClassName().endsWith("MWebActivity"));
        // The page address travels unchanged as the "url" extra of the web screen's intent.
        assertEquals("https://example.com/welcome", web.getStringExtra("url"));
    }

    /** A video message as another user's app sends it (the app itself sends none). */
    private static EMMessage videoMessage(String from, String to, File video) {
        // Writes the fields in the order that `EMMessage.CREATOR` reads them back; the nanosecond
        // suffix gives each call its own message id.
        Parcel p = Parcel.obtain();
        p.writeString("IMAGE");
        p.writeString("v" + System.nanoTime());
        p.writeString(from);
        p.writeString(to);
        p.writeLong(System.currentTimeMillis());
        p.writeString("SEND");
        p.writeString("Chat");
        p.writeInt(0);
        p.writeInt(1);
        p.writeInt(4);
        p.writeString(video.getPath());
        p.writeString(video.getPath());
        p.writeInt(0);
        // Rewinds to the start so that `createFromParcel` reads from the first field written.
        p.setDataPosition(0);
        EMMessage message = EMMessage.CREATOR.createFromParcel(p);
        // The message has already been read out, so the parcel can go back to the pool.
        p.recycle();
        return message;
    }

    @Test
    public void videoMessagePlays() throws Exception {
        String bob = register("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        // `createTempFile` gives a real empty `.mp4` path, and `imFrom` delivers the message to
        // Ann as though it came from Bob.
        imFrom(bob, videoMessage(bob, ann.getYunxin_accid(), File.createTempFile("clip", ".mp4")));
        NChatActivity chat = openChat(bob, "Bob");
        waitFor(() -> rows(chat) == 1);
        layout(chat.rlList);
        // Tapping the message's image opens the player, whose intent is checked before the player
        // is built from it.
        chat.rlList.findViewById(R.id.iv_image).performClick();
        Intent intent = nextStarted(chat);
        assertEquals(NPlayActivity.class.getName(), intent.getComponent().getClassName());
        NPlayActivity play = Robolectric.buildActivity(NPlayActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, play.binding.vvVideo.getVisibility());
        // The video view is visible and already playing after `setup()`, with no further tap.
        assertTrue(play.binding.vvVideo.isPlaying());
    }
}
