/*
 * Holds the order totals block of a cart response as Gson maps it: each field takes the JSON value
 * whose key is in its @SerializedName, and the getters and setters only read and replace those
 * fields. Every amount is kept as a String, so a caller must parse it before doing arithmetic.
 */
package com.zenvibex.zenvibex.NetworkModel.UersCartListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSummary {

    /**
     * A key absent from the JSON leaves its field null, so callers reading any getter here should
     * allow for null.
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
     * Unlike the OrderSummary class in the UpdateCartItem package, this one also carries
     * additional_price.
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
