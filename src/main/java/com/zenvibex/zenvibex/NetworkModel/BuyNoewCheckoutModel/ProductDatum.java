/*
 * Holds one product entry of a checkout response as Gson maps it from JSON: each annotated field
 * receives the value of the key named in its @SerializedName, and the unit, price and
 * payable-price keys are parsed into nested objects of their own types. Getters and setters only
 * read and write the fields, with no checks or conversion.
 */
package com.zenvibex.zenvibex.NetworkModel.BuyNoewCheckoutModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDatum {

    @SerializedName("sub_product_id")
    @Expose
    private String subProductId;
    @SerializedName("sub_product_image")
    @Expose
    private String subProductImage;
    @SerializedName("sub_product_unit")
    @Expose
    private SubProductUnit subProductUnit;
    /**
     * Nested object; SubProductPrice and ProductPayablePrice carry separate sets of figures, and
     * only the payable one has a shipping charge.
     */
    @SerializedName("sub_product_price")
    @Expose
    private SubProductPrice subProductPrice;
    @SerializedName("product_payable_price")
    @Expose
    private ProductPayablePrice productPayablePrice;
    /**
     * Boxed Double, so a response without this key leaves it null rather than 0.0; callers that
     * unbox it must check for null first.
     */
    @SerializedName("unlock_reward")
    @Expose
    private Double unlockReward;

    public String getSubProductId() {
        return subProductId;
    }

    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    public String getSubProductImage() {
        return subProductImage;
    }

    public void setSubProductImage(String subProductImage) {
        this.subProductImage = subProductImage;
    }

    public SubProductUnit getSubProductUnit() {
        return subProductUnit;
    }

    public void setSubProductUnit(SubProductUnit subProductUnit) {
        this.subProductUnit = subProductUnit;
    }

    public SubProductPrice getSubProductPrice() {
        return subProductPrice;
    }

    public void setSubProductPrice(SubProductPrice subProductPrice) {
        this.subProductPrice = subProductPrice;
    }

    public ProductPayablePrice getProductPayablePrice() {
        return productPayablePrice;
    }

    public void setProductPayablePrice(ProductPayablePrice productPayablePrice) {
        this.productPayablePrice = productPayablePrice;
    }

    public Double getUnlockReward() {
        return unlockReward;
    }

    public void setUnlockReward(Double unlockReward) {
        this.unlockReward = unlockReward;
    }

}
