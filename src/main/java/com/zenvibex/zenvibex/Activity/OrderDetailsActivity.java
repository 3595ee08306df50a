/*
 * Shows one order's details, fetched by its id, and lets the user request a cancellation or
 * download the invoice. onCreate reads the order id from the launching intent and the user id from
 * preferences, binds the views, then starts the details request. Its Retrofit callback fills the
 * item list, address, price lines and status, and decides whether the cancel or download control
 * is shown. Those controls go through onClick, either to a confirmation dialog that sends the
 * cancel request or to the invoice request, which hands the returned URL to the system
 * DownloadManager. The header, order id and user id fields are shared by all three requests.
 */
package com.zenvibex.zenvibex.Activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.zenvibex.zenvibex.Adapter.OrderDetailsAdapter;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.DownLoadInvoice.DownLoadInvoice;
import com.zenvibex.zenvibex.NetworkModel.UserCancelOrder.UserCancelOrder;
import com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel.OrderDetailsModel;
import com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel.OrderItemList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class OrderDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Summary views are filled once, in the details callback; orderStatus is also rewritten by the
     * cancel callback.
     */
    TextView orderId, orderStatus,orderOn,orderDelivery,paymentType,address,total,discount,delivery,additional,gst,totalAmount;
    ImageView back,img_wish,img_cart,img_search;
    TextView tv_count;
    /**
     * cart_count is the badge around tv_count; ll_cancel and ll_download are only made visible by
     * the status branch of the details callback.
     */
    RelativeLayout  cart_count, ll_cancel,ll_download;
    RecyclerView rec_order;
    ApiInterface apiInterface;
    /**
     * Set in onCreate and reused by every request, so they must be assigned before any click can
     * reach onClick.
     */
    String header,order_id, userID;
    /**
     * Starts empty in onCreate and is replaced by the item list from the details response; the
     * adapter is built over that replacement.
     */
    private List<OrderItemList> modelList;
    private OrderDetailsAdapter adapter;
    /**
     * Obtained from the system service only when an invoice is reported available.
     */
    DownloadManager downloadManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        // Sent as the first argument of every ApiInterface call in this class.
        header = "YOUR_API_HEADER_KEY";
        userID = new AppPreference(this).getUserId();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared, so both flag changes come before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }

        // Without extras order_id stays null, and null is what the details, cancel and invoice
        // requests then receive.
        if (getIntent().getExtras() != null) {
            order_id = getIntent().getStringExtra("order_id");
            Log.e("order_id", "" + order_id);
        }

        // Views must be bound before listeners are attached and before the asynchronous callback
        // writes to them.
        initView();
        modelList = new ArrayList<>();
        // The request is asynchronous; the views keep their layout defaults until the callback
        // runs.
        insertData(header,order_id, userID);
        back.setOnClickListener(this);
        img_cart.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_wish.setOnClickListener(this);
        ll_cancel.setOnClickListener(this);
        ll_download.setOnClickListener(this);

    }

    private void initView() {
        back = findViewById(R.id.back);
        img_search = findViewById(R.id.img_search);
        img_wish = findViewById(R.id.img_wish);
        img_cart = findViewById(R.id.img_cart);
        cart_count = findViewById(R.id.cart_count);
        tv_count = findViewById(R.id.tv_count);
        rec_order = findViewById(R.id.rec_order);
        ll_cancel = findViewById(R.id.ll_cancel);
        ll_download = findViewById(R.id.ll_download);
        orderId = findViewById(R.id.orderId);
        orderStatus = findViewById(R.id.orderStatus);
        orderOn = findViewById(R.id.orderOn);
        orderDelivery = findViewById(R.id.orderDelivery);
        paymentType = findViewById(R.id.paymentType);
        address = findViewById(R.id.address);
        total = findViewById(R.id.total);
        discount = findViewById(R.id.discount);
        delivery = findViewById(R.id.delivery);
        gst = findViewById(R.id.gst);
        totalAmount = findViewById(R.id.totalAmount);
        additional = findViewById(R.id.additional);
    }

    private void insertData(String header,String order_id, String userId) {
        // Argument order is header, order id, user id, matching the cancel call but not the
        // invoice call.
        Call<OrderDetailsModel> insert = apiInterface.userOrderDetails(header,order_id, userId);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        // Touching outside closes the spinner early, but the request keeps running and its
        // callback still updates the screen.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        insert.enqueue(new retrofit2.Callback<OrderDetailsModel>() {
            @Override
            public void onResponse(Call<OrderDetailsModel> call, Response<OrderDetailsModel> response) {
                // Dismissed first so the spinner closes on every response path, including the ones
                // that end in the catch block.
                dialog.dismiss();
                // An exception raised while reading the response, such as a missing body or a null
                // nested field, is caught here and only printed, so the screen stays partly filled
                // and no toast appears.
                try {
                    if (response.isSuccessful()) {
                        // isSuccessful covers every 2xx code, so a 2xx other than 200 falls to the
                        // else branch and shows the body's message.
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // The count is kept as a String on the shared AppController
                                // instance, so other screens can read the latest value; "0" hides
                                // the badge, any other value is shown as is.
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());
                                if (AppController.getInstance().cartCount.equals("0")) {
                                    cart_count.setVisibility(View.GONE);
                                } else {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }
                                // Replaces the empty list from onCreate with the server's items;
                                // the adapter is created here, not in onCreate.
                                modelList = response.body().getOrderList().getOrderItemList();
                                adapter = new OrderDetailsAdapter(OrderDetailsActivity.this, modelList);
                                GridLayoutManager layoutManager = new GridLayoutManager(OrderDetailsActivity.this, 1);
                                rec_order.setLayoutManager(layoutManager);
                                // One span and 0 dp, so dpToPx returns 0 and the decoration adds
                                // no offsets at all.
                                rec_order.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
                                rec_order.setItemAnimator(new DefaultItemAnimator());
                                rec_order.setAdapter(adapter);

                                orderId.setText(response.body().getOrderList().getOrderNumber());
                                orderOn.setText("Placed on: "+response.body().getOrderList().getOrderDate());
                                orderDelivery.setText("Delivery on: "+response.body().getOrderList().getDeliveryDate());
                                paymentType.setText(response.body().getOrderList().getPaymentType());
                                // An empty second address line is left out so no doubled comma
                                // appears, e.g. "A1,Landmark,City,State-Pin" instead of
                                // "A1,,Landmark,City,State-Pin".
                                if (response.body().getOrderList().getAddress().getAddress2().equals("")){
                                    address.setText(response.body().getOrderList().getAddress().getAddress1() +
                                            ","+response.body().getOrderList().getAddress().getLandmark() +
                                            ","+response.body().getOrderList().getAddress().getCity() +
                                            ","+response.body().getOrderList().getAddress().getState() +
                                            "-"+response.body().getOrderList().getAddress().getPinCode());
                                }else {
                                    address.setText(response.body().getOrderList().getAddress().getAddress1() +
                                            ","+response.body().getOrderList().getAddress().getAddress2() +
                                            ","+response.body().getOrderList().getAddress().getLandmark() +
                                            ","+response.body().getOrderList().getAddress().getCity() +
                                            ","+response.body().getOrderList().getAddress().getState() +
                                            "-"+response.body().getOrderList().getAddress().getPinCode());
                                }
                                // Every price line is the rupee symbol string from resources
                                // followed by the server value exactly as returned.
                                total.setText(getString(R.string.rs)+response.body().getOrderList().getPriceData().getTotalAmount());
                                discount.setText(getString(R.string.rs)+response.body().getOrderList().getPriceData().getDiscountAmount());
                                delivery.setText(getString(R.string.rs)+response.body().getOrderList().getPriceData().getDeliveryChargeAmount());
                                additional.setText(getString(R.string.rs)+response.body().getOrderList().getPriceData().getAdditionalPrice());
                                gst.setText(getString(R.string.rs)+response.body().getOrderList().getPriceData().getGstAmount());
                                totalAmount.setText(getString(R.string.rs)+response.body().getOrderList().getPriceData().getFinalOrderTotalAmount());

                                // Exact, case-sensitive matches; "Payment Failed." must include
                                // its trailing period. Only "Pending" shows the cancel control.
                                if (response.body().getOrderList().getOrderStatus().equals("Pending")){
                                    orderStatus.setTextColor(getResources().getColor(R.color.yellow));
                                    ll_cancel.setVisibility(View.VISIBLE);
                                    orderStatus.setText(response.body().getOrderList().getOrderStatus());
                                }else if (response.body().getOrderList().getOrderStatus().equals("Cancel Requested")){
                                    orderStatus.setTextColor(getResources().getColor(R.color.yellow));
                                    orderStatus.setText(response.body().getOrderList().getOrderStatus());
                                }else if (response.body().getOrderList().getOrderStatus().equals("Out For Delivery")){
                                    orderStatus.setTextColor(getResources().getColor(R.color.yellow));
                                    orderStatus.setText(response.body().getOrderList().getOrderStatus());
                                }else if (response.body().getOrderList().getOrderStatus().equals("Shipped")){
                                    orderStatus.setTextColor(getResources().getColor(R.color.yellow));
                                    orderStatus.setText(response.body().getOrderList().getOrderStatus());
                                }else if (response.body().getOrderList().getOrderStatus().equals("Cancelled")){
                                    // The server's "Cancelled" is displayed as "Cancel Approved"
                                    // in red, while "Cancel Requested" stays yellow.
                                    orderStatus.setTextColor(getResources().getColor(R.color.red));
                                    orderStatus.setText("Cancel Approved");
                                }else if (response.body().getOrderList().getOrderStatus().equals("Payment Failed.")){
                                    orderStatus.setTextColor(getResources().getColor(R.color.red));
                                    orderStatus.setText(response.body().getOrderList().getOrderStatus());
                                }else {
                                    orderStatus.setTextColor(getResources().getColor(R.color.green));
                                    ll_download.setVisibility(View.VISIBLE);
                                    orderStatus.setText(response.body().getOrderList().getOrderStatus());
                                }
                            } else {
                                // Status false: the server's message explains why no details were
                                // returned.
                                Toast.makeText(OrderDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(OrderDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Non-2xx: the HTTP reason phrase is shown, since the body is not parsed
                        // for error codes.
                        Toast.makeText(OrderDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OrderDetailsModel> call, Throwable t) {
                // On a network failure only the spinner is closed; nothing else tells the user.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; these are the six views given this listener in onCreate.
        switch (v.getId()){
            case R.id.back:
                finish();
                // The transition override must follow finish or startActivity directly to replace
                // the default animation; back uses the same pair as onBackPressed.
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;
            case R.id.img_cart:
                startActivity(new Intent(OrderDetailsActivity.this, CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_search:
                startActivity(new Intent(OrderDetailsActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_wish:
                startActivity(new Intent(OrderDetailsActivity.this, WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.ll_cancel:
                // Cancelling always goes through the confirmation dialog, never straight to the
                // request.
                ViewDialog();
                break;
            case R.id.ll_download:
                // Argument order here is header, user id, order id, matching userDownLoadInvoice's
                // own signature.
                userDownLoadInvoice(header,userID,order_id);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a custom confirmation dialog; "No" only closes it, "Yes" sends the cancel request.
     */
    private void ViewDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside touches are ignored and one of the two frames must
        // be tapped.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.newcustom_layout);
        // Transparent window background so the custom layout's own shape shows without the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        FrameLayout frmNo = dialog.findViewById(R.id.frmNo);
        frmNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        FrameLayout frmYes = dialog.findViewById(R.id.frmYes);
        frmYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is enqueued before the dialog closes; its result arrives later
                // through userCancelOrder's callback.
                userCancelOrder(header,order_id, userID);
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Asks the server for the order's invoice link and, when it is reported available, queues it
     * with DownloadManager. No progress dialog is shown.
     */
    private void userDownLoadInvoice(String header, String userID, String order_id) {
        Call<DownLoadInvoice> call = apiInterface.userDownLoadInvoice(header,userID,order_id);
        call.enqueue(new retrofit2.Callback<DownLoadInvoice>() {
            @Override
            public void onResponse(Call<DownLoadInvoice> call, Response<DownLoadInvoice> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                String invoiceUrl=response.body().getInvoice();
                                // Only the value "T" starts a download; any other value shows the
                                // server's message.
                                if (response.body().getAvailabeStatus().equals("T")){
                                    downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                    Uri uri = Uri.parse(invoiceUrl);

                                    DownloadManager.Request request = new DownloadManager.Request(uri);
                                    // The system shows a notification while downloading and keeps
                                    // it after completion.
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    // The returned id identifies the download in DownloadManager;
                                    // the system carries out the transfer outside this activity.
                                    Long reference = downloadManager.enqueue(request);
                                    Toast.makeText(OrderDetailsActivity.this, "Downloading.....", Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(OrderDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(OrderDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(OrderDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(OrderDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DownLoadInvoice> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the cancel request for the current order with the same spinner pattern as insertData.
     */
    private void userCancelOrder(String header, String order_id, String userID) {
        Call<UserCancelOrder> insert = apiInterface.userCancelOrder(header,order_id, userID);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        insert.enqueue(new retrofit2.Callback<UserCancelOrder>() {
            @Override
            public void onResponse(Call<UserCancelOrder> call, Response<UserCancelOrder> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // Updates the screen locally to the same text and colour the
                                // details callback uses for "Cancel Requested", without reloading
                                // the order.
                                orderStatus.setText("Cancel Requested");
                                orderStatus.setTextColor(getResources().getColor(R.color.yellow));
                                Toast.makeText(OrderDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                // Hiding the control prevents a second cancel request for the same
                                // order on this screen.
                                ll_cancel.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(OrderDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(OrderDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(OrderDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserCancelOrder> call, Throwable t) {
                // Only the spinner is closed; the cancel control stays visible so the user can try
                // again.
                dialog.dismiss();
            }
        });
    }

    /**
     * RecyclerView item decoration - give equal margin around grid item
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Number of columns; used as the divisor for splitting spacing between neighbouring items.
         */
        private int spanCount;
        private int spacing;
        /**
         * When true, the outer left, right and top edges also get full spacing; when false, only
         * gaps between items do.
         */
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adapter position of this child; the column is derived from it, so adapter positions
            // must map row-major onto spanCount columns.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column
            if (includeEdge) {
                // Multiplication happens before the integer division, so rounding occurs once.
                // With spanCount 3 and spacing 12, columns 0, 1 and 2 get left 12, 8, 4 and right
                // 4, 8, 12, so every inner gap sums to 4+8=12 and each outer edge is 12.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
                // Only the first row gets a top offset; later rows rely on the bottom offset of
                // the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, spanCount 3 and spacing 12 give columns 0, 1 and 2 left 0, 4, 8
                // and right 8, 4, 0, so outer edges are 0 and each inner gap is 8+4=12.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Every row except the first gets top spacing, so there is none above the first
                // row and none below the last.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    // Convert dp to pixel
    private int dpToPx(int dp) {
        // applyDimension with DIP multiplies by the display's density, e.g. 8 dp at density 2.0
        // gives 16.0, rounded to 16 px; 0 dp always gives 0.
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    @Override
    public void onBackPressed() {
        // The system back press closes the activity, then uses the same exit animation as the back
        // icon.
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
