/*
 * Maps one sub-product JSON object through Gson into an id, an image string, and nested unit and
 * price objects, read and replaced only through getters and setters. The nested types are the
 * double-underscore variants SubProductUnit__ and SubProductPrice__, so instances are not
 * interchangeable with BulkUnitProduct or SingleUnitProduct. Note that this class name differs
 * from the list holder SubProductDetails by a single letter.
 */
package com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProductDetail {

    @SerializedName("sub_product_id")
    @Expose
    private String subProductId;
    @SerializedName("sub_product_image")
    @Expose
    private String subProductImage;
    @SerializedName("sub_product_unit")
    @Expose
    private SubProductUnit__ subProductUnit;
    @SerializedName("sub_product_price")
    @Expose
    private SubProductPrice__ subProductPrice;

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

    public SubProductUnit__ getSubProductUnit() {
        return subProductUnit;
    }

    public void setSubProductUnit(SubProductUnit__ subProductUnit) {
        this.subProductUnit = subProductUnit;
    }

    public SubProductPrice__ getSubProductPrice() {
        return subProductPrice;
    }

    public void setSubProductPrice(SubProductPrice__ subProductPrice) {
        this.subProductPrice = subProductPrice;
    }

}
