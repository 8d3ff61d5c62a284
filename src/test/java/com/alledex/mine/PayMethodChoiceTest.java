/*
 * Checks the coin shop when the server offers a second, web-based pay method. The test adds a Card
 * entry to the store's pay_config, opens the coin shop through PaymentTest.shop and taps buy. It
 * then picks the Card row in the select_pay dialog. It expects an unpaid order on the server and
 * an MWebActivity opened with that order's url.
 */
package com.alledex.mine;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alledex.common.model.CUserModel;
import com.alledex.home.dialog.HPayMethodSelectDialog;
import com.alledex.mine.activity.MCoinActivity;
import com.alledex.mine.activity.MWebActivity;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.Store;
import com.ct.pickme.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With a web method besides Google Play, buying coins offers the choice; the web method opens its order page. */
@RunWith(RobolectricTestRunner.class)
public class PayMethodChoiceTest {
    @Test
    public void aWebMethodOpensTheOrderPage() throws Exception {
        StubServer server = AppTestSupport.server();
        // Added before signing in and opening the shop, so the pay method list fetched later
        // includes it. The entry has a pay_id, an empty icon, a rate and a click_url.
        server.getStore().catalogue.getAsJsonArray("pay_config")
                .add(Store.obj("pay_id", "Card", "icon", "", "rate", "1", "click_url", "api/pay/webPayMake"));
        CUserModel ann = AppTestSupport.signIn("Ann");
        MCoinActivity coins = PaymentTest.shop(MCoinActivity.class);
        waitFor(() -> texts(coins.getWindow().getDecorView()).contains("$0.99"));
        coins.findViewById(R.id.tv_buy).performClick();
        // The dialog is shown as a fragment tagged select_pay, so it is found through the fragment
        // manager once it appears.
        waitFor(() -> coins.getSupportFragmentManager().findFragmentByTag("select_pay") != null);
        HPayMethodSelectDialog choice = (HPayMethodSelectDialog) coins.getSupportFragmentManager().findFragmentByTag("select_pay");
        waitFor(() -> texts(choice.binding.getRoot()).contains("Card"));
        // Clicks the row at adapter position 1, the Card row that this test expects after the
        // existing first method.
        choice.binding.recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> PaymentTest.order(server, ann) != null);
        JsonObject order = PaymentTest.order(server, ann);
        assertFalse(order.get("paid").getAsBoolean());
        // The web screen's url must be the url the server stored on the new order.
        Intent web = nextStarted(coins);
        assertEquals(MWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(order.get("url").getAsString(), web.getStringExtra("url"));
    }
}
