/*
 * Drives HHomeActivity under Robolectric against the stub server. Each test seeds users through
 * post or the server's store, builds the activity, and waits for a video fragment's RecyclerView
 * to fill. It then taps a row and checks what follows: a started intent, a dialog, the adapter
 * data, the store, or a call event. find walks nested fragment managers to reach the fragments,
 * indexOf turns a user id into a data index, and row forces a list item to be bound before it is
 * clicked. Call events arrive through the EventBus subscription that setUp registers and tearDown
 * removes, and they collect in calls.
 */
package com.alledex.home;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.post;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alledex.common.model.CUserModel;
import com.alledex.common.three.CEventUtils;
import com.alledex.common.three.CMMKVUtils;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.adapter.HVideoListAdapter;
import com.alledex.home.dialog.HInitialChargeDialog;
import com.alledex.home.dialog.HRechargeCoinDialog;
import com.alledex.home.fragment.HVideoHostFragment;
import com.alledex.home.fragment.HVideoNewFragment;
import com.alledex.home.fragment.HVideoTopFragment;
import com.alledex.home.model.AgainMqttEvent;
import com.alledex.home.model.HVideoListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.StubServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The home screen's video tab: the banner grid, say hi, the call's coin check, the host list. */
@RunWith(RobolectricTestRunner.class)
public class HomeVideoTabTest {
    private StubServer server;
    private CUserModel me;
    /**
     * Filled by onCall. The call test relies on it staying empty until a call really starts, then
     * reads the first event.
     */
    private final List<AgainMqttEvent> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        // Granting audio and camera up front makes permission checks pass, so a tap on the call
        // button is not held up by a permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        me = AppTestSupport.signIn("Viewer");
        // Registering this instance is what routes AgainMqttEvent to onCall. The unregister in
        // tearDown must match it, or the old test object stays subscribed.
        CEventUtils.register(this);
    }

    @After
    public void tearDown() {
        CEventUtils.unregister(this);
    }

    @Subscribe
    public void onCall(AgainMqttEvent event) {
        calls.add(event);
    }

    /**
     * Registers a quick-login user through the API, then sets identity "55" on its stored record
     * directly, bypassing the API. Returns the new ct_id.
     */
    private String anchor(String name, String sex) throws Exception {
        String id = post("/api/user/registerNew", "nickname", name, "sex", sex, "login_type", "quick").get("ct_id").getAsString();
        server.getStore().user(id).addProperty("identity", "55");
        return id;
    }

    /**
     * Depth-first search that checks each fragment in fm first, then recurses into its child
     * manager, but only for added fragments, since an unattached fragment cannot hand out a child
     * manager. Returns the first match, or null if there is none.
     */
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Returns a data index, not an adapter position, or -1 when the id is absent. Callers add
     * getHeaderLayoutCount to tap a row. The host-list test uses -1 to prove a user was filtered
     * out.
     */
    private static int indexOf(BaseQuickAdapter<HVideoListModel, ?> adapter, String id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (id.equals(adapter.getData().get(i).getOwn_id())) {
                return i;
            }
        }
        return -1;
    }

    /** The bound row of a list item, scrolled into view (taps come 666 ms apart at least). */
    private static View row(RecyclerView list, int position) throws InterruptedException {
        Thread.sleep(700);
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // If scrolling and idling the main looper already bound the holder, it is used as is.
        // Otherwise an exact 1080x1920 measure and layout forces binding. A position still outside
        // that area leaves the second lookup null.
        if (list.findViewHolderForAdapterPosition(position) != null) {
            return list.findViewHolderForAdapterPosition(position).itemView;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private RecyclerView topList(HHomeActivity home) {
        // Waits first for the fragment to exist, then for its adapter to hold at least one item,
        // so callers can index the data at once.
        waitFor(() -> find(home.getSupportFragmentManager(), HVideoTopFragment.class) != null);
        RecyclerView list = find(home.getSupportFragmentManager(), HVideoTopFragment.class).getView().findViewById(R.id.rv_list_top);
        waitFor(() -> list.getAdapter() != null && ((HVideoListAdapter) list.getAdapter()).getData().size() > 0);
        return list;
    }

    @Test
    public void gridRefreshesAndARowOpensTheProfile() throws Exception {
        // Eleven registered users, while the first load is expected to show exactly 10 of them.
        for (int i = 0; i < 11; i++) {
            post("/api/user/registerNew", "nickname", "Grid" + i, "sex", "2", "login_type", "quick");
        }
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        RecyclerView list = topList(home);
        HVideoListAdapter adapter = (HVideoListAdapter) list.getAdapter();
        HVideoTopFragment top = find(home.getSupportFragmentManager(), HVideoTopFragment.class);
        waitFor(() -> top.topView.banner.getRealCount() == 1);
        assertEquals(10, adapter.getData().size());

        // Appending a copy of the first item makes 11 entries. The wait for 10 after autoRefresh
        // only passes if the refresh replaces the data instead of adding to it.
        adapter.addData(adapter.getData().get(0));
        ((SmartRefreshLayout) top.getView().findViewById(R.id.sl_refresh_top)).autoRefresh(0);
        waitFor(() -> adapter.getData().size() == 10);

        HVideoListModel first = adapter.getData().get(0);
        // Header rows come before the data, so data index 0 sits at adapter position
        // getHeaderLayoutCount().
        row(list, adapter.getHeaderLayoutCount()).findViewById(R.id.rl_all).performClick();
        Intent next = nextStarted(home);
        assertTrue(next.getComponent().getClassName().endsWith("MInfoActivity"));
        // The profile intent carries a serialized CUserModel under "userInfo", whose user_id must
        // equal the tapped row's own_id.
        assertEquals(first.getOwn_id(), ((CUserModel) next.getSerializableExtra("userInfo")).getUser_id());
    }

    @Test
    public void recommendedGridLoadsTheServersNextPageAtItsEnd() throws Exception {
        for (int i = 0; i < 11; i++) {
            post("/api/user/registerNew", "nickname", "Grid" + i, "sex", "2", "login_type", "quick");
        }
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        waitFor(() -> find(home.getSupportFragmentManager(), HVideoNewFragment.class) != null);
        ((ViewPager) home.findViewById(R.id.vp_v_bottom)).setCurrentItem(1);
        RecyclerView list = find(home.getSupportFragmentManager(), HVideoNewFragment.class).getView().findViewById(R.id.rv_list_new);
        HVideoListAdapter adapter = (HVideoListAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        row(list, adapter.getItemCount() - 1); // binding the load-more row at the end asks for the next page
        waitFor(() -> adapter.getData().size() > 10);
        // With 11 users and 10 on the first page, the next page brings the rest, and Grid0 is
        // expected at adapter position 10.
        assertEquals("Grid0", ((TextView) row(list, 10).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void sayHiSendsTheServersGreetingAndTheRowShowsIt() throws Exception {
        String anchor = anchor("Hana", "2");
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        RecyclerView list = topList(home);
        HVideoListAdapter adapter = (HVideoListAdapter) list.getAdapter();
        int at = indexOf(adapter, anchor);
        // A say_hi_status of 1 before the tap and 0 after it marks the greeting as sent.
        assertEquals(1, adapter.getData().get(at).getSay_hi_status());
        row(list, at + adapter.getHeaderLayoutCount()).findViewById(R.id.si_video).performClick();
        waitFor(() -> adapter.getData().get(at).getSay_hi_status() == 0);
        // The store records greetings as "viewerId|anchorId". The IM conversation with the anchor
        // must also hold a message.
        assertTrue(server.getStore().saidHi.contains(me.getCt_id() + "|" + anchor));
        assertTrue(com.hyphenate.chat.EMClient.getInstance().chatManager().getConversation(anchor).getLastMessage() != null);
    }

    @Test
    public void callWithTooFewCoinsOpensARechargeDialogAndWithEnoughCallsTheUser() throws Exception {
        String anchor = anchor("Cara", "2");
        post("/api/user/saveInfo", "ct_id", anchor, "need_diamond_num", "1000");
        // Seeding this key marks the greeting as already sent, so the same si_video tap is
        // expected to start the call flow rather than greet.
        server.getStore().saidHi.add(me.getCt_id() + "|" + anchor);
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        RecyclerView list = topList(home);
        HVideoListAdapter adapter = (HVideoListAdapter) list.getAdapter();
        // The first-recharge flag must be true before the first tap, because the tap is then
        // expected to open HInitialChargeDialog.
        waitFor(() -> CMMKVUtils.getBoolean("first_recharge", false));
        row(list, indexOf(adapter, anchor) + adapter.getHeaderLayoutCount()).findViewById(R.id.si_video).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HInitialChargeDialog);

        // Clearing the flag sends the next tap to HRechargeCoinDialog. With 1000 needed and no
        // coins, no call event may appear.
        CMMKVUtils.putBoolean("first_recharge", false);
        row(list, indexOf(adapter, anchor) + adapter.getHeaderLayoutCount()).findViewById(R.id.si_video).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HRechargeCoinDialog);
        assertTrue(calls.isEmpty());

        // Lowering the price to 10 and crediting 10 coins makes the balance cover it exactly. The
        // tap then posts an event whose toCtId is the anchor.
        post("/api/user/saveInfo", "ct_id", anchor, "need_diamond_num", "10");
        server.getStore().credit(server.getStore().user(me.getCt_id()), "coin", 10, "test", "");
        row(list, indexOf(adapter, anchor) + adapter.getHeaderLayoutCount()).findViewById(R.id.si_video).performClick();
        waitFor(() -> !calls.isEmpty());
        assertEquals(anchor, calls.get(0).toCtId);
    }

    @Test
    public void hostListFiltersFromTheSearchSettingsNarrowTheList() throws Exception {
        String female = post("/api/user/registerNew", "nickname", "Fay", "sex", "2", "login_type", "quick").get("ct_id").getAsString();
        String male = post("/api/user/registerNew", "nickname", "Max", "sex", "1", "login_type", "quick").get("ct_id").getAsString();
        // Identity "55" is set both in the server record and in the user saved locally, so the
        // app's cached user agrees with the server.
        server.getStore().user(me.getCt_id()).addProperty("identity", "55");
        me.setIdentity("55");
        CMMKVUtils.saveUser(me);
        HHomeActivity home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        waitFor(() -> find(home.getSupportFragmentManager(), HVideoHostFragment.class) != null);
        View host = find(home.getSupportFragmentManager(), HVideoHostFragment.class).getView();
        RecyclerView list = host.findViewById(R.id.rv_list_top);
        BaseQuickAdapter<HVideoListModel, ?> adapter = (BaseQuickAdapter<HVideoListModel, ?>) list.getAdapter();
        // Before any filter, the list holds the male user and not the female one.
        waitFor(() -> indexOf(adapter, male) >= 0 && indexOf(adapter, female) == -1);

        host.findViewById(R.id.ll_tab_layout).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        RecyclerView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_list);
        // The third row of the search-settings popup is expected to swap the list to the female
        // user and drop the male one.
        row(menu, 2).performClick();
        waitFor(() -> indexOf(adapter, female) >= 0);
        assertEquals(-1, indexOf(adapter, male));
    }
}
