/*
 * Maps a status-and-message answer. Gson fills the two fields from their keys and leaves either
 * one null if its key is missing.
 */
package com.zenvibex.zenvibex.NetworkModel.UserPaymentGateway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the payment gateway result answer. */
public class UserPaymentGateway {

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
