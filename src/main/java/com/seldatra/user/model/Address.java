/*
 * Gson fills both fields by their serialized keys; an absent key leaves a field null, so
 * getAddress_list can return null.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the addresslist response: one page of addresses.
 */
public class Address {
    @Expose
    @SerializedName("address_list")
    private List<Address_list> address_list;
    /**
     * is_last stays the raw string from the response; nothing here parses it.
     */
    @Expose
    @SerializedName("is_last")
    private String is_last;

    public List<Address_list> getAddress_list() {
        return address_list;
    }

    public String getIs_last() {
        return is_last;
    }
}
