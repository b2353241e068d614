/*
 * Holds one decoded page of products and the is_last flag. Gson fills both fields by key and
 * leaves either one null when its key is missing.
 */
package com.seldatra.user.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the purchaselist response: one page of products.
 */
public class Purchase {
    @Expose
    @SerializedName("purchase_list")
    private List<Purchase_list> purchase_list;
    @Expose
    @SerializedName("is_last")
    private String is_last;

    public List<Purchase_list> getPurchase_list() {
        return purchase_list;
    }

    public String getIs_last() {
        return is_last;
    }
}
