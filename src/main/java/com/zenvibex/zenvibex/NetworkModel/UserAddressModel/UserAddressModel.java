/*
 * Maps an answer of status, message and a single address_data object, which Gson parses into
 * AddressData from this package.
 */
package com.zenvibex.zenvibex.NetworkModel.UserAddressModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the user address answer (read or save). */
public class UserAddressModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A single object, not a list, and null when the key is absent.
     */
    @SerializedName("address_data")
    @Expose
    private AddressData addressData;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public AddressData getAddressData() {
        return addressData;
    }
}
