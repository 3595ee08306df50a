/*
 * The price block of a recommended variation. Every value, including the prices, is kept as a
 * String exactly as sent.
 */
package com.zenvibex.zenvibex.NetworkModel.DashBoardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for a recommended variation's price. */
public class SubProductPrice {

    /**
     * Because prices are Strings, any arithmetic needs parsing first. Double.parseDouble throws
     * NumberFormatException on non-numeric text and NullPointerException when the key was missing.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    /**
     * Kept as free text, and the shown code gives it no fixed set of values.
     */
    @SerializedName("discount_type")
    @Expose
    private String discountType;
    @SerializedName("discount_full_text")
    @Expose
    private String discountFullText;

    public String getProductPrice() {
        return productPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountType() {
        return discountType;
    }

    public String getDiscountFullText() {
        return discountFullText;
    }
}
