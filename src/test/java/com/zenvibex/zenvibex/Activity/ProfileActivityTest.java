/*
 * Tests the profile screen against the shop server. Setup clears the static compressed-image name,
 * signs in, stores an email and a second phone through the API, opens the screen and waits for the
 * user name. The tests edit fields and then check the server, AppPreference and the "zenvibex"
 * shared preferences; they also cover an HTTP error, client-side validation that sends nothing,
 * and a picture chosen through a chooser result, compressed to the file at
 * ImageCompression.fileUri and served back byte for byte.
 */
package com.zenvibex.zenvibex.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvibex.zenvibex.ImageCompression.ImageCompression;
import com.zenvibex.zenvibex.NetworkModel.UserProfileDetailsModel.ProfileData;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.ShopTest;
import com.zenvibex.zenvibex.Utils.AppPreference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class ProfileActivityTest extends ShopTest {

    String uid;
    ProfileActivity activity;

    @Before
    public void openProfile() {
        // The image name is static and would otherwise carry a picture from an earlier test into
        // this update.
        ImageCompression.mImageName = "";
        uid = signIn("Ravi Kumar", "9876500021");
        // The profile update is multipart, so each field goes as a text/plain part, and null
        // leaves out the image part.
        call(api.updateUserProfile("t", text(uid), text("ravi.kumar@mail.com"), null, text("9876500029"), text("9876500021")));
        activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // The name field fills only after the server's profile answer arrives.
        idleUntil(() -> text(R.id.userName).length() > 0);
    }

    /**
     * Wraps a string as a text/plain body for the multipart profile update.
     */
    static okhttp3.RequestBody text(String s) {
        return okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), s);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    ProfileData details() {
        return call(api.getUserDetails("t", uid)).getProfileData();
    }

    /**
     * Clearing old toasts first makes the wait end on this update's answer, not on an earlier
     * message.
     */
    void update() {
        ShadowToast.reset();
        activity.findViewById(R.id.ll_Update).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void showsServerDetailsAndStoresEditedEmailAndSecondPhone() {
        assertEquals("Ravi Kumar", text(R.id.userName));
        assertEquals("ravi.kumar@mail.com", text(R.id.ed_email));
        assertEquals("9876500021", text(R.id.ed_number));
        assertEquals("9876500029", text(R.id.ed_numberTwo));
        EditText email = activity.findViewById(R.id.ed_email), two = activity.findViewById(R.id.ed_numberTwo);
        // Email stays disabled until its edit icon is clicked, and enabling the second phone
        // disables email again.
        assertFalse(email.isEnabled());
        activity.findViewById(R.id.edit_email).performClick();
        assertTrue(email.isEnabled());
        email.setText("ravi.k@mail.com");
        activity.findViewById(R.id.edit_numberTwo).performClick();
        assertTrue(two.isEnabled());
        assertFalse(email.isEnabled());
        two.setText("9876500099");

        update();

        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("ravi.k@mail.com", details().getUserEmail());
        assertEquals("9876500099", details().getUserPhoneTwo());
        assertEquals("ravi.k@mail.com", new AppPreference(activity).getUserEmail());
        // The second phone is stored under "user_phone_two" in the "zenvibex" preferences.
        assertEquals("9876500099", activity.getSharedPreferences("zenvibex", Context.MODE_PRIVATE).getString("user_phone_two", ""));
    }

    @Test
    public void aServerErrorOnUpdateIsShown() {
        // The server answers with HTTP 500, and its reason phrase becomes the toast.
        serverAnswers(500);
        update();
        assertEquals("Internal Server Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void invalidEmailOrPhoneIsRefusedAndSendsNothing() {
        ((EditText) activity.findViewById(R.id.ed_email)).setText("ravi.mail.com");
        // Validation runs on the click itself, so the toast can be checked without waiting.
        activity.findViewById(R.id.ll_Update).performClick();
        assertEquals("Enter valid email address", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.ed_email)).setText("ravi.k@mail.com");
        ((EditText) activity.findViewById(R.id.ed_number)).setText("98765");
        activity.findViewById(R.id.ll_Update).performClick();
        assertEquals("Enter valid phone number", ShadowToast.getTextOfLatestToast());

        // After both refusals, the server still holds the values set in openProfile.
        assertEquals("ravi.kumar@mail.com", details().getUserEmail());
        assertEquals("9876500021", details().getUserPhone());
    }

    @Test
    public void chosenPictureIsUploadedAndServedBack() throws Exception {
        // A 40 by 30 PNG is written to a temp file to stand as the picked picture.
        File picked = File.createTempFile("picked", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picked);
        String before = details().getUserImage();

        activity.findViewById(R.id.upload).performClick();
        // The upload click brings up a choose button in the activity's views; the test waits until
        // that button can be found.
        idleUntil(() -> activity.findViewById(R.id.btn_choose) != null);
        activity.findViewById(R.id.btn_choose).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The picked file's Uri is fed back as a successful result to the chooser request, the way
        // a gallery app would answer it.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The choose button goes away once the result has been handled and the picture compressed.
        idleUntil(() -> activity.findViewById(R.id.btn_choose) == null);
        File jpeg = new File(ImageCompression.fileUri.getPath());
        assertTrue(jpeg.length() > 0);

        update();

        String url = details().getUserImage();
        // The upload must give a new URL, save it under "user_image", and serve exactly the bytes
        // of the compressed file.
        assertFalse(url.equals(before));
        assertEquals(url, activity.getSharedPreferences("zenvibex", Context.MODE_PRIVATE).getString("user_image", ""));
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(jpeg.toPath()), in.readAllBytes());
        }
    }
}
