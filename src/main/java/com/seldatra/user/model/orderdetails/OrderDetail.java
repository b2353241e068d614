/*
 * Groups the whole order detail answer: the summary, where the order goes, who delivers it and its
 * items. Each part is a separate Gson model filled from its own key.
 */
package com.seldatra.user.model.orderdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the orderdetail response.
 */
public class OrderDetail {
    @Expose
    @SerializedName("order_details")
    private Order_details order_details;
    @Expose
    @SerializedName("delivery_address")
    private Delivery_address delivery_address;
    @Expose
    @SerializedName("rider_info")
    private Rider_info rider_info;
    /**
     * This Order_list is the orderdetails item class, not the list-row class of the same name in
     * the model package.
     */
    @Expose
    @SerializedName("order_list")
    private List<Order_list> order_list;

    public Order_details getOrder_details() {
        return order_details;
    }

    public Delivery_address getDelivery_address() {
        return delivery_address;
    }

    public Rider_info getRider_info() {
        return rider_info;
    }

    public List<Order_list> getOrder_list() {
        return order_list;
    }
}
