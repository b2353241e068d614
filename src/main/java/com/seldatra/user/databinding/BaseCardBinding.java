/*
 * Exposes the CardView of a card layout as a public field; the constructor passes the component,
 * root and field count upward and stores that card.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class BaseCardBinding extends ViewDataBinding {

    public final CardView cardView;

    protected BaseCardBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardView, CustomTextView yes, CustomTextView no
            , CustomTextView tvTitle, CustomTextView tvDescription) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
}
