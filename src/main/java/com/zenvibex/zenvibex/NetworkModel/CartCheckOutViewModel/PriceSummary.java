/*
 * Holds the cart checkout price breakdown that CartCheckOut receives under price_summary, one
 * String per JSON key, with plain accessors and no arithmetic. Its keys match the six in
 * ProductView from the buy-now model.
 */
package com.zenvibex.zenvibex.NetworkModel.CartCheckOutViewModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceSummary {

    /**
     * Amounts stay as the server's text; Gson leaves a field null when its key is absent, and
     * callers must parse before adding or comparing values.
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
    @SerializedName("additional_price")
    @Expose
    private String additionalPrice;
    /**
     * Stored separately from the component amounts; the class does not recompute it or check it
     * against them.
     */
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
