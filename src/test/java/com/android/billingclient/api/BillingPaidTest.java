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

import java.util.Collections;

/** Test code alone sets billing to paid: the server credits the coins once and the balance grows. */
@RunWith(RobolectricTestRunner.class)
public class BillingPaidTest {
    @Test
    public void aCompletedPurchaseCreditsTheCoinsOnce() throws Exception {
        StubServer server = AppTestSupport.server();
        CUserModel ann = AppTestSupport.signIn("Ann");
        MCoinActivity coins = PaymentTest.shop(MCoinActivity.class);
        waitFor(() -> texts(coins.getWindow().getDecorView()).contains("$0.99"));
        coins.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> PaymentTest.order(server, ann) != null && coins.orderId == null);
        int before = AppTestSupport.post("/api/user/getUserInfo", "ct_id", ann.getCt_id()).get("coin_num").getAsInt();
        HHomeActivity home = PaymentTest.home;

        Purchase purchase = new Purchase("{\"productId\":\"coin_100\",\"purchaseToken\":\"tok-ann\",\"purchaseState\":1}", "");
        BillingClient billing = home.billingClient;
        billing.deliver(new BillingResult(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        billing.deliver(new BillingResult(BillingClient.BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        waitFor(() -> PaymentTest.order(server, ann).get("paid").getAsBoolean());
        JsonObject me = AppTestSupport.post("/api/user/getUserInfo", "ct_id", ann.getCt_id());
        assertEquals(before + 100, me.get("coin_num").getAsInt());
        android.widget.TextView balance = coins.findViewById(R.id.tv_balance_coin);
        waitFor(() -> balance.getText().toString().contains(String.valueOf(before + 100)));
    }
}
