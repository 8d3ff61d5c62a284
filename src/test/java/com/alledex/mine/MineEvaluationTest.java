/*
 * Builds a finished, rated call through the stub API, then opens MEvaluationActivity for the rated
 * user and checks that the tag text appears. The rated user gets identity "55" and the caller 1000
 * coins through direct store edits, made while holding the store's monitor. The call is placed,
 * answered with tel_status "1", hung up, and ended with telEndCommentId "2", and the list is
 * expected to read "Funny 1".
 */
package com.alledex.mine;

import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alledex.mine.activity.MEvaluationActivity;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My evaluations: the comment tags callers gave me after calls. */
@RunWith(RobolectricTestRunner.class)
public class MineEvaluationTest {
    @Test
    public void aRatingGivenAfterACallAppears() throws Exception {
        StubServer server = AppTestSupport.server();
        String me = AppTestSupport.signIn("Nia").getUser_id();
        synchronized (server.getStore()) {
            server.getStore().user(me).addProperty("identity", "55");
        }
        String caller = post("/api/user/registerNew", "nickname", "Oto", "sex", "1", "login_type", "quick").get("ct_id").getAsString();
        synchronized (server.getStore()) {
            server.getStore().credit(server.getStore().user(caller), "coin", 1000, "test", "");
        }
        String tel = post("/api/tel/callTelVideo", "ct_id", me, "to_ct_id", caller).get("tel_id").getAsString();
        post("/api/tel/answerTelVideo", "ct_id", caller, "tel_id", tel, "tel_status", "1");
        post("/api/tel/hangUpTelVideo", "ct_id", caller, "tel_id", tel);
        post("/api/tel/tel/user_pet_tel_end", "ct_id", caller, "tel_id", tel, "telEndCommentId", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MEvaluationActivity.class).putExtra("to_ct_id", me);
        MEvaluationActivity screen = Robolectric.buildActivity(MEvaluationActivity.class, intent).setup().get();
        waitFor(() -> screen.adapter.getItemCount() > 0);
        // A zero measure followed by a fixed 1000x2000 layout makes the list bind its rows before
        // texts reads them.
        screen.rvList.measure(0, 0);
        screen.rvList.layout(0, 0, 1000, 2000);
        assertTrue(texts(screen.rvList), texts(screen.rvList).contains("Funny 1"));
    }
}
