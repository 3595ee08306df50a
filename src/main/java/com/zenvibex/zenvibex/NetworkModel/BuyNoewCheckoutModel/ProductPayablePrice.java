/*
 * Carries the price figures of a checkout product as Gson reads them from the JSON object under
 * its parent's product_payable_price key, one String per key. Nothing here computes or checks the
 * totals, and the getters return the text exactly as received.
 */
package com.zenvibex.zenvibex.NetworkModel.BuyNoewCheckoutModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductPayablePrice {

    /**
     * All amounts are Strings, so any arithmetic needs the caller to parse them, and a key missing
     * from the response leaves its field null.
     */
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
     * Absent from SubProductPrice, which otherwise shares most of these keys.
     */
    @SerializedName("shipping_charge")
    @Expose
    private String shippingCharge;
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

    public String getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(String shippingCharge) {
        this.shippingCharge = shippingCharge;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

}
