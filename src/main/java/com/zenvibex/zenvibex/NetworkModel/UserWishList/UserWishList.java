/*
 * Maps the wish list answer: status, message, cart count, and a wish_list array parsed into
 * WishList entries of this package.
 */
package com.zenvibex.zenvibex.NetworkModel.UserWishList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the wish list answer. */
public class UserWishList {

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
     * Null when wish_list is missing; an empty array gives an empty list.
     */
    @SerializedName("wish_list")
    @Expose
    private List<WishList> wishList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public List<WishList> getWishList() {
        return wishList;
    }
}
