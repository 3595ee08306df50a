/*
 * Represents one entry of the single_unit_products list in SubProductDetails, filled by Gson. It
 * holds an id, stock and cut-and-clean details, an image, and nested unit and price objects, each
 * exposed only through getter and setter pairs with no checks. Its nested types are the unsuffixed
 * SubProductUnit and SubProductPrice of this package, unlike the suffixed ones used in
 * BulkUnitProduct.
 */
package com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleUnitProduct {

    @SerializedName("sub_product_id")
    @Expose
    private String subProductId;
    /**
     * Kept as the raw string the server sends. No particular value is checked here, so callers
     * comparing it must use the server's exact spelling and case.
     */
    @SerializedName("stock_status")
    @Expose
    private String stockStatus;
    @SerializedName("cut_and_clean_status")
    @Expose
    private String cutAndCleanStatus;
    @SerializedName("cut_and_clean_text")
    @Expose
    private String cutAndCleanText;
    /**
     * Stored only as a string, and a missing key leaves null. Code that adds this to a sub-product
     * price must handle both null and text that does not parse.
     */
    @SerializedName("cut_and_clean_price")
    @Expose
    private String cutAndCleanPrice;
    @SerializedName("sub_product_image")
    @Expose
    private String subProductImage;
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

    public String getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(String stockStatus) {
        this.stockStatus = stockStatus;
    }

    public String getCutAndCleanStatus() {
        return cutAndCleanStatus;
    }

    public void setCutAndCleanStatus(String cutAndCleanStatus) {
        this.cutAndCleanStatus = cutAndCleanStatus;
    }

    public String getCutAndCleanText() {
        return cutAndCleanText;
    }

    public void setCutAndCleanText(String cutAndCleanText) {
        this.cutAndCleanText = cutAndCleanText;
    }

    public String getCutAndCleanPrice() {
        return cutAndCleanPrice;
    }

    public void setCutAndCleanPrice(String cutAndCleanPrice) {
        this.cutAndCleanPrice = cutAndCleanPrice;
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
