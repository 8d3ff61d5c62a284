/*
 * Runs a coin purchase end to end: the shop screen starts a payment that ends unpaid, then the
 * test hands the home screen's billing client a completed purchase twice. The test checks the
 * server order, the on-screen balance, a duplicate-delivery toast and the client's owned set.
 */
package com.android.billingclient.api;

import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alledex.common.model.CUserModel;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.mine.PaymentTest;
import com.alledex.mine.R;
import com.alledex.mine.activity.MCoinActivity;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Test code alone sets billing to paid: the server credits the coins once, the purchase is consumed and the balance grows. */
@RunWith(RobolectricTestRunner.class)
public class BillingPaidTest {
    @Test
    public void aCompletedPurchaseCreditsTheCoinsOnce() throws Exception {
        StubServer server = AppTestSupport.server();
        CUserModel ann = AppTestSupport.signIn("Ann");
        // PaymentTest.shop opens the coin shop, and the home screen it leaves in PaymentTest.home
        // holds the billing client.
        MCoinActivity coins = PaymentTest.shop(MCoinActivity.class);
        // Buying waits for the price row, which comes from the product query.
        waitFor(() -> texts(coins.getWindow().getDecorView()).contains("$0.99"));
        coins.findViewById(R.id.tv_buy).performClick();
        HHomeActivity home = PaymentTest.home;
        // The flow was launched for the order (and ended unpaid) only once the app holds the order it made.
        waitFor(() -> home.pendingPayEvent != null && coins.orderId == null);
        // Balance read from the server before paying, so the expected total does not depend on
        // earlier coins.
        int before = AppTestSupport.post("/api/user/getUserInfo", "ct_id", ann.getCt_id()).get("coin_num").getAsInt();
        // A purchased coin_100 product with token "tok-ann" and an empty signature.
        Purchase purchase = new Purchase("{\"productId\":\"coin_100\",\"purchaseToken\":\"tok-ann\",\"purchaseState\":1}", "");
        BillingClient billing = home.billingClient;
        BillingResult ok = new BillingResult(BillingClient.BillingResponseCode.OK, "");
        billing.deliver(ok, Collections.singletonList(purchase));
        // Polls the server's order until it is marked paid.
        waitFor(() -> PaymentTest.order(server, ann).get("paid").getAsBoolean());
        android.widget.TextView balance = coins.findViewById(R.id.tv_balance_coin);
        // The balance view must show exactly 100 coins more than the starting value.
        waitFor(() -> balance.getText().toString().contains(String.valueOf(before + 100)));
        // Delivered again, the purchase credits nothing more.
        billing.deliver(ok, Collections.singletonList(purchase));
        waitFor(() -> "order already paid".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject me = AppTestSupport.post("/api/user/getUserInfo", "ct_id", ann.getCt_id());
        // The server still holds only one credit of 100.
        assertEquals(before + 100, me.get("coin_num").getAsInt());
        // Nothing left owned: the purchase was consumed.
        assertTrue(billing.owned.isEmpty());
    }
}
