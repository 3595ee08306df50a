/*
 * Shows the user's cart as a one-column list with a price summary, and sends quantity changes and
 * removals to a Retrofit API. onCreate loads the cart through userCartList. The adapter then calls
 * back through RecyclerViewInterface for plus, minus and delete; these edit the row's views
 * locally and send updateCartItem or deleteCartItem. Each successful response rewrites the summary
 * labels. The list and delete responses also rebuild the adapter and update the cart badge from
 * the server's count, which is kept in the AppController singleton. Fields such as pos, cart_id
 * and count carry the current row's state from the callback into the request and its response.
 */
package com.zenvibex.zenvibex.Activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvibex.zenvibex.Adapter.CartAdapter;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.CartList;
import com.zenvibex.zenvibex.NetworkModel.UersCartListModel.UserCartListModel;
import com.zenvibex.zenvibex.NetworkModel.UpdateCartItem.UpdateCartItem;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;
import com.zenvibex.zenvibex.Utils.RecyclerViewInterface;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the click listener for the toolbar and order bar, and the RecyclerViewInterface
 * passed to every CartAdapter it creates, so row buttons call back into this activity.
 */
public class CartActivity extends AppCompatActivity implements View.OnClickListener, RecyclerViewInterface {

    //ui
    ImageView back, img_wish, img_search, img_cart;
    RecyclerView rec_cart;
    TextView total, discount, delivery, gst, additional, totalAmount, price, tv_count;
    RelativeLayout ll_main, ll_order, cart_count, ll_cartPrice;
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * count is the quantity being edited for the tapped row. pos is kept because deleteCart's
     * asynchronous callback reads it after the request returns.
     */
    int count, pos ,productAvailable, productQuantity;
    /**
     * header and userID are set once in onCreate and passed as arguments to every API call in this
     * class.
     */
    String discountPrice, productPrice, cart_id, cart_qty,header, userID;
    //api
    ApiInterface apiInterface;
    private CartAdapter adapter;

    /**
     * Holds the list bound to the current adapter. It starts empty and is replaced by the server's
     * list after each load or delete.
     */
    private List<CartList> modelList ;
    private List<CartList> cartLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        // setStatusBarColor only exists from API 21 on. Clearing FLAG_TRANSLUCENT_STATUS and
        // adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = CartActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "YOUR_API_KEY";
        userID = new AppPreference(CartActivity.this).getUserId();
        // Views must be bound before insertData and the setOnClickListener calls below, because
        // both use these fields.
        intiView();
        modelList = new ArrayList<CartList>();
        // The request is asynchronous, so the list and summary stay empty, with the shimmer
        // placeholder showing, until the response arrives.
        insertData(header,userID);
        back.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        img_cart.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_wish.setOnClickListener(this);
    }

    /**
     * Binds every view field from activity_cart. The shimmer container is cast because
     * findViewById is typed to View here.
     */
    private void intiView() {
        back = findViewById(R.id.back);
        img_search = findViewById(R.id.img_search);
        img_wish = findViewById(R.id.img_wish);
        img_cart = findViewById(R.id.img_cart);
        rec_cart = findViewById(R.id.rec_cart);
        ll_main = findViewById(R.id.ll_main);
        ll_order = findViewById(R.id.ll_order);
        ll_cartPrice = findViewById(R.id.ll_cartPrice);
        total = findViewById(R.id.total);
        discount = findViewById(R.id.discount);
        delivery = findViewById(R.id.delivery);
        gst = findViewById(R.id.gst);
        additional = findViewById(R.id.additional);
        totalAmount = findViewById(R.id.totalAmount);
        price = findViewById(R.id.price);
        cart_count = findViewById(R.id.cart_count);
        tv_count = findViewById(R.id.tv_count);
        mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
    }

    /**
     * Fetches the cart, then fills the badge, list and summary from one response. Only an HTTP 200
     * with status true updates the screen. A false status or another success code shows the body's
     * message. A non-success code shows the HTTP reason phrase. Any exception while reading the
     * body is printed and leaves the screen as it was.
     */
    private void insertData(String header, String userID) {
        apiInterface.userCartList(header,userID).enqueue(new Callback<UserCartListModel>() {
            @Override
            public void onResponse(Call<UserCartListModel> call, Response<UserCartListModel> response) {
                try {
                    if (response.isSuccessful()){
                        if (response.code() == 200){
                            if (response.body().getStatus()){
                                // The count is stored as a string in the shared AppController so
                                // other screens can read the same badge value. For example, a
                                // count of 0 becomes "0" and hides the badge below.
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());
                                if (AppController.getInstance().cartCount.equals("0")){
                                    cart_count.setVisibility(View.GONE);
                                } else {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }
                                // With an empty list the order bar is hidden, so checkout cannot
                                // be opened from an empty cart.
                                if (response.body().getCartList().size() == 0){
                                    ll_order.setVisibility(View.GONE);
                                } else {
                                    ll_order.setVisibility(View.VISIBLE);
                                }
                                modelList = response.body().getCartList();
                                // A new adapter is built over the server's list with this activity
                                // as its callback. The grid has span 1, so it lays out like a
                                // vertical list.
                                adapter = new CartAdapter(CartActivity.this, modelList,CartActivity.this);
                                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(CartActivity.this, 1);
                                rec_cart.setLayoutManager(mLayoutManager);
                                // dpToPx(0) gives a spacing of 0, so every offset this decoration
                                // computes is 0.
                                rec_cart.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
                                rec_cart.setItemAnimator(new DefaultItemAnimator());
                                rec_cart.setAdapter(adapter);
                                // The shimmer is stopped and hidden only once data has arrived.
                                // onResume starts it again on later resumes, but it stays hidden.
                                mShimmerViewContainer.stopShimmer();
                                mShimmerViewContainer.setVisibility(View.GONE);
                                // Each summary value is appended to the R.string.rs prefix as the
                                // server sent it, without reformatting.
                                total.setText(getString(R.string.rs) + response.body().getOrderSummary().getProductPrice());
                                discount.setText(getString(R.string.rs) + response.body().getOrderSummary().getDiscountPrice());
                                gst.setText(getString(R.string.rs) + response.body().getOrderSummary().getGstPrice());
                                delivery.setText(getString(R.string.rs) + response.body().getOrderSummary().getShippingCharge());
                                additional.setText(getString(R.string.rs) + response.body().getOrderSummary().getAdditionalPrice());
                                totalAmount.setText(getString(R.string.rs) + response.body().getOrderSummary().getFinalPrice());
                                price.setText("Total : " + getString(R.string.rs) + response.body().getOrderSummary().getFinalPrice());
                            } else {
                                Toast.makeText(CartActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CartActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CartActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserCartListModel> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. img_cart is registered in onCreate but has no case
        // here, so its clicks do nothing.
        switch (v.getId()){
            case R.id.back:
                // Finishing before overridePendingTransition makes the exit use the same animation
                // pair as onBackPressed.
                finish();
                overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
                break;
            case R.id.img_search:
                startActivity(new Intent(CartActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_wish:
                startActivity(new Intent(CartActivity.this, WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.ll_order:
                startActivity(new Intent(CartActivity.this, CartCheckOutActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
        }
    }

    /**
     * Handles the adapter's plus tap for row pos. It reads the quantity from the row's TextView
     * rather than the model, so repeated taps build on the value already shown. It updates the
     * row's prices locally, then sends the new quantity to the server.
     */
    @Override
    public void addUpdateCart(int pos, List<CartList> cartLists, String cart_id, TextView product_qty, TextView product_price, TextView strike_price) {
        this.pos = pos;
        this.cartLists = cartLists;
        this.cart_id = cart_id;
        cart_qty = cartLists.get(pos).getQuantity();
        // Stock is taken from the first entry of the row's product data and parsed as an int; this
        // is the upper bound for count.
        productAvailable = Integer.parseInt(cartLists.get(pos).getProductData().get(0).getAvailableQuantity());
        Log.e("jdfvhjkdsfhgvk",""+productAvailable);
        count = Integer.parseInt(product_qty.getText().toString());
        // For example, with 5 available and 5 shown, count becomes 6, which is over 5. A toast is
        // shown, the text stays 5, and no request is sent.
        count  = count +1;
        if (count > productAvailable){
            Toast.makeText(this, "Sorry this product quantity not available right now", Toast.LENGTH_SHORT).show();
        } else {
            product_qty.setText(String.valueOf(count));
            productQuantity = Integer.parseInt(product_qty.getText().toString());
            discountPrice = cartLists.get(pos).getProductData().get(0).getSubProductPrice().getDiscountPrice();
            Log.e("discountPrice",""+discountPrice);
            // The line price is the unit discount price times the new count, shown with two
            // decimals; for example, 199.5 times 3 shows 598.50.
            product_price.setText("₹" + String.format("%.2f", (Float.parseFloat(discountPrice) * count)));
            productPrice = cartLists.get(pos).getProductData().get(0).getSubProductPrice().getProductPrice();
            Log.e("productPrice",""+productPrice);
            strike_price.setText("₹" + String.format("%.2f",  (Float.parseFloat(productPrice) * count)));
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags while crossing
            // out the undiscounted price.
            strike_price.setPaintFlags(strike_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String productQuantity = product_qty.getText().toString();
            Log.e("productQuantity",""+productQuantity);
            // The server receives the new quantity as text. Only the summary is refreshed from its
            // reply; the row already shows the new values.
            updateCartList(header,productQuantity,userID,cart_id);
        }
    }

    /**
     * Mirrors addUpdateCart for the minus tap but checks no stock limit. It lowers the quantity
     * shown and reprices the row from the same unit prices.
     */
    @Override
    public void minusUpdateCart(int pos, List<CartList> cartLists, String cart_id, TextView product_qty, TextView product_price, TextView strike_price) {
        this.pos = pos;
        this.cartLists = cartLists;
        this.cart_id = cart_id;
        cart_qty = cartLists.get(pos).getQuantity();
        count = Integer.parseInt(product_qty.getText().toString());
        // Quantity never drops below 1. At 1 the tap does nothing and sends no request, so
        // removing a row goes through deleteCartItem instead.
        if(count > 1){
            count  = count - 1;
            product_qty.setText(String.valueOf(count));
            productQuantity = Integer.parseInt(product_qty.getText().toString());
            discountPrice = cartLists.get(pos).getProductData().get(0).getSubProductPrice().getDiscountPrice();
            Log.e("discountPrice",""+discountPrice);
            product_price.setText("₹" + String.format("%.2f", (Float.parseFloat(discountPrice) * count)));
            productPrice = cartLists.get(pos).getProductData().get(0).getSubProductPrice().getProductPrice();
            Log.e("productPrice",""+productPrice);
            strike_price.setText("₹" + String.format("%.2f",  (Float.parseFloat(productPrice) * count)));
            strike_price.setPaintFlags(strike_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String productQuantity = product_qty.getText().toString();
            Log.e("productQuantity",""+productQuantity);
            updateCartList(header,productQuantity,userID,cart_id);
        }
    }

    /**
     * Stores the row's position, list and id, then asks the server to delete the item. The screen
     * changes only in deleteCart's callback.
     */
    @Override
    public void deleteCartItem(int pos, List<CartList> cartLists, String cart_id) {
        this.pos = pos;
        Log.e("pos",""+pos);
        this.cartLists = cartLists;
        this.cart_id = cart_id;
        deleteCart(header,cart_id,userID);
    }

    /**
     * Deletes one cart entry and, on a 200 response with status true, rebuilds the list, summary
     * and badge from the cart the server returns. Other outcomes change nothing on screen and show
     * no message.
     */
    private void deleteCart(String header, String cart_id, String userID) {
        apiInterface.deleteCartItem(header,cart_id,userID).enqueue(new Callback<UserCartListModel>() {
            @Override
            public void onResponse(Call<UserCartListModel> call, Response<UserCartListModel> response) {
                try {
                    if (response.isSuccessful()){
                        if (response.code() == 200){
                            if (response.body().getStatus()){
                                // pos is the field set by deleteCartItem just before the request.
                                // The next line then replaces modelList with the server's list, so
                                // the screen shows the server's copy.
                                modelList.remove(pos);
                                modelList = response.body().getCartList();
                                Toast.makeText(CartActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                adapter = new CartAdapter(CartActivity.this, modelList,CartActivity.this);
                                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(CartActivity.this, 1);
                                rec_cart.setLayoutManager(mLayoutManager);
                                rec_cart.addItemDecoration(new GridSpacingItemDecoration(1, dpToPx(0), true));
                                rec_cart.setItemAnimator(new DefaultItemAnimator());
                                rec_cart.setAdapter(adapter);
                                mShimmerViewContainer.stopShimmer();
                                mShimmerViewContainer.setVisibility(View.GONE);
                                total.setText(getString(R.string.rs) + response.body().getOrderSummary().getProductPrice());
                                discount.setText(getString(R.string.rs) + response.body().getOrderSummary().getDiscountPrice());
                                gst.setText(getString(R.string.rs) + response.body().getOrderSummary().getGstPrice());
                                delivery.setText(getString(R.string.rs) + response.body().getOrderSummary().getShippingCharge());
                                additional.setText(getString(R.string.rs) + response.body().getOrderSummary().getAdditionalPrice());
                                totalAmount.setText(getString(R.string.rs) + response.body().getOrderSummary().getFinalPrice());
                                price.setText("Total : " + getString(R.string.rs) + response.body().getOrderSummary().getFinalPrice());
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());
                                if (AppController.getInstance().cartCount.equals("0")){
                                    cart_count.setVisibility(View.GONE);
                                } else {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }
                            }
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserCartListModel> call, Throwable t) {

            }
        });
    }

    /**
     * Sends one row's new quantity. On a 200 response with status true it rewrites the summary
     * labels from the returned order summary. The list, adapter and badge are left as they are.
     */
    private void updateCartList(String header, String productQuantity, String userID, String cart_id) {
        apiInterface.updateCartItem(header,productQuantity,userID,cart_id).enqueue(new Callback<UpdateCartItem>() {
            @Override
            public void onResponse(Call<UpdateCartItem> call, Response<UpdateCartItem> response) {
                try {
                    if (response.isSuccessful()){
                        if (response.code() == 200){
                            if (response.body().getStatus()){
                                total.setText(getString(R.string.rs) + response.body().getOrderSummary().getProductPrice());
                                discount.setText(getString(R.string.rs) + response.body().getOrderSummary().getDiscountPrice());
                                gst.setText(getString(R.string.rs) + response.body().getOrderSummary().getGstPrice());
                                delivery.setText(getString(R.string.rs) + response.body().getOrderSummary().getShippingCharge());
                                totalAmount.setText(getString(R.string.rs) + response.body().getOrderSummary().getFinalPrice());
                                price.setText("Total : " + getString(R.string.rs) + response.body().getOrderSummary().getFinalPrice());
                            }
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UpdateCartItem> call, Throwable t) {

            }
        });
    }
    /**
     * Converts dp to whole pixels using the screen density; for example, 8 dp at density 2.0 gives
     * 16 px, and 0 dp gives 0.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }


    /**
     * Spaces the items of a grid with spanCount columns by setting each item's offsets from its
     * column, so gaps between columns come out equal.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The column is the adapter position modulo spanCount. For example, with 3 columns,
            // position 4 is in column 1.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // With edges, 3 columns and spacing 30, the left and right offsets are 30 and 10,
                // then 20 and 20, then 10 and 30. Every edge and every gap totals 30, with integer
                // division rounding down.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top offset. Every row gets a bottom offset, so rows
                // are separated by one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, 3 columns and spacing 30 give left and right offsets of 0 and 20,
                // then 10 and 10, then 20 and 0. The outer edges get nothing and inner gaps total
                // 30.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Rows after the first get a top offset, so spacing appears only between rows and
                // not above the first.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after super, which finishes the activity, so back matches
        // the back button's animation in onClick.
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter,R.anim.animation_leave);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The placeholder animates whenever the screen comes back to the front. It is paired with
        // the stop in onPause so it never runs while the activity is paused.
        mShimmerViewContainer.startShimmer();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmer();
        super.onPause();
    }
}
