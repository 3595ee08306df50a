/*
 * Shows the signed-in user's profile, lets the user edit their email and two phone numbers, and
 * sends the changes back to the server. onCreate reads the user id from AppPreference, checks
 * connectivity, loads the current profile through getUserDetails, and then wires the clicks to
 * onClick. Each edit icon enables one of the three fields at a time, and the update button
 * validates the email and first phone before updateProfile and UpdateUserProfile post a multipart
 * request. A selected image is picked up through ImageCompression's static mImageName and fileUri,
 * and a successful update writes every returned user field back into AppPreference.
 */
package com.zenvibex.zenvibex.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.zenvibex.zenvibex.Fragment.ExampleFragment;
import com.zenvibex.zenvibex.ImageCompression.ImageCompression;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.UpdateUserProfileModel.UpdateUserProfile;
import com.zenvibex.zenvibex.NetworkModel.UserProfileDetailsModel.UserProfileDetailsModel;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppPreference;
import com.zenvibex.zenvibex.Utils.FileUtils;
import com.zenvibex.zenvibex.Utils.InternetConnectivity;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView back, img_search, img_wish, img_cart, edit_email, edit_number, edit_numberTwo, upload;
    TextView tv_count, userName;
    RelativeLayout cart_count, ll_Update, ll_main;
    /**
     * strEmail, strPhone and strPhoneTwo are filled from the text fields only when the update
     * button is clicked, and updateProfile then reads them from here.
     */
    String userID, header, strEmail, strPhone, strPhoneTwo;
    ApiInterface apiInterface;
    Snackbar mSnackbar;
    Fragment fragment;
    /**
     * Static, so code outside this activity can reach the header image view; initView rebinds it
     * each time the activity is created.
     */
    public static ImageView profile_image;
    EditText ed_email, ed_number, ed_numberTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.blue));
        }
        // A single Retrofit service instance is built here and reused by both network calls on
        // this screen.
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "YOUR_API_HEADER";
        // Read once at creation and sent with both the details request and the update request.
        userID = new AppPreference(this).getUserId();
        initView();
        // All three fields start read-only; only the pencil icons in onClick can enable one of
        // them.
        ed_email.setEnabled(false);
        ed_number.setEnabled(false);
        ed_numberTwo.setEnabled(false);
        // When offline, the method returns here, before the details are fetched and before any
        // click listener is attached, so none of the icons respond on this screen instance.
        if (!InternetConnectivity.isConnected(this)) {
            mSnackbar = Snackbar.make(ll_main, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Ok", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSnackbar.dismiss();
                        }
                    });
            mSnackbar.show();
            return;
        }
        // The request is asynchronous; the fields are filled later in its callback, not before the
        // listeners below are set.
        getUserDetails(header, userID);
        back.setOnClickListener(this);
        img_cart.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_wish.setOnClickListener(this);
        edit_email.setOnClickListener(this);
        edit_number.setOnClickListener(this);
        edit_numberTwo.setOnClickListener(this);
        upload.setOnClickListener(this);
        ll_Update.setOnClickListener(this);

    }


    /**
     * Fetches the profile for UserId and, on a successful response whose body status is true,
     * fills the name, email, both phones and the header image.
     */
    private void getUserDetails(String header, String UserId) {
        Call<UserProfileDetailsModel> call = apiInterface.getUserDetails(header, UserId);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        // Touching outside the dialog dismisses the spinner, but the request keeps running and its
        // callback still fills the fields.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<UserProfileDetailsModel>() {
            @Override
            public void onResponse(Call<UserProfileDetailsModel> call, Response<UserProfileDetailsModel> response) {
                // Dismissed first, so the spinner closes on every outcome, including the error
                // branches and a thrown exception.
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // Another success code, such as 201, goes to the else branch and shows the
                        // body's message instead of filling the fields.
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                userName.setText(response.body().getProfileData().getUserName());
                                ed_email.setText(response.body().getProfileData().getUserEmail());
                                ed_number.setText(response.body().getProfileData().getUserPhone());
                                ed_numberTwo.setText(response.body().getProfileData().getUserPhoneTwo());
                                // Picasso loads the image URL in the background and sets it into
                                // profile_image when it arrives.
                                Picasso.with(ProfileActivity.this).load(response.body().getProfileData().getUserImage()).into(profile_image);
                            } else {
                                Toast.makeText(ProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ProfileActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // Any exception here is printed and swallowed, for example a null body or null
                    // profile data, so the screen stays with empty fields and no message.
                    e.printStackTrace();
                }
            }

            // A network failure only closes the spinner and shows nothing to the user.
            @Override
            public void onFailure(Call<UserProfileDetailsModel> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Must run after setContentView and before any field is used, since every view reference below
     * is null until it is bound here.
     */
    private void initView() {
        back = findViewById(R.id.back);
        img_search = findViewById(R.id.img_search);
        img_wish = findViewById(R.id.img_wish);
        img_cart = findViewById(R.id.img_cart);
        cart_count = findViewById(R.id.cart_count);
        tv_count = findViewById(R.id.tv_count);
        profile_image = findViewById(R.id.profile_image);
        ed_email = findViewById(R.id.ed_email);
        ed_number = findViewById(R.id.ed_number);
        ed_numberTwo = findViewById(R.id.ed_numberTwo);
        userName = findViewById(R.id.userName);
        edit_email = findViewById(R.id.edit_email);
        edit_number = findViewById(R.id.edit_number);
        edit_numberTwo = findViewById(R.id.edit_numberTwo);
        upload = findViewById(R.id.upload);
        ll_Update = findViewById(R.id.ll_Update);
        ll_main = findViewById(R.id.ll_main);

    }

    /**
     * One handler serves every clickable view; the case is chosen by the clicked view's id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // The custom transition is set after finish so that it replaces the default exit
                // animation.
                finish();
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;
            case R.id.img_search:
                Intent intent = new Intent(ProfileActivity.this, SearchActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_wish:
                Intent intent1 = new Intent(ProfileActivity.this, WishListActivity.class);
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_cart:
                Intent intent2 = new Intent(ProfileActivity.this, CartActivity.class);
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.edit_email:
                Log.e("fvjfhj", "jgbdfv");
                // The pencil works as a toggle: a second tap on an enabled field disables it again
                // without sending anything.
                if (ed_email.isEnabled()) {
                    ed_email.setEnabled(false);
                } else {
                    ed_email.setEnabled(true);
                    // Only one field is editable at a time, so enabling email disables both phone
                    // fields.
                    ed_number.setEnabled(false);
                    ed_numberTwo.setEnabled(false);

                    ed_email.requestFocus();
                    ed_email.setCursorVisible(true);
                    // Puts the cursor after the last character, so for a twelve-character address
                    // the selection index is 12.
                    ed_email.setSelection(ed_email.getText().length());
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may
                    // decline.
                    imm.showSoftInput(ed_email, InputMethodManager.SHOW_IMPLICIT);

                }
                break;
            // Same toggle as the email case, applied to the first phone field.
            case R.id.edit_number:

                if (ed_number.isEnabled()) {
                    ed_number.setEnabled(false);
                } else {
                    ed_number.setEnabled(true);
                    ed_email.setEnabled(false);
                    ed_numberTwo.setEnabled(false);

                    ed_number.requestFocus();
                    ed_number.setCursorVisible(true);
                    ed_number.setSelection(ed_number.getText().length());
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(ed_number, InputMethodManager.SHOW_IMPLICIT);

                }
                break;
            // Same toggle again for the second phone field, which disables email and the first
            // phone.
            case R.id.edit_numberTwo:

                if (ed_numberTwo.isEnabled()) {
                    ed_numberTwo.setEnabled(false);
                } else {
                    ed_numberTwo.setEnabled(true);
                    ed_email.setEnabled(false);
                    ed_number.setEnabled(false);

                    ed_numberTwo.requestFocus();
                    ed_numberTwo.setCursorVisible(true);
                    ed_numberTwo.setSelection(ed_numberTwo.getText().length());
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(ed_numberTwo, InputMethodManager.SHOW_IMPLICIT);

                }
                break;
            // Opens ExampleFragment on top of the profile under the tag "myFragmentTag".
            case R.id.upload:
                Log.e("dsmvbhsdbvkhdb", "vdsvsdvsdv");
                FragmentManager fragmentManager = getSupportFragmentManager();
                fragment = fragmentManager.findFragmentByTag("myFragmentTag");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragment = new ExampleFragment();

                // android.R.id.content is the activity's root content container, so the fragment
                // is drawn over the whole profile layout. The transaction is applied later, not
                // during this click.
                transaction.replace(android.R.id.content, fragment, "myFragmentTag");
                transaction.commit();
                break;
            // Validation stops at the first failing check, shows one toast and moves focus to that
            // field; the second phone number is never checked and is sent exactly as typed.
            case R.id.ll_Update:

                strEmail = ed_email.getText().toString();
                strPhone = ed_number.getText().toString();
                strPhoneTwo = ed_numberTwo.getText().toString();
                boolean cancel = false;
                View focusView = null;

                // Empty email is checked before format so the user sees the more specific message.
                if (TextUtils.isEmpty(strEmail)) {
                    Toast.makeText(ProfileActivity.this, "Enter your email address", Toast.LENGTH_SHORT).show();
                    focusView = ed_email;
                    cancel = true;
                } else if (!isEmailValid(strEmail)) {
                    Toast.makeText(ProfileActivity.this, "Enter valid email address", Toast.LENGTH_SHORT).show();
                    focusView = ed_email;
                    cancel = true;
                } else if (TextUtils.isEmpty(strPhone)) {
                    Toast.makeText(ProfileActivity.this, "Enter your phone number", Toast.LENGTH_SHORT).show();
                    focusView = ed_number;
                    cancel = true;
                } else if (!isPhoneValid(strPhone)) {
                    Toast.makeText(ProfileActivity.this, "Enter valid phone number", Toast.LENGTH_SHORT).show();
                    focusView = ed_number;
                    cancel = true;
                }
                if (cancel) {
                    if (focusView != null) {
                        focusView.requestFocus();
                    }
                } else {
                    // Reached only when cancel stays false, so the email and first phone have both
                    // passed.
                    updateProfile();
                }
                break;
        }
    }

    /**
     * Both branches first check connectivity; when offline they show the dismissible snackbar and
     * send nothing.
     */
    private void updateProfile() {
        // An empty mImageName means no new image has been recorded by ImageCompression.
        if (ImageCompression.mImageName.equals("")) {
            if (!InternetConnectivity.isConnected(this)) {
                mSnackbar = Snackbar.make(ll_main, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Ok", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSnackbar.dismiss();
                            }
                        });
                mSnackbar.show();
            } else {
                UpdateUserProfile(header, userID, strEmail, ImageCompression.fileUri, strPhoneTwo, strPhone);
            }
        } else {
            if (!InternetConnectivity.isConnected(this)) {
                mSnackbar = Snackbar.make(ll_main, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Ok", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mSnackbar.dismiss();
                            }
                        });
                mSnackbar.show();
            } else {
                UpdateUserProfile(header, userID, strEmail, ImageCompression.fileUri, strPhoneTwo, strPhone);
            }
        }
    }

    /**
     * Builds a multipart request from the user id, email, both phones and the optional image, then
     * posts it and saves the returned user on success.
     */
    private void UpdateUserProfile(
            String header, String UserId,
            String email, Uri imagePath,
            String phonetwo, String phone) {
        // Each plain field becomes its own text/plain part so it can be sent in the same multipart
        // body as the file.
        RequestBody userID = RequestBody.create(MediaType.parse("text/plain"), UserId);
        RequestBody emailAddress = RequestBody.create(MediaType.parse("text/plain"), email);
        RequestBody phone_two = RequestBody.create(MediaType.parse("text/plain"), phonetwo);
        RequestBody phone_number = RequestBody.create(MediaType.parse("text/plain"), phone);

        MultipartBody.Part mpart = null;
        // The same mImageName test as in updateProfile chooses between attaching the file and
        // sending an empty pic_url part.
        if (!ImageCompression.mImageName.equals("")) {
            try {
                File file = null;
                // Below KitKat no file is resolved and file stays null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    file = FileUtils.getFile(ProfileActivity.this, imagePath);
                }
                Log.e("FILENAME", "" + file);
                // A null file makes this call throw; the NullPointerException is caught below and
                // mpart stays null.
                if (file.exists()) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // The file is sent under the form field name pic_url, with the file's own name
                    // as the upload filename.
                    mpart = MultipartBody.Part.createFormData("pic_url", file.getName(), requestBody);
                }
            } catch (NullPointerException nullPointerException) {
                nullPointerException.printStackTrace();
            }
        } else {
            // No new image selected: send an empty pic_url part
            mpart = MultipartBody.Part.createFormData("pic_url", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        // userID here is the local RequestBody built above, which hides the field of the same
        // name.
        final Call<UpdateUserProfile> call = apiInterface.updateUserProfile(header, userID, emailAddress, mpart, phone_two, phone_number);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        // Touching outside closes the spinner only; the upload keeps running.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The callback runs on the main thread, so it can show toasts and write preferences
        // directly.
        call.enqueue(new Callback<UpdateUserProfile>() {
            @Override
            public void onResponse(Call<UpdateUserProfile> call, Response<UpdateUserProfile> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // As in getUserDetails, only HTTP 200 with a true body status counts as a
                        // saved update.
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // Every field returned by the server overwrites the local copy, so
                                // what the server sends wins over what was typed.
                                new AppPreference(ProfileActivity.this).saveUserPhone(response.body().getUserData().getUserPhone());
                                new AppPreference(ProfileActivity.this).saveUserPhoneTwo(response.body().getUserData().getUserPhoneTwo());
                                new AppPreference(ProfileActivity.this).setUserImageUrl(response.body().getUserData().getUserImage());
                                new AppPreference(ProfileActivity.this).saveUserEmail(response.body().getUserData().getUserEmail());
                                new AppPreference(ProfileActivity.this).saveUserType(response.body().getUserData().getUserType());
                                new AppPreference(ProfileActivity.this).saveUserName(response.body().getUserData().getUserName());
                                // The user id is saved last, also from the response, replacing the
                                // id this screen read at start-up.
                                new AppPreference(ProfileActivity.this).saveUserID(response.body().getUserData().getUserId());
                                Toast.makeText(ProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ProfileActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ProfileActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    // A missing body or missing user data is caught here and printed, and no
                    // preference is written after the failing call.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UpdateUserProfile> call, Throwable t) {
                // As with the details call, a failed request closes the spinner and shows no
                // message.
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the same exit animation as the back icon in onClick.
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    /**
     * Only checks length: more than nine characters passes, so "0123456789" passes and "123456789"
     * fails, and letters are not rejected.
     */
    private boolean isPhoneValid(String phone) {
        if (phone.length() > 9) {
            return true;
        } else
            return false;
    }

    private boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
