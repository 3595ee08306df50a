/*
 * Drives the category screen against the test server. It reads the first dashboard category and
 * its sub-categories straight from the API, opens CategoryActivity with that category's id and
 * name, and checks the header and the tile list against that data. Tapping a tile must start
 * ProductActivity. That very intent then builds ProductActivity, whose rows are checked one by one
 * against the server's product list for the sub-category.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.NetworkModel.AllProductListModel.ProductList;
import com.zenvibex.zenvibex.NetworkModel.CategoryModel.CategoryList;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.DashBoardModel;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class CategoryActivityTest extends ShopTest {

    /**
     * Forces a 1080×1920 measure and layout so the RecyclerView binds its holders; without it
     * findViewHolderForAdapterPosition returns null and reading itemView throws. A position
     * outside the laid-out area also comes back null.
     */
    static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void subCategoriesShowAndOneOpensItsProducts() {
        String uid = signIn("Ravi Kumar", "9876500010");
        // Written fully qualified because the imported CategoryList is the sub-category model, and
        // the dashboard has its own type of that name.
        com.zenvibex.zenvibex.NetworkModel.DashBoardModel.CategoryList category = call(api.userDashBoard("test", uid)).getCategoryList().get(0);
        List<CategoryList> subs = call(api.subCategoryList("test", category.getCategoryId())).getCategoryList();
        Intent intent = new Intent().putExtra("category_id", category.getCategoryId()).putExtra("category_name", category.getCategoryName());
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rec_category);
        // Waits until an adapter is attached; counting items before then would dereference null.
        idleUntil(() -> rv.getAdapter() != null);

        assertEquals(category.getCategoryName(), ((TextView) activity.findViewById(R.id.product_header)).getText().toString());
        assertEquals(subs.size(), rv.getAdapter().getItemCount());
        // Uses position 1 rather than 0, so the tile must show its own entry and not merely the
        // first one.
        View tile = row(rv, 1);
        assertEquals(subs.get(1).getCategoryName(), ((TextView) tile.findViewById(R.id.productName)).getText().toString());

        tile.findViewById(R.id.ll_main).performClick();
        // Consumes the recorded intent and reuses it to build ProductActivity, so the product
        // screen gets exactly the extras the tile sent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), started.getComponent().getClassName());
        List<ProductList> products = call(api.productList("test", uid, subs.get(1).getCategoryId())).getProductList();
        ProductActivity list = Robolectric.buildActivity(ProductActivity.class, started).setup().get();
        RecyclerView prv = list.findViewById(R.id.rec_product);
        idleUntil(() -> prv.getAdapter() != null);

        assertEquals(subs.get(1).getCategoryName(), ((TextView) list.findViewById(R.id.product_header)).getText().toString());
        assertEquals(products.size(), prv.getAdapter().getItemCount());
        for (int i = 0; i < products.size(); i++) {
            assertEquals(products.get(i).getProductName(), ((TextView) row(prv, i).findViewById(R.id.productName)).getText().toString());
        }
    }
}
