/*
 * Describes one line of an order preview: id, brand, title, type, prices and a quantity, which
 * Gson fills from one object in Preview's preview_list array. Every value is a String except
 * quantity, so any arithmetic on prices needs parsing first.
 */
package com.seldatra.user.model.previeworder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Preview_list {
    public String getBrand_image() {
        return brand_image;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getDiscount_percentage() {
        return discount_percentage;
    }

    public String getDiscounted_price() {
        return discounted_price;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Returns the boxed Integer, which is null when the key was missing; unboxing it into an int
     * then throws NullPointerException.
     */
    public Integer getQuantity() {
        return quantity;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBrand_image(String brand_image) {
        this.brand_image = brand_image;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setDiscount_percentage(String discount_percentage) {
        this.discount_percentage = discount_percentage;
    }

    public void setDiscounted_price(String discounted_price) {
        this.discounted_price = discounted_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Expose
    @SerializedName("brand_image")
    private String brand_image;
    @Expose
    @SerializedName("brand_name")
    private String brand_name;
    @Expose
    @SerializedName("discount_percentage")
    private String discount_percentage;
    @Expose
    @SerializedName("discounted_price")
    private String discounted_price;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * Integer rather than int, so a missing key stays null instead of becoming zero; a JSON number
     * with a fraction, such as 1.5, makes Gson fail the whole parse.
     */
    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("type")
    private String type;

}
