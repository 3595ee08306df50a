/*
 * Covers signing up, signing in with a one-time code, and the app's launch screen. The
 * registration and sign-in screens are driven through their fields and buttons, and each must
 * start OTPActivity with the number as the phone extra. That intent then builds OTPActivity, and
 * the test enters the code the server last issued for the number. A good code must open the home
 * screen as a fresh task and store the user's id and name; bad input, no network and unknown
 * numbers must leave the user where they are.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign up, sign in with the one-time code, and the launcher's start. */
public class LoginActivityTest extends ShopTest {

    /**
     * peekNextStartedActivity only looks, so the wait does not consume the intent;
     * getNextStartedActivity then takes it, and a later call on the same activity will not see it
     * again.
     */
    private Intent waitForStart(Activity a) {
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Enters the code on OTPActivity built with the started intent; returns the activity. */
    private OTPActivity verify(Intent otpIntent, String code) {
        OTPActivity otp = Robolectric.buildActivity(OTPActivity.class, otpIntent).setup().get();
        ((EditText) otp.findViewById(R.id.otp)).setText(code);
        otp.findViewById(R.id.btn_verify).performClick();
        return otp;
    }

    /**
     * The preferences file where user_id and user_name are checked; in these tests a blank user_id
     * stands for no saved user.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("zenvibex", Context.MODE_PRIVATE);
    }

    private void assertHomeOpened(OTPActivity otp, String name) {
        Intent home = waitForStart(otp);
        assertEquals(DashBoardActivity.class.getName(), home.getComponent().getClassName());
        // The flags must equal exactly NEW_TASK | CLEAR_TASK, so the sign-in screens leave the
        // back stack; any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertNotEquals("", prefs().getString("user_id", ""));
        assertEquals(name, prefs().getString("user_name", ""));
    }

    @Test
    public void newUserRegistersVerifiesAndReachesHome() {
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) reg.findViewById(R.id.name)).setText("Asha Rao");
        ((EditText) reg.findViewById(R.id.mobile)).setText("9876500001");
        ((EditText) reg.findViewById(R.id.email)).setText("asha@mail.com");
        ((EditText) reg.findViewById(R.id.confirm_email)).setText("asha@mail.com");
        reg.findViewById(R.id.btn_Register).performClick();

        Intent otpIntent = waitForStart(reg);
        assertEquals(OTPActivity.class.getName(), otpIntent.getComponent().getClassName());
        assertEquals("9876500001", otpIntent.getStringExtra("phone"));
        // The code comes from server.lastOtp for this number, so the test enters whatever the
        // server actually issued.
        assertHomeOpened(verify(otpIntent, server.lastOtp("9876500001")), "Asha Rao");
    }

    @Test
    public void existingUserSignsInAndVerifies() {
        // The account is created through the API, so only the sign-in path is driven through the
        // UI.
        call(api.userRegistration("t", "", "Ravi Kumar", "9876500002", "ravi@mail.com"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobile)).setText("9876500002");
        login.findViewById(R.id.btn_login).performClick();

        Intent otpIntent = waitForStart(login);
        assertEquals("9876500002", otpIntent.getStringExtra("phone"));
        assertHomeOpened(verify(otpIntent, server.lastOtp("9876500002")), "Ravi Kumar");
    }

    @Test
    public void wrongOrEmptyCodeIsRefusedAndStaysOnOtp() {
        call(api.userRegistration("t", "", "Ravi Kumar", "9876500002", "ravi@mail.com"));
        // Picks a code that cannot match: 2222 when the issued code is 1111, otherwise 1111.
        String wrong = server.lastOtp("9876500002").equals("1111") ? "2222" : "1111";
        // Built by hand with only the phone extra, so this test skips the sign-in screen.
        Intent otpIntent = new Intent(RuntimeEnvironment.getApplication(), OTPActivity.class).putExtra("phone", "9876500002");

        // The empty code is refused by a toast that is checked at once, with no wait on the
        // server.
        OTPActivity otp = verify(otpIntent, "");
        assertEquals("Please enter the OTP", ShadowToast.getTextOfLatestToast());

        ((EditText) otp.findViewById(R.id.otp)).setText(wrong);
        otp.findViewById(R.id.btn_verify).performClick();
        idleUntil(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(otp).getNextStartedActivity());
        // A refused code must start nothing and leave no user_id saved.
        assertEquals("", prefs().getString("user_id", ""));
    }

    @Test
    public void signInRefusesBadPhonesNoNetworkAndUnknownUsers() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.mobile);
        // Checks run in order: empty number, a 5-digit number, then a 10-digit one that passes the
        // format check.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter your Mobile Number", ShadowToast.getTextOfLatestToast());
        mobile.setText("98765");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter a valid Mobile Number", ShadowToast.getTextOfLatestToast());

        mobile.setText("9876500009");
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline; the original NetworkInfo is kept to
        // restore it below.
        shadowOf(cm).setActiveNetworkInfo(null);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> hasText(login.getWindow().getDecorView(), "No Internet Connection"));
        // The offline message is expected in the activity's own view tree, not as a dialog.
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(cm).setActiveNetworkInfo(connected);
        login.findViewById(R.id.btn_login).performClick();
        // With the network back, a number the server does not know must be refused and start
        // nothing.
        idleUntil(() -> ShadowToast.getTextOfLatestToast().contains("not registered"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * Searches the view tree depth-first for a TextView whose text equals the string exactly;
     * partial matches do not count.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void launcherWithoutSavedUserOpensSignIn() throws Exception {
        // Finds the launcher activity through the package manager instead of naming it, then loads
        // its class by name to build it.
        Intent main = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zenvibex.zenvibex");
        Activity launcher = Robolectric.buildActivity(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // The launcher must finish itself after handing off to sign-in.
        assertTrue(launcher.isFinishing());
    }
}
