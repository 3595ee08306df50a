package com.zenvibex.zenvibex.Utils;

import android.app.Application;

/**
 * The application object, reached through getInstance(). It holds the cart badge count and the
 * checkout choices (address, date, slot, payment, redeem flag) that the checkout screens hand on to
 * the payment screens, and the last placed order's number.
 */
public class AppController extends Application {

    private static AppController mInstance;

    public String cartCount = "0";
    public String address_id = "";
    public String price = "";
    public String paymentType = "";
    public String pickup_date = "";
    public String time_slot_id = "";
    public String redeem_set = "0";
    public String order_no = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }
}
