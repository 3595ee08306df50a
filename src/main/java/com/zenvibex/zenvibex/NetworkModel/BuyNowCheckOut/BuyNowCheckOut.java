/*
 * Top-level Gson target for the buy-now checkout response. It carries a status flag and message,
 * one nested address object, the cart count, rewards held as text, and the nested product_view
 * object. With no setters, every value comes from deserialization.
 */
package com.zenvibex.zenvibex.NetworkModel.BuyNowCheckOut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the buy-now checkout answer: address, rewards and price view. */
public class BuyNowCheckOut {

    /**
     * Boxed Boolean, so it is null when the key is missing, and unboxing it in a condition would
     * throw NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("address_list")
    @Expose
    private AddressList addressList;
    @SerializedName("cart_count")
    @Expose
    private Integer cartCount;
    @SerializedName("rewards")
    @Expose
    private String rewards;
    @SerializedName("product_view")
    @Expose
    private ProductView productView;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AddressList getAddressList() {
        return addressList;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public String getRewards() {
        return rewards;
    }

    public ProductView getProductView() {
        return productView;
    }
}
