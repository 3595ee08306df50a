/*
 * Final checkout step: the user picks cash on delivery or online payment, and the cart is placed
 * as an order using the address, pickup date, time slot and redeem choice held in AppController.
 * Online orders then go through Razorpay Checkout, which reports back through onPaymentSuccess or
 * onPaymentError. Those send the result to the server with the order id and amount saved from the
 * place-order reply. finishOrder resets the shared checkout fields, moves on to ThankYouActivity
 * or ErrorActivity and closes this screen.
 */
package com.zenvibex.zenvibex.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.UserCartOrderPlace.OrderHistory;
import com.zenvibex.zenvibex.NetworkModel.UserCartOrderPlace.UserCartOrderPlace;
import com.zenvibex.zenvibex.NetworkModel.UserPaymentGateway.UserPaymentGateway;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentActivity extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {

    ImageView back, img_search, img_wish, img_cart;
    RadioButton radioOnline, radioCod;
    TextView price, tv_count;
    RelativeLayout ll_pay, cart_count;
    ApiInterface apiInterface;
    /**
     * orderId and amount stay null until the place-order reply fills them; userPhone and userEmail
     * prefill the Razorpay form.
     */
    String header, userID, userPhone, userEmail, orderId, amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_payment);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";
        AppPreference preferences = new AppPreference(this);
        userID = preferences.getUserId();
        userPhone = preferences.getUserPhone();
        userEmail = preferences.getUserEmail();
        initView();
        // The total is read from the shared AppController.price and shown once; nothing on this
        // screen updates it later.
        price.setText("Total : " + getString(R.string.rs) + AppController.getInstance().price);
        ll_pay.setOnClickListener(this);
        back.setOnClickListener(this);
        img_cart.setOnClickListener(this);
        img_wish.setOnClickListener(this);
        img_search.setOnClickListener(this);
        radioCod.setOnClickListener(this);
        radioOnline.setOnClickListener(this);
    }

    private void initView() {
        back = findViewById(R.id.back);
        img_search = findViewById(R.id.img_search);
        img_wish = findViewById(R.id.img_wish);
        img_cart = findViewById(R.id.img_cart);
        cart_count = findViewById(R.id.cart_count);
        tv_count = findViewById(R.id.tv_count);
        ll_pay = findViewById(R.id.ll_pay);
        radioOnline = findViewById(R.id.radioOnline);
        radioCod = findViewById(R.id.radioCod);
        price = findViewById(R.id.price);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;
            case R.id.img_search:
                startActivity(new Intent(PaymentActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_wish:
                startActivity(new Intent(PaymentActivity.this, WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_cart:
                startActivity(new Intent(PaymentActivity.this, CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            // Each radio clears the other by hand and records the choice in
            // AppController.paymentType as "COD" or "OL". These two codes are what the order call
            // sends and what the reply handler tests.
            case R.id.radioCod:
                radioOnline.setChecked(false);
                AppController.getInstance().paymentType = "COD";
                break;
            case R.id.radioOnline:
                radioCod.setChecked(false);
                AppController.getInstance().paymentType = "OL";
                break;
            case R.id.ll_pay:
                // An empty paymentType means no mode has been picked, so nothing is sent.
                if (AppController.getInstance().paymentType.equals("")) {
                    Toast.makeText(PaymentActivity.this, "Please select payment mode", Toast.LENGTH_SHORT).show();
                } else {
                    AppController app = AppController.getInstance();
                    // All order details are read from the shared AppController fields at the
                    // moment of the tap.
                    userCartOrderPlace(app.paymentType, app.address_id, app.pickup_date, app.time_slot_id, app.redeem_set);
                }
                break;
        }
    }

    private void userCartOrderPlace(String paymentType, String addressId, String pickupDate, String timeSlotId, String redeemSet) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(PaymentActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        // Outside touches are ignored, so the dialog cannot be closed while an order is being
        // placed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        apiInterface.userCartOrderPlace(header, userID, paymentType, addressId, pickupDate, timeSlotId, redeemSet).enqueue(new Callback<UserCartOrderPlace>() {
            @Override
            public void onResponse(Call<UserCartOrderPlace> call, Response<UserCartOrderPlace> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // The cart count from the reply replaces the shared badge value
                                // and the order number is kept in AppController; orderId and
                                // amount stay in this activity for the gateway report.
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());
                                OrderHistory order = response.body().getOrderHistory();
                                AppController.getInstance().order_no = order.getOrderNumber();
                                orderId = order.getOrderId();
                                amount = order.getOrderTotalAmount();
                                // Only "OL" opens Razorpay; "COD" goes straight to the thank-you
                                // screen.
                                if (AppController.getInstance().paymentType.equals("OL")) {
                                    startPayment();
                                } else {
                                    finishOrder(ThankYouActivity.class);
                                }
                            } else {
                                Toast.makeText(PaymentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A non-2xx reply shows the HTTP reason text; a 2xx code other than 200
                        // does nothing.
                        Toast.makeText(PaymentActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserCartOrderPlace> call, Throwable t) {
                dialog.dismiss();
                // Network failures show the exception's message, and the screen stays open.
                Toast.makeText(PaymentActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startPayment() {
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "Your Total Payable Amount");
            options.put("currency", "INR");
            // Razorpay takes the amount in paise. Commas are stripped, the rupee text is parsed,
            // multiplied by 100 and rounded: "1,250.50" becomes 1250.5 and then 125050.
            options.put("amount", Math.round(Double.parseDouble(amount.replace(",", "")) * 100));
            JSONObject preFill = new JSONObject();
            preFill.put("email", userEmail);
            preFill.put("contact", userPhone);
            options.put("prefill", preFill);
            // Checkout shows Razorpay's payment form, and its outcome arrives later in
            // onPaymentSuccess or onPaymentError on this activity.
            new Checkout().open(PaymentActivity.this, options);
        } catch (Exception e) {
            // A parse error in amount, for example a null or non-numeric value, lands here as a
            // toast, and no gateway report is sent.
            Toast.makeText(PaymentActivity.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        userPaymentGateway(paymentId, "success");
    }

    @Override
    public void onPaymentError(int code, String description) {
        // A payment error is still reported to the server, with an empty transaction id and the
        // status "failed".
        userPaymentGateway("", "failed");
    }

    private void userPaymentGateway(String transactionID, String status) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(PaymentActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // orderId and amount come from the place-order reply, so this must run only after
        // userCartOrderPlace has succeeded.
        apiInterface.userPaymentGateway(header, userID, orderId, transactionID, status, amount).enqueue(new Callback<UserPaymentGateway>() {
            @Override
            public void onResponse(Call<UserPaymentGateway> call, Response<UserPaymentGateway> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            // The server's status decides the next screen, not the Razorpay
                            // result: true leads to ThankYouActivity and false to ErrorActivity.
                            finishOrder(response.body().getStatus() ? ThankYouActivity.class : ErrorActivity.class);
                        }
                    } else {
                        Toast.makeText(PaymentActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserPaymentGateway> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(PaymentActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Resets the shared checkout fields so the next checkout does not reuse this order's choices;
     * redeem_set goes back to "0" rather than empty. The next screen starts before finish, so this
     * activity leaves the back stack and back from there does not return here.
     */
    private void finishOrder(Class<?> next) {
        AppController app = AppController.getInstance();
        app.address_id = "";
        app.redeem_set = "0";
        app.time_slot_id = "";
        app.pickup_date = "";
        app.paymentType = "";
        app.price = "";
        startActivity(new Intent(PaymentActivity.this, next));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Draws the badge from the shared count each time the screen comes back to the front, for
        // example after returning from CartActivity.
        if (AppController.getInstance().cartCount.equals("0")) {
            cart_count.setVisibility(View.GONE);
        } else {
            cart_count.setVisibility(View.VISIBLE);
            tv_count.setText(AppController.getInstance().cartCount);
        }
    }
}
