/*
 * Holds a picker row's LinearLayout and its two TextViews, pickerItemText and kgsText. Each is
 * stored once from views a subclass passes in and stays fixed for the binding's life.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WeightPickerItemBinding extends ViewDataBinding {
    public final LinearLayout itemLayout;

    public final TextView pickerItemText;

    public final TextView kgsText;

    protected WeightPickerItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout itemLayout, TextView pickerItemText, TextView kgsText) {
        super(bindingComponent, root, localFieldCount);
        this.itemLayout = itemLayout;
        this.pickerItemText = pickerItemText;
        this.kgsText = kgsText;
    }


}
