package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one cylinder size, also stored in the preferences.
 */
public class Cylinder_size_list {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("size")
    private String size;

    public String getId() {
        return id;
    }

    public String getSize() {
        return size;
    }
}
