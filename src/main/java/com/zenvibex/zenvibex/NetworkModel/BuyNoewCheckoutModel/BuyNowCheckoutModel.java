/*
 * Holds the buy-now answer; Gson fills the fields by their SerializedName keys and leaves any
 * missing key null.
 */
package com.zenvibex.zenvibex.NetworkModel.BuyNoewCheckoutModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the buy-now answer with the chosen variations. */
public class BuyNowCheckoutModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A list here, where AddToWishListModel holds a single product object under the same key.
     */
    @SerializedName("product_data")
    @Expose
    private List<ProductDatum> productData;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ProductDatum> getProductData() {
        return productData;
    }
}
