/*
 * Tests the add icon on product-list rows. Each test opens ProductActivity for a category, clicks
 * the add icon on row 1, waits for the toast, and checks the server cart and the cart badge. In
 * the accepted case, the product's first variation goes in with quantity one and the badge shows
 * it. In the refused case, the server's message is shown, nothing is added, and the badge stays
 * hidden.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.NetworkModel.AllProductListModel.ProductList;
import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.CartList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;
import com.zenvibex.zenvibex.Utils.AppController;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class ProductActivityTest extends ShopTest {

    @Test
    public void addingFromTheListPutsTheFirstVariationInTheCart() {
        String uid = signIn("Meena Das", "9876500011");
        // Index 1 of the server's list is the product behind row 1, the row clicked below.
        ProductList product = call(api.productList("test", uid, "11")).getProductList().get(1);
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class,
                new Intent().putExtra("category_id", "11").putExtra("category_name", "Sea Fish")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rec_product);
        // The adapter is only attached once the product list has loaded from the server.
        idleUntil(() -> rv.getAdapter() != null);

        CategoryActivityTest.row(rv, 1).findViewById(R.id.img_add).performClick();
        // The add goes to the server asynchronously, so the test waits until some toast has
        // appeared.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Product added to cart", ShadowToast.getTextOfLatestToast());
        List<CartList> cart = call(api.userCartList("test", uid)).getCartList();
        assertEquals(1, cart.size());
        assertEquals(product.getProductId(), cart.get(0).getProductId());
        // Adding from the list is expected to use the first entry of the product's variations.
        assertEquals(product.getProductVariations().get(0).getSubProductId(), cart.get(0).getProductData().get(0).getSubProductId());
        assertEquals("1", cart.get(0).getQuantity());
        // The shared cartCount string must follow the server, and so must the badge views checked
        // after it.
        assertEquals("1", AppController.getInstance().cartCount);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cart_count).getVisibility());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void aRefusedAddShowsTheServersMessageAndLeavesTheBadge() {
        String uid = signIn("Meena Das", "9876500015");
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class,
                new Intent().putExtra("category_id", "12").putExtra("category_name", "Freshwater Fish")).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rec_product);
        idleUntil(() -> rv.getAdapter() != null);

        // For this category, the test server answers the add on row 1 with an out-of-stock
        // refusal.
        CategoryActivityTest.row(rv, 1).findViewById(R.id.img_add).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Sorry, this product is out of stock", ShadowToast.getTextOfLatestToast());
        assertEquals(0, call(api.userCartList("test", uid)).getCartList().size());
        // With the cart still empty, the badge container stays GONE.
        assertEquals(View.GONE, activity.findViewById(R.id.cart_count).getVisibility());
    }
}
