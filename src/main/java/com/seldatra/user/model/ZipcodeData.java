/*
 * Wraps the list of served zipcodes. Gson fills it from the "zipcodes" key, or leaves it null when
 * that key is absent.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the zipcodelist response.
 */
public class ZipcodeData {
    @Expose
    @SerializedName("zipcodes")
    private List<Zipcodes> zipcodes;

    public List<Zipcodes> getZipcodes() {
        return zipcodes;
    }
}
