/*
 * Drives the follow and fan lists, visitors, search, the block list and the gift dialog against
 * the stub server's store. Screens open through the app's router from a bundle, with the last user
 * signed in acting as viewer. Relations, visits, blocks, coins and gift packs are seeded with
 * server posts or direct store edits, and the tests poll screen text, the store or the logged
 * EventBus events until the app's asynchronous loads catch up. The profile helpers from the
 * profile tests open the gift dialog's host and find dialogs, toasts and tappable text.
 */
package com.alledex.mine;

import static com.alledex.mine.MineProfileTest.dialog;
import static com.alledex.mine.MineProfileTest.openProfile;
import static com.alledex.mine.MineProfileTest.tap;
import static com.alledex.mine.MineProfileTest.toast;
import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.model.HCoinRechargePopupWindowEvent;
import com.alledex.mine.activity.MAttentionActivity;
import com.alledex.mine.activity.MBlackActivity;
import com.alledex.mine.activity.MInfoActivity;
import com.alledex.mine.activity.MSearchActivity;
import com.alledex.mine.activity.MVisitorActivity;
import com.alledex.mine.dialog.MGiftDialog;
import com.alledex.mine.model.MGiftResultEvent;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.Store;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Follows and fans, visitors, search, block list and the gift dialog. */
@RunWith(RobolectricTestRunner.class)
public class MineRelationsTest {
    private Store store;
    /**
     * Every event posted while a test runs. The copy-on-write list can be streamed while the app
     * adds to it.
     */
    public final List<Object> events = new CopyOnWriteArrayList<>();

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        store = AppTestSupport.server().getStore();
        CEventUtils.register(this);
        // Granting these up front lets call flows go on past the permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        CEventUtils.unregister(this);
    }

    /**
     * Routes with the given extras, then builds the activity from the intent the router started.
     */
    private static <T extends Activity> T open(Class<T> type, String path, Bundle extras) {
        CRouterUtils.navigateWithBundle(path, extras);
        return Robolectric.buildActivity(type, nextStarted(null)).setup().get();
    }

    /**
     * True once any event of this type, or a subtype, has been posted.
     */
    private boolean has(Class<?> type) {
        return events.stream().anyMatch(type::isInstance);
    }

    @Test
    public void followsAndFansRowsUnfollowWithConfirmAndFollowBack() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel carl = AppTestSupport.signIn("Carl");
        CUserModel ann = AppTestSupport.signIn("Ann");
        // Status "0" makes the first user follow the second: Ann follows Bob and Carl follows Ann.
        post("/api/user/setUserRelation", "ct_id", ann.getCt_id(), "to_ct_id", bob.getCt_id(), "status", "0");
        post("/api/user/setUserRelation", "ct_id", carl.getCt_id(), "to_ct_id", ann.getCt_id(), "status", "0");
        Bundle follows = new Bundle();
        // jumpType 0 opens the list of people the user follows, and 1 opens the fans.
        follows.putInt("jumpType", 0);
        follows.putString("to_wowo_id", ann.getCt_id());
        MAttentionActivity page = open(MAttentionActivity.class, "/mine/activity/mattentionactivity", follows);
        View root = page.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Bob"));
        // Ann follows Bob, who does not follow her back: state "2", followed.
        assertTrue(tap(root, page.getString(R.string.yiguanzhu_f4f38064f7a6021b1c199b3e80da5375)));
        // Unfollowing asks for confirmation first; the store changes only after the confirm button
        // is clicked.
        dialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> !store.follows(ann.getCt_id(), bob.getCt_id()));

        Bundle fans = new Bundle();
        fans.putInt("jumpType", 1);
        fans.putString("to_wowo_id", ann.getCt_id());
        View fansRoot = open(MAttentionActivity.class, "/mine/activity/mattentionactivity", fans).getWindow().getDecorView();
        waitFor(() -> texts(fansRoot).contains("Carl"));
        // Tapping follow on a fan row makes Ann follow Carl, and the row's label then changes to
        // the mutual-follow string.
        assertTrue(tap(fansRoot, page.getString(R.string.guanzhuta_c11b11ec21feb3f68f5bdd70a52d26ea)));
        waitFor(() -> store.follows(ann.getCt_id(), carl.getCt_id()));
        waitFor(() -> texts(fansRoot).contains(page.getString(R.string.huxiangguanzhu_4856be9627956d34cea5aae635499fa2)));
    }

    @Test
    public void visitorsRowMenuChecksCoinsBeforeACallAndDeletes() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel me = AppTestSupport.signIn("Ann");
        // Bob viewing Ann's home stores a visit to Ann, so Bob shows up as her visitor.
        post("/api/user/getUserHomeInfo", "ct_id", me.getCt_id(), "my_ct_id", bob.getCt_id());
        MVisitorActivity visitors = open(MVisitorActivity.class, "/mine/activity/mvisitoractivity", new Bundle());
        View root = visitors.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Bob"));
        root.findViewById(R.id.iv_btn_more).performClick();
        // Ann has no coins, so the video entry of the row's menu stops at the recharge prompt and
        // no call event is posted.
        dialog().findViewById(R.id.tv_send_video).performClick();
        waitFor(() -> has(HCoinRechargePopupWindowEvent.class));
        assertFalse(has(AgainMqttEvent.class));

        root.findViewById(R.id.iv_btn_more).performClick();
        dialog().findViewById(R.id.tv_del_friend).performClick();
        // Deleting the row removes Bob's visit from the store as well as from the list.
        waitFor(() -> store.visits.stream().noneMatch(v -> me.getCt_id().equals(Store.s(v, "to"))));
        waitFor(() -> !texts(root).contains("Bob"));
    }

    @Test
    public void searchRoomsRecommendsAnchorsSearchesAndCalls() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bobbina");
        // With the identity property set, Bobbina is listed in the list opened with type 1 before
        // any search.
        store.user(bob.getCt_id()).addProperty("identity", "55");
        AppTestSupport.signIn("Ann");
        Bundle rooms = new Bundle();
        rooms.putInt("type", 1);
        MSearchActivity search = open(MSearchActivity.class, "/mine/activity/msearchactivity", rooms);
        View root = search.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Bobbina"));

        search.etSearch.setText("");
        search.tvSearch.performClick();
        // An empty keyword gives a toast instead of a search.
        assertEquals(search.getString(R.string.qingshurusousuoneiro_063e9a054a0da4622b295ea7e63760a7), toast());

        search.etSearch.setText("bobbi");
        // Typing alone clears the shown results until search is tapped.
        waitFor(() -> !texts(root).contains("Bobbina"));
        search.tvSearch.performClick();
        // The lower-case keyword still finds Bobbina.
        waitFor(() -> texts(root).contains("Bobbina"));
        // The row's video button posts a call event aimed at that user.
        root.findViewById(R.id.iv_video).performClick();
        waitFor(() -> events.stream().anyMatch(e -> e instanceof AgainMqttEvent
                && bob.getCt_id().equals(((AgainMqttEvent) e).getToCtId())));
    }

    @Test
    public void searchVideosByKeyword() throws Exception {
        CUserModel dan = AppTestSupport.signIn("Dan");
        // The keyword search matches this video's msg text; the result shows its author's name.
        post("/api/userpost/createVideo", "ct_id", dan.getCt_id(), "video", "/files/v.mp4", "img_list_0", "/files/c.jpg", "msg", "sunset surfing");
        AppTestSupport.signIn("Ann");
        Bundle videos = new Bundle();
        videos.putInt("type", 2);
        MSearchActivity search = open(MSearchActivity.class, "/mine/activity/msearchactivity", videos);
        search.etSearch.setText("surfing");
        search.tvSearch.performClick();
        waitFor(() -> texts(search.getWindow().getDecorView()).contains("Dan"));
    }

    @Test
    public void blockListUnblocks() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        ann.setUser_id("9" + ann.getCt_id()); // a shown number that is not the ct id
        CMMKVUtils.saveUser(ann);
        // Status "4" puts Bob on Ann's block list.
        post("/api/user/setUserRelation", "ct_id", ann.getCt_id(), "to_ct_id", bob.getCt_id(), "status", "4");
        MBlackActivity black = open(MBlackActivity.class, "/mine/activity/mblackactivity", new Bundle());
        waitFor(() -> texts(black.getWindow().getDecorView()).contains("Bob"));
        // The row's tv_out button lifts the block in the store and drops the row from the list.
        black.findViewById(R.id.tv_out).performClick();
        waitFor(() -> !store.blocked(ann.getCt_id(), bob.getCt_id()));
        waitFor(() -> !texts(black.getWindow().getDecorView()).contains("Bob"));
    }

    /** The gift dialog for a gift to this user, from that user's profile, once it shows the gifts. */
    private static MGiftDialog giftDialog(String to) {
        MInfoActivity host = openProfile(to);
        CIPModel model = new CIPModel();
        model.setTo_ct_id(to);
        model.setGiftType("2");
        // The dialog is opened the way the app opens it, through the provider found by its router
        // path.
        CJumpIProvider mine = (CJumpIProvider) ARouter.getInstance().build("/mine/utils/mjumputils").navigation();
        mine.jump(host, "/mine/dialog/mgiftdialog", model);
        // The dialog is a fragment added under this tag; it is added asynchronously, so the test
        // waits for it.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("mGiftDialog") != null);
        MGiftDialog gift = (MGiftDialog) host.getSupportFragmentManager().findFragmentByTag("mGiftDialog");
        waitFor(() -> gift.getView() != null && texts(gift.getView()).contains("Rose"));
        return gift;
    }

    @Test
    public void giftPackShowsHowManyOfEachGift() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        // Puts 4 of gift id "2" in Ann's pack in the store.
        store.packs.computeIfAbsent(ann.getCt_id(), k -> new LinkedHashMap<>()).put("2", 4);
        MGiftDialog gift = giftDialog(bob.getCt_id());
        waitFor(() -> gift.packPageAdapter.getCount() > 0);
        gift.tvPack.performClick();
        waitFor(() -> texts(gift.vpPack).contains("Kiss"));
        // Splitting the text into lines makes "4" match a whole line and not part of another
        // number.
        assertTrue(texts(gift.vpPack), Arrays.asList(texts(gift.vpPack).split("\n")).contains("4"));
    }

    @Test
    public void guardTabListsTheGuardGifts() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        AppTestSupport.signIn("Ann");
        MGiftDialog gift = giftDialog(bob.getCt_id());
        gift.tvGuard.performClick();
        waitFor(() -> texts(gift.vpGuard).contains("Guard week"));
    }

    @Test
    public void giftDialogSendsOrOpensTheCoinShop() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        MGiftDialog gift = giftDialog(bob.getCt_id());
        MInfoActivity host = (MInfoActivity) gift.getActivity();
        // Ann starts with no coins, so the dialog shows a 0 balance.
        assertTrue(texts(gift.getView()).contains("0"));
        gift.getView().findViewById(R.id.rl_gift).performClick();
        gift.getView().findViewById(R.id.tv_send).performClick();
        Intent shop = null;
        // The coin shop starts after an answer from the server, so nextStarted is polled for up to
        // 10 s, letting waitFor run pending work between tries.
        for (long end = System.currentTimeMillis() + 10000; shop == null && System.currentTimeMillis() < end; ) {
            waitFor(() -> true);
            shop = nextStarted(host);
        }
        assertTrue(shop.getComponent().getClassName().endsWith("MCoinActivity"));

        store.credit(store.user(ann.getCt_id()), "coin", 100, "test", "recharge");
        Thread.sleep(700); // the send button ignores taps less than 666 ms apart
        gift.getView().findViewById(R.id.tv_send).performClick();
        waitFor(() -> has(MGiftResultEvent.class));
        // 100 credited and 90 left means the selected gift cost 10 coins.
        assertEquals(90, store.coins(store.user(ann.getCt_id())));
    }
}
