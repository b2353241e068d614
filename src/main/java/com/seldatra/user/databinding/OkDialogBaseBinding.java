/*
 * Abstract base for a card dialog with a title, a message and an OK text view. It keeps the
 * CardView and all three text views as public final fields and forwards the first three
 * constructor arguments to ViewDataBinding.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class OkDialogBaseBinding extends ViewDataBinding {


    @NonNull
    public final CardView cardView;

    // views
    @NonNull
    public final CustomTextView tvMessage;
    @NonNull
    public final CustomTextView tvOk;
    @NonNull
    public final CustomTextView tvTitle;

    protected OkDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, CustomTextView tvMessage, CustomTextView tvOk, CustomTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }
}
