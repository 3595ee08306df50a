/*
 * Maps an answer that carries a pickup date and a time_slot list. Gson fills the private fields by
 * reflection from the keys named in @SerializedName, and the getters only read them back.
 */
package com.zenvibex.zenvibex.NetworkModel.TimeSlotModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model for the time-slot list answer. */
public class TimeSlotModel {

    /**
     * Boxed, so it is null when the key is absent, and unboxing it without a check throws.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("pickup_date")
    @Expose
    private String pickupDate;
    @SerializedName("time_list")
    @Expose
    private List<TimeList> timeList;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public List<TimeList> getTimeList() {
        return timeList;
    }
}
