/*
 * Holds one order in the history list: id, number, order and delivery dates, delivery time, total
 * amount, payment type and status. Every field is a String, so dates and amounts arrive as text
 * and must be parsed before sorting or arithmetic.
 */
package com.zenvibex.zenvibex.NetworkModel.UserOrderHistoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one order in the order history. */
public class OrderList {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_number")
    @Expose
    private String orderNumber;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    @SerializedName("delivery_time")
    @Expose
    private String deliveryTime;
    /**
     * Text, not a number; a value such as "250.00" must go through a parse such as
     * Double.parseDouble before it can be summed.
     */
    @SerializedName("order_total_amount")
    @Expose
    private String orderTotalAmount;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * The raw status string; this class maps it to no fixed set of values.
     */
    @SerializedName("order_status")
    @Expose
    private String orderStatus;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }
}
