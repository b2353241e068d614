/*
 * Abstract binding for a row that exposes an icon image, an arrow image and a label text view as
 * public final fields, each assigned once in the constructor.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class ImageTextRowBinding extends ViewDataBinding {
    // views
    public final ImageView ivIcon;
    public final ImageView ivArrow;
    public final CustomTextView tvLabel;

    protected ImageTextRowBinding(final Object _bindingComponent, final View _root,
                                  final int _localFieldCount
                                , final ImageView ivIcon
                                , final ImageView ivArrow
                                , final CustomTextView tvLabel
    ) {
        // The local field count goes straight to ViewDataBinding, and this class adds nothing to
        // observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.tvLabel = tvLabel;
    }

}
