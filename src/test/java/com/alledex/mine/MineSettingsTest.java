/*
 * Robolectric tests that drive the settings screen and the account, password, about and teen-mode
 * screens against the stub server. Each test signs in a user, builds each screen from the Intent
 * the previous one started, and clicks its views. It then checks two things: local state, meaning
 * the user saved in CMMKVUtils and the IM client's current user, and the user records the server's
 * Store holds. Replies that arrive later are awaited with waitFor, not asserted at once. The app
 * ignores taps that come within 666 ms of the last one, so tests sleep 700 ms before such taps.
 */
package com.alledex.mine;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.widget.VerificationCodeInput;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.login.activity.LFirstActivity;
import com.alledex.login.activity.LLoginActivity;
import com.alledex.login.activity.LSexActivity;
import com.alledex.mine.activity.MAboutActivity;
import com.alledex.mine.activity.MAccountActivity;
import com.alledex.mine.activity.MDeployActivity;
import com.alledex.mine.activity.MPasswordActivity;
import com.alledex.mine.activity.MYoungPasswordActivity;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.Store;
import com.ct.pickme.server.StubServer;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (log out, delete account, link Facebook and Google), account and password, about, teen mode. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {
    /**
     * Assigned in setUp before every test; stored() reads user records through it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    private MDeployActivity settings() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // their click listeners are bound before a test clicks them.
        return Robolectric.buildActivity(MDeployActivity.class).setup().get();
    }

    private JsonObject stored(String id) {
        // The read holds the store's monitor, so it cannot interleave with other code that locks
        // the same store.
        Store store = server.getStore();
        synchronized (store) {
            JsonObject u = store.user(id);
            // A deep copy gives the caller a snapshot that later store changes do not alter. Null
            // means the user record is gone, which the delete test waits for.
            return u == null ? null : u.deepCopy();
        }
    }

    /**
     * Settings sends the home screen it was opened from an exitType; as the one task root the
     * running home screen receives it and opens the login flow.
     */
    private static Intent loginFlowFrom(ActivityController<HHomeActivity> home, MDeployActivity settings) throws Exception {
        // After logout, the first Intent the settings screen starts must carry exitType "1".
        Intent intent = nextStarted(settings);
        assertEquals("1", intent.getStringExtra("exitType"));
        // The target is declared singleTask in the manifest, which is why handing the Intent to
        // the existing home controller through newIntent matches how the platform would route it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                settings.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode);
        // On receiving the Intent, the home screen must finish and start LFirstActivity. The
        // caller gets that Intent back to continue the flow.
        home.newIntent(intent);
        assertTrue(home.get().isFinishing());
        Intent first = nextStarted(home.get());
        assertEquals(LFirstActivity.class.getName(), first.getComponent().getClassName());
        return first;
    }

    @Test
    public void logOutEndsOnTheLoginScreenAndANewLoginWorks() throws Exception {
        AppTestSupport.signIn("Ann");
        ActivityController<HHomeActivity> home = Robolectric.buildActivity(HHomeActivity.class).setup();
        MDeployActivity activity = settings();
        // tv_go is the logout row. The IM user and the saved user are checked right after the
        // click, without waitFor, so the click itself must clear both.
        activity.findViewById(R.id.tv_go).performClick();
        assertNull(EMClient.getInstance().getCurrentUser());
        assertNull(CMMKVUtils.getUser());
        Intent first = loginFlowFrom(home, activity);

        // Granted through the application shadow, so the launcher screen's permission checks pass
        // without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LFirstActivity launcher = Robolectric.buildActivity(LFirstActivity.class, first).setup().get();
        // A one-element array lets the lambda hand back the Intent it found, since a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // The launcher starts the login screen only after setup has returned, so the test waits
        // for it.
        waitFor(() -> (next[0] = nextStarted(launcher)) != null);
        LLoginActivity login = Robolectric.buildActivity(LLoginActivity.class, next[0]).setup().get();
        Thread.sleep(700); // the app ignores taps within 666 ms of the last one
        login.binding.flLogin.performClick();
        LSexActivity sex = Robolectric.buildActivity(LSexActivity.class, nextStarted(login)).setup().get();
        // The name field is filled only after setup, so the test waits for text before tapping on.
        waitFor(() -> sex.binding.etName.length() > 0);
        Thread.sleep(700);
        sex.binding.tvLogin.performClick();
        waitFor(() -> (next[0] = nextStarted(sex)) != null);
        // A new login ends on the home screen, and the IM session is again the saved user's
        // yunxin_accid.
        assertTrue(next[0].getComponent().getClassName().endsWith("HHomeActivity"));
        assertEquals(CMMKVUtils.getUser().getYunxin_accid(), EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void deleteAccountAfterConfirmMakesTheServerForgetTheUser() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        ActivityController<HHomeActivity> home = Robolectric.buildActivity(HHomeActivity.class).setup();
        MDeployActivity activity = settings();
        Thread.sleep(700); // the row ignores taps within 666 ms of the last one
        // tv_cancel_account opens a confirm dialog. tv_ok in that dialog is what sends the
        // request.
        activity.findViewById(R.id.tv_cancel_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_ok).performClick();
        // Both conditions must hold: the server no longer has the user, and no user is saved
        // locally.
        waitFor(() -> stored(ann.getCt_id()) == null && CMMKVUtils.getUser() == null);
        assertNull(EMClient.getInstance().getCurrentUser());
        loginFlowFrom(home, activity);
    }

    @Test
    public void linkFacebookAndGoogleSavesTheIdsOnTheServer() throws Exception {
        // A device of its own, so that no earlier test's account holds the same social ids.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "dev" + System.nanoTime());
        CUserModel ann = AppTestSupport.signIn("Ann");
        MDeployActivity activity = settings();
        // tv_clear_tag links the facebook_id. The test waits first for the server record and then
        // for the saved user, as the two are written at different times.
        activity.findViewById(R.id.tv_clear_tag).performClick();
        // Store.s returns a string the test can call isEmpty on, so this waits until the field
        // holds an id.
        waitFor(() -> !Store.s(stored(ann.getCt_id()), "facebook_id").isEmpty());
        waitFor(() -> CMMKVUtils.getUser().getFacebook_id() != null);

        activity.findViewById(R.id.tv_no_tag).performClick();
        // tv_no_tag starts an activity for a result. The test answers with RESULT_OK and the
        // request Intent itself as data. From there it expects the google_id to reach both the
        // server and the saved user.
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        waitFor(() -> !TextUtils.isEmpty(CMMKVUtils.getUser().getGoogle_id())); // "" until the reply
        // Equal values show the locally saved id is the one the server stored.
        assertEquals(Store.s(stored(ann.getCt_id()), "google_id"), CMMKVUtils.getUser().getGoogle_id());
    }

    @Test
    public void accountShowsItsNameAndAPasswordSetThereLogsIn() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        MDeployActivity activity = settings();
        // tv_power_tag opens the account screen, which must show the account name returned by
        // signIn.
        activity.findViewById(R.id.tv_power_tag).performClick();
        MAccountActivity account = Robolectric.buildActivity(MAccountActivity.class, nextStarted(activity)).setup().get();
        assertEquals(ann.getAccount_name(), account.binding.account.getText().toString());
        account.binding.passwordEdit.performClick();
        MPasswordActivity password = Robolectric.buildActivity(MPasswordActivity.class, nextStarted(account)).setup().get();
        password.binding.pwd.setText("secret7");
        password.binding.go.performClick();
        // The password screen finishes only after saving, so waiting for isFinishing orders the
        // login post after the save.
        waitFor(password::isFinishing);
        // Logging in with the account name and the new password checks that the server accepted
        // it.
        AppTestSupport.post("/api/user/isLoginNew", "login_type", "quick", "id", ann.getAccount_name(), "password", "secret7");
        assertEquals("1", CMMKVUtils.getUser().getSmall_password());
    }

    @Test
    public void emptyPasswordIsRefused() throws Exception {
        AppTestSupport.signIn("Ann");
        MPasswordActivity password = Robolectric.buildActivity(MPasswordActivity.class).setup().get();
        // Input of only spaces must be treated as empty: a toast is shown and the screen stays
        // open.
        password.binding.pwd.setText("   ");
        password.binding.go.performClick();
        assertEquals(password.getString(R.string.please_enter_your_password), ShadowToast.getTextOfLatestToast());
        assertFalse(password.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() throws Exception {
        AppTestSupport.signIn("Ann");
        MDeployActivity activity = settings();
        // tv_music_tag opens the about screen. The version text is searched among all texts under
        // its decor view.
        activity.findViewById(R.id.tv_music_tag).performClick();
        MAboutActivity about = Robolectric.buildActivity(MAboutActivity.class, nextStarted(activity)).setup().get();
        assertTrue(AppTestSupport.texts(about.getWindow().getDecorView()).contains("Version:1.0"));
    }

    @Test
    public void aboutBackButtonHasASizeOnceLaidOut() throws Exception {
        // Built without signing in. Idling the main looper runs the pending layout pass, so the
        // back button gets real sizes, and the failure message reports them.
        MAboutActivity about = Robolectric.buildActivity(MAboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View back = about.findViewById(R.id.iv_back);
        assertTrue("iv_back " + back.getWidth() + "x" + back.getHeight(), back.getWidth() > 0 && back.getHeight() > 0);
    }

    /**
     * Treats the input as a ViewGroup whose i-th child is an EditText and puts one character in
     * each. For example, "1234" sets children 0 to 3 to "1", "2", "3" and "4". A code longer than
     * the child count reaches a null child and throws.
     */
    private static void type(VerificationCodeInput input, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((EditText) ((ViewGroup) input).getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void teenModePasswordIsSetAndClearedWithAFourDigitCode() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        // Without a pwd extra, the screen sets a password, and the same code must be typed in both
        // vcSetting and vcAgain.
        MYoungPasswordActivity open = Robolectric.buildActivity(MYoungPasswordActivity.class).setup().get();
        type(open.vcSetting, "1234");
        type(open.vcAgain, "1234");
        open.tvGo.performClick();
        waitFor(open::isFinishing);
        // On success the result code is 200, not RESULT_OK. The pwd extra returns the code, and
        // the server stores it in _family_password.
        assertEquals(200, shadowOf(open).getResultCode());
        assertEquals("1234", shadowOf(open).getResultIntent().getStringExtra("pwd"));
        assertEquals("1234", Store.s(stored(ann.getCt_id()), "_family_password"));

        // With a pwd extra, the screen clears the password instead, and only vcSetting is typed.
        Intent withPassword = new Intent(RuntimeEnvironment.getApplication(), MYoungPasswordActivity.class).putExtra("pwd", "1234");
        MYoungPasswordActivity close = Robolectric.buildActivity(MYoungPasswordActivity.class, withPassword).setup().get();
        type(close.vcSetting, "4321");
        close.tvGo.performClick();
        assertFalse(close.isFinishing()); // a wrong code is refused before any request
        type(close.vcSetting, "1234");
        close.tvGo.performClick();
        waitFor(close::isFinishing);
        // A correct code clears the password: the result and the server field both become "".
        assertEquals("", shadowOf(close).getResultIntent().getStringExtra("pwd"));
        assertEquals("", Store.s(stored(ann.getCt_id()), "_family_password"));
    }
}
