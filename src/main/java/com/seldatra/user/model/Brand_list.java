package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one brand. isSelected is the screen's own "Y"/"N" mark and starts as "N" when
 * the answer has none.
 */
public class Brand_list implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("brand_name")
    private String brand_name;
    @Expose
    @SerializedName("brand_image")
    private String brand_image;
    @Expose
    @SerializedName("isSelected")
    private String isSelected = "N";

    public String getId() {
        return id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_image() {
        return brand_image;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }
}
