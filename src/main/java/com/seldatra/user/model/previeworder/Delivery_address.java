/*
 * Holds a delivery address as four strings that Gson reads from, or writes to, JSON keys of the
 * same names; Preview nests one under its delivery_address key.
 */
package com.seldatra.user.model.previeworder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Delivery_address {
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("country_code")
    private String country_code;
    @Expose
    @SerializedName("full_name")
    private String full_name;

    public String getAddress() {
        return address;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    /**
     * Declared after the accessors, but Gson binds fields by reflection, so position has no effect
     * and mobile_number maps like the other three.
     */
    @Expose
    @SerializedName("mobile_number")
    private String mobile_number;
}
