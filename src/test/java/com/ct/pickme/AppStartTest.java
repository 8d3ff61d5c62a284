/*
 * Starts the stub server before each test and runs the launcher screen, the lifecycle tracking and
 * the request helper against it. startFirst builds the launcher and polls for the activity it
 * starts next, which decides the route. The version tests raise the server catalogue's "version"
 * entry and set it back at the end, so later tests see versionCode 1 again. The failure test stops
 * the server and starts it anew.
 */
package com.ct.pickme;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alledex.common.dialog.UpDataLoadDialog;
import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CGsonUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.common.three.CNetUtils;
import com.alledex.common.port.CNetCallBack;
import com.alledex.login.activity.LFirstActivity;
import com.alledex.login.activity.LLoginActivity;
import com.ct.pickme.application.ChatApplication;
import com.ct.pickme.server.StubServer;
import com.lzy.okgo.OkGo;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's start against the stub server: the launcher screen asks for the version and the
 * config and routes by the stored user; the Application tracks going to the background and back;
 * CNetUtils hands failures to the failure method.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * A fresh start of the stub server per test; tests change its catalogue in place.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        // Storage permissions are granted before any screen starts, as the update download needs
        // them.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private Intent startFirst(ActivityController<LFirstActivity> controller) {
        LFirstActivity first = controller.setup().get();
        AtomicReference<Intent> next = new AtomicReference<>();
        // getAndSet returns the previous value, which is still null here; a found intent therefore
        // ends the wait on the next poll through the first clause.
        waitFor(() -> next.get() != null || (next.getAndSet(nextStarted(first)) != null));
        return next.get();
    }

    @Test
    public void newInstallOpensTheLoginScreen() {
        Intent next = startFirst(Robolectric.buildActivity(LFirstActivity.class));
        // Without a stored user the launcher routes to the login screen.
        assertEquals(LLoginActivity.class.getName(), next.getComponent().getClassName());
        // The screen it reaches, as the README's start command prints it.
        LLoginActivity login = Robolectric.buildActivity(LLoginActivity.class, next).setup().get();
        String texts = AppTestSupport.texts(login.getWindow().getDecorView());
        // Printed so a run shows the texts of the screen reached.
        System.out.println("Screen reached: " + login.getClass().getName() + "\n" + texts);
        assertFalse(texts.isEmpty());
        // Words on the buttons, not the ids of the views.
        assertTrue(texts, texts.contains("Login") && texts.contains("Facebook") && texts.contains("Google"));
        assertFalse(texts, texts.contains("tv_login") || texts.contains("tv_facebook"));
        // The launcher fetched the config from the server and stored it, so this field is filled.
        assertNotNull(CMMKVUtils.getConfig().getInvitation_is_open());
    }

    @Test
    public void storedUserReloadsAndOpensTheHomeScreen() throws Exception {
        // Registered on the server only, then saved to MMKV as a returning user would have it,
        // with no IM login.
        JsonObject user = AppTestSupport.post("/api/user/registerNew", "nickname", "Ann", "sex", "2", "login_type", "quick");
        CMMKVUtils.saveUser(CGsonUtils.fromJson(user.toString(), CUserModel.class));
        Intent next = startFirst(Robolectric.buildActivity(LFirstActivity.class));
        // Compared by class-name suffix, so the home screen class need not be imported.
        assertTrue(next.getComponent().getClassName().endsWith("HHomeActivity"));
        // The nickname comes from the reloaded user.
        assertEquals("Ann", CMMKVUtils.getUser().getNickname());
    }

    @Test
    public void newerVersionOnTheServerOpensTheUpdateDialog() {
        // versionCode 99 is above the app's own, so the launcher offers an update.
        server.getStore().catalogue.getAsJsonObject("version").addProperty("versionCode", 99);
        server.getStore().catalogue.getAsJsonObject("version").addProperty("version", "9.9.1");
        server.getStore().catalogue.getAsJsonObject("version").addProperty("size", "12.5M");
        LFirstActivity first = Robolectric.buildActivity(LFirstActivity.class).setup().get();
        AtomicReference<Fragment> dialog = new AtomicReference<>();
        // Same getAndSet polling as startFirst, applied to the tagged dialog fragment.
        waitFor(() -> (dialog.getAndSet(first.getSupportFragmentManager().findFragmentByTag("upDataLoadDialog"))) != null
                || dialog.get() != null);
        assertTrue(dialog.get() instanceof UpDataLoadDialog);
        // The dialog shows the server's version and size through its formatted strings.
        UpDataLoadDialog update = (UpDataLoadDialog) dialog.get();
        assertTrue(update.binding.titleText.getText().toString().contains("9.9.1"));
        assertTrue(update.binding.sizeText.getText().toString().contains("12.5M"));
        // Sets the version entry back to versionCode 1, "1.0" and an empty size for the tests that
        // follow.
        server.getStore().catalogue.getAsJsonObject("version").addProperty("versionCode", 1);
        server.getStore().catalogue.getAsJsonObject("version").addProperty("version", "1.0");
        server.getStore().catalogue.getAsJsonObject("version").addProperty("size", "");
    }

    /** A download that fails every try gives the update and close buttons back and stores no apk path. */
    @Test
    public void failedUpdateDownloadGivesTheButtonsBack() {
        JsonObject version = server.getStore().catalogue.getAsJsonObject("version");
        // Kept so the real download URL can be set back at the end.
        String apkUrl = version.get("apk_url").getAsString();
        version.addProperty("versionCode", 99);
        // A file path on the stub server that the test expects to fail on every try.
        version.addProperty("apk_url", RuntimeEnvironment.getApplication().getString(com.alledex.common.R.string.server_url) + "/files/none.apk");
        LFirstActivity first = Robolectric.buildActivity(LFirstActivity.class).setup().get();
        AtomicReference<Fragment> dialog = new AtomicReference<>();
        waitFor(() -> (dialog.getAndSet(first.getSupportFragmentManager().findFragmentByTag("upDataLoadDialog"))) != null
                || dialog.get() != null);
        UpDataLoadDialog update = (UpDataLoadDialog) dialog.get();
        update.binding.updateText.performClick();
        // downloading goes false once the last try has given up.
        waitFor(() -> !update.downloading);
        assertEquals(View.VISIBLE, update.binding.buttonLayout.getVisibility());
        // The key joins "apk_url" and versionCode 99; it must read back empty, so no path was
        // stored.
        assertEquals("", CMMKVUtils.getString("apk_url99"));
        version.addProperty("versionCode", 1);
        version.addProperty("apk_url", apkUrl);
    }

    @Test
    public void backgroundAndForegroundAreTracked() {
        // setup() takes the login screen to resumed, bringing the app to the foreground.
        ActivityController<LLoginActivity> controller = Robolectric.buildActivity(LLoginActivity.class).setup();
        ChatApplication app = (ChatApplication) RuntimeEnvironment.getApplication();
        assertEquals("top", CMMKVUtils.getString("aforward"));
        // Stopping the only activity moves the app to the background: "aforward" becomes "after"
        // and a service gets bound.
        controller.pause().stop();
        assertEquals("after", CMMKVUtils.getString("aforward"));
        waitFor(() -> app.serviceBound);
        // Coming back sets "top" again and the service is unbound.
        controller.start();
        assertEquals("top", CMMKVUtils.getString("aforward"));
        waitFor(() -> !app.serviceBound);
    }

    @Test
    public void failuresReachTheFailureMethod() {
        AtomicReference<String> failure = new AtomicReference<>();
        // Both methods store text, so an unexpected success shows up in the failure message
        // instead of passing quietly.
        CNetCallBack callBack = new CNetCallBack() {
            @Override
            public void onSuccess(int requestCode, String data) {
                failure.set("success " + data);
            }

            @Override
            public void onFailure(int requestCode, int errorCode, String msg) {
                failure.set(requestCode + " " + errorCode + " " + msg);
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        HashMap<String, String> params = CNetUtils.buildCommonParams(app);
        // An empty nickname is expected to draw an error reply: request code 7, error code 0 and a
        // message naming the field.
        params.put("nickname", "");
        CNetUtils.sendRequestWithParams(app, 7, "https://app.example/api/user/registerNew", params, callBack);
        waitFor(() -> failure.get() != null);
        assertTrue(failure.get(), failure.get().startsWith("7 0 ") && failure.get().contains("nickname"));

        failure.set(null);
        // With the server down, the request cannot connect and is expected to reach onFailure with
        // error code -1.
        server.stop();
        try {
            CNetUtils.sendDefaultRequest(app, 8, "https://service.example/api/system/getConfig", callBack);
            waitFor(() -> failure.get() != null);
            assertTrue(failure.get(), failure.get().startsWith("8 -1 "));
        } finally {
            // The app's client keeps its connections to the stopped server.
            OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
            // Starts the stub server again for the tests that follow.
            AppTestSupport.server();
        }
    }
}
