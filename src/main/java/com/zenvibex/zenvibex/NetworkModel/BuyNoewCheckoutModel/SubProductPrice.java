/*
 * Mirrors one JSON price object for a sub-product: Gson writes each key named in a @SerializedName
 * into the matching String field, and the accessors hand those strings back unchanged. Besides the
 * amounts it carries discount descriptors (a type, a short text and a full text), and unlike
 * ProductPayablePrice it has no shipping charge.
 */
package com.zenvibex.zenvibex.NetworkModel.BuyNoewCheckoutModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProductPrice {

    @SerializedName("discount_limit")
    @Expose
    private String discountLimit;
    /**
     * Kept as the raw String the server sends; nothing in this class restricts it to a fixed set
     * of values, so callers comparing it should allow for null and unexpected text.
     */
    @SerializedName("discount_type")
    @Expose
    private String discountType;
    @SerializedName("discount_type_text")
    @Expose
    private String discountTypeText;
    @SerializedName("discount_full_text")
    @Expose
    private String discountFullText;
    /**
     * Amounts stay as Strings, and this class does no parsing, rounding or cross-check between
     * final_price and the other figures.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    @SerializedName("gst_price")
    @Expose
    private String gstPrice;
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
