/*
 * Fills the address form with every field but city, presses save, and expects the city refusal
 * toast, the form still open and no address stored for the user.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AddressActivityTest extends ShopTest {

    @Test
    public void saveWithoutCityShowsTheRefusalAndStays() {
        String uid = signIn("Lata Form", "9876500401");
        AddressActivity form = Robolectric.buildActivity(AddressActivity.class).setup().get();
        form.name.setText("Lata");
        form.phone.setText("9876500401");
        form.address1.setText("7 Beach Road");
        form.state.setText("Kerala");
        form.pin_code.setText("682001");
        form.ll_save.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please enter city name", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // A false status from userAddress shows that nothing reached the server.
        assertFalse(call(api.userAddress("t", uid)).getStatus());
    }
}
