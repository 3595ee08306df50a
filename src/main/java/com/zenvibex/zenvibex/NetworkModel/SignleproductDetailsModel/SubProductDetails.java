/*
 * Groups two Gson-filled lists: one of SingleUnitProduct under single_unit_products, and one of
 * BulkUnitProduct under bulk_unit_products.
 */
package com.zenvibex.zenvibex.NetworkModel.SignleproductDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubProductDetails {

    @SerializedName("single_unit_products")
    @Expose
    private List<SingleUnitProduct> singleUnitProducts = null;
    @SerializedName("bulk_unit_products")
    @Expose
    private List<BulkUnitProduct> bulkUnitProducts = null;

    public List<SingleUnitProduct> getSingleUnitProducts() {
        return singleUnitProducts;
    }

    public void setSingleUnitProducts(List<SingleUnitProduct> singleUnitProducts) {
        this.singleUnitProducts = singleUnitProducts;
    }

    public List<BulkUnitProduct> getBulkUnitProducts() {
        return bulkUnitProducts;
    }

    public void setBulkUnitProducts(List<BulkUnitProduct> bulkUnitProducts) {
        this.bulkUnitProducts = bulkUnitProducts;
    }

}
