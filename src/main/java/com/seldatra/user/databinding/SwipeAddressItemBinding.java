/*
 * Abstract binding for a swipeable address row. It exposes the swipe layout, the address
 * container, the block, delete and selected images, and the name, address and mobile number text
 * views as public final fields. The constructor also takes a bottom wrapper layout, which it does
 * not store.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.seldatra.user.widget.CustomTextView;

public abstract class SwipeAddressItemBinding extends ViewDataBinding {
    // views
    public final ImageView ivBlock;
    public final ImageView ivDelete;
    public final ImageView ivSelected;
    public final SwipeLayout laySwipe;
    public final LinearLayout llAddress;
    public final CustomTextView tvUserAddress,tvUserMobileNumber,tvUserName;

    protected SwipeAddressItemBinding(final Object _bindingComponent, final View _root,
                                      final int _localFieldCount,
                                      final LinearLayout bottomWrapper,
                                      final ImageView ivBlock,
                                      final ImageView ivDelete,
                                      final ImageView ivSelected,
                                      final SwipeLayout laySwipe,
                                      final LinearLayout llAddress,
                                      final CustomTextView tvUserAddress,
                                      final CustomTextView tvUserMobileNumber,
                                      final CustomTextView tvUserName
    ) {
        // Arguments are matched by position, not by slot: SwipeAddressItemBindingImpl passes
        // tvUserName last, although it maps that view to slot 6.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBlock = ivBlock;
        this.ivDelete = ivDelete;
        this.ivSelected = ivSelected;
        this.laySwipe = laySwipe;
        this.llAddress = llAddress;
        this.tvUserAddress = tvUserAddress;
        this.tvUserMobileNumber = tvUserMobileNumber;
        this.tvUserName = tvUserName;

    }
}
