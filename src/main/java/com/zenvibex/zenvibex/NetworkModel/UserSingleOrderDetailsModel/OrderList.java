/*
 * Holds one order for the details view. Number, order and delivery dates, payment type and status
 * are Strings, alongside a nested Address, a PriceData breakdown and an order_item_list array of
 * OrderItemList lines. Gson builds the whole tree in one pass from the answer, and the getters
 * hand back the nested objects as parsed.
 */
package com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the order shown on the order details screen. */
public class OrderList {

    @SerializedName("order_number")
    @Expose
    private String orderNumber;
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("address")
    @Expose
    private Address address;
    @SerializedName("price_data")
    @Expose
    private PriceData priceData;
    /**
     * Null if order_item_list is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("order_item_list")
    @Expose
    private List<OrderItemList> orderItemList;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public Address getAddress() {
        return address;
    }

    public PriceData getPriceData() {
        return priceData;
    }

    public List<OrderItemList> getOrderItemList() {
        return orderItemList;
    }
}
