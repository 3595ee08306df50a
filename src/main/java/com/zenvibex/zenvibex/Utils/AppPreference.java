/*
 * Reads and writes the signed-in user's fields as strings in one private SharedPreferences file.
 * Every save goes through one helper, and every getter falls back to an empty string, so a caller
 * cannot tell a missing value from a saved empty one.
 */
package com.zenvibex.zenvibex.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's details, kept in SharedPreferences. A getter gives "" when nothing is saved.
 */
public class AppPreference {

    /**
     * Keys within the file; a saver and its getter must use the same key, or the getter only ever
     * returns the default.
     */
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String USER_EMAIL = "user_email";
    private static final String USER_PHONE = "user_phone";
    private static final String USER_PHONE_TWO = "user_phone_two";
    private static final String USER_IMAGE = "user_image";
    private static final String USER_TYPE = "user_type";
    private static final String DEVICE_TOKEN = "device_token";

    private SharedPreferences preferences;

    public AppPreference(Context context) {
        // Every instance opens the same file name, so values saved through one instance are read
        // back through any other.
        preferences = context.getSharedPreferences("zenvibex", Context.MODE_PRIVATE);
    }

    private void save(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getter called right after sees the new value before the write ends.
        preferences.edit().putString(key, value).apply();
    }

    public String getUserId() {
        return preferences.getString(USER_ID, "");
    }

    public String getUserPhone() {
        return preferences.getString(USER_PHONE, "");
    }

    public String getUserEmail() {
        return preferences.getString(USER_EMAIL, "");
    }

    public String getDeviceToken() {
        return preferences.getString(DEVICE_TOKEN, "");
    }

    public void saveUserID(String userId) {
        save(USER_ID, userId);
    }

    public void saveUserName(String userName) {
        save(USER_NAME, userName);
    }

    public void saveUserEmail(String userEmail) {
        save(USER_EMAIL, userEmail);
    }

    public void saveUserPhone(String userPhone) {
        save(USER_PHONE, userPhone);
    }

    public void saveUserPhoneTwo(String userPhoneTwo) {
        save(USER_PHONE_TWO, userPhoneTwo);
    }

    public void setUserImageUrl(String userImage) {
        save(USER_IMAGE, userImage);
    }

    public void saveUserType(String userType) {
        save(USER_TYPE, userType);
    }
}
