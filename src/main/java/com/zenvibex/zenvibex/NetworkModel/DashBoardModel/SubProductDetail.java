/*
 * One variation of a recommended product. It pairs an id with a nested unit object and a nested
 * price object, and Gson builds those from their own JSON objects.
 */
package com.zenvibex.zenvibex.NetworkModel.DashBoardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for a variation of a recommended product. */
public class SubProductDetail {

    @SerializedName("sub_product_id")
    @Expose
    private String subProductId;
    /**
     * This is null if the JSON has no sub_product_unit object. The nested fields are only
     * reachable after that check.
     */
    @SerializedName("sub_product_unit")
    @Expose
    private SubProductUnit subProductUnit;
    @SerializedName("sub_product_price")
    @Expose
    private SubProductPrice subProductPrice;

    public String getSubProductId() {
        return subProductId;
    }

    public SubProductUnit getSubProductUnit() {
        return subProductUnit;
    }

    public SubProductPrice getSubProductPrice() {
        return subProductPrice;
    }
}
