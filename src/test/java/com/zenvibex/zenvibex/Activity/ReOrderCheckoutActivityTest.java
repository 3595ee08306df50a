/*
 * Tests the re-order checkout and payment screens, using static helpers from
 * BuyCheckOutActivityTest. A past order is placed through the API, ReOrderCheckoutActivity is
 * opened with its "order_id", a date and slot are picked, and the payment screen is opened. In the
 * online cases, PaidCheckout's beforeAnswer hook makes the server fail between the payment and its
 * confirmation; the tests check the amount passed to Checkout and that the payment screen stays
 * open. Other tests cover a date change whose slots fail to load, redeem staying ticked, and a
 * full cash-on-delivery re-order started from order history.
 */
package com.zenvibex.zenvibex.Activity;

import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.address;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.loaded;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.open;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.pickTomorrowAndSlot;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.placeOrder;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.started;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.text;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.zenvibex.zenvibex.NetworkModel.UserOrderHistoryModel.OrderList;
import com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel.OrderItemList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ReOrderCheckoutActivityTest extends ShopTest {

    /** Signs in, places an order of 4 x Chicken Curry Cut (576.00 + 5% = 604.80) and opens its re-order checkout. */
    private ActivityController<ReOrderCheckoutActivity> reorder() {
        String uid = signIn("Asha Nair", "9876500001");
        String old = placeOrder(api, uid, address(api, uid), "201", "2011", "4");
        // Returns the controller rather than the activity, so the redeem test can drive its
        // lifecycle.
        return Robolectric.buildActivity(ReOrderCheckoutActivity.class, new Intent().putExtra("order_id", old)).setup();
    }

    /** Pays the re-order online with the 6 points the first order earned; the payment service answers paid, after the server has failed as the test sets. */
    private ReOrderPaymentActivity payPaidWhile(Runnable serverFails) {
        ReOrderCheckoutActivity c = loaded(reorder().get());
        assertEquals("₹604.80", text(c.findViewById(R.id.totalAmount)));
        // Ticking redeem takes the first order's points off the total sent to Checkout.
        c.findViewById(R.id.check).performClick();
        pickTomorrowAndSlot(c, 1);
        c.findViewById(R.id.ll_order).performClick();
        ReOrderPaymentActivity p = open(c, ReOrderPaymentActivity.class);
        // The hook is set after the payment screen opens, so only the confirmation sent after
        // payment meets the failing server.
        PaymentActivityTest.PaidCheckout.beforeAnswer = serverFails;
        p.findViewById(R.id.radioOnline).performClick();
        p.findViewById(R.id.ll_pay).performClick();
        return p;
    }

    @Test
    @Config(shadows = PaymentActivityTest.PaidCheckout.class, instrumentedPackages = "com.razorpay")
    public void paidOnlineChargesTheOrdersTotalInWholePaiseAndALostConfirmationIsShown() {
        // Stopping the server makes the confirmation unreachable.
        ReOrderPaymentActivity p = payPaidWhile(server::stop);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Checkout takes paise as a long: 598.80 rupees times 100 gives 59880.
        assertEquals(59880L, PaymentActivityTest.PaidCheckout.options.opt("amount")); // 604.80 less 6 points
        // When the confirmation fails, the payment screen must stay open.
        assertFalse(p.isFinishing());
    }

    @Test
    @Config(shadows = PaymentActivityTest.PaidCheckout.class, instrumentedPackages = "com.razorpay")
    public void aRefusedConfirmationIsShown() {
        ReOrderPaymentActivity p = payPaidWhile(() -> serverAnswers(500));
        // Waits for this exact message, since earlier toasts from checkout may already exist.
        idleUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(p.isFinishing());
    }

    @Test
    public void anotherDateWhoseSlotsDoNotComeDropsTheCheckedSlot() {
        ReOrderCheckoutActivity c = loaded(reorder().get());
        pickTomorrowAndSlot(c, 1);
        assertEquals("This timelot is available for delivery", text(c.findViewById(R.id.time_available)));

        // Server errors start only after a slot was accepted, so the date's slot request is what
        // fails.
        serverAnswers(500);
        c.findViewById(R.id.calender).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new date's slot request fails; the order click then finds no slot, shows a toast,
        // and starts nothing.
        shadowOf(getMainLooper()).idle();
        c.findViewById(R.id.ll_order).performClick();
        assertEquals("Please select delivery time", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(c).getNextStartedActivity());
    }

    @Test
    public void redeemTickedStaysSetAfterComingBack() {
        BuyCheckOutActivityTest.redeemStaysAfterComingBack(reorder());
    }

    @Test
    public void reorderingAPastOrderCashOnDeliveryPlacesANewOrderWithTheSameItems() {
        String uid = signIn("Asha Nair", "9876500001");
        String addr = address(api, uid);
        // A cart line is added before placing the old order, and the re-order total below is
        // checked against it.
        call(api.addToCart("t", uid, "301", "3011", "3", "N"));
        String old = placeOrder(api, uid, addr, "202", "2021", "2");
        // The old order is marked Delivered before the history list is opened.
        server.setOrderStatus(old, "Delivered");
        View row = OrderHistoryActivityTest.rows(1)[0];

        row.findViewById(R.id.ll_reOrder).performClick();
        // The row's context is the history activity, which is the one that started the re-order
        // screen.
        ReOrderCheckoutActivity c = loaded(open((Activity) row.getContext(), ReOrderCheckoutActivity.class));
        assertEquals("₹556.50", text(c.findViewById(R.id.totalAmount)));
        pickTomorrowAndSlot(c, 1);
        c.findViewById(R.id.ll_order).performClick();
        ReOrderPaymentActivity p = open(c, ReOrderPaymentActivity.class);
        p.findViewById(R.id.radioCod).performClick();
        p.findViewById(R.id.ll_pay).performClick();

        assertEquals(ThankYouActivity.class.getName(), started(p));
        List<OrderList> orders = call(api.userOrderHistory("t", uid)).getOrderList();
        // History then holds the old order and the new one, with the new one first.
        assertEquals(2, orders.size());
        assertEquals("Pending", orders.get(0).getOrderStatus());
        assertEquals("556.50", orders.get(0).getOrderTotalAmount());
        List<OrderItemList> before = call(api.userOrderDetails("t", old, uid)).getOrderList().getOrderItemList();
        List<OrderItemList> after = call(api.userOrderDetails("t", orders.get(0).getOrderId(), uid)).getOrderList().getOrderItemList();
        assertEquals(before.size(), after.size());
        // The new order's items must match the old order's name, unit and quantity, in the same
        // order.
        for (int i = 0; i < before.size(); i++) {
            assertEquals(before.get(i).getProductName(), after.get(i).getProductName());
            assertEquals(before.get(i).getUnit(), after.get(i).getUnit());
            assertEquals(before.get(i).getQuantity(), after.get(i).getQuantity());
        }
    }
}
