/*
 * Types into the search screen and presses its search icon, checking that part of a name lists
 * only the matching products, whose rows open their details, and that a blank query is refused
 * with no list built.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends ShopTest {

    @Test
    public void partOfANameListsTheMatchingProductsOnly() {
        signIn("Asha Nair", "9876500013");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rec_search);

        ((EditText) activity.findViewById(R.id.et_search)).setText("chick");
        activity.findViewById(R.id.img_search).performClick();
        idleUntil(() -> rv.getAdapter() != null);

        // Exactly two catalogue products are expected to contain the query, both with names
        // starting "Chicken".
        assertEquals(2, rv.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(((TextView) CategoryActivityTest.row(rv, i).findViewById(R.id.productName)).getText().toString().startsWith("Chicken"));
        }
        // Tapping the first row's main layout should open the details screen with that product's
        // id, 201, in the "id" extra.
        CategoryActivityTest.row(rv, 0).findViewById(R.id.ll_main).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("201", started.getStringExtra("id"));
    }

    @Test
    public void emptySearchSendsNothing() {
        signIn("Asha Nair", "9876500014");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_search)).setText("  ");
        activity.findViewById(R.id.img_search).performClick();
        // A refused search has no reply to wait for, so the looper is idled for a fixed half
        // second to let any stray request come back before the adapter is checked.
        long end = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > end);

        // Spaces alone count as empty; the toast comes from the app, and a null adapter means no
        // result list was ever set.
        assertEquals("Please enter a product name", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.rec_search)).getAdapter());
    }
}
