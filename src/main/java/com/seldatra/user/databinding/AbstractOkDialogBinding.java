/*
 * Base for a simple dialog binding that holds an OK button plus title and message text views; a
 * subclass passes the views in, and they stay fixed for the binding's lifetime.
 */
package com.seldatra.user.databinding;

import android.view.View;

public abstract class AbstractOkDialogBinding extends androidx.databinding.ViewDataBinding {

    public final com.seldatra.user.widget.CustomButton okButton;
    public final com.seldatra.user.widget.CustomTextView messageText;
    public final com.seldatra.user.widget.CustomTextView titleText;

    /**
     * messageText and titleText share a type, so they must be passed in this order; swapping them
     * would still compile.
     */
    protected AbstractOkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
                , com.seldatra.user.widget.CustomButton okButton
                , com.seldatra.user.widget.CustomTextView messageText
                , com.seldatra.user.widget.CustomTextView titleText
                ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.okButton = okButton;
            this.messageText = messageText;
            this.titleText = titleText;
    }

}
