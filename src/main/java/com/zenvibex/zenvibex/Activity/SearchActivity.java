/*
 * Searches products by the text typed in the search box and shows the matches in a two-column
 * grid. No request runs on start: the top bar's search icon triggers it. onClick checks the
 * trimmed text before calling userSearch, whose callback replaces the adapter with the server's
 * list. Each time the screen resumes, the cart badge reads the count that other screens stored in
 * the shared AppController. The wish list and cart icons open those screens, and back closes this
 * one.
 */
package com.zenvibex.zenvibex.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.zenvibex.zenvibex.Adapter.SearchAdapter;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.UserSearchModel.UserSearchModel;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches products by name; the top bar's search icon sends the text, a result opens its details.
 */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView back, img_search, img_wish, img_cart;
    TextView tv_count;
    EditText et_search;
    RelativeLayout cart_count;
    RecyclerView rec_search;
    ApiInterface apiInterface;
    String header, userID;
    /**
     * Replaced on each successful search, so results from earlier searches do not pile up.
     */
    private SearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = SearchActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "ZENVIBEX345";
        userID = new AppPreference(SearchActivity.this).getUserId();
        // No search is made here; the grid stays empty until the user taps the search icon.
        initView();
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
        et_search = findViewById(R.id.et_search);
        tv_count = findViewById(R.id.tv_count);
        cart_count = findViewById(R.id.cart_count);
        rec_search = findViewById(R.id.rec_search);
    }

    /**
     * Takes the query already trimmed; onClick makes sure it is not empty.
     */
    private void userSearch(String header, String userID, String search) {
        final ACProgressFlower dialog = new ACProgressFlower.Builder(SearchActivity.this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        // Each search creates its own dialog, so two quick taps show two dialogs, and each is
        // closed by its own callback.
        dialog.show();
        apiInterface.userSearch(header, userID, search).enqueue(new Callback<UserSearchModel>() {
            @Override
            public void onResponse(Call<UserSearchModel> call, Response<UserSearchModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // Narrower than isSuccessful: only a 200 code replaces the results.
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // Each successful reply builds a new adapter, so the old results
                                // go away even when the new list is empty.
                                adapter = new SearchAdapter(SearchActivity.this, response.body().getProductList());
                                rec_search.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
                                rec_search.setAdapter(adapter);
                            } else {
                                // When status is false, the server message is shown and the
                                // previous results stay on screen.
                                Toast.makeText(SearchActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions while reading the reply are only printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<UserSearchModel> call, Throwable t) {
                // A failure only closes the dialog.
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
            // On this screen the top bar's search icon runs the search instead of opening another
            // search screen.
            case R.id.img_search:
                // The text is trimmed first, so input of only spaces such as "   " counts as empty
                // and sends no request; the same trimmed text is what gets sent.
                if (et_search.getText().toString().trim().isEmpty()) {
                    Toast.makeText(SearchActivity.this, "Please enter a product name", Toast.LENGTH_SHORT).show();
                } else {
                    userSearch(header, userID, et_search.getText().toString().trim());
                }
                break;
            case R.id.img_wish:
                startActivity(new Intent(SearchActivity.this, WishListActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
            case R.id.img_cart:
                startActivity(new Intent(SearchActivity.this, CartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;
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
        // Only the exact text "0" hides the badge; otherwise the shared count is shown.
        if (AppController.getInstance().cartCount.equals("0")) {
            cart_count.setVisibility(View.GONE);
        } else {
            cart_count.setVisibility(View.VISIBLE);
            tv_count.setText(AppController.getInstance().cartCount);
        }
    }
}
