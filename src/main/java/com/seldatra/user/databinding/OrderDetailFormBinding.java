/*
 * Abstract base for the order detail layout. It stores the card, the address field, the toolbar
 * binding, the user image and four text views as public final fields. Its first three arguments go
 * to ViewDataBinding, and the toolbar binding is both stored and registered as a contained
 * binding.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public abstract class OrderDetailFormBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CustomEditText etAddress;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final AppCompatImageView ivUserImage;

    @NonNull
    public final CustomTextView tvDistance;

    @NonNull
    public final CustomTextView tvDuration;

    @NonNull
    public final CustomTextView tvMessage;

    @NonNull
    public final CustomTextView tvName;


    protected OrderDetailFormBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, CustomEditText etAddress, ToolbarBinding layoutToolbar, AppCompatImageView ivUserImage, CustomTextView tvDistance, CustomTextView tvDuration, CustomTextView tvMessage, CustomTextView tvName, CustomTextView tvOrderId, View view) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.etAddress = etAddress;
        this.toolbarBinding = layoutToolbar;
        // With this binding as its container, the toolbar binding's own rebind requests are routed
        // here, so one pass covers both.
        setContainedBinding(layoutToolbar);
        this.ivUserImage = ivUserImage;
        this.tvDistance = tvDistance;
        this.tvDuration = tvDuration;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
    }
}
