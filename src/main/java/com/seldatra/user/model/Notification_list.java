/*
 * Carries one notification's type, message and timestamp exactly as the server sends them; nothing
 * here parses or converts them.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one notification. timestamp is in seconds.
 */
public class Notification_list {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * A String, so callers must parse it to a number before turning the seconds into a date.
     */
    @Expose
    @SerializedName("timestamp")
    private String timestamp;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
