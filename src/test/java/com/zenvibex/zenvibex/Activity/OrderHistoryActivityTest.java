/*
 * Checks the order history list against orders placed on the test server. history builds
 * OrderHistoryActivity, waits for an adapter, checks the item count and lays the list out at a
 * given height. rows then collects the item view at each position after a full-height layout. The
 * tests compare each row's number, dates, total and status with the server's order list, cancel a
 * pending order through the dialog, and scroll a short list to check that reused rows show only
 * their own buttons.
 */
package com.zenvibex.zenvibex.Activity;

import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.address;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.placeOrder;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.NetworkModel.UserOrderHistoryModel.OrderList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

public class OrderHistoryActivityTest extends ShopTest {

    /**
     * Measures and lays out at 1080 wide and the given height; a smaller height creates fewer
     * holders, so more get reused when scrolling.
     */
    static void layout(RecyclerView rv, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
    }

    /** Opens the history and lays out its list once the server's orders have arrived. */
    static RecyclerView history(int count, int height) {
        OrderHistoryActivity a = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rec_order);
        idleUntil(() -> rv.getAdapter() != null);
        assertEquals(count, rv.getAdapter().getItemCount());
        layout(rv, height);
        return rv;
    }

    /**
     * Relies on all count rows fitting in 1920 pixels; a position without a holder would make the
     * itemView read throw.
     */
    static View[] rows(int count) {
        RecyclerView rv = history(count, 1920);
        View[] rows = new View[count];
        for (int i = 0; i < count; i++) rows[i] = rv.findViewHolderForAdapterPosition(i).itemView;
        return rows;
    }

    @Test
    public void historyListsNumberDatesTotalAndStatusAsTheServerHoldsThem() {
        String uid = signIn("Asha Nair", "9876500001");
        String addr = address(api, uid);
        placeOrder(api, uid, addr, "202", "2021", "2");
        // The second order, three units of product 301, is marked Cancelled on the server.
        server.setOrderStatus(placeOrder(api, uid, addr, "301", "3011", "3"), "Cancelled");
        List<OrderList> held = call(api.userOrderHistory("t", uid)).getOrderList();

        View[] rows = rows(2);
        for (int i = 0; i < 2; i++) {
            OrderList o = held.get(i);
            assertEquals(o.getOrderNumber(), text(rows[i].findViewById(R.id.orderId)));
            // Both orders are expected to read as placed today and due for delivery the next day.
            assertEquals("Placed on: " + LocalDate.now(), text(rows[i].findViewById(R.id.orderOn)));
            assertEquals("Delivery on: " + LocalDate.now().plusDays(1), text(rows[i].findViewById(R.id.orderDelivery)));
            assertEquals("Total : ₹" + o.getOrderTotalAmount(), text(rows[i].findViewById(R.id.total)));
        }
        assertEquals("ZV00002", held.get(0).getOrderNumber()); // newest first
        assertEquals("Total : ₹134.50", text(rows[0].findViewById(R.id.total))); // 3 x 30 + 5% GST + 40 delivery
        // A status set as Cancelled on the server is shown as Cancel Approved.
        assertEquals("Cancel Approved", text(rows[0].findViewById(R.id.orderStatus)));
        assertEquals("Pending", text(rows[1].findViewById(R.id.orderStatus)));
        // A pending order offers cancel and no reorder.
        assertEquals(View.VISIBLE, rows[1].findViewById(R.id.ll_cancelOrder).getVisibility());
        assertEquals(View.GONE, rows[1].findViewById(R.id.ll_reOrder).getVisibility());
    }

    @Test
    public void cancellingAPendingOrderThroughTheDialogRequestsItAndSwapsTheRowsButtons() {
        String uid = signIn("Asha Nair", "9876500001");
        String id = placeOrder(api, uid, address(api, uid), "202", "2021", "2");
        View row = rows(1)[0];

        row.findViewById(R.id.ll_cancelOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.frmYes).performClick();

        // After the confirm, the row swaps its buttons: cancel hidden, reorder shown.
        idleUntil(() -> row.findViewById(R.id.ll_cancelOrder).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_reOrder).getVisibility());
        assertEquals("Cancel Requested", server.shop().orderStatus(id));
    }

    @Test
    public void aRecycledRowShowsOnlyTheButtonsOfItsOwnStatus() {
        String uid = signIn("Asha Nair", "9876500001");
        String addr = address(api, uid);
        placeOrder(api, uid, addr, "301", "3011", "1");
        // One pending order comes first, then five cancelled ones, so with the newest first the
        // pending order sits last, at position 5.
        for (int i = 0; i < 5; i++) server.setOrderStatus(placeOrder(api, uid, addr, "301", "3011", "1"), "Cancelled");
        // A 400-pixel list holds only a few rows, so scrolling must rebind holders that last
        // showed cancelled orders.
        RecyclerView rv = history(6, 400);

        for (int i = 0; i < 10; i++) rv.scrollBy(0, 300); // scrolls down to the oldest order, reusing rows
        // The pending order's row must show cancel and hide reorder, whatever buttons its holder
        // showed before.
        View row = rv.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("Pending", text(row.findViewById(R.id.orderStatus)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_cancelOrder).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ll_reOrder).getVisibility());
    }
}
