/*
 * Models the JSON of an order preview: price and charge figures, flags and a message as raw
 * strings, one nested Delivery_address and a list of Preview_list lines. Gson fills the fields by
 * reflection using each @SerializedName key, and the getters and setters only read and replace
 * them. Numbers and flags stay strings, so callers must parse them and handle absent keys, which
 * leave the field null.
 */
package com.seldatra.user.model.previeworder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Preview {
    @Expose
    @SerializedName("base_price")
    private String base_price;
    @Expose
    @SerializedName("cancelation_charge")
    private String cancelation_charge;
    @Expose
    @SerializedName("credit_percentage")
    private String credit_percentage;

    public String getBase_price() {
        return base_price;
    }

    public String getCancelation_charge() {
        return cancelation_charge;
    }

    public String getCredit_percentage() {
        return credit_percentage;
    }

    public Delivery_address getDelivery_address() {
        return delivery_address;
    }

    public String getDelivery_charge() {
        return delivery_charge;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getIs_credit() {
        return is_credit;
    }

    public String getIs_last() {
        return is_last;
    }

    public String getMessage() {
        return message;
    }

    public String getNext_charge() {
        return next_charge;
    }

    /**
     * Returns the list object itself, so changes made through it reach this Preview; it is null
     * when the JSON had no preview_list key.
     */
    public List<Preview_list> getPreview_list() {
        return preview_list;
    }

    public void setBase_price(String base_price) {
        this.base_price = base_price;
    }

    public void setCancelation_charge(String cancelation_charge) {
        this.cancelation_charge = cancelation_charge;
    }

    public void setCredit_percentage(String credit_percentage) {
        this.credit_percentage = credit_percentage;
    }

    public void setDelivery_address(Delivery_address delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setDelivery_charge(String delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setIs_credit(String is_credit) {
        this.is_credit = is_credit;
    }

    public void setIs_last(String is_last) {
        this.is_last = is_last;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNext_charge(String next_charge) {
        this.next_charge = next_charge;
    }

    public void setPreview_list(List<Preview_list> preview_list) {
        this.preview_list = preview_list;
    }

    /**
     * Filled from a nested JSON object; it stays null if the response omits the key, so
     * getDelivery_address callers should check for null before reading the address.
     */
    @Expose
    @SerializedName("delivery_address")
    private Delivery_address delivery_address  ;
    @Expose
    @SerializedName("delivery_charge")
    private String delivery_charge;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discount_price")
    private String discount_price;
    /**
     * Kept as a String, so a JSON true arrives as the text true rather than a boolean, and callers
     * must compare text.
     */
    @Expose
    @SerializedName("is_credit")
    private String is_credit;
    @Expose
    @SerializedName("is_last")
    private String is_last;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("next_charge")
    private String next_charge;
    /**
     * Gson builds each element of this list as a Preview_list from the matching object in the JSON
     * array.
     */
    @Expose
    @SerializedName("preview_list")
    private List<Preview_list> preview_list;

}
