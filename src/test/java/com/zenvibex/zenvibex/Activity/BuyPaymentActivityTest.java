/*
 * Tests the buy-now payment screen, reached through the shared checkout helpers. Paying without a
 * mode is refused and stores nothing. An online payment that is never completed stores a failed
 * online order and opens the error screen. A completed online payment sends the redeemed total in
 * paise, and a failed confirmation afterwards keeps the screen open.
 */
package com.zenvibex.zenvibex.Activity;

import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.address;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.checkout;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.open;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.pickTomorrowAndSlot;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.placeOrder;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zenvibex.zenvibex.NetworkModel.UserOrderHistoryModel.OrderList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class BuyPaymentActivityTest extends ShopTest {

    @Test
    public void payingNeedsAModeAndAnUnpaidOnlinePaymentEndsOnTheErrorScreen() {
        String uid = signIn("Asha Nair", "9876500001");
        address(api, uid);
        call(api.userBuyNowOrder("t", uid, "1", "102", "1021", "Y"));
        BuyCheckOutActivity a = checkout();
        pickTomorrowAndSlot(a, 1);
        a.findViewById(R.id.ll_order).performClick();
        BuyPaymentActivity p = open(a, BuyPaymentActivity.class);

        p.findViewById(R.id.ll_pay).performClick();
        assertEquals("Please select payment mode", ShadowToast.getTextOfLatestToast());
        // No order exists yet, so the refused press placed none.
        assertEquals(0, call(api.userOrderHistory("t", uid)).getOrderList().size());
        p.findViewById(R.id.radioOnline).performClick();
        p.findViewById(R.id.ll_pay).performClick();

        assertEquals(ErrorActivity.class.getName(), started(p));
        List<OrderList> orders = call(api.userOrderHistory("t", uid)).getOrderList();
        assertEquals("OL", orders.get(0).getPaymentType());
        assertEquals("Payment Failed.", orders.get(0).getOrderStatus());
    }

    @Test
    @Config(shadows = PaymentActivityTest.PaidCheckout.class, instrumentedPackages = "com.razorpay")
    public void paidOnlineChargesTheOrdersTotalInWholePaiseAndARefusedConfirmationIsShown() {
        String uid = signIn("Asha Nair", "9876500001");
        placeOrder(api, uid, address(api, uid), "202", "2021", "2"); // 502.00 earns 5 points
        call(api.userBuyNowOrder("t", uid, "4", "201", "2011", "N")); // 4 x 144.00 + 5% = 604.80, less 5 redeemed
        BuyCheckOutActivity a = checkout();
        a.findViewById(R.id.check).performClick();
        pickTomorrowAndSlot(a, 1);
        a.findViewById(R.id.ll_order).performClick();
        BuyPaymentActivity p = open(a, BuyPaymentActivity.class);
        // The hook runs before the shadow answers and switches the server to errors, so the app's
        // confirmation call after payment fails.
        PaymentActivityTest.PaidCheckout.beforeAnswer = () -> serverAnswers(500);
        p.findViewById(R.id.radioOnline).performClick();
        p.findViewById(R.id.ll_pay).performClick();

        idleUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // 604.80 less 5 redeemed is 599.80, and times 100 that is 59980 paise, passed as a long.
        assertEquals(59980L, PaymentActivityTest.PaidCheckout.options.opt("amount"));
        // The failed confirmation leaves the payment screen open, showing the server's error
        // toast.
        assertFalse(p.isFinishing());
    }
}
