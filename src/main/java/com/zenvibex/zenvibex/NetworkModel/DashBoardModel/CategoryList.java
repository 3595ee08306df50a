/*
 * One dashboard category entry. It has the same keys as the CategoryModel package's CategoryList
 * but is a separate type that Gson binds only inside DashBoardModel.
 */
package com.zenvibex.zenvibex.NetworkModel.DashBoardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one dashboard category. */
public class CategoryList {

    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * Raw image text, which is null when the key is missing.
     */
    @SerializedName("image")
    @Expose
    private String image;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImage() {
        return image;
    }
}
