/*
 * Maps the profile update answer: a status, a message, and a user_data object that Gson parses
 * into UserData.
 */
package com.zenvibex.zenvibex.NetworkModel.UpdateUserProfileModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the profile update answer with the saved user. */
public class UpdateUserProfile {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the answer carries no user_data key, so check it before calling its getters.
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
