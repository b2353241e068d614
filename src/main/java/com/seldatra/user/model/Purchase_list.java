/*
 * Maps one product from the purchase list; each field is a String that Gson fills from the key in
 * its SerializedName.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one product.
 */
public class Purchase_list {
    @Expose
    @SerializedName("product_id")
    private String product_id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("size")
    private String size;
    /**
     * price, discount_price and discount all arrive as text. None is parsed or checked against the
     * others here, so callers decide how to show or combine them.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("discount_price")
    private String discount_price;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("brand_name")
    private String brand_name;
    /**
     * Image reference as the server sends it, passed on unchanged.
     */
    @Expose
    @SerializedName("brand_image")
    private String brand_image;

    public String getProduct_id() {
        return product_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSize() {
        return size;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getDiscount() {
        return discount;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_image() {
        return brand_image;
    }
}
