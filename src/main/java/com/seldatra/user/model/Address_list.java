/*
 * Gson fills every String field from the JSON key named in its SerializedName, and each getter
 * returns its field unchanged. Only is_default can be changed after parsing, through its setter.
 * Any key missing from the response leaves its field null.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one delivery address. Serializable, so it can travel as an intent extra.
 */
public class Address_list implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("full_name")
    private String full_name;
    @Expose
    @SerializedName("country_code")
    private String country_code;
    @Expose
    @SerializedName("mobile_number")
    private String mobile_number;
    @Expose
    @SerializedName("house_number")
    private String house_number;
    @Expose
    @SerializedName("estate")
    private String estate;
    @Expose
    @SerializedName("area")
    private String area;
    @Expose
    @SerializedName("landmark")
    private String landmark;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * The key is spelled formated_address; the SerializedName value must match the JSON key
     * exactly, so changing its spelling here alone would leave the field null.
     */
    @Expose
    @SerializedName("formated_address")
    private String formated_address;
    @Expose
    @SerializedName("zipcode")
    private String zipcode;
    /**
     * Latitude and longitude arrive as strings; a caller needing numbers must parse them, and
     * Double.parseDouble throws on null or non-numeric text.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    /**
     * is_default is kept as the raw string, and no value is checked here.
     */
    @Expose
    @SerializedName("is_default")
    private String is_default;

    public String getId() {
        return id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getCountry_code() {
        return country_code;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public String getHouse_number() {
        return house_number;
    }

    public String getEstate() {
        return estate;
    }

    public String getArea() {
        return area;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getAddress() {
        return address;
    }

    public String getFormated_address() {
        return formated_address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getIs_default() {
        return is_default;
    }

    /**
     * Changes only this object in memory; nothing in this class sends the change back.
     */
    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
