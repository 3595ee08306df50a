/*
 * Holds one wish list entry: wish id, product id and name, an image value, and one product_data
 * object parsed into ProductData.
 */
package com.zenvibex.zenvibex.NetworkModel.UserWishList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one wish list entry with its variation. */
public class WishList {

    @SerializedName("wish_id")
    @Expose
    private String wishId;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * The JSON key is spelled veriation_image, and the annotation must match it exactly or the
     * field stays null.
     */
    @SerializedName("veriation_image")
    @Expose
    private String veriationImage;
    /**
     * A single object here, unlike the product_data list in the cart models.
     */
    @SerializedName("product_data")
    @Expose
    private ProductData productData;

    public String getWishId() {
        return wishId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getVeriationImage() {
        return veriationImage;
    }

    public ProductData getProductData() {
        return productData;
    }
}
