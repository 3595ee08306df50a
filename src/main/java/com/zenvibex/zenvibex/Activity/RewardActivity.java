/*
 * Lists the signed-in user's reward history in a vertical list. onCreate builds the Retrofit
 * service, reads the user id from AppPreference and starts the one history request. Its callback
 * either fills the RecyclerView or shows the server's message as a toast. The cart count is not
 * fetched here; onResume shows the count that other screens keep in the shared AppController.
 * onClick handles the top bar's back, search, wish list and cart icons.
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

import com.zenvibex.zenvibex.Adapter.RewardAdapter;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.RewardHsitoryModel.RewardHsitoryModel;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rewards screen: the user's reward points history from the server.
 */
public class RewardActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView back, img_search, img_wish, img_cart;
    TextView tv_count;
    RelativeLayout cart_count;
    RecyclerView rec_reward;
    /**
     * header is the fixed first argument of every request; userID is read once from AppPreference
     * in onCreate.
     */
    String header, userID;
    ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = RewardActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";
        userID = new AppPreference(this).getUserId();
        // Views must be found before rewardHistory, because its callback writes to rec_reward.
        initView();
        rewardHistory();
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
        cart_count = findViewById(R.id.cart_count);
        tv_count = findViewById(R.id.tv_count);
        rec_reward = findViewById(R.id.rec_reward);
    }

    private void rewardHistory() {
        // Shown until either callback runs; each callback dismisses it first, so a failed parse
        // cannot leave it on screen.
        final ACProgressFlower dialog = new ACProgressFlower.Builder(RewardActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.show();
        apiInterface.userRewardHistory(header, userID).enqueue(new Callback<RewardHsitoryModel>() {
            @Override
            public void onResponse(Call<RewardHsitoryModel> call, Response<RewardHsitoryModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // Only a 200 code fills the list; any other 2xx code leaves it empty and
                        // shows no message.
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // The layout manager is set together with the adapter, so the list
                                // has no manager until a successful reply arrives.
                                rec_reward.setLayoutManager(new LinearLayoutManager(RewardActivity.this));
                                rec_reward.setAdapter(new RewardAdapter(RewardActivity.this, response.body().getRewardHistory()));
                            } else {
                                // A false status shows the server's message and leaves the list
                                // empty.
                                Toast.makeText(RewardActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A missing body or field throws here and is only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<RewardHsitoryModel> call, Throwable t) {
                // A failure only closes the dialog; nothing is shown to the user.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;
            case R.id.img_search:
                startActivity(new Intent(RewardActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_wish:
                startActivity(new Intent(RewardActivity.this, WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_cart:
                startActivity(new Intent(RewardActivity.this, CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared count is a string: only "0" hides the badge, and any other text is shown.
        if (AppController.getInstance().cartCount.equals("0")) {
            cart_count.setVisibility(View.GONE);
        } else {
            cart_count.setVisibility(View.VISIBLE);
            tv_count.setText(AppController.getInstance().cartCount);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same exit animation as the back icon in onClick.
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }
}
