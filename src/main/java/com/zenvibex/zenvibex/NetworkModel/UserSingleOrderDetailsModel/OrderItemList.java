/*
 * Holds one line of an order: product name, image, unit, quantity and price, each a String copied
 * by Gson from its key.
 */
package com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one item line of a single order. */
public class OrderItemList {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    /**
     * Text, like quantity; both must be parsed before a line total such as price times quantity
     * can be computed.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getUnit() {
        return unit;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }
}
