/*
 * Each test signs users in through AppTestSupport and builds the home activity with home(). It
 * then triggers a change, either as a chat message sent by message() or as raw JSON passed to
 * HIntentService.handlePushMessage. waitFor polls until the window shows the effect. The static
 * helpers screen, find, clickRow and shown search the live view tree, and HomeProfileTabTest
 * reuses them. The calls list collects AgainMqttEvent posts only while this instance is registered
 * on the event bus. setUp puts the server in place and the "csys" value at 0 before every test.
 */
package com.alledex.home;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.dialog.CPlayGiftDialog;
import com.alledex.home.dialog.HNewMessageHintDialog;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.service.HIntentService;
import com.ct.pickme.AppTestSupport;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's messages tab and pushes: IM conversations and the unread badge, "all read",
 * the call log, system messages, the gift banner and the new-message hint.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMessagesTabTest {
    /**
     * JUnit creates a new instance for each test, so this list starts empty every time. Only
     * onCall fills it, and only while the call-log test has this object registered.
     */
    private final List<AgainMqttEvent> calls = new ArrayList<>();

    /**
     * Runs before each test. Setting "csys" to 0 keeps a value stored by an earlier test from
     * changing the system-push counts.
     */
    @Before
    public void setUp() {
        AppTestSupport.server();
        CMMKVUtils.putInt("csys", 0);
    }

    /** Signs the app in again as a user registered earlier. */
    static void use(CUserModel user) {
        // Storing the user first keeps the app's saved user in step with the chat account that
        // logs in next.
        CMMKVUtils.saveUser(user);
        // The callback ignores both success and error, so this returns without waiting for the
        // login result. The later waitFor conditions are what show that messages actually got
        // through.
        EMClient.getInstance().login(user.getYunxin_accid(), user.getYunxin_token(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }
        });
    }

    /** Another user's app sends a chat message to the signed-in user. */
    static void message(CUserModel from, CUserModel to, String text) {
        // The chat SDK sends as the logged-in account, so the method logs in as the sender, sends,
        // and then logs back in as the recipient. When it returns, `to` is the signed-in user
        // again. For example, message(bob, ann, ...) leaves Ann signed in to receive Bob's text.
        use(from);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, to.getYunxin_accid()));
        use(to);
    }

    static HHomeActivity home() {
        // setup() takes the activity through create, start and resume. Idling the main looper
        // afterwards runs any work posted during startup before a test reads the views.
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return home;
    }

    static String screen(HHomeActivity home) {
        // Tests check this text with contains. It therefore covers every view in the window,
        // including dialogs attached to the activity's decor view.
        return texts(home.getWindow().getDecorView());
    }

    /** Clicks the row (a RecyclerView item) that shows the text. */
    static void clickRow(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        // Climbs from the matching text view until its parent is the RecyclerView. This way the
        // click reaches the row item that holds the click handler, not the inner label.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    static View find(View view, String text) {
        // This is a depth-first search in child order, and the first exact match wins.
        // contentEquals compares the CharSequence content, so styled text with the same characters
        // also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void conversationsShowWithUnreadBadgeAndAllReadClearsIt() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        HHomeActivity home = home();
        // Ann was signed in last, so she receives both of Bob's messages, and the unread badge
        // should read "2".
        message(bob, ann, "Hello Ann");
        message(bob, ann, "Are you there?");
        waitFor(() -> home.tvRed.getVisibility() == View.VISIBLE);
        assertEquals("2", home.tvRed.getText().toString());

        home.flNews.performClick();
        waitFor(() -> screen(home).contains("Are you there?"));

        // The more icon opens a PopupWindow, not a dialog. Robolectric's record of the latest
        // popup is how the test reaches its "all read" item.
        home.findViewById(R.id.iv_more_news_news).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_all_read).performClick();
        waitFor(() -> home.tvRed.getVisibility() == View.GONE);
        // This checks the SDK's own unread total as well as the badge. Hiding the badge alone
        // would not pass the test.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());

        // The row shows the latest message of the conversation. Opening it must start the chat
        // screen with Bob's account id as "em_id".
        clickRow(home.getWindow().getDecorView(), "Are you there?");
        Intent chat = nextStarted(home);
        assertTrue(chat.getComponent().getClassName().endsWith("NChatActivity"));
        assertEquals(bob.getYunxin_accid(), chat.getStringExtra("em_id"));
    }

    @Test
    public void firstMessageFromANewUserShowsInTheOpenTabUnderTheSendersName() throws Exception {
        CUserModel cara = AppTestSupport.signIn("Cara");
        CUserModel ann = AppTestSupport.signIn("Ann");
        HHomeActivity home = home();
        // The messages tab is opened and idled before Cara's first message arrives. The test
        // therefore checks that an already shown list adds a new conversation, labelled with the
        // sender's nickname.
        home.flNews.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        message(cara, ann, "Hi, I am Cara");
        waitFor(() -> screen(home).contains("Hi, I am Cara") && find(home.getWindow().getDecorView(), "Cara") != null);
        clickRow(home.getWindow().getDecorView(), "Hi, I am Cara");
        Intent chat = nextStarted(home);
        assertEquals(cara.getYunxin_accid(), chat.getStringExtra("em_id"));
        assertEquals("Cara", chat.getStringExtra("em_name"));
    }

    @Test
    public void newMessageOnAnotherTabShowsTheHintThatOpensMessages() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        HHomeActivity home = home();
        // Ann stays on the tab the home screen opens with, so an incoming message should raise the
        // new-message hint dialog.
        message(bob, ann, "Hi from Bob");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HNewMessageHintDialog);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        // Tapping the hint's bottom area should select the messages tab, which is page 2 of the
        // home pager.
        hint.findViewById(R.id.ll_h_home_msg_bottom).performClick();
        waitFor(() -> home.tvNews.isSelected());
        assertEquals(2, home.viewpager.getCurrentItem());
    }

    @Test
    public void closedHintIsNotShownAgainWithinAMinute() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        home();
        message(bob, ann, "Hi from Bob");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HNewMessageHintDialog);
        Dialog hint = ShadowDialog.getLatestDialog();
        // Closing the hint, then idling the looper, lets the dismiss take effect before isShowing
        // is checked.
        hint.findViewById(R.id.iv_h_home_msg_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(hint.isShowing());
        message(bob, ann, "Again");
        // The half-second pause gives the SDK time to deliver the second message. That is far
        // inside the minute during which a closed hint must stay hidden.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // The test passes if no new dialog appeared at all, or if the newest dialog is not
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() == hint || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Subscribe
    public void onCall(AgainMqttEvent event) {
        calls.add(event);
    }

    /** The first shown view with the id. */
    static View shown(View view, int id) {
        // Only the view's own visibility is checked, not its parents'. A visible child inside a
        // gone container can still be returned.
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        // Putting the instanceof test in the loop condition ends the loop at once for a view that
        // is not a ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void callLogListsThisUsersCallsAndItsIconsCallBack() throws Exception {
        // Audio and camera permissions are granted up front, so any permission check in the call
        // path is already met when the icons are tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        AppTestSupport.server().getStore().users.get(bob.getCt_id()).addProperty("identity", "55");
        // Calls are created directly on the stub server, so Ann's call log already holds entries
        // with Bob before the screen opens. The calls are a video call that Ann answers with
        // tel_status "2", then a voice call.
        String telId = AppTestSupport.post("/api/tel/callTelVideo", "ct_id", bob.getCt_id(), "to_ct_id", ann.getCt_id())
                .get("tel_id").getAsString();
        AppTestSupport.post("/api/tel/answerTelVideo", "ct_id", ann.getCt_id(), "tel_id", telId, "zb_user_id",
                bob.getCt_id(), "u_ct_id", ann.getCt_id(), "tel_status", "2");
        AppTestSupport.post("/api/tel/callTelVoice", "ct_id", bob.getCt_id(), "to_ct_id", ann.getCt_id());
        HHomeActivity home = home();
        home.flNews.performClick();
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp_bottom_news_news)).setCurrentItem(1);
        waitFor(() -> shown(home.getWindow().getDecorView(), R.id.iv_call_audio) != null);
        assertTrue(screen(home).contains("Bob"));

        // The single-element array lets the waitFor lambda store the started intent for the checks
        // that follow.
        shown(home.getWindow().getDecorView(), R.id.iv_call_audio).performClick();
        Intent[] voice = new Intent[1];
        waitFor(() -> (voice[0] = nextStarted(home)) != null);
        assertTrue(voice[0].getComponent().getClassName().endsWith("VVoiceActivity"));
        assertEquals(bob.getCt_id(), voice[0].getStringExtra("to_ct_id"));

        // The test registers for events only around the video tap, because that icon reports the
        // call-back as an AgainMqttEvent carrying Bob's id. Unregistering before the assert keeps
        // this instance off the bus.
        CEventUtils.register(this);
        shown(home.getWindow().getDecorView(), R.id.iv_call_video).performClick();
        waitFor(() -> !calls.isEmpty());
        CEventUtils.unregister(this);
        assertEquals(bob.getCt_id(), calls.get(0).toCtId);
    }

    @Test
    public void systemPushIsStoredCountedAndOpensTheRecord() throws Exception {
        AppTestSupport.signIn("Ann");
        HHomeActivity home = home();
        // Two pushes with msg_type 1 are system messages. The badge should count both as "2", and
        // the system row should show the title of the newer one.
        HIntentService.handlePushMessage("{\"msgid\":\"m1\",\"msg_type\":1,\"title\":\"Welcome aboard\",\"content\":\"Hi\"}");
        HIntentService.handlePushMessage("{\"msgid\":\"m3\",\"msg_type\":1,\"title\":\"Latest news\",\"content\":\"Hi\"}");
        waitFor(() -> home.tvRed.getVisibility() == View.VISIBLE);
        assertEquals("2", home.tvRed.getText().toString());
        home.flNews.performClick();
        waitFor(() -> screen(home).contains("Latest news")); // the row shows the newest push
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_system)).getText().toString());
        home.findViewById(R.id.rl_system).performClick();
        Intent record = nextStarted(home);
        assertTrue(record.getComponent().getClassName().endsWith("NRecordActivity"));
        // The test expects opening the system record to leave the stored "csys" count at 0.
        assertEquals(0, CMMKVUtils.getInt("csys"));
    }

    @Test
    public void giftPushShowsTheBanner() throws Exception {
        AppTestSupport.signIn("Ann");
        home();
        // A msg_type 9 push carries its details as a JSON string inside the JSON, hence the double
        // escaping. The banner must show the sender "Cara", the receiver "Dan", and "x3" built
        // from quantity "3".
        HIntentService.handlePushMessage("{\"msgid\":\"m2\",\"msg_type\":9,\"extra\":\"{\\\"banner_type\\\":\\\"1\\\","
                + "\\\"quantity\\\":\\\"3\\\",\\\"gift_name\\\":\\\"Rose\\\",\\\"send_userinfo\\\":{\\\"nickname\\\":\\\"Cara\\\"},"
                + "\\\"get_userinfo\\\":{\\\"nickname\\\":\\\"Dan\\\"}}\"}");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CPlayGiftDialog);
        String banner = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(banner, banner.contains("Cara") && banner.contains("Dan") && banner.contains("x3"));
    }
}
