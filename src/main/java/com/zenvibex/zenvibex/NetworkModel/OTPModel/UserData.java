/*
 * The user record returned after OTP verification, with seven String fields filled by Gson from
 * their JSON keys. There are no setters, so callers copy values out rather than edit this object.
 */
package com.zenvibex.zenvibex.NetworkModel.OTPModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Gson model for the user returned by OTP verification. */
public class UserData {

    /**
     * Each value here is a String, including the id and user type. Any key the server leaves out
     * stays null.
     */
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
    @SerializedName("user_phone")
    @Expose
    private String userPhone;
    /**
     * This is a second phone value, separate from user_phone, and is often worth checking for null
     * or empty text.
     */
    @SerializedName("user_phone_two")
    @Expose
    private String userPhoneTwo;
    @SerializedName("user_image")
    @Expose
    private String userImage;
    @SerializedName("user_type")
    @Expose
    private String userType;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserPhoneTwo() {
        return userPhoneTwo;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getUserType() {
        return userType;
    }
}
