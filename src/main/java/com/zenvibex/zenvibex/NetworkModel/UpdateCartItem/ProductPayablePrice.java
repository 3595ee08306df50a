/*
 * Carries the payable price breakdown of one updated cart line, filled by Gson from the
 * product_payable_price object under the keys in each @SerializedName. Five of the six fields are
 * Strings; shipping_charge alone is an Integer, so its getter and setter use that boxed type.
 */
package com.zenvibex.zenvibex.NetworkModel.UpdateCartItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductPayablePrice {

    @SerializedName("discount_limit")
    @Expose
    private String discountLimit;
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
     * Gson must read a whole number here: a value such as 40.5 or non-numeric text makes parsing
     * throw JsonSyntaxException, and a missing key leaves null, which throws on unboxing to int.
     */
    @SerializedName("shipping_charge")
    @Expose
    private Integer shippingCharge;
    @SerializedName("final_price")
    @Expose
    private String finalPrice;

    public String getDiscountLimit() {
        return discountLimit;
    }

    public void setDiscountLimit(String discountLimit) {
        this.discountLimit = discountLimit;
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

    public Integer getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(Integer shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

}
