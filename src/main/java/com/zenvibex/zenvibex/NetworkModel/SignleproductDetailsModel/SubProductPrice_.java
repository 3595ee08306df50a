/*
 * Gson model for the price object nested inside BulkUnitProduct. It has the same eight string
 * keys, in the same order, as this package's SubProductPrice, but it is declared as its own class,
 * so a change to one is not reflected in the other.
 */
package com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProductPrice_ {

    /**
     * The two discount-rule fields hold raw text, and no value is validated or converted here.
     */
    @SerializedName("discount_limit")
    @Expose
    private String discountLimit;
    @SerializedName("discount_type")
    @Expose
    private String discountType;
    @SerializedName("discount_type_text")
    @Expose
    private String discountTypeText;
    /**
     * The full discount text is stored alongside the type text. Neither is built from the other
     * here; both come straight from the response.
     */
    @SerializedName("discount_full_text")
    @Expose
    private String discountFullText;
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    @SerializedName("gst_price")
    @Expose
    private String gstPrice;
    /**
     * Like every amount field in this class, final_price is text. A key the server omits leaves
     * null, so check for null before parsing or displaying it.
     */
    @SerializedName("final_price")
    @Expose
    private String finalPrice;

    public String getDiscountLimit() {
        return discountLimit;
    }

    public void setDiscountLimit(String discountLimit) {
        this.discountLimit = discountLimit;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountTypeText() {
        return discountTypeText;
    }

    public void setDiscountTypeText(String discountTypeText) {
        this.discountTypeText = discountTypeText;
    }

    public String getDiscountFullText() {
        return discountFullText;
    }

    public void setDiscountFullText(String discountFullText) {
        this.discountFullText = discountFullText;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getGstPrice() {
        return gstPrice;
    }

    public void setGstPrice(String gstPrice) {
        this.gstPrice = gstPrice;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

}
