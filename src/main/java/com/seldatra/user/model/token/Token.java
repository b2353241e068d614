package com.seldatra.user.model.token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The API token, sent as the Authorization header "<type> <token>".
 */
public class Token {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("token")
    private String token;

    public String getType() {
        return type;
    }

    public String getToken() {
        return token;
    }
}
