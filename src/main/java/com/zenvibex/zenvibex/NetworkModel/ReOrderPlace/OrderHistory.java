/*
 * Carries one order record parsed by Gson from JSON. It pairs identifiers, status text, a payment
 * type, a delivery date and a nested address with a set of monetary amounts. All fields are plain
 * values with getter and setter pairs. Nothing here derives one amount from another, so totals,
 * discounts and charges are only as consistent as the server sent them, and any key missing from
 * the JSON leaves its field null.
 */
package com.zenvibex.zenvibex.NetworkModel.ReOrderPlace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistory {

    /**
     * Both the id and the order number are strings, so comparisons must use equals rather than
     * numeric order; for example, "10" sorts before "9" when compared as text.
     */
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
     * This is the only nested object in the class. AddressDetails is resolved from this package
     * with no import, and a response without address_details leaves this field null.
     */
    @SerializedName("address_details")
    @Expose
    private AddressDetails addressDetails;
    /**
     * Status values are kept as raw strings with no enum check, so an unexpected status from the
     * server is stored as-is rather than rejected.
     */
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("order_submit_status")
    @Expose
    private String orderSubmitStatus;
    @SerializedName("payment_type")
    @Expose
    private String paymentType;
    /**
     * The date is kept as unparsed text, so any formatting or comparison requires the caller to
     * parse it with a known pattern.
     */
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    /**
     * The amount fields from here down are strings, not numbers, so summing them needs parsing
     * first. This class does not enforce any relation between them, such as the total equalling
     * the amount plus GST and delivery minus discounts.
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
    @SerializedName("order_total_amount")
    @Expose
    private String orderTotalAmount;
    /**
     * Like the other amounts, additional_price is stored only as received. A null here means the
     * key was absent, not that the price is zero.
     */
    @SerializedName("additional_price")
    @Expose
    private String additionalPrice;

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
