/*
 * Carries the signed-in user's profile as Gson decodes it, with every field a String, and is kept
 * inside Login in the preferences.
 */
package com.seldatra.user.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the signed-in user. dob is in seconds, or "" when unset.
 */
public class User_info {
    @Expose
    @SerializedName("full_name")
    private String full_name;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Country code and number are separate fields; joining them for display or dialling is left to
     * callers.
     */
    @Expose
    @SerializedName("country_code")
    private String country_code;
    @Expose
    @SerializedName("mobile_number")
    private String mobile_number;
    @Expose
    @SerializedName("dob")
    private String dob;
    @Expose
    @SerializedName("profile_image")
    private String profile_image;
    /**
     * Flags are kept as the server's strings; nothing here turns them into booleans.
     */
    @Expose
    @SerializedName("is_mobile_verified")
    private String is_mobile_verified;
    @Expose
    @SerializedName("is_notification")
    private String is_notification;

    public String getFull_name() {
        return full_name;
    }

    public String getEmail() {
        return email;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getDob() {
        return dob;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getIs_mobile_verified() {
        return is_mobile_verified;
    }

    public String getIs_notification() {
        return is_notification;
    }

    /**
     * The only setter, so a notification toggle can change this one flag in place while the other
     * fields keep their decoded values.
     */
    public void setIs_notification(String is_notification) {
        this.is_notification = is_notification;
    }
}
