// Stand-in for the Razorpay checkout: the payment service is not rebuilt here, so every payment
// answers unpaid through the activity's onPaymentError.
package com.razorpay;

import android.app.Activity;

import org.json.JSONObject;

public class Checkout {
    public static final int PAYMENT_CANCELED = 0;

    public void open(Activity activity, JSONObject options) {
        ((PaymentResultListener) activity).onPaymentError(PAYMENT_CANCELED, "Payment not made: no payment service");
    }
}
