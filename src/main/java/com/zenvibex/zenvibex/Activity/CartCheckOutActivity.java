/*
 * Drives the checkout step of a cart. It loads the saved address, cart count and price summary,
 * lets the user pick a delivery date up to seven days ahead and a time slot for that date, and
 * opens the payment screen once every choice has passed its check. onCreate finds the views and
 * starts the checkout fetch. A calendar click leads to getTimeSlot, and a spinner selection there
 * leads to checkTimeSlot. The fields Time_id, outputDateStr and available carry the user's choices
 * between these asynchronous callbacks, and the order click reads them. Address id, final price,
 * pickup date, slot id and redeem flag are written into the AppController singleton for later
 * screens.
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
import com.zenvibex.zenvibex.NetworkModel.CartCheckOutViewModel.CartCheckOut;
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
 * Handles every clickable view itself through onClick, which switches on the view id. The checkbox
 * and the time spinner get their own listeners.
 */
public class CartCheckOutActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView back,img_search,img_wish,img_cart,calender;
    TextView date,time,time_available,address,orderBy,number,total,discount,delivery,additional,gst,totalAmount;
    TextView unlock,price,tv_order,tv_number;
    TextView tv_count;
    RelativeLayout ll_order,cart_count;
    LinearLayout ll_addaddress,ll_change;
    ApiInterface apiInterface ;
    String userID,header;
    /**
     * Stays empty until a date is picked; the order click refuses to continue while it is empty.
     */
    String outputDateStr="";
    /**
     * Time holds the label of the chosen slot. Time_id holds that slot's server id, and stays null
     * while no real slot is selected or after a new date pick.
     */
    String Time,Time_id;
    /**
     * These three containers are replaced on every date pick, and getTimeSlot fills them for the
     * current date only.
     */
    private List<TimeList> timeList;
    private ArrayList<String> timeArrayList;
    private HashMap<String,String> map;
    Spinner spiTime;
    /**
     * Becomes true only when checkTimeSlot gets a true status for the selected slot. It is reset
     * to false on every spinner selection.
     */
    boolean available = false;
    CheckBox check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_check_out);
        // Status bar colouring needs API 21 or later, so older devices keep the default bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window=this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.blue));
        }
        apiInterface= ApiClient.getRetrofitClient().create(ApiInterface.class);
        // Every API call from this screen passes this header string as its first argument.
        header="YOUR_API_HEADER";
        AppPreference appPreference = new AppPreference(CartCheckOutActivity.this);
        userID = appPreference.getUserId();
        initView();
        // initView runs first because the fetch callback writes into the views it finds.
        userCartCheckOut(header,userID);
        back.setOnClickListener(this);
        ll_addaddress.setOnClickListener(this);
        ll_change.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        img_cart.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_wish.setOnClickListener(this);
        calender.setOnClickListener(this);

        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the flag as the string "1" or "0" in the shared AppController, where
                // later screens can read it.
                if (check.isChecked()){
                    AppController.getInstance().redeem_set="1";
                }else {
                    AppController.getInstance().redeem_set="0";
                }
            }
        });
    }

    /**
     * Loads address, cart count, rewards and price summary for the user and fills the screen. A
     * progress dialog is shown until the call answers or fails.
     */
    private void userCartCheckOut(String header, String userID) {
        Call<CartCheckOut> call = apiInterface.userCartCheckOut(header,userID);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(CartCheckOutActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        // A tap outside only hides the dialog. The call keeps running and its response still
        // updates the views.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<CartCheckOut>() {
            @Override
            public void onResponse(Call<CartCheckOut> call, Response<CartCheckOut> response) {
                // The dialog is dismissed before any branch is taken, so it never stays up after a
                // response.
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {

                            // A false status shows the server message and leaves the screen
                            // unfilled.
                            if (response.body().getStatus()) {
                                // An empty address id means no saved address. The address block is
                                // hidden and only the add-address entry is shown.
                                if (response.body().getAddressList().getId().equals("")){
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

                                    // An empty second line is left out so the text has no doubled
                                    // comma, giving line1,landmark,city,state-pin.
                                    if (response.body().getAddressList().getAddress2().equals("")){
                                        address.setText(response.body().getAddressList().getAddress1()
                                                +","+response.body().getAddressList().getLandmark()+","+response.body().getAddressList().getCityName()
                                                +","+response.body().getAddressList().getStateName()+"-"+response.body().getAddressList().getPinCode());
                                    }else {
                                        address.setText(response.body().getAddressList().getAddress1()
                                                +","+response.body().getAddressList().getAddress2()+","+response.body().getAddressList().getLandmark()+","+response.body().getAddressList().getCityName()
                                                +","+response.body().getAddressList().getStateName()+"-"+response.body().getAddressList().getPinCode());
                                    }

                                }

                                // The count is kept as a string. A value of "0" hides the badge,
                                // and any other value shows the badge with that number.
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());

                                if(AppController.getInstance().cartCount.equals("0")){
                                    cart_count.setVisibility(View.GONE);
                                }else {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }

                                orderBy.setText(response.body().getAddressList().getName());
                                number.setText(response.body().getAddressList().getPhone());

                                unlock.setText("Congratulations, you will earn "+response.body().getRewards()+" Zenvibex loyality rewards points after successful order, which you can utilise in your next orders.");

                                total.setText(getString(R.string.rs)+response.body().getPriceSummary().getProductPrice());
                                discount.setText(getString(R.string.rs)+response.body().getPriceSummary().getDiscountPrice());
                                gst.setText(getString(R.string.rs)+response.body().getPriceSummary().getGstPrice());
                                delivery.setText(getString(R.string.rs)+response.body().getPriceSummary().getShippingCharge());
                                additional.setText(getString(R.string.rs)+response.body().getPriceSummary().getAdditionalPrice());
                                totalAmount.setText(getString(R.string.rs)+response.body().getPriceSummary().getFinalPrice());
                                price.setText("Total : "+getString(R.string.rs)+response.body().getPriceSummary().getFinalPrice());

                                // The final price and address id are kept in the singleton. The
                                // order click checks address_id, and an empty id blocks ordering.
                                AppController.getInstance().price = response.body().getPriceSummary().getFinalPrice();
                                AppController.getInstance().address_id = response.body().getAddressList().getId();

                            } else {
                                Toast.makeText(CartCheckOutActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CartCheckOutActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CartCheckOutActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    // Any exception while reading the body is only printed, so the views keep
                    // whatever they showed before.
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CartCheckOut> call, Throwable t) {
                // A failed call only hides the dialog and shows no message.
                dialog.dismiss();
            }
        });
    }

    /**
     * Binds every view field from the layout. It must run before any listener is set or any
     * callback touches these fields.
     */
    private void initView() {
        back = findViewById(R.id.back);
        img_search = findViewById(R.id.img_search);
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
        delivery = findViewById(R.id.delivery);
        additional = findViewById(R.id.additional);
        gst = findViewById(R.id.gst);
        totalAmount = findViewById(R.id.totalAmount);

        unlock =  findViewById(R.id.unlock);
        price = findViewById(R.id.price);
        check = findViewById(R.id.check);

        tv_order = findViewById(R.id.tv_order);
        tv_number = findViewById(R.id.tv_number);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;
            case R.id.calender:
                // The picker's maximum date is the current time plus seven days.
                final Calendar endCalendar = Calendar.getInstance();
                endCalendar.add(Calendar.DATE,7);

                // The current time serves both as the minimum date and as the initially selected
                // day.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at zero, so a January pick arrives as 0 and
                        // becomes 1 here.
                        int actualMonth = month+1;

                        Log.e("actualMonth",actualMonth+"");

                        // No zero padding is added: month 3 and day 5 give year-3-5. Both parsers
                        // below read this same string.
                        String pickedDate = year+"-"+actualMonth+"-"+dayOfMonth;

                        Log.e("PickedDate: ", "Date: "+pickedDate);

                        // This pair turns the raw string into a day, short English month name and
                        // year label for display. parseDate gives null if the parse fails.
                        SimpleDateFormat input = new SimpleDateFormat("yyyy-M-dd", Locale.US);
                        SimpleDateFormat output = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
                        outputDateStr = parseDate(pickedDate,input,output);
                        date.setText(outputDateStr);

                        // A second parse of the same string gives a Date, used only to find the
                        // weekday name.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Date date =null;
                        try {
                            date = format.parse(pickedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The weekday name sent as finalDay is always English.
                        SimpleDateFormat format2 = new SimpleDateFormat("EEEE", Locale.US);
                        // The weekday name and the raw pickedDate string are both sent to the slot
                        // lookup.
                        String finalDay = format2.format(date);
                        Log.e("DAY",finalDay+"");

                        // New containers on every date pick, so slots from an earlier date are not
                        // added again to the spinner list or the label-to-id map. The slot picked
                        // for an earlier date is dropped too.
                        Time_id = null;
                        timeList = new ArrayList<>();
                        timeArrayList = new ArrayList<>();
                        map = new HashMap<>();

                        // The lookup runs asynchronously. Until it answers and a slot is chosen,
                        // Time_id stays null and ordering is blocked.
                        getTimeSlot(header,finalDay,pickedDate);

                    }
                }, mYear, mMonth, mDay);
                // Together these limit picks to today through seven days ahead. With cancelable
                // set to false, the back key and outside taps cannot close the dialog; only its
                // buttons can.
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());
                datePickerDialog.setCancelable(false);
                datePickerDialog.show();
                break;
            case R.id.img_cart:
                startActivity(new Intent(CartCheckOutActivity.this, CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_search:
                startActivity(new Intent(CartCheckOutActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_wish:
                startActivity(new Intent(CartCheckOutActivity.this, WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.ll_addaddress:
                startActivity(new Intent(CartCheckOutActivity.this, AddressActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.ll_change:
                startActivity(new Intent(CartCheckOutActivity.this, AddressActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.ll_order:
                // The checks run in this order, and only the first failing one is reported:
                // address, then date, then slot, then availability.
                if (AppController.getInstance().address_id.equals("")){
                    Toast.makeText(this, "Please add delivery address", Toast.LENGTH_SHORT).show();
                }else if (outputDateStr.equals("")){
                    Toast.makeText(this, "Please select delivery date", Toast.LENGTH_SHORT).show();
                }
                else if (Time_id == null){
                    Toast.makeText(this, "Please select delivery time", Toast.LENGTH_SHORT).show();
                }else if (!available){
                    Toast.makeText(this, "Sorry time slot not available", Toast.LENGTH_SHORT).show();
                }
                else {
                    // All four checks have passed here. The payment screen relies on the values
                    // already stored in AppController.
                    startActivity(new Intent(CartCheckOutActivity.this, PaymentActivity.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                }
                break;
        }

    }

    /**
     * Fetches the delivery slots for the chosen weekday name and date. It fills the spinner with a
     * placeholder first, then one entry per slot. A failed call shows its error and changes
     * nothing else.
     */
    private void getTimeSlot(String header, String finalDay, final String pickedDate) {

        // Captures the list object that belongs to this date pick. Its identity is compared in the
        // callback, so answers for an older date can be dropped.
        final ArrayList<String> pickedList = timeArrayList;
        apiInterface.getTimeSlot(header,finalDay,pickedDate).enqueue(new Callback<TimeSlotModel>() {
            @Override
            public void onResponse(Call<TimeSlotModel> call, Response<TimeSlotModel> response) {

                try {
                    // A later date pick has replaced the lists, so this answer is for an old date.
                    if (pickedList != timeArrayList) return;
                    if (response.isSuccessful()){
                        if (response.code() == 200){

                            if (response.body().getStatus()){

                                // Replaces the slot list with the server's list for this date.
                                timeList = response.body().getTimeList();

                                // The pickup date from the server is kept in the singleton for
                                // later screens.
                                AppController.getInstance().pickup_date = response.body().getPickupDate();
                                // An empty list shows the fully-booked message in red and adds no
                                // spinner entries.
                                if (response.body().getTimeList().size() == 0){

                                    time_available.setVisibility(View.VISIBLE);
                                    time_available.setTextColor(getResources().getColor(R.color.red));
                                    time_available.setText("Sorry, we are fully booked at this timeslot, Please select another timeslot for your delivery");
                                }else {

                                    // The placeholder at index 0 has no map entry, so selecting it
                                    // gives a null Time_id.
                                    timeArrayList.add("Select Time");
                                    for (int i=0;i<timeList.size();i++){
                                        String timeSlot = timeList.get(i).getTimeSlot();
                                        String time_id = timeList.get(i).getTimeSlotId();
                                        timeArrayList.add(timeSlot);

                                        // Maps each label to its id for the spinner listener. If
                                        // two slots share a label, the later id replaces the
                                        // earlier one.
                                        map.put(timeSlot,time_id);
                                    }
                                    // The adapter is built on the same list object that this
                                    // callback compared against timeArrayList.
                                    ArrayAdapter<String> adapter = new ArrayAdapter<>(CartCheckOutActivity.this,
                                            android.R.layout.simple_spinner_item, timeArrayList);
                                    adapter.setDropDownViewResource(android.R.layout.
                                            simple_spinner_dropdown_item);
                                    spiTime.setAdapter(adapter);
                                    // Fires on every selection, including the initial placeholder.
                                    // For the placeholder, map.get gives null and the availability
                                    // label is hidden.
                                    spiTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                            ((TextView) view).setText(null);
                                            // The spinner row text is cleared on the line above
                                            // and the chosen label is shown in the time view
                                            // instead. The label is then read back from that view
                                            // to look up its id.
                                            time.setText(spiTime.getSelectedItem().toString());

                                            Time = time.getText().toString();
                                            Time_id = map.get(Time);
                                            // Cleared before the check so the order click stays
                                            // blocked until this slot is confirmed.
                                            available = false;

                                            // Published even when null, so the singleton always
                                            // matches the current selection.
                                            AppController.getInstance().time_slot_id = Time_id;
                                            if(Time_id==null){
                                                time_available.setVisibility(View.GONE);
                                            }else {
                                                // Checks the slot against the same date string that
                                                // produced the list.
                                                checkTimeSlot(header,Time_id,pickedDate);
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });
                                }
                            }
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TimeSlotModel> call, Throwable t) {
                Toast.makeText(CartCheckOutActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Asks the server whether one slot on one date can still take a delivery. The answer is shown
     * in the availability label and stored in available.
     */
    private void checkTimeSlot(String header, String time_id, String pickedDate) {

        apiInterface.checkTimeSlot(header,time_id,pickedDate).enqueue(new Callback<CheckTimeSlot>() {
            @Override
            public void onResponse(Call<CheckTimeSlot> call, Response<CheckTimeSlot> response) {

                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {

                            // A true status shows a green available message and unblocks ordering.
                            // A false status shows the red fully-booked text.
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

                        } else {
                            // A successful response with a code other than 200 shows the body's
                            // message. The available flag stays as reset on selection.
                            Toast.makeText(CartCheckOutActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CartCheckOutActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // A failed call leaves available false, as set when the slot was picked, so ordering
            // stays blocked.
            @Override
            public void onFailure(Call<CheckTimeSlot> call, Throwable t) {

            }
        });
    }

    /**
     * Leaving by the system back key uses the same exit animation as the back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    /**
     * Re-formats a date string from the input pattern to the output pattern. It returns null when
     * the string does not parse, after printing the error.
     */
    private String parseDate(String time, SimpleDateFormat input, SimpleDateFormat output) {
        String formatted;
        try {
            formatted = output.format(input.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            formatted = null;
        }
        return formatted;
    }

    /**
     * Runs when the activity comes back from being stopped, for example after a screen opened from
     * here finishes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        // The redeem flag follows this screen's checkbox again whenever the activity comes back
        // from being stopped.
        AppController.getInstance().redeem_set = check.isChecked() ? "1" : "0";
        // Fetches the checkout data again, so the address, cart count and totals are redrawn with
        // current values.
        userCartCheckOut(header,userID);
    }
}
