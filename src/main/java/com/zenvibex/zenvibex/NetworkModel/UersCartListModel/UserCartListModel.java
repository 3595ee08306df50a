/*
 * Maps the cart list answer: status and message, the cart count, the cart_list entries as CartList
 * objects, and an order_summary object. Gson fills the fields from the named keys, and the getters
 * return them unchanged.
 */
package com.zenvibex.zenvibex.NetworkModel.UersCartListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the cart list answer. */
public class UserCartListModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Integer rather than int, so it stays null when the answer omits cart_count.
     */
    @SerializedName("cart_count")
    @Expose
    private Integer cartCount;
    @SerializedName("cart_list")
    @Expose
    private List<CartList> cartList;
    @SerializedName("order_summary")
    @Expose
    private OrderSummary orderSummary;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public List<CartList> getCartList() {
        return cartList;
    }

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }
}
