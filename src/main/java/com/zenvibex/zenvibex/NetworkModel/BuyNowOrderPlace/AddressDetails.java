/*
 * Holds the delivery address attached to an order placed through buy-now, filled by Gson from the
 * keys in the SerializedName annotations. It has the same key set as the address classes in the
 * other response packages. Because it is a distinct type, an instance cannot be assigned to one of
 * those classes without copying its fields.
 */
package com.zenvibex.zenvibex.NetworkModel.BuyNowOrderPlace;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the delivery address of an order placed by buy-now. */
public class AddressDetails {

    /**
     * Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Every field here carries it, so parsing fills all nine
     * fields either way. Missing keys stay null.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("state_name")
    @Expose
    private String stateName;
    @SerializedName("pin_code")
    @Expose
    private String pinCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateName() {
        return stateName;
    }

    public String getPinCode() {
        return pinCode;
    }
}
