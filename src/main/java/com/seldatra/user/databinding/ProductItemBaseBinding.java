/*
 * Holds the nine views of a product row as public final fields, binding no variables itself. A
 * subclass passes the mapped views to the constructor, which stores each once in a field that is
 * often named differently from its parameter.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

/**
 * One product row to buy: brand image and name, discount, struck-through price, discounted price,
 * size, title, and the remove and details buttons.
 */
public abstract class ProductItemBaseBinding extends ViewDataBinding {
    // views
    public final ImageView ivBrand;
    public final CustomTextView btnRemove;
    public final CustomTextView tvBrandName;
    public final CustomTextView tvDiscount;
    public final CustomTextView tvDiscountPrice;
    public final CustomTextView btnDetails;
    public final CustomTextView tvSize;
    public final CustomTextView tvTitle;
    public final CustomTextView tvPrice;

    /**
     * The position of each argument decides its field, so a subclass must follow this parameter
     * order; swapping two CustomTextView arguments compiles but mislabels the views.
     */
    protected ProductItemBaseBinding(final Object _bindingComponent, final View _root,
                                     final int _localFieldCount
                                     , final ImageView ivBrand
                                     , final CustomTextView tvAddToCart
                                     , final CustomTextView tvBrandName
                                     , final CustomTextView tvDiscount
                                     , final CustomTextView tvPrice
                                     , final CustomTextView tvRequestOrder
                                     , final CustomTextView tvSize
                                     , final CustomTextView tvTitle
                                     , final CustomTextView tvTotalPrice
                                     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBrand = ivBrand;
        // tvAddToCart is stored as btnRemove.
        this.btnRemove = tvAddToCart;
        this.tvBrandName = tvBrandName;
        this.tvDiscount = tvDiscount;
        // The price names cross over: the parameter tvPrice fills tvDiscountPrice, while the
        // parameter tvTotalPrice fills the field tvPrice further down.
        this.tvDiscountPrice = tvPrice;
        // tvRequestOrder is stored as btnDetails.
        this.btnDetails = tvRequestOrder;
        this.tvSize = tvSize;
        this.tvTitle = tvTitle;
        this.tvPrice = tvTotalPrice;
    }
}
