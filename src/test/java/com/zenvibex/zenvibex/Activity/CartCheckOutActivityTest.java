/*
 * Exercises the cart checkout screen on a cart that the @Before method fills with two Seer Fish
 * units. It covers the address link and the form round trip, the date and slot checks before
 * payment, the date picker's range, and the redeem flag kept across a lifecycle round trip. open
 * keeps the ActivityController so a test can replay pause through resume, and waits for
 * totalAmount before returning. pickDate and pickFirstSlot drive the real dialog and spinner, and
 * helpers from the buy-now test are reused because both screens use the same view ids and
 * messages.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.zenvibex.zenvibex.ShopTest;
import com.zenvibex.zenvibex.Utils.AppController;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class CartCheckOutActivityTest extends ShopTest {

    private String uid;
    /**
     * Kept so that a test can drive lifecycle steps on the same activity after opening it.
     */
    private ActivityController<CartCheckOutActivity> controller;

    @Before
    public void cart() {
        uid = signIn("Ravi Checkout", "9876500201");
        call(api.addToCart("t", uid, "101", "1011", "2", "Y"));
    }

    private CartCheckOutActivity open() {
        controller = Robolectric.buildActivity(CartCheckOutActivity.class).setup();
        CartCheckOutActivity a = controller.get();
        idleUntil(() -> a.totalAmount.length() > 0);
        return a;
    }

    /** Opens the date picker and presses OK on the date it offers (today); the day's slots arrive. */
    static DatePickerDialog pickDate(CartCheckOutActivity a) {
        a.calender.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog is returned so that a test can read its date limits.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> a.spiTime.getAdapter() != null);
        return d;
    }

    /** Chooses the first slot as the real spinner does (a layout pass tells the listener, with the row's view) and waits for the slot check. */
    static void pickFirstSlot(CartCheckOutActivity a) {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        a.spiTime.setSelection(1);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        // The sizes only need to be exact so the measure and layout pass can run.
        a.spiTime.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        a.spiTime.layout(0, 0, 1080, 100);
        idleUntil(() -> a.time_available.getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderWithoutAddressAsksForOne() {
        CartCheckOutActivity a = open();
        assertEquals(View.VISIBLE, a.ll_addaddress.getVisibility());
        assertEquals(View.GONE, a.address.getVisibility());
        a.ll_order.performClick();
        assertEquals("Please add delivery address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void savedAddressShowsAfterComingBackAndPrefillsTheForm() {
        CartCheckOutActivity a = open();
        a.ll_addaddress.performClick();
        // The form is built from the intent the link started, so it opens as the app would open
        // it.
        AddressActivity form = Robolectric.buildActivity(AddressActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        idleUntil(() -> true);
        form.name.setText("Ravi Kumar");
        form.phone.setText("9876500201");
        form.address1.setText("12 Lake Road");
        form.landmark.setText("Near Park");
        form.city.setText("Chennai");
        form.state.setText("Tamil Nadu");
        form.pin_code.setText("600001");
        form.ll_save.performClick();
        idleUntil(form::isFinishing);
        assertEquals("Address added successfully", ShadowToast.getTextOfLatestToast());

        // Coming back replays stop, restart and resume, after which the screen must fetch and show
        // the new address.
        controller.pause().stop().restart().start().resume();
        idleUntil(() -> a.address.getVisibility() == View.VISIBLE);
        assertEquals("12 Lake Road,Near Park,Chennai,Tamil Nadu-600001", a.address.getText().toString());
        assertEquals("Ravi Kumar", a.orderBy.getText().toString());
        assertEquals("9876500201", a.number.getText().toString());
        assertEquals(View.GONE, a.ll_addaddress.getVisibility());
        // The address on screen is also the one checkout will send, held in AppController.
        assertEquals(call(api.userAddress("t", uid)).getAddressData().getId(), AppController.getInstance().address_id);

        a.ll_change.performClick();
        AddressActivity again = Robolectric.buildActivity(AddressActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The form fills itself from the saved address; the wait ends once city has text.
        idleUntil(() -> again.city.length() > 0);
        assertEquals("Ravi Kumar", again.name.getText().toString());
        assertEquals("600001", again.pin_code.getText().toString());
    }

    @Test
    public void aSlotOrDateNotCheckedAfterAnAvailableSlotBlocksPayment() {
        call(api.saveAddress("t", uid, "Ravi", "9876500201", "12 Lake Road", "", "Near Park", "Chennai", "Tamil Nadu", "600001"));
        CartCheckOutActivity a = open();
        pickDate(a);
        pickFirstSlot(a);
        assertEquals("This timelot is available for delivery", a.time_available.getText().toString());

        serverAnswers(500);
        // Choosing the slot again while the server fails leaves a failed check behind the earlier
        // available answer.
        BuyCheckOutActivityTest.slotAgainWhileServerFails(a);
        a.ll_order.performClick();
        assertEquals("Sorry time slot not available", ShadowToast.getTextOfLatestToast());
        pickDate(a); // its slots do not come
        a.ll_order.performClick();
        // After a new date the earlier slot no longer counts, and since that date's slots never
        // arrive, no time is chosen.
        assertEquals("Please select delivery time", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void redeemTickedStaysSetAfterComingBack() {
        open();
        BuyCheckOutActivityTest.redeemStaysAfterComingBack(controller);
    }

    @Test
    public void checksBeforePaymentRefuseMissingDateTimeAndAFullSlot() {
        String addr = call(api.saveAddress("t", uid, "Ravi", "9876500201", "12 Lake Road", "", "Near Park", "Chennai", "Tamil Nadu", "600001")).getAddressData().getId();
        for (int i = 0; i < 2; i++) { // the first slot takes two orders a day
            call(api.addToCart("t", uid, "301", "3011", "1", "N"));
            // Both orders are for today, the day pickDate accepts, which fills its first slot.
            call(api.userCartOrderPlace("t", uid, "COD", addr, LocalDate.now().toString(), "1", "0"));
        }
        call(api.addToCart("t", uid, "101", "1011", "1", "N"));
        CartCheckOutActivity a = open();
        a.ll_order.performClick();
        assertEquals("Please select delivery date", ShadowToast.getTextOfLatestToast());

        DatePickerDialog d = pickDate(a);
        long min = d.getDatePicker().getMinDate(), max = d.getDatePicker().getMaxDate();
        // The min date is a UTC millisecond instant; adding the zone offset and floor-dividing by
        // a day's milliseconds gives the local epoch day, which must be today.
        assertEquals(LocalDate.now().toEpochDay(), Math.floorDiv(min + java.util.TimeZone.getDefault().getOffset(min), 86400000L));
        // Rounding absorbs an hour's difference across a daylight saving change; the range spans
        // seven days.
        assertEquals(7, Math.round((max - min) / 86400000.0));
        // A date alone is not enough: the time is asked for next.
        a.ll_order.performClick();
        assertEquals("Please select delivery time", ShadowToast.getTextOfLatestToast());

        pickFirstSlot(a);
        assertEquals("Sorry, we are fully booked at this timeslot, Please select another timeslot for your delivery", a.time_available.getText().toString());
        a.ll_order.performClick();
        assertEquals("Sorry time slot not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
