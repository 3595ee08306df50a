/*
 * Describes one product variation in search results, decoded by Gson: an id and an image string
 * plus nested unit and price objects, each read from its own key. The nested types resolve to this
 * package's classes, so this model pairs with the search SubProductPrice, not the wishlist one.
 */
package com.zenvibex.zenvibex.NetworkModel.UserSearchModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductVariation {

    @SerializedName("sub_product_id")
    @Expose
    private String subProductId;
    @SerializedName("sub_product_image")
    @Expose
    private String subProductImage;
    /**
     * Null when the payload omits the key, so check before reading its fields.
     */
    @SerializedName("sub_product_unit")
    @Expose
    private SubProductUnit subProductUnit;
    @SerializedName("sub_product_price")
    @Expose
    private SubProductPrice subProductPrice;

    public String getSubProductId() {
        return subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public String getSubProductImage() {
        return subProductImage;
    }

    public void setSubProductImage(String subProductImage) {
        this.subProductImage = subProductImage;
    }

    public SubProductUnit getSubProductUnit() {
        return subProductUnit;
    }

    public void setSubProductUnit(SubProductUnit subProductUnit) {
        this.subProductUnit = subProductUnit;
    }

    public SubProductPrice getSubProductPrice() {
        return subProductPrice;
    }

    public void setSubProductPrice(SubProductPrice subProductPrice) {
        this.subProductPrice = subProductPrice;
    }

}
