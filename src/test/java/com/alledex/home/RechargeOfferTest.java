/*
 * Opens the first-recharge offer and the coin recharge sheet on a live HHomeActivity through the
 * ARouter jump provider. It taps buy and expects an unpaid coin_100 order on the stub server with
 * the coin balance unchanged. Another test builds the offer dialog directly under a German default
 * locale and checks its discount and price text.
 */
package com.alledex.home;

import static com.ct.pickme.AppTestSupport.texts;
import static com.ct.pickme.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import java.time.Duration;
import java.util.Locale;


import com.alibaba.android.arouter.launcher.ARouter;
import com.alledex.common.model.CUserModel;
import com.alledex.common.port.CJumpIProvider;
import com.alledex.home.activity.HHomeActivity;
import com.alledex.home.dialog.HInitialChargeDialog;
import com.alledex.home.dialog.HRechargeCoinDialog;
import com.alledex.home.model.HInitialChargeModel;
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

/** The first-recharge offer and the recharge sheet a short balance opens, each ending unpaid. */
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

    /**
     * Looks up the home module's jump provider by route path and asks it to open route. It waits
     * until Robolectric's latest dialog has the given type, then returns that dialog.
     */
    private Dialog open(String route, Class<? extends Dialog> type) {
        CJumpIProvider jump = (CJumpIProvider) ARouter.getInstance().build("/home/utils/HJumpUtils").navigation();
        jump.jump(home, route, null);
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        return ShadowDialog.getLatestDialog();
    }

    /** The app ignores taps closer than 666 ms; its debouncing listeners re-enable on the main looper's clock. */
    private static void pause() throws InterruptedException {
        Thread.sleep(700);
        // Real time passes the tap window, and idleFor moves the looper clock ahead by 1 s as
        // well, so both clocks are past the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private void assertUnpaidOrder() throws Exception {
        // Reads the balance before waiting. Matching it afterwards shows the purchase credited no
        // coins.
        int before = AppTestSupport.post("/api/user/getUserInfo", "ct_id", ann.getCt_id()).get("coin_num").getAsInt();
        // Both the stored order and the home activity's pendingPayEvent must exist before the
        // order is inspected.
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
        // Passing shown as the message prints the dialog's full text when the check fails.
        assertTrue(shown, shown.contains("USD$0.99") && shown.contains("100"));
        pause();
        offer.findViewById(R.id.tv_get_coins).performClick();
        assertUnpaidOrder();
    }

    @Test
    public void firstRechargeOfferShowsItsDiscountInACommaDecimalLocale() {
        Locale before = Locale.getDefault();
        // The German default locale uses a comma decimal separator, while the prices are given
        // with dots. The expected discount is (9.99 - 4.99) / 9.99 ≈ 0.5005, shown as "50%". The
        // finally block restores the default so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            HInitialChargeModel model = new HInitialChargeModel();
            model.setPrice("4.99");
            model.setOld_price("9.99");
            HInitialChargeDialog offer = new HInitialChargeDialog(home, model);
            offer.show();
            assertTrue(offer.isShowing());
            String shown = texts(offer.getWindow().getDecorView());
            assertTrue(shown, shown.contains("50%") && shown.contains("USD$9.99"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void rechargeSheetEndsUnpaid() throws Exception {
        Dialog sheet = open("/home/e/coin_recharge_dialog", HRechargeCoinDialog.class);
        // Waits until the sheet's text shows $0.99 before tapping buy.
        waitFor(() -> texts(sheet.getWindow().getDecorView()).contains("$0.99"));
        pause();
        sheet.findViewById(R.id.tv_buy).performClick();
        assertUnpaidOrder();
        // The order also records the amount as the string "0.99".
        assertEquals("0.99", PaymentTest.order(server, ann).get("payment_amount").getAsString());
    }
}
