/*
 * Maps the answer to a cart quantity update: status and message, plus an order_summary object and
 * the product_data list. Gson reads each of them from its JSON key.
 */
package com.zenvibex.zenvibex.NetworkModel.UpdateCartItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the cart quantity update answer. */
public class UpdateCartItem {

    /**
     * A boxed Boolean that is null when the key is absent, so unboxing it without a null check
     * throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("order_summary")
    @Expose
    private OrderSummary orderSummary;
    @SerializedName("product_data")
    @Expose
    private List<ProductDatum> productData;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public List<ProductDatum> getProductData() {
        return productData;
    }
}
