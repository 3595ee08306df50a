/*
 * Holds the price breakdown of one order: item total, discount, delivery charge, additional price,
 * GST and the final total. All are Strings taken as sent, and this class does no arithmetic, so
 * the final total is whatever value the answer carried.
 */
package com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the price breakdown of a single order. */
public class PriceData {

    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    @SerializedName("delivery_charge_amount")
    @Expose
    private String deliveryChargeAmount;
    @SerializedName("additional_price")
    @Expose
    private String additionalPrice;
    @SerializedName("gst_amount")
    @Expose
    private String gstAmount;
    /**
     * Uses the key final_order_total_amount, unlike order_total_amount in the re-order breakdown,
     * so the two models cannot share one class without changing a mapping.
     */
    @SerializedName("final_order_total_amount")
    @Expose
    private String finalOrderTotalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDeliveryChargeAmount() {
        return deliveryChargeAmount;
    }

    public String getAdditionalPrice() {
        return additionalPrice;
    }

    public String getGstAmount() {
        return gstAmount;
    }

    public String getFinalOrderTotalAmount() {
        return finalOrderTotalAmount;
    }
}
