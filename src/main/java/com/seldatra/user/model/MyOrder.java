/*
 * Holds one decoded page of the order list. Gson maps the three JSON keys onto the private fields,
 * and the getters only return them.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the orderlist response: one page of orders plus the cylinder sizes.
 */
public class MyOrder {
    @Expose
    @SerializedName("order_list")
    private List<Order_list> order_list;
    @Expose
    @SerializedName("cylinder_size_list")
    private List<Cylinder_size_list> cylinder_size_list;
    /**
     * Kept as the raw String from the server, not a boolean, so callers get its value unchanged.
     */
    @Expose
    @SerializedName("is_last")
    private String is_last;

    public List<Order_list> getOrder_list() {
        return order_list;
    }

    public List<Cylinder_size_list> getCylinder_size_list() {
        return cylinder_size_list;
    }

    public String getIs_last() {
        return is_last;
    }
}
