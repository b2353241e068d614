/*
 * Abstract binding that exposes an icon image, an arrow image and a label text view as public
 * final fields, each set once from the matching constructor argument.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class ImageTextItemBinding2 extends ViewDataBinding {
    // views
    public final ImageView ivIcon;
    public final ImageView ivArrow;
    public final CustomTextView tvLabel;

    protected ImageTextItemBinding2(final Object _bindingComponent, final View _root,
                                    final int _localFieldCount
                                    , final ImageView ivIcon
                                    , final ImageView ivArrow
                                    , final CustomTextView tvLabel
                                    ) {
        // The local field count passes unchanged to ViewDataBinding; this class adds no observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.ivArrow = ivArrow;
        this.tvLabel = tvLabel;
    }
}
