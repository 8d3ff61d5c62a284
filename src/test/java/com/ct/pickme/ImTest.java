/*
 * Drives IM through the app against the server that AppTestSupport.server() gives, and each test
 * starts with a cleared CMMKVUtils store. One test signs in, logs out from the settings screen,
 * and checks three things: the IM client and the stored user are both cleared, and the home screen
 * is started with an exit flag. The other test registers Ann through the API and has the signed-in
 * Bob greet her. It then logs Ann in through the account screen and checks that the greeting waits
 * for her as Bob's unread incoming message.
 */
package com.ct.pickme;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.port.HSayHiNetPostCallBack;
import com.alledex.home.utils.CSayHiUtils;
import com.alledex.login.activity.LAccountActivity;
import com.alledex.mine.activity.MDeployActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** IM through the app: the IM session follows the app's login and logout; messages reach the addressee. */
@RunWith(RobolectricTestRunner.class)
public class ImTest {
    @Before
    public void setUp() {
        AppTestSupport.server();
        // Clearing the store stops getUser from reading back a user saved by an earlier test.
        CMMKVUtils.clearAll();
    }

    @Test
    public void logoutFromSettingsEndsTheImSession() throws Exception {
        AppTestSupport.signIn("Cy");
        MDeployActivity settings = Robolectric.buildActivity(MDeployActivity.class).setup().get();
        // tv_go is the logout control, and the asserts after it run with no waiting, so the logout
        // has to finish within this click.
        settings.findViewById(com.alledex.mine.R.id.tv_go).performClick();
        assertNull(EMClient.getInstance().getCurrentUser());
        assertNull(CMMKVUtils.getUser());
        Intent home = nextStarted(settings);
        assertTrue(home.getComponent().getClassName().endsWith("HHomeActivity"));
        assertEquals("1", home.getStringExtra("exitType"));
    }

    @Test
    public void sayHiReachesTheAddresseeAfterSheLogsIn() throws Exception {
        // Ann is only registered through the server API, while Bob is the one signed in on the
        // device. Ann's ct_id is the greeting's addressee and later her login account.
        String ann = post("/api/user/registerNew", "nickname", "Ann", "login_type", "quick", "password", "pw")
                .get("ct_id").getAsString();
        CUserModel bob = AppTestSupport.signIn("Bob");
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Both callbacks set this reference, so waitFor ends on failure too. A failure is stored
        // as text beginning "failed ", which makes the assert below show the server's message.
        AtomicReference<String> greeted = new AtomicReference<>();
        new CSayHiUtils(screen, new HSayHiNetPostCallBack() {
            @Override
            public void onSayHiPostSuccess(int position, String toUserId) {
                greeted.set(toUserId);
            }

            @Override
            public void onSayHiPostFailure(int requestCode, int errCode, String errMsg) {
                greeted.set("failed " + errMsg);
            }
        }).sendSayHi(0, ann);
        waitFor(() -> greeted.get() != null);
        assertEquals(ann, greeted.get());

        // Ann logs in on this device with her account and password.
        LAccountActivity login = Robolectric.buildActivity(LAccountActivity.class).setup().get();
        login.binding.etAccount.setText(ann);
        login.binding.etPwd.setText("pw");
        login.binding.tvLogin.performClick();
        // The IM login is awaited through the client's current user, since the login flow does not
        // finish within the click.
        waitFor(() -> ann.equals(EMClient.getInstance().getCurrentUser()));
        // Bob's conversation is found by his Yunxin_accid. Its last message must be an incoming
        // one from him with non-empty text, and it must be the only unread message overall.
        EMConversation withBob = EMClient.getInstance().chatManager().getConversation(bob.getYunxin_accid());
        EMMessage hi = withBob.getLastMessage();
        assertEquals(EMMessage.Direct.RECEIVE, hi.direct());
        assertEquals(bob.getYunxin_accid(), hi.getFrom());
        assertTrue(((EMTextMessageBody) hi.getBody()).getMessage().length() > 0);
        assertEquals(1, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }
}
