/*
 * One today's-special product on the dashboard: id, name, image text and a list of
 * SubProductDetail_ variations.
 */
package com.zenvibex.zenvibex.NetworkModel.DashBoardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for one today's-special product on the dashboard. */
public class TodaySpecial {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    /**
     * This uses the underscore-suffixed detail type, unlike RecomendedList. It is null when the
     * key is absent, and the getter hands back this list itself.
     */
    @SerializedName("sub_product_details")
    @Expose
    private List<SubProductDetail_> subProductDetails;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public List<SubProductDetail_> getSubProductDetails() {
        return subProductDetails;
    }
}
