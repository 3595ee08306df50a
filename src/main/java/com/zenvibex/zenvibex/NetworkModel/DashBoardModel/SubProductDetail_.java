/*
 * One variation of a today's-special product. It has the same keys as SubProductDetail but uses
 * the underscore-suffixed unit and price types, so the two classes cannot be exchanged.
 */
package com.zenvibex.zenvibex.NetworkModel.DashBoardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for a variation of a today's-special product. */
public class SubProductDetail_ {

    @SerializedName("sub_product_id")
    @Expose
    private String subProductId;
    /**
     * Null when the nested object is absent from the JSON.
     */
    @SerializedName("sub_product_unit")
    @Expose
    private SubProductUnit_ subProductUnit;
    @SerializedName("sub_product_price")
    @Expose
    private SubProductPrice_ subProductPrice;

    public String getSubProductId() {
        return subProductId;
    }

    public SubProductUnit_ getSubProductUnit() {
        return subProductUnit;
    }

    public SubProductPrice_ getSubProductPrice() {
        return subProductPrice;
    }
}
