/*
 * Holds a profile row's image, its LinearLayout container and the user name text. Each is passed
 * in by a subclass, stored once and never reassigned after construction.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class ProfileItemBinding extends ViewDataBinding {
    public final ImageView profileImage;

    public final LinearLayout container;

    public final CustomTextView userNameText;

    protected ProfileItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView profileImage, LinearLayout container, CustomTextView userNameText) {
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.container = container;
        this.userNameText = userNameText;
    }


}
