/*
 * The main product on the details screen: name, image, description, two availability flags and one
 * nested variation object. Gson fills all of these by key. The object is read-only afterward
 * because there are no setters.
 */
package com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the product shown on the details screen. */
public class ProductDetails {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    @SerializedName("product_description")
    @Expose
    private String productDescription;
    /**
     * These two flags are boxed Booleans, each independently null when its key is absent. A null
     * check is needed before using either in a condition.
     */
    @SerializedName("single_type_available")
    @Expose
    private Boolean singleTypeAvailable;
    @SerializedName("bulk_type_available")
    @Expose
    private Boolean bulkTypeAvailable;
    /**
     * This is a single SubProductDetails object, unlike the list used in RecomendedProduct. A JSON
     * array here would make parsing fail.
     */
    @SerializedName("sub_product_details")
    @Expose
    private SubProductDetails subProductDetails;

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public Boolean getSingleTypeAvailable() {
        return singleTypeAvailable;
    }

    public Boolean getBulkTypeAvailable() {
        return bulkTypeAvailable;
    }

    public SubProductDetails getSubProductDetails() {
        return subProductDetails;
    }
}
