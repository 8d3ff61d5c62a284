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

import com.alledex.common.model.CUserModel;
import com.alledex.home.activity.HHomeActivity;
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
            st.credit(st.user(me.getUser_id()), "coin", coins, "test", "");
        }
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
        post("/api/tel/callTelVideo", "ct_id", anchorId, "to_ct_id", userId, "identity_type", "1", "call_type", "0");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VUserInviteDialog && ShadowDialog.getLatestDialog().isShowing());
        return (VUserInviteDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void inviteAcceptedOpensTheCallScreen() throws Exception {
        HHomeActivity home = home("Ann", 1000);
        String bob = anchor("Bob");
        VUserInviteDialog dialog = invite(bob, com.alledex.common.three.CMMKVUtils.getUser().getUser_id());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Bob"));
        dialog.binding.svgaCallOk.performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(home)) != null);
        assertEquals(VVideoActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("1", Store.s(server.getStore().calls.get(next[0].getStringExtra("tel_id")), "tel_status"));
    }
}
