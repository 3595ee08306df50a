/*
 * Places a re-order for an earlier order, then either finishes at once for cash on delivery or
 * runs a Razorpay checkout and reports its outcome to the server. onCreate reads the order id from
 * the launching intent and the displayed total from the shared AppController singleton. The radio
 * buttons write the chosen mode into that singleton as "COD" or "OL". Tapping pay sends the
 * re-order request with the mode, address, pickup date, time slot and redeem flag all read from
 * AppController, and the response supplies the order id and amount used by startPayment and the
 * Razorpay callbacks. When the flow reaches the thank-you or error screen, the shared checkout
 * fields are cleared so the next order starts blank.
 */
package com.zenvibex.zenvibex.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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

import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.ReOrderPlace.ReOrderPlace;
import com.zenvibex.zenvibex.NetworkModel.UserPaymentGateway.UserPaymentGateway;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReOrderPaymentActivity extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {

    RadioButton radioCod, radioOnline;
    ImageView back, img_search, img_wish, img_cart;
    RelativeLayout cart_count, ll_pay;
    TextView tv_count, price;

    ApiInterface apiInterface;
    /**
     * userPhone and the email field below are read once in onCreate and used only to prefill the
     * checkout form.
     */
    String header, userID, userPhone;
    /**
     * order_id is the earlier order passed in by the intent, while orderId and amount come from
     * the re-order response and must be set before startPayment or either payment callback runs.
     */
    String order_id, orderId, total, amount, userEmail;
    /**
     * Starts empty and is set only by onPaymentSuccess, so a failure report sends an empty id
     * unless a success earlier in this activity already set it.
     */
    String transactionID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_order_payment);
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "YOUR_AUTH_HEADER";
        userID = new AppPreference(ReOrderPaymentActivity.this).getUserId();

        userPhone = new AppPreference(ReOrderPaymentActivity.this).getUserPhone();
        userEmail = new AppPreference(ReOrderPaymentActivity.this).getUserEmail();

        // setStatusBarColor exists only from API 21; the draw-backgrounds flag must be added and
        // translucency cleared for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }

        // order_id stays null when the activity is started without extras, and that null is what
        // the re-order request then carries.
        if (getIntent().getExtras() != null) {
            order_id = getIntent().getStringExtra("order_id");
            Log.e("order_id",""+order_id);
        }

        initView();

        // The shared price may contain thousands separators: "1,250" is shown as is, while total
        // gets the comma-free "1250".
        price.setText("Total : " + getString(R.string.rs) + AppController.getInstance().price);
        String strPrice = AppController.getInstance().price.replace(",", "");
        Log.e("strPrice", "" + strPrice);
        total = strPrice;

        ll_pay.setOnClickListener(this);
        back.setOnClickListener(this);
        img_cart.setOnClickListener(this);
        img_wish.setOnClickListener(this);
        img_search.setOnClickListener(this);
        radioCod.setOnClickListener(this);
        radioOnline.setOnClickListener(this);
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        img_search = (ImageView) findViewById(R.id.img_search);
        img_wish = (ImageView) findViewById(R.id.img_wish);
        img_cart = (ImageView) findViewById(R.id.img_cart);
        cart_count = (RelativeLayout) findViewById(R.id.cart_count);
        tv_count = (TextView) findViewById(R.id.tv_count);
        ll_pay = (RelativeLayout) findViewById(R.id.ll_pay);
        radioOnline = findViewById(R.id.radioOnline);
        radioCod = findViewById(R.id.radioCod);
        price = findViewById(R.id.price);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        switch (v.getId()) {

            case R.id.back:
                ReOrderPaymentActivity.this.finish();
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;

            case R.id.img_cart:
                startActivity(new Intent(ReOrderPaymentActivity.this, CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.img_wish:
                startActivity(new Intent(ReOrderPaymentActivity.this, WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.img_search:
                startActivity(new Intent(ReOrderPaymentActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.radioCod:
                // A click has already toggled the button, so when it ends up checked the handler
                // unchecks the other button itself and records the mode in the shared singleton;
                // the online case below mirrors this with "OL".
                if (radioCod.isChecked()) {
                    radioCod.setChecked(true);
                    radioOnline.setChecked(false);
                    AppController.getInstance().paymentType = "COD";
                }
                break;

            case R.id.radioOnline:
                if (radioOnline.isChecked()) {
                    radioCod.setChecked(false);
                    radioOnline.setChecked(true);
                    AppController.getInstance().paymentType = "OL";
                }
                break;

            case R.id.ll_pay:
                // An empty paymentType means no mode was picked yet; both modes send the same
                // request, because the mode only changes what happens after the response arrives.
                if (AppController.getInstance().paymentType.equals("")) {
                    Toast.makeText(ReOrderPaymentActivity.this, "Please select payment mode", Toast.LENGTH_SHORT).show();
                } else {
                    if (AppController.getInstance().paymentType.equals("COD")) {
                        userReOrderPlace(header, userID, order_id, AppController.getInstance().paymentType, AppController.getInstance().address_id,
                                AppController.getInstance().pickup_date, AppController.getInstance().time_slot_id, AppController.getInstance().redeem_set);
                    }else{
                        userReOrderPlace(header, userID, order_id, AppController.getInstance().paymentType, AppController.getInstance().address_id,
                                AppController.getInstance().pickup_date, AppController.getInstance().time_slot_id, AppController.getInstance().redeem_set);
                    }
                }
                break;
        }
    }

    private void userReOrderPlace(String header, String userID, String order_id, String paymentType,
                                  String address_id, String pickup_date, String time_slot_id, String redeem_set) {
        // The progress dialog cannot be dismissed by an outside touch and stays up until Retrofit
        // delivers the response or failure back on the main thread.
        Call<ReOrderPlace> userReOrderPlaceCall = apiInterface.userReOrderPlace(header, userID, order_id, paymentType, address_id, pickup_date, time_slot_id, redeem_set);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(ReOrderPaymentActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        userReOrderPlaceCall.enqueue(new Callback<ReOrderPlace>() {
            @Override
            public void onResponse(Call<ReOrderPlace> call, Response<ReOrderPlace> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            // A false status shows the server's message; a null body or missing
                            // order history throws inside the try and is only logged, leaving the
                            // user on this screen.
                            if (response.body().getStatus()) {
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());
                                // The cart badge is hidden for a count of "0" and otherwise shows
                                // the number from the response.
                                if (AppController.getInstance().cartCount.equals("0")) {
                                    cart_count.setVisibility(View.GONE);
                                } else {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }

                                // These values feed startPayment and the gateway report, so they
                                // are stored before the online branch can start checkout.
                                orderId = response.body().getOrderHistory().getOrderId();
                                amount = response.body().getOrderHistory().getOrderTotalAmount();
                                AppController.getInstance().order_no = response.body().getOrderHistory().getOrderNumber();

                                // Online orders stay here for checkout; a COD order is complete at
                                // this point, so the shared checkout fields are cleared, with
                                // redeem_set reset to "0", before moving to the thank-you screen.
                                if (AppController.getInstance().paymentType.equals("OL")) {
                                    startPayment();
                                } else {
                                    AppController.getInstance().address_id = "";
                                    AppController.getInstance().redeem_set = "0";
                                    AppController.getInstance().time_slot_id = "";
                                    AppController.getInstance().pickup_date = "";
                                    AppController.getInstance().paymentType = "";
                                    AppController.getInstance().price = "";
                                    startActivity(new Intent(ReOrderPaymentActivity.this, ThankYouActivity.class));
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                                    finish();
                                }
                            } else {
                                Toast.makeText(ReOrderPaymentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ReOrderPaymentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ReOrderPaymentActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReOrderPlace> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ReOrderPaymentActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the Razorpay options and opens checkout on this activity; the result comes back
     * through onPaymentSuccess or onPaymentError.
     */
    private void startPayment() {
        final Activity activity = this;
        final Checkout co = new Checkout();
        try {
            JSONObject options = new JSONObject();
            options.put("name", getString(R.string.app_name));
            options.put("description", "Your Total Payable Amount");
            options.put("currency", "INR");
            // Razorpay takes the amount in paise: "1,499.50" loses its comma, parses to 1499.5,
            // becomes 149950.0 after multiplying by 100 and rounds to 149950. A null or
            // non-numeric amount throws and is reported by the toast below.
            options.put("amount", Math.round(Double.parseDouble(amount.replace(",", "")) * 100));

            // Prefills the checkout form with the email and phone read from preferences in
            // onCreate.
            JSONObject preFill = new JSONObject();
            preFill.put("email", userEmail);
            preFill.put("contact", userPhone);

            options.put("prefill", preFill);
            co.open(activity, options);
        } catch (Exception e) {
            Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        // Keeps the payment id and reports the success with the order id and amount taken from the
        // re-order response.
        transactionID = paymentId;
        userPaymentGateWay(header, userID, orderId, paymentId, "success", amount);
    }

    /**
     * Reports a payment outcome to the server. When the server answers with a status either way,
     * the shared checkout fields are cleared and this screen closes, opening the thank-you screen
     * for a true status and the error screen for a false one.
     */
    private void userPaymentGateWay(String header, String userID, String orderId, String transactionID, String status, String amount) {
        Call<UserPaymentGateway> userPaymentGatewayCall = apiInterface.userPaymentGateway(header, userID, orderId, transactionID, status, amount);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(ReOrderPaymentActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        userPaymentGatewayCall.enqueue(new Callback<UserPaymentGateway>() {
            @Override
            public void onResponse(Call<UserPaymentGateway> call, Response<UserPaymentGateway> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                AppController.getInstance().address_id = "";
                                AppController.getInstance().redeem_set = "0";
                                AppController.getInstance().time_slot_id = "";
                                AppController.getInstance().pickup_date = "";
                                AppController.getInstance().paymentType = "";
                                AppController.getInstance().price = "";
                                startActivity(new Intent(ReOrderPaymentActivity.this, ThankYouActivity.class));
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                                finish();
                            } else { //Razorpay Failed case in API
                                AppController.getInstance().address_id = "";
                                AppController.getInstance().redeem_set = "0";
                                AppController.getInstance().time_slot_id = "";
                                AppController.getInstance().pickup_date = "";
                                AppController.getInstance().paymentType = "";
                                AppController.getInstance().price = "";
                                startActivity(new Intent(ReOrderPaymentActivity.this, ErrorActivity.class));
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                                finish();
                            }
                        }
                    } else {
                        // For an HTTP error the activity stays open and the shared checkout fields
                        // keep their values.
                        Toast.makeText(ReOrderPaymentActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserPaymentGateway> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(ReOrderPaymentActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPaymentError(int code, String description) {
        try {
            userPaymentGateWay(header, userID, orderId, transactionID, "failed", amount);
        } catch (Exception e) {
            Log.e("RAZORPAYFAILD", "Exception in onPaymentError", e);
        }
    }
}
