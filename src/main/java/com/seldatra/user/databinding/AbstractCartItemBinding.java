/*
 * Base for one cart row's binding. It holds public, final references to the brand and remove
 * images, the add and delete layouts, and seven CustomTextViews for brand name, title, status,
 * quantity and prices. A subclass resolves these views from the inflated row and hands them to the
 * constructor, which assigns each field once. Code that fills a row reads these fields instead of
 * searching the view tree.
 */
package com.seldatra.user.databinding;

import android.view.View;

public abstract class AbstractCartItemBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView brandImage;
    public final android.widget.ImageView removeImage;
    public final android.widget.LinearLayout addLayout;
    public final android.widget.LinearLayout deleteLayout;
    public final com.seldatra.user.widget.CustomTextView brandNameText;
    public final com.seldatra.user.widget.CustomTextView discountText;
    public final com.seldatra.user.widget.CustomTextView discountPriceText;
    public final com.seldatra.user.widget.CustomTextView quantityText;
    public final com.seldatra.user.widget.CustomTextView statusText;
    public final com.seldatra.user.widget.CustomTextView titleText;
    public final com.seldatra.user.widget.CustomTextView totalPriceText;

    /**
     * Parameters come in a fixed order: three ImageViews, two LinearLayouts, then seven
     * CustomTextViews. Because the text views share one type, a subclass that swaps two of them
     * still compiles but points a field at the wrong view.
     */
    protected AbstractCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                , android.widget.ImageView addToCartImage
                , android.widget.ImageView brandImage
                , android.widget.ImageView removeImage
                , android.widget.LinearLayout addLayout
                , android.widget.LinearLayout deleteLayout
                , com.seldatra.user.widget.CustomTextView brandNameText
                , com.seldatra.user.widget.CustomTextView discountText
                , com.seldatra.user.widget.CustomTextView discountPriceText
                , com.seldatra.user.widget.CustomTextView quantityText
                , com.seldatra.user.widget.CustomTextView statusText
                , com.seldatra.user.widget.CustomTextView titleText
                , com.seldatra.user.widget.CustomTextView totalPriceText
                ) {
            // super receives the observed-field count; the views themselves are only stored here,
            // not bound to any data.
            super(_bindingComponent, _root, _localFieldCount);
            this.brandImage = brandImage;
            this.removeImage = removeImage;
            this.addLayout = addLayout;
            this.deleteLayout = deleteLayout;
            this.brandNameText = brandNameText;
            this.discountText = discountText;
            this.discountPriceText = discountPriceText;
            this.quantityText = quantityText;
            this.statusText = statusText;
            this.titleText = titleText;
            this.totalPriceText = totalPriceText;
    }

}
