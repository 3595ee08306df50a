/*
 * Maps the single order answer: status, message, cart count, and an order_list key that holds one
 * object, parsed into OrderList of this package.
 */
package com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the single order details answer. */
public class OrderDetailsModel {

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
     * Despite its name, order_list here is a single object; a JSON array at this key would make
     * Gson throw while parsing.
     */
    @SerializedName("order_list")
    @Expose
    private OrderList orderList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public OrderList getOrderList() {
        return orderList;
    }
}
