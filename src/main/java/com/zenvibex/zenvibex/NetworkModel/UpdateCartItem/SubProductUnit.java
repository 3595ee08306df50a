package com.zenvibex.zenvibex.NetworkModel.UpdateCartItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for a variation's unit (amount and display name). */
public class SubProductUnit {

    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("display_name")
    @Expose
    private String displayName;

    public String getUnit() {
        return unit;
    }

    public String getDisplayName() {
        return displayName;
    }
}
