/*
 * Holds a price breakdown: item total, discount, GST, delivery charge, additional price and order
 * total. Every amount is a String, so any sum or comparison needs parsing first. Nothing here
 * checks that the parts add up to order_total_amount.
 */
package com.zenvibex.zenvibex.NetworkModel.UserReOrderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the price breakdown in the re-order checkout answer. */
public class PriceDataArray {

    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    @SerializedName("gst_amount")
    @Expose
    private String gstAmount;
    @SerializedName("delivery_charge_amount")
    @Expose
    private String deliveryChargeAmount;
    @SerializedName("additional_price")
    @Expose
    private String additionalPrice;
    /**
     * Read as sent, not computed from the other fields in this class.
     */
    @SerializedName("order_total_amount")
    @Expose
    private String orderTotalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getGstAmount() {
        return gstAmount;
    }

    public String getDeliveryChargeAmount() {
        return deliveryChargeAmount;
    }

    public String getAdditionalPrice() {
        return additionalPrice;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }
}
