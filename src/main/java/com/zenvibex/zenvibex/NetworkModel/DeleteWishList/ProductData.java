/*
 * Holds one JSON object mapped by Gson. Four snake_case keys become a sub-product id, an image
 * string, and nested unit and price objects. Each is read and replaced through plain getters and
 * setters, with no validation or defaults.
 */
package com.zenvibex.zenvibex.NetworkModel.DeleteWishList;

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
     * This type is the SubProductPrice from this same package, which is the variant that also
     * carries given_discount. If the key is absent from the JSON, this field stays null, so
     * callers must check it before reading any prices.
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
