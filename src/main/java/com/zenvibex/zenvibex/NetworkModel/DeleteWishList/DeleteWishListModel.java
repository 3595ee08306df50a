/*
 * Gson target for the delete-wish-list response: status, message and the nested product_data
 * object for the entry concerned.
 */
package com.zenvibex.zenvibex.NetworkModel.DeleteWishList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the delete-wish-list answer with the removed entry. */
public class DeleteWishListModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Single nested object, which is null if the server omits it.
     */
    @SerializedName("product_data")
    @Expose
    private ProductData productData;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ProductData getProductData() {
        return productData;
    }
}
