/*
 * Describes one cart line as Gson reads it from JSON: three plain strings, three nested objects
 * and a numeric reward. The nested types SubProductUnit, SubProductPrice and ProductPayablePrice
 * carry no import, so they resolve to the classes of this same package, not to the same-named
 * classes under UpdateCartItem. Gson builds those nested objects itself while filling this one.
 */
package com.zenvibex.zenvibex.NetworkModel.UersCartListModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDatum {

    @SerializedName("sub_product_id")
    @Expose
    private String subProductId;
    /**
     * Kept as a String like the id, so comparing it with a quantity needs parsing first.
     */
    @SerializedName("available_quantity")
    @Expose
    private String availableQuantity;
    @SerializedName("sub_product_image")
    @Expose
    private String subProductImage;
    @SerializedName("sub_product_unit")
    @Expose
    private SubProductUnit subProductUnit;
    @SerializedName("sub_product_price")
    @Expose
    private SubProductPrice subProductPrice;
    @SerializedName("product_payable_price")
    @Expose
    private ProductPayablePrice productPayablePrice;
    /**
     * This boxed Double stays null when unlock_reward is missing or JSON null; unboxing it to
     * double in that case throws NullPointerException.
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

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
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
