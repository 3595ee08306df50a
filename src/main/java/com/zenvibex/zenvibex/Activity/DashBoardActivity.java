/*
 * Builds the home screen from one dashboard request: a banner slider, a horizontal category strip
 * and two horizontal product rows, plus shortcuts to profile, orders, rewards, bulk products,
 * help, search, wish list and cart. onCreate first checks the stored user id; when it is empty, it
 * hands over to LoginActivity and finishes before any request or listener is set. getDashBoard
 * fills the lists and seeds AppController.cartCount, which showCount keeps in step with the badge
 * after each add and in onResume. The two product adapters call back through AddToCartInterface,
 * and both callbacks add a product's first variation with quantity 1.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.smarteist.autoimageslider.SliderView;
import com.zenvibex.zenvibex.Adapter.LatestAdapter;
import com.zenvibex.zenvibex.Adapter.RecommendedAdapter;
import com.zenvibex.zenvibex.Adapter.SearchByAdapter;
import com.zenvibex.zenvibex.Adapter.SliderAdapter;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.AddToCartModel.AddToCartModel;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.DashBoardModel;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.RecomendedList;
import com.zenvibex.zenvibex.NetworkModel.DashBoardModel.TodaySpecial;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AddToCartInterface;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen and launcher: banners, categories, recommended and today's specials, links to the
 * other screens. Without a saved user it opens the sign-in screen instead.
 */
public class DashBoardActivity extends AppCompatActivity implements View.OnClickListener, AddToCartInterface {

    ImageView img_search, img_wish, img_cart;
    RelativeLayout cart_count;
    TextView tv_count, tv_profile, tv_orders, tv_rewards, tv_bulk, tv_help;
    SliderView imageSlider;
    RecyclerView rec_category, rec_recommended, rec_latest;

    ApiInterface apiInterface;
    /**
     * Set once in onCreate; header goes with every request and userID picks the dashboard and the
     * cart.
     */
    String header, userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = DashBoardActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";
        userID = new AppPreference(DashBoardActivity.this).getUserId();
        // initView runs before the login check, so the views are bound even when the screen is
        // about to close.
        initView();
        // An empty stored id means no signed-in user: LoginActivity is started and this screen
        // finishes. The return skips the request and the listeners on a screen that is closing.
        if (userID.equals("")) {
            startActivity(new Intent(DashBoardActivity.this, LoginActivity.class));
            finish();
            return;
        }
        getDashBoard(header, userID);
        img_search.setOnClickListener(this);
        img_wish.setOnClickListener(this);
        img_cart.setOnClickListener(this);
        tv_profile.setOnClickListener(this);
        tv_orders.setOnClickListener(this);
        tv_rewards.setOnClickListener(this);
        tv_bulk.setOnClickListener(this);
        tv_help.setOnClickListener(this);
    }

    private void initView() {
        img_search = findViewById(R.id.img_search);
        img_wish = findViewById(R.id.img_wish);
        img_cart = findViewById(R.id.img_cart);
        cart_count = findViewById(R.id.cart_count);
        tv_count = findViewById(R.id.tv_count);
        imageSlider = findViewById(R.id.imageSlider);
        rec_category = findViewById(R.id.rec_category);
        rec_recommended = findViewById(R.id.rec_recommended);
        rec_latest = findViewById(R.id.rec_latest);
        tv_profile = findViewById(R.id.tv_profile);
        tv_orders = findViewById(R.id.tv_orders);
        tv_rewards = findViewById(R.id.tv_rewards);
        tv_bulk = findViewById(R.id.tv_bulk);
        tv_help = findViewById(R.id.tv_help);
    }

    /**
     * One reply fills the slider and all three lists, with new adapters each time. The Call is
     * created before the dialog, but nothing is sent until enqueue.
     */
    private void getDashBoard(String header, String userID) {
        Call<DashBoardModel> call = apiInterface.userDashBoard(header, userID);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(DashBoardActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<DashBoardModel>() {
            @Override
            public void onResponse(Call<DashBoardModel> call, Response<DashBoardModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // Each list gets its own horizontal manager; the two product
                                // adapters also receive this activity as their AddToCartInterface.
                                imageSlider.setSliderAdapter(new SliderAdapter(DashBoardActivity.this, response.body().getBannerList()));
                                rec_category.setLayoutManager(new LinearLayoutManager(DashBoardActivity.this, RecyclerView.HORIZONTAL, false));
                                rec_category.setAdapter(new SearchByAdapter(DashBoardActivity.this, response.body().getCategoryList()));
                                rec_recommended.setLayoutManager(new LinearLayoutManager(DashBoardActivity.this, RecyclerView.HORIZONTAL, false));
                                rec_recommended.setAdapter(new RecommendedAdapter(DashBoardActivity.this, response.body().getRecomendedList(), DashBoardActivity.this));
                                rec_latest.setLayoutManager(new LinearLayoutManager(DashBoardActivity.this, RecyclerView.HORIZONTAL, false));
                                rec_latest.setAdapter(new LatestAdapter(DashBoardActivity.this, response.body().getTodaySpecial(), DashBoardActivity.this));
                                // String.valueOf turns whatever getCartCount returns into text for
                                // showCount's comparison with "0"; a count of 4 becomes "4".
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());
                                showCount();
                            } else {
                                // A false status shows the server's message and leaves every list
                                // empty.
                                Toast.makeText(DashBoardActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A null body or list ends here and is only printed, so the sections stay
                    // blank.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DashBoardModel> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Adds the first entry of getSubProductDetails for the tapped recommended product, so it
     * always goes into the cart as its first variation with quantity 1.
     */
    @Override
    public void addToCartRecommendedProduct(int position, List<RecomendedList> list, String productId) {
        addTocart(header, userID, productId, list.get(position).getSubProductDetails().get(0).getSubProductId(), "1", "N");
    }

    /**
     * Same rule for today's specials: the first variation, quantity 1, is flagged "N".
     */
    @Override
    public void addToCartTodayProduct(int position, List<TodaySpecial> list, String productId) {
        addTocart(header, userID, productId, list.get(position).getSubProductDetails().get(0).getSubProductId(), "1", "N");
    }

    /**
     * A true status stores the new count and redraws the badge, and the message is toasted on
     * every 200 reply. Touching outside the dialog closes it without stopping the request.
     */
    private void addTocart(String header, String userID, String productID, String variationId, String qty, String is_check) {
        Call<AddToCartModel> call = apiInterface.addToCart(header, userID, productID, variationId, qty, is_check);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(DashBoardActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<AddToCartModel>() {
            @Override
            public void onResponse(Call<AddToCartModel> call, Response<AddToCartModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // The shared value is updated first, so both this badge and later
                                // onResume calls on other screens read the new count.
                                AppController.getInstance().cartCount = response.body().getCartCount();
                                showCount();
                            }
                            Toast.makeText(DashBoardActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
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

    /**
     * Shows the badge only for a count other than "0": "0" hides it, while "7" shows 7. It is
     * called from the dashboard reply, the add-to-cart replies and onResume.
     */
    private void showCount() {
        if (AppController.getInstance().cartCount.equals("0")) {
            cart_count.setVisibility(View.GONE);
        } else {
            cart_count.setVisibility(View.VISIBLE);
            tv_count.setText(AppController.getInstance().cartCount);
        }
    }

    @Override
    public void onClick(View v) {
        // Every case goes through open, so all these screens enter with the same slide animation.
        switch (v.getId()) {
            case R.id.img_search:
                open(SearchActivity.class);
                break;
            case R.id.img_wish:
                open(WishListActivity.class);
                break;
            case R.id.img_cart:
                open(CartActivity.class);
                break;
            case R.id.tv_profile:
                open(ProfileActivity.class);
                break;
            case R.id.tv_orders:
                open(OrderHistoryActivity.class);
                break;
            case R.id.tv_rewards:
                open(RewardActivity.class);
                break;
            case R.id.tv_bulk:
                open(BulkProductActivity.class);
                break;
            case R.id.tv_help:
                open(HelpAndFaqActivity.class);
                break;
        }
    }

    /**
     * Starts the given screen on top of the dashboard, which stays underneath and resumes when the
     * user comes back.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(DashBoardActivity.this, screen));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return from another screen the badge picks up any change made there. On first start
        // this runs before the dashboard reply and shows the count already stored.
        showCount();
    }

    @Override
    public void onBackPressed() {
        // Called after super so leaving the dashboard uses the same exit animation as the other
        // screens' back buttons.
        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
