/*
 * Describes one cart line in the update response as Gson reads it: an id, an image string, three
 * nested objects and a numeric reward. Its SubProductUnit, SubProductPrice and ProductPayablePrice
 * resolve to the classes of this UpdateCartItem package, since none is imported. It lacks the
 * available_quantity field that the UersCartListModel ProductDatum has.
 */
package com.zenvibex.zenvibex.NetworkModel.UpdateCartItem;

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
     * A nested object absent from the JSON leaves this reference null, so chains such as
     * getSubProductPrice().getFinalPrice() need a null check first.
     */
    @SerializedName("sub_product_price")
    @Expose
    private SubProductPrice subProductPrice;
    @SerializedName("product_payable_price")
    @Expose
    private ProductPayablePrice productPayablePrice;
    /**
     * Boxed Double, null when unlock_reward is missing; auto-unboxing it then throws
     * NullPointerException.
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
