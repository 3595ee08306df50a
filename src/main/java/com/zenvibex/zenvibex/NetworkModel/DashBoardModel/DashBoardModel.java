/*
 * Top-level Gson target for the dashboard response. It holds a status and message, the cart count,
 * and four lists: banners, categories, recommended products and today's special products. Each
 * list is filled independently, so any of them can be null while others are populated.
 */
package com.zenvibex.zenvibex.NetworkModel.DashBoardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the dashboard answer: banners, categories, recommended and today's special. */
public class DashBoardModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed Integer; unboxing a null into an int would throw NullPointerException.
     */
    @SerializedName("cart_count")
    @Expose
    private Integer cartCount;
    @SerializedName("banner_list")
    @Expose
    private List<BannerList> bannerList;
    @SerializedName("category_list")
    @Expose
    private List<CategoryList> categoryList;
    /**
     * Gson matches keys by exact text, so this must equal the key the server sends.
     */
    @SerializedName("recomended_list")
    @Expose
    private List<RecomendedList> recomendedList;
    /**
     * Elements are TodaySpecial, whose variations use the underscore-suffixed detail, unit and
     * price types rather than the ones RecomendedList uses.
     */
    @SerializedName("today_special")
    @Expose
    private List<TodaySpecial> todaySpecial;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCartCount() {
        return cartCount;
    }

    public List<BannerList> getBannerList() {
        return bannerList;
    }

    public List<CategoryList> getCategoryList() {
        return categoryList;
    }

    public List<RecomendedList> getRecomendedList() {
        return recomendedList;
    }

    public List<TodaySpecial> getTodaySpecial() {
        return todaySpecial;
    }
}
