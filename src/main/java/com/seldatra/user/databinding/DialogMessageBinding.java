/*
 * Holds direct references to a message dialog's card, its message text and its OK button text, and
 * passes the root and field count on to ViewDataBinding. A subclass constructor supplies the
 * views, so instances exist only through a concrete subclass.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class DialogMessageBinding extends ViewDataBinding {
    public final CardView cardContent;

    public final CustomTextView okButtonText;

    public final CustomTextView messageText;

    protected DialogMessageBinding(Object bindingComponent, View root, int localFieldCount, CardView cardContent, CustomTextView okButtonText, CustomTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.cardContent = cardContent;
        this.okButtonText = okButtonText;
        this.messageText = messageText;
    }


}
