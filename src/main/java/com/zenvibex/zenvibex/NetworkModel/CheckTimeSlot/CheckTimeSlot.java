/*
 * Gson target for the time-slot check: just a boxed Boolean status and a message, both null if
 * their keys are absent.
 */
package com.zenvibex.zenvibex.NetworkModel.CheckTimeSlot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the time-slot check answer. */
public class CheckTimeSlot {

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
