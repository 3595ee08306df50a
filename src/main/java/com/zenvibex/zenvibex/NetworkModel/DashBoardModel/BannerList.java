/*
 * One dashboard banner with its id and image text. Gson fills both by key, and neither has a
 * setter.
 */
package com.zenvibex.zenvibex.NetworkModel.DashBoardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one dashboard banner. */
public class BannerList {

    @SerializedName("banner_id")
    @Expose
    private String bannerId;
    @SerializedName("banner_image")
    @Expose
    private String bannerImage;

    public String getBannerId() {
        return bannerId;
    }

    public String getBannerImage() {
        return bannerImage;
    }
}
