/*
 * Abstract binding that exposes a container linear layout and two text views, a primary and a
 * secondary, as public final fields assigned once from the constructor.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class ListHeaderBinding extends ViewDataBinding {
    // views
    public final LinearLayout layoutContainer;
    public final CustomTextView tvPrimary,tvSecondary;

    protected ListHeaderBinding(final Object _bindingComponent, final View _root,
                                final int _localFieldCount
                                , final LinearLayout layoutContainer
                                , final CustomTextView tvPrimary
                                , final CustomTextView tvSecondary
                                ) {
        // The local field count passes through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
    }
}
