/*
 * Carries the price details for a search-result variation as strings, decoded by Gson from the
 * keys in each @SerializedName. No prices are computed here; final, discount and GST values are
 * held as sent, so callers must parse them before any arithmetic.
 */
package com.zenvibex.zenvibex.NetworkModel.UserSearchModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProductPrice {

    @SerializedName("product_price")
    @Expose
    private String productPrice; //price
    /**
     * Held apart from productPrice and not derived from it, so changing one through a setter
     * leaves the other as it was.
     */
    @SerializedName("final_price")
    @Expose
    private String finalPrice;

    @SerializedName("discount_price")
    @Expose
    private String discountPrice;

    @SerializedName("discount_limit")
    @Expose
    private String discountLimit; //max discount

    /**
     * Kept as raw text; the class does not interpret it or check it against discountLimit, so any
     * branching on its values happens in callers.
     */
    @SerializedName("discount_type")
    @Expose
    private String discountType;


    /**
     * Two display strings sent alongside the numeric fields; they are stored as given and are not
     * rebuilt when the discount values change.
     */
    @SerializedName("discount_type_text")
    @Expose
    private String discountTypeText;

    @SerializedName("discount_full_text")
    @Expose
    private String discountFullText;

    @SerializedName("gst_price")
    @Expose
    private String gstPrice;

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
