/*
 * Maps one price object from JSON through Gson. Each field binds to the snake_case key named in
 * its @SerializedName, and @Expose only matters if the Gson instance was built to exclude
 * unannotated fields. Every amount arrives as text exactly as sent, except given_discount, which
 * Gson must read as a whole number.
 */
package com.zenvibex.zenvibex.NetworkModel.DeleteWishList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProductPrice {

    @SerializedName("discount_limit")
    @Expose
    private String discountLimit;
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
     * Prices are kept as strings, so any arithmetic needs parsing first. Double.parseDouble, for
     * instance, throws on an empty or non-numeric value, and a missing key leaves null.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    /**
     * Unlike the other fields, this one is an Integer. A JSON number with a non-zero fraction,
     * such as 12.5, makes Gson throw while parsing the whole response. An absent key leaves null,
     * which throws NullPointerException if auto-unboxed to int.
     */
    @SerializedName("given_discount")
    @Expose
    private Integer givenDiscount;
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

    public Integer getGivenDiscount() {
        return givenDiscount;
    }

    public void setGivenDiscount(Integer givenDiscount) {
        this.givenDiscount = givenDiscount;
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
