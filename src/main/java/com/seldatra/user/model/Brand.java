/*
 * Gson fills brand_list from the key of the same name; when the key is absent, the getter returns
 * null.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the brandlist response.
 */
public class Brand {
    @Expose
    @SerializedName("brand_list")
    private List<Brand_list> brand_list;

    public List<Brand_list> getBrand_list() {
        return brand_list;
    }
}
