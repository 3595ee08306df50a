/*
 * Holds a category's product list answer; it has the same shape as AllBulkProductModel but uses
 * this package's ProductList type.
 */
package com.zenvibex.zenvibex.NetworkModel.AllProductListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the product list of a category answer. */
public class AllProductListModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A number here, while AddToCartModel keeps it as text; it is null if the key is missing.
     */
    @SerializedName("cart_count")
    @Expose
    private Integer cartCount;
    /**
     * Null, not empty, when product_list is missing from the answer.
     */
    @SerializedName("product_list")
    @Expose
    private List<ProductList> productList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public List<ProductList> getProductList() {
        return productList;
    }
}
