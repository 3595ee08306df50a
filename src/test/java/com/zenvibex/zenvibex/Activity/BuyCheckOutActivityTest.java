/*
 * Walks the buy-now checkout from the product screen through slot choice to payment, then reads
 * orders, order items, cart and reward points back through the API to check what was stored. The
 * static helpers are shared with the payment and cart checkout tests. They seed an address and
 * earlier orders, pick tomorrow and a slot through the real dialog and spinner, follow started
 * intents into new activities, and wait for totals or toasts. Each helper that taps a view first
 * waits on the looper for the data it depends on, so callers keep this order: open, load, pick the
 * date, pick the slot, order.
 */
package com.zenvibex.zenvibex.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.CartList;
import com.zenvibex.zenvibex.NetworkModel.UserOrderHistoryModel.OrderList;
import com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel.OrderItemList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;
import com.zenvibex.zenvibex.Utils.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;

public class BuyCheckOutActivityTest extends ShopTest {

    // ---- fixtures shared by the order tests
    static String address(ApiInterface api, String uid) {
        // Saves one full address for the user and returns the id the server assigned, which
        // placeOrder needs.
        return call(api.saveAddress("t", uid, "Asha Nair", "9876500001", "12 Beach Rd", "", "Lighthouse", "Kochi", "Kerala", "682001")).getAddressData().getId();
    }

    /** A COD cart order for tomorrow's first slot, placed through the app's API; returns its id. */
    static String placeOrder(ApiInterface api, String uid, String addr, String product, String variation, String qty) {
        call(api.addToCart("t", uid, product, variation, qty, "N"));
        // The delivery date is tomorrow, the same day pickTomorrowAndSlot chooses, so orders
        // placed here count against the slots the checkout later checks.
        return call(api.userCartOrderPlace("t", uid, "COD", addr, LocalDate.now().plusDays(1).toString(), "1", "0")).getOrderHistory().getOrderId();
    }

    /** Picks tomorrow in the date dialog and the slot at this spinner position, and waits for the slot check. */
    static void pickTomorrowAndSlot(Activity a, int slot) {
        a.findViewById(R.id.calender).performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate t = LocalDate.now().plusDays(1);
        // DatePicker months run from 0 while LocalDate months run from 1, hence the minus one: for
        // a date in March the dialog gets 2.
        d.updateDate(t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Spinner s = a.findViewById(R.id.spiTime);
        idleUntil(() -> s.getAdapter() != null);
        select(s, slot);
        // Position 0 is the placeholder, so the wait for the availability message happens only for
        // a real slot.
        if (slot > 0) idleUntil(() -> a.findViewById(R.id.time_available).getVisibility() == View.VISIBLE);
    }

    /** Selects as a tap does: through a layout pass, with the row's view. */
    static void select(Spinner s, int position) {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        s.setSelection(position);
        // Idling runs the posted layout pass, so the spinner's listener has fired before the
        // property is cleared.
        shadowOf(getMainLooper()).idle();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    static Intent next(Activity a) {
        // Starting an activity can follow a server reply, so this waits until one has been
        // recorded; getNextStartedActivity then removes it, and a second call sees the next one.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String started(Activity a) {
        return next(a).getComponent().getClassName();
    }

    /** Checks that this activity was started next and builds it from its intent. */
    static <T extends Activity> T open(Activity from, Class<T> c) {
        Intent i = next(from);
        assertEquals(c.getName(), i.getComponent().getClassName());
        // Building from the recorded intent hands its extras to the new screen as the app would.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Waits until the screen's totals have arrived from the server. */
    static <T extends Activity> T loaded(T a) {
        // An empty totalAmount means the summary request has not been answered yet.
        idleUntil(() -> text(a.findViewById(R.id.totalAmount)).length() > 0);
        return a;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Ticks redeem, leaves the screen and comes back: the flag that payment sends still says redeem. */
    static void redeemStaysAfterComingBack(ActivityController<? extends Activity> c) {
        loaded(c.get()).findViewById(R.id.check).performClick();
        // The round trip replays stop, restart and resume, the same calls made when the user
        // leaves the screen and comes back.
        c.pause().stop().restart().start().resume();
        assertEquals("1", AppController.getInstance().redeem_set);
    }

    /** Chooses the placeholder, then the first slot again, and waits until its check answers with a server error. */
    static void slotAgainWhileServerFails(Activity a) {
        Spinner s = a.findViewById(R.id.spiTime);
        // Going through the placeholder makes slot 1 a new selection; choosing the position
        // already selected would not call the listener again, so no new check would be sent.
        select(s, 0);
        select(s, 1);
        // Waiting for this toast proves the second check was answered with the failure before the
        // caller presses order.
        idleUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }

    static BuyCheckOutActivity checkout() {
        return loaded(Robolectric.buildActivity(BuyCheckOutActivity.class).setup().get());
    }

    @Test
    public void buyNowTwoUnitsCashOnDeliveryPlacesTheOrderAndLeavesTheCart() {
        String uid = signIn("Asha Nair", "9876500001");
        // The address is saved before checkout opens, so the screen shows it when it loads.
        address(api, uid);
        // A separate cart line, so that the end of the test can show the buy-now order leaves it
        // untouched at quantity 1.
        call(api.addToCart("t", uid, "301", "3011", "1", "N"));
        ProductDetailsActivity d = Robolectric.buildActivity(ProductDetailsActivity.class,
                new Intent().putExtra("id", "202").putExtra("name", "Chicken Breast")).setup().get();
        Spinner s = d.findViewById(R.id.spinner_variation);
        idleUntil(() -> s.getAdapter() != null);
        // Position 1 of the variation spinner is chosen, and add raises the quantity to 2 before
        // buying.
        select(s, 1);
        d.findViewById(R.id.add).performClick();
        d.findViewById(R.id.ll_buy).performClick();
        BuyCheckOutActivity a = loaded(open(d, BuyCheckOutActivity.class));
        // 2 x 220, 5% GST 22, delivery 40 below 500
        assertEquals("₹440.00", text(a.findViewById(R.id.total)));
        assertEquals("₹40.00", text(a.findViewById(R.id.delivery)));
        // 440 + 22 + 40 gives the 502.00 total, which the payment screen and the stored order must
        // repeat.
        assertEquals("₹502.00", text(a.findViewById(R.id.totalAmount)));
        assertEquals("12 Beach Rd,Lighthouse,Kochi,Kerala-682001", text(a.findViewById(R.id.address)));
        pickTomorrowAndSlot(a, 1);
        a.findViewById(R.id.ll_order).performClick();
        BuyPaymentActivity p = open(a, BuyPaymentActivity.class);
        assertEquals("Total : ₹502.00", text(p.findViewById(R.id.price)));
        p.findViewById(R.id.radioCod).performClick();
        p.findViewById(R.id.ll_pay).performClick();

        assertEquals(ThankYouActivity.class.getName(), started(p));
        List<OrderList> orders = call(api.userOrderHistory("t", uid)).getOrderList();
        assertEquals(1, orders.size());
        assertEquals("502.00", orders.get(0).getOrderTotalAmount());
        assertEquals(LocalDate.now().plusDays(1).toString(), orders.get(0).getDeliveryDate());
        List<OrderItemList> items = call(api.userOrderDetails("t", orders.get(0).getOrderId(), uid)).getOrderList().getOrderItemList();
        assertEquals(1, items.size());
        assertEquals("Chicken Breast", items.get(0).getProductName());
        assertEquals("2", items.get(0).getQuantity());
        List<CartList> cart = call(api.userCartList("t", uid)).getCartList();
        assertEquals(1, cart.size());
        assertEquals("Spinach", cart.get(0).getProductName());
        assertEquals("1", cart.get(0).getQuantity());
    }

    @Test
    public void placingChecksDateThenTimeAndOpensNoPayment() {
        String uid = signIn("Asha Nair", "9876500001");
        address(api, uid);
        // Prepares the buy-now order through the API instead of the product screen, so checkout
        // opens straight onto it.
        call(api.userBuyNowOrder("t", uid, "2", "202", "2021", "N"));
        BuyCheckOutActivity a = checkout();

        a.findViewById(R.id.ll_order).performClick();
        // The date is checked before the time: with neither chosen, only the date message appears.
        assertEquals("Please select delivery date", ShadowToast.getTextOfLatestToast());
        pickTomorrowAndSlot(a, 0);
        a.findViewById(R.id.ll_order).performClick();
        assertEquals("Please select delivery time", ShadowToast.getTextOfLatestToast());
        // Null means neither press started the payment screen or any other activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void withoutASavedAddressOnlyTheAddLinkShowsAndPlacingAsksForOne() {
        String uid = signIn("Asha Nair", "9876500001");
        call(api.userBuyNowOrder("t", uid, "2", "202", "2021", "N"));
        BuyCheckOutActivity a = checkout();

        assertEquals(View.GONE, a.findViewById(R.id.address).getVisibility());
        a.findViewById(R.id.ll_order).performClick();
        assertEquals("Please add delivery address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.ll_addaddress).performClick();
        assertEquals(AddressActivity.class.getName(), started(a));
    }

    @Test
    public void aFullyBookedSlotIsShownAndBlocksPayment() {
        String uid = signIn("Asha Nair", "9876500001");
        String addr = address(api, uid);
        // Two earlier orders for tomorrow in the first slot leave it full when the checkout asks.
        placeOrder(api, uid, addr, "301", "3011", "1");
        placeOrder(api, uid, addr, "301", "3011", "1"); // slot 1 takes 2 orders a day
        call(api.userBuyNowOrder("t", uid, "2", "202", "2021", "N"));
        BuyCheckOutActivity a = checkout();

        pickTomorrowAndSlot(a, 1);
        assertEquals("Sorry, we are fully booked at this timeslot, Please select another timeslot for your delivery", text(a.findViewById(R.id.time_available)));
        a.findViewById(R.id.ll_order).performClick();
        assertEquals("Sorry time slot not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aSlotWhoseCheckFailsAfterAnAvailableOneBlocksPayment() {
        String uid = signIn("Asha Nair", "9876500001");
        address(api, uid);
        call(api.userBuyNowOrder("t", uid, "2", "202", "2021", "N"));
        BuyCheckOutActivity a = checkout();
        pickTomorrowAndSlot(a, 1);
        // The first check succeeds, so the screen holds the slot as available before the server
        // starts failing.
        assertEquals("This timelot is available for delivery", text(a.findViewById(R.id.time_available)));

        // From here the server answers with HTTP 500, so the re-check of the same slot fails.
        serverAnswers(500);
        slotAgainWhileServerFails(a);
        a.findViewById(R.id.ll_order).performClick();
        // The earlier available answer must not carry over: a failed check leaves the slot
        // refused.
        assertEquals("Sorry time slot not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void redeemTickedStaysSetAfterComingBack() {
        String uid = signIn("Asha Nair", "9876500001");
        call(api.userBuyNowOrder("t", uid, "2", "202", "2021", "N"));
        // No address is saved; the redeem flag is checked without any other checkout step.
        redeemStaysAfterComingBack(Robolectric.buildActivity(BuyCheckOutActivity.class).setup());
    }

    @Test
    public void redeemingSpendsTheRewardPointsOnTheOrder() {
        String uid = signIn("Asha Nair", "9876500001");
        placeOrder(api, uid, address(api, uid), "202", "2021", "2"); // 502.00 earns 5 points
        call(api.userBuyNowOrder("t", uid, "2", "202", "2021", "N"));
        BuyCheckOutActivity a = checkout();

        // Redeem is ticked before the slot is chosen; the flag reaches the payment screen through
        // AppController.
        a.findViewById(R.id.check).performClick();
        pickTomorrowAndSlot(a, 1);
        a.findViewById(R.id.ll_order).performClick();
        BuyPaymentActivity p = open(a, BuyPaymentActivity.class);
        p.findViewById(R.id.radioCod).performClick();
        p.findViewById(R.id.ll_pay).performClick();

        assertEquals(ThankYouActivity.class.getName(), started(p));
        // 502.00 less the 5 redeemed points gives 497.00.
        assertEquals("497.00", call(api.userOrderHistory("t", uid)).getOrderList().get(0).getOrderTotalAmount());
        assertEquals(4, server.shop().rewardPoints(uid)); // 5 spent, 4 earned on 497.00
    }
}
