/*
 * Collects a new user's name, mobile number and email, checks them locally, and then sends them
 * with the stored device token to the registration endpoint. A tap on register runs the validation
 * chain first, then the connectivity check, and only then userRegister. When the server accepts
 * the sign-up, userRegister passes the phone number on to the OTP screen. The sign-in link and the
 * back button leave with their own transition animations.
 */
package com.zenvibex.zenvibex.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.RegistrationModel.UserRegistrationModel;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppPreference;
import com.zenvibex.zenvibex.Utils.InternetConnectivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationActivity extends AppCompatActivity implements View.OnClickListener {

    Button btn_Register;
    TextView signin;
    RelativeLayout layout_main;

    EditText name, mobile, email, confirm_email;
    /**
     * Trimmed copies of the inputs, refreshed on every register tap before validation reads them.
     */
    String strName, strPhone, strEmail, strConfirm_email;

    ApiInterface apiInterface;
    String header, device_token;
    Snackbar mSnackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "YOUR_AUTH_HEADER";
        // The device token is read once here and sent with the registration so the server can tie
        // the account to this device.
        device_token = new AppPreference(RegistrationActivity.this).getDeviceToken();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }

        initView();

        signin.setOnClickListener(this);
        btn_Register.setOnClickListener(this);
    }

    private void initView() {
        signin = (TextView) findViewById(R.id.signin);
        btn_Register = (Button) findViewById(R.id.btn_Register);

        name = (EditText) findViewById(R.id.name);
        mobile = (EditText) findViewById(R.id.mobile);
        email = (EditText) findViewById(R.id.email);
        confirm_email = (EditText) findViewById(R.id.confirm_email);

        layout_main = (RelativeLayout) findViewById(R.id.layout_main);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signin:
                startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.btn_Register:
                strName = name.getText().toString().trim();
                strPhone = mobile.getText().toString().trim();
                strEmail = email.getText().toString().trim();
                strConfirm_email = confirm_email.getText().toString().trim();

                // Checks run in a fixed order and stop at the first failure, so only one toast
                // shows at a time; an empty name with a bad email reports only the name.
                boolean cancel = false;
                View focusView = null;

                if (TextUtils.isEmpty(strName)) {
                    focusView = name;
                    cancel = true;
                    Toast.makeText(RegistrationActivity.this, "Please enter your full name", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(strPhone)) {
                    focusView = mobile;
                    cancel = true;
                    Toast.makeText(RegistrationActivity.this, "Please enter your Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (!isPhoneValid(strPhone)) {
                    focusView = mobile;
                    cancel = true;
                    Toast.makeText(RegistrationActivity.this, "Please enter a valid Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(strEmail)) {
                    focusView = email;
                    cancel = true;
                    Toast.makeText(RegistrationActivity.this, "Please enter your Email Address", Toast.LENGTH_SHORT).show();
                } else if (!isEmailValid(strEmail)) {
                    focusView = email;
                    cancel = true;
                    Toast.makeText(RegistrationActivity.this, "Please enter a valid Email Address", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(strConfirm_email)) {
                    focusView = confirm_email;
                    cancel = true;
                    Toast.makeText(RegistrationActivity.this, "Please enter your Email Address", Toast.LENGTH_SHORT).show();
                } else if (!isEmailValid(strConfirm_email)) {
                    focusView = confirm_email;
                    cancel = true;
                    Toast.makeText(RegistrationActivity.this, "Please enter a valid Email Address", Toast.LENGTH_SHORT).show();
                } else if (!strEmail.equals(strConfirm_email)) {
                    focusView = confirm_email;
                    cancel = true;
                    Toast.makeText(RegistrationActivity.this, "Please check,Mismatch in entered Email Ids", Toast.LENGTH_SHORT).show();
                }

                // Every failing branch sets focusView, so focus moves to the field that caused the
                // failure.
                if (cancel) {
                    if (focusView != null) {
                        focusView.requestFocus();
                    }
                } else {
                    // Without a connection nothing is sent; the snackbar stays until the user taps
                    // Ok.
                    if (!InternetConnectivity.isConnected(RegistrationActivity.this)) {
                        mSnackbar = Snackbar.make(layout_main, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                                .setAction("Ok", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mSnackbar.dismiss();
                                    }
                                });
                        mSnackbar.show();
                    } else {
                        // Only the primary email is sent; the confirmation field serves only the
                        // local checks.
                        userRegister(header, device_token, strName, strPhone, strEmail);
                    }
                }
                break;
        }
    }

    /**
     * strPhone is final so the callback can hand it to OTPActivity. This dialog can be dismissed
     * by an outside touch, but the request keeps running and its callback still fires.
     */
    private void userRegister(String header, String device_token, String strName, final String strPhone, String strEmail) {
        Call<UserRegistrationModel> userRegisterCall = apiInterface.userRegistration(header, device_token, strName, strPhone, strEmail);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(RegistrationActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        userRegisterCall.enqueue(new Callback<UserRegistrationModel>() {
            @Override
            public void onResponse(Call<UserRegistrationModel> call, Response<UserRegistrationModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            // finish is not called, so this screen stays in the back stack under
                            // the OTP screen and back returns to the filled-in form.
                            if (response.body().getStatus()) {
                                Toast.makeText(RegistrationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(RegistrationActivity.this, OTPActivity.class);
                                i.putExtra("phone", strPhone);
                                startActivity(i);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                            } else {
                                Toast.makeText(RegistrationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(RegistrationActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(RegistrationActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<UserRegistrationModel> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(RegistrationActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    /**
     * Uses Android's built-in email pattern, which must match the whole string, not just part of
     * it.
     */
    private boolean isEmailValid(String email) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(email).matches();
    }

    /**
     * Only the length is checked: more than nine characters passes, so "9876543210" is accepted
     * and "987654321" is not, and letters are not rejected here.
     */
    private boolean isPhoneValid(String phone) {
        return phone.length() > 9;
    }
}
