/*
 * Gson target for the re-order placement response: status, message, updated cart count and the
 * placed order as a nested order_history object.
 */
package com.zenvibex.zenvibex.NetworkModel.ReOrderPlace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the re-order order-place answer with the placed order. */
public class ReOrderPlace {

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
     * This is a single object, not an array, so the JSON must send an object here for parsing to
     * succeed.
     */
    @SerializedName("order_history")
    @Expose
    private OrderHistory orderHistory;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public OrderHistory getOrderHistory() {
        return orderHistory;
    }
}
