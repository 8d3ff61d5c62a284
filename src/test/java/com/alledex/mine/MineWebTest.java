/*
 * Tests for MWebActivity, the in-app web page screen. It is opened either from the settings row or
 * by an Intent with url and title extras. Robolectric's web view shadow records the last loaded
 * URL and the JavaScript interfaces added to the view. The tests read both, then call the bridge
 * methods directly, as the loaded page would. Each check looks at what a bridge call started or
 * changed: a started Intent, the clipboard, or whether the activity is finishing.
 */
package com.alledex.mine;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alledex.common.model.CUserModel;
import com.alledex.mine.activity.MDeployActivity;
import com.alledex.mine.activity.MWebActivity;
import com.alledex.mine.model.JSCallBack;
import com.ct.pickme.AppTestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app web page: with or without its title bar, and the JS bridge the page calls. */
@RunWith(RobolectricTestRunner.class)
public class MineWebTest {
    @Before
    public void setUp() {
        // Called only for what it sets up; its return value is not kept.
        AppTestSupport.server();
    }

    /**
     * Builds the page screen the way callers do, from url and title extras.
     */
    private static MWebActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MWebActivity.class)
                .putExtra("url", url).putExtra("title", title);
        return Robolectric.buildActivity(MWebActivity.class, intent).setup().get();
    }

    @Test
    public void settingsOpensThePrivacyPageWithoutATitleBar() throws Exception {
        AppTestSupport.signIn("Ann");
        MDeployActivity settings = Robolectric.buildActivity(MDeployActivity.class).setup().get();
        Thread.sleep(700); // the row ignores taps within 666 ms of the last one
        settings.findViewById(R.id.tv_policy_tag).performClick();
        MWebActivity web = Robolectric.buildActivity(MWebActivity.class, nextStarted(settings)).setup().get();
        // The settings row builds the privacy URL itself and opens the page with the rlTop title
        // bar hidden.
        assertEquals("https://app.example/h5/android/app.example/privacy.html", shadowOf(web.webview).getLastLoadedUrl());
        assertEquals(View.GONE, web.rlTop.getVisibility());
    }

    @Test
    public void pageWithATitleShowsItsTitleBar() throws Exception {
        AppTestSupport.signIn("Ann");
        MWebActivity web = open("https://app.example/h5/help.html", "Help");
        assertEquals("https://app.example/h5/help.html", shadowOf(web.webview).getLastLoadedUrl());
        // File access is switched off in the web view settings.
        assertFalse(web.webview.getSettings().getAllowFileAccess());
        assertEquals(View.VISIBLE, web.rlTop.getVisibility());
        // When a title is given, rlTop is visible and shows it.
        assertTrue(AppTestSupport.texts(web.rlTop).contains("Help"));
    }

    @Test
    public void bridgeAnswersTheUserAndTheBaseParams() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        MWebActivity web = open("https://app.example/h5/invite.html", "Invite");
        // Each interface is looked up by the name it was registered under and cast to JSCallBack,
        // so JSCallBack objects are registered under each of these names.
        JSCallBack bridge = (JSCallBack) shadowOf(web.webview).getJavascriptInterface("GetUserID");
        assertEquals(ann.getUser_id(), bridge.GetUserID());
        assertEquals(ann.getCt_id(), ((JSCallBack) shadowOf(web.webview).getJavascriptInterface("GetWowoID")).GetWowoID());
        // JsCallGetBaseParam returns a JSON string, parsed here with org.json to read ct_id and
        // version_name.
        JSONObject params = new JSONObject(
                ((JSCallBack) shadowOf(web.webview).getJavascriptInterface("JsCallGetBaseParam")).JsCallGetBaseParam());
        assertEquals(ann.getCt_id(), params.getString("ct_id"));
        assertEquals("1.0", params.getString("version_name"));
    }

    @Test
    public void bridgeOpensProfilesAndPagesCopiesSharesAndCloses() throws Exception {
        AppTestSupport.signIn("Ann");
        // The second signIn supplies the user whose ct_id the bridge is asked to show.
        CUserModel bob = AppTestSupport.signIn("Bob");
        MWebActivity web = open("https://app.example/h5/invite.html", "Invite");
        JSCallBack bridge = (JSCallBack) shadowOf(web.webview).getJavascriptInterface("ShowUserInfoDialog");

        // ShowUserInfoDialog starts MInfoActivity, with the given id in its infoId extra.
        bridge.ShowUserInfoDialog(bob.getCt_id());
        Intent profile = nextStarted(web);
        assertTrue(profile.getComponent().getClassName().endsWith("MInfoActivity"));
        assertEquals(bob.getCt_id(), profile.getStringExtra("infoId"));

        // JumpUrl opens another MWebActivity with the given address in its url extra.
        bridge.JumpUrl("https://app.example/h5/rules.html");
        Intent page = nextStarted(web);
        assertEquals(MWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app.example/h5/rules.html", page.getStringExtra("url"));

        // copy puts the text on the clipboard, where it is read back as item 0 of the primary
        // clip.
        bridge.copy("INV-42");
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The message and link are joined with no separator added, so the trailing space in the
        // message gives the space in the shared text. The share is started as an ACTION_SEND
        // Intent.
        bridge.ShareInvitationUser("whatsapp", "Join me! ", "https://app.example/i/42", "");
        Intent share = nextStarted(web);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Join me! https://app.example/i/42", share.getStringExtra(Intent.EXTRA_TEXT));

        // Finish finishes the activity at once, with no wait needed.
        bridge.Finish();
        assertTrue(web.isFinishing());
    }
}
