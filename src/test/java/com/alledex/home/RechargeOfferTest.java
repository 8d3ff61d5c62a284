package com.alledex.home;

import static com.ct.pickme.AppTestSupport.nextStarted;
import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.dialog.HInitialChargeDialog;
import com.alledex.home.dialog.HPayMethodSelectDialog;
import com.alledex.home.dialog.HRechargeCoinDialog;
import com.alledex.mine.PaymentTest;
import com.ct.pickme.AppTestSupport;
import com.ct.pickme.server.StubServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first-recharge offer and the recharge sheet a short balance opens, and the pay-method choice. */
@RunWith(RobolectricTestRunner.class)
public class RechargeOfferTest {
    private StubServer server;
    private CUserModel ann;
    private HHomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.server();
        ann = AppTestSupport.signIn("Ann");
        home = Robolectric.buildActivity(HHomeActivity.class).setup().get();
    }

    private Dialog open(String route, Class<? extends Dialog> type) {
        CJumpIProvider jump = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
        jump.jump(home, route, null);
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a method in the choice dialog, which opens only when the server offers more than one. */
    public static void choose(FragmentActivity activity, String payId) throws InterruptedException {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("select_pay") != null);
        HPayMethodSelectDialog choice = (HPayMethodSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("select_pay");
        waitFor(() -> choice.binding != null && choice.binding.recycler.getChildCount() > 1);
        assertTrue(texts(choice.binding.getRoot()).contains(payId));
        Thread.sleep(700);
        for (int i = 0; i < choice.payTypes.size(); i++) {
            if (payId.equals(choice.payTypes.get(i).getPay_id())) {
                choice.binding.recycler.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
    }

    private void assertUnpaidOrder() throws Exception {
        int before = AppTestSupport.post("/api/user/getUserInfo", "ct_id", ann.getCt_id()).get("coin_num").getAsInt();
        waitFor(() -> PaymentTest.order(server, ann) != null && home.pendingPayEvent != null);
        JsonObject order = PaymentTest.order(server, ann);
        assertEquals("coin_100", order.get("product_id").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals(before, AppTestSupport.post("/api/user/getUserInfo", "ct_id", ann.getCt_id()).get("coin_num").getAsInt());
    }

    @Test
    public void firstRechargeOfferEndsUnpaid() throws Exception {
        Dialog offer = open("/home/e/first_config", HInitialChargeDialog.class);
        String shown = texts(offer.getWindow().getDecorView());
        assertTrue(shown, shown.contains("USD$0.99") && shown.contains("100"));
        Thread.sleep(700);
        offer.findViewById(R.id.tv_get_coins).performClick();
        choose(home, "GooglePay");
        assertUnpaidOrder();
    }

    @Test
    public void rechargeSheetEndsUnpaid() throws Exception {
        Dialog sheet = open("/home/e/coin_recharge_dialog", HRechargeCoinDialog.class);
        waitFor(() -> texts(sheet.getWindow().getDecorView()).contains("$0.99"));
        Thread.sleep(700);
        sheet.findViewById(R.id.tv_buy).performClick();
        choose(home, "GooglePay");
        assertUnpaidOrder();
        assertEquals("0.99", PaymentTest.order(server, ann).get("payment_amount").getAsString());
    }

    @Test
    public void aWebMethodOpensTheOrderPage() throws Exception {
        Dialog sheet = open("/home/e/coin_recharge_dialog", HRechargeCoinDialog.class);
        waitFor(() -> texts(sheet.getWindow().getDecorView()).contains("$0.99"));
        Thread.sleep(700);
        sheet.findViewById(R.id.tv_buy).performClick();
        choose(home, "Card");
        waitFor(() -> PaymentTest.order(server, ann) != null);
        JsonObject order = PaymentTest.order(server, ann);
        assertFalse(order.get("paid").getAsBoolean());
        Intent web = nextStarted(home);
        while (web != null && !"com.alledex.mine.activity.MWebActivity".equals(web.getComponent().getClassName())) {
            web = nextStarted(home);
        }
        assertEquals(order.get("url").getAsString(), web.getStringExtra("url"));
    }
}
