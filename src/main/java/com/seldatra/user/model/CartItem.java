/*
 * Gson fills cart_item_list from the key of the same name, and the getter returns null when that
 * key is absent.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the cartlist response.
 */
public class CartItem {
    @Expose
    @SerializedName("cart_item_list")
    private List<Cart_item_list> cart_item_list;

    public List<Cart_item_list> getCart_item_list() {
        return cart_item_list;
    }
}
