/*
 * Exercises the login and registration screens under Robolectric against the stub server. Each
 * test starts with cleared MMKV storage and a fresh ANDROID_ID. Tests move screen by screen: tap a
 * view, read the next started intent with next, check its target and build that activity with
 * open, usually ending at HHomeActivity. Outcomes are read from the saved user in MMKV, the IM
 * client's current user, server records fetched by post, toasts and dialogs.
 */
package com.alledex.login;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.model.CIPModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.login.activity.LAccountActivity;
import com.alledex.login.activity.LFirstActivity;
import com.alledex.login.activity.LLoginActivity;
import com.alledex.login.activity.LSexActivity;
import com.ct.pickme.AppTestSupport;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.concurrent.atomic.AtomicReference;

/** The login screen's ways in, from the login screen LFirstActivity opens to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        AppTestSupport.server();
        // Clearing MMKV removes the saved user and flags such as "ldan", so no test sees another
        // test's state.
        CMMKVUtils.clearAll();
        // Each test is a new device: the Facebook and Google stand-ins sign in its account.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "dev" + System.nanoTime());
    }

    /**
     * nextStarted can return null while the app is still busy, so this polls it. Once a value is
     * stored, the first clause short-circuits, so a later null poll cannot overwrite it.
     */
    private static Intent next(Activity activity) {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> next.get() != null || next.getAndSet(nextStarted(activity)) != null);
        return next.get();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target first means a wrong screen fails here with both class names, rather
        // than building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static LLoginActivity login() {
        return Robolectric.buildActivity(LLoginActivity.class).setup().get();
    }

    private static void assertHome(Intent intent) {
        assertTrue(intent.getComponent().getClassName().endsWith("HHomeActivity"));
    }

    @Test
    public void quickRegistrationOpensHomeAndLogsInToIm() throws Exception {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LFirstActivity first = Robolectric.buildActivity(LFirstActivity.class).setup().get();
        LLoginActivity login = open(LLoginActivity.class, next(first));
        // The app config must already be loaded by the time the login screen opens.
        assertNotNull(CMMKVUtils.getConfig().getInvitation_is_open());
        tap(login.binding.flLogin);
        LSexActivity sex = open(LSexActivity.class, next(login));
        // The name field is expected to be pre-filled before the test overwrites it.
        waitFor(() -> sex.binding.etName.length() > 0);
        tap(sex.binding.flSelectWoman);
        sex.binding.etName.setText("Quinn");
        // The inviter's ct_id, typed as the invite code, should become the new user's pid and earn
        // the inviter 50 coins.
        String inviter = post("/api/user/registerNew", "nickname", "Ivy").get("ct_id").getAsString();
        sex.binding.etSfCode.setText(inviter);
        tap(sex.binding.tvLogin);
        assertHome(next(sex));
        // Reaching home finishes both the login and the registration screens.
        assertTrue(login.isFinishing() && sex.isFinishing());
        String id = CMMKVUtils.getUser().getUser_id();
        assertEquals(CMMKVUtils.getUser().getYunxin_accid(), EMClient.getInstance().getCurrentUser());
        JsonObject stored = post("/api/user/getUserInfo", "ct_id", id);
        assertEquals("Quinn", stored.get("nickname").getAsString());
        assertEquals("2", stored.get("sex").getAsString());
        assertEquals("quick", stored.get("login_type").getAsString());
        assertEquals(inviter, stored.get("pid").getAsString());
        assertEquals("50", post("/api/user/getUserInfo", "ct_id", inviter).get("coin_num").getAsString());
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        LSexActivity sex = Robolectric.buildActivity(LSexActivity.class).setup().get();
        waitFor(() -> sex.binding.etName.length() > 0);
        // A name of only spaces counts as empty. The main looper is idled before checking that no
        // screen started, so a delayed start would still be caught.
        sex.binding.etName.setText("  ");
        tap(sex.binding.tvLogin);
        assertEquals(sex.getString(R.string.please_nickname), ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(nextStarted(sex));
        assertNull(CMMKVUtils.getUser());
    }

    @Test
    public void facebookNewAccountRegistersThenKnownAccountGoesHome() throws Exception {
        LLoginActivity login = login();
        tap(login.binding.flFacebook);
        // A new device's first Facebook sign-in yields a registration intent with login_type
        // "facebook" and an id. After registering, the saved facebook_id equals that id, and a
        // second sign-in goes straight home.
        Intent register = next(login);
        assertEquals("facebook", register.getStringExtra("login_type"));
        LSexActivity sex = open(LSexActivity.class, register);
        waitFor(() -> sex.binding.etName.length() > 0);
        tap(sex.binding.tvLogin);
        assertHome(next(sex));
        assertEquals(register.getStringExtra("id"), CMMKVUtils.getUser().getFacebook_id());

        LLoginActivity again = login();
        tap(again.binding.flFacebook);
        assertHome(next(again));
    }

    /**
     * Tapping Google starts the sign-in for a result. The same intent also sits in the plain
     * started queue, so it is taken off there before the RESULT_OK reply, and next then returns
     * the screen that follows.
     */
    private static Intent google(LLoginActivity login) throws InterruptedException {
        tap(login.binding.flGoogle);
        IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity(); // the same sign-in intent
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        return next(login);
    }

    @Test
    public void googleNewAccountRegistersThenKnownAccountGoesHome() throws Exception {
        Intent register = google(login());
        assertEquals("google", register.getStringExtra("login_type"));
        // Registering a Google account with that id on the server means the second sign-in finds
        // it and goes home as Gail.
        post("/api/user/registerNew", "nickname", "Gail", "login_type", "google", "google_id", register.getStringExtra("id"));
        assertHome(google(login()));
        assertEquals("Gail", CMMKVUtils.getUser().getNickname());
    }

    private static LAccountActivity account() throws InterruptedException {
        // Built with login_from "1"; tapping tvAccount from there opens LAccountActivity.
        LSexActivity sex = Robolectric.buildActivity(LSexActivity.class, new Intent().putExtra("login_from", "1"))
                .setup().get();
        tap(sex.binding.tvAccount);
        return open(LAccountActivity.class, next(sex));
    }

    @Test
    public void accountAndPasswordLogin() throws Exception {
        String id = post("/api/user/registerNew", "nickname", "Ada", "login_type", "quick", "password", "pw1")
                .get("ct_id").getAsString();
        LAccountActivity wrong = account();
        wrong.binding.etAccount.setText(id);
        wrong.binding.etPwd.setText("nope");
        tap(wrong.binding.tvLogin);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A wrong password shows the server's message after a reply, so this waits. An empty
        // password is refused at once, so its toast is checked without waiting.
        assertEquals("wrong account or password", ShadowToast.getTextOfLatestToast());
        assertNull(CMMKVUtils.getUser());
        wrong.binding.etPwd.setText("");
        tap(wrong.binding.tvLogin);
        assertEquals(wrong.getString(R.string.l_account_ma), ShadowToast.getTextOfLatestToast());

        LAccountActivity right = account();
        right.binding.etAccount.setText(id);
        right.binding.etPwd.setText("pw1");
        tap(right.binding.tvLogin);
        assertHome(next(right));
        assertEquals("Ada", CMMKVUtils.getUser().getNickname());
        // For an account login, the IM user equals the ct_id itself.
        assertEquals(id, EMClient.getInstance().getCurrentUser());
        assertTrue(right.isFinishing());
    }

    @Test
    public void legalLinksOpenTheWebScreen() throws Exception {
        LLoginActivity login = login();
        tap(login.binding.tvPact);
        // Each intent is read before the next tap, so the two links are told apart by order.
        Intent pact = next(login);
        tap(login.binding.tvPolicy);
        Intent policy = next(login);
        assertTrue(pact.getComponent().getClassName().endsWith("MWebActivity"));
        assertTrue(pact.getExtras().getString("url").endsWith("/useragreement.html"));
        assertTrue(policy.getExtras().getString("url").endsWith("/privacy.html"));
    }

    @Test
    public void kickedOutNoticeShowsOnce() throws Exception {
        // With "ldan" set to "1", opening login shows the notice. Opening it again shows nothing
        // new: the latest dialog is still the dismissed one.
        CMMKVUtils.putString("ldan", "1");
        LLoginActivity login = login();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertTrue(AppTestSupport.texts(notice.getWindow().getDecorView())
                .contains(login.getString(R.string.l_login_other)));
        notice.dismiss();
        login();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inviteCodeFillsTheInviteField() throws Exception {
        LSexActivity sex = Robolectric.buildActivity(LSexActivity.class).setup().get();
        CIPModel model = new CIPModel();
        model.setMsg("10007");
        ((CJumpIProvider) ARouter.getInstance().build("/login/utils/ljumputils").navigation())
                .jump(sex, "/login/e/invitation/code", model);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("10007", sex.binding.etSfCode.getText().toString());
        assertFalse(sex.binding.etSfCode.isEnabled());
    }

    /** The app takes taps at least 666 ms apart (MyUtils.shouldProceed). */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(700);
        view.performClick();
    }
}
