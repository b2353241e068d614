/*
 * Holds the assigned rider's identity, contact and vehicle details exactly as decoded, with no
 * position. The tracking screen reads the rider's position from preferences instead.
 */
package com.seldatra.user.model.orderdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an order's rider.
 */
public class Rider_info {
    @Expose
    @SerializedName("rider_id")
    private String rider_id;
    @Expose
    @SerializedName("rider_name")
    private String rider_name;
    @Expose
    @SerializedName("rider_image")
    private String rider_image;
    @Expose
    @SerializedName("mobile_number")
    private String mobile_number;
    @Expose
    @SerializedName("vehicle_number")
    private String vehicle_number;
    /**
     * The rated flag is kept as the server's string and is never converted here.
     */
    @Expose
    @SerializedName("is_rated")
    private String is_rated;

    public String getRider_id() {
        return rider_id;
    }

    public String getRider_name() {
        return rider_name;
    }

    public String getRider_image() {
        return rider_image;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getVehicle_number() {
        return vehicle_number;
    }

    public String getIs_rated() {
        return is_rated;
    }
}
