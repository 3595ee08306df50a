/*
 * Wishes the first two recommended products through their details screens. It then checks that the
 * wish list screen shows both with the server's name, price and unit, and that deleting the first
 * leaves only the second, both on screen and on the server.
 */
package com.zenvibex.zenvibex.Activity;

import static com.zenvibex.zenvibex.Activity.ProductDetailsActivityTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.RecomendedList;
import com.zenvibex.zenvibex.NetworkModel.UserWishList.WishList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class WishListActivityTest extends ShopTest {

    /**
     * Lays the list out at 1080 x 1920 px before each lookup, since rows are bound only on layout;
     * a position that was not laid out gives a null holder, and this then throws.
     */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }

    @Test
    public void wishedProductsShowAndDeletingOneKeepsTheOther() {
        String uid = signIn("Asha Rao", "9876500001");
        // The dashboard's recommended tiles supply the two products, in the server's catalogue
        // order.
        List<RecomendedList> tiles = call(api.userDashBoard("t", uid)).getRecomendedList();
        for (int i = 0; i < 2; i++) {
            ProductDetailsActivity d = open(tiles.get(i).getProductId(), tiles.get(i).getProductName());
            pick(d, R.id.spinner_variation, 1, R.id.quantity);
            d.findViewById(R.id.addtoWish).performClick();
            // The wishCheck view becoming visible marks the add as done before the next product is
            // opened.
            idleUntil(() -> d.findViewById(R.id.wishCheck).getVisibility() == View.VISIBLE);
        }
        // Read back from the server, so the expected prices and units come from the same data the
        // screen receives.
        List<WishList> wishes = call(api.userWishList("t", uid)).getWishList();

        WishListActivity a = Robolectric.buildActivity(WishListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rec_wish);
        idleUntil(() -> rv.getAdapter() != null);
        // Rows follow the server's wish order, which is the order of adding, so row i matches tile
        // i.
        assertEquals(2, rv.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            WishList w = wishes.get(i);
            assertEquals(tiles.get(i).getProductName(), text(row(rv, i), R.id.productName));
            // The price text is the rupee sign followed by final_price exactly as the server
            // formats it, with two decimals.
            assertEquals("\u20B9" + w.getProductData().getSubProductPrice().getFinalPrice(), text(row(rv, i), R.id.productPrice));
            assertEquals(w.getProductData().getSubProductUnit().getUnit() + " " + w.getProductData().getSubProductUnit().getDisplayName(), text(row(rv, i), R.id.productQty));
        }

        // Deletes the first wish; the wait ends once the list has rebuilt with one row.
        row(rv, 0).findViewById(R.id.delete).performClick();
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Product removed from wish list", ShadowToast.getTextOfLatestToast());
        assertEquals(tiles.get(1).getProductName(), text(row(rv, 0), R.id.productName));
        // The server is asked again, to show that the delete reached it and was not only applied
        // on screen.
        wishes = call(api.userWishList("t", uid)).getWishList();
        assertEquals(1, wishes.size());
        assertEquals(tiles.get(1).getProductId(), wishes.get(0).getProductId());
    }
}
