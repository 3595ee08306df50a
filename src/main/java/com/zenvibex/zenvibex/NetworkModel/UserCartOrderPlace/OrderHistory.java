/*
 * Holds one order record as decoded from JSON by Gson: each field is filled from the key named in
 * its @SerializedName, and the getters and setters only read or replace that one field. Money
 * values, dates and statuses arrive as plain strings, so any arithmetic or comparison must parse
 * them first. A key absent from the payload leaves its field null. The nested address object is
 * decoded by the same rules into its own type.
 */
package com.zenvibex.zenvibex.NetworkModel.UserCartOrderPlace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Shares its simple name with the reorder model's OrderHistory in another package, so code that
 * uses both must refer to at least one of them by its full package name.
 */
public class OrderHistory {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("order_number")
    @Expose
    private String orderNumber;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    /**
     * Decoded as a nested object; if the key is missing or null this field is null, so callers
     * should check it before reading its members.
     */
    @SerializedName("address_details")
    @Expose
    private AddressDetails addressDetails;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("order_submit_status")
    @Expose
    private String orderSubmitStatus;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    /**
     * This and the amount fields after it are strings, so parse them, for example with
     * Double.parseDouble, before adding or comparing. "12.50" parses to 12.5, while comparing "9"
     * and "10" as strings puts "10" first. Non-numeric text throws NumberFormatException, and null
     * throws NullPointerException.
     */
    @SerializedName("order_amount")
    @Expose
    private String orderAmount;
    @SerializedName("order_gst_amount")
    @Expose
    private String orderGstAmount;
    @SerializedName("rewards_discount")
    @Expose
    private String rewardsDiscount;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    @SerializedName("total_discount_amount")
    @Expose
    private String totalDiscountAmount;
    @SerializedName("delivery_charge_amount")
    @Expose
    private String deliveryChargeAmount;
    /**
     * This total is not computed from the amounts above; it holds whatever value the payload
     * carried, so changing other fields through setters does not update it.
     */
    @SerializedName("order_total_amount")
    @Expose
    private String orderTotalAmount;
    @SerializedName("additional_price")
    @Expose
    private String additionalPrice;
    /**
     * The accessors below are plain field reads and writes with no validation or conversion;
     * passing null to a setter clears that field, and the address setter stores the given object
     * reference as it is.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public AddressDetails getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(AddressDetails addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderSubmitStatus() {
        return orderSubmitStatus;
    }

    public void setOrderSubmitStatus(String orderSubmitStatus) {
        this.orderSubmitStatus = orderSubmitStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderGstAmount() {
        return orderGstAmount;
    }

    public void setOrderGstAmount(String orderGstAmount) {
        this.orderGstAmount = orderGstAmount;
    }

    public String getRewardsDiscount() {
        return rewardsDiscount;
    }

    public void setRewardsDiscount(String rewardsDiscount) {
        this.rewardsDiscount = rewardsDiscount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(String totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public String getDeliveryChargeAmount() {
        return deliveryChargeAmount;
    }

    public void setDeliveryChargeAmount(String deliveryChargeAmount) {
        this.deliveryChargeAmount = deliveryChargeAmount;
    }

    public String getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(String orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public String getAdditionalPrice() {
        return additionalPrice;
    }

    public void setAdditionalPrice(String additionalPrice) {
        this.additionalPrice = additionalPrice;
    }
}
