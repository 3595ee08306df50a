/*
 * Holds the sub_product_price object of a cart line: the discount settings and the price figures
 * that go with them, all read by Gson as Strings under their @SerializedName keys. The getters and
 * setters only pass fields through; no value here is computed or checked, so any relation between
 * product, discount, GST and final price is whatever the JSON sends.
 */
package com.zenvibex.zenvibex.NetworkModel.UersCartListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProductPrice {

    @SerializedName("discount_limit")
    @Expose
    private String discountLimit;
    /**
     * discount_type, discount_type_text and discount_full_text are taken as given; nothing here
     * maps the type code to the texts.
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
     * A missing key leaves its field null rather than an empty string, so callers should allow for
     * null.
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
    /**
     * A numeric final_price in the JSON is stored as its text, so 250.5 becomes "250.5".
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
