/*
 * Holds the nine views of an order's product row as public final fields that
 * PreviewOrderItemBinding fills from its mapped slots. The constructor stores each argument once
 * and the fields never change. No variables are bound here.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

/**
 * One product row of an order: image, brand name, discount, discounted price, quantity, type tag,
 * title, struck-through price and the divider below the row.
 */
public abstract class OrderItemBaseBinding extends ViewDataBinding {
    // views
    public final ImageView ivProduct;
    public final CustomTextView tvBrandName;
    public final CustomTextView tvDiscount;
    public final CustomTextView tvDiscountedPrice;
    public final CustomTextView tvQuantity;
    public final CustomTextView tvType;
    public final CustomTextView tvTitle;
    public final CustomTextView tvPrice;
    public final View viewDivider;

    /**
     * Arguments are matched by position and not by name. For example, PreviewOrderItemBinding
     * passes slot 7 (R.id.tvStatus) as tvStatus, which ends up in tvType, and slot 4
     * (R.id.tvTotalPrice) as tvTotalPrice, which ends up in tvPrice.
     */
    protected OrderItemBaseBinding(final Object _bindingComponent, final View _root,
                                   final int _localFieldCount
                                   , final ImageView ivBrand
                                   , final CustomTextView tvBrandName
                                   , final CustomTextView tvDiscount
                                   , final CustomTextView tvDiscountPrice
                                   , final CustomTextView tvQuantity
                                   , final CustomTextView tvStatus
                                   , final CustomTextView tvTitle
                                   , final CustomTextView tvTotalPrice
                                   , final View viewLine
                                   ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The parameter ivBrand, slot 1 in PreviewOrderItemBinding, is stored as ivProduct.
        this.ivProduct = ivBrand;
        this.tvBrandName = tvBrandName;
        this.tvDiscount = tvDiscount;
        this.tvDiscountedPrice = tvDiscountPrice;
        this.tvQuantity = tvQuantity;
        // tvType takes the tvStatus argument.
        this.tvType = tvStatus;
        this.tvTitle = tvTitle;
        this.tvPrice = tvTotalPrice;
        // viewLine, slot 9, becomes viewDivider as a plain View.
        this.viewDivider = viewLine;
    }
}
