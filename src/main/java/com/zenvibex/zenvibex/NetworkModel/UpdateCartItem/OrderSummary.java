/*
 * Holds the order totals returned for an updated cart item, mapped by Gson from the JSON keys
 * named in each @SerializedName; the getters and setters just read and replace the fields. Every
 * amount is a String, and a key missing from the JSON leaves its field null.
 */
package com.zenvibex.zenvibex.NetworkModel.UpdateCartItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderSummary {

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
     * This version has no additional_price, unlike the OrderSummary in the UersCartListModel
     * package, so code that uses both must pick the right import.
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

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

}
