/*
 * Collects a mobile number, checks it on the device and asks the server to send a one-time code.
 * On success it opens OTPActivity with the number in the "phone" extra, and the code is verified
 * there. The sign-up link opens RegistrationActivity instead. The checks run in a fixed order
 * (empty, too short, offline), and the request is sent only when all three pass, so each failing
 * case shows one message and stops.
 */
package com.zenvibex.zenvibex.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zenvibex.zenvibex.NetworkModel.LoginModel.UserLoginModel;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.InternetConnectivity;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    Button btn_login;
    TextView signup;
    RelativeLayout layout_main;
    EditText mobile;
    String strPhone;

    ApiInterface apiInterface;
    /**
     * Fixed value passed as the first argument of every API call from this screen.
     */
    String header;
    /**
     * Kept as a field so the Ok action inside the anonymous listener can dismiss the same snackbar
     * it belongs to.
     */
    Snackbar mSnackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }

        initView();

        signup.setOnClickListener(this);
        btn_login.setOnClickListener(this);
    }

    private void initView() {
        signup = (TextView) findViewById(R.id.signup);
        btn_login = (Button) findViewById(R.id.btn_login);
        mobile = (EditText) findViewById(R.id.mobile);
        layout_main = (RelativeLayout) findViewById(R.id.layout_main);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signup:
                startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.btn_login:
                // Trimming first means an entry of only spaces counts as empty, and surrounding
                // spaces don't count toward the length check.
                strPhone = mobile.getText().toString().trim();
                if (TextUtils.isEmpty(strPhone)) {
                    mobile.requestFocus();
                    Toast.makeText(LoginActivity.this, "Please enter your Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (!isPhoneValid(strPhone)) {
                    mobile.requestFocus();
                    Toast.makeText(LoginActivity.this, "Please enter a valid Mobile Number", Toast.LENGTH_SHORT).show();
                } else if (!InternetConnectivity.isConnected(LoginActivity.this)) {
                    // LENGTH_INDEFINITE keeps the offline notice up until Ok is tapped; no request
                    // is sent.
                    mSnackbar = Snackbar.make(layout_main, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Ok", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mSnackbar.dismiss();
                                }
                            });
                    mSnackbar.show();
                } else {
                    userLogin(header, strPhone);
                }
                break;
        }
    }

    /**
     * strPhone is final because the callback reads it after the reply arrives, to pass it on to
     * OTPActivity.
     */
    private void userLogin(String header, final String strPhone) {
        Call<UserLoginModel> call = apiInterface.userLogin(header, strPhone);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(LoginActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        // Tapping outside closes the dialog but does not cancel the request; the callback still
        // runs and may still open OTPActivity.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<UserLoginModel>() {
            @Override
            public void onResponse(Call<UserLoginModel> call, Response<UserLoginModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            // Both branches toast the server's message. Only a true status moves
                            // on to the OTP screen, and this screen stays in the back stack below
                            // it.
                            if (response.body().getStatus()) {
                                Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(LoginActivity.this, OTPActivity.class);
                                i.putExtra("phone", strPhone);
                                startActivity(i);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                            } else {
                                Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions while handling the reply, for example a null body, are only
                    // logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserLoginModel> call, Throwable t) {
                // On a network failure the dialog closes with no message, and the user can tap
                // login again.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    /**
     * Counts characters only: a 10-character entry passes and a 9-character one fails.
     */
    private boolean isPhoneValid(String phone) {
        return phone.length() > 9;
    }
}
