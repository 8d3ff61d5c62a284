/*
 * Robolectric tests of the media screens: greeting and profile videos, the public photo wall,
 * private photo upload, private spaces (own and others'), coin unlocks and the locked-photo
 * viewer. Each test signs in and seeds the stub server's store with `post`, opens a screen through
 * `SmallVideoTest.open` with bundle extras, and feeds picks through `picked` and `deliver`. It
 * then taps rows bound by `SmallPostTest.row` and waits with `waitFor`. Assertions read the user's
 * JSON in `Store`, mostly through `mine`. Drag reorders are simulated by calling the screen's
 * `ItemTouchHelper` callback directly.
 */
package com.alledex.small;

import static com.alledex.small.SmallPostTest.row;
import static com.alledex.small.SmallVideoTest.deliver;
import static com.alledex.small.SmallVideoTest.open;
import static com.alledex.small.SmallVideoTest.picked;
import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.model.HCoinRechargePopupWindowEvent;
import com.alledex.small.activity.SLookLockActivity;
import com.alledex.small.activity.SPhotoActivity;
import com.alledex.small.activity.SSecretSpaceActivity;
import com.alledex.small.activity.SSendSecretActivity;
import com.alledex.small.adapter.SSpacePhotoAdapter;
import com.alledex.small.model.SPhotoModel;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Greeting and profile videos, the photo wall, private photos, private spaces and locked photos. */
@RunWith(RobolectricTestRunner.class)
public class SmallPrivateTest {
    /**
     * Taken fresh in `setUp`; the assertions read users, files, posts, coins and unlocks from it.
     */
    private Store store;

    @Before
    public void setUp() throws InterruptedException {
        store = AppTestSupport.server().getStore();
        Thread.sleep(800); // PictureSelector drops a pick within 800 ms of the last (previous test's) one
    }

    /**
     * Opens `SPhotoActivity` on one tab. The tests use tab 0 for the greeting video, tab 1 for the
     * profile video and tab 2 for the photo wall.
     */
    private static SPhotoActivity photoTab(int tab) {
        Bundle extras = new Bundle();
        extras.putInt("fragmentTab", tab);
        extras.putString("fragmentTitle", "Me");
        return (SPhotoActivity) open("/small/activity/sphotoactivity", extras, SPhotoActivity.class);
    }

    private JsonArray mine(CUserModel u, String field) {
        // Returns the user's array for the field, or a new empty array when the field is absent,
        // so size checks work before anything has been added.
        JsonObject user = store.user(u.getCt_id());
        return user.has(field) ? user.getAsJsonArray(field) : new JsonArray();
    }

    @Test
    public void greetingVideoIsUploadedAndUnderReview() throws Exception {
        CUserModel me = AppTestSupport.signIn("Gia");
        SPhotoActivity screen = photoTab(0);
        TextView save = screen.findViewById(R.id.tv_call_save);
        // Waits until the save button shows its initial upload label, so the screen has loaded
        // before a video is picked.
        waitFor(() -> screen.getString(R.string.dianjishangchuan_2c808b021ecc8be9ba1c940acb3dea85).contentEquals(save.getText()));
        screen.findViewById(R.id.tv_call_no).performClick();
        deliver(picked(".mp4", 9000));
        save.performClick();
        waitFor(() -> screen.getString(R.string.daishenhe_5cb424765cb101866f47ca115605ce3b).contentEquals(save.getText()));
        // The stored greeting video carries status "1", which matches the under-review label.
        assertEquals("1", Store.s(store.user(me.getCt_id()).getAsJsonObject("_tel_video"), "status"));
    }

    @Test
    public void greetingVideoSavedTwiceInARowIsUploadedOnce() throws Exception {
        AppTestSupport.signIn("Gil");
        SPhotoActivity screen = photoTab(0);
        TextView save = screen.findViewById(R.id.tv_call_save);
        waitFor(() -> screen.getString(R.string.dianjishangchuan_2c808b021ecc8be9ba1c940acb3dea85).contentEquals(save.getText()));
        screen.findViewById(R.id.tv_call_no).performClick();
        deliver(picked(".mp4", 9000));
        // Counts the stored files before saving, so the check can be relative to this baseline.
        int files = store.files.size();
        save.performClick();
        save.performClick();
        waitFor(() -> screen.getString(R.string.daishenhe_5cb424765cb101866f47ca115605ce3b).contentEquals(save.getText()));
        // Two saves tapped back to back add exactly one file.
        assertEquals(files + 1, store.files.size());
    }

    @Test
    public void profileVideoIsUploadedAndUnderReview() throws Exception {
        CUserModel me = AppTestSupport.signIn("Pam");
        SPhotoActivity screen = photoTab(1);
        TextView save = screen.findViewById(R.id.tv_save);
        screen.findViewById(R.id.tv_no).performClick();
        deliver(picked(".mp4", 9000));
        save.performClick();
        waitFor(() -> screen.getString(R.string.daishenhe_5cb424765cb101866f47ca115605ce3b).contentEquals(save.getText()));
        // The profile video is stored under `_profile_video` with status "1".
        assertEquals("1", Store.s(store.user(me.getCt_id()).getAsJsonObject("_profile_video"), "status"));
    }

    @Test
    public void photoWallAddsSetsCoverAndDeletes() throws Exception {
        CUserModel me = AppTestSupport.signIn("Wes");
        post("/api/user/addUserPhoto", "ct_id", me.getCt_id(), "img", "old.jpg");
        SPhotoActivity screen = photoTab(2);
        RecyclerView rv = screen.findViewById(R.id.rv_list);
        BaseQuickAdapter<SPhotoModel, ?> adapter = (BaseQuickAdapter<SPhotoModel, ?>) rv.getAdapter();
        // Two entries: the one seeded photo plus the add tile that the wall keeps after the
        // photos.
        waitFor(() -> adapter.getData().size() == 2);
        // Running the main looper lets layout happen, so the list and its first row have a real
        // height.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rv.getHeight() > 0);
        assertTrue(rv.getChildAt(0).getHeight() > 0);

        Thread.sleep(700); // the app takes taps at least 666 ms apart

        // Row 1 is the add tile, and its `iv_no` button opens the picker for a new photo.
        row(rv, 1).findViewById(R.id.iv_no).performClick();
        deliver(picked(".jpg", 0));
        // Two photos are stored, and the adapter shows them plus the add tile.
        waitFor(() -> mine(me, "_photos").size() == 2 && adapter.getData().size() == 3);

        // The second stored photo is the one just added.
        String added = Store.s(mine(me, "_photos").get(1).getAsJsonObject(), "img");
        // Finds the added photo's row: 1 when "old.jpg" is first, otherwise 0.
        int at = "old.jpg".equals(adapter.getData().get(0).getImg()) ? 1 : 0;
        Thread.sleep(700); // the app takes taps at least 666 ms apart
        row(rv, at).findViewById(R.id.iv_photo).performClick();
        Thread.sleep(700); // the app takes taps at least 666 ms apart
        // `tv_home` in the photo's dialog makes that photo the profile picture, so the user's
        // `icon_url` becomes its image.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_home).performClick();
        waitFor(() -> added.equals(Store.s(store.user(me.getCt_id()), "icon_url")));

        Thread.sleep(700); // the app takes taps at least 666 ms apart

        row(rv, 0).findViewById(R.id.iv_photo).performClick();
        Thread.sleep(700); // the app takes taps at least 666 ms apart
        // `tv_del` in the dialog deletes the photo at row 0, leaving one stored photo and two
        // adapter entries.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        waitFor(() -> mine(me, "_photos").size() == 1 && adapter.getData().size() == 2);
    }

    @Test
    public void photoWallOfSevenStillOffersTheAddTile() throws Exception {
        CUserModel me = AppTestSupport.signIn("Sid");
        for (int i = 0; i < 7; i++) {
            post("/api/user/addUserPhoto", "ct_id", me.getCt_id(), "img", i + ".jpg");
        }
        RecyclerView rv = photoTab(2).findViewById(R.id.rv_list);
        BaseQuickAdapter<SPhotoModel, ?> adapter = (BaseQuickAdapter<SPhotoModel, ?>) rv.getAdapter();
        // Eight entries: seven photos, with the add tile still last at index 7 and marked `isAdd`
        // "1".
        waitFor(() -> adapter.getData().size() == 8);
        assertEquals("1", adapter.getData().get(7).getIsAdd());
    }

    /** Drags row 0 onto row 1 through the ItemTouchHelper callback that the screen registered. */
    private static void dragFirstOntoSecond(RecyclerView rv) throws ReflectiveOperationException {
        // Lays the list out so that view holders exist for positions 0 and 1.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder a = rv.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder b = rv.findViewHolderForAdapterPosition(1);
        // Reads `ItemTouchHelper`'s private callback from the list's first item decoration; an
        // `ItemTouchHelper` attaches itself to a list as an item decoration.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) field.get(rv.getItemDecorationAt(0));
        assertTrue(drag.isLongPressDragEnabled());
        // Issues the same calls `ItemTouchHelper` makes for a real drag: the change to the drag
        // state, the move onto row 1, then `clearView` when the row is released.
        drag.onSelectedChanged(a, ItemTouchHelper.ACTION_STATE_DRAG);
        drag.onMove(rv, a, b);
        drag.clearView(rv, a);
    }

    @Test
    public void photoWallDragReorderIsSaved() throws Exception {
        CUserModel me = AppTestSupport.signIn("Dot");
        post("/api/user/addUserPhoto", "ct_id", me.getCt_id(), "img", "a.jpg");
        post("/api/user/addUserPhoto", "ct_id", me.getCt_id(), "img", "b.jpg");
        SPhotoActivity screen = photoTab(2);
        RecyclerView rv = screen.findViewById(R.id.rv_list);
        BaseQuickAdapter<SPhotoModel, ?> adapter = (BaseQuickAdapter<SPhotoModel, ?>) rv.getAdapter();
        // Three entries: the two seeded photos plus the add tile.
        waitFor(() -> adapter.getData().size() == 3);
        dragFirstOntoSecond(rv);
        // The reorder reaches the server only when `tv_go` is tapped.
        screen.findViewById(R.id.tv_go).performClick();

        // `b.jpg`, stored second, should end up with `index_num` 0 and lead the adapter.
        JsonObject second = mine(me, "_photos").get(1).getAsJsonObject();
        waitFor(() -> Store.n(second, "index_num") == 0 && "b.jpg".equals(adapter.getData().get(0).getImg()));
    }

    @Test
    public void privatePhotosAreSubmittedAndTheScreenCloses() throws Exception {
        CUserModel me = AppTestSupport.signIn("Pru");
        Bundle extras = new Bundle();
        // `jump_page` 1 opens the private-photo upload form.
        extras.putInt("jump_page", 1);
        SSendSecretActivity screen = (SSendSecretActivity) open("/small/activity/SSendSecretActivity", extras, SSendSecretActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_list);
        row(rv, 0).findViewById(R.id.iv_no).performClick();
        deliver(picked(".jpg", 0), picked(".jpg", 0));
        // Three items: the two picked photos plus the add tile.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        screen.findViewById(R.id.tv_photo_send).performClick();
        waitFor(screen::isFinishing);
        assertEquals(2, mine(me, "_private_photos").size());
    }

    /**
     * Opens a private space with the given `from_type` and owner id; the tests pass "1" for their
     * own space and "2" for another user's.
     */
    private static SSecretSpaceActivity space(String fromType, String toCtId) {
        Bundle extras = new Bundle();
        extras.putString("from_type", fromType);
        extras.putString("to_ct_id", toCtId);
        return (SSecretSpaceActivity) open("/small/activity/SSecretSpaceActivity", extras, SSecretSpaceActivity.class);
    }

    private static SSecretSpaceActivity spacePhotos(String fromType, String toCtId) {
        SSecretSpaceActivity screen = space(fromType, toCtId);
        // Switches the space to its photo list, which the photo tests read through
        // `photoFragment`.
        screen.findViewById(R.id.tv_photo).performClick();
        return screen;
    }

    @Test
    public void ownPrivateSpaceShowsVideosAndPhotosAndDeletes() throws Exception {
        CUserModel me = AppTestSupport.signIn("Oda");
        // `post_type` "5" is the post type this test uses for a video in the private space.
        post("/api/userpost/createVideo", "ct_id", me.getCt_id(), "post_type", "5", "video", "s.mp4", "msg", "mine");
        // The comma-separated image list creates two private photos, `a.jpg` and `b.jpg`.
        post("/api/userphotos/create", "ct_id", me.getCt_id(), "img", "a.jpg,b.jpg");
        SSecretSpaceActivity screen = spacePhotos("1", me.getCt_id());
        waitFor(() -> screen.videoFragment.adapter.getData().size() == 1 && screen.photoFragment.adapter.getData().size() == 2);

        RecyclerView rv = screen.findViewById(R.id.rv_space_photo);
        // The first `tv_edit` tap enters manage mode, the row tap selects a photo, and the second
        // tap asks to delete it before the confirm button.
        screen.findViewById(R.id.tv_edit).performClick();
        row(rv, 0).findViewById(R.id.iv_photo).performClick();
        screen.findViewById(R.id.tv_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.alledex.common.R.id.tv_ok).performClick();
        waitFor(() -> mine(me, "_private_photos").size() == 1 && screen.photoFragment.adapter.getData().size() == 1);
    }

    @Test
    public void ownPrivateVideoIsSelectedAndDeletedInManageMode() throws Exception {
        CUserModel me = AppTestSupport.signIn("Ode");
        post("/api/userpost/createVideo", "ct_id", me.getCt_id(), "post_type", "5", "video", "s.mp4", "msg", "mine");
        SSecretSpaceActivity screen = space("1", me.getCt_id());
        waitFor(() -> screen.videoFragment.adapter.getData().size() == 1);
        screen.findViewById(R.id.tv_edit).performClick();
        row(screen.findViewById(R.id.rv_space_video), 0).findViewById(R.id.iv_video_photo).performClick();
        screen.findViewById(R.id.tv_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.alledex.common.R.id.tv_ok).performClick();
        // Deletion removes the user's only post from the store and empties the video list.
        waitFor(() -> store.posts.values().stream().noneMatch(p -> me.getCt_id().equals(Store.s(p, "ct_id")))
                && screen.videoFragment.adapter.getData().isEmpty());
    }

    @Test
    public void ownPrivateSpaceReorderIsSaved() throws Exception {
        CUserModel me = AppTestSupport.signIn("Ora");
        post("/api/userphotos/create", "ct_id", me.getCt_id(), "img", "a.jpg,b.jpg");
        SSecretSpaceActivity screen = spacePhotos("1", me.getCt_id());
        waitFor(() -> screen.photoFragment.adapter.getData().size() == 2);
        // Manage mode is turned on before the drag, and `tv_over` with its confirmation saves the
        // new order.
        screen.findViewById(R.id.tv_edit).performClick();
        dragFirstOntoSecond(screen.findViewById(R.id.rv_space_photo));
        screen.findViewById(R.id.tv_over).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.alledex.common.R.id.tv_ok).performClick();

        JsonObject second = mine(me, "_private_photos").get(1).getAsJsonObject();
        waitFor(() -> Store.n(second, "index_num") == 0 && "b.jpg".equals(screen.photoFragment.adapter.getData().get(0).getImg()));
    }

    @Test
    public void othersPrivatePhotoUnlocksWithCoinsAndIsBought() throws Exception {
        CUserModel owner = AppTestSupport.signIn("Oli");
        post("/api/userphotos/create", "ct_id", owner.getCt_id(), "img", "x.jpg");
        CUserModel me = AppTestSupport.signIn("Bea");
        // Gives Bea 60 coins; the unlock leaves her 10, so it costs 50.
        store.credit(store.user(me.getCt_id()), "coin", 60, "test", "");
        SSecretSpaceActivity screen = spacePhotos("2", owner.getCt_id());
        waitFor(() -> screen.photoFragment.adapter.getData().size() == 1);
        SSpacePhotoAdapter adapter = screen.photoFragment.adapter;
        RecyclerView rv = screen.findViewById(R.id.rv_space_photo);
        // Another user's private photo shows a lock icon before it is unlocked.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.iv_photo_lock).getVisibility());

        row(rv, 0).findViewById(R.id.iv_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unlock_ok).performClick();
        // After paying, the photo's lock is no longer "yes" and its lock icon is hidden.
        waitFor(() -> !"yes".equals(adapter.getData().get(0).getLock()));
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.iv_photo_lock).getVisibility());
        assertEquals(10, store.coins(store.user(me.getCt_id())));

        // Opening a space with neither extra lists the photos Bea has bought, which holds the
        // photo just unlocked.
        SSecretSpaceActivity bought = spacePhotos(null, null);
        waitFor(() -> bought.photoFragment.adapter.getData().size() == 1);
        assertEquals(adapter.getData().get(0).getId(), bought.photoFragment.adapter.getData().get(0).getId());
    }

    /**
     * A bus subscriber that records each recharge-popup event posted while it is registered.
     */
    public static class Recharge {
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(HCoinRechargePopupWindowEvent e) {
            seen.add(e);
        }
    }

    @Test
    public void othersPrivatePhotoWithTooFewCoinsAsksForRecharge() throws Exception {
        CUserModel owner = AppTestSupport.signIn("Ola");
        post("/api/userphotos/create", "ct_id", owner.getCt_id(), "img", "x.jpg");
        CUserModel me = AppTestSupport.signIn("Bo");
        SSecretSpaceActivity screen = spacePhotos("2", owner.getCt_id());
        waitFor(() -> screen.photoFragment.adapter.getData().size() == 1);
        Recharge recharge = new Recharge();
        // Registered only around the unlock tap and unregistered right after, so it sees events
        // from this test alone.
        CEventUtils.register(recharge);
        row(screen.findViewById(R.id.rv_space_photo), 0).findViewById(R.id.iv_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_unlock_ok).performClick();
        // With no coins, the unlock posts exactly one recharge event instead of buying the photo.
        waitFor(() -> recharge.seen.size() == 1);
        CEventUtils.unregister(recharge);
        SPhotoModel photo = screen.photoFragment.adapter.getData().get(0);
        assertEquals("yes", photo.getLock());
        // The store records an unlock under the key "buyerId|photoId", and none exists for Bo.
        assertFalse(store.unlocked.contains(me.getCt_id() + "|" + photo.getId()));
    }

    @Test
    public void lockedPhotoSendsNonVipUserToVip() throws Exception {
        AppTestSupport.signIn("Lou");
        // Marks the signed-in user as not a VIP before the viewer opens.
        CMMKVUtils.putInt("isVip", 0);
        List<SPhotoModel> photos = new ArrayList<>();
        for (String img : new String[]{"p.jpg", "q.jpg"}) {
            SPhotoModel p = new SPhotoModel();
            p.setImg(img);
            p.setLock("yes");
            p.setPrice("50");
            photos.add(p);
        }
        Bundle extras = new Bundle();
        // The viewer receives the photos as JSON in "photoPaths" and opens on `mPosition` 1, the
        // second photo, both locked with price "50".
        extras.putString("photoPaths", CGsonUtils.toJson(photos));
        extras.putInt("mPosition", 1);
        SLookLockActivity viewer = (SLookLockActivity) open("/small/activity/SLookLockActivity", extras, SLookLockActivity.class);
        // `ViewPager2` holds its pages in a `RecyclerView`, its first child, so `row` can bind
        // page 1 directly.
        RecyclerView pages = (RecyclerView) ((ViewPager2) viewer.findViewById(R.id.vp_photo)).getChildAt(0);
        row(pages, 1).findViewById(R.id.v_secret_lock).performClick();
        // A non-VIP user who taps the lock is sent to the VIP screen.
        assertEquals("com.alledex.mine.activity.MVipActivity", nextStarted(viewer).getComponent().getClassName());
    }
}
