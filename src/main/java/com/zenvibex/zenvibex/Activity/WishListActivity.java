/*
 * Shows the user's wish list in a vertical list and removes entries through the server. onCreate
 * requests the list. Its callback stores the server's cart count in the shared AppController,
 * refreshes the badge and builds a WishListAdapter that calls back into deleteWishList. A delete
 * does not edit the local list: on success it requests the whole list again, so the screen shows
 * what the server returned. showDialog and showCount are shared helpers for the progress dialog
 * and the badge.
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

import com.zenvibex.zenvibex.Adapter.WishListAdapter;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.DeleteWishList.DeleteWishListModel;
import com.zenvibex.zenvibex.NetworkModel.UserWishList.UserWishList;
import com.zenvibex.zenvibex.NetworkModel.UserWishList.WishList;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;
import com.zenvibex.zenvibex.Utils.DeleteWishList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wish list screen: loads the user's wish list and removes an entry when its delete icon is
 * tapped, then shows the list the server holds.
 */
public class WishListActivity extends AppCompatActivity implements View.OnClickListener, DeleteWishList {
    ImageView back, img_search, img_cart;
    RecyclerView rec_wish;
    TextView tv_count;
    RelativeLayout cart_count;
    ApiInterface apiInterface;
    /**
     * header is the fixed first argument of every request; userID is read from AppPreference in
     * onCreate.
     */
    String header, userID;
    private WishListAdapter adapter;
    /**
     * Holds the last list from the server; it starts empty and is replaced, not edited, on each
     * reload.
     */
    private List<WishList> modelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wish_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = WishListActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";
        userID = new AppPreference(this).getUserId();
        initView();
        // An empty, non-null list until the first reply replaces it.
        modelList = new ArrayList<>();
        getWishList(header, userID);
        back.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_cart.setOnClickListener(this);
    }

    private void initView() {
        back = findViewById(R.id.back);
        img_search = findViewById(R.id.img_search);
        img_cart = findViewById(R.id.img_cart);
        rec_wish = findViewById(R.id.rec_wish);
        cart_count = findViewById(R.id.cart_count);
        tv_count = findViewById(R.id.tv_count);
    }

    /**
     * Builds and shows one progress dialog; the caller keeps it and dismisses it in both of its
     * callbacks.
     */
    private ACProgressFlower showDialog() {
        ACProgressFlower dialog = new ACProgressFlower.Builder(WishListActivity.this).direction(ACProgressConstant.DIRECT_CLOCKWISE).themeColor(Color.WHITE).text("Loading...").fadeColor(Color.DKGRAY).build();
        // A tap outside closes the dialog, but the request is not cancelled and its callback still
        // runs.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Also called after each successful delete, which rebuilds the adapter and resets the badge
     * from the server's count.
     */
    private void getWishList(String header, String userID) {
        final ACProgressFlower dialog = showDialog();
        apiInterface.userWishList(header, userID).enqueue(new Callback<UserWishList>() {
            @Override
            public void onResponse(Call<UserWishList> call, Response<UserWishList> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // Whatever getCartCount returns is stored as text, so a count of 0
                                // becomes "0" and showCount hides the badge.
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());
                                showCount();
                                modelList = response.body().getWishList();
                                // This activity is passed as the DeleteWishList callback, so a
                                // delete tap in a row reaches deleteWishList below.
                                adapter = new WishListAdapter(WishListActivity.this, modelList, WishListActivity.this);
                                rec_wish.setLayoutManager(new LinearLayoutManager(WishListActivity.this));
                                rec_wish.setAdapter(adapter);
                            } else {
                                Toast.makeText(WishListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserWishList> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The entry is identified by wishId; this request sends it before userID, an order different
     * from the other calls here.
     */
    @Override
    public void deleteWishList(int position, List<WishList> list, String wishId) {
        final ACProgressFlower dialog = showDialog();
        apiInterface.deleteWishList(header, wishId, userID).enqueue(new Callback<DeleteWishListModel>() {
            @Override
            public void onResponse(Call<DeleteWishListModel> call, Response<DeleteWishListModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                Toast.makeText(WishListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                // Reloads the list instead of removing the row locally, so both
                                // the list and the cart badge match the server after the delete.
                                getWishList(header, userID);
                            } else {
                                // A false status leaves the list unchanged and only shows the
                                // server message.
                                Toast.makeText(WishListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<DeleteWishListModel> call, Throwable t) {
                // A failure only closes the dialog; the list stays as it was.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // This screen has no wish-list icon, so only back, search and cart are handled.
        switch (v.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
                break;
            case R.id.img_search:
                startActivity(new Intent(WishListActivity.this, SearchActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_cart:
                startActivity(new Intent(WishListActivity.this, CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
        }
    }

    private void showCount() {
        // Only the exact text "0" hides the badge; any other count, such as "2", is shown.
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
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the shared count again on return, because the cart screen may have changed it.
        showCount();
    }
}
