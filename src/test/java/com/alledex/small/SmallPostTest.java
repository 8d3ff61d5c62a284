/*
 * Robolectric tests of the short-video posting screen (video, cover frame, caption limit,
 * mentions, city) and of a post's comments sheet. Each test signs in and seeds the stub server
 * with `post`. It opens screens through the router and `nextStarted`, feeds picked media with
 * `SmallVideoTest`'s `picked` and `deliver`, and waits on asynchronous work with `waitFor`.
 * Results are checked in the widgets and in the `Store`. `row` binds a fresh view holder so that a
 * row's children can be clicked without a layout pass, and `SmallPrivateTest` reuses it as well.
 * `type` submits text through whichever `SInputDialog` is showing.
 */
package com.alledex.small;

import static com.alledex.small.SmallVideoTest.deliver;
import static com.alledex.small.SmallVideoTest.picked;
import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.model.CIPModel;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.common.three.CRouterUtils;
import com.alledex.small.activity.SInfoSmallActivity;
import com.alledex.small.activity.SSendActivity;
import com.alledex.small.adapter.SSheetAdapter;
import com.alledex.small.model.SCityModel;
import com.alledex.small.model.SSheetModel;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.Store;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.mirifen.wxvideoeditt.EsayVideoPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Posting a public short video with a cover frame, and the comments sheet of a post. */
@RunWith(RobolectricTestRunner.class)
public class SmallPostTest {
    /**
     * Taken fresh in `setUp`; the assertions read posts, files, likes and comment counts from it.
     */
    private Store store;

    @Before
    public void setUp() {
        store = AppTestSupport.server().getStore();
    }

    @Test
    public void postsAVideoWithCoverTextMentionAndCityThatListsShow() throws Exception {
        CUserModel me = AppTestSupport.signIn("Sam");
        post("/api/user/saveInfo", "ct_id", me.getCt_id(), "city", "Lyon");
        CRouterUtils.navigate("/small/activity/ssendactivity");
        SSendActivity send = Robolectric.buildActivity(SSendActivity.class, nextStarted(null)).setup().get();
        RecyclerView cities = send.findViewById(R.id.rv_list);
        waitFor(() -> cities.getAdapter().getItemCount() == 1);

        send.findViewById(R.id.iv_video_no).performClick();
        // A 25000 ms clip is picked first; a second pick of an 8000 ms clip follows, and the cover
        // and upload steps use that one.
        deliver(picked(".mp4", 25000));
        assertEquals(send.getString(R.string.nindeshipinshijiangu_602d62f50a2e1c47e3586b3eefd273c9).isEmpty(), false);
        send.findViewById(R.id.iv_video_no).performClick();
        LocalMedia video = picked(".mp4", 8000);
        deliver(video);

        // The cover frame: the editor decodes frames of the video and sends the chosen one back.
        DataSource source = DataSource.toDataSource(video.getRealPath());
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        ShadowMediaMetadataRetriever.addFrame(source, 0, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        send.findViewById(R.id.iv_photo_no).performClick();
        Intent editor = nextStarted(send);
        assertEquals(EsayVideoPhotoActivity.class.getName(), editor.getComponent().getClassName());
        EsayVideoPhotoActivity cover = Robolectric.buildActivity(EsayVideoPhotoActivity.class, editor).setup().get();
        // One tap once the first frame is chosen: a person cannot tap again behind the loading
        // dialog, and a second save rewrites the file that the first one is uploading.
        waitFor(() -> cover.imgPath != null);
        cover.findViewById(com.mirifen.wxvideoeditt.R.id.tv_ok).performClick();
        // The editor finishes after saving, and the send screen then shows the cover in
        // `iv_photo_send`.
        waitFor(cover::isFinishing);
        waitFor(() -> send.findViewById(R.id.iv_photo_send).getVisibility() == View.VISIBLE);

        EditText text = send.findViewById(R.id.et_info);
        // The caption takes at most the 50 characters that its counter names.
        text.setText(new String(new char[61]).replace('\0', 'x'));
        assertEquals(50, text.length());
        assertEquals("50/50", ((TextView) send.findViewById(R.id.tv_num)).getText().toString());
        // The trailing space and the cursor at the end make the mention get appended as "sunset
        // walk @Gus".
        text.setText("sunset walk ");
        text.setSelection(text.length());

        // Mentions: the friend list comes from the server; a search finds anyone by name.
        String friend = post("/api/user/registerNew", "nickname", "Fay", "login_type", "quick").get("ct_id").getAsString();
        String other = post("/api/user/registerNew", "nickname", "Gus", "login_type", "quick").get("ct_id").getAsString();
        // Sam and Fay set statuses "1" and "2" toward each other, which puts Fay, and not the
        // unrelated Gus, in the first friend list the dialog loads.
        post("/api/user/setUserRelation", "ct_id", me.getCt_id(), "to_ct_id", friend, "status", "1");
        post("/api/user/setUserRelation", "ct_id", friend, "to_ct_id", me.getCt_id(), "status", "2");
        send.findViewById(R.id.tv_at).performClick();
        Dialog at = ShadowDialog.getLatestDialog();
        RecyclerView people = at.findViewById(R.id.rv_list);
        BaseQuickAdapter<CUserModel, ?> found = (BaseQuickAdapter<CUserModel, ?>) people.getAdapter();
        waitFor(() -> found.getData().size() == 1 && "Fay".equals(found.getData().get(0).getNickname()));
        ((EditText) at.findViewById(R.id.et_search)).setText("gus");
        at.findViewById(R.id.tv_search).performClick();
        waitFor(() -> found.getData().size() == 1 && "Gus".equals(found.getData().get(0).getNickname()));
        row(people, 0).findViewById(R.id.fl_all).performClick();
        // `trim` removes the space left after the inserted mention.
        assertEquals("sunset walk @Gus", text.getText().toString().trim());
        send.findViewById(R.id.tv_send).performClick();
        // The screen finishes once the post has been sent.
        waitFor(send::isFinishing);

        // The new post is found by its author id; `get()` fails the test if none was stored.
        JsonObject created = store.posts.values().stream().filter(p -> me.getCt_id().equals(Store.s(p, "ct_id")))
                .findFirst().get();
        assertEquals("sunset walk @Gus", Store.s(created, "content").trim());
        // The post's "at" field holds the mentioned user's id: Gus's, not Fay's.
        assertEquals(other, Store.s(created, "at"));
        assertEquals("Lyon", Store.s(created, "city"));
        assertTrue(Store.s(created, "img").contains("/files/"));
        // The regex is greedy, so "…/files/abc.mp4" becomes "abc.mp4", the key under which the
        // uploaded file is stored.
        assertTrue(store.files.containsKey(Store.s(created, "video").replaceAll(".*/files/", "")));
    }

    @Test
    public void mentionOfANameWithAPercentSignIsTaggedUntilTheTextIsCleared() throws Exception {
        CUserModel me = AppTestSupport.signIn("Sam");
        String friend = post("/api/user/registerNew", "nickname", "Fay%", "login_type", "quick").get("ct_id").getAsString();
        post("/api/user/setUserRelation", "ct_id", me.getCt_id(), "to_ct_id", friend, "status", "1");
        post("/api/user/setUserRelation", "ct_id", friend, "to_ct_id", me.getCt_id(), "status", "2");
        CRouterUtils.navigate("/small/activity/ssendactivity");
        SSendActivity send = Robolectric.buildActivity(SSendActivity.class, nextStarted(null)).setup().get();
        send.findViewById(R.id.tv_at).performClick();
        RecyclerView people = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        waitFor(() -> people.getAdapter().getItemCount() == 1);
        row(people, 0).findViewById(R.id.fl_all).performClick();
        EditText text = send.findViewById(R.id.et_info);
        // The name is inserted literally, percent sign included, followed by one space.
        assertEquals("@Fay% ", text.getText().toString());
        assertEquals(1, send.mentionUsers.size());
        // Clearing the text also drops the tagged user, taking `mentionUsers` from 1 to 0.
        text.setText("");
        assertEquals(0, send.mentionUsers.size());
    }

    @Test
    public void commentsSheetCommentsRepliesLikesAndDeletes() throws Exception {
        CUserModel owner = AppTestSupport.signIn("Ola");
        String postId = post("/api/userpost/createVideo", "ct_id", owner.getCt_id(), "video", "a.mp4", "msg", "hi")
                .get("post_id").getAsString();
        // Eleven comments are posted, one more than the 10 that the sheet's first page shows, so
        // that loading more can be checked.
        for (int i = 0; i < 11; i++) {
            post("/api/userpost/comment", "ct_id", owner.getCt_id(), "post_id", postId, "comment_content", "c" + i);
        }
        // The comments are viewed, replied to and liked as a second user, Cid, not as the post's
        // owner.
        CUserModel me = AppTestSupport.signIn("Cid");
        SInfoSmallActivity host = Robolectric.buildActivity(SInfoSmallActivity.class).setup().get();
        CIPModel model = new CIPModel();
        model.setPost_id(postId);
        ((CJumpIProvider) ARouter.getInstance().build("/small/utils/sjumputils").navigation())
                .jump(host, "/small/dialog/ssheetdialogfragment", model);
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("sSheetDialogFragment") != null);
        View sheet = host.getSupportFragmentManager().findFragmentByTag("sSheetDialogFragment").getView();
        RecyclerView rv = sheet.findViewById(R.id.rv_list);
        SSheetAdapter adapter = (SSheetAdapter) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // Triggers the second page, which brings the count from 10 to 11.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == 11);

        // Reply to the newest root comment, then comment on the post.
        row(rv, 0).findViewById(R.id.ll_all).performClick();
        type("me too");
        waitFor(() -> adapter.getData().stream().anyMatch(m -> m.getItemViewType() == 2));
        sheet.findViewById(R.id.tv_send).performClick();
        type("first!");
        waitFor(() -> "first!".equals(adapter.getData().get(0).getComment_content()));
        // The count is 13: the 11 seeded comments, plus the reply, plus "first!".
        assertEquals(13, store.commentCount(postId));
        SSheetModel mine = adapter.getData().get(0);

        TextView like = row(rv, 0).findViewById(R.id.tv_like);
        like.performClick();
        waitFor(() -> store.likes.get(mine.getId()).contains(me.getCt_id()) && "1".equals(adapter.getData().get(0).getIs_like()));
        // `row` binds a new holder from the adapter's current data, so this second tap acts on the
        // liked state and takes the like back.
        row(rv, 0).findViewById(R.id.tv_like).performClick();
        waitFor(() -> store.likes.get(mine.getId()).isEmpty());

        row(rv, 0).findViewById(R.id.tv_root_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.alledex.common.R.id.tv_ok).performClick();
        // Deleting "first!" after confirming in the dialog drops the stored count to 12 and
        // removes it from the top of the list.
        waitFor(() -> store.commentCount(postId) == 12 && !"first!".equals(adapter.getData().get(0).getComment_content()));
        // The count the server reports for the post agrees with the store after the delete.
        assertEquals("12", post("/api/userpost/getOnePost", "post_id", postId).get("comment_num").getAsString());
    }

    @Test
    public void tappingAnotherCityMovesTheSelection() throws Exception {
        CUserModel me = AppTestSupport.signIn("Cy");
        post("/api/user/saveInfo", "ct_id", me.getCt_id(), "city", "Lyon");
        CRouterUtils.navigate("/small/activity/ssendactivity");
        SSendActivity send = Robolectric.buildActivity(SSendActivity.class, nextStarted(null)).setup().get();
        RecyclerView cities = send.findViewById(R.id.rv_list);
        waitFor(() -> cities.getAdapter().getItemCount() == 1);
        SCityModel nice = new SCityModel();
        nice.setName("Nice");
        // A second city, "Nice", is added straight to the adapter, giving two rows.
        send.cityAdapter.addData(nice);
        // Each row is as wide as the list: the first row leaves the screen and comes back.
        for (int position : new int[]{0, 1, 0}) {
            cities.scrollToPosition(position);
            // `measure(0, 0)` is an unspecified measure; the fixed 1000 by 200 layout then shows
            // one full-width row at a time.
            cities.measure(0, 0);
            cities.layout(0, 0, 1000, 200);
            if (position == 1) {
                cities.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_city).performClick();
            }
        }
        assertEquals("Nice", send.cityAdapter.getSelectedCity());
        // When the list comes back to position 0, Lyon's rebound row must no longer show as
        // selected.
        assertFalse(cities.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_city).isSelected());
    }

    /** The row at a position as the list binds it. */
    static View row(RecyclerView rv, int position) {
        // The holder is created for the position's own view type and bound directly, without
        // attaching it to `rv`. Its clicks therefore run the listeners that binding set, and each
        // call returns a new view.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static void type(String text) {
        // Keeps the last shown dialog that is an `SInputDialog` and still showing.
        Dialog input = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            input = d instanceof com.alledex.small.dialog.SInputDialog && d.isShowing() ? d : input;
        }
        if (input == null) {
            // Fails with the list of shown dialogs when no input dialog is open.
            throw new AssertionError("no input dialog among " + ShadowDialog.getShownDialogs());
        }
        ((EditText) input.findViewById(R.id.et_s_input_send)).setText(text);
        input.findViewById(R.id.tv_s_input_send).performClick();
    }
}
