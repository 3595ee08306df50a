/*
 * Maps one entry of cart_list: identifiers, name and image, the quantity, and a nested
 * product_data list of ProductDatum objects. Gson sets each field from the matching JSON key, and
 * keys absent from the answer leave fields null.
 */
package com.zenvibex.zenvibex.NetworkModel.UersCartListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for one cart entry. */
public class CartList {

    @SerializedName("cart_id")
    @Expose
    private String cartId;
    @SerializedName("cart_type")
    @Expose
    private String cartType;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    /**
     * Kept as a String, so callers must parse it before any arithmetic.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Gson maps this JSON array element by element to ProductDatum. It is null, not empty, when
     * the key is missing.
     */
    @SerializedName("product_data")
    @Expose
    private List<ProductDatum> productData;

    public String getCartId() {
        return cartId;
    }

    public String getCartType() {
        return cartType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getQuantity() {
        return quantity;
    }

    public List<ProductDatum> getProductData() {
        return productData;
    }
}
