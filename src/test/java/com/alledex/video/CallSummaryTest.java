/*
 * Tests of the screens shown after a call, each built straight from an Intent that carries the
 * anchor, the caller, the call id and which side is viewing. Setup goes through the stub server's
 * API, or edits the server's store directly while holding its lock. callWithGifts makes the
 * signed-in user the anchor of an answered call in which a funded caller sends each of six gifts
 * once. The tests then check income, the gift lists and the action each summary offers.
 */
package com.alledex.video;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.alledex.video.activity.VGiftActivity;
import com.alledex.video.activity.VOverActivity;
import com.alledex.voice.activity.VVoiceActivity;
import com.alledex.voice.activity.VoOverActivity;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.Store;
import com.ct.pickme.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After the call: the video and voice summaries. */
@RunWith(RobolectricTestRunner.class)
public class CallSummaryTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // Audio and camera permissions are granted up front so the shadow application reports them
        // as held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    private String user(String name, String identity, int coins) throws Exception {
        String id = post("/api/user/registerNew", "nickname", name, "sex", "2", "login_type", "quick").get("ct_id").getAsString();
        Store st = server.getStore();
        // Direct store edits are made while holding the store's monitor, as every test here does.
        synchronized (st) {
            st.user(id).addProperty("identity", identity);
            // Gives the new user a coin balance, for example 5000 for a caller who must pay for
            // gifts.
            st.credit(st.user(id), "coin", coins, "test", "");
        }
        return id;
    }

    /** The signed-in anchor takes a call from a new caller, who sends six kinds of gifts in it; returns the tel_id. */
    private String callWithGifts(String me, String caller, String api) throws Exception {
        synchronized (server.getStore()) {
            // Makes the signed-in user an anchor with the same identity value the voice test
            // expects of recommended hosts.
            server.getStore().user(me).addProperty("identity", "55");
        }
        String tel = post("/api/tel/" + api, "ct_id", caller, "to_ct_id", me).get("tel_id").getAsString();
        // The answer endpoint is derived from the call endpoint: callTelVideo becomes
        // answerTelVideo and callTelVoice becomes answerTelVoice; tel_status 1 accepts the call.
        post("/api/tel/" + api.replace("call", "answer"), "ct_id", me, "tel_id", tel, "tel_status", "1");
        for (int gift = 1; gift <= 6; gift++) {
            // Each gift id from 1 to 6 is sent once and tied to this call by tel_id.
            post("/api/gift/send", "ct_id", caller, "gift_id", "" + gift, "to_ct_ids", me, "tel_id", tel);
        }
        return tel;
    }

    private static Intent summary(Class<?> screen, String anchor, String tel, String identity, String caller) {
        // zb_ct_id carries the anchor and yh_ct_id the caller; identity_type picks the viewing
        // side, "1" for the anchor in these tests.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("zb_ct_id", anchor)
                .putExtra("tel_id", tel).putExtra("identity_type", identity).putExtra("yh_ct_id", caller);
    }

    private static void opensAllSixGifts(Intent more) {
        assertEquals(VGiftActivity.class.getName(), more.getComponent().getClassName());
        VGiftActivity gifts = Robolectric.buildActivity(VGiftActivity.class, more).setup().get();
        // All six gifts sent in callWithGifts appear here, one item each.
        assertEquals(6, gifts.giftAdapter.getItemCount());
    }

    @Test
    public void anchorSummaryShowsIncomeAndGiftsAndAddsTheCallerAsFriend() throws Exception {
        String me = AppTestSupport.signIn("Flo").getUser_id();
        String caller = user("Gil", "0", 5000);
        String tel = callWithGifts(me, caller, "callTelVideo");
        VOverActivity over = Robolectric.buildActivity(VOverActivity.class, summary(VOverActivity.class, me, tel, "1", caller)).setup().get();
        // A minute above -1 shows that the summary's call details have loaded.
        waitFor(() -> over.minute > -1);
        assertEquals(2, over.incomeAdapter.getItemCount());
        assertTrue(texts(over.rvIncome).contains("Gift income: 940"));
        // The summary itself lists five of the six gifts; the full list is reached through
        // tvGiftMore.
        assertEquals(5, over.giftAdapter.getItemCount());
        over.tvGiftMore.performClick();
        opensAllSixGifts(nextStarted(over));
        // The friend request is sent asynchronously, so the test polls the store for a request
        // from the anchor to the caller.
        over.tvSend.performClick();
        waitFor(() -> server.getStore().friendRequests.stream().anyMatch(f -> me.equals(Store.s(f, "from"))
                && caller.equals(Store.s(f, "to"))));
    }

    @Test
    public void voiceSummaryRecommendsHostsAndARowStartsAVoiceCall() throws Exception {
        String me = AppTestSupport.signIn("Hub").getUser_id();
        // Two users with identity 55 and one with 0 give the recommendations a mix to filter.
        String host = user("Ida", "55", 0);
        user("Ned", "0", 0);
        user("Jo", "55", 0);
        String tel = post("/api/tel/callTelVoice", "ct_id", host, "to_ct_id", me).get("tel_id").getAsString();
        // Viewed with identity_type "0", this is the caller's side of a voice call the host placed
        // to the signed-in user.
        VoOverActivity over = Robolectric.buildActivity(VoOverActivity.class, summary(VoOverActivity.class, host, tel, "0", me)).setup().get();
        waitFor(() -> over.voiceAdapter.getItemCount() > 0);
        for (int i = 0; i < over.voiceAdapter.getItemCount(); i++) {
            // Every recommended user must have identity 55, so Ned never appears.
            assertEquals("55", Store.s(server.getStore().user(over.voiceAdapter.getItem(i).getOwn_id()), "identity"));
        }
        String first = over.voiceAdapter.getItem(0).getOwn_id();
        // The RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // would return null without these calls.
        over.binding.rvVoice.measure(0, 0);
        over.binding.rvVoice.layout(0, 0, 1000, 2000);
        over.binding.rvVoice.getChildAt(0).findViewById(com.alledex.voice.R.id.ll_all).performClick();
        Intent next = nextStarted(over);
        assertEquals(VVoiceActivity.class.getName(), next.getComponent().getClassName());
        // The new voice call goes to the first recommended host.
        assertEquals(first, next.getStringExtra("to_ct_id"));
    }

    @Test
    public void voiceAnchorSummaryShowsIncomeAndAllGifts() throws Exception {
        String me = AppTestSupport.signIn("Kai").getUser_id();
        String caller = user("Lou", "0", 5000);
        String tel = callWithGifts(me, caller, "callTelVoice");
        VoOverActivity over = Robolectric.buildActivity(VoOverActivity.class, summary(VoOverActivity.class, me, tel, "1", caller)).setup().get();
        waitFor(() -> over.giftAdapter.getItemCount() > 0);
        assertTrue(texts(over.binding.rvIncome).contains("Gift income: 940"));
        assertEquals(View.VISIBLE, over.binding.tvGiftMore.getVisibility());
        over.binding.tvGiftMore.performClick();
        opensAllSixGifts(nextStarted(over));
    }
}
