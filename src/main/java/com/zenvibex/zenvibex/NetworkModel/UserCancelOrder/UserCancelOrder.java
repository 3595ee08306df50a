/*
 * Maps an answer that carries only status and message. Gson ignores any other key in the JSON
 * because no field is declared for it.
 */
package com.zenvibex.zenvibex.NetworkModel.UserCancelOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the order cancel answer. */
public class UserCancelOrder {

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
