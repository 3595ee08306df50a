/*
 * Holds the delivery address of one order: two address lines, landmark, city, state and pin code.
 * Its keys are city and state, not city_name and state_name as in the saved-address models, and it
 * has no name or phone field.
 */
package com.zenvibex.zenvibex.NetworkModel.UserSingleOrderDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the delivery address of a single order. */
public class Address {

    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Stored as text, with no format check.
     */
    @SerializedName("pin_code")
    @Expose
    private String pinCode;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPinCode() {
        return pinCode;
    }
}
