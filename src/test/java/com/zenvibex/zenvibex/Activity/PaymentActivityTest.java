/*
 * Drives the payment screen end to end against the test shop server. Before each test a cart and
 * an address are set up. Each test walks the checkout screen through to the payment screen,
 * chooses a payment mode, and then checks which screen starts next and what order the server
 * recorded. Cash on delivery and the unpaid online case use the real Checkout. The paid case
 * installs the PaidCheckout shadow, so opening Checkout reports success at once. PaidCheckout
 * keeps its state in static fields, which ReOrderCheckoutActivityTest also sets and reads.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.zenvibex.zenvibex.NetworkModel.UserOrderHistoryModel.OrderList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;
import com.zenvibex.zenvibex.Utils.AppController;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Locale;

public class PaymentActivityTest extends ShopTest {

    /**
     * Both are set in cartAndAddress: uid is the signed-in user, and cartTotal is the server's
     * final price string for the two-line cart, which later checks compare against the shown total
     * and the order totals.
     */
    private String uid, cartTotal;

    /** The payment service answering paid, from test code only; it keeps the options it was opened with and runs beforeAnswer once, before it answers. */
    @Implements(Checkout.class)
    public static class PaidCheckout {
        /**
         * Static so a test can still read what was passed (for example the "amount") after the pay
         * click, once the activity is gone.
         */
        static JSONObject options;
        /**
         * A test sets this to change server behaviour between the pay click and the success
         * callback.
         */
        static Runnable beforeAnswer;

        /**
         * Success is delivered synchronously, inside open itself, so the listener must be the
         * activity that opened Checkout; the cast throws if that activity does not implement
         * PaymentResultListener.
         */
        @Implementation
        protected void open(Activity activity, JSONObject options) {
            PaidCheckout.options = options;
            // Clearing the hook before running it means it fires for one open only, and a later
            // open in this or another test will not repeat it.
            Runnable before = beforeAnswer;
            beforeAnswer = null;
            if (before != null) before.run();
            ((PaymentResultListener) activity).onPaymentSuccess("pay_test");
        }
    }

    /**
     * Runs before each test: signs in, adds two cart lines and saves one delivery address.
     */
    @Before
    public void cartAndAddress() {
        uid = signIn("Meena Pay", "9876500301");
        call(api.addToCart("t", uid, "101", "1011", "2", "Y"));
        call(api.addToCart("t", uid, "301", "3011", "3", "N"));
        call(api.saveAddress("t", uid, "Meena", "9876500301", "4 Hill Street", "Flat 2", "Temple", "Madurai", "Tamil Nadu", "625001"));
        // Read only after both lines are added, so the final price covers the whole cart that
        // checkout will show.
        cartTotal = call(api.userCartList("t", uid)).getOrderSummary().getFinalPrice();
    }

    /** Goes through the checkout as a user does: redeem or not, today, the first slot (free), order; opens the payment screen it starts. */
    private PaymentActivity checkoutToPayment(boolean redeem) {
        // setup() takes the screen through create, start and resume, and the total text stays
        // empty until the server's cart answer arrives, so the test waits for it.
        CartCheckOutActivity checkout = Robolectric.buildActivity(CartCheckOutActivity.class).setup().get();
        idleUntil(() -> checkout.totalAmount.length() > 0);
        // Redeem is ticked before the date and slot are picked, the same order a user follows.
        if (redeem) checkout.check.performClick();
        CartCheckOutActivityTest.pickDate(checkout);
        CartCheckOutActivityTest.pickFirstSlot(checkout);
        // Checking the slot message here makes a failed slot pick show up at this step rather than
        // later on the payment screen.
        assertEquals("This timelot is available for delivery", checkout.time_available.getText().toString());
        checkout.ll_order.performClick();
        // The exact Intent the order click started is replayed to build PaymentActivity, so the
        // payment screen gets the same extras.
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
    }

    /**
     * Picks the given payment radio, presses pay, waits until the screen finishes, and returns the
     * Intent it started.
     */
    private Intent payAndWait(PaymentActivity pay, int radio) {
        pay.findViewById(radio).performClick();
        pay.ll_pay.performClick();
        idleUntil(pay::isFinishing);
        return shadowOf(pay).getNextStartedActivity();
    }

    private OrderList lastOrder() {
        // Index 0 is taken to be the order just placed; the paid test relies on this after placing
        // two orders.
        return call(api.userOrderHistory("t", uid)).getOrderList().get(0);
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderAndThanks() {
        PaymentActivity pay = checkoutToPayment(false);
        assertEquals("Total : ₹" + cartTotal, pay.price.getText().toString());
        // Pressing pay with no mode chosen must only show a toast, and no next screen may start.
        pay.ll_pay.performClick();
        assertEquals("Please select payment mode", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        Intent next = payAndWait(pay, R.id.radioCod);
        assertEquals(ThankYouActivity.class.getName(), next.getComponent().getClassName());
        OrderList order = lastOrder();
        assertEquals("Pending", order.getOrderStatus());
        assertEquals(cartTotal, order.getOrderTotalAmount());
        // Placing the order is expected to empty the server cart.
        assertTrue(call(api.userCartList("t", uid)).getCartList().isEmpty());

        ThankYouActivity thanks = Robolectric.buildActivity(ThankYouActivity.class, next).setup().get();
        assertEquals("Order number: " + order.getOrderNumber(), ((TextView) thanks.findViewById(R.id.order_no)).getText().toString());
        thanks.ll_home.performClick();
        Intent home = shadowOf(thanks).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), home.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag on the home Intent fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        // Going home must leave the shared address_id empty.
        assertEquals("", AppController.getInstance().address_id);
    }

    @Test
    public void onlinePaymentUnpaidFailsTheOrder() {
        // Without the PaidCheckout shadow, the online path is expected to end on ErrorActivity
        // with the order marked failed and its payment type "OL".
        Intent next = payAndWait(checkoutToPayment(false), R.id.radioOnline);
        assertEquals(ErrorActivity.class.getName(), next.getComponent().getClassName());
        OrderList order = lastOrder();
        assertEquals("Payment Failed.", order.getOrderStatus());
        assertEquals("OL", order.getPaymentType());

        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, next).setup().get();
        error.ll_home.performClick();
        assertEquals(DashBoardActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = PaidCheckout.class, instrumentedPackages = "com.razorpay")
    public void onlinePaymentPaidConfirmsTheOrderWithPointsRedeemed() {
        // A cash-on-delivery order is placed directly through the API first, so the user has
        // reward points to redeem.
        String addr = call(api.userAddress("t", uid)).getAddressData().getId();
        call(api.userCartOrderPlace("t", uid, "COD", addr, LocalDate.now().toString(), "1", "0"));
        int points = server.shop().rewardPoints(uid);
        assertTrue(points > 0);
        // The first order emptied the cart, so the same two lines as in setup are added again;
        // this keeps cartTotal valid for the new cart.
        call(api.addToCart("t", uid, "101", "1011", "2", "Y"));
        call(api.addToCart("t", uid, "301", "3011", "3", "N"));

        Intent next = payAndWait(checkoutToPayment(true), R.id.radioOnline);
        assertEquals(ThankYouActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Confirmed", lastOrder().getOrderStatus());
        // The expected total is cartTotal minus the points, to two decimals with a dot separator;
        // for example "500.00" with 6 points gives "494.00".
        assertEquals(String.format(Locale.US, "%.2f", Double.parseDouble(cartTotal) - points), lastOrder().getOrderTotalAmount());
        assertEquals(lastOrder().getOrderNumber(), AppController.getInstance().order_no);
    }
}
