package com.zenvibex.zenvibex.Activity;

import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.address;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.loaded;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.open;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.pickTomorrowAndSlot;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.placeOrder;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.started;
import static com.zenvibex.zenvibex.Activity.BuyCheckOutActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.zenvibex.zenvibex.NetworkModel.UserOrderHistoryModel.OrderList;
import com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel.OrderItemList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;

import java.util.List;

public class ReOrderCheckoutActivityTest extends ShopTest {

    @Test
    public void reorderingAPastOrderCashOnDeliveryPlacesANewOrderWithTheSameItems() {
        String uid = signIn("Asha Nair", "9876500001");
        String addr = address(api, uid);
        call(api.addToCart("t", uid, "301", "3011", "3", "N"));
        String old = placeOrder(api, uid, addr, "202", "2021", "2");
        server.setOrderStatus(old, "Delivered");
        View row = OrderHistoryActivityTest.rows(1)[0];

        row.findViewById(R.id.ll_reOrder).performClick();
        ReOrderCheckoutActivity c = loaded(open((Activity) row.getContext(), ReOrderCheckoutActivity.class));
        assertEquals("₹556.50", text(c.findViewById(R.id.totalAmount)));
        pickTomorrowAndSlot(c, 1);
        c.findViewById(R.id.ll_order).performClick();
        ReOrderPaymentActivity p = open(c, ReOrderPaymentActivity.class);
        p.findViewById(R.id.radioCod).performClick();
        p.findViewById(R.id.ll_pay).performClick();

        assertEquals(ThankYouActivity.class.getName(), started(p));
        List<OrderList> orders = call(api.userOrderHistory("t", uid)).getOrderList();
        assertEquals(2, orders.size());
        assertEquals("Pending", orders.get(0).getOrderStatus());
        assertEquals("556.50", orders.get(0).getOrderTotalAmount());
        List<OrderItemList> before = call(api.userOrderDetails("t", old, uid)).getOrderList().getOrderItemList();
        List<OrderItemList> after = call(api.userOrderDetails("t", orders.get(0).getOrderId(), uid)).getOrderList().getOrderItemList();
        assertEquals(before.size(), after.size());
        for (int i = 0; i < before.size(); i++) {
            assertEquals(before.get(i).getProductName(), after.get(i).getProductName());
            assertEquals(before.get(i).getUnit(), after.get(i).getUnit());
            assertEquals(before.get(i).getQuantity(), after.get(i).getQuantity());
        }
    }
}
