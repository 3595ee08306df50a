/*
 * Runs a buy-now checkout screen. On create and on every restart it fetches the checkout summary
 * for the stored user. It fills in the address, the price breakdown and the reward text, and
 * records the cart count, final price and address id on the shared AppController. Picking a
 * delivery date, up to seven days ahead, requests that day's time slots. Choosing a slot in the
 * spinner then asks the server whether the slot is free, and that answer sets the available flag.
 * The order button opens BuyPaymentActivity only once an address id, a date, a slot id and a
 * positive availability answer are all in place.
 */
package com.zenvibex.zenvibex.Activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.BuyNowCheckOut.BuyNowCheckOut;
import com.zenvibex.zenvibex.NetworkModel.CheckTimeSlot.CheckTimeSlot;
import com.zenvibex.zenvibex.NetworkModel.TimeSlotModel.TimeList;
import com.zenvibex.zenvibex.NetworkModel.TimeSlotModel.TimeSlotModel;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for each view registered in onCreate, and onClick dispatches on the
 * view id.
 */
public class BuyCheckOutActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView back;
    ImageView img_search,calender,img_wish,img_cart;
    ApiInterface apiInterface;
    /**
     * header is the fixed value passed as the first argument of every request here. Time_id stays
     * null until a spinner label with a mapped slot id is chosen. Each new date pick sets it back
     * to null, and the order button refuses to proceed while it is null.
     */
    String header, Time, Time_id, userID;
    /**
     * Stays empty until a date is picked; the order button treats the empty string as "no date
     * chosen".
     */
    String outputDateStr = "";
    RelativeLayout cart_count,ll_order;
    TextView tv_count,address,gst,totalAmount,tv_number,tv_order,unlock,total,discount,additional,orderBy,number,delivery,date,time,time_available,price;
    CheckBox check;
     LinearLayout ll_addaddress,ll_change;
    /**
     * Only a positive checkTimeSlot answer sets this to true. Every spinner selection sets it back
     * to false, and the order button blocks while it is false.
     */
    boolean available = false;
    Spinner spiTime;
    /**
     * Slot objects from the last time-slot response for the current date.
     */
    private List<TimeList> timeList;
    /**
     * Spinner labels: "Select Time" at index 0, then one label per slot. Each date pick creates a
     * new list, and getTimeSlot compares list identity to detect stale answers.
     */
    private ArrayList<String> timeArrayList;
    /**
     * Maps a slot label to its slot id. The placeholder label has no entry, so selecting it yields
     * a null id. If two slots share a label, the later id wins.
     */
    private HashMap<String, String> map;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_check_out);

        // One Retrofit service instance, shared by the summary, slot-list and slot-check requests.
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";
        AppPreference preference = new AppPreference(BuyCheckOutActivity.this);
        userID = preference.getUserId();
        // setStatusBarColor exists only from API 21, hence the version guard. The translucent flag
        // is cleared so the color shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));

        }

        // Must run before the summary request and the listener wiring, because both use the view
        // fields it assigns.
        initView();
        // First load of the summary; onRestart repeats it so that changes made on other screens
        // appear.
        userBuyNowCheckOut(header,userID);

        // Stores the redeem choice as "1" or "0" on the shared AppController. onRestart sets it
        // from this checkbox again.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check.isChecked()) {
                    AppController.getInstance().redeem_set = "1";

                } else {
                    AppController.getInstance().redeem_set = "0";
                }
            }
        });

        // All of these views route to onClick(View) below.
        back.setOnClickListener(this);
        ll_addaddress.setOnClickListener(this);
        ll_change.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        img_cart.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_wish.setOnClickListener(this);
        calender.setOnClickListener(this);
    }

    /**
     * Shows a progress dialog, then fetches the summary asynchronously. The dialog is dismissed on
     * both response and failure, and the user may also close it by touching outside.
     */
    private void userBuyNowCheckOut(String header, String userID) {
        Call<BuyNowCheckOut> call = apiInterface.userBuyNowCheckOut(header,userID);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(BuyCheckOutActivity.this).direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<BuyNowCheckOut>() {
            @Override
            public void onResponse(Call<BuyNowCheckOut> call, Response<BuyNowCheckOut> response) {
                dialog.dismiss();
                // Any exception while binding the body is only printed, so the screen can be left
                // partly filled.
                try {
                    if(response.isSuccessful()){
                        if(response.code() == 200){
                            if(response.body().getStatus()){
                                // An empty address id means no saved address. The add-address
                                // entry is shown and the address details hidden; otherwise the
                                // change entry and the details are shown.
                                if(response.body().getAddressList().getId().equals("")) {
                                    ll_change.setVisibility(View.GONE);
                                    ll_addaddress.setVisibility(View.VISIBLE);
                                    address.setVisibility(View.GONE);
                                    tv_order.setVisibility(View.GONE);
                                    orderBy.setVisibility(View.GONE);
                                    number.setVisibility(View.GONE);
                                    tv_number.setVisibility(View.GONE);
                                }else{
                                    ll_change.setVisibility(View.VISIBLE);
                                    ll_addaddress.setVisibility(View.GONE);
                                    address.setVisibility(View.VISIBLE);
                                    tv_order.setVisibility(View.VISIBLE);
                                    orderBy.setVisibility(View.VISIBLE);
                                    number.setVisibility(View.VISIBLE);
                                    tv_number.setVisibility(View.VISIBLE);
                                    // Address2 is left out when empty to avoid a double comma. For
                                    // example, "Flat 4", "Near Park", "Pune", "Maharashtra",
                                    // "411001" becomes "Flat 4,Near Park,Pune,Maharashtra-411001".
                                    if(response.body().getAddressList().getAddress2().equals("")){
                                        address.setText(response.body().getAddressList().getAddress1()+","+response.body().getAddressList().getLandmark()+","+response.body().getAddressList().getCityName()+","+response.body().getAddressList().getStateName()+"-"+response.body().getAddressList().getPinCode());
                                    }else {
                                        address.setText(response.body().getAddressList().getAddress1()+","+response.body().getAddressList().getAddress2()+","+response.body().getAddressList().getLandmark()+","+response.body().getAddressList().getCityName()+","+response.body().getAddressList().getStateName()+"-"+response.body().getAddressList().getPinCode());
                                    }
                                }

                                // The count is stored as text, e.g. 3 becomes "3". The badge is
                                // hidden only when the text is exactly "0".
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());
                                if (AppController.getInstance().cartCount.equals("0")) {
                                    cart_count.setVisibility(View.GONE);
                                } else {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }
                                // Name and phone are set even when there is no address; in that
                                // case their views are hidden above.
                                orderBy.setText(response.body().getAddressList().getName());
                                number.setText(response.body().getAddressList().getPhone());
                                unlock.setText("Congratulations, you will earn "+response.body().getRewards() +" Zenvibex loyality rewards points after successful order, which you can utilise in your next orders.");
                                // Each amount is prefixed with the R.string.rs currency string.
                                // The final price appears twice: in the breakdown and in the
                                // bottom "Total : " label.
                                total.setText(getString(R.string.rs)+response.body().getProductView().getProductPrice());
                                discount.setText(getString(R.string.rs)+response.body().getProductView().getDiscountPrice());
                                gst.setText(getString(R.string.rs)+response.body().getProductView().getGstPrice());
                                delivery.setText(getString(R.string.rs)+response.body().getProductView().getShippingCharge());
                                additional.setText(getString(R.string.rs)+response.body().getProductView().getAdditionalPrice());
                                totalAmount.setText(getString(R.string.rs)+response.body().getProductView().getFinalPrice());
                                price.setText("Total : "+getString(R.string.rs)+response.body().getProductView().getFinalPrice());
                                // The final price and address id are kept on AppController for
                                // later screens. The order button also reads address_id, so an
                                // empty id blocks ordering.
                                AppController.getInstance().price = response.body().getProductView().getFinalPrice();
                                AppController.getInstance().address_id = response.body().getAddressList().getId();
                            }else{
                                // A false status shows the server's own message instead of filling
                                // the screen.
                                Toast.makeText(BuyCheckOutActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(BuyCheckOutActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        // A non-2xx response shows the HTTP status message.
                        Toast.makeText(BuyCheckOutActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BuyNowCheckOut> call, Throwable t) {
                // A network failure only removes the dialog; no message is shown and the views
                // keep their previous content.
                dialog.dismiss();
            }
        });
    }

    /**
     * Binds every view field from the layout set in onCreate; it must run after setContentView.
     */
    private void initView() {
        back = findViewById(R.id.back);
        img_search =findViewById(R.id.img_search);
        img_wish = findViewById(R.id.img_wish);
        img_cart = findViewById(R.id.img_cart);
        cart_count = findViewById(R.id.cart_count);
        tv_count = findViewById(R.id.tv_count);
        ll_addaddress = findViewById(R.id.ll_addaddress);
        ll_change = findViewById(R.id.ll_change);
        ll_order = findViewById(R.id.ll_order);
        calender = findViewById(R.id.calender);
        date = findViewById(R.id.date);
        spiTime = findViewById(R.id.spiTime);
        time = findViewById(R.id.time);
        time_available = findViewById(R.id.time_available);
        address = findViewById(R.id.address);
        orderBy = findViewById(R.id.orderBy);
        number = findViewById(R.id.number);
        total = findViewById(R.id.total);
        discount = findViewById(R.id.discount);
        additional = findViewById(R.id.additional);
        delivery = findViewById(R.id.delivery);
        gst = findViewById(R.id.gst);
        totalAmount = findViewById(R.id.totalAmount);
        unlock = findViewById(R.id.unlock);
        price = findViewById(R.id.price);
        check = findViewById(R.id.check);
        tv_order = findViewById(R.id.tv_order);
        tv_number = findViewById(R.id.tv_number);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;
            // Returning from AddressActivity triggers onRestart, which reloads the summary so the
            // new or changed address appears. ll_change below does the same.
            case R.id.ll_addaddress:
                startActivity(new Intent(this, AddressActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_search:
                startActivity(new Intent(this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_wish:
                startActivity(new Intent(this, WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_cart:
                startActivity(new Intent(this, CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.ll_change:
                startActivity(new Intent(this, AddressActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.calender:
                // Latest selectable day is seven days from now; if today is the 10th, the 17th is
                // the last enabled day.
                Calendar maxDate = Calendar.getInstance();
                maxDate.add(Calendar.DATE, 7);

                // The current moment opens the dialog on today and, as the minimum, disables all
                // past days.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                        // DatePicker months are zero-based: March arrives as 2 and becomes 3.
                        int actualMonth = month + 1;
                        Log.e("actualMonth", actualMonth + "");
                        // Parts are not zero-padded, so day 5 of month index 2 gives "<year>-3-5".
                        // This raw string is what the slot requests send.
                        String date = year + "-" + actualMonth + "-" + day;

                        Log.e("PickedDate: ", "Date: " + date);

                        // Turns the raw string into display text, e.g. "<year>-3-5" becomes "05
                        // Mar, <year>".
                        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-M-dd", Locale.US);
                        SimpleDateFormat outputformat = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                        outputDateStr = parseDate(date, inputFormat, outputformat);
                        BuyCheckOutActivity.this.date.setText(outputDateStr);

                        // A second parse of the same raw string, used only to get a Date from
                        // which the weekday name is formatted.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Date date1 = null;
                        try {
                            date1 = formatter.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The weekday name is always English, and this name is what getTimeSlot
                        // sends.
                        SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.US);
                        String dayOfTheWeek = simpleDateformat.format(date1);
                        Log.e("DAY", dayOfTheWeek + "");
                        // Fresh collections for each pick, created before the request, because the
                        // callback appends to them. Slots from an earlier date therefore never
                        // carry over. The slot picked for an earlier date is dropped too.
                        Time_id = null;
                        timeList = new ArrayList<>();
                        timeArrayList = new ArrayList<>();
                        map = new HashMap<>();
                        // Sends the weekday name and the raw date string; the same date string is
                        // later reused by checkTimeSlot.
                        getTimeSlot(header, dayOfTheWeek, date);
                    }
                }, year, month, day);
                // Restricts picking to today through seven days ahead.
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
                // The back key cannot dismiss the dialog; the user must use its own buttons.
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
                break;

            case R.id.ll_order:
                // Conditions are checked in this order, and the first one that fails shows its
                // toast and stops.
                if(AppController.getInstance().address_id.equals("")){
                    Toast.makeText(BuyCheckOutActivity.this, "Please add delivery address", Toast.LENGTH_SHORT).show();
                }else if(outputDateStr.equals("")){
                    Toast.makeText(BuyCheckOutActivity.this, "Please select delivery date", Toast.LENGTH_SHORT).show();
                }else if(Time_id == null){
                    Toast.makeText(BuyCheckOutActivity.this, "Please select delivery time", Toast.LENGTH_SHORT).show();
                }else if(!available){
                    Toast.makeText(BuyCheckOutActivity.this, "Sorry time slot not available", Toast.LENGTH_SHORT).show();
                }else {
                    // No extras are attached; the values this screen gathered are held on
                    // AppController.
                    Intent intent = new Intent(BuyCheckOutActivity.this, BuyPaymentActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                }
                break;
        }
    }

    /**
     * Fetches the slots for one weekday and date, then fills the spinner and wires its selection
     * to checkTimeSlot.
     */
    private void getTimeSlot(String header, String dayOfTheWeek, String date) {
        Call<TimeSlotModel> call = apiInterface.getTimeSlot(header, dayOfTheWeek, date);
        // Captures the list that was current when the request started, for the staleness check in
        // the callback.
        final ArrayList<String> pickedList = timeArrayList;
        call.enqueue(new Callback<TimeSlotModel>() {
            @Override
            public void onResponse(Call<TimeSlotModel> call, Response<TimeSlotModel> response) {
                try {
                    // A later date pick has replaced the lists, so this answer is for an old date.
                    if (pickedList != timeArrayList) return;
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // Replaces the slot objects and stores the server's pickup date on
                                // AppController.
                                timeList = response.body().getTimeList();
                                AppController.getInstance().pickup_date = response.body().getPickupDate();
                                if (response.body().getTimeList().size() != 0) {
                                    // Placeholder first. Two slots "10-12" and "2-4" produce the
                                    // spinner entries "Select Time", "10-12", "2-4" and two map
                                    // entries.
                                    timeArrayList.add("Select Time");
                                    for (int i = 0; i < timeList.size(); i++) {
                                        String time = timeList.get(i).getTimeSlot();
                                        String slot_id = timeList.get(i).getTimeSlotId();
                                        timeArrayList.add(time);
                                        map.put(time, slot_id);
                                    }
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(BuyCheckOutActivity.this, android.R.layout.simple_spinner_item, timeArrayList);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    // Position 0, the placeholder, is selected first. It has no
                                    // map entry, so Time_id stays null and the availability text
                                    // is hidden until a real slot is chosen.
                                    spiTime.setAdapter(adapter);
                                    spiTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            ((TextView) view).setText(null);
                                            // The chosen label is shown in the separate time view,
                                            // and that text is used as the map key.
                                            time.setText(spiTime.getSelectedItem().toString());
                                            Time = time.getText().toString();
                                            // Resolves the label to its slot id; the placeholder
                                            // gives null.
                                            Time_id = map.get(Time);
                                            // Cleared before the async check, so ordering stays
                                            // blocked until a positive answer for this slot
                                            // arrives.
                                            available = false;
                                            // Stored on AppController even when null.
                                            AppController.getInstance().time_slot_id = Time_id;
                                            if (Time_id == null) {
                                                time_available.setVisibility(View.GONE);
                                            } else {
                                                checkTimeSlot(header, Time_id, date);
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {
                                        }
                                    });
                                } else {
                                    // No slots for this date: the red fully-booked text is shown,
                                    // and Time_id stays null from the date pick, so ordering is
                                    // blocked.
                                    time_available.setVisibility(View.VISIBLE);
                                    time_available.setTextColor(getResources().getColor(R.color.red));
                                    time_available.setText("Sorry, we are fully booked at this timeslot, Please select another timeslot for your delivery");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<TimeSlotModel> call, Throwable t) {
                // A network failure is reported with the throwable's message.
                Toast.makeText(BuyCheckOutActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks whether one slot is free on the given date, then shows a green or red message and sets
     * the available flag.
     */
    private void checkTimeSlot(String header, String Time_id, String date) {
        Call<CheckTimeSlot> call = apiInterface.checkTimeSlot(header, Time_id, date);
        call.enqueue(new Callback<CheckTimeSlot>() {
            @Override
            public void onResponse(Call<CheckTimeSlot> call, Response<CheckTimeSlot> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                time_available.setVisibility(View.VISIBLE);
                                time_available.setTextColor(getResources().getColor(R.color.green));
                                time_available.setText("This timelot is available for delivery");
                                // The only place where available becomes true.
                                available = true;
                            } else {
                                time_available.setVisibility(View.VISIBLE);
                                time_available.setTextColor(getResources().getColor(R.color.red));
                                time_available.setText("Sorry, we are fully booked at this timeslot, Please select another timeslot for your delivery");
                                available = false;
                            }
                        } else {
                            // A 2xx code other than 200 shows the body's message.
                            Toast.makeText(BuyCheckOutActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(BuyCheckOutActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            // On failure nothing changes: available keeps the false value set when the slot was
            // selected.
            @Override
            public void onFailure(Call<CheckTimeSlot> call, Throwable t) {

            }
        });
    }

    /**
     * Converts a date string from one pattern to another. It returns null if parsing fails,
     * otherwise the formatted text.
     */
    private String parseDate(String time, SimpleDateFormat input, SimpleDateFormat output) {
        Date date = null;
        String str = null;

        try {
            date = input.parse(time);
            str = output.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs whenever the screen comes back from the stopped state, e.g. after AddressActivity,
        // so the redeem flag follows this screen's checkbox again.
        AppController.getInstance().redeem_set = check.isChecked() ? "1" : "0";
        // Reloads the summary so that address or cart changes made on other screens are shown.
        userBuyNowCheckOut(header,userID);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is applied after the activity finishes, matching the one used by the
        // back icon.
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
