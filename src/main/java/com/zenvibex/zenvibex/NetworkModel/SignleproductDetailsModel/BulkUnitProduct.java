/*
 * Represents one entry of the bulk_unit_products list in SubProductDetails, filled by Gson from
 * JSON. Its keys match SingleUnitProduct's exactly, but its nested unit and price fields use the
 * separate SubProductUnit_ and SubProductPrice_ types. As a result, a bulk entry and a single
 * entry cannot share one handler without conversion. All scalar fields are strings stored as sent,
 * and absent keys leave null.
 */
package com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BulkUnitProduct {

    @SerializedName("sub_product_id")
    @Expose
    private String subProductId;
    /**
     * Stock status and cut-and-clean status are free-form strings. This class does not interpret
     * them, so whatever values the server sends decide how callers branch.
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
     * The cut-and-clean price is text like the other amounts, so it must be parsed before being
     * added to a product price.
     */
    @SerializedName("cut_and_clean_price")
    @Expose
    private String cutAndCleanPrice;
    @SerializedName("sub_product_image")
    @Expose
    private String subProductImage;
    @SerializedName("sub_product_unit")
    @Expose
    private SubProductUnit_ subProductUnit;
    /**
     * SubProductPrice_ has no given_discount field, so Gson ignores a response key of that name
     * for bulk entries.
     */
    @SerializedName("sub_product_price")
    @Expose
    private SubProductPrice_ subProductPrice;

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

    public SubProductUnit_ getSubProductUnit() {
        return subProductUnit;
    }

    public void setSubProductUnit(SubProductUnit_ subProductUnit) {
        this.subProductUnit = subProductUnit;
    }

    public SubProductPrice_ getSubProductPrice() {
        return subProductPrice;
    }

    public void setSubProductPrice(SubProductPrice_ subProductPrice) {
        this.subProductPrice = subProductPrice;
    }

}
