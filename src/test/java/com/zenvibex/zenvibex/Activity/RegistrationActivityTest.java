/*
 * Drives the registration screen through Robolectric against the local shop server that ShopTest
 * starts, checking that a refused form and a failing or absent server each end in a toast, with no
 * next screen started.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegistrationActivityTest extends ShopTest {

    @Test
    public void registerWithoutNameIsRefusedAndSendsNothing() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // clicks reach their listeners.
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.mobile)).setText("9876500001");
        ((EditText) activity.findViewById(R.id.email)).setText("asha@mail.com");
        ((EditText) activity.findViewById(R.id.confirm_email)).setText("asha@mail.com");
        activity.findViewById(R.id.btn_Register).performClick();

        // This wording is the app's own; the server's refusal reads "Please enter your name", so
        // the check ran before any request.
        assertEquals("Please enter your full name", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The server keeps an OTP only once a registration passes its checks, so null means no
        // registration reached it.
        assertNull(server.lastOtp("9876500001"));
    }

    @Test
    public void aServerErrorOrNoServerIsShownOnRegister() {
        RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name)).setText("Asha Nair");
        ((EditText) activity.findViewById(R.id.mobile)).setText("9876500001");
        ((EditText) activity.findViewById(R.id.email)).setText("asha@mail.com");
        ((EditText) activity.findViewById(R.id.confirm_email)).setText("asha@mail.com");

        // From here every request gets HTTP 500 with no body from a bare server on the same port;
        // the toast is expected to show that status's reason phrase.
        serverAnswers(500);
        activity.findViewById(R.id.btn_Register).performClick();
        idleUntil(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));

        // With that server stopped too, nothing listens on the port and the call cannot connect;
        // that message is not known in advance, so only a non-null toast is asserted.
        failing.stop(0);
        // Clears the 500 toast so the wait below cannot pass on it.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_Register).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
