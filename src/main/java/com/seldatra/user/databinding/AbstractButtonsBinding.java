/*
 * Base for a binding with two CustomButtons and an included toolbar; a subclass supplies both
 * buttons and the nested ToolbarBinding, which are kept as final public fields.
 */
package com.seldatra.user.databinding;

import android.view.View;

public abstract class AbstractButtonsBinding extends androidx.databinding.ViewDataBinding {

    public final com.seldatra.user.widget.CustomButton completeButton;
    public final com.seldatra.user.widget.CustomButton outrightButton;
    public final com.seldatra.user.databinding.ToolbarBinding toolbarBinding;

    protected AbstractButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
                , com.seldatra.user.widget.CustomButton completeButton
                , com.seldatra.user.widget.CustomButton outrightButton
                , com.seldatra.user.databinding.ToolbarBinding toolbarBinding
                ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.completeButton = completeButton;
            this.outrightButton = outrightButton;
            this.toolbarBinding = toolbarBinding;
            // Registers the toolbar binding as a child of this one once the field is set, tying
            // the nested binding to this binding as its container.
            setContainedBinding(toolbarBinding);
    }

}
