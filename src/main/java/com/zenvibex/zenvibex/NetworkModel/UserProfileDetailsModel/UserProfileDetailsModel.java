/*
 * Maps the profile details answer: status, message, and a profile_data object parsed into
 * ProfileData.
 */
package com.zenvibex.zenvibex.NetworkModel.UserProfileDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the profile details answer. */
public class UserProfileDetailsModel {

    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the answer has no profile_data key, so check it before calling its getters.
     */
    @SerializedName("profile_data")
    @Expose
    private ProfileData profileData;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ProfileData getProfileData() {
        return profileData;
    }
}
