/*
 * Pairs a zipcode with its area name. Both are kept as the Strings the server sends, so a code
 * with leading zeros stays intact.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one served zipcode and its area.
 */
public class Zipcodes {
    @Expose
    @SerializedName("zipcode_code")
    private String zipcode_code;
    @Expose
    @SerializedName("zipcode_area")
    private String zipcode_area;

    public String getZipcode_code() {
        return zipcode_code;
    }

    public String getZipcode_area() {
        return zipcode_area;
    }
}
