/*
 * Gson target for the login request response: a boxed Boolean status and a message, with nothing
 * else returned.
 */
package com.zenvibex.zenvibex.NetworkModel.LoginModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the login (send OTP) answer. */
public class UserLoginModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
