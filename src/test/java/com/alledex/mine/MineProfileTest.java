/*
 * Drives another user's profile screen and the user's own edit screens against the stub server's
 * store. Test data is seeded through server posts or direct store edits, and the last user signed
 * in acts as the app's user. Outcomes are checked three ways: on screen, in the store, and through
 * an EventBus log that records every event the app posts. The static helpers for opening a
 * profile, tapping text, fetching the latest dialog and reading the latest toast are also imported
 * by the relations tests.
 */
package com.alledex.mine;

import static com.alledex.mine.MineMedalTest.row;
import static com.alledex.small.SmallVideoTest.deliver;
import static com.alledex.small.SmallVideoTest.picked;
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
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alledex.common.dialog.CShowTelCallMenuDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CRouterUtils;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.model.HCoinRechargePopupWindowEvent;
import com.alledex.mine.activity.MCountryActivity;
import com.alledex.mine.activity.MInfoActivity;
import com.alledex.mine.activity.MInfoEditActivity;
import com.alledex.mine.activity.MLanguageActivity;
import com.alledex.mine.activity.MLookActivity;
import com.alledex.mine.activity.MNameActivity;
import com.alledex.mine.activity.MReportActivity;
import com.alledex.mine.activity.MVipActivity;
import com.alledex.mine.adapter.MInfoGiftAdapter;
import com.alledex.mine.adapter.MInfoHeadAdapter;
import com.alledex.mine.dialog.NFriendDialog;
import com.alledex.mine.fragment.MInfoHeadFragment;
import com.alledex.mine.model.MInfoHeadModel;
import com.alledex.mine.model.MMedalEvent;
import com.alledex.mine.model.VGiftModel;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.Store;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Another user's profile: follow, chat, call, block, report, WhatsApp; editing one's own profile. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest {
    /**
     * The stub server's store, read directly to confirm what the app sent.
     */
    private Store store;
    /** Every event the app posts while a test runs. */
    public final List<Object> events = new CopyOnWriteArrayList<>();

    /**
     * Subscribing to Object makes EventBus deliver every posted type here. The copy-on-write list
     * lets tests stream over the events while the app adds to them.
     */
    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        store = AppTestSupport.server().getStore();
        // Registering per test and unregistering after it keeps one test's events out of the next
        // test's list.
        CEventUtils.register(this);
    }

    @After
    public void tearDown() {
        CEventUtils.unregister(this);
    }

    /** Opens the profile of the user with this id the way the app's rows do. */
    static MInfoActivity openProfile(String id) {
        // Goes through the router with the same path and extra that profile rows use, rather than
        // building the intent by hand.
        CRouterUtils.navigateWithString("/mine/activity/minfoactivity", "infoId", id);
        // With null, nextStarted takes the intent started outside any test activity, here the one
        // the router just started.
        MInfoActivity info = Robolectric.buildActivity(MInfoActivity.class, nextStarted(null)).setup().get();
        // The ID line only appears once the profile has come back from the server, so later reads
        // see loaded data.
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("ID:" + id));
        return info;
    }

    /** Taps the view showing this text (or its clickable parent); false when none shows it. */
    static boolean tap(View root, String text) {
        // Hidden subtrees are skipped, so a matching text in a hidden view is never tapped.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The search is depth-first, so the first visible match in child order is the one tapped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            // Climbs to the nearest ancestor with a click listener, because row text is often
            // shown in a child of the clickable layout. If none has one, the climb stops at the
            // top view and that view's click is tried.
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tap(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes the most recent dialog, then runs the main looper's pending work so the dialog's views
     * are ready before the caller looks them up.
     */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void profileShowsTheUserAndRecordsAVisit() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        // Gives Bob an introduction and avatar, so the profile has more than a name to show.
        post("/api/user/saveInfo", "ct_id", bob.getCt_id(), "user_introduce", "Hello from Bob", "icon_url", "/files/bob.jpg");
        // Signing Ann in last makes her the viewer.
        CUserModel ann = AppTestSupport.signIn("Ann");
        MInfoActivity info = openProfile(bob.getCt_id());
        String shown = texts(info.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Bob") && shown.contains("Hello from Bob"));
        // Opening the profile alone must store a visit from Ann to Bob.
        assertTrue(store.visits.stream().anyMatch(v -> ann.getCt_id().equals(Store.s(v, "from"))
                && bob.getCt_id().equals(Store.s(v, "to"))));
    }

    @Test
    public void photoOpensTheViewerAndALockedPrivateVideoSendsToVip() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        post("/api/user/addUserPhoto", "ct_id", bob.getCt_id(), "img", "/files/p1.jpg");
        post("/api/user/addUserPhoto", "ct_id", bob.getCt_id(), "img", "/files/p2.jpg");
        // With post_type 5 the video lands in the profile's private list, counted by secretAdapter
        // below.
        post("/api/userpost/createVideo", "ct_id", bob.getCt_id(), "post_type", "5", "video", "s.mp4", "msg", "secret");
        AppTestSupport.signIn("Ann");
        MInfoActivity info = openProfile(bob.getCt_id());
        // Both the banner photos and the private list load asynchronously, so the test waits for
        // both before touching either.
        waitFor(() -> info.headList != null && info.headList.size() == 2 && info.secretAdapter.getData().size() == 1);

        // The banner's ViewPager2 keeps its pages in an inner RecyclerView, which serves as parent
        // for a page built by hand.
        RecyclerView banner = (RecyclerView) info.mBanner.getViewPager2().getChildAt(0);
        RecyclerView.ViewHolder page = info.mBanner.getAdapter().createViewHolder(banner, 0);
        // Binding position 1 stands for the second photo; the viewer title below reads 2/2 for it.
        info.mBanner.getAdapter().bindViewHolder(page, 1);
        page.itemView.performClick();
        MLookActivity look = Robolectric.buildActivity(MLookActivity.class, nextStarted(info)).setup().get();
        // The viewer gets the whole photo list, not just the photo tapped.
        assertEquals(2, look.binding.pager.getAdapter().getItemCount());
        assertEquals("2/2", look.binding.title.getText().toString());

        Thread.sleep(700); // the app takes taps at least 666 ms apart
        row(info.rvSmall, 0).findViewById(R.id.iv_video).performClick();
        // Ann is not VIP, so tapping the locked private video opens the VIP screen instead of
        // playing it.
        assertEquals(MVipActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    @Test
    public void reloadDoesNotRepeatTheBannerPhotos() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        post("/api/user/addUserPhoto", "ct_id", bob.getCt_id(), "img", "/files/p1.jpg");
        post("/api/user/addUserPhoto", "ct_id", bob.getCt_id(), "img", "/files/p2.jpg");
        AppTestSupport.signIn("Ann");
        MInfoActivity info = openProfile(bob.getCt_id());
        waitFor(() -> info.headList != null && info.headList.size() == 2);

        post("/api/user/saveInfo", "ct_id", bob.getCt_id(), "user_introduce", "Back again");
        // This event makes the open profile load again from the server.
        CEventUtils.post(new MMedalEvent());
        waitFor(() -> texts(info.getWindow().getDecorView()).contains("Back again"));
        // After the reload the banner still holds the two photos, not four.
        assertEquals(2, info.headList.size());
    }

    @Test
    public void profileShowsCallersTagsAndLockedPrivatePhotos() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        // This photo is posted to Bob's private list, which later shows it with a lock.
        post("/api/userphotos/create", "ct_id", bob.getCt_id(), "img", "/files/x.jpg");
        CUserModel ann = AppTestSupport.signIn("Ann");
        // Ann needs coins for the call to start.
        store.credit(store.user(ann.getCt_id()), "coin", 100, "test", "recharge");
        String tel = post("/api/tel/callTelVideo", "ct_id", ann.getCt_id(), "to_ct_id", bob.getCt_id()).get("tel_id").getAsString();
        // Ending the call with a comment id attaches a tag to Bob; the profile then shows it among
        // its labels as Funny.
        post("/api/tel/tel/user_pet_tel_end", "ct_id", ann.getCt_id(), "tel_id", tel, "telEndCommentId", "2");
        MInfoActivity info = openProfile(bob.getCt_id());
        waitFor(() -> info.secretAdapter.getData().size() == 1);
        assertTrue(texts(info.flLabel), texts(info.flLabel).contains("Funny"));
        // The viewer has not unlocked the item, so the lock overlay is shown on its row.
        assertEquals(View.VISIBLE, row(info.rvSmall, 0).findViewById(R.id.iv_bg_video_lock).getVisibility());
    }

    @Test
    public void followUnfollowAndChat() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        MInfoActivity info = openProfile(bob.getCt_id());
        // The selected state of the follow button tracks the server's answer, so the test polls it
        // before checking the store.
        info.tvAttention.performClick();
        waitFor(() -> info.tvAttention.isSelected());
        assertTrue(store.follows(ann.getCt_id(), bob.getCt_id()));
        info.tvAttention.performClick();
        waitFor(() -> !info.tvAttention.isSelected());
        assertFalse(store.follows(ann.getCt_id(), bob.getCt_id()));

        info.tvBtnMsg.performClick();
        Intent chat = nextStarted(info);
        assertTrue(chat.getComponent().getClassName().endsWith("NChatActivity"));
        // The chat is opened with Bob's ct id as its em_id extra.
        assertEquals(bob.getCt_id(), chat.getStringExtra("em_id"));
    }

    @Test
    public void callGoesThroughTheCoinCheck() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        // Granting the permissions up front lets the call go on past the permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MInfoActivity info = openProfile(bob.getCt_id());
        info.tvBtnCall.performClick();
        ((CShowTelCallMenuDialog) dialog()).binding.callVideoText.performClick();
        // Ann has no coins, so the video call stops at the recharge prompt and no call signal is
        // posted.
        waitFor(() -> events.stream().anyMatch(e -> e instanceof HCoinRechargePopupWindowEvent));
        assertFalse(events.stream().anyMatch(e -> e instanceof AgainMqttEvent));

        store.credit(store.user(ann.getCt_id()), "coin", 100, "test", "recharge");
        info.tvBtnCall.performClick();
        ((CShowTelCallMenuDialog) dialog()).binding.callVideoText.performClick();
        // With 100 coins the same taps post the call event aimed at Bob.
        waitFor(() -> events.stream().anyMatch(e -> e instanceof AgainMqttEvent
                && bob.getCt_id().equals(((AgainMqttEvent) e).getToCtId())));
    }

    @Test
    public void moreBlocksUnblocksAndReports() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        // The store is keyed by ct id, so the block below only shows up there if the app sends the
        // ct id and not this shown number.
        ann.setUser_id("9" + ann.getCt_id()); // a shown number that is not the ct id
        CMMKVUtils.saveUser(ann);
        MInfoActivity info = openProfile(bob.getCt_id());
        info.ivMore.performClick();
        // The more menu is a dialog; its tv_black entry toggles the block, and isBlack reads "1"
        // when blocked and "0" when not.
        dialog().findViewById(R.id.tv_black).performClick();
        waitFor(() -> "1".equals(info.isBlack));
        assertTrue(store.blocked(ann.getCt_id(), bob.getCt_id()));
        info.ivMore.performClick();
        TextView black = dialog().findViewById(R.id.tv_black);
        // After blocking, the same entry shows the unblock string resource, and tapping it again
        // lifts the block.
        assertEquals(info.getString(R.string.quxiaolahei_4ebba2f4efd0b503365e9b0ce09df19c), black.getText().toString());
        black.performClick();
        waitFor(() -> "0".equals(info.isBlack));
        assertFalse(store.blocked(ann.getCt_id(), bob.getCt_id()));

        info.ivMore.performClick();
        dialog().findViewById(R.id.tv_report).performClick();
        Intent report = nextStarted(info);
        assertEquals(MReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets the reported user's id as its to_ct_id extra.
        assertEquals(bob.getCt_id(), report.getStringExtra("to_ct_id"));
    }

    @Test
    public void buyWhatsAppSpendsCoinsOrAsksForARecharge() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        post("/api/user/saveInfo", "ct_id", bob.getCt_id(), "whats_app", "+15550100");
        CUserModel ann = AppTestSupport.signIn("Ann");
        MInfoActivity info = openProfile(bob.getCt_id());
        waitFor(() -> info.svgaBtnWhatsApp.getVisibility() == View.VISIBLE);
        info.svgaBtnWhatsApp.performClick();
        // The first purchase is confirmed with no coins and leads to the recharge prompt.
        dialog().findViewById(R.id.tv_ok).performClick();
        waitFor(() -> events.stream().anyMatch(e -> e instanceof HCoinRechargePopupWindowEvent));

        store.credit(store.user(ann.getCt_id()), "coin", 300, "test", "recharge");
        info.svgaBtnWhatsApp.performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        // With 300 coins the purchase goes through and a dialog shows the number as a whatsapp:
        // text.
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("whatsapp:+15550100"));
        // 300 credited and 100 left means the contact cost 200 coins.
        assertEquals(100, store.coins(store.user(ann.getCt_id())));
    }

    @Test
    public void editNicknameSignatureAndSexAreSavedAndShown() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        MInfoEditActivity edit = Robolectric.buildActivity(MInfoEditActivity.class).setup().get();
        edit.tvNameTag.performClick();
        // Robolectric records the start without running the name screen, so it is built from the
        // recorded intent and its result is handed back by hand below.
        Intent nameIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        MNameActivity name = Robolectric.buildActivity(MNameActivity.class, nameIntent).setup().get();
        // An empty name gives a toast and the screen stays open.
        name.tvOver.performClick();
        assertEquals(name.getString(R.string.qingshurunicheng_916ff9eddd8273146ca88428be2f3ffa), toast());
        // A name of spaces only is refused as well, and the stored nickname stays "Ann".
        name.etName.setText("   ");
        name.tvOver.performClick();
        waitFor(() -> "please enter a nickname".equals(toast()));
        assertEquals("Ann", Store.s(store.user(ann.getCt_id()), "nickname"));
        name.etName.setText("Annie");
        name.tvOver.performClick();
        waitFor(name::isFinishing);
        // Delivers the result the name screen would return, which makes the edit screen show the
        // saved name.
        shadowOf(edit).receiveResult(nameIntent, Activity.RESULT_OK, null);
        assertEquals("Annie", edit.tvName.getText().toString());
        assertEquals("Annie", Store.s(store.user(ann.getCt_id()), "nickname"));

        edit.tvSignTag.performClick();
        Intent signIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The signature reuses the name screen, started from the signature row with its own
        // intent.
        MNameActivity sign = Robolectric.buildActivity(MNameActivity.class, signIntent).setup().get();
        sign.etName.setText("Likes tea");
        sign.tvOver.performClick();
        waitFor(sign::isFinishing);
        shadowOf(edit).receiveResult(signIntent, Activity.RESULT_OK, null);
        assertEquals("Likes tea", edit.tvSign.getText().toString());
        assertEquals("Likes tea", Store.s(store.user(ann.getCt_id()), "user_introduce"));

        edit.tvSexTag.performClick();
        // The sex chooser is a dialog whose tv_black entry sets sex to "2", both in the store and
        // in the cached user.
        dialog().findViewById(R.id.tv_black).performClick();
        waitFor(() -> "2".equals(Store.s(store.user(ann.getCt_id()), "sex")));
        waitFor(() -> edit.getString(R.string.nu_87c835a6b1749374a7524a596087b296).equals(edit.tvSex.getText().toString()));
        assertEquals("2", CMMKVUtils.getUser().getSex());
    }

    @Test
    public void editBirthdayCountryAndLanguageAreSavedAndShown() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        MInfoEditActivity edit = Robolectric.buildActivity(MInfoEditActivity.class).setup().get();
        edit.tvBirthdayTag.performClick();
        // Confirms the date dialog without changing its picker, which saves 2000-01-01.
        assertTrue(tap(dialog().getWindow().getDecorView(), edit.getString(R.string.queding_38cf16f2204ffab8a6e0187070558721)));
        waitFor(() -> "2000-01-01".equals(edit.tvBirthday.getText().toString()));
        assertEquals("2000-01-01", Store.s(store.user(ann.getCt_id()), "birthday"));

        edit.tvCityTag.performClick();
        Intent countryIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        MCountryActivity country = Robolectric.buildActivity(MCountryActivity.class, countryIntent).setup().get();
        waitFor(() -> country.adapter.getData().size() > 1);
        // Row 1 of the country list, GB, is picked and then saved.
        row(country.binding.country, 1).findViewById(R.id.rl_all).performClick();
        country.binding.save.performClick();
        waitFor(country::isFinishing);
        shadowOf(edit).receiveResult(countryIntent, Activity.RESULT_OK, null);
        assertEquals("GB", Store.s(store.user(ann.getCt_id()), "country"));
        // The edit screen shows the code that came back, not a country name.
        assertEquals("GB", edit.tvCity.getText().toString());

        edit.tvLanguageTag.performClick();
        Intent languageIntent = shadowOf(edit).getNextStartedActivityForResult().intent;
        MLanguageActivity language = Robolectric.buildActivity(MLanguageActivity.class, languageIntent).setup().get();
        waitFor(() -> language.adapter.getData().size() > 1);
        // Row 1 of the language list is stored as the code "es" and shown by its own name.
        row(language.binding.language, 1).findViewById(R.id.rl_all).performClick();
        language.binding.save.performClick();
        waitFor(language::isFinishing);
        shadowOf(edit).receiveResult(languageIntent, Activity.RESULT_OK, null);
        assertEquals("es", Store.s(store.user(ann.getCt_id()), "user_language"));
        assertEquals("Español", edit.tvLanguage.getText().toString());
    }

    @Test
    public void editAvatarUploadsAndSaves() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        MInfoEditActivity edit = Robolectric.buildActivity(MInfoEditActivity.class).setup().get();
        File photo = File.createTempFile("avatar", ".jpg");
        // A three-byte file is enough for the upload; its content is never checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        edit.uploadAvatar(photo.getPath());
        // String.valueOf turns a null icon into "null", so the poll does not throw before the
        // upload's answer arrives.
        waitFor(() -> String.valueOf(CMMKVUtils.getUser().getIcon_url()).contains("/files/"));
        // The cached icon must match the path the server stored.
        assertEquals(Store.s(store.user(ann.getCt_id()), "icon_url"), CMMKVUtils.getUser().getIcon_url());
    }

    @Test
    public void reportWithReasonTextAndPhoto() throws Exception {
        CUserModel bob = AppTestSupport.signIn("Bob");
        CUserModel ann = AppTestSupport.signIn("Ann");
        CRouterUtils.navigateWithString("/mine/activity/MReportActivity", "to_ct_id", bob.getCt_id());
        MReportActivity report = Robolectric.buildActivity(MReportActivity.class, nextStarted(null)).setup().get();
        // Reads the first report cause from the server's catalogue, so the test does not depend on
        // the wording.
        String cause = store.catalogue.getAsJsonArray("report_causes").get(0).getAsString();
        waitFor(() -> texts(report.getWindow().getDecorView()).contains(cause));
        EditText text = report.findViewById(R.id.et_info);
        text.setText("Rude messages");
        report.findViewById(R.id.tv_save).performClick();
        // Saving with text but no cause is refused with a toast.
        assertEquals(report.getString(R.string.qingxuanzejubaoyuany_73f7a04587b6b9e3fabafe4629c9e261), toast());

        assertTrue(tap(report.getWindow().getDecorView(), cause));
        // The live list behind the photo grid; later checks see changes through this reference.
        List<String> photos = MReportActivity.getPhotoAdapter(report).getData();
        Thread.sleep(800); // the picker ignores a pick within 800 ms of the last one
        // The add-photo slot opens the picker, and deliver hands it a picked .jpg.
        row(report.rvPhoto, 0).findViewById(R.id.iv_no).performClick();
        deliver(picked(".jpg", 0));
        // One picked photo makes two entries, the photo first.
        waitFor(() -> photos.size() == 2 && !photos.get(0).isEmpty());
        String first = photos.get(0);
        // The photo's menu: "upload" replaces that photo, "take a photo" opens the camera.
        Thread.sleep(800);
        row(report.rvPhoto, 0).findViewById(R.id.iv_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_upload).performClick();
        deliver(picked(".jpg", 0));
        // Uploading again through the photo's menu replaces the first entry without adding one.
        waitFor(() -> !first.equals(photos.get(0)));
        assertEquals(2, photos.size());
        Thread.sleep(800);
        row(report.rvPhoto, 0).findViewById(R.id.iv_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        // The camera choice starts the library's camera activity; nothing comes back from it, so
        // the list keeps the uploaded photo.
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), nextStarted(report).getComponent().getClassName());
        report.findViewById(R.id.tv_save).performClick();
        waitFor(report::isFinishing);
        JsonObject stored = store.reports.get(store.reports.size() - 1);
        // Joins the stored fields into one string so a single assertion checks reporter, target,
        // cause and text together.
        assertEquals(ann.getCt_id() + "|" + bob.getCt_id() + "|" + cause + "|Rude messages",
                Store.s(stored, "ct_id") + "|" + Store.s(stored, "r_ct_id") + "|" + Store.s(stored, "cause") + "|" + Store.s(stored, "info"));
        // Only the one uploaded photo path is stored.
        assertEquals(photos.get(0), Store.s(stored, "imgs"));
    }

    @Test
    public void giftRowFriendDialogAndPhotoPagerBuild() throws Exception {
        AppTestSupport.signIn("Ann");
        // This activity serves only as a host for views and fragments that are built by hand.
        MLanguageActivity host = Robolectric.buildActivity(MLanguageActivity.class).setup().get();
        RecyclerView gifts = new RecyclerView(host);
        gifts.setLayoutManager(new LinearLayoutManager(host));
        Constructor<MInfoGiftAdapter> made = MInfoGiftAdapter.class.getDeclaredConstructor();
        made.setAccessible(true); // nothing in the app builds this adapter yet
        MInfoGiftAdapter giftAdapter = made.newInstance();
        VGiftModel rose = new VGiftModel();
        rose.setGift_name("Rose");
        giftAdapter.setList(Collections.singletonList(rose));
        gifts.setAdapter(giftAdapter);
        // A lone gift row is shown selected.
        assertTrue(row(gifts, 0).findViewById(R.id.ll_all).isSelected());

        NFriendDialog friend = new NFriendDialog(host);
        List<String> said = new ArrayList<>();
        // Records what the dialog would send in chat, so the test can check it.
        friend.chatCallBack = said::add;
        friend.show();
        friend.tvOk.performClick();
        assertEquals(host.getString(R.string.renshinihenkaixinjia_c8ef6898b9ac41e5f5222a99b54f7ce0), said.get(0));

        ViewPager pager = new ViewPager(host);
        // A fragment pager needs a container with an id to add its page fragments, so the pager
        // gets one first.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        MInfoHeadAdapter head = new MInfoHeadAdapter(host.getSupportFragmentManager());
        // One empty head model is enough to make one page fragment.
        head.models = Collections.singletonList(new MInfoHeadModel());
        pager.setAdapter(head);
        pager.measure(0, 0); // the pager makes its pages when it is measured
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MInfoHeadFragment));
    }

    @Test
    public void feedbackNeedsText() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        // from_type 1 turns the report screen into the feedback form, which needs no target user.
        CRouterUtils.navigateWithString("/mine/activity/MReportActivity", "from_type", "1");
        MReportActivity feedback = Robolectric.buildActivity(MReportActivity.class, nextStarted(null)).setup().get();
        feedback.findViewById(R.id.tv_save).performClick();
        // Saving with no text shows the feedback string resource as a toast.
        assertEquals(feedback.getString(R.string.m_report_rong), toast());
        ((EditText) feedback.findViewById(R.id.et_info)).setText("Please add dark mode");
        feedback.findViewById(R.id.tv_save).performClick();
        waitFor(feedback::isFinishing);
        JsonObject stored = store.reports.get(store.reports.size() - 1);
        // The stored item is marked with kind "feedback".
        assertEquals("feedback|" + ann.getCt_id() + "|Please add dark mode",
                Store.s(stored, "kind") + "|" + Store.s(stored, "ct_id") + "|" + Store.s(stored, "info"));
    }
}
