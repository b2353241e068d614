/*
 * Abstract binding that holds two text views, a first and a second, as public final fields that
 * the constructor assigns once.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class TextPairBinding extends ViewDataBinding {
    // views
    public final CustomTextView tvFirst, tvSecond;

    protected TextPairBinding(final Object _bindingComponent, final View _root,
                              final int _localFieldCount
                            , final CustomTextView tvFirst
                            , final CustomTextView tvSecond
    ) {
        // The local field count passes unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }

}
