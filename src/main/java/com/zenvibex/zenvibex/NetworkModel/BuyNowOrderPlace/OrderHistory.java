/*
 * Represents one placed order as Gson builds it from a JSON response: each @SerializedName key
 * fills its field, and address_details is decoded into a nested AddressDetails object.
 * Identifiers, statuses, dates and every amount arrive as Strings and are stored as received, so
 * the class does no parsing, formatting or validation. Accessors are plain reads and writes, and
 * setters can overwrite any field after decoding, since nothing here is final.
 */
package com.zenvibex.zenvibex.NetworkModel.BuyNowOrderPlace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistory {

    /**
     * Both an order_id and an order_number come from the server; the class keeps them as
     * independent strings and does not relate one to the other.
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
     * Nested object; when the key is missing or JSON null this stays null, so callers reading
     * address fields through it must check first.
     */
    @SerializedName("address_details")
    @Expose
    private AddressDetails addressDetails;
    /**
     * Status and payment fields are free-form Strings here; no enum or constant list constrains
     * their values.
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
     * Held as text in whatever format the server uses; converting it to a date is left to callers.
     */
    @SerializedName("delivery_date")
    @Expose
    private String deliveryDate;
    /**
     * The amount fields that follow are separate strings; the class does not check that
     * order_total_amount matches the others, so any derived total must be computed by parsing
     * them.
     */
    @SerializedName("order_amount")
    @Expose
    private String orderAmount;
    @SerializedName("order_gst_amount")
    @Expose
    private String orderGstAmount;
    /**
     * rewards_discount, discount_amount and total_discount_amount are three distinct keys, each
     * decoded independently.
     */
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
     * Also present in PriceSummary and ProductView under the same key name.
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
