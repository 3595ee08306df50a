/*
 * Shows the payment-mode screen for a buy-now order, places the order on the server and, for
 * online payment, opens a Razorpay checkout and reports its outcome back to the server. Order data
 * travels through the AppController singleton: address, pickup date, time slot, redeem flag, price
 * and payment type are read from it, the chosen mode is written into it, and these fields are
 * reset when a flow ends on the thank-you or error screen. A tap on the pay row calls
 * userBuyNowOrderPlace; on a positive response cash on delivery goes straight to ThankYouActivity,
 * while "OL" calls startPayment. Razorpay then calls onPaymentSuccess or onPaymentError, and both
 * pass into userPaymentGateWay with the orderId and amount saved from the order response, so that
 * response must arrive before any payment callback.
 */
package com.zenvibex.zenvibex.Activity;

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
import com.zenvibex.zenvibex.NetworkModel.BuyNowOrderPlace.BuyNowOrderPlace;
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

/**
 * Razorpay returns checkout results to the activity passed to Checkout.open through
 * PaymentResultListener, so this class takes both view clicks and payment results.
 */
public class BuyPaymentActivity extends AppCompatActivity implements View.OnClickListener, PaymentResultListener {

    ImageView back,img_search,img_wish,img_cart;
    RadioButton radioOnline,radioCod;
    TextView price,tv_count;
    RelativeLayout ll_pay,cart_count;
    ApiInterface apiInterface;

    /**
     * orderId and amount stay null until an order response with status true fills them, and the
     * payment callbacks send whatever they hold at that moment.
     */
    String header,userID,userPhone,userEmail,orderId,amount;
    /**
     * Starts empty so that an error callback with no earlier success sends "" rather than null as
     * the transaction id.
     */
    String transactionID ="";
    /**
     * Holds the comma-free price string computed in onCreate.
     */
    String total;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_payment);


        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        // This header value is passed as the first argument of both API calls in this class.
        header = "API_HEADER_KEY";
        // Phone and email are read once here and later used to prefill the checkout form.
        AppPreference preferences = new AppPreference(BuyPaymentActivity.this);
        userID = preferences.getUserId();
        userPhone = preferences.getUserPhone();
        userEmail = preferences.getUserEmail();

        // setStatusBarColor exists only from Lollipop on, and the bar background flag must be set,
        // with translucency cleared, for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }

        // Must run before the badge and price code below, which would otherwise touch null views.
        initView();

        // The cart count is kept as a string, so the badge is hidden only when it is exactly "0".
        if (AppController.getInstance().cartCount.equals("0")){
            cart_count.setVisibility(View.GONE);
        }else {
            cart_count.setVisibility(View.VISIBLE);
            tv_count.setText(AppController.getInstance().cartCount);
        }

        // The label shows the price as stored, commas included.
        price.setText("Total : "+getString(R.string.rs)+AppController.getInstance().price);

        // Strips thousands separators so the value can be parsed as a number, for example "1,250"
        // becomes "1250".
        String strPrice = AppController.getInstance().price.replace(",","");
        Log.e("strPrice",""+strPrice);
        total = strPrice;

        // The activity handles every click itself and onClick tells the views apart by id.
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
        radioOnline = (RadioButton) findViewById(R.id.radioOnline);
        radioCod = (RadioButton) findViewById(R.id.radioCod);
        price = (TextView) findViewById(R.id.price);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.back:
                finish();
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;

            case R.id.img_search:
                startActivity(new Intent(BuyPaymentActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                break;

            case R.id.img_wish:
                startActivity(new Intent(BuyPaymentActivity.this, WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                break;

            case R.id.img_cart:
                startActivity(new Intent(BuyPaymentActivity.this, CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                break;

            // Unchecking the other button by hand keeps the two radios exclusive, and the "COD" or
            // "OL" code is stored in the singleton where both the pay tap and the order response
            // read it.
            case R.id.radioCod:
                if (radioCod.isChecked()){
                    radioCod.setChecked(true);
                    radioOnline.setChecked(false);

                    AppController.getInstance().paymentType = "COD";
                }
                break;

            case R.id.radioOnline:
                if (radioOnline.isChecked()){
                    radioCod.setChecked(false);
                    radioOnline.setChecked(true);

                    AppController.getInstance().paymentType = "OL";
                }
                break;

            case R.id.ll_pay:

                // An empty type means no mode has been chosen since the last reset; both non-empty
                // branches place the same order, and the split by type happens only once the
                // response arrives.
                if (AppController.getInstance().paymentType.equals("")){
                    Toast.makeText(BuyPaymentActivity.this,"Please select payment mode",Toast.LENGTH_SHORT).show();
                }else if (AppController.getInstance().paymentType.equals("COD")){

                    userBuyNowOrderPlace(header,userID,AppController.getInstance().paymentType,AppController.getInstance().address_id,
                            AppController.getInstance().pickup_date,AppController.getInstance().time_slot_id,AppController.getInstance().redeem_set);

                }else {

                    userBuyNowOrderPlace(header,userID,AppController.getInstance().paymentType,AppController.getInstance().address_id,
                            AppController.getInstance().pickup_date,AppController.getInstance().time_slot_id,AppController.getInstance().redeem_set);


                }


                break;
        }
    }

    /**
     * Places the order with the checkout data gathered earlier; the progress dialog cannot be
     * closed by an outside touch and stays up until the call returns or fails.
     */
    private void userBuyNowOrderPlace(String header, String strUserId, String paymentType, String addressId, String pickupDate, String timeSlotId,String redeemSet) {

        Call<BuyNowOrderPlace> call = apiInterface.userBuyNowOrderPlace(header,strUserId,paymentType,addressId,pickupDate,timeSlotId,redeemSet);
        ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        call.enqueue(new Callback<BuyNowOrderPlace>() {
            @Override
            public void onResponse(Call<BuyNowOrderPlace> call, Response<BuyNowOrderPlace> response) {
                // Dismissed before any parsing so an exception below cannot leave the dialog on
                // screen.
                dialog.dismiss();
                // Exceptions thrown while reading the response, such as a null body, are only
                // printed and the user stays on this screen.
                try {
                    if (response.isSuccessful()){

                        if (response.code() == 200){

                            if (response.body().getStatus()){
                                // The server's cart count replaces the stored one and the badge
                                // follows the same "0" rule as in onCreate.
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());
                                if (AppController.getInstance().cartCount.equals("0")){
                                    cart_count.setVisibility(View.GONE);
                                }else {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }
                                // orderId and amount are kept in fields because the payment
                                // callbacks arrive later and need them for the gateway report.
                                AppController.getInstance().order_no = response.body().getOrderHistory().getOrderNumber();
                                orderId = response.body().getOrderHistory().getOrderId();
                                amount = response.body().getOrderHistory().getOrderTotalAmount();

                                // For online payment the checkout fields are kept here and cleared
                                // only after the gateway report comes back.
                                if (AppController.getInstance().paymentType.equals("OL")){
                                    startPayment();
                                }else {

                                    // Clearing the shared fields lets the next checkout start
                                    // empty; redeem_set returns to "0" while the others become "".
                                    AppController.getInstance().address_id = "";
                                    AppController.getInstance().redeem_set ="0";
                                    AppController.getInstance().time_slot_id = "";
                                    AppController.getInstance().pickup_date = "";
                                    AppController.getInstance().paymentType = "";
                                    AppController.getInstance().price = "";


                                    startActivity(new Intent(BuyPaymentActivity.this,ThankYouActivity.class));
                                    overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                                    // Finishing removes this screen so going back from the
                                    // thank-you page does not return to payment.
                                    finish();
                                }



                            }else {
                                Toast.makeText(BuyPaymentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            Toast.makeText(BuyPaymentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(BuyPaymentActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<BuyNowOrderPlace> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(BuyPaymentActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the Razorpay options from the app name, a fixed description, INR currency, the order
     * amount and the user's contact details, then opens the checkout.
     */
    private void startPayment() {

        final Checkout checkout = new Checkout();

        try {
            JSONObject options = new JSONObject();

            /**
             * Merchant Name
             */
            options.put("name", getString(R.string.app_name));

            options.put("description", "Your Total Payble Amount");
            options.put("currency", "INR");

            /**
             * Amount is always passed in currency subunits
             * Eg: "500" = INR 5.00
             */
            options.put("amount", Math.round(Double.parseDouble(amount.replace(",", "")) * 100));

            JSONObject preFill = new JSONObject();
            preFill.put("email",userEmail);
            preFill.put("contact",userPhone);

            options.put("prefill", preFill);

            // Opens the Razorpay screen; the result comes back through onPaymentSuccess or
            // onPaymentError on this activity.
            checkout.open(BuyPaymentActivity.this, options);
        } catch (Exception e) {
            Toast.makeText(BuyPaymentActivity.this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    @Override
    public void onPaymentSuccess(String paymentId) {
        Log.e("TransactionID",""+paymentId);
        // The Razorpay payment id is stored so it is sent as the transaction id in the success
        // report.
        transactionID = paymentId;
        userPaymentGateWay(header,userID,orderId,transactionID,"success",amount);
    }

    /**
     * Reports the payment outcome for the saved order; a true status leads to ThankYouActivity and
     * a false one to ErrorActivity, and both reset the shared checkout fields first.
     */
    private void userPaymentGateWay(String header, String strUserId, String orderId, String transactionID, String status, String amount) {
        Call<UserPaymentGateway> call = apiInterface.userPaymentGateway(header,strUserId,orderId,transactionID,status,amount);
        ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        call.enqueue(new Callback<UserPaymentGateway>() {
            @Override
            public void onResponse(Call<UserPaymentGateway> call, Response<UserPaymentGateway> response) {
                // Dismissed first for the same reason as in the order call, so a parsing exception
                // cannot leave the dialog showing.
                dialog.dismiss();
                try {
                    if (response.isSuccessful()){
                        if (response.code() == 200){

                            if (response.body().getStatus()){

                                AppController.getInstance().address_id = "";
                                AppController.getInstance().redeem_set ="0";
                                AppController.getInstance().time_slot_id = "";
                                AppController.getInstance().pickup_date = "";
                                AppController.getInstance().paymentType = "";
                                AppController.getInstance().price = "";


                                startActivity(new Intent(BuyPaymentActivity.this,ThankYouActivity.class));
                                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                                finish();

                            }else {

                                // The fields are reset on a rejected payment too, so a new attempt
                                // has to collect its checkout data again.
                                AppController.getInstance().address_id = "";
                                AppController.getInstance().redeem_set ="0";
                                AppController.getInstance().time_slot_id = "";
                                AppController.getInstance().pickup_date = "";
                                AppController.getInstance().paymentType = "";
                                AppController.getInstance().price = "";


                                startActivity(new Intent(BuyPaymentActivity.this, ErrorActivity.class));
                                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_right);
                                finish();

                            }

                        }
                    }else {
                        // On an HTTP error the shared fields are left unchanged and the user stays
                        // on this screen.
                        Toast.makeText(BuyPaymentActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserPaymentGateway> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(BuyPaymentActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Razorpay's error code and description are not used; the report carries status "failed" with
     * the last stored transaction id, which is "" unless an earlier success set it.
     */
    @Override
    public void onPaymentError(int code, String description) {
        try {

            // Wrapped so that an exception while the report call is being set up is only logged.
            userPaymentGateWay(header,userID,orderId,transactionID,"failed",amount);
        } catch (Exception e) {
            Log.e("RAZORPAYFAILD", "Exception in onPaymentError", e);
        }
    }
}
