/*
 * Tests for the coin and VIP shops. shop() builds the home screen first and keeps it in the static
 * home field, then opens the requested shop over it. order() finds a user's order in the stub
 * store by matching the order's user against the user's ct_id. Each test waits for a price to
 * show, taps buy, and waits for the order to appear. It then checks the order's product_id, that
 * paid is false, and that the user's coins or VIP status are unchanged on the server.
 */
package com.alledex.mine;

import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alledex.common.model.CUserModel;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.mine.activity.MCoinActivity;
import com.alledex.mine.activity.MVipActivity;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coin and VIP shops: packages from the server, an order on buying, and a billing flow that ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Assigned in setUp before every test and used by order() lookups.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.server();
    }

    /** Opens a shop over the home screen (which holds the billing client), as the profile tab does. */
    public static HHomeActivity home;

    public static <T extends Activity> T shop(Class<T> type) {
        // Each call replaces the static home with a new home screen. PayMethodChoiceTest also
        // calls this.
        home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("pay_start_location", "4");
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static JsonObject order(StubServer server, CUserModel user) {
        // Scans every order and returns the first whose user field equals the user's ct_id, or
        // null if none does. Each test here makes one order per user, so the first match is that
        // order.
        return server.getStore().orders.values().stream()
                .filter(o -> user.getCt_id().equals(o.get("user").getAsString())).findFirst().orElse(null);
    }

    @Test
    public void coinShopMakesAnOrderThatStaysUnpaid() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        MCoinActivity coins = shop(MCoinActivity.class);
        // The price appearing shows the packages arrived from the server. The coin amount text is
        // checked alongside it.
        waitFor(() -> texts(coins.getWindow().getDecorView()).contains("$0.99"));
        assertTrue(texts(coins.getWindow().getDecorView()).contains("1300"));
        // The coin balance is read from the server before buying, to compare afterwards.
        String before = AppTestSupport.post("/api/user/getUserInfo", "ct_id", ann.getCt_id()).get("coin_num").getAsString();
        coins.findViewById(R.id.tv_buy).performClick();
        // Waits until the order exists and the shop's orderId field is null, before the coin count
        // is compared.
        waitFor(() -> order(server, ann) != null && coins.orderId == null);
        assertEquals("coin_100", order(server, ann).get("product_id").getAsString());
        assertFalse(order(server, ann).get("paid").getAsBoolean());
        JsonObject me = AppTestSupport.post("/api/user/getUserInfo", "ct_id", ann.getCt_id());
        // Coins are unchanged because the order stays unpaid.
        assertEquals(before, me.get("coin_num").getAsString());
    }

    @Test
    public void vipShopMakesAnOrderAndTheUserStaysNonVip() throws Exception {
        CUserModel ann = AppTestSupport.signIn("Ann");
        MVipActivity vip = shop(MVipActivity.class);
        waitFor(() -> texts(vip.getWindow().getDecorView()).contains("24.99"));
        vip.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> order(server, ann) != null);
        assertEquals("vip_month", order(server, ann).get("product_id").getAsString());
        assertFalse(order(server, ann).get("paid").getAsBoolean());
        // After a VIP order that is never paid, checkVip must still report is_vip "0".
        JsonObject check = AppTestSupport.post("/api/user/checkVip", "ct_id", ann.getCt_id());
        assertEquals("0", check.get("is_vip").getAsString());
    }
}
