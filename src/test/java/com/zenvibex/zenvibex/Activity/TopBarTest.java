/*
 * Signs in, puts one line in the cart, then opens the dashboard, cart, category and checkout
 * screens; each window is laid out at the configured size, and the positions of its title, cart
 * icon, label and badge are checked.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** With the cart badge showing, the top bar keeps its title and its height, on a 400 x 800 dp phone. */
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class TopBarTest extends ShopTest {

    @Test
    public void badgeSitsOnTheCartIconAndTheTitleKeepsItsPlace() {
        String uid = signIn("Mira Bar", "9876500901");
        // One cart line makes the badge read 1, since the server counts lines, not quantity.
        call(api.addToCart("t", uid, "101", "1011", "1", "N"));
        // The category screen gets the extras it reads for its id and title.
        Intent category = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("category_id", "1").putExtra("category_name", "Fish");
        Activity[] screens = {
                Robolectric.buildActivity(DashBoardActivity.class).setup().get(),
                Robolectric.buildActivity(CartActivity.class).setup().get(),
                Robolectric.buildActivity(CategoryActivity.class, category).setup().get(),
                Robolectric.buildActivity(CartCheckOutActivity.class).setup().get()};
        for (Activity a : screens) {
            TextView count = a.findViewById(R.id.tv_count);
            // The count arrives from a server call, so each screen is idled until it shows.
            idleUntil(() -> count.getText().toString().equals("1"));
            // Robolectric does not lay out the window here. The decor view is measured at exactly
            // 400 x 800 dp in pixels, which at xhdpi's density of 2 is 800 x 1600 px, and is then
            // laid out to that size.
            float dp = a.getResources().getDisplayMetrics().density;
            View window = a.getWindow().getDecorView();
            window.measure(View.MeasureSpec.makeMeasureSpec(Math.round(400 * dp), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.round(800 * dp), View.MeasureSpec.EXACTLY));
            window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());

            View icon = a.findViewById(R.id.img_cart);
            View badge = a.findViewById(R.id.cart_count);
            // The icon and its label share one holder, and the holder's parent is taken to be the
            // bar itself.
            ViewGroup holder = (ViewGroup) icon.getParent();
            ViewGroup bar = (ViewGroup) holder.getParent();
            TextView title = (TextView) bar.getChildAt(bar.getChildAt(0) instanceof TextView ? 0 : 1); // after the back button, where there is one
            View label = holder.getChildAt(1);
            String screen = a.getClass().getSimpleName();
            assertTrue(screen, title.getText().length() > 0 && title.getLineCount() == 1);
            // The title's text, measured with its own paint, must fit in the view's width minus
            // its left padding, so it is not cut off.
            assertTrue(screen, title.getPaint().measureText(title.getText().toString()) <= title.getWidth() - title.getTotalPaddingLeft());
            // The bar stays under 64 dp, 128 px at xhdpi; its height goes into the message so a
            // too-tall screen shows by how much.
            assertTrue(screen + " bar " + bar.getHeight(), bar.getHeight() < 64 * dp);
            // The icon is flush with the holder's right edge.
            assertEquals(screen, icon.getRight(), holder.getWidth());
            // The label's horizontal midpoint must lie between the icon's left and right edges, so
            // the label lines up with the icon.
            int labelCentre = (label.getLeft() + label.getRight()) / 2;
            assertTrue(screen, labelCentre > icon.getLeft() && labelCentre < icon.getRight());
            assertEquals(View.VISIBLE, badge.getVisibility());
            // The badge's top-right corner must coincide with the icon's top-right corner.
            assertEquals(icon.getRight(), badge.getRight());
            assertEquals(icon.getTop(), badge.getTop());
        }
    }
}
