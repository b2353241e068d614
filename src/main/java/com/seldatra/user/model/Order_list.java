/*
 * Maps one row of the order list from JSON. Every field is a String that Gson fills by its
 * serialized name, and any key missing from the answer leaves its field null.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one row of the order list. order_date is in seconds.
 */
public class Order_list {
    @Expose
    @SerializedName("order_id")
    private String order_id;
    @Expose
    @SerializedName("master_id")
    private String master_id;
    @Expose
    @SerializedName("order_status")
    private String order_status;
    @Expose
    @SerializedName("order_description")
    private String order_description;
    @Expose
    @SerializedName("brand_name")
    private String brand_name;
    @Expose
    @SerializedName("brand_image")
    private String brand_image;
    /**
     * Seconds as text; after parsing, multiply by 1000 to get the milliseconds that java.util.Date
     * expects.
     */
    @Expose
    @SerializedName("order_date")
    private String order_date;
    /**
     * A String here, whereas the orderdetails Order_details maps the same key to Integer, so the
     * two classes are not interchangeable for this field.
     */
    @Expose
    @SerializedName("is_manual")
    private String is_manual;
    @Expose
    @SerializedName("c_date")
    private String c_date;
    /**
     * Quantity and total price stay text, so any arithmetic needs parsing first.
     */
    @Expose
    @SerializedName("quantity")
    private String quantity;
    @Expose
    @SerializedName("total_price")
    private String total_price;

    public String getOrder_id() {
        return order_id;
    }

    public String getMaster_id() {
        return master_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_description() {
        return order_description;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_image() {
        return brand_image;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getIs_manual() {
        return is_manual;
    }

    public String getC_date() {
        return c_date;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotal_price() {
        return total_price;
    }
}
