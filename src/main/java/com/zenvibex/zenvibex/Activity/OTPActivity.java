/*
 * Verifies the one-time code for the number that LoginActivity passed in the "phone" extra. On a
 * true status it copies the returned user profile into AppPreference, which later screens read for
 * the user id, phone and email. It then opens DashBoardActivity as the only screen in a new task.
 * The same empty and offline checks as on the login screen guard the request, and a false status
 * or any failure leaves the user here to retry.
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
import com.zenvibex.zenvibex.NetworkModel.OTPModel.OTPVerifyModel;
import com.zenvibex.zenvibex.NetworkModel.OTPModel.UserData;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppPreference;
import com.zenvibex.zenvibex.Utils.InternetConnectivity;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends AppCompatActivity implements View.OnClickListener {

    Button btn_verify;
    TextView tv_phone;
    RelativeLayout layout_main;
    EditText otp;
    String strPhone, strOtp;

    ApiInterface apiInterface;
    String header;
    Snackbar mSnackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";
        // Read once in onCreate and reused for both the label and the verify call; it is the
        // number typed on the login screen.
        strPhone = getIntent().getStringExtra("phone");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }

        initView();
        // initView must run first, because tv_phone is only assigned there.
        tv_phone.setText("Code sent to " + strPhone);

        btn_verify.setOnClickListener(this);
    }

    private void initView() {
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        btn_verify = (Button) findViewById(R.id.btn_verify);
        otp = (EditText) findViewById(R.id.otp);
        layout_main = (RelativeLayout) findViewById(R.id.layout_main);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verify:
                strOtp = otp.getText().toString().trim();
                // Only emptiness is checked here; the length and content of the code are left to
                // the server.
                if (TextUtils.isEmpty(strOtp)) {
                    otp.requestFocus();
                    Toast.makeText(OTPActivity.this, "Please enter the OTP", Toast.LENGTH_SHORT).show();
                } else if (!InternetConnectivity.isConnected(OTPActivity.this)) {
                    // The snackbar stays until Ok is tapped, and no request is made while offline.
                    mSnackbar = Snackbar.make(layout_main, "No Internet Connection", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Ok", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mSnackbar.dismiss();
                                }
                            });
                    mSnackbar.show();
                } else {
                    verifyOtp(header, strPhone, strOtp);
                }
                break;
        }
    }

    private void verifyOtp(String header, String strPhone, String strOtp) {
        Call<OTPVerifyModel> call = apiInterface.userVerifyOtp(header, strPhone, strOtp);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(OTPActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        // Touching outside hides the dialog without cancelling the call, so the dashboard can
        // still open when the reply arrives.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<OTPVerifyModel>() {
            @Override
            public void onResponse(Call<OTPVerifyModel> call, Response<OTPVerifyModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // All profile fields are stored before navigating, so the
                                // dashboard and later screens find the user id, phone and email
                                // already in AppPreference.
                                UserData user = response.body().getUserData();
                                AppPreference preference = new AppPreference(OTPActivity.this);
                                preference.saveUserID(user.getUserId());
                                preference.saveUserName(user.getUserName());
                                preference.saveUserEmail(user.getUserEmail());
                                preference.saveUserPhone(user.getUserPhone());
                                preference.saveUserPhoneTwo(user.getUserPhoneTwo());
                                preference.setUserImageUrl(user.getUserImage());
                                preference.saveUserType(user.getUserType());
                                Toast.makeText(OTPActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(OTPActivity.this, DashBoardActivity.class);
                                // Clearing the task removes the login and OTP screens, so back
                                // from the dashboard leaves the app instead of returning here.
                                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                            } else {
                                // A false status, for example a wrong code, shows the server's
                                // message and keeps the typed code in the field for editing.
                                Toast.makeText(OTPActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Errors while reading the reply are only logged, and the user stays on this
                    // screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OTPVerifyModel> call, Throwable t) {
                // A network failure closes the dialog with no message; tapping verify sends the
                // request again.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
