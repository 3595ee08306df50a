/*
 * Maps the answer to placing an order from the cart: status, message, a cart count, and an
 * order_history object of type OrderHistory.
 */
package com.zenvibex.zenvibex.NetworkModel.UserCartOrderPlace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the cart order-place answer with the placed order. */
public class UserCartOrderPlace {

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
     * Parsed as a single object into OrderHistory, and null when the key is absent.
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
