/*
 * Tests the product details screen against the server's own details for the first recommended
 * product on the home screen. Helpers open the screen, choose spinner rows, read view text and
 * visibility, and fetch server details and rupee amounts, so every expected value comes from the
 * same data the screen shows. Spinner row 0 is a placeholder, so row n picks unit n-1 of that
 * list. The tests cover adding single and bulk variations to the cart, refusing every action when
 * no variation is chosen, the wish list, recommended products, the details shown (including an
 * out-of-stock product), and buy now with a bulk unit.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.DashBoardModel;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.RecomendedList;
import com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel.BulkUnitProduct;
import com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel.RecomendedProduct;
import com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel.SingleProductDetailsModel;
import com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel.SingleUnitProduct;
import com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel.SubProductDetails;
import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.UserCartListModel;
import com.zenvibex.zenvibex.NetworkModel.UserWishList.WishList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

public class ProductDetailsActivityTest extends ShopTest {
    /**
     * Set in signedIn before each test and shared by the tests below.
     */
    String uid;
    RecomendedList tile;

    @Before
    public void signedIn() {
        // Each test starts signed in as this user; the dashboard tile is read after sign-in so it
        // comes from this user's view.
        uid = signIn("Asha Rao", "9876500001");
        // the first recommended tile on the home screen: two single units with cut-and-clean and a bulk unit
        tile = call(api.userDashBoard("t", uid)).getRecomendedList().get(0);
    }

    /** Opens a product as its home-screen tile does and waits until the variation spinners have run. */
    static ProductDetailsActivity open(String id, String name) {
        // The screen reads only the "id" and "name" extras here; a test may pass an empty name.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class).putExtra("id", id).putExtra("name", name);
        ProductDetailsActivity a = Robolectric.buildActivity(ProductDetailsActivity.class, i).setup().get();
        // productQty starts with "Item" only after the variation spinners have been filled and
        // run.
        idleUntil(() -> text(a, R.id.productQty).startsWith("Item"));
        return a;
    }

    /** Chooses a spinner row as a user does (Robolectric's one-argument setSelection skips the layout). */
    static void pick(ProductDetailsActivity a, int spinner, int row, int shown) {
        ((Spinner) a.findViewById(spinner)).setSelection(row, false);
        // Waits until the quantity view tied to this spinner no longer reads "Select", which shows
        // the selection was handled.
        idleUntil(() -> !text(a, shown).equals("Select"));
    }

    /**
     * Reads any TextView's current text; the id must point at a TextView, or the cast throws.
     */
    static String text(android.app.Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static boolean shown(android.app.Activity a, int id) { return a.findViewById(id).getVisibility() == View.VISIBLE; }

    /**
     * Fetches the details straight from the server so tests can compare them with what the screen
     * shows.
     */
    SingleProductDetailsModel details(String id) { return call(api.productDetails("t", id, uid)); }

    /**
     * Multiplies the unit price by the quantity and formats it to two decimals after the rupee
     * sign; for example "120.50" and 3 give "₹361.50".
     */
    static String money(String unit, int qty) { return "\u20B9" + String.format("%.2f", Float.parseFloat(unit) * qty); }

    @Test
    public void singleVariationTimesThreeGoesToCartWithCutAndClean() {
        // Another product goes into the cart first, so the badge starts at "1" and the line added
        // here becomes cart index 1.
        RecomendedList other = call(api.userDashBoard("t", uid)).getRecomendedList().get(1);
        call(api.addToCart("t", uid, other.getProductId(), other.getSubProductDetails().get(0).getSubProductId(), "1", "N"));
        ProductDetailsActivity a = open(tile.getProductId(), tile.getProductName());
        assertEquals("1", text(a, R.id.tv_count));
        SingleUnitProduct unit = details(tile.getProductId()).getProductDetails().getSubProductDetails().getSingleUnitProducts().get(1);

        // Row 2 picks the second single unit, matching get(1) above.
        pick(a, R.id.spinner_variation, 2, R.id.quantity);
        ((CheckBox) a.findViewById(R.id.check)).setChecked(true);
        // Two clicks on add raise the quantity from 1 to 3, and the price follows as discount
        // price times 3.
        a.findViewById(R.id.add).performClick();
        a.findViewById(R.id.add).performClick();
        assertEquals("3", text(a, R.id.Qty));
        assertEquals(money(unit.getSubProductPrice().getDiscountPrice(), 3), text(a, R.id.productPrice));
        a.findViewById(R.id.ll_addtoCart).performClick();
        // The badge reaching "2" shows the server accepted the add.
        idleUntil(() -> text(a, R.id.tv_count).equals("2"));

        UserCartListModel cart = call(api.userCartList("t", uid));
        assertEquals(2, (int) cart.getCartCount());
        assertEquals(unit.getSubProductId(), cart.getCartList().get(1).getProductData().get(0).getSubProductId());
        assertEquals("3", cart.getCartList().get(1).getQuantity());
        // The cart's additional price is the cut-and-clean price times the quantity, without the
        // rupee sign that substring(1) strips.
        assertEquals(money(unit.getCutAndCleanPrice(), 3).substring(1), cart.getOrderSummary().getAdditionalPrice());
        assertTrue(shown(a, R.id.cart_count));
    }

    @Test
    public void singleAndBulkChosenPutBothInCart() {
        ProductDetailsActivity a = open(tile.getProductId(), tile.getProductName());
        SubProductDetails units = details(tile.getProductId()).getProductDetails().getSubProductDetails();
        pick(a, R.id.spinner_variation, 1, R.id.quantity);
        pick(a, R.id.spinner_Bulk_variation, 1, R.id.quantityBulk);
        a.findViewById(R.id.ll_addtoCart).performClick();
        idleUntil(() -> text(a, R.id.tv_count).equals("2"));

        UserCartListModel cart = call(api.userCartList("t", uid));
        // Compared as sets, so the check holds whichever order the server lists the two cart lines
        // in.
        assertEquals(Set.of(units.getSingleUnitProducts().get(0).getSubProductId(), units.getBulkUnitProducts().get(0).getSubProductId()),
                Set.of(cart.getCartList().get(0).getProductData().get(0).getSubProductId(), cart.getCartList().get(1).getProductData().get(0).getSubProductId()));
    }

    @Test
    public void withoutVariationEveryActionIsRefusedAndNothingSent() {
        ProductDetailsActivity a = open(tile.getProductId(), tile.getProductName());
        // Without a variation chosen, add, add to cart, buy now and wish are each clicked once.
        for (int id : new int[]{R.id.add, R.id.ll_addtoCart, R.id.ll_buy, R.id.addtoWish}) a.findViewById(id).performClick();
        // Running pending main-looper work makes sure any posted requests or toasts have happened
        // before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // One toast per refused click, four in all, and none of the server lists may change.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("Please choose product variation", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(a, R.id.Qty));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(call(api.userCartList("t", uid)).getCartList().isEmpty());
        assertTrue(call(api.userWishList("t", uid)).getWishList().isEmpty());
        // A false status from buy-now checkout means nothing was staged for buying.
        assertFalse(call(api.userBuyNowCheckOut("t", uid)).getStatus());
    }

    @Test
    public void wishListAddShowsFilledIconAndServerKeepsIt() {
        ProductDetailsActivity a = open(tile.getProductId(), tile.getProductName());
        // Before the add, only the empty wish icon shows.
        assertTrue(shown(a, R.id.addtoWish));
        pick(a, R.id.spinner_variation, 1, R.id.quantity);
        a.findViewById(R.id.addtoWish).performClick();
        idleUntil(() -> shown(a, R.id.wishCheck));
        assertFalse(shown(a, R.id.addtoWish));

        List<WishList> wishes = call(api.userWishList("t", uid)).getWishList();
        assertEquals(1, wishes.size());
        assertEquals(tile.getProductId(), wishes.get(0).getProductId());
        // Row 1 chose the first single unit, so that is the one the wish list must hold.
        assertEquals(details(tile.getProductId()).getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductId(),
                wishes.get(0).getProductData().getSubProductId());
        // opened again, the server's is_wish shows the filled icon
        ProductDetailsActivity again = open(tile.getProductId(), tile.getProductName());
        // A freshly opened screen must show the filled icon from server data alone.
        assertTrue(shown(again, R.id.wishCheck));
        assertFalse(shown(again, R.id.addtoWish));
    }

    @Test
    public void recommendedProductsShowAndOpenTheirDetails() {
        ProductDetailsActivity a = open(tile.getProductId(), tile.getProductName());
        List<RecomendedProduct> rec = details(tile.getProductId()).getRecomendedProducts();
        assertTrue(shown(a, R.id.tv_re));
        assertTrue(shown(a, R.id.ll_rec));
        RecyclerView rv = a.findViewById(R.id.rec_related);
        assertEquals(rec.size(), rv.getAdapter().getItemCount());
        // Measuring and laying out the list makes RecyclerView create its rows; without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(rec.get(0).getProductName(), ((TextView) row.findViewById(R.id.productName)).getText().toString());

        // Clicking a recommended image starts the details screen for that product and finishes
        // this one.
        row.findViewById(R.id.productImage).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(rec.get(0).getProductId(), next.getStringExtra("id"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void screenShowsServersDetailsAndStockAndCutAndCleanFlags() {
        ProductDetailsActivity a = open(tile.getProductId(), tile.getProductName());
        SingleProductDetailsModel d = details(tile.getProductId());
        SingleUnitProduct u = d.getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0);
        BulkUnitProduct b = d.getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0);
        assertEquals(tile.getProductName(), text(a, R.id.product_header));
        assertEquals(d.getProductDetails().getProductDescription(), text(a, R.id.productDescription));
        // Spinner row 1 shows the first unit's value and display name joined with no space.
        assertEquals(u.getSubProductUnit().getUnit() + u.getSubProductUnit().getDisplayName(), ((Spinner) a.findViewById(R.id.spinner_variation)).getItemAtPosition(1));
        assertEquals(b.getSubProductUnit().getUnit() + b.getSubProductUnit().getDisplayName(), ((Spinner) a.findViewById(R.id.spinner_Bulk_variation)).getItemAtPosition(1));
        assertEquals(money(u.getSubProductPrice().getDiscountPrice(), 1), text(a, R.id.productPrice));
        assertEquals(money(u.getSubProductPrice().getProductPrice(), 1), text(a, R.id.productMrp));
        assertEquals(u.getSubProductPrice().getDiscountFullText() + " OFF", text(a, R.id.off));
        assertEquals(money(b.getSubProductPrice().getDiscountPrice(), 1), text(a, R.id.productBulkPrice));
        // The cut-and-clean line is its text, a space, the rupee sign and the raw server price
        // string.
        assertEquals(u.getCutAndCleanText() + " \u20B9" + u.getCutAndCleanPrice(), text(a, R.id.additional));
        assertTrue(shown(a, R.id.ll_additional) && shown(a, R.id.tv_bulk));
        assertEquals("In stock", text(a, R.id.stockStatus));
        assertTrue(shown(a, R.id.ll_addtoCart) && shown(a, R.id.ll_buy));

        // a today's-special product the server reports out of stock, with no cut-and-clean and no bulk unit
        DashBoardModel dash = call(api.userDashBoard("t", uid));
        // Finds the first today's-special product whose first single unit is not "instock"; get()
        // throws if there is none.
        String out = dash.getTodaySpecial().stream().map(p -> p.getProductId())
                .filter(id -> !details(id).getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getStockStatus().equals("instock"))
                .findFirst().get();
        ProductDetailsActivity o = open(out, "");
        assertEquals("Out of stock", text(o, R.id.stockStatus));
        assertFalse(shown(o, R.id.ll_addtoCart) || shown(o, R.id.ll_buy) || shown(o, R.id.ll_additional) || shown(o, R.id.tv_bulk));
    }

    @Test
    public void buyNowWithBulkUnitOpensCheckout() {
        ProductDetailsActivity a = open(tile.getProductId(), tile.getProductName());
        BulkUnitProduct b = details(tile.getProductId()).getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0);
        pick(a, R.id.spinner_Bulk_variation, 1, R.id.quantityBulk);
        a.findViewById(R.id.ll_buy).performClick();
        // getNextStartedActivity returns the Intent only once, so the lambda stores the first
        // non-null result in the one-slot array.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);

        assertEquals(BuyCheckOutActivity.class.getName(), next[0].getComponent().getClassName());
        // Buy now must have staged, on the server, the chosen bulk unit's product price.
        assertEquals(b.getSubProductPrice().getProductPrice(), call(api.userBuyNowCheckOut("t", uid)).getProductView().getProductPrice());
    }
}
