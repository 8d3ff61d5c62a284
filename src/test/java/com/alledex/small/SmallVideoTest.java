/*
 * Robolectric tests that reach each screen the way the app does, through the router, then act on
 * its views and check the result on screen and in the stub server's store. open() turns a route
 * into a running activity and asserts which class the route resolved to. picked() and deliver()
 * take the place of a choice in the media picker: they write a small temporary file and feed it to
 * the listener the screen registered. The certification tests depend on that order, tapping the
 * pick button first so the listener is in place, then delivering.
 */
package com.alledex.small;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CRouterUtils;
import com.alledex.home.activity.SPlayActivity;
import com.alledex.home.widget.HVideoPlayView;
import com.alledex.small.activity.SInfoSmallActivity;
import com.alledex.small.activity.SVideoActivity;
import com.alledex.small.activity.SVideoPlayActivity;
import com.alledex.small.adapter.SSmallAdapter;
import com.ct.pickme.AppTestSupport;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** A user's video list, anchor video certification and the full-screen player. */
@RunWith(RobolectricTestRunner.class)
public class SmallVideoTest {

    @Before
    public void setUp() {
        // Fetches the stub server before every test; the instance is not kept here, and tests that
        // inspect the store ask AppTestSupport for it again.
        AppTestSupport.server();
    }

    /**
     * Fires the route, takes the Intent it started and fails unless that Intent targets the
     * expected class, then creates, starts and resumes the activity through setup() and returns
     * it.
     */
    static Activity open(String path, Bundle extras, Class<? extends Activity> type) {
        CRouterUtils.navigateWithBundle(path, extras);
        Intent intent = nextStarted(null);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A picked media file as PictureSelector hands it to the screen's listener. */
    public static LocalMedia picked(String name, long durationMs) throws Exception {
        // The name becomes the temp file's suffix, so ".mp4" gives a path ending in .mp4.
        File file = File.createTempFile("pick", name);
        // Eight bytes are written so the picked file exists with content rather than being empty.
        Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // The duration is what the certification screen judges: 12000 ms is uploaded and 31000 ms
        // is refused in the tests below.
        media.setDuration(durationMs);
        // The MIME type follows the suffix: a name ending in mp4 is reported as a video, and any
        // other name as a JPEG image.
        media.setMimeType(name.endsWith("mp4") ? "video/mp4" : "image/jpeg");
        return media;
    }

    public static void deliver(LocalMedia... media) {
        java.util.List<LocalMedia> list = new java.util.ArrayList<>();
        Collections.addAll(list, media);
        // Calls the static listener that PictureSelector keeps, so it reaches whichever screen
        // registered last; each test taps that screen's pick button first.
        PictureSelectionConfig.listener.onResult(list);
    }

    @Test
    public void ownVideoListPagesAndDeletesAfterConfirm() throws Exception {
        CUserModel me = AppTestSupport.signIn("Vic");
        // Eleven posts are one more than the first page of ten, so the second page has exactly one
        // item to load.
        for (int i = 0; i < 11; i++) {
            post("/api/userpost/createVideo", "ct_id", me.getCt_id(), "post_type", "4", "video", "v" + i + ".mp4", "msg", "clip " + i);
        }
        Bundle extras = new Bundle();
        extras.putString("infoId", me.getCt_id());
        extras.putString("name", "Vic");
        SInfoSmallActivity list = (SInfoSmallActivity) open("/small/activity/sinfosmallactivity", extras, SInfoSmallActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        SSmallAdapter adapter = (SSmallAdapter) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // The list is newest first: the last post made, clip 10, is at the top.
        assertEquals("clip 10", adapter.getData().get(0).getContent());

        // Starts loading the next page directly instead of scrolling to the end.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == 11);

        // The id is read before deleting, because after the delete another post moves into row 0.
        String first = adapter.getData().get(0).getId();
        SmallPostTest.row(rv, 0).findViewById(R.id.tv_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(com.alledex.common.R.id.tv_ok).performClick();
        // Waiting on both the size and a different top id proves the deleted row left, not just
        // that some row did.
        waitFor(() -> adapter.getData().size() == 10 && !first.equals(adapter.getData().get(0).getId()));
        assertTrue(AppTestSupport.server().getStore().posts.get(first) == null);
    }

    @Test
    public void tappingAListedVideoOpensThePlayerOnIt() throws Exception {
        // The author is registered without signing in, and Lee signs in afterwards, so the list is
        // viewed by someone else.
        String author = post("/api/user/registerNew", "nickname", "Kim", "sex", "2", "login_type", "quick").get("ct_id").getAsString();
        String tapped = post("/api/userpost/createVideo", "ct_id", author, "video", "https://cdn.example/a.mp4", "msg", "older clip").get("post_id").getAsString();
        post("/api/userpost/createVideo", "ct_id", author, "video", "https://cdn.example/b.mp4", "msg", "newer clip");
        AppTestSupport.signIn("Lee");
        Bundle extras = new Bundle();
        extras.putString("infoId", author);
        SInfoSmallActivity list = (SInfoSmallActivity) open("/small/activity/sinfosmallactivity", extras, SInfoSmallActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // Row 1 is the older clip because the list is newest first; its holder exists only once
        // data has loaded and been laid out.
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_video).performClick();

        Intent intent = nextStarted(list);
        assertEquals(SPlayActivity.class.getName(), intent.getComponent().getClassName());
        SPlayActivity player = Robolectric.buildActivity(SPlayActivity.class, intent).setup().get();
        // The player pages through both of the author's videos and starts on index 1, the tapped
        // one.
        waitFor(() -> player.vpBottom.getChildCount() == 2);
        assertEquals(1, player.vpBottom.getCurrentItem());
        HVideoPlayView shown = null;
        // The page is found by its model id instead of assuming that child i shows page i.
        for (int i = 0; i < 2; i++) {
            HVideoPlayView v = player.vpBottom.getChildAt(i).findViewById(R.id.pv_play);
            shown = tapped.equals(v.model.getId()) ? v : shown;
        }
        assertTrue(AppTestSupport.texts(shown).contains("older clip"));
        assertTrue(shown.spVideo.isInPlayingState());
    }

    @Test
    public void anchorCertificationUploadsTheVideoAndIsUnderReview() throws Exception {
        CUserModel me = AppTestSupport.signIn("Ana");
        SVideoActivity screen = (SVideoActivity) open("/small/activity/svideoactivity", new Bundle(), SVideoActivity.class);
        TextView words = screen.findViewById(R.id.tv_words);
        waitFor(() -> words.getText().length() > 0);

        // The first tap opens the picker and registers the listener deliver() calls; the second
        // tap, with a 12 s video picked, submits it.
        screen.findViewById(R.id.tv_save).performClick();
        deliver(picked(".mp4", 12000));
        screen.findViewById(R.id.tv_save).performClick();
        // The screen finishing marks the upload as done; the server's is_video state is then read
        // back as "2".
        waitFor(screen::isFinishing);
        JsonObject state = post("/api/user/getAnchorIsVideo", "ct_id", me.getCt_id());
        assertEquals("2", state.get("is_video").getAsString());
        assertEquals(screen.getString(R.string.zhengzaishenhezhong_c09f5add73161a84ac91320d1cf1f057), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longVideoIsRefusedForCertification() throws Exception {
        AppTestSupport.signIn("Ava");
        SVideoActivity screen = (SVideoActivity) open("/small/activity/svideoactivity", new Bundle(), SVideoActivity.class);
        screen.findViewById(R.id.tv_save).performClick();
        // The 31 s clip yields the toast checked below; no request to the server is checked.
        deliver(picked(".mp4", 31000));
        assertEquals(screen.getString(R.string.nindeshipinshijiangu_602d62f50a2e1c47e3586b3eefd273c9), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerPlaysThePathFullScreen() throws Exception {
        AppTestSupport.signIn("Pia");
        String path = picked(".mp4", 5000).getRealPath();
        CRouterUtils.navigateWithString("/small/activity/SVideoPlayActivity", "videoPath", path);
        SVideoPlayActivity player = Robolectric.buildActivity(SVideoPlayActivity.class, nextStarted(null)).setup().get();
        // The shadow VideoView records the path the screen set, which must be the temp file's real
        // path.
        assertEquals(path, org.robolectric.Shadows.shadowOf(player.vvVideo).getVideoPath());
        assertTrue(player.vvVideo.isPlaying());
    }
}
