/*
 * Gives typed access to a progress dialog's card container and its cancel-request text, both
 * stored by the constructor from views a subclass passes in.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class ProgressDialogBinding extends ViewDataBinding {
    public final CardView cardContainer;

    public final CustomTextView cancelRequestButton;

    protected ProgressDialogBinding(Object bindingComponent, View root, int localFieldCount, CardView cardContainer, ProgressBar progressBar, CustomTextView cancelRequestButton) {
        super(bindingComponent, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.cancelRequestButton = cancelRequestButton;
    }


}
