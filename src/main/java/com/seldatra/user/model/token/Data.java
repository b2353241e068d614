package com.seldatra.user.model.token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the gettoken response.
 */
public class Data {
    @Expose
    @SerializedName("token")
    private Token token;

    public Token getToken() {
        return token;
    }
}
