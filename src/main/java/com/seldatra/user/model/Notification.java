/*
 * Holds one decoded page of notifications plus its is_last flag. Gson fills the fields by key, the
 * getters return them as read, and any field whose key is absent stays null.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the notificationlist response: one page of notifications.
 */
public class Notification {
    @Expose
    @SerializedName("notification_list")
    private List<Notification_list> notification_list;
    @Expose
    @SerializedName("is_last")
    private String is_last;

    public List<Notification_list> getNotification_list() {
        return notification_list;
    }

    public String getIs_last() {
        return is_last;
    }
}
