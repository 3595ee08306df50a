/*
 * Exercises the signed-in home screen against the test server. Each test signs in, builds
 * DashBoardActivity, waits until its today's-special list has an adapter, and then fetches the
 * same dashboard payload through the API. Every assertion compares the screen with what the server
 * returned for that user. The tests cover the banner, category, recommended and today's-special
 * lists, adding to the cart and the count badge, and the intents started by tiles, top-bar icons
 * and menu links.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.DashBoardModel;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.RecomendedList;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.TodaySpecial;
import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.CartList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The home screen, signed in. */
public class DashBoardActivityTest extends ShopTest {

    /**
     * Set by openHome before every test: the signed-in user's id, the controller that can pause
     * and resume the home screen, the activity itself, and the server's dashboard data.
     */
    String userId;
    ActivityController<DashBoardActivity> controller;
    DashBoardActivity home;
    DashBoardModel data;

    @Before
    public void openHome() {
        userId = signIn("Asha Rao", "9876500001");
        controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        home = controller.get();
        // An attached today's-special adapter is taken as the sign that dashboard data reached the
        // screen; the other lists are checked against it afterwards.
        idleUntil(() -> ((RecyclerView) home.findViewById(R.id.rec_latest)).getAdapter() != null);
        data = call(api.userDashBoard("t", userId));
    }

    /**
     * Measures and lays out the chosen list at 1080×1920 on every call, so holders exist for
     * findViewHolderForAdapterPosition; a position that was not laid out gives null and the call
     * throws.
     */
    private View row(int list, int i) {
        RecyclerView rv = home.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServersBannersCategoriesAndProducts() {
        // Each price line is expected to read as the rs string, one space, then the discount price
        // of the item's first sub-product.
        String rs = home.getString(R.string.rs) + " ";
        assertEquals(data.getBannerList().size(), ((SliderView) home.findViewById(R.id.imageSlider)).getAdapter().getCount());
        assertEquals(data.getCategoryList().size(), ((RecyclerView) home.findViewById(R.id.rec_category)).getAdapter().getItemCount());
        for (int i = 0; i < data.getCategoryList().size(); i++) {
            assertEquals(data.getCategoryList().get(i).getCategoryName(), text(row(R.id.rec_category, i), R.id.name));
        }
        List<RecomendedList> rec = data.getRecomendedList();
        assertEquals(rec.size(), ((RecyclerView) home.findViewById(R.id.rec_recommended)).getAdapter().getItemCount());
        for (int i = 0; i < rec.size(); i++) {
            assertEquals(rec.get(i).getProductName(), text(row(R.id.rec_recommended, i), R.id.productName));
            assertEquals(rs + rec.get(i).getSubProductDetails().get(0).getSubProductPrice().getDiscountPrice(), text(row(R.id.rec_recommended, i), R.id.productPrice));
        }
        List<TodaySpecial> today = data.getTodaySpecial();
        assertEquals(today.size(), ((RecyclerView) home.findViewById(R.id.rec_latest)).getAdapter().getItemCount());
        for (int i = 0; i < today.size(); i++) {
            assertEquals(today.get(i).getProductName(), text(row(R.id.rec_latest, i), R.id.productName));
            assertEquals(rs + today.get(i).getSubProductDetails().get(0).getSubProductPrice().getDiscountPrice(), text(row(R.id.rec_latest, i), R.id.productPrice));
        }
    }

    @Test
    public void addingARecommendedAndATodaysSpecialFillsTheCartAndBadge() {
        TextView count = home.findViewById(R.id.tv_count);
        row(R.id.rec_recommended, 0).findViewById(R.id.img_add).performClick();
        // Waits for the badge to reach each value in turn, so the second tap only happens after
        // the first add shows.
        idleUntil(() -> count.getText().toString().equals("1"));
        row(R.id.rec_latest, 0).findViewById(R.id.img_add).performClick();
        idleUntil(() -> count.getText().toString().equals("2"));
        assertEquals("Product added to cart", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cart_count).getVisibility());

        int soldOut = 0;
        while (!data.getTodaySpecial().get(soldOut).getProductName().equals("Tilapia")) soldOut++;
        row(R.id.rec_latest, soldOut).findViewById(R.id.img_add).performClick(); // a refusal leaves cart and badge as they are
        idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("out of stock"));
        assertEquals("2", count.getText().toString());

        List<String> inCart = new ArrayList<>();
        for (CartList line : call(api.userCartList("t", userId)).getCartList()) {
            inCart.add(line.getProductId() + "/" + line.getQuantity());
        }
        // Both lines hold quantity 1 and appear in the order they were added; the refused product
        // has no line.
        assertEquals(List.of(data.getRecomendedList().get(0).getProductId() + "/1", data.getTodaySpecial().get(0).getProductId() + "/1"), inCart);
    }

    @Test
    public void badgeShowsTheServersCartCountOnOpeningAndResume() {
        assertEquals(View.GONE, home.findViewById(R.id.cart_count).getVisibility());
        RecomendedList seer = data.getRecomendedList().get(0);
        // Adds quantity 2 of one product, yet the badge is expected to show 1, so the badge counts
        // cart lines, not units.
        call(api.addToCart("t", userId, seer.getProductId(), seer.getSubProductDetails().get(0).getSubProductId(), "2", "N"));
        // A fresh activity must show the server's count straight from opening.
        DashBoardActivity again = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        idleUntil(() -> again.findViewById(R.id.cart_count).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_count)).getText().toString());

        // Pausing and resuming the first activity must also bring its badge to the server's count;
        // the assertion follows with no wait.
        controller.pause().resume();
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void categoryTileTopBarAndLinksOpenTheirScreens() {
        // The tile at position 1 must pass its own category's id and name as the category_id and
        // category_name extras.
        row(R.id.rec_category, 1).findViewById(R.id.ll_main).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals(data.getCategoryList().get(1).getCategoryId(), category.getStringExtra("category_id"));
        assertEquals(data.getCategoryList().get(1).getCategoryName(), category.getStringExtra("category_name"));

        // ids and screens are parallel arrays: the view at ids[i] must start screens[i].
        // getNextStartedActivity removes each intent as it reads it, so each pass sees only the
        // intent its own click started.
        int[] ids = {R.id.img_search, R.id.img_wish, R.id.img_cart, R.id.tv_profile, R.id.tv_orders, R.id.tv_rewards, R.id.tv_bulk, R.id.tv_help};
        Class<?>[] screens = {SearchActivity.class, WishListActivity.class, CartActivity.class, ProfileActivity.class,
                OrderHistoryActivity.class, RewardActivity.class, BulkProductActivity.class, HelpAndFaqActivity.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
