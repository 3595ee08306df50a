/*
 * Represents one wishlist product entry decoded by Gson. It uses the same JSON keys as the search
 * model's ProductVariation, but its nested unit and price types come from this package. Because of
 * that, a wishlist entry's price object also carries the given_discount integer that the search
 * version lacks.
 */
package com.zenvibex.zenvibex.NetworkModel.UserWishList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductData {

    @SerializedName("sub_product_id")
    @Expose
    private String subProductId;
    @SerializedName("sub_product_image")
    @Expose
    private String subProductImage;
    @SerializedName("sub_product_unit")
    @Expose
    private SubProductUnit subProductUnit;
    /**
     * Null when the key is absent, so check it before reading prices.
     */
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
