/*
 * Top-level Gson target for the sub-category response: a status flag, a message and the list of
 * CategoryList entries.
 */
package com.zenvibex.zenvibex.NetworkModel.CategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the sub-category list answer. */
public class CategoryModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null, not empty, when the key is missing. The getter returns this same list
     * reference, so changes made through it affect this object.
     */
    @SerializedName("category_list")
    @Expose
    private List<CategoryList> categoryList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CategoryList> getCategoryList() {
        return categoryList;
    }
}
