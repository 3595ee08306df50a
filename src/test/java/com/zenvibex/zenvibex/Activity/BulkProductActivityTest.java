/*
 * Drives the bulk product screen against the server through its real list. One test picks the
 * second variation in a row's spinner and adds it, then checks the cart line and the badge. The
 * other binds one view holder first to a priced product and then to one with no variations, and
 * checks that the row keeps nothing from the first bind.
 */
package com.zenvibex.zenvibex.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenvibex.zenvibex.Adapter.BulkProductAdapter;
import com.zenvibex.zenvibex.NetworkModel.AllBulkProductModel.ProductList;
import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.CartList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

public class BulkProductActivityTest extends ShopTest {

    @Test
    public void addingTakesTheVariationChosenInTheRowsSpinner() {
        String uid = signIn("Kiran Rao", "9876500012");
        List<ProductList> products = call(api.bulkProductList("test", uid)).getProductList();
        int p = 0;
        while (products.get(p).getProductVariations().size() < 2) p++;
        final int pos = p;
        BulkProductActivity activity = Robolectric.buildActivity(BulkProductActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rec_bulk);
        idleUntil(() -> rv.getAdapter() != null);

        rv.scrollToPosition(pos);
        // The scroll takes effect on a later layout pass; idling the main looper lets it run
        // before the holder for pos is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        Spinner spinner = row.findViewById(R.id.spiVariation);
        // The property is set only around this one selection and cleared at once, so other
        // spinners keep Robolectric's default handling.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        spinner.setSelection(1);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The selection listener must have copied the chosen item into the row's quantity label
        // before add is pressed.
        assertEquals(spinner.getSelectedItem(), ((TextView) row.findViewById(R.id.quantityBulk)).getText().toString());
        row.findViewById(R.id.img_addBulk).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Product added to cart", ShadowToast.getTextOfLatestToast());
        List<CartList> cart = call(api.userCartList("test", uid)).getCartList();
        assertEquals(1, cart.size());
        // The cart line must carry the sub-product of variation 1, not the row's default at
        // position 0.
        assertEquals(products.get(pos).getProductVariations().get(1).getSubProductId(), cart.get(0).getProductData().get(0).getSubProductId());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void aRowReusedForAProductWithoutVariationsKeepsNoOtherPrice() {
        String uid = signIn("Kiran Rao", "9876500012");
        ProductList priced = call(api.bulkProductList("test", uid)).getProductList().get(0);
        // Built from JSON so that the second product has an empty variation list.
        ProductList none = new Gson().fromJson("{\"product_id\":\"9\",\"product_name\":\"Sold out\",\"product_variations\":[]}", ProductList.class);
        BulkProductActivity activity = Robolectric.buildActivity(BulkProductActivity.class).setup().get();
        RecyclerView.Adapter adapter = new BulkProductAdapter(activity, List.of(priced, none), activity);
        // One holder is created and bound twice, as recycling would, so any field the second bind
        // does not reset would still show the first product.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.findViewById(R.id.rec_bulk), 0);
        TextView price = holder.itemView.findViewById(R.id.productPrice);

        adapter.bindViewHolder(holder, 0);
        assertEquals("₹" + priced.getProductVariations().get(0).getSubProductPrice().getDiscountPrice(), price.getText().toString());
        adapter.bindViewHolder(holder, 1);
        assertEquals("", price.getText().toString());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.productMrp).getVisibility());
        assertEquals(0, ((Spinner) holder.itemView.findViewById(R.id.spiVariation)).getCount());
    }
}
