/*
 * Holds three text views, a date, a title and a bold title, for an item layout. They are supplied
 * by a subclass and stored in final fields.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class NotificationItemBinding extends ViewDataBinding {
    public final CustomTextView tvDate;

    public final CustomTextView tvTitle;

    public final CustomTextView tvTitleBold;

    /**
     * The parameter order is date, title, then bold title.
     */
    protected NotificationItemBinding(Object bindingComponent, View view, int localFieldCount, CustomTextView tvDate, CustomTextView tvTitle, CustomTextView tvTitleBold) {
        super(bindingComponent, view, localFieldCount);
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvTitleBold = tvTitleBold;

    }
}
