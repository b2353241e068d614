/*
 * Gives bindings a common ViewDataBinding superclass that only forwards its constructor arguments
 * and declares no views.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
