/*
 * Holds wishlist price details decoded by Gson, mirroring the search model's price class plus one
 * numeric field. All values are stored as sent, and the getters return them unchanged. The class
 * computes nothing and checks no relation between the fields.
 */
package com.zenvibex.zenvibex.NetworkModel.UserWishList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubProductPrice {

    @SerializedName("product_price")
    @Expose
    private String productPrice;
    /**
     * The only non-string field: Gson reads a JSON number into it. Because it is a boxed Integer,
     * it is null when the key is missing, and unboxing it into an int then throws
     * NullPointerException. A fractional value such as 2.5 makes parsing fail with a
     * JsonSyntaxException.
     */
    @SerializedName("given_discount")
    @Expose
    private Integer givenDiscount;
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    /**
     * Stored separately from productPrice and discountPrice. For instance, a payload with "100",
     * "10" and "90" is kept as three strings, and nothing here checks that they agree.
     */
    @SerializedName("final_price")
    @Expose
    private String finalPrice;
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

    /**
     * Returns the boxed value, which may be null, so compare it with equals or check for null
     * before unboxing.
     */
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
