/*
 * Gson target for OTP verification: status, message and the nested user_data object describing the
 * signed-in user.
 */
package com.zenvibex.zenvibex.NetworkModel.OTPModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the OTP verification answer with the signed-in user. */
public class OTPVerifyModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is null whenever the key is absent, so read status and check for null before using it.
     */
    @SerializedName("user_data")
    @Expose
    private UserData userData;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserData getUserData() {
        return userData;
    }
}
