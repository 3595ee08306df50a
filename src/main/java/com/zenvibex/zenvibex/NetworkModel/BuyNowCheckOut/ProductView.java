/*
 * Holds the price breakdown of a buy-now checkout as Gson decodes it from JSON, one String per
 * key, with plain accessors and no computation. Its six keys are the same as PriceSummary's,
 * though the two classes are separate types with no shared parent.
 */
package com.zenvibex.zenvibex.NetworkModel.BuyNowCheckOut;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductView {

    /**
     * Each value is kept as the text received; a key absent from the response leaves its field
     * null, and numeric use requires parsing by the caller.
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
    @SerializedName("shipping_charge")
    @Expose
    private String shippingCharge;
    /**
     * additional_price has no counterpart in the BuyNoewCheckoutModel price classes.
     */
    @SerializedName("additional_price")
    @Expose
    private String additionalPrice;
    @SerializedName("final_price")
    @Expose
    private String finalPrice;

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

    public String getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(String additionalPrice) {
        this.additionalPrice = additionalPrice;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

}
