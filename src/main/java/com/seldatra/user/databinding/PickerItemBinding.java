/*
 * Abstract binding for a picker row that keeps its single text view in a public final field, set
 * once in the constructor.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PickerItemBinding extends ViewDataBinding {
    // views
    public final TextView pickerItem;

    protected PickerItemBinding(final Object _bindingComponent, final View _root,
                                final int _localFieldCount,
                                final TextView pickerItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickerItem = pickerItem;
    }
}
