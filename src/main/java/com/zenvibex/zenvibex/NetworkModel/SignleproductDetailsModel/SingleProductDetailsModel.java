/*
 * Top-level Gson target for the product details response. It holds status, message, cart count,
 * the wish-list flag, the main product and a list of related products. Each part is parsed on its
 * own, so any of them may be null.
 */
package com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the product details answer. */
public class SingleProductDetailsModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("cart_count")
    @Expose
    private Integer cartCount;
    /**
     * This is a boxed Boolean read through getIsWish. Unboxing it while null, when the key is
     * missing, throws NullPointerException.
     */
    @SerializedName("is_wish")
    @Expose
    private Boolean isWish;
    @SerializedName("product_details")
    @Expose
    private ProductDetails productDetails;
    /**
     * Elements are RecomendedProduct, and the whole list is null if the key is absent.
     */
    @SerializedName("recomended_products")
    @Expose
    private List<RecomendedProduct> recomendedProducts;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public Boolean getIsWish() {
        return isWish;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public List<RecomendedProduct> getRecomendedProducts() {
        return recomendedProducts;
    }
}
