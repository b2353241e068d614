/*
 * Holds the eight views of an order row as public final fields that callers read directly, and
 * binds no variables of its own. A subclass maps the layout's views and hands them to the
 * constructor, which stores each one once, so the fields never change afterwards.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

/**
 * One order row: brand image, brand name, date, order id, total price, quantity, status and
 * description.
 */
public abstract class BaseOrderItemBinding extends ViewDataBinding {
    // views
    public final ImageView ivBrandImage;
    public final CustomTextView tvBrandName;
    public final CustomTextView tvDate;
    public final CustomTextView tvOrderId;
    public final CustomTextView tvTotalPrice;
    public final CustomTextView tvQuantity;
    public final CustomTextView tvStatus;
    public final CustomTextView tvDescription;

    /**
     * Views must be passed in this parameter order, which differs from the field order above;
     * swapping two CustomTextView arguments still compiles but fills the wrong fields.
     */
    protected BaseOrderItemBinding(final Object _bindingComponent, final View _root,
                                   final int _localFieldCount
                                   , final ImageView ivBrand
                                   , final CustomTextView tvBrandname
                                   , final CustomTextView tvDate
                                   , final CustomTextView tvOrderId
                                   , final CustomTextView tvPrice
                                   , final CustomTextView tvQuantity
                                   , final CustomTextView tvStatus
                                   , final CustomTextView tvTitle
                                   ) {
        // _localFieldCount goes straight to ViewDataBinding, and this class keeps no copy.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBrandImage = ivBrand;
        this.tvBrandName = tvBrandname;
        this.tvDate = tvDate;
        this.tvOrderId = tvOrderId;
        // Parameter and field names differ here: tvPrice is stored in tvTotalPrice, and further
        // down, tvTitle is stored in tvDescription.
        this.tvTotalPrice = tvPrice;
        this.tvQuantity = tvQuantity;
        this.tvStatus = tvStatus;
        this.tvDescription = tvTitle;
    }
}
