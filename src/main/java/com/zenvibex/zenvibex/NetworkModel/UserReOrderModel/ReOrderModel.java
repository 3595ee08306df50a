/*
 * Maps the re-order checkout answer: status, message, cart count, a rewards value, and an
 * order_history object parsed into OrderHistory of this package.
 */
package com.zenvibex.zenvibex.NetworkModel.UserReOrderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the re-order checkout answer. */
public class ReOrderModel {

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
     * Held as a String, so parse it before any arithmetic; expect null when the key is absent.
     */
    @SerializedName("rewards")
    @Expose
    private String rewards;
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

    public String getRewards() {
        return rewards;
    }

    public OrderHistory getOrderHistory() {
        return orderHistory;
    }
}
