package com.seldatra.user.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login, register and updateprofile responses, also stored in the preferences.
 */
public class Login {
    @Expose
    @SerializedName("user_info")
    private User_info user_info;

    public User_info getUser_info() {
        return user_info;
    }

    public void setUser_info(User_info user_info) {
        this.user_info = user_info;
    }
}
