/*
 * Checks the order details screen against orders placed on the test server. Each test signs in,
 * places an order with the BuyCheckOutActivityTest helpers, sometimes sets its status on the
 * server, and builds OrderDetailsActivity with the order_id extra. The tests cover the order
 * number, status, address, totals and item rows, the invoice download for a delivered order,
 * cancelling a pending order through the confirm dialog, and the toast shown when the server
 * answers 500.
 */
package com.zenvibex.zenvibex.Activity;

import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.address;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.loaded;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.placeOrder;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class OrderDetailsActivityTest extends ShopTest {

    /**
     * Builds the screen for one order id and hands it to loaded before returning it.
     */
    private OrderDetailsActivity details(String orderId) {
        return loaded(Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("order_id", orderId)).setup().get());
    }

    @Test
    public void detailsShowItemsAndTotalsAndADeliveredOrderDownloadsItsInvoice() {
        String uid = signIn("Asha Nair", "9876500001");
        String addr = address(api, uid);
        // Puts three units of a second product in the cart before the order is placed; the list
        // below expects two item rows.
        call(api.addToCart("t", uid, "301", "3011", "3", "N"));
        String id = placeOrder(api, uid, addr, "202", "2021", "2");
        server.setOrderStatus(id, "Delivered");
        OrderDetailsActivity a = details(id);

        assertEquals("ZV00001", text(a.findViewById(R.id.orderId)));
        assertEquals("Delivered", text(a.findViewById(R.id.orderStatus)));
        assertEquals("12 Beach Rd,Lighthouse,Kochi,Kerala-682001", text(a.findViewById(R.id.address)));
        // Worked totals: GST ₹26.50 is 5% of ₹530.00 and delivery is ₹0.00, so the amount due is
        // 530.00 + 26.50 + 0.00 = ₹556.50.
        assertEquals("₹530.00", text(a.findViewById(R.id.total)));
        assertEquals("₹26.50", text(a.findViewById(R.id.gst)));
        assertEquals("₹0.00", text(a.findViewById(R.id.delivery))); // free above 500
        assertEquals("₹556.50", text(a.findViewById(R.id.totalAmount)));
        RecyclerView rv = a.findViewById(R.id.rec_order);
        OrderHistoryActivityTest.layout(rv, 1920);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Chicken Breast", text(row.findViewById(R.id.productName)));
        assertEquals("500 g", text(row.findViewById(R.id.productUnit)));
        assertEquals("Qty : 2", text(row.findViewById(R.id.productQty)));
        // Row 1 shows its two units at ₹440.00 together, which leaves ₹90.00 of the ₹530.00 for
        // the other row.
        assertEquals("₹440.00", text(row.findViewById(R.id.productPrice)));
        // A delivered order offers no cancel.
        assertEquals(View.GONE, a.findViewById(R.id.ll_cancel).getVisibility());

        a.findViewById(R.id.ll_download).performClick();
        ShadowDownloadManager dm = shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
        // The download goes through the system DownloadManager; the wait ends once one request is
        // queued.
        idleUntil(() -> dm.getRequestCount() == 1);
        // The request's URI must be the invoice URL the API returns, and that URL is the base URL
        // plus invoices/, the order id and .txt.
        assertEquals(call(api.userDownLoadInvoice("t", uid, id)).getInvoice(), shadowOf(dm.getRequest(0)).getUri().toString());
        assertEquals(server.baseUrl() + "invoices/" + id + ".txt", shadowOf(dm.getRequest(0)).getUri().toString());
    }

    @Test
    public void aPendingOrderHasNoInvoiceAndIsCancelledThroughTheDialog() {
        String uid = signIn("Asha Nair", "9876500001");
        String id = placeOrder(api, uid, address(api, uid), "202", "2021", "2");
        OrderDetailsActivity a = details(id);

        // A pending order hides the invoice download but still offers cancel.
        assertEquals(View.GONE, a.findViewById(R.id.ll_download).getVisibility());
        a.findViewById(R.id.ll_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.frmYes).performClick();

        // Confirming the dialog sends the cancel; afterwards the cancel button is hidden, and both
        // the screen and the server hold Cancel Requested.
        idleUntil(() -> a.findViewById(R.id.ll_cancel).getVisibility() == View.GONE);
        assertEquals("Cancel Requested", text(a.findViewById(R.id.orderStatus)));
        assertEquals("Cancel Requested", server.shop().orderStatus(id));
    }

    @Test
    public void serverErrorsOnCancelAndOnOpeningAreShown() {
        String uid = signIn("Asha Nair", "9876500001");
        String id = placeOrder(api, uid, address(api, uid), "202", "2021", "2");
        OrderDetailsActivity a = details(id);

        // Makes the test server answer with status 500.
        serverAnswers(500);
        a.findViewById(R.id.ll_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.frmYes).performClick();
        idleUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        // A failed cancel leaves the cancel button showing.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_cancel).getVisibility());

        // Clears the earlier toast, so the wait below passes only on a new toast raised while the
        // screen opens.
        ShadowToast.reset();
        Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("order_id", id)).setup();
        idleUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
    }
}
