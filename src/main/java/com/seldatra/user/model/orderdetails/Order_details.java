/*
 * Maps an order's summary and money breakdown. Gson fills each field from its key, and a key
 * absent from the answer leaves its field null.
 */
package com.seldatra.user.model.orderdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an order's summary. order_date is in seconds; is_manual is a number (0 or not).
 */
public class Order_details {
    @Expose
    @SerializedName("order_id")
    private String order_id;
    @Expose
    @SerializedName("order_date")
    private String order_date;
    /**
     * Integer, not int, so a missing key gives null. Check for null before unboxing, or comparing
     * with 0 throws a NullPointerException.
     */
    @Expose
    @SerializedName("is_manual")
    private Integer is_manual;
    @Expose
    @SerializedName("c_date")
    private String c_date;
    /**
     * Payment mode and status are kept as the server's strings; nothing here limits them to a
     * fixed set.
     */
    @Expose
    @SerializedName("payment_mode")
    private String payment_mode;
    @Expose
    @SerializedName("payment_status")
    private String payment_status;
    /**
     * Credit fee, its time line and the amount still due are text as sent; none is computed from
     * the others here.
     */
    @Expose
    @SerializedName("credit_fee")
    private String credit_fee;
    @Expose
    @SerializedName("credit_time_line")
    private String credit_time_line;
    @Expose
    @SerializedName("due_amount")
    private String due_amount;
    @Expose
    @SerializedName("is_promo")
    private String is_promo;
    /**
     * is_promo and promocode_price are independent fields; nothing here links the price to the
     * flag.
     */
    @Expose
    @SerializedName("promocode_price")
    private String promocode_price;
    @Expose
    @SerializedName("cancelation_charge")
    private String cancelation_charge;
    /**
     * Charges, subtotal, discount and total all stay text. The class never adds them up, so the
     * total shown is the server's figure, not a sum made here.
     */
    @Expose
    @SerializedName("deliver_charge")
    private String deliver_charge;
    @Expose
    @SerializedName("sub_total")
    private String sub_total;
    @Expose
    @SerializedName("discount_percentage")
    private String discount_percentage;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("total_price")
    private String total_price;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_date() {
        return order_date;
    }

    public Integer getIs_manual() {
        return is_manual;
    }

    public String getC_date() {
        return c_date;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public String getCredit_fee() {
        return credit_fee;
    }

    public String getCredit_time_line() {
        return credit_time_line;
    }

    public String getDue_amount() {
        return due_amount;
    }

    public String getIs_promo() {
        return is_promo;
    }

    public String getPromocode_price() {
        return promocode_price;
    }

    public String getCancelation_charge() {
        return cancelation_charge;
    }

    public String getDeliver_charge() {
        return deliver_charge;
    }

    public String getSub_total() {
        return sub_total;
    }

    public String getDiscount_percentage() {
        return discount_percentage;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTotal_price() {
        return total_price;
    }
}
