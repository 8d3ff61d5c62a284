/*
 * Robolectric tests of video calls that run against the stub server and an MQTT broker on the
 * local machine. home() signs a user in, funds them and opens HHomeActivity; it clears the static
 * mqttConnected flag first and waits until the screen sets it again, so each test begins
 * connected. invite() has a registered anchor call that user and waits for the invite dialog. The
 * tests then answer, refuse or place calls and check the call's tel_status, tel_level and target
 * in the server's calls map, along with the screens and dialogs that follow.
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
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.news.NChatTest;
import com.alledex.news.activity.NChatActivity;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.MqttGlobalPublishFilter;
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import com.alledex.common.model.CUserModel;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.dialog.HInitialChargeDialog;
import com.alledex.video.activity.VOverActivity;
import com.alledex.video.activity.VVideoActivity;
import com.alledex.video.dialog.VUserInviteDialog;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.Store;
import com.ct.pickme.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Video calls: the invite over MQTT, answering it, the call screen, hanging up and the summary. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** Signs in a user with coins and opens the home screen, which joins the MQTT broker. */
    private HHomeActivity home(String name, int coins) throws Exception {
        CUserModel me = AppTestSupport.signIn(name);
        Store st = server.getStore();
        synchronized (st) {
            // Adds the requested coins on top of whatever the new account already holds.
            st.credit(st.user(me.getUser_id()), "coin", coins, "test", "");
        }
        // The flag is static and may still be true from an earlier test; without the reset, the
        // wait below would return before this screen connects.
        HHomeActivity.mqttConnected = false;
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        waitFor(() -> HHomeActivity.mqttConnected);
        return home;
    }

    private String anchor(String name) throws Exception {
        String id = post("/api/user/registerNew", "nickname", name, "sex", "2", "login_type", "quick").get("ct_id").getAsString();
        synchronized (server.getStore()) {
            server.getStore().user(id).addProperty("identity", "55");
        }
        return id;
    }

    private VUserInviteDialog invite(String anchorId, String userId) throws Exception {
        // Blocks until AppTestSupport reports the user ringable; only then does the anchor place
        // the call.
        AppTestSupport.waitUntilRingable(userId);
        post("/api/tel/callTelVideo", "ct_id", anchorId, "to_ct_id", userId, "identity_type", "1", "call_type", "0");
        // Both checks are needed: the latest dialog may be an older one, or the invite dialog may
        // exist before it is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VUserInviteDialog && ShadowDialog.getLatestDialog().isShowing());
        return (VUserInviteDialog) ShadowDialog.getLatestDialog();
    }

    /** A tap by a person: the app ignores taps within 666 ms of the invite's arrival (MyUtils.shouldProceed). */
    private static void tap(android.view.View view) throws InterruptedException {
        // 700 ms clears the 666 ms window by 34 ms, so the click is not ignored.
        Thread.sleep(700);
        view.performClick();
    }

    @Test
    public void inviteAcceptedOpensTheCallScreen() throws Exception {
        HHomeActivity home = home("Ann", 1000);
        String bob = anchor("Bob");
        VUserInviteDialog dialog = invite(bob, CMMKVUtils.getUser().getUser_id());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Bob"));
        tap(dialog.binding.svgaCallOk);
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda store the Intent it found; the wait ends once the home
        // screen has started an activity.
        waitFor(() -> (next[0] = nextStarted(home)) != null);
        assertEquals(VVideoActivity.class.getName(), next[0].getComponent().getClassName());
        // tel_status 1 in the store shows that the server recorded the answer.
        assertEquals("1", Store.s(server.getStore().calls.get(next[0].getStringExtra("tel_id")), "tel_status"));
    }

    @Test
    public void acceptWithTooFewCoinsOpensTheRecharge() throws Exception {
        home("Kim", 0);
        Store st = server.getStore();
        JsonObject me = st.user(CMMKVUtils.getUser().getUser_id());
        // The home screen gives a new user 100 coins: spend them all after that.
        waitFor(() -> me.has("_new_user_done") && CMMKVUtils.getBoolean("first_recharge", false));
        // The balance is zeroed only after the grant has landed, so the grant cannot refill it
        // afterwards; crediting the negative balance, for example -100 against 100 coins, leaves
        // exactly 0.
        synchronized (st) {
            st.credit(me, "coin", -st.coins(me), "test", "");
        }
        VUserInviteDialog dialog = invite(anchor("Lou"), CMMKVUtils.getUser().getUser_id());
        tap(dialog.binding.svgaCallOk);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HInitialChargeDialog);
        // The call stays at tel_status 0, because accepting without coins opens the first-recharge
        // dialog instead of answering.
        assertEquals("0", Store.s(st.calls.get(dialog.telId), "tel_status"));
    }

    @Test
    public void rejectRecordsTheRefusalAndCloses() throws Exception {
        home("Eve", 1000);
        VUserInviteDialog dialog = invite(anchor("Fay"), CMMKVUtils.getUser().getUser_id());
        // Refusal is clicked directly, without the delay that tap() adds.
        dialog.binding.ivCallNo.performClick();
        waitFor(() -> !dialog.isShowing());
        // tel_status 2 records the refusal.
        assertEquals("2", Store.s(server.getStore().calls.get(dialog.telId), "tel_status"));
    }

    @Test
    public void callerStartsACallThatRingsTheCallee() throws Exception {
        HHomeActivity home = home("Gus", 1000);
        String hal = anchor("Hal");
        Mqtt3BlockingClient callee = MqttClient.builder().useMqttVersion3().identifier("t" + hal)
                .serverHost("127.0.0.1").serverPort(1883).buildBlocking();
        callee.connect();
        // The publishes stream is opened before subscribing, so no message arriving just after the
        // subscription is missed; try-with-resources closes it, and finally disconnects the callee
        // even if an assertion fails.
        try (Mqtt3BlockingClient.Mqtt3Publishes inbox = callee.publishes(MqttGlobalPublishFilter.ALL)) {
            callee.subscribeWith().topicFilter("tel_" + hal).send();
            AgainMqttEvent event = new AgainMqttEvent();
            event.setToCtId(hal);
            event.setIdentityType("0");
            // Posting this event on the app's event bus makes the home screen start the outgoing
            // call to Hal.
            CEventUtils.post(event);
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = nextStarted(home)) != null);
            VVideoActivity call = Robolectric.buildActivity(VVideoActivity.class, next[0]).setup().get();
            waitFor(() -> call.telId != null);
            // receive waits up to 10 seconds, and get() throws if nothing arrived, which fails the
            // test.
            String invite = new String(inbox.receive(10, TimeUnit.SECONDS).get().getPayloadAsBytes(), StandardCharsets.UTF_8);
            // The invite published to the callee carries msg_type 2000 and the call id that the
            // call screen received.
            assertTrue(invite, invite.contains("\"msg_type\":\"2000\"") && invite.contains(call.telId));
        } finally {
            callee.disconnect();
        }
        // With the home client disconnected and the flag cleared, the same event, posted with no
        // target, must produce the toast checked below.
        HHomeActivity.mqttConnected = false;
        home.mqttClient.disconnect();
        waitFor(() -> home.mqttClient.getState() != com.hivemq.client.mqtt.MqttClientState.CONNECTED);
        CEventUtils.post(new AgainMqttEvent());
        // Runs the main looper's pending work so the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(home.getString(com.alledex.home.R.string.nindewangluobodongji_0f30d99b02ba9b1d07adfaaab0ed4945),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callFromTheChatMenuChecksTheCoinsAndCalls() throws Exception {
        HHomeActivity home = home("Max", 60);
        String ned = anchor("Ned");
        NChatActivity chat = NChatTest.openChat(ned, "Ned");
        // A raw down then up at (5, 5), both stamped with the current uptime, opens the call menu
        // from ivMoveCall.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            chat.ivMoveCall.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
        }
        // Picks the video call option in that menu.
        ShadowDialog.getLatestDialog().findViewById(com.alledex.common.R.id.tv_btn_call_video).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(home)) != null);
        VVideoActivity call = Robolectric.buildActivity(VVideoActivity.class, next[0]).setup().get();
        waitFor(() -> call.telId != null);
        // The stored call goes to Ned, and the chat screen is closing once the call has started.
        assertEquals(ned, Store.s(server.getStore().calls.get(call.telId), "to"));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void hangUpShowsTheSummaryAndStoresTheRating() throws Exception {
        HHomeActivity home = home("Ivy", 1000);
        VUserInviteDialog dialog = invite(anchor("Jon"), CMMKVUtils.getUser().getUser_id());
        tap(dialog.binding.svgaCallOk);
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(home)) != null);
        VVideoActivity call = Robolectric.buildActivity(VVideoActivity.class, next[0]).setup().get();
        // An answered invite shows the call section with its bottom bar, not the ringing section.
        assertTrue(call.ivCall.isShown() && !call.ivCancel.isShown());
        // Tapping ivCall here ends the call and opens the summary.
        call.ivCall.performClick();
        Intent over = nextStarted(call);
        assertEquals(VOverActivity.class.getName(), over.getComponent().getClassName());
        VOverActivity summary = Robolectric.buildActivity(VOverActivity.class, over).setup().get();
        waitFor(() -> summary.minute > -1);
        // The summary's time text must end with the formatted minute count it loaded.
        assertTrue(summary.tvTime.getText().toString().endsWith(MyUtils.formatDuration(summary.minute)));
        summary.ivFlowerFive.performClick();
        // The rating takes effect only after the dialog's OK; the wait then sees flowerLevel 5,
        // and the store's tel_level for this call is 5.
        ShadowDialog.getLatestDialog().findViewById(com.alledex.common.R.id.tv_ok).performClick();
        waitFor(() -> summary.flowerLevel == 5);
        assertEquals(5, Store.n(server.getStore().calls.get(call.telId), "tel_level"));
    }
}
