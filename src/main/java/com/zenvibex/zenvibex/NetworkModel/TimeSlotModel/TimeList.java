/*
 * Holds one entry of a time-slot list. Both values stay strings exactly as Gson reads them, and a
 * key missing from the JSON leaves its field null.
 */
package com.zenvibex.zenvibex.NetworkModel.TimeSlotModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for one delivery time slot. */
public class TimeList {

    @SerializedName("time_slot_id")
    @Expose
    private String timeSlotId;
    @SerializedName("time_slot")
    @Expose
    private String timeSlot;

    public String getTimeSlotId() {
        return timeSlotId;
    }

    public String getTimeSlot() {
        return timeSlot;
    }
}
