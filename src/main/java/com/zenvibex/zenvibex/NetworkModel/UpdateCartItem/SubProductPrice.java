/*
 * Holds the sub_product_price object of an updated cart line: discount settings plus product,
 * discount, GST and final price, each read by Gson as a String under its @SerializedName key. The
 * class only stores and returns these values, so nothing here checks that the figures agree with
 * one another. It has the same fields as SubProductPrice in the UersCartListModel package but is a
 * separate type, so one cannot be passed where the other is expected.
 */
package com.zenvibex.zenvibex.NetworkModel.UpdateCartItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProductPrice {

    /**
     * discount_limit is kept as text; a numeric JSON value such as 100 is stored as "100" and must
     * be parsed before any comparison.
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
     * A missing key leaves the field null rather than an empty string.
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
