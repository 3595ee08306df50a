/*
 * Shows one product fetched from the server using the id passed in the launching intent. It lets
 * the user pick a single-unit and a bulk-unit variation from two spinners, change a quantity, and
 * then add the product to the wishlist, add it to the cart or buy it now. onCreate binds the views
 * and starts getSingleProductDetails. That response callback fills the page, builds both spinner
 * adapters and installs their selection listeners, which write the chosen sub-product ids into
 * variationMap and update price, discountPrice and product_variation_id. onClick reads this shared
 * state to decide which requests to send: when both variations are chosen, the single-unit request
 * goes first and its success callback sends the bulk one. The cart badge mirrors the shared
 * AppController cartCount string, which is refreshed after each cart response and in onResume.
 */
package com.zenvibex.zenvibex.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.cloudist.acplibrary.ACProgressConstant;
import cc.cloudist.acplibrary.ACProgressFlower;

import com.zenvibex.zenvibex.Adapter.ProductRelatedAdapter;
import com.zenvibex.zenvibex.Network.ApiClient;
import com.zenvibex.zenvibex.Network.ApiInterface;
import com.zenvibex.zenvibex.NetworkModel.AddToCartModel.AddToCartModel;
import com.zenvibex.zenvibex.NetworkModel.AddToWishListModel.AddToWishListModel;
import com.zenvibex.zenvibex.NetworkModel.BuyNoewCheckoutModel.BuyNowCheckoutModel;
import com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel.BulkUnitProduct;
import com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel.RecomendedProduct;
import com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel.SingleProductDetailsModel;
import com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel.SingleUnitProduct;
import com.zenvibex.zenvibex.R;
import com.zenvibex.zenvibex.Utils.AppController;
import com.zenvibex.zenvibex.Utils.AppPreference;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so that one onClick switch handles the back, cart, search,
 * wishlist, quantity, add-to-cart and buy buttons. The checkbox and the two spinners get their own
 * anonymous listeners instead.
 */
public class ProductDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * ll_addtoCart and ll_buy act as the cart and buy buttons and are hidden whenever the
     * variation last shown by either spinner is not "instock". cart_count is the badge container,
     * hidden while the shared count string is "0".
     */
    RelativeLayout ll_additional,ll_buy,ll_add,ll_bulk,ll_ver,ll_addtoCart ,cart_count;
    LinearLayout ll_off,ll_rec;
    ImageView back,img_search,img_cart,img_wish,productImage,add,less,addtoWish,wishCheck;
    RecyclerView rec_related;
    /**
     * quantity and quantityBulk display the chosen spinner labels, because each spinner listener
     * blanks the spinner's own row text. Qty holds the count text that the plus and minus buttons
     * parse as an int and that single-unit cart and buy requests send as the quantity.
     */
    TextView productPrice, productMrp, productQty,off,product_header,tv_count,tv_re, productBulkPrice,tv_bulk, productBulkMrp,productBulkQty,tv_bulk_available,productDescription,stockStatus,quantity,quantityBulk,Qty,additional;
    TextView productName;
    CheckBox check;

    /**
     * price and discountPrice hold the per-unit price strings of the single-unit entry last shown
     * (element 0 while "Select" is chosen), and onClick multiplies them by the count.
     * product_variation_id is overwritten by whichever spinner last moved to a real entry, single
     * or bulk, and is the id the wishlist request sends.
     */
    String price,discountPrice,product_variation_id;

    private ProductRelatedAdapter adapter;
    /**
     * Each of these three lists is replaced by the list from the details response. The unit lists
     * line up index for index with the spinner labels after the leading "Select".
     */
    private List<RecomendedProduct> modelList;
    private List<SingleUnitProduct> singleUnitProductList;
    private List<BulkUnitProduct> bulkUnitProductList;


    /**
     * Spinner label lists, each starting with the "Select" placeholder at index 0. Spinner
     * position p therefore maps to index p-1 in the matching unit product list.
     */
    private ArrayList<String> single_variationList = new ArrayList<>();
    private ArrayList<String> bulk_variationList = new ArrayList<>();

    Spinner spinner_variation,spinner_Bulk_variation;

    /**
     * pos and bulkPos are the spinner position minus one, i.e. the index into the single or bulk
     * unit list. They become -1 while "Select" is chosen, and those branches read element 0
     * instead of using them. productQuantity mirrors Qty after each plus or minus tap.
     */
    int productQuantity,pos=0,bulkPos =0;
    /**
     * Both start as the literal "Select", meaning nothing is chosen. The plus, wishlist, cart and
     * buy handlers compare against exactly this string, so the placeholder label and these checks
     * must stay in step.
     */
    String singleVariation ="Select",bulkVariation="Select";

    ApiInterface apiInterface;
    /**
     * is_check is "Y" or "N" from the checkbox and is sent only with single-unit cart and buy
     * requests; every bulk request sends "N" and a quantity of "1". singleVar and bulkVar are
     * re-read from variationMap on each cart or buy tap. bulkVariationId carries the bulk id into
     * the second request of a chained pair.
     */
    String header,productID,userID,name,is_check="N",singleVar,bulkVar,bulkVariationId;

    int count;

    /**
     * Key "variation" holds the chosen single-unit sub-product id and "variationBulk" the chosen
     * bulk id. A key is present only while its spinner sits on a real entry, because the "Select"
     * branches remove it. Which keys are present, and the size of 0, 1 or 2, decide which cart or
     * buy requests go out.
     */
    HashMap<String,String> variationMap = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // setStatusBarColor exists from Lollipop on. Clearing the translucent-status flag and
        // adding the draws-system-bar-backgrounds flag are what let the color take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = ProductDetailsActivity.this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }
        // Without extras, productID and name stay null. The header then shows nothing and the
        // details request is sent with a null id.
        if (getIntent().getExtras() != null) {
            productID = getIntent().getStringExtra("id");
            name = getIntent().getStringExtra("name");
            Log.e("productId", "" + productID);
        }
        //initialize retrofit
        apiInterface = ApiClient.getRetrofitClient().create(ApiInterface.class);
        header = "API_HEADER_PLACEHOLDER";
        // The user id stored in AppPreference is sent with every request this screen makes,
        // alongside header.
        userID = new AppPreference(ProductDetailsActivity.this).getUserId();
        initView();
        product_header.setText(name);
        // Lists start empty before the response arrives. The two label lists were already created
        // at declaration and are replaced here by fresh empty ones.
        modelList = new ArrayList<>();
        singleUnitProductList = new ArrayList<>();
        bulkUnitProductList = new ArrayList<>();
        single_variationList = new ArrayList<>();
        bulk_variationList = new ArrayList<>();
        //getSingleProductDetails
        getSingleProductDetails(header,productID,userID);
        back.setOnClickListener(this);
        ll_addtoCart.setOnClickListener(this);
        ll_buy.setOnClickListener(this);
        img_cart.setOnClickListener(this);
        img_search.setOnClickListener(this);
        img_wish.setOnClickListener(this);
        less.setOnClickListener(this);
        add.setOnClickListener(this);
        addtoWish.setOnClickListener(this);

        // Stores the checkbox as the string "Y" or "N" because the cart and buy requests take it
        // as a string parameter. The flag is read when the button is tapped, not when the
        // variation is chosen.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (check.isChecked())
                {
                    is_check = "Y";
                }
                else
                {
                    is_check = "N";
                }
            }
        });
    }

    //getSingleProductDetails method
    private void getSingleProductDetails(String header, String productID, String userID) {
        Call<SingleProductDetailsModel> call = apiInterface.productDetails(header,productID,userID);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        // Touching outside only closes the dialog. The call keeps running and its callback still
        // fills the page.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<SingleProductDetailsModel>() {
            @Override
            public void onResponse(Call<SingleProductDetailsModel> call, Response<SingleProductDetailsModel> response) {
                // Dismissed first so the dialog closes on every path below, including the caught
                // exception.
                dialog.dismiss();
                try {
                    // isSuccessful accepts any 2xx code, and the nested check narrows this to 200
                    // alone. Other 2xx codes fall through silently.
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            if (response.body().getStatus()) {
                                // isWish selects which of the two wishlist icons is visible:
                                // wishCheck when the product is already wished, addtoWish
                                // otherwise. userAddToWishList swaps the same pair after a
                                // successful add.
                                if (response.body().getIsWish()) {
                                    wishCheck.setVisibility(View.VISIBLE);
                                    addtoWish.setVisibility(View.GONE);
                                } else {
                                    wishCheck.setVisibility(View.GONE);
                                    addtoWish.setVisibility(View.VISIBLE);
                                }
                                // Recommended products go into a horizontal list. The header and
                                // container show only when there are some.
                                if (response.body().getRecomendedProducts().size() ==0)
                                {
                                    tv_re.setVisibility(View.GONE);
                                    ll_rec.setVisibility(View.GONE);
                                }else {
                                    tv_re.setVisibility(View.VISIBLE);
                                    ll_rec.setVisibility(View.VISIBLE);
                                    // The response list replaces modelList and goes into the field
                                    // adapter. Nested scrolling is turned off so the horizontal
                                    // list does not take part in the parent's nested scrolling.
                                    modelList = response.body().getRecomendedProducts();
                                    adapter = new ProductRelatedAdapter(ProductDetailsActivity.this, modelList);
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(ProductDetailsActivity.this, RecyclerView.HORIZONTAL, false);
                                    rec_related.setLayoutManager(layoutManager);
                                    rec_related.setNestedScrollingEnabled(false);
                                    rec_related.setAdapter(adapter);
                                }

                                // Picasso loads the image URL asynchronously into productImage
                                // after the text fields below are already set.
                                Picasso.with(ProductDetailsActivity.this).load(response.body().getProductDetails().getProductImage()).into(productImage);
                                productName.setText(response.body().getProductDetails().getProductName());
                                productDescription.setText(response.body().getProductDetails().getProductDescription());
                                // These two lists feed the spinner label loops below. Their order
                                // defines what each spinner position means.
                                singleUnitProductList = response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts();
                                bulkUnitProductList = response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts();



                                //spinnerValues
                                single_variationList.add("Select");
                                for(int i = 0; i< singleUnitProductList.size();i++){
                                     String unit = response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(i).getSubProductUnit().getUnit() + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(i).getSubProductUnit().getDisplayName();
                                    single_variationList.add(unit);
                                }

                                // This local ArrayAdapter is separate from the adapter field used
                                // for recommended products. It holds the single-unit labels for
                                // spinner_variation.
                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(ProductDetailsActivity.this,android.R.layout.simple_spinner_item, single_variationList);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_variation.setAdapter(adapter);
                                // A Spinner also reports its initial position 0 after layout. So
                                // the "Select" branch below normally runs once after loading, as
                                // well as on each later user choice.
                                spinner_variation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        ((TextView) view).setText(null);
                                        // Example: picking the third row (position 2) gives pos 1,
                                        // the second single-unit product. Picking "Select" at
                                        // position 0 gives -1, which is why that case reads
                                        // element 0 explicitly.
                                        pos = position-1;
                                        Log.e("hdfvjhf", "" + pos);
                                        // The label is copied to quantity and then to
                                        // singleVariation. This is how the onClick checks learn
                                        // whether a real single-unit variation is chosen.
                                        quantity.setText(spinner_variation.getSelectedItem().toString());
                                        singleVariation = quantity.getText().toString();

                                        // When the product reports no single type, every
                                        // single-unit row is hidden whatever was selected. Cart
                                        // and buy can still proceed with a bulk choice.
                                        if (response.body().getProductDetails().getSingleTypeAvailable()) {
                                            productPrice.setVisibility(View.VISIBLE);
                                            ll_ver.setVisibility(View.VISIBLE);
                                            ll_add.setVisibility(View.VISIBLE);
                                            productQty.setVisibility(View.VISIBLE);
                                            // The "Select" branch previews the first single-unit
                                            // entry's price, stock and extra option. It removes
                                            // the "variation" key so nothing is ordered for it,
                                            // and it leaves product_variation_id unchanged.
                                            if (quantity.getText().toString().equals("Select")) {
                                                // A cut-and-clean status of "N" hides the extra
                                                // option row. Any other value shows its text, a
                                                // space, the currency string from R.string.rs and
                                                // its price.
                                                if (response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getCutAndCleanStatus().equals("N")) {
                                                    ll_additional.setVisibility(View.GONE);

                                                } else {
                                                    ll_additional.setVisibility(View.VISIBLE);
                                                    additional.setText(response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getCutAndCleanText() + " " + getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getCutAndCleanPrice());
                                                }
                                                // An empty discount type means no discount, so the
                                                // MRP row is hidden. Otherwise the full product
                                                // price is shown with a strike-through next to the
                                                // discount price. productPrice shows the discount
                                                // price in both cases.
                                                if (response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductPrice().getDiscountType().equals("")) {
                                                    productMrp.setVisibility(View.GONE);

                                                } else {
                                                    productMrp.setVisibility(View.VISIBLE);
                                                    productMrp.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductPrice().getProductPrice());
                                                    productMrp.setPaintFlags(productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                }


                                                productPrice.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductPrice().getDiscountPrice());

                                                if (response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductPrice().getDiscountType().equals("")) {
                                                    ll_off.setVisibility(View.GONE);

                                                } else {
                                                    ll_off.setVisibility(View.VISIBLE);
                                                    off.setText(response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductPrice().getDiscountFullText() + " OFF");
                                                }
                                                // Kept as strings because the plus and minus buttons
                                                // parse them with Float.parseFloat when scaling by
                                                // the quantity.
                                                price = response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductPrice().getProductPrice();
                                                discountPrice = response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductPrice().getDiscountPrice();

                                                productQty.setText("Item " + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductUnit().getUnit() + " " + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductUnit().getDisplayName());

                                                // Removing the key is how going back to "Select"
                                                // cancels an earlier single-unit choice. After that,
                                                // cart and buy send only the bulk id, if one is set.
                                                variationMap.remove("variation");

                                                // Only the exact string "instock" counts as in
                                                // stock, and it also controls whether the cart and
                                                // buy buttons are visible. The bulk listener writes
                                                // the same label and buttons, so whichever spinner
                                                // changed last decides them.
                                                if (response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getStockStatus().equals("instock")) {
                                                    stockStatus.setTextColor(getResources().getColor(R.color.green));
                                                    ll_addtoCart.setVisibility(View.VISIBLE);
                                                    ll_buy.setVisibility(View.VISIBLE);
                                                    stockStatus.setText("In stock");
                                                } else {
                                                    stockStatus.setTextColor(getResources().getColor(R.color.red));
                                                    ll_addtoCart.setVisibility(View.GONE);
                                                    ll_buy.setVisibility(View.GONE);
                                                    stockStatus.setText("Out of stock");
                                                }

                                                // Shrinks long prices: a price text of seven
                                                // characters gets 16sp, one of four characters gets
                                                // 18sp. The same five-character threshold is used
                                                // for every price and MRP view on this screen.
                                                if (productPrice.getText().toString().length() > 5) {
                                                    productPrice.setTextSize(16);
                                                } else {
                                                    productPrice.setTextSize(18);
                                                }

                                                if (productMrp.getText().toString().length() > 5) {
                                                    productMrp.setTextSize(16);
                                                } else {
                                                    productMrp.setTextSize(18);
                                                }

                                            } else {
                                                // A real entry was chosen, so pos is the list index.
                                                // Here this branch shows that entry's option,
                                                // prices, unit and stock.
                                                if (response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getCutAndCleanStatus().equals("N")) {
                                                    ll_additional.setVisibility(View.GONE);

                                                } else {
                                                    ll_additional.setVisibility(View.VISIBLE);
                                                    additional.setText(response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getCutAndCleanText() + " " + getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getCutAndCleanPrice());
                                                }
                                                if (response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getSubProductPrice().getDiscountType().equals("")) {
                                                    productMrp.setVisibility(View.GONE);

                                                } else {
                                                    productMrp.setVisibility(View.VISIBLE);
                                                    productMrp.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getSubProductPrice().getProductPrice());
                                                    productMrp.setPaintFlags(productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                }


                                                productPrice.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getSubProductPrice().getDiscountPrice());
                                                price = response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getSubProductPrice().getProductPrice();
                                                discountPrice = response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getSubProductPrice().getDiscountPrice();

                                                productQty.setText("Item " + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getSubProductUnit().getUnit() + " " + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getSubProductUnit().getDisplayName());

                                                // The id goes to two places. The map entry drives
                                                // the cart and buy requests, and
                                                // product_variation_id drives the wishlist request.
                                                variationMap.put("variation",response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getSubProductId());
                                                product_variation_id = response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getSubProductId();

                                                if (response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getStockStatus().equals("instock"))
                                                {
                                                    stockStatus.setTextColor(getResources().getColor(R.color.green));
                                                    ll_addtoCart.setVisibility(View.VISIBLE);
                                                    ll_buy.setVisibility(View.VISIBLE);
                                                    stockStatus.setText("In stock");
                                                }else {
                                                    stockStatus.setTextColor(getResources().getColor(R.color.red));
                                                    ll_addtoCart.setVisibility(View.GONE);
                                                    ll_buy.setVisibility(View.GONE);
                                                    stockStatus.setText("Out of stock");
                                                }

                                                if (productPrice.getText().toString().length() > 5) {
                                                    productPrice.setTextSize(16);
                                                } else {
                                                    productPrice.setTextSize(18);
                                                }

                                                if (productMrp.getText().toString().length() > 5) {
                                                    productMrp.setTextSize(16);
                                                } else {
                                                    productMrp.setTextSize(18);
                                                }


                                                if (response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getSubProductPrice().getDiscountType().equals("")) {
                                                    ll_off.setVisibility(View.GONE);

                                                } else {
                                                    ll_off.setVisibility(View.VISIBLE);
                                                    off.setText(response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getSubProductPrice().getDiscountFullText() + " OFF");
                                                }
                                            }

                                        } else {
                                            // The single-unit price, MRP, quantity controls and
                                            // extra option are all hidden. This branch records no
                                            // variation and leaves variationMap unchanged.
                                            productPrice.setVisibility(View.GONE);
                                            productMrp.setVisibility(View.GONE);
                                            ll_ver.setVisibility(View.GONE);
                                            ll_add.setVisibility(View.GONE);
                                            ll_additional.setVisibility(View.GONE);
                                            productQty.setVisibility(View.GONE);
                                        }

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });

                                // The bulk spinner is built the same way as the single one:
                                // "Select" first, then unit plus display name for each bulk
                                // product.
                                bulk_variationList.add("Select");
                                for(int i = 0; i< bulkUnitProductList.size();i++){
                                    String unit = response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(i).getSubProductUnit().getUnit() + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(i).getSubProductUnit().getDisplayName();
                                    bulk_variationList.add(unit);
                                }
                                ArrayAdapter<String> bulkAdapter = new ArrayAdapter<String>(ProductDetailsActivity.this,android.R.layout.simple_spinner_item, bulk_variationList);
                                bulkAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_Bulk_variation.setAdapter(bulkAdapter);
                                spinner_Bulk_variation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        ((TextView) view).setText(null);
                                        // Same offset as pos: position 0 ("Select") gives -1, and
                                        // position 1 gives index 0 of the bulk list.
                                        bulkPos = position-1;
                                        quantityBulk.setText(spinner_Bulk_variation.getSelectedItem().toString());
                                        bulkVariation = quantityBulk.getText().toString();

                                        if (response.body().getProductDetails().getBulkTypeAvailable()) {
                                            productBulkPrice.setVisibility(View.VISIBLE);
                                            tv_bulk.setVisibility(View.VISIBLE);
                                            ll_bulk.setVisibility(View.VISIBLE);
                                            productBulkQty.setVisibility(View.VISIBLE);
                                            tv_bulk_available.setVisibility(View.VISIBLE);
                                            // The bulk "Select" branch previews the first bulk
                                            // entry and removes "variationBulk". Bulk entries have
                                            // no cut-and-clean row and no discount-text row here.
                                            if (quantityBulk.getText().toString().equals("Select")) {

                                                productBulkPrice.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0).getSubProductPrice().getDiscountPrice());

                                                productBulkQty.setText("Bulk Item " + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0).getSubProductUnit().getUnit() + " " + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0).getSubProductUnit().getDisplayName());

                                                variationMap.remove("variationBulk");

                                                // This writes the same stockStatus label and cart
                                                // and buy buttons as the single-unit listener. A
                                                // bulk entry that is out of stock can therefore hide
                                                // the buttons even when the chosen single unit is in
                                                // stock.
                                                if (response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0).getStockStatus().equals("instock")) {
                                                    stockStatus.setTextColor(getResources().getColor(R.color.green));
                                                    ll_addtoCart.setVisibility(View.VISIBLE);
                                                    ll_buy.setVisibility(View.VISIBLE);
                                                    stockStatus.setText("In stock");
                                                } else {
                                                    stockStatus.setTextColor(getResources().getColor(R.color.red));
                                                    ll_addtoCart.setVisibility(View.GONE);
                                                    ll_buy.setVisibility(View.GONE);
                                                    stockStatus.setText("Out of stock");
                                                }


                                                if (response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0).getSubProductPrice().getDiscountType().equals("")) {
                                                    productBulkMrp.setVisibility(View.GONE);

                                                } else {
                                                    productBulkMrp.setVisibility(View.VISIBLE);
                                                    productBulkMrp.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0).getSubProductPrice().getProductPrice());
                                                    productBulkMrp.setPaintFlags(productBulkMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                }

                                                if (productBulkPrice.getText().toString().length() > 5) {
                                                    productBulkPrice.setTextSize(16);
                                                } else {
                                                    productBulkPrice.setTextSize(18);
                                                }

                                                if (productBulkMrp.getText().toString().length() > 5) {
                                                    productBulkMrp.setTextSize(16);
                                                } else {
                                                    productBulkMrp.setTextSize(18);
                                                }

                                            } else {
                                                // A real bulk entry was chosen, so bulkPos indexes
                                                // the bulk list directly.
                                                productBulkPrice.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(bulkPos).getSubProductPrice().getDiscountPrice());

                                                productBulkQty.setText("Bulk Item " + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(bulkPos).getSubProductUnit().getUnit() + " " + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(bulkPos).getSubProductUnit().getDisplayName());

                                                variationMap.put("variationBulk",response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(bulkPos).getSubProductId());
                                                // Overwrites product_variation_id with the bulk id.
                                                // A wishlist tap after this sends the bulk id, even
                                                // though the wishlist check only looks at the single
                                                // spinner.
                                                product_variation_id = response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(bulkPos).getSubProductId();

                                                if (response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(bulkPos).getStockStatus().equals("instock"))
                                                {
                                                    stockStatus.setTextColor(getResources().getColor(R.color.green));
                                                    ll_addtoCart.setVisibility(View.VISIBLE);
                                                    ll_buy.setVisibility(View.VISIBLE);
                                                    stockStatus.setText("In stock");
                                                }else {
                                                    stockStatus.setTextColor(getResources().getColor(R.color.red));
                                                    ll_addtoCart.setVisibility(View.GONE);
                                                    ll_buy.setVisibility(View.GONE);
                                                    stockStatus.setText("Out of stock");
                                                }


                                                // Bulk MRP follows the same rule as single: an empty
                                                // discount type hides it, anything else shows the
                                                // full price with a strike-through.
                                                if (response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(bulkPos).getSubProductPrice().getDiscountType().equals("")) {
                                                    productBulkMrp.setVisibility(View.GONE);

                                                } else {
                                                    productBulkMrp.setVisibility(View.VISIBLE);
                                                    productBulkMrp.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(bulkPos).getSubProductPrice().getProductPrice());
                                                    productBulkMrp.setPaintFlags(productBulkMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                }
                                                if (productBulkPrice.getText().toString().length() > 5) {
                                                    productBulkPrice.setTextSize(16);
                                                } else {
                                                    productBulkPrice.setTextSize(18);
                                                }

                                                if (productBulkMrp.getText().toString().length() > 5) {
                                                    productBulkMrp.setTextSize(16);
                                                } else {
                                                    productBulkMrp.setTextSize(18);
                                                }
                                            }

                                        } else {
                                            // The bulk rows are hidden when the product reports no
                                            // bulk type. variationMap keeps any earlier bulk key.
                                            productBulkPrice.setVisibility(View.GONE);
                                            productBulkMrp.setVisibility(View.GONE);
                                            tv_bulk.setVisibility(View.GONE);
                                            ll_bulk.setVisibility(View.GONE);
                                            productBulkQty.setVisibility(View.GONE);
                                            tv_bulk_available.setVisibility(View.GONE);
                                        }

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });




                                // The count is stored in AppController as a string so other
                                // screens and onResume can read it. The string "0" hides the
                                // badge; any other value shows it with that number.
                                AppController.getInstance().cartCount = String.valueOf(response.body().getCartCount());
                                if (AppController.getInstance().cartCount.equals("0"))
                                {
                                    cart_count.setVisibility(View.GONE);
                                }else
                                {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }




                                // Sets the initial single-unit rows from element 0, independent of
                                // the spinner. The spinner's own first selection event normally
                                // arrives after this runs, and its "Select" branch then rewrites
                                // these views, adding the "Item " prefix to productQty.
                                if (response.body().getProductDetails().getSingleTypeAvailable()) {
                                    productPrice.setVisibility(View.VISIBLE);
                                    ll_ver.setVisibility(View.VISIBLE);
                                    ll_add.setVisibility(View.VISIBLE);
                                    productQty.setVisibility(View.VISIBLE);

                                    if (response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getCutAndCleanStatus().equals("N")) {
                                        ll_additional.setVisibility(View.GONE);

                                    } else {
                                        ll_additional.setVisibility(View.VISIBLE);
                                    }
                                    productPrice.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductPrice().getDiscountPrice());
                                    productQty.setText(response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductUnit().getUnit() + " " + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductUnit().getDisplayName());
                                    // This reads index pos, which is still at its field value when
                                    // the first response arrives.
                                    additional.setText(response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getCutAndCleanText() + " " + getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(pos).getCutAndCleanPrice());

                                    if (response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductPrice().getDiscountType().equals("")) {
                                        productMrp.setVisibility(View.GONE);

                                    } else {
                                        productMrp.setVisibility(View.VISIBLE);
                                        productMrp.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getSingleUnitProducts().get(0).getSubProductPrice().getProductPrice());
                                        productMrp.setPaintFlags(productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    }
                                    if (productPrice.getText().toString().length() > 5) {
                                        productPrice.setTextSize(16);
                                    } else {
                                        productPrice.setTextSize(18);
                                    }
                                    if (productMrp.getText().toString().length() > 5) {
                                        productMrp.setTextSize(16);
                                    } else {
                                        productMrp.setTextSize(18);
                                    }
                                } else {
                                    // With no single type, the price, MRP, quantity controls and
                                    // extra option are hidden, but productQty is set visible here.
                                    productPrice.setVisibility(View.GONE);
                                    productMrp.setVisibility(View.GONE);
                                    ll_ver.setVisibility(View.GONE);
                                    ll_add.setVisibility(View.GONE);
                                    ll_additional.setVisibility(View.GONE);
                                    productQty.setVisibility(View.VISIBLE);

                                }

                                // Initial bulk rows from bulk element 0. They are refreshed again
                                // when the bulk spinner reports its first selection.
                                if (response.body().getProductDetails().getBulkTypeAvailable()) {
                                    productBulkPrice.setVisibility(View.VISIBLE);
                                    tv_bulk.setVisibility(View.VISIBLE);
                                    ll_bulk.setVisibility(View.VISIBLE);
                                    productBulkQty.setVisibility(View.VISIBLE);
                                    tv_bulk_available.setVisibility(View.VISIBLE);
                                    // The price size check comes right after the price is set. The
                                    // MRP size check below runs after the MRP text is decided.
                                    productBulkPrice.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0).getSubProductPrice().getDiscountPrice());
                                    productBulkQty.setText(response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0).getSubProductUnit().getUnit() + " " + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0).getSubProductUnit().getDisplayName());
                                    if (productBulkPrice.getText().toString().length() > 5) {
                                        productBulkPrice.setTextSize(16);
                                    } else {
                                        productBulkPrice.setTextSize(18);
                                    }

                                    if (response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0).getSubProductPrice().getDiscountType().equals("")) {
                                        productBulkMrp.setVisibility(View.GONE);

                                    } else {
                                        productBulkMrp.setVisibility(View.VISIBLE);
                                        productBulkMrp.setText(getString(R.string.rs) + response.body().getProductDetails().getSubProductDetails().getBulkUnitProducts().get(0).getSubProductPrice().getProductPrice());
                                        productBulkMrp.setPaintFlags(productBulkMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    }
                                    if (productBulkMrp.getText().toString().length() > 5) {
                                        productBulkMrp.setTextSize(16);
                                    } else {
                                        productBulkMrp.setTextSize(18);
                                    }
                                } else {
                                    productBulkPrice.setVisibility(View.GONE);
                                    productBulkMrp.setVisibility(View.GONE);
                                    tv_bulk.setVisibility(View.GONE);
                                    ll_bulk.setVisibility(View.GONE);
                                    productBulkQty.setVisibility(View.GONE);
                                    tv_bulk_available.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SingleProductDetailsModel> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    //initialize
    private void initView() {
        ll_addtoCart=findViewById(R.id.ll_addtoCart);
        ll_buy=findViewById(R.id.ll_buy);
        cart_count=findViewById(R.id.cart_count);
        back=findViewById(R.id.back);
        img_search=findViewById(R.id.img_search);
        img_wish=findViewById(R.id.img_wish);
        img_cart=findViewById(R.id.img_cart);
        tv_count=findViewById(R.id.tv_count);
        rec_related=findViewById(R.id.rec_related);
        productImage=findViewById(R.id.productImage);
        add=findViewById(R.id.add);
        less=findViewById(R.id.less);
        productName=findViewById(R.id.productName);
        productQty=findViewById(R.id.productQty);
        productBulkQty=findViewById(R.id.productBulkQty);
        off=findViewById(R.id.off);
        productPrice=findViewById(R.id.productPrice);
        productMrp=findViewById(R.id.productMrp);
        productBulkPrice=findViewById(R.id.productBulkPrice);
        productBulkMrp=findViewById(R.id.productBulkMrp);
        Qty=findViewById(R.id.Qty);
        productDescription=findViewById(R.id.productDescription);
        additional=findViewById(R.id.additional);
        ll_off=findViewById(R.id.ll_off);
        spinner_variation=findViewById(R.id.spinner_variation);
        spinner_Bulk_variation=findViewById(R.id.spinner_Bulk_variation);
        ll_add=findViewById(R.id.ll_add);
        ll_additional=findViewById(R.id.ll_additional);
        ll_ver=findViewById(R.id.ll_ver);
        ll_bulk=findViewById(R.id.ll_bulk);
        tv_bulk=findViewById(R.id.tv_bulk);
        product_header=findViewById(R.id.product_header);
        quantity=findViewById(R.id.quantity);
        quantityBulk=findViewById(R.id.quantityBulk);
        tv_bulk_available=findViewById(R.id.tv_bulk_available);
        check=findViewById(R.id.check);
        addtoWish=findViewById(R.id.addtoWish);
        wishCheck=findViewById(R.id.wishCheck);
        stockStatus=findViewById(R.id.stockStatus);
        tv_re=findViewById(R.id.tv_re);
        ll_rec=findViewById(R.id.ll_rec);
    }

    //onClick
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Closes this screen with the same enter and leave animation pair used by
            // onBackPressed.
            case R.id.back:finish();
                overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
            break;

            case R.id.img_cart: Intent intent = new Intent(ProductDetailsActivity.this,CartActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.img_search: Intent intent1 = new Intent(ProductDetailsActivity.this,SearchActivity.class);
                startActivity(intent1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            case R.id.img_wish: Intent intent2 = new Intent(ProductDetailsActivity.this,WishListActivity.class);
                startActivity(intent2);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                break;

            // The count never drops below 1: the minus tap only acts while the count is above 1.
            // Example: Qty "3", price "50", discountPrice "40" gives count 2, MRP "₹100.00" and
            // price "₹80.00". Visibility is not changed, so an MRP hidden for having no discount
            // stays hidden.
            case R.id.less:
                count = Integer.parseInt(Qty.getText().toString());
                if (count >1) {
                    count = count - 1;
                    Qty.setText(String.valueOf(count));
                    productQuantity = Integer.parseInt(Qty.getText().toString());
                    String mrp = String.format("%.2f",Float.parseFloat(price) * count);
                    productMrp.setText("₹" + mrp);
                    productMrp.setPaintFlags(productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // This local price shadows the field price, so the field keeps the per-unit
                    // value for the next tap.
                    String price = String.format("%.2f",Float.parseFloat(discountPrice) * count);
                    productPrice.setText("₹" + price);
                }
                break;

            // Has no upper limit. Example: Qty "1" with price "50" becomes 2 and shows "₹100.00".
            // It requires a single-unit choice even though bulk orders always use quantity "1".
            case R.id.add:
                if (singleVariation.equals("Select"))
                {
                    Toast.makeText(ProductDetailsActivity.this, "Please choose product variation", Toast.LENGTH_SHORT).show();
                }else {
                    count = Integer.parseInt(Qty.getText().toString());
                    count = count + 1;
                    Qty.setText(String.valueOf(count));
                    productQuantity = Integer.parseInt(Qty.getText().toString());
                    String mrp = String.format("%.2f",Float.parseFloat(price) * count);
                    productMrp.setText("₹" + mrp);
                    productMrp.setPaintFlags(productMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    String price = String.format("%.2f",Float.parseFloat(discountPrice) * count);
                    productPrice.setText("₹" + price);
                }
                break;

            // Only the single spinner is checked. The id sent is product_variation_id, which is
            // whatever either spinner last set.
            case R.id.addtoWish:
                if (singleVariation.equals("Select"))
                {
                    Toast.makeText(ProductDetailsActivity.this, "Please choose product variation", Toast.LENGTH_SHORT).show();
                }else {
                    userAddToWishList(header, productID, userID,product_variation_id);
                }
                break;


            // Needs at least one spinner on a real entry. The loop reads the same two keys on
            // every pass, so it sets singleVar and bulkVar once in effect; when the map is empty
            // it never runs and both keep what an earlier tap left.
            case R.id.ll_addtoCart:
                String qty = Qty.getText().toString();
                if (singleVariation.equals("Select") && bulkVariation.equals("Select"))
                {
                    Toast.makeText(ProductDetailsActivity.this, "Please choose product variation", Toast.LENGTH_SHORT).show();
                }else {
                    Log.e("variation",""+variationMap.get("variation"));
                    Log.e("variationSize",""+variationMap.size());
                    for (int i =0;i<variationMap.size();i++)
                    {

                        singleVar = variationMap.get("variation");
                        bulkVar = variationMap.get("variationBulk");
                        Log.e("singleVar",""+singleVar);
                        Log.e("variationBulk",""+bulkVar);

                    }
                    // Example: a map of {"variation":"12"} gives singleVar "12" and bulkVar null,
                    // so the single id goes with Qty and is_check. Only a bulk id sends quantity
                    // "1" and "N". With both ids, the single-unit request is sent and its success
                    // callback sends the bulk id.
                    if (singleVar == null)
                    {
                        addTocart(header,userID,productID,bulkVar,"1","N");
                    }else if (bulkVar == null)
                    {
                        addTocart(header,userID,productID,singleVar,qty,is_check);
                    }else {
                        // When both ids were read, the bulk id is parked in bulkVariationId.
                        // addTocartSignle's callback reads that field after the first request
                        // succeeds.
                        if (variationMap.size() == 2) {
                            bulkVariationId = variationMap.get("variationBulk");
                            Log.e("bulkVariationId",""+bulkVariationId);
                            addTocartSignle(header, userID, productID, singleVar, qty, is_check);
                        }
                    }
                }


                break;


            // Mirrors the cart case, but addToBuyNow takes its arguments in the order header,
            // user, quantity, product, variation, flag. Keep this order when editing these calls.
            case R.id.ll_buy: String qty1 = Qty.getText().toString();
                if (singleVariation.equals("Select") && bulkVariation.equals("Select"))
                {
                    Toast.makeText(ProductDetailsActivity.this, "Please choose product variation", Toast.LENGTH_SHORT).show();
                }else {
                    Log.e("variation",""+variationMap.get("variation"));
                    Log.e("variationSize",""+variationMap.size());
                    for (int i =0;i<variationMap.size();i++)
                    {

                        singleVar = variationMap.get("variation");
                        bulkVar = variationMap.get("variationBulk");
                        Log.e("singleVar",""+singleVar);
                        Log.e("variationBulk",""+bulkVar);

                    }
                    // The same three-way choice as the cart: bulk only, single only, or single
                    // then bulk chained through addToBuyNowSingle.
                    if (singleVar == null)
                    {
                        addToBuyNow(header,userID,"1",productID,bulkVar,"N");
                    }else if (bulkVar == null)
                    {
                        addToBuyNow(header,userID,qty1,productID,singleVar,is_check);
                    }else {
                        if (variationMap.size() == 2) {
                            bulkVariationId = variationMap.get("variationBulk");
                            Log.e("bulkVariationId",""+bulkVariationId);
                            addToBuyNowSingle(header, userID, qty1, productID, singleVar, is_check);
                        }
                    }

                }


                break;

        }
    }

    /**
     * First leg of a two-variation purchase. It sends the single-unit buy-now request, and only on
     * a true status does it send the bulk request with bulkVariationId, quantity "1" and "N".
     * Checkout opens only from the second leg's success, so a failure here means no bulk request
     * and no checkout.
     */
    private void addToBuyNowSingle(String header, String userID, String qty, String productID, String singleVar, String is_check) {
        Call<BuyNowCheckoutModel> call = apiInterface.userBuyNowOrder(header,userID,qty,productID,singleVar,is_check);
        ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<BuyNowCheckoutModel>() {
            @Override
            public void onResponse(Call<BuyNowCheckoutModel> call, Response<BuyNowCheckoutModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful())
                    {
                        if (response.code() == 200)
                        {
                            if (response.body().getStatus())
                            {
                               addToBuyNowBulk(header, userID, "1", productID, bulkVariationId, "N");
                            }else {
                                Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            // A 2xx code other than 200 shows the body's message. A non-2xx
                            // response shows the HTTP status message instead.
                            Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(ProductDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BuyNowCheckoutModel> call, Throwable t) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Second leg of the chained purchase. On a true status it opens BuyCheckOutActivity; otherwise
     * it shows the server message.
     */
    private void addToBuyNowBulk(String header, String userID, String qty, String productID, String bulkVar, String is_check) {
        Call<BuyNowCheckoutModel> call = apiInterface.userBuyNowOrder(header,userID,qty,productID,bulkVar,is_check);
        ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<BuyNowCheckoutModel>() {
            @Override
            public void onResponse(Call<BuyNowCheckoutModel> call, Response<BuyNowCheckoutModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful())
                    {
                        if (response.code() == 200)
                        {
                            if (response.body().getStatus())
                            {
                                Intent intent = new Intent(ProductDetailsActivity.this, BuyCheckOutActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                            }else {
                                Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(ProductDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BuyNowCheckoutModel> call, Throwable t) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Single-request buy-now used when only one variation id is set. Its success path is the same
     * as the chained second leg: it opens BuyCheckOutActivity.
     */
    private void addToBuyNow(String header, String userID, String qty, String productID, String variationId, String is_check) {
        Call<BuyNowCheckoutModel> call = apiInterface.userBuyNowOrder(header,userID,qty,productID,variationId,is_check);
        ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<BuyNowCheckoutModel>() {
            @Override
            public void onResponse(Call<BuyNowCheckoutModel> call, Response<BuyNowCheckoutModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful())
                    {
                        if (response.code() == 200)
                        {
                            if (response.body().getStatus())
                            {
                                Intent intent = new Intent(ProductDetailsActivity.this, BuyCheckOutActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                            }else {
                                Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(ProductDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<BuyNowCheckoutModel> call, Throwable t) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Adds the given variation to the wishlist. On a true status it swaps the icons so the checked
     * one shows, matching the isWish handling in the details response. A non-2xx response closes
     * the dialog without any message.
     */
    private void userAddToWishList(String header, String productID, String userID,String product_variation_id) {
        Call<AddToWishListModel> call = apiInterface.userAddToWishList(header,productID,userID,product_variation_id);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
                .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                .themeColor(Color.WHITE)
                .text("Loading...")
                .fadeColor(Color.DKGRAY).build();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        call.enqueue(new Callback<AddToWishListModel>() {
            @Override
            public void onResponse(Call<AddToWishListModel> call, Response<AddToWishListModel> response) {
                dialog.dismiss();
                try {
                    if (response.isSuccessful())
                    {
                        if (response.code() == 200) {
                            if (response.body().getStatus())
                            {
                                addtoWish.setVisibility(View.GONE);
                                wishCheck.setVisibility(View.VISIBLE);
                                Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AddToWishListModel> call, Throwable t) {
                dialog.dismiss();
            }
        });
    }

    /**
     * First leg of a two-variation cart add. On success it updates the shared count and badge,
     * shows the message, then sends the bulk id with quantity "1" and "N". The badge is updated
     * again when that second response arrives.
     */
    private void addTocartSignle(String header, String userID, String productID, String variationId, String qty, String is_check) {
        Call<AddToCartModel> call = apiInterface.addToCart(header,userID,productID,variationId,qty,is_check);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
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
                    if (response.isSuccessful())
                    {
                        if (response.code() == 200)
                        {
                            if (response.body().getStatus())
                            {
                                // The count from this response is stored as returned, while the
                                // details response converts its count with String.valueOf. The
                                // badge checks compare against the string "0".
                                AppController.getInstance().cartCount = response.body().getCartCount();
                                if (AppController.getInstance().cartCount.equals("0"))
                                {
                                    cart_count.setVisibility(View.GONE);
                                }else
                                {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }
                                Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                addTocartBulk(header,userID,productID,bulkVariationId,"1","N");
                            }else {
                                Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(ProductDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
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
     * Second leg of the chained cart add, and the last request in that chain. On success it
     * updates the shared count and badge and shows the server message.
     */
    private void addTocartBulk(String header, String userID, String productID, String bulkVar, String qty, String is_check) {
        Call<AddToCartModel> call = apiInterface.addToCart(header,userID,productID,bulkVar,qty,is_check);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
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
                    if (response.isSuccessful())
                    {
                        if (response.code() == 200)
                        {
                            if (response.body().getStatus())
                            {
                                AppController.getInstance().cartCount = response.body().getCartCount();
                                if (AppController.getInstance().cartCount.equals("0"))
                                {
                                    cart_count.setVisibility(View.GONE);
                                }else
                                {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }
                                Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(ProductDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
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
     * Single-request cart add used when only one variation id is set. Response handling matches
     * the bulk leg, with nothing chained after it.
     */
    private void addTocart(String header, String userID, String productID, String variationId, String qty, String is_check) {
        Call<AddToCartModel> call = apiInterface.addToCart(header,userID,productID,variationId,qty,is_check);
        final ACProgressFlower dialog = new ACProgressFlower.Builder(this)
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
                    if (response.isSuccessful())
                    {
                        if (response.code() == 200)
                        {
                            if (response.body().getStatus())
                            {
                                AppController.getInstance().cartCount = response.body().getCartCount();
                                if (AppController.getInstance().cartCount.equals("0"))
                                {
                                    cart_count.setVisibility(View.GONE);
                                }else
                                {
                                    cart_count.setVisibility(View.VISIBLE);
                                    tv_count.setText(AppController.getInstance().cartCount);
                                }
                                Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(ProductDetailsActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(ProductDetailsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e)
                {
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
     * Uses the same enter and leave animations as the back icon, so both ways out look alike.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppController.getInstance().cartCount.equals("0"))
        {
            cart_count.setVisibility(View.GONE);
        }else
        {
            cart_count.setVisibility(View.VISIBLE);
            tv_count.setText(AppController.getInstance().cartCount);
        }
    }
}
