/*
 * Opens the cart screen on a two-line cart built through the API and checks plus, minus and delete
 * on its rows against the server's totals. After the first load, openCart swaps the activity's
 * apiInterface for a proxy that records each method name before passing the call on to the real
 * client, so a test can assert exactly which requests the row buttons send. The row helper forces
 * a measure and layout so the RecyclerView has bound holders to find.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.OrderSummary;
import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.UserCartListModel;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class CartActivityTest extends ShopTest {

    private String uid;
    /**
     * Filled by the proxy; only calls made after the first load are recorded.
     */
    private final List<String> sent = new ArrayList<>();

    /** Seer Fish 500 g x 1 (stock 20) and Pomfret 500 g x 8 (all of its stock); the cart screen loaded. */
    private CartActivity openCart() {
        uid = signIn("Asha Cart", "9876500101");
        call(api.addToCart("t", uid, "101", "1011", "1", "N"));
        call(api.addToCart("t", uid, "102", "1021", "8", "N"));
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        idleUntil(() -> activity.rec_cart.getAdapter() != null);
        ApiInterface real = activity.apiInterface;
        // A dynamic proxy keeps every method of the real client working while noting its name.
        activity.apiInterface = (ApiInterface) Proxy.newProxyInstance(ApiInterface.class.getClassLoader(), new Class<?>[]{ApiInterface.class},
                (p, m, a) -> { sent.add(m.getName()); return m.invoke(real, a); });
        return activity;
    }

    private static View row(CartActivity activity, int i) {
        RecyclerView rv = activity.rec_cart;
        // Without a measure and layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private UserCartListModel cart() {
        return call(api.userCartList("t", uid));
    }

    @Test
    public void plusAndMinusUpdateRowAndSummaryToServerTotals() {
        CartActivity activity = openCart();
        View seer = row(activity, 0);
        assertEquals("Seer Fish", text(seer, R.id.productName));

        seer.findViewById(R.id.add).performClick();
        assertEquals("2", text(seer, R.id.Qty));
        // Two units show 810.00 against an MRP of 900.00, which is 405.00 and 450.00 per unit.
        assertEquals("₹810.00", text(seer, R.id.productPrice));
        assertEquals("₹900.00", text(seer, R.id.productMrp));
        // The summary comes from the server, so it changes only after the reply, while the row's
        // own quantity and price change at once.
        idleUntil(() -> activity.total.getText().toString().equals("₹5700.00"));
        OrderSummary s = cart().getOrderSummary();
        assertEquals("2", cart().getCartList().get(0).getQuantity());
        assertEquals("₹" + s.getDiscountPrice(), activity.discount.getText().toString());
        assertEquals("₹" + s.getGstPrice(), activity.gst.getText().toString());
        assertEquals("₹" + s.getShippingCharge(), activity.delivery.getText().toString());
        assertEquals("₹" + s.getFinalPrice(), activity.totalAmount.getText().toString());
        assertEquals("Total : ₹" + s.getFinalPrice(), activity.price.getText().toString());

        seer.findViewById(R.id.less).performClick();
        assertEquals("1", text(seer, R.id.Qty));
        // Taking off one Seer Fish unit lowers the total by 450.00, from 5700.00 to 5250.00.
        idleUntil(() -> activity.total.getText().toString().equals("₹5250.00"));
        assertEquals("1", cart().getCartList().get(0).getQuantity());
        // Exactly two updates, one per press, and no other request through the screen's client,
        // such as a new fetch of the list.
        assertEquals(List.of("updateCartItem", "updateCartItem"), sent);

        activity.ll_order.performClick();
        assertEquals(CartCheckOutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plusPastStockAndMinusAtOneSendNothing() {
        CartActivity activity = openCart();
        View pomfret = row(activity, 1);
        // Pomfret already holds all 8 in stock, so plus is refused without a request.
        pomfret.findViewById(R.id.add).performClick();
        assertEquals("Sorry this product quantity not available right now", ShadowToast.getTextOfLatestToast());
        assertEquals("8", text(pomfret, R.id.Qty));

        row(activity, 0).findViewById(R.id.less).performClick();
        assertEquals("1", text(row(activity, 0), R.id.Qty));
        // Idling on an always-true condition runs pending work before the check that nothing was
        // sent.
        idleUntil(() -> true);
        assertTrue(sent.isEmpty());
        assertEquals("8", cart().getCartList().get(1).getQuantity());
    }

    @Test
    public void deleteRemovesTheLine() {
        CartActivity activity = openCart();
        row(activity, 0).findViewById(R.id.delete).performClick();
        // Waits until the adapter holds one row, then checks the badge and the total against the
        // server's cart.
        idleUntil(() -> activity.rec_cart.getAdapter().getItemCount() == 1);
        assertEquals("Item removed from cart", ShadowToast.getTextOfLatestToast());
        assertEquals("Pomfret", text(row(activity, 0), R.id.productName));
        assertEquals("1", activity.tv_count.getText().toString());
        assertEquals("₹" + cart().getOrderSummary().getFinalPrice(), activity.totalAmount.getText().toString());
        assertEquals(1, cart().getCartList().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
