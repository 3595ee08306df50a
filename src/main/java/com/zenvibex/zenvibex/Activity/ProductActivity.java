/*
 * Shows the products of one category in a two-column grid and lets the user add an item to the
 * cart from that grid. onCreate reads the category id and name from the launching Intent, builds
 * the Retrofit service and requests the product list. The adapter gets this activity as its
 * AddToCartInterface, so a tap in a row calls back into addToCartProduct, which posts to the cart
 * endpoint. The cart count lives in the shared AppController instance: a successful add writes it,
 * and onResume reads it again so the badge matches changes made on other screens.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.zenvibex.zenvibex.Adapter.ProductAdapter;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.AddToCartModel.AddToCartModel;
import com.zenvibex.zenvibex.NetworkModel.AllProductListModel.AllProductListModel;
import com.zenvibex.zenvibex.NetworkModel.AllProductListModel.ProductList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AddToCartInterface;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Products of the category in the "category_id"/"category_name" extras; the add button puts the first variation in the cart.
 */
public class ProductActivity extends AppCompatActivity implements View.OnClickListener, AddToCartInterface {

    ImageView back, img_search, img_wish, img_cart;
    TextView product_header, tv_count;
    RelativeLayout cart_count;
    RecyclerView rec_product;
    ApiInterface apiInterface;
    /**
     * header is the same fixed value sent first on every request; userID comes from AppPreference;
     * category_id and category_name come from the Intent extras and are null if the caller did not
     * put them.
     */
    String header, userID, category_id, category_name;
    /**
     * Rebuilt on every successful product reply; it keeps a reference to this activity for
     * add-to-cart callbacks.
     */
    private ProductAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        // Status bar colouring needs API 21; older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ProductActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        category_id = getIntent().getStringExtra("category_id");
        category_name = getIntent().getStringExtra("category_name");
        // Built once here and reused by both the product list and the add-to-cart requests.
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";
        userID = new AppPreference(ProductActivity.this).getUserId();
        // initView must run before setText and the listeners below, because until then every view
        // field is null.
        initView();
        product_header.setText(category_name);
        // The request is asynchronous; the grid stays empty until onResponse sets its adapter.
        getProductList(header, userID, category_id);
        back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_wish.setOnClickListener(this);
        img_cart.setOnClickListener(this);
    }

    private void initView() {
        back = findViewById(R.id.back);
        img_search = findViewById(R.id.img_search);
        img_wish = findViewById(R.id.img_wish);
        img_cart = findViewById(R.id.img_cart);
        product_header = findViewById(R.id.product_header);
        tv_count = findViewById(R.id.tv_count);
        cart_count = findViewById(R.id.cart_count);
        rec_product = findViewById(R.id.rec_product);
    }

    private void getProductList(String header, String userID, String category_id) {
        // A new progress dialog for each request; both callbacks dismiss it, so it does not stay
        // up after the call ends.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(ProductActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        apiInterface.productList(header, userID, category_id).enqueue(new Callback<AllProductListModel>() {
            @Override
            public void onResponse(Call<AllProductListModel> call, Response<AllProductListModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // isSuccessful accepts any 2xx code, and this narrows it to exactly 200: a
                        // 204 reply, for example, closes the dialog and shows nothing.
                        if (response.code() == 200) {
                            // getStatus is the server's own success flag inside the body; when it
                            // is false its message is shown as a toast instead of the grid.
                            if (response.body().getStatus()) {
                                adapter = new ProductAdapter(ProductActivity.this, response.body().getProductList(), ProductActivity.this);
                                // Two columns: 10 products fill 5 rows.
                                rec_product.setLayoutManager(new GridLayoutManager(ProductActivity.this, 2));
                                rec_product.setAdapter(adapter);
                            } else {
                                Toast.makeText(ProductActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as a missing field, is only
                    // printed; the screen stays as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AllProductListModel> call, Throwable t) {
                // Network or parsing failures only close the dialog; no message is shown.
                dialog.dismiss();
            }
        });
    }

    /**
     * The row index picks the product, and the cart receives its first variation's sub-product id
     * with quantity "1" and flag "N", so the user cannot pick a variation on this screen.
     */
    @Override
    public void addToCartProduct(int position, List<ProductList> list, String productId) {
        addTocart(header, userID, productId, list.get(position).getProductVariations().get(0).getSubProductId(), "1", "N");
    }

    private void addTocart(String header, String userID, String productID, String variationId, String qty, String is_check) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(ProductActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        apiInterface.addToCart(header, userID, productID, variationId, qty, is_check).enqueue(new Callback<AddToCartModel>() {
            @Override
            public void onResponse(Call<AddToCartModel> call, Response<AddToCartModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // Writing the shared count lets the onResume of every other screen
                                // show the same badge value.
                                AppController.getInstance().cartCount = response.body().getCartCount();
                                // The count is a string, so only the exact text "0" hides the
                                // badge; any other value, such as "3", is shown as is.
                                if (AppController.getInstance().cartCount.equals("0")) {
                                    cart_count.setVisibility(View.GONE);
                                } else {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }
                            }
                            // The server message is shown for every 200 reply, whether its status
                            // was true or false.
                            Toast.makeText(ProductActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AddToCartModel> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the four top-bar views are registered with this listener.
        switch (v.getId()) {
            case R.id.back:
                finish();
                // The exit animation is applied after finish, the same one the system back path
                // uses in onBackPressed.
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;
            case R.id.img_search:
                startActivity(new Intent(ProductActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_wish:
                startActivity(new Intent(ProductActivity.this, WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_cart:
                startActivity(new Intent(ProductActivity.this, CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    /**
     * Runs after onCreate and on every return, so the badge shows adds made on the cart or other
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppController.getInstance().cartCount.equals("0")) {
            cart_count.setVisibility(View.GONE);
        } else {
            cart_count.setVisibility(View.VISIBLE);
            tv_count.setText(AppController.getInstance().cartCount);
        }
    }
}
