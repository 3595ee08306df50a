/*
 * Carries the payable price breakdown of one cart line, filled by Gson from the
 * product_payable_price object of a ProductDatum. Each field takes the value under its
 * @SerializedName key and stays null when the key is absent. All six values, including
 * discount_limit and shipping_charge, are held as Strings here, so a numeric JSON value is stored
 * as its text.
 */
package com.zenvibex.zenvibex.NetworkModel.UersCartListModel;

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
     * Here shipping_charge is a String, while the UpdateCartItem ProductPayablePrice declares it
     * Integer.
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
