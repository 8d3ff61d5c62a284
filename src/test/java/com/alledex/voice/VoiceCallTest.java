/*
 * Drives voice calls in Robolectric against the stub server and the MQTT broker it runs. setUp
 * starts the server and grants microphone and camera permission. home signs a user in with coins
 * and waits for the home screen's MQTT connection, and anchor registers a second user only on the
 * server. invite has the server ring the signed-in user and waits for the invite dialog, and
 * acceptedCall chains these steps and taps accept. Each test then checks the screens against the
 * server's stored call record, read through its "tel_status" and "tel_second" fields.
 */
package com.alledex.voice;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.utils.MyUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.voice.activity.VVoiceActivity;
import com.alledex.voice.activity.VoOverActivity;
import com.alledex.voice.dialog.VoInviteDialog;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.Store;
import com.ct.pickme.server.StubServer;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.MqttGlobalPublishFilter;
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** Voice calls: calling, the invite over MQTT (3000), answering, refusing, hanging up and the summary. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {
    /**
     * Started again by setUp before each test; the tests read its Store to check the call records
     * the app's actions leave.
     */
    private StubServer server;
    /**
     * Set by home(); acceptedCall and the close test ask it for the activity the app started next.
     */
    private HHomeActivity home;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // Granted before any activity is built, so the call screens start with both permissions
        // already held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    /** Signs in a user with coins and opens the home screen, which joins the MQTT broker. */
    private String home(String name) throws Exception {
        CUserModel me = AppTestSupport.signIn(name);
        Store st = server.getStore();
        // The server's request threads share the Store, so the test changes it only while holding
        // the Store's lock.
        synchronized (st) {
            st.credit(st.user(me.getUser_id()), "coin", 1000, "test", "");
        }
        // Reset before the screen is built, so the wait below passes only on this screen's
        // connection and not on a flag left by an earlier test.
        HHomeActivity.mqttConnected = false;
        home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        waitFor(() -> HHomeActivity.mqttConnected);
        return me.getUser_id();
    }

    private String anchor(String name) throws Exception {
        // Registered through the server without signing in, so the app stays signed in as the user
        // from home() while this one places calls.
        String id = post("/api/user/registerNew", "nickname", name, "sex", "2", "login_type", "quick").get("ct_id").getAsString();
        synchronized (server.getStore()) {
            server.getStore().user(id).addProperty("identity", "55");
        }
        return id;
    }

    private VoInviteDialog invite(String anchorId, String userId) throws Exception {
        // An invite posted before the home screen's client holds the call topic, or within the
        // app's 666 ms guard, would be lost, and this wait covers both.
        AppTestSupport.waitUntilRingable(userId);
        post("/api/tel/callTelVoice", "ct_id", anchorId, "to_ct_id", userId, "identity_type", "1");
        // The dialog appears asynchronously after the MQTT message arrives, so the newest dialog
        // is polled until it is a showing invite.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VoInviteDialog && ShadowDialog.getLatestDialog().isShowing());
        return (VoInviteDialog) ShadowDialog.getLatestDialog();
    }

    /** An invite from a new anchor, accepted: the voice call screen as it opens. */
    private VVoiceActivity acceptedCall(String user, String anchor) throws Exception {
        // Arguments run left to right, so the anchor is registered before the user signs in and
        // the home screen opens.
        VoInviteDialog dialog = invite(anchor(anchor), home(user));
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(anchor));
        dialog.binding.tvCall.performClick();
        // One-element array so the lambda can keep the intent: nextStarted takes it off the queue,
        // so the first non-null result must be held.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(home)) != null);
        assertEquals(VVoiceActivity.class.getName(), next[0].getComponent().getClassName());
        // Robolectric does not launch started activities, so the call screen is built from the
        // app's own intent.
        return Robolectric.buildActivity(VVoiceActivity.class, next[0]).setup().get();
    }

    @Test
    public void acceptedInviteOpensTheCallAndNoOtherInviteShows() throws Exception {
        VVoiceActivity call = acceptedCall("Kim", "Lea");
        // "1" is the state an accept leaves in the server's call record; the reject test below
        // expects "2".
        assertEquals("1", Store.s(server.getStore().calls.get(call.telId), "tel_status"));
        assertEquals("Lea", call.binding.tvName.getText().toString());
        VoInviteDialog first = (VoInviteDialog) ShadowDialog.getLatestDialog();
        // A second caller rings the user while the first call is open.
        post("/api/tel/callTelVoice", "ct_id", anchor("Max"), "to_ct_id", CMMKVUtils.getUser().getUser_id());
        // Waits on the app's stored call_ing value rather than on a dialog, since no new dialog is
        // expected.
        waitFor(() -> CMMKVUtils.getInt("call_ing") == 10);
        // Same dialog object and not showing: the second invite neither made a new dialog nor
        // reopened the old one.
        assertSame(first, ShadowDialog.getLatestDialog());
        assertFalse(first.isShowing());
    }

    @Test
    public void closeTappedRightAfterAcceptStillOpensTheCall() throws Exception {
        VoInviteDialog dialog = invite(anchor("Tia"), home("Uli"));
        dialog.binding.tvCall.performClick();
        // Close is tapped straight after accept, before any wait has run the main looper, so the
        // accept must still take effect.
        dialog.binding.ivClose.performClick();
        waitFor(() -> !dialog.isShowing());
        Intent next = nextStarted(home);
        // Compares against null instead of dereferencing it, so a missing intent fails the assert
        // rather than throwing.
        assertEquals(VVoiceActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // Status "1": the late close recorded no refusal.
        assertEquals("1", Store.s(server.getStore().calls.get(dialog.mqttResult.getTel_id()), "tel_status"));
    }

    @Test
    public void rejectRecordsTheRefusalAndCloses() throws Exception {
        VoInviteDialog dialog = invite(anchor("Ned"), home("Oda"));
        dialog.binding.ivClose.performClick();
        waitFor(() -> !dialog.isShowing());
        // "2" is the refusal recorded when close is tapped without accepting.
        assertEquals("2", Store.s(server.getStore().calls.get(dialog.mqttResult.getTel_id()), "tel_status"));
    }

    @Test
    public void callingRingsTheCallee() throws Exception {
        home("Pam");
        String quinn = anchor("Quinn");
        // A second MQTT client, identified as "t" plus Quinn's id, receives what the app sends to
        // Quinn on the local broker.
        Mqtt3BlockingClient callee = MqttClient.builder().useMqttVersion3().identifier("t" + quinn)
                .serverHost("127.0.0.1").serverPort(1883).buildBlocking();
        callee.connect();
        // The publishes stream is opened before subscribing, so a message sent right after the
        // subscription cannot be missed; the try block closes it.
        try (Mqtt3BlockingClient.Mqtt3Publishes inbox = callee.publishes(MqttGlobalPublishFilter.ALL)) {
            callee.subscribeWith().topicFilter("tel_" + quinn).send();
            // As a profile, a chat or the call log opens it.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VVoiceActivity.class)
                    .putExtra("to_ct_id", quinn).putExtra("identity_type", "0").putExtra("voice_type", "0");
            VVoiceActivity call = Robolectric.buildActivity(VVoiceActivity.class, intent).setup().get();
            // telId is filled in only once the server has answered the call request.
            waitFor(() -> call.telId != null);
            assertEquals("Quinn", call.binding.tvName.getText().toString());
            // receive waits up to 10 s; if nothing came, get() on the empty result throws and
            // fails the test.
            String invite = new String(inbox.receive(10, TimeUnit.SECONDS).get().getPayloadAsBytes(), StandardCharsets.UTF_8);
            // The payload must be a 3000 invite naming this call's id, and it serves as the
            // failure message.
            assertTrue(invite, invite.contains("\"msg_type\":\"3000\"") && invite.contains(call.telId));
        } finally {
            // In finally, so a failed assert still disconnects the client.
            callee.disconnect();
        }
    }

    @Test
    public void hangUpShowsTheSummaryWithTheServersDuration() throws Exception {
        VVoiceActivity call = acceptedCall("Rex", "Sue");
        call.binding.ivCall.performClick();
        // Read without waiting: ending the call must start the summary within the click itself.
        Intent over = nextStarted(call);
        assertEquals(VoOverActivity.class.getName(), over.getComponent().getClassName());
        VoOverActivity summary = Robolectric.buildActivity(VoOverActivity.class, over).setup().get();
        // The duration text fills in only after a server answer, so the test waits for it to be
        // non-empty.
        waitFor(() -> summary.binding.tvTime.getText().length() > 0);
        int seconds = Store.n(server.getStore().calls.get(call.telId), "tel_second");
        // The text must end with the server's tel_second run through MyUtils.formatDuration, so
        // the shown time comes from the server, not from a local timer.
        assertTrue(summary.binding.tvTime.getText().toString().endsWith(MyUtils.formatDuration(seconds)));
    }
}
