/*
 * Loads a past order from the server so it can be placed again, and shows its delivery address,
 * cart badge and price breakdown. The user then picks a delivery date up to seven days ahead. That
 * pick fetches the time slots for the date into a spinner, and choosing a slot asks the server
 * whether it is still free. The order button opens the payment screen only once an address id, a
 * date, a slot id and a positive availability answer are all in place. Results are shared through
 * fields on the AppController singleton (redeem_set, cartCount, price, address_id, pickup_date,
 * time_slot_id). The order is requested again whenever the screen restarts.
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
import com.zenvibex.zenvibex.NetworkModel.CheckTimeSlot.CheckTimeSlot;
import com.zenvibex.zenvibex.NetworkModel.TimeSlotModel.TimeList;
import com.zenvibex.zenvibex.NetworkModel.TimeSlotModel.TimeSlotModel;
import com.zenvibex.zenvibex.NetworkModel.UserReOrderModel.ReOrderModel;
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
 * Handles every tap itself through onClick, which switches on the view id; the slot spinner and
 * the checkbox get their own listeners.
 */
public class ReOrderCheckoutActivity extends AppCompatActivity implements View.OnClickListener{

    ImageView back, img_search, img_wish, img_cart,calender;
    RelativeLayout cart_count,ll_order;
    TextView tv_count;
    LinearLayout ll_addaddress;
    LinearLayout ll_change;
    ApiInterface apiInterface;
    /**
     * header is the fixed value passed as the first argument of all three API calls, userID comes
     * from AppPreference, and order_id comes from the launching intent and stays null when the
     * intent has no extras.
     */
    String header,userID,order_id;
    TextView date,address,orderBy,number,total,totalAmount,discount,gst,delivery,unlock,price;
    TextView additional,time,time_available,tv_order,tv_number;
    Spinner spiTime;
    /**
     * Spinner labels, with "Select Time" at index 0 ahead of the server's slots; getTimeSlot
     * appends to whatever list is held here.
     */
    private ArrayList<String> timeArrayList;
    /**
     * Raw slot entries from the last successful time-slot response.
     */
    private List<TimeList> timeList;
    /**
     * Maps each slot label to its slot id; a label that appears twice keeps the id of its later
     * entry, because put overwrites.
     */
    private HashMap<String, String> map;
    /**
     * Time_id is null until a real slot is chosen, and the order button treats null as "no time
     * selected".
     */
    String Time, Time_id;
    /**
     * Stays empty until a date is picked; the order button treats the empty string as "no date
     * selected".
     */
    String outputDateStr = "";
    //** if time available true ,or time available false*//
    boolean available = false;
    CheckBox check;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_order_checkout);
        // One Retrofit service instance serves the order, time-slot and slot-check requests.
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";
        AppPreference preference = new AppPreference(this);
        userID = preference.getUserId();
        // setStatusBarColor exists only from Lollipop, so older devices keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        if (getIntent().getExtras() != null){
            order_id = getIntent().getStringExtra("order_id");
            Log.e("order_id",""+order_id);
        }
        // Views must be bound before the listeners below are attached, or those fields would still
        // be null.
        initView();
        back.setOnClickListener(this);
        ll_addaddress.setOnClickListener(this);
        ll_change.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        img_cart.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_wish.setOnClickListener(this);
        calender.setOnClickListener(this);
        reOrderCheckOut(header,userID,order_id);
        // Only changes are written to AppController here, so redeem_set keeps its existing value
        // until the box is toggled or onRestart copies the box's state into it.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (check.isChecked()){
                    AppController.getInstance().redeem_set = "1";
                }
                else {
                    AppController.getInstance().redeem_set = "0";
                }
            }
        });
    }

    /**
     * Shows a progress dialog, fetches the order by user and order id, and then fills the address
     * block, the cart badge and every amount from the response. It also publishes the order total
     * and the address id to AppController.
     */
    private void reOrderCheckOut(String header, String userID, String orderId) {
        Call<ReOrderModel> call = apiInterface.userReOrder(header,userID,orderId);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        // A tap outside closes only the dialog; the request keeps running, and its callback still
        // fills the views.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<ReOrderModel>() {
            @Override
            public void onResponse(Call<ReOrderModel> call, Response<ReOrderModel> response) {
                // Dismissed before the body is read, so the dialog closes even if reading the body
                // throws.
                dialog.dismiss();
                // Any exception while reading the body is printed, and the views keep whatever
                // they showed before.
                try {
                    if (response.isSuccessful()){
                        if (response.code() == 200){
                            if (response.body().getStatus()){
                                // An empty address id means the order has no usable address, so
                                // the add-address entry is shown and the name, phone and address
                                // rows are hidden; otherwise the change entry and those rows are
                                // shown.
                                if (response.body().getOrderHistory().getAddressData().getId().equals("")) {
                                    ll_change.setVisibility(View.GONE);
                                    ll_addaddress.setVisibility(View.VISIBLE);
                                    address.setVisibility(View.GONE);
                                    tv_order.setVisibility(View.GONE);
                                    orderBy.setVisibility(View.GONE);
                                    number.setVisibility(View.GONE);
                                    tv_number.setVisibility(View.GONE);
                                }else {
                                    ll_change.setVisibility(View.VISIBLE);
                                    ll_addaddress.setVisibility(View.GONE);
                                    address.setVisibility(View.VISIBLE);
                                    tv_order.setVisibility(View.VISIBLE);
                                    orderBy.setVisibility(View.VISIBLE);
                                    number.setVisibility(View.VISIBLE);
                                    tv_number.setVisibility(View.VISIBLE);
                                    // An empty second address line is left out so the text has no
                                    // empty segment; fields A1, L, C, S and P give "A1,L,C,S-P",
                                    // and with a second line A2 the text is "A1,A2,L,C,S-P".
                                    if (response.body().getOrderHistory().getAddressData().getAddress2().equals("")){
                                        address.setText(response.body().getOrderHistory().getAddressData().getAddress1()+","+
                                                response.body().getOrderHistory().getAddressData().getLandmark()+","+
                                                response.body().getOrderHistory().getAddressData().getCityName()+","+
                                                response.body().getOrderHistory().getAddressData().getStateName()+"-"+
                                                response.body().getOrderHistory().getAddressData().getPinCode());
                                    }else {
                                        address.setText(response.body().getOrderHistory().getAddressData().getAddress1() + "," +
                                                response.body().getOrderHistory().getAddressData().getAddress2() + "," +
                                                response.body().getOrderHistory().getAddressData().getLandmark() + "," +
                                                response.body().getOrderHistory().getAddressData().getCityName() + "," +
                                                response.body().getOrderHistory().getAddressData().getStateName() + "-" +
                                                response.body().getOrderHistory().getAddressData().getPinCode());
                                    }
                                }
                                // The count is stored as text, so the badge is hidden only when it
                                // equals "0".
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());
                                if (AppController.getInstance().cartCount.equals("0")){
                                    cart_count.setVisibility(View.GONE);
                                }
                                else {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }
                                // Name and phone are set even when their rows were hidden above.
                                orderBy.setText(response.body().getOrderHistory().getAddressData().getName());
                                number.setText(response.body().getOrderHistory().getAddressData().getPhone());
                                unlock.setText("Congratulations, you will earn "+response.body().getRewards()+" Zenvibex loyality rewards points after successful order, which you can utilise in your next orders.");
                                // Each amount is prefixed with the R.string.rs currency text,
                                // while the bottom bar shows the order total after a plain "Total
                                // : " label.
                                total.setText(getString(R.string.rs)+response.body().getOrderHistory().getPriceDataArray().getTotalAmount());
                                discount.setText(getString(R.string.rs)+response.body().getOrderHistory().getPriceDataArray().getDiscountAmount());
                                gst.setText(getString(R.string.rs)+response.body().getOrderHistory().getPriceDataArray().getGstAmount());
                                delivery.setText(getString(R.string.rs)+response.body().getOrderHistory().getPriceDataArray().getDeliveryChargeAmount());
                                additional.setText(getString(R.string.rs)+response.body().getOrderHistory().getPriceDataArray().getAdditionalPrice());
                                totalAmount.setText(getString(R.string.rs)+response.body().getOrderHistory().getPriceDataArray().getOrderTotalAmount());
                                price.setText("Total : "+response.body().getOrderHistory().getPriceDataArray().getOrderTotalAmount());
                                // address_id is the value the order button checks, so an empty id
                                // here blocks ordering with the add-address message.
                                AppController.getInstance().price = response.body().getOrderHistory().getPriceDataArray().getOrderTotalAmount();
                                AppController.getInstance().address_id = response.body().getOrderHistory().getAddressData().getId();
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReOrderModel> call, Throwable t) {
                // On a network failure only the dialog closes; no message is shown and the views
                // keep their earlier values.
                dialog.dismiss();
            }
        });

    }

    /**
     * Binds every view field from the layout and must run once before any field is used.
     */
    private void initView() {
        tv_number = (TextView)findViewById(R.id.tv_number);
        tv_order = (TextView)findViewById(R.id.tv_order);
        back = (ImageView)findViewById(R.id.back);
        img_search = (ImageView)findViewById(R.id.img_search);
        img_wish = (ImageView)findViewById(R.id.img_wish);
        img_cart = (ImageView)findViewById(R.id.img_cart);
        cart_count = (RelativeLayout)findViewById(R.id.cart_count);
        tv_count = (TextView)findViewById(R.id.tv_count);
        ll_addaddress = (LinearLayout)findViewById(R.id.ll_addaddress);
        ll_change = (LinearLayout)findViewById(R.id.ll_change);
        ll_order = (RelativeLayout)findViewById(R.id.ll_order);
        calender = (ImageView)findViewById(R.id.calender);
        date = (TextView)findViewById(R.id.date);
        spiTime = (Spinner)findViewById(R.id.spiTime);
        time = (TextView)findViewById(R.id.time);
        time_available = (TextView)findViewById(R.id.time_available);
        address = (TextView)findViewById(R.id.address);
        orderBy = (TextView)findViewById(R.id.orderBy);
        number = (TextView)findViewById(R.id.number);
        total = (TextView)findViewById(R.id.total);
        discount = (TextView)findViewById(R.id.discount);
        additional = (TextView)findViewById(R.id.additional);
        delivery = (TextView)findViewById(R.id.delivery);
        gst = (TextView)findViewById(R.id.gst);
        totalAmount = (TextView)findViewById(R.id.totalAmount);
        unlock = (TextView)findViewById(R.id.unlock);
        price = (TextView)findViewById(R.id.price);
        check = (CheckBox)findViewById(R.id.check);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                // The exit animation is set right after finish so it applies to this screen's
                // closing.
                finish();
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;
            // Both address entries open the same address screen, and coming back runs onRestart,
            // which requests the order again.
            case R.id.ll_addaddress:
                startActivity(new Intent(ReOrderCheckoutActivity.this,AddressActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.ll_change:
                startActivity(new Intent(ReOrderCheckoutActivity.this,AddressActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            // The checks run in a fixed order and only the first failing one shows a message. For
            // example, with a date and a slot chosen but the slot check not yet answered,
            // available is still false and the "not available" message appears.
            case R.id.ll_order:
                if (AppController.getInstance().address_id.equals("")){
                    Toast.makeText(ReOrderCheckoutActivity.this, "Please add delivery address", Toast.LENGTH_SHORT).show();
                }
                else if (outputDateStr.equals("")){
                    Toast.makeText(ReOrderCheckoutActivity.this, "Please select delivery date", Toast.LENGTH_SHORT).show();
                }
                else if (Time_id == null){
                    Toast.makeText(ReOrderCheckoutActivity.this, "Please select delivery time", Toast.LENGTH_SHORT).show();
                }
                else if (!available){
                    Toast.makeText(ReOrderCheckoutActivity.this, "Sorry time slot not available", Toast.LENGTH_SHORT).show();
                }
                else {
                    // Only order_id goes into the intent; the slot id, pickup date and redeem flag
                    // are left in AppController.
                    Intent intent = new Intent(ReOrderCheckoutActivity.this,ReOrderPaymentActivity.class);
                    intent.putExtra("order_id",order_id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                }
                break;
            case R.id.img_cart:
                startActivity(new Intent(ReOrderCheckoutActivity.this,CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_search:
                startActivity(new Intent(ReOrderCheckoutActivity.this,SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_wish:
                startActivity(new Intent(ReOrderCheckoutActivity.this,WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.calender:
                // calendar is today plus seven days and sets the latest pickable date, while now
                // sets the earliest date and the initial selection. Picking on the 10th allows the
                // 10th through the 17th.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                Calendar now = Calendar.getInstance();
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH); // Note: zero based!
                int day = now.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, and the built string is not
                        // zero-padded, so year Y, month index 2 and day 5 give "Y-3-5".
                        int actualMonth = month+1;
                        Log.e("actualMonth",""+actualMonth);
                        String date = year +"-"+(actualMonth)+"-"+dayOfMonth;
                        Log.e("PickedDate: ","Date: "+date);
                        // When parsing, SimpleDateFormat ignores the digit count of each field
                        // because the hyphens separate them, so "Y-3-5" parses and is shown as "05
                        // Mar, Y".
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-dd", Locale.US);
                        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                        outputDateStr = parseDate(date, dateFormat, dateFormat2);
                        ReOrderCheckoutActivity.this.date.setText(outputDateStr);
                        // This parse also accepts the unpadded string, and its result is used only
                        // to work out the weekday name below.
                        SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd");
                        Date d = null;
                        try {
                            d = simpleDateformat.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The weekday name is formatted in English and sent to the server along
                        // with the date.
                        SimpleDateFormat simpleDateformat1 = new SimpleDateFormat("EEEE", Locale.US); // the day of the week spelled out completely
                        String day = simpleDateformat1.format(d);
                        Log.e("DAY", "" + day);
                        // The lists and the map are replaced before each lookup because
                        // getTimeSlot appends to them. Without this, slots from a previously
                        // picked date would pile up in the spinner. The slot picked for an earlier
                        // date is dropped too.
                        Time_id = null;
                        timeList = new ArrayList<>();
                        timeArrayList = new ArrayList<String>();
                        map = new HashMap<>();
                        // The unpadded date string is the one sent to the server, and it is also
                        // the one later passed to checkTimeSlot.
                        getTimeSlot(header,day,date);
                    }
                },year,month,day);
                // The earliest date is the current moment, so today can still be picked.
                datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                // The back key and outside taps do not close the dialog; only its own buttons do.
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
                break;
        }
    }

    /**
     * Requests the slots for a weekday and date, and on a non-empty list fills the spinner and
     * wires its selection to checkTimeSlot; an empty list shows the fully-booked message instead.
     */
    private void getTimeSlot(String header, String day, String date) {
        Call<TimeSlotModel> call = apiInterface.getTimeSlot(header,day,date);
        // Keeps the list that was current when this request was sent, so the callback can tell, by
        // comparing identity, whether a newer date pick has replaced it.
        final ArrayList<String> pickedList = timeArrayList;
        call.enqueue(new Callback<TimeSlotModel>() {
            @Override
            public void onResponse(Call<TimeSlotModel> call, Response<TimeSlotModel> response) {
                try {
                    // A later date pick has replaced the lists, so this answer is for an old date.
                    if (pickedList != timeArrayList) return;
                    if (response.isSuccessful()){
                        if (response.code() == 200){
                            if (response.body().getStatus()){
                                // The pickup date returned by the server is stored in
                                // AppController even when the slot list is empty.
                                timeList = response.body().getTimeList();  //gather api data for slot
                                AppController.getInstance().pickup_date = response.body().getPickupDate();
                                if (response.body().getTimeList().size() != 0){
                                    // "Select Time" has no entry in map, so choosing it yields a
                                    // null slot id and hides the availability line.
                                    timeArrayList.add("Select Time");
                                    for (int i = 0; i < timeList.size(); i++) {
                                        String time = timeList.get(i).getTimeSlot();
                                        String time_id = timeList.get(i).getTimeSlotId();
                                        timeArrayList.add(time);
                                        // Labels are the spinner keys, so the id is looked up by
                                        // the selected text, not by position.
                                        map.put(time,time_id);
                                    }
                                    //** add items in adapter **//
                                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ReOrderCheckoutActivity.this, android.R.layout.simple_spinner_item, timeArrayList);
                                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    // Setting an adapter selects position 0, which fires
                                    // onItemSelected once with "Select Time" and hides the
                                    // availability line.
                                    spiTime.setAdapter(arrayAdapter);
                                    spiTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                                            ((TextView) view).setText(null);
                                            // The spinner row's own text is blanked above, so the
                                            // chosen label is read from getSelectedItem and shown
                                            // in the time view instead.
                                            time.setText(spiTime.getSelectedItem().toString());
                                            Time = time.getText().toString();
                                            Time_id = map.get(Time);
                                            // Cleared at once so the order button stays blocked
                                            // until this slot's check comes back true.
                                            available = false;
                                            // Written even when null, so AppController always
                                            // holds the latest selection.
                                            AppController.getInstance().time_slot_id = Time_id;
                                            Log.e("time", "" + Time_id);
                                            if (Time_id == null) {
                                                time_available.setVisibility(View.GONE);
                                            } else {
                                                checkTimeSlot(header,Time_id,date);  //check time slot
                                            }
                                        }
                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {
                                        }
                                    });
                                }
                                else {
                                    // An empty slot list leaves the spinner as it was and shows
                                    // the fully-booked message in red.
                                    time_available.setVisibility(View.VISIBLE);
                                    time_available.setTextColor(getResources().getColor(R.color.red));
                                    time_available.setText("Sorry, we are fully booked at this timeslot, Please select another timeslot for your delivery");
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TimeSlotModel> call, Throwable t) {
                // Network failures show the throwable's message in a toast.
                Toast.makeText(ReOrderCheckoutActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Asks the server whether one slot is free on the given date. A true status shows the green
     * message and sets available, a false status shows the red fully-booked message and clears it,
     * and any other response only shows a toast.
     */
    private void checkTimeSlot(String header, String time_id, String pickupDate) {

        Call<CheckTimeSlot> call = apiInterface.checkTimeSlot(header,time_id,pickupDate);
        call.enqueue(new Callback<CheckTimeSlot>() {
            @Override
            public void onResponse(Call<CheckTimeSlot> call, Response<CheckTimeSlot> response) {
                try{
                    if (response.isSuccessful()){
                        if (response.code() == 200){
                            // Only this branch and the one below change available; a toast branch
                            // or an exception leaves it false from the selection.
                            if (response.body().getStatus()){
                                time_available.setVisibility(View.VISIBLE);
                                time_available.setTextColor(getResources().getColor(R.color.green));
                                time_available.setText("This timelot is available for delivery");
                                available = true;
                            }else {
                                time_available.setVisibility(View.VISIBLE);
                                time_available.setTextColor(getResources().getColor(R.color.red));
                                time_available.setText("Sorry, we are fully booked at this timeslot, Please select another timeslot for your delivery");
                                available = false;
                            }
                        }
                        else {
                            // isSuccessful covers all 2xx codes, so this branch handles successful
                            // codes other than 200.
                            Toast.makeText(ReOrderCheckoutActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        // For non-2xx codes the HTTP status message is shown.
                        Toast.makeText(ReOrderCheckoutActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // A failed check shows nothing, and available stays false, so the order button keeps
            // reporting the slot as unavailable.
            @Override
            public void onFailure(Call<CheckTimeSlot> call, Throwable t) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the same exit animation as the back icon.
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    /**
     * Reformats a date string from one pattern to another and returns null if the input does not
     * parse.
     */
    private String parseDate(String inputDate, SimpleDateFormat format, SimpleDateFormat outputFormat) {
        Date parsed = null;
        String outputDate = null;
        try {
            parsed = format.parse(inputDate);
            outputDate = outputFormat.format(parsed);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return outputDate;
    }

    @Override
    protected void onRestart() {
        // onRestart runs when the user comes back from another screen, such as the address or cart
        // screen.
        super.onRestart();
        // Coming back to this screen from another one sets the redeem choice held in
        // AppController from this screen's checkbox again.
        AppController.getInstance().redeem_set = check.isChecked() ? "1" : "0";
        // The order is fetched again so the address, cart badge and amounts reflect any changes
        // made on the other screens.
        reOrderCheckOut(header,userID,order_id);
    }
}
