/*
 * Gson fills each String field from its JSON key, and getters return the fields unchanged.
 * quantity is the only value callers can change after parsing. An absent key leaves its field
 * null.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one cart line. type is "C", "O" or "R".
 */
public class Cart_item_list {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("brand_name")
    private String brand_name;
    @Expose
    @SerializedName("brand_image")
    private String brand_image;
    /**
     * Price, discounted price and discount percentage are all strings, so any arithmetic needs
     * parsing first; nothing here relates them to each other.
     */
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("discounted_price")
    private String discounted_price;
    @Expose
    @SerializedName("discount_percentage")
    private String discount_percentage;
    @Expose
    @SerializedName("quantity")
    private String quantity;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_image() {
        return brand_image;
    }

    public String getPrice() {
        return price;
    }

    public String getDiscounted_price() {
        return discounted_price;
    }

    public String getDiscount_percentage() {
        return discount_percentage;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Changes only this object in memory; the new quantity is neither validated nor sent anywhere
     * by this class.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
