package com.zenvibex.zenvibex.NetworkModel.AddToCartModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the add-to-cart answer; cart_count is text because it goes straight into AppController.cartCount. */
public class AddToCartModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("cart_count")
    @Expose
    private String cartCount;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getCartCount() {
        return cartCount;
    }
}
