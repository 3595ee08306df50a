/*
 * Top-level body of a cart checkout response as Gson decodes it, wrapping a status flag and
 * message around nested address and price-summary objects. Accessors only read and write the
 * fields.
 */
package com.zenvibex.zenvibex.NetworkModel.CartCheckOutViewModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartCheckOut {

    /**
     * Boxed Boolean: a response without this key leaves it null, distinct from false, and unboxing
     * it directly would then throw a NullPointerException.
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
    /**
     * Boxed Integer, likewise null when the key is absent.
     */
    @SerializedName("cart_count")
    @Expose
    private Integer cartCount;
    /**
     * Kept as a String, unlike unlockReward in ProductDatum, which is a Double.
     */
    @SerializedName("rewards")
    @Expose
    private String rewards;
    @SerializedName("price_summary")
    @Expose
    private PriceSummary priceSummary;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AddressList getAddressList() {
        return addressList;
    }

    public void setAddressList(AddressList addressList) {
        this.addressList = addressList;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public PriceSummary getPriceSummary() {
        return priceSummary;
    }

    public void setPriceSummary(PriceSummary priceSummary) {
        this.priceSummary = priceSummary;
    }

}
