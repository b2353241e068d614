/*
 * Holds the recipient, address text and coordinates of an order's delivery point, as Gson reads
 * them from the order detail answer.
 */
package com.seldatra.user.model.orderdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an order's delivery address.
 */
public class Delivery_address {
    @Expose
    @SerializedName("full_name")
    private String full_name;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("mobile_number")
    private String mobile_number;
    /**
     * Coordinates stay as text. Building a map position needs Double.parseDouble first, and an
     * empty value has to be skipped.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;

    public String getFull_name() {
        return full_name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
