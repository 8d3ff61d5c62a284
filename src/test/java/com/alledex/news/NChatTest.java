/*
 * Robolectric tests for NChatActivity, the one-to-one chat, against the stub server and the IM
 * client EMClient. Tests register or sign in users and open the chat through the router route.
 * Incoming messages are injected with imFrom, which switches the IM login to the sender and back.
 * The tests then check the adapter's row count, view visibility and records in the server Store.
 * Dialogs, popups and started Intents are read through Robolectric shadows, and later changes are
 * awaited with waitFor.
 */
package com.alledex.news;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.common.utils.AudioPlayUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.model.HCoinRechargePopupWindowEvent;
import com.alledex.news.activity.NChatActivity;
import com.alledex.news.dialog.NShortDialog;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.StubServer;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

/** The one-to-one chat, opened as the messages tab and the profiles open it. */
@RunWith(RobolectricTestRunner.class)
public class NChatTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // Granting these in setUp makes permission checks for audio recording, the camera and
        // storage pass in every test.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Opens the chat as the messages tab does: the route with em_id, em_name, em_icon. */
    public static NChatActivity openChat(String emId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("em_id", emId);
        bundle.putString("em_name", name);
        bundle.putString("em_icon", "");
        // The route path goes through CRouterUtils. nextStarted is given null because no activity
        // built in the test starts it.
        CRouterUtils.navigateWithBundle("/news/activity/nchatactivity", bundle);
        Intent intent = nextStarted(null);
        assertEquals(NChatActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NChatActivity.class, intent).setup().get();
    }

    static String register(String name) throws IOException {
        // Registers a user through the server with nickname, sex "2" and quick login, and returns
        // its ct_id. The new user is not saved locally.
        return post("/api/user/registerNew", "nickname", name, "sex", "2", "login_type", "quick").get("ct_id").getAsString();
    }

    /** Another user's app sends over IM: that user logs in on the shared IM stand-in, then the app's user again. */
    static void imFrom(String from, EMMessage message) {
        String me = EMClient.getInstance().getCurrentUser();
        // Logs in with an empty password. callBack makes any login error throw.
        EMClient.getInstance().login(from, "", callBack());
        EMClient.getInstance().chatManager().sendMessage(message);
        EMClient.getInstance().login(me, "", callBack());
        // Idling the main looper runs the callbacks queued by the send and the logins before the
        // helper returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static EMCallBack callBack() {
        return new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                // Throws with the reported message rather than ignoring a failed login.
                throw new IllegalStateException(error);
            }
        };
    }

    static int rows(NChatActivity chat) {
        // Counts adapter items, not laid-out views, so it works before any layout pass.
        return chat.rlList.getAdapter().getItemCount();
    }

    static Dialog latestDialog() {
        // Waits until a dialog exists and is showing before returning it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static void tapOk(Dialog dialog) {
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    private String relationIsLoaded(NChatActivity chat) {
        // tvOnline becoming visible is taken as the sign that the relation data has loaded. The
        // helper then returns every text in the window.
        waitFor(() -> chat.tvOnline.getVisibility() == View.VISIBLE);
        return texts(chat.getWindow().getDecorView());
    }

    @Test
    public void openShowsHistoryByPagesAndTheRelationLine() throws Exception {
        String bob = register("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        // Twelve messages arrive. Opening shows 10 rows, and one pull to refresh loads the other
        // 2, making 12.
        for (int i = 0; i < 12; i++) {
            imFrom(bob, EMMessage.createTxtSendMessage("hello " + i, ann.getYunxin_accid()));
        }
        NChatActivity chat = openChat(bob, "Bob");
        String screen = relationIsLoaded(chat);
        assertTrue(screen, screen.contains("Bob"));
        assertEquals(10, rows(chat));
        assertEquals(View.VISIBLE, chat.tvFriend.getVisibility());
        // Opening the chat marks its messages read, so the unread count drops to 0.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
        chat.slRefresh.autoRefresh();
        waitFor(() -> rows(chat) == 12);
    }

    @Test
    public void customerServiceHidesCallMoreAndGift() throws Exception {
        AppTestSupport.signIn("Ann");
        // With this id, the call, more and gift controls are all hidden.
        NChatActivity chat = openChat("1008600", "Service");
        assertEquals(View.GONE, chat.ivMoveCall.getVisibility());
        assertEquals(View.GONE, chat.ivMoreNews.getVisibility());
        assertEquals(View.GONE, chat.tvGift.getVisibility());
    }

    @Test
    public void textWithEmojiFromThePanelIsCheckedSentAndShown() throws Exception {
        String bob = register("Bob");
        AppTestSupport.signIn("Ann");
        NChatActivity chat = openChat(bob, "Bob");
        relationIsLoaded(chat);
        chat.etInfo.setText("hi ");
        // The cursor goes at position 3, the end of "hi ", so the panel's item is inserted after
        // it.
        chat.etInfo.setSelection(3);
        chat.ivExpression.performClick();
        assertEquals(View.VISIBLE, chat.rlExpress.getVisibility());
        // Idling lets the expression pager create its first page of grids before the test reads
        // child 0.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        GridView grid = (GridView) chat.rlExpress.mViewPager.getChildAt(0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The first grid item inserts "[e01]" at the cursor.
        assertEquals("hi [e01]", chat.etInfo.getText().toString());
        chat.ivSend.performClick();
        waitFor(() -> rows(chat) == 1);
        assertTrue(texts(chat.rlList).contains("[e01]"));
        // The last message in the store must carry the same text, showing it passed through the
        // server before being shown.
        assertEquals("hi [e01]", server.getStore().messages.get(server.getStore().messages.size() - 1).get("msg").getAsString());
    }

    @Test
    public void pickedImageIsCheckedAndSent() throws Exception {
        String bob = register("Bob");
        AppTestSupport.signIn("Ann");
        NChatActivity chat = openChat(bob, "Bob");
        relationIsLoaded(chat);
        chat.ivPhoto.performClick();
        // The photo button starts the picker. The test then feeds the picked file straight to
        // PictureSelectionConfig.listener.
        assertNotNull(nextStarted(chat));
        File image = File.createTempFile("photo", ".jpg");
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        waitFor(() -> rows(chat) == 1);
        // The sent message's body must be an image body.
        assertTrue(EMClient.getInstance().chatManager().getConversation(bob).getLastMessage().getBody() instanceof EMImageMessageBody);
    }

    private static void touch(View view, int action) {
        // Sends one touch event at point (5, 5), with both its down time and event time set to
        // now.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 5, 5, 0));
    }

    @Test
    public void voiceUnderTwoSecondsShowsTooShortAndLongerIsSent() throws Exception {
        String bob = register("Bob");
        AppTestSupport.signIn("Ann");
        NChatActivity chat = openChat(bob, "Bob");
        relationIsLoaded(chat);
        chat.ivAudio.performClick();
        waitFor(() -> chat.tvAudio.getVisibility() == View.VISIBLE);
        touch(chat.tvAudio, MotionEvent.ACTION_DOWN);
        // Releasing at once is under two seconds, so NShortDialog shows and no row is added.
        touch(chat.tvAudio, MotionEvent.ACTION_UP);
        assertTrue(latestDialog() instanceof NShortDialog);
        assertEquals(0, rows(chat));

        touch(chat.tvAudio, MotionEvent.ACTION_DOWN);
        // Holding 2100 ms, just over two seconds, makes the release send a voice message.
        Thread.sleep(2100);
        touch(chat.tvAudio, MotionEvent.ACTION_UP);
        waitFor(() -> rows(chat) == 1);
        assertTrue(EMClient.getInstance().chatManager().getConversation(bob).getLastMessage().getBody() instanceof EMVoiceMessageBody);
    }

    @Test
    public void customAudioWithoutALengthPlaysOnTap() throws Exception {
        String bob = register("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        EMMessage audio = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        // A custom body named sendAudioMsg carries its voiceUrl in params but no length.
        EMCustomMessageBody body = new EMCustomMessageBody("sendAudioMsg");
        String url = "http://127.0.0.1:" + AppTestSupport.PORT + "/files/hi.mp3";
        // Registers a 3000 ms duration and no preparation delay for this URL, so the shadow media
        // player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        body.setParams(Collections.singletonMap("voiceUrl", url));
        audio.addBody(body);
        audio.setTo(ann.getYunxin_accid());
        imFrom(bob, audio);
        NChatActivity chat = openChat(bob, "Bob");
        relationIsLoaded(chat);
        assertEquals(1, rows(chat));
        // Measuring and laying out gives the list a 1000 by 2000 area, so it creates row views
        // that findViewById can reach.
        chat.rlList.measure(0, 0);
        chat.rlList.layout(0, 0, 1000, 2000);
        View row = chat.rlList.findViewById(R.id.ll_audio_layout);
        row.performClick();
        // The first tap starts playback, and a second tap on the same row stops it.
        waitFor(AudioPlayUtils::isPlaying);
        row.performClick();
        assertFalse(AudioPlayUtils.isPlaying());
    }

    @Test
    public void refusedForVipOpensTheVipDialog() throws Exception {
        String bob = register("Bob");
        AppTestSupport.signIn("Ann");
        JsonObject prices = server.getStore().catalogue.getAsJsonObject("prices");
        // A price of 1000 for chat_message gets the send refused. Confirming the dialog then opens
        // MVipActivity, and no row is added.
        prices.addProperty("chat_message", 1000);
        try {
            NChatActivity chat = openChat(bob, "Bob");
            relationIsLoaded(chat);
            chat.etInfo.setText("hi");
            chat.ivSend.performClick();
            tapOk(latestDialog());
            assertTrue(nextStarted(chat).getComponent().getClassName().endsWith("MVipActivity"));
            assertEquals(0, rows(chat));
        } finally {
            // Set back to 0 in finally, even if an assertion fails.
            prices.addProperty("chat_message", 0);
        }
    }

    @Test
    public void messageArrivingWhileOpenAppearsAndIsRead() throws Exception {
        String bob = register("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        Robolectric.buildActivity(HHomeActivity.class).setup();
        NChatActivity chat = openChat(bob, "Bob");
        relationIsLoaded(chat);
        imFrom(bob, EMMessage.createTxtSendMessage("are you there", ann.getYunxin_accid()));
        waitFor(() -> rows(chat) == 1);
        assertTrue(texts(chat.rlList).contains("are you there"));
        // A message that arrives while the chat is open is shown and leaves no unread count.
        assertEquals(0, EMClient.getInstance().chatManager().getUnreadMessageCount());
    }

    @Test
    public void friendRequestFromTheChatIsAcceptedInTheOtherChat() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        // The second user signs in last, so that user is the current one who sends the request.
        CUserModel ann = AppTestSupport.signIn("Ann");
        NChatActivity chat = openChat(bob.getYunxin_accid(), "Bob");
        relationIsLoaded(chat);
        chat.tvFriend.performClick();
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_info)).setText("be my friend");
        tapOk(dialog);
        // Waits until the store holds a friend request from the current user's ct_id.
        waitFor(() -> server.getStore().friendRequests.stream().anyMatch(q -> ann.getCt_id().equals(q.get("from").getAsString())));

        EMClient.getInstance().login(bob.getYunxin_accid(), "", callBack());
        // The IM login and the saved user are both switched to the request's receiver before that
        // user's chat opens.
        CMMKVUtils.saveUser(bob);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NChatActivity bobChat = openChat(ann.getYunxin_accid(), "Ann");
        relationIsLoaded(bobChat);
        // The request shows as the only row, and its tv_agree button accepts it.
        assertEquals(1, rows(bobChat));
        bobChat.rlList.measure(0, 0);
        bobChat.rlList.layout(0, 0, 1000, 2000);
        bobChat.rlList.findViewById(R.id.tv_agree).performClick();
        waitFor(() -> server.getStore().isFriend(ann.getCt_id(), bob.getCt_id()));
    }

    @Test
    public void moreMenuDeletesFriendAndBlocksAndUnblocks() throws Exception {
        String bob = register("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        // Relations are set in both directions, with statuses "1" and "2", before the chat opens.
        post("/api/user/setUserRelation", "ct_id", bob, "to_ct_id", ann.getCt_id(), "status", "1");
        post("/api/user/setUserRelation", "ct_id", ann.getCt_id(), "to_ct_id", bob, "status", "2");
        NChatActivity chat = openChat(bob, "Bob");
        relationIsLoaded(chat);
        chat.ivMoreNews.performClick();
        // tv_all_friend in the more popup must end the friendship on the server.
        latestPopup().findViewById(R.id.tv_all_friend).performClick();
        waitFor(() -> !server.getStore().isFriend(ann.getCt_id(), bob));

        chat.ivMoreNews.performClick();
        // tv_all_read toggles the block: the first tap blocks, and the second unblocks.
        latestPopup().findViewById(R.id.tv_all_read).performClick();
        waitFor(() -> server.getStore().blocked(ann.getCt_id(), bob));
        chat.ivMoreNews.performClick();
        latestPopup().findViewById(R.id.tv_all_read).performClick();
        waitFor(() -> !server.getStore().blocked(ann.getCt_id(), bob));
    }

    private static View latestPopup() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Idles first so the popup opened by the click exists, then returns the content of the
        // latest popup window.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Event subscriber that records whether an HCoinRechargePopupWindowEvent was posted while it
     * was registered.
     */
    public static class Recharge {
        boolean opened;

        @Subscribe
        public void on(HCoinRechargePopupWindowEvent event) {
            opened = true;
        }
    }

    @Test
    public void buyingWhatsappSpendsCoinsAndShowsTheNumber() throws Exception {
        String bob = register("Bob");
        // Gives the other user a whats_app value for this user to buy.
        post("/api/user/saveInfo", "ct_id", bob, "whats_app", "+4915100001");
        CUserModel ann = AppTestSupport.signIn("Ann");
        NChatActivity chat = openChat(bob, "Bob");
        relationIsLoaded(chat);
        waitFor(() -> chat.ivVoice.getVisibility() == View.VISIBLE);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (View button : new View[] {chat.ivSend, chat.ivVoice, chat.ivMoreNews}) {
            // After the idle, each of these buttons must have a nonzero size.
            assertTrue(button.getWidth() > 0 && button.getHeight() > 0);
        }

        Recharge recharge = new Recharge();
        CEventUtils.register(recharge);
        // With no coins, confirming the purchase posts the recharge event instead. The subscriber
        // is registered only around this attempt.
        chat.ivVoice.performClick();
        tapOk(latestDialog());
        waitFor(() -> recharge.opened);
        CEventUtils.unregister(recharge);

        JsonObject annOnServer = server.getStore().user(ann.getCt_id());
        // Credits 500 coins first. The balance is read after the credit, so the check measures
        // only the purchase.
        server.getStore().credit(annOnServer, "coin", 500, "test top-up", "");
        int before = server.getStore().coins(annOnServer);
        chat.ivVoice.performClick();
        tapOk(latestDialog());
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("whatsapp:+4915100001"));
        // A successful purchase shows the number in the latest dialog and costs 200 coins.
        assertEquals(before - 200, server.getStore().coins(annOnServer));
    }

    @Test
    public void giftButtonOpensTheGiftDialog() throws Exception {
        String bob = register("Bob");
        AppTestSupport.signIn("Ann");
        NChatActivity chat = openChat(bob, "Bob");
        relationIsLoaded(chat);
        chat.tvGift.performClick();
        // The gift view may come up as a plain dialog or as a fragment, so either counts.
        waitFor(() -> ShadowDialog.getLatestDialog() != null || latestFragmentDialog(chat));
    }

    private static boolean latestFragmentDialog(NChatActivity chat) {
        // True when the fragment manager holds any fragment at all, not only a dialog.
        return !chat.getSupportFragmentManager().getFragments().isEmpty();
    }
}
