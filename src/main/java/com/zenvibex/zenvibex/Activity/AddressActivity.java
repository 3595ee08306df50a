/*
 * Shows the user's saved delivery address in eight editable fields and sends the edited values
 * back to the server. onCreate creates the ApiInterface, reads the user id from AppPreference,
 * binds the views and listeners, then calls userAddress to prefill the form. Tapping ll_save calls
 * saveAddress, which posts the current field texts and closes the screen when the server reports
 * success. header and userID are set once in onCreate and reused by both requests. The toolbar
 * cart badge is refreshed in onResume from the app-wide AppController.cartCount string, which
 * other screens update.
 */
package com.zenvibex.zenvibex.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.UserAddressModel.AddressData;
import com.zenvibex.zenvibex.NetworkModel.UserAddressModel.UserAddressModel;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView back, img_search, img_wish, img_cart;
    EditText name, phone, address1, address2, landmark, city, state, pin_code;
    TextView tv_count;
    RelativeLayout cart_count, ll_save;
    ApiInterface apiInterface;
    /**
     * header is a fixed value sent with every request; userID comes from AppPreference and names
     * whose address is loaded and saved.
     */
    String header, userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        // The status bar colour needs API 21 or later, and the system-bar flag must be on and the
        // translucent flag off for setStatusBarColor to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        // Both requests on this screen go through this one ApiInterface, built from ApiClient's
        // Retrofit instance.
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";
        userID = new AppPreference(this).getUserId();
        // initView must run before the listeners are attached and before userAddress, because both
        // use the view fields it fills.
        initView();
        back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_wish.setOnClickListener(this);
        img_cart.setOnClickListener(this);
        ll_save.setOnClickListener(this);
        // The load is asynchronous, so the form stays empty until the reply arrives.
        userAddress();
    }

    /**
     * Binds every field by id from activity_address; an id missing from that layout leaves its
     * field null.
     */
    private void initView() {
        back = findViewById(R.id.back);
        img_search = findViewById(R.id.img_search);
        img_wish = findViewById(R.id.img_wish);
        img_cart = findViewById(R.id.img_cart);
        cart_count = findViewById(R.id.cart_count);
        tv_count = findViewById(R.id.tv_count);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        address1 = findViewById(R.id.address1);
        address2 = findViewById(R.id.address2);
        landmark = findViewById(R.id.landmark);
        city = findViewById(R.id.city);
        state = findViewById(R.id.state);
        pin_code = findViewById(R.id.pin_code);
        ll_save = findViewById(R.id.ll_save);
    }

    /**
     * Fetches the saved address and copies its eight parts into the matching EditTexts. The
     * progress dialog is dismissed on both reply and failure; touching outside it closes only the
     * dialog, and the request still completes.
     */
    private void userAddress() {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(AddressActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        apiInterface.userAddress(header, userID).enqueue(new Callback<UserAddressModel>() {
            @Override
            public void onResponse(Call<UserAddressModel> call, Response<UserAddressModel> response) {
                dialog.dismiss();
                // Any exception in here, such as a null body or null AddressData, is only printed,
                // so the form keeps whatever it showed.
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            // On a false status nothing is shown, so a user without a saved
                            // address just sees empty fields.
                            if (response.body().getStatus()) {
                                AddressData addressData = response.body().getAddressData();
                                name.setText(addressData.getName());
                                phone.setText(addressData.getPhone());
                                address1.setText(addressData.getAddress1());
                                address2.setText(addressData.getAddress2());
                                landmark.setText(addressData.getLandmark());
                                city.setText(addressData.getCityName());
                                state.setText(addressData.getStateName());
                                pin_code.setText(addressData.getPinCode());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserAddressModel> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the current text of all eight fields exactly as typed, with no checks; a blank field
     * goes up as an empty string.
     */
    private void saveAddress() {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(AddressActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        apiInterface.saveAddress(header, userID, name.getText().toString(), phone.getText().toString(), address1.getText().toString(),
                address2.getText().toString(), landmark.getText().toString(), city.getText().toString(), state.getText().toString(),
                pin_code.getText().toString()).enqueue(new Callback<UserAddressModel>() {
            @Override
            public void onResponse(Call<UserAddressModel> call, Response<UserAddressModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            // The server's message is toasted on every 200 reply, success or not,
                            // so the user sees why a save was refused.
                            Toast.makeText(AddressActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            // Only a true status closes the screen, with the same exit animation
                            // as the back icon; on false the form stays open for correction.
                            if (response.body().getStatus()) {
                                finish();
                                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserAddressModel> call, Throwable t) {
                // A network failure only removes the dialog; no message appears and the typed text
                // is kept.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back closes with the exit animation, the three toolbar icons open their screens with a
        // slide, and ll_save starts the save.
        switch (v.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;
            case R.id.img_search:
                startActivity(new Intent(AddressActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_wish:
                startActivity(new Intent(AddressActivity.this, WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_cart:
                startActivity(new Intent(AddressActivity.this, CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.ll_save:
                saveAddress();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so a system back press uses the same exit animation as the back icon.
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a count changed on another screen shows here.
        // "0" hides the badge; any other string, such as "3", is shown as is.
        if (AppController.getInstance().cartCount.equals("0")) {
            cart_count.setVisibility(View.GONE);
        } else {
            cart_count.setVisibility(View.VISIBLE);
            tv_count.setText(AppController.getInstance().cartCount);
        }
    }
}
