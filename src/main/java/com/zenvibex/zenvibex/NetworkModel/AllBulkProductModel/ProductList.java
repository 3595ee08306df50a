/*
 * One product in the bulk list: id, name and image URL, with its variations held as a list.
 */
package com.zenvibex.zenvibex.NetworkModel.AllBulkProductModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for one product in the bulk product list, with its variations. */
public class ProductList {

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
     * Each variation is a ProductVariation from this package; the list is null when the key is
     * missing, so a caller must check it before iterating.
     */
    @SerializedName("product_variations")
    @Expose
    private List<ProductVariation> productVariations;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public List<ProductVariation> getProductVariations() {
        return productVariations;
    }
}
