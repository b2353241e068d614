/*
 * Exposes the submit text view of a location screen as a public field, after passing the
 * component, root and field count to ViewDataBinding.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class BaseLocationBinding extends ViewDataBinding {

    public final CustomTextView submitButton;

    protected BaseLocationBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView, CustomTextView tvCTlocation, CustomTextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
    }
}
