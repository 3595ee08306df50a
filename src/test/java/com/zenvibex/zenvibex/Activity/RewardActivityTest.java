/*
 * Places a cash-on-delivery order through the API, then opens the reward screen and checks that
 * its single row shows the points that order earned, today's date and the "Earned" type.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.NetworkModel.UserCartOrderPlace.OrderHistory;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

public class RewardActivityTest extends ShopTest {

    @Test
    public void listsThePointsAnOrderEarned() {
        String uid = signIn("Meena Rao", "9876500031");
        call(api.addToCart("t", uid, "101", "1011", "2", "N"));
        String address = call(api.saveAddress("t", uid, "Meena Rao", "9876500031", "12 Beach Road", "", "Near park", "Chennai", "Tamil Nadu", "600001")).getAddressData().getId();
        // Tomorrow, in the unpadded year-month-day form the app sends, so the server's rule
        // against past delivery dates passes; the first slot offered for that weekday is taken.
        LocalDate day = LocalDate.now().plusDays(1);
        String date = day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
        String slot = call(api.getTimeSlot("t", "", date)).getTimeList().get(0).getTimeSlotId();
        OrderHistory order = call(api.userCartOrderPlace("t", uid, "COD", address, date, slot, "0")).getOrderHistory();
        // Expected points are whole hundreds of the order total with commas removed, so a total of
        // 1234.50 gives 12; the server's own count is compared below, so a different earning rule
        // shows up there.
        String points = String.valueOf((int) Math.floor(Double.parseDouble(order.getOrderTotalAmount().replace(",", "")) / 100));

        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rec_reward);
        idleUntil(() -> rv.getAdapter() != null);
        // The list has no laid-out parent, so it is measured and laid out by hand; without this no
        // view holder is bound and the row lookup gives null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        // Cash orders earn on placement, so the one order gives exactly one reward entry.
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(points, ((TextView) row.findViewById(R.id.price)).getText().toString());
        assertEquals(String.valueOf(server.shop().rewardPoints(uid)), points);
        // The server dates reward entries with LocalDate's zero-padded ISO text, unlike the
        // unpadded date sent with the order.
        assertEquals(LocalDate.now().toString(), ((TextView) row.findViewById(R.id.dateYear)).getText().toString());
        assertEquals("Earned", ((TextView) row.findViewById(R.id.status)).getText().toString());
    }
}
