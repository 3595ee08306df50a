/*
 * Maps the order history answer: status, message, cart count, and an order_list array that Gson
 * turns into OrderList items of this package.
 */
package com.zenvibex.zenvibex.NetworkModel.UserOrderHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the order history answer. */
public class UserOrderHistoryModel {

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
     * Null rather than empty when the answer has no order_list key; an empty JSON array gives an
     * empty list.
     */
    @SerializedName("order_list")
    @Expose
    private List<OrderList> orderList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public List<OrderList> getOrderList() {
        return orderList;
    }
}
