/*
 * Binds the order detail layout. An 11-slot array from mapBindings holds the root LinearLayout in
 * slot 0, the included toolbar binding in slot 1 and nine id-mapped views in slots 2 to 10. The
 * constructor passes slots 1 to 10 to OrderDetailFormBinding, keeps the root and requests a first
 * rebind. With no variables, binding work is limited to dirtyFlags and to driving the inherited
 * toolbarBinding through invalidateAll, hasPendingBindings and executeBindings.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public class OrderDetailBinding extends OrderDetailFormBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The toolbar include is a direct child of the root in slot 0 and is mapped to slot 1.
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etAddress, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.cardView, 4);
        sViewsWithIds.put(R.id.tvOrderId, 5);
        sViewsWithIds.put(R.id.tvDuration, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.ivUserImage, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvDistance, 10);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    // variables
    private long dirtyFlags;

    public OrderDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow OrderDetailFormBinding's parameter order, not slot order. The card
        // comes from slot 4, the address from 2 and the toolbar from 1. The image, distance,
        // duration, message, name, order id and plain View then come from slots 8, 10, 6, 3, 9, 5
        // and 7.
        super(bindingComponent, root, 1
                , (CardView) bindings[4]
                , (CustomEditText) bindings[2]
                , (ToolbarBinding) bindings[1]
                , (AppCompatImageView) bindings[8]
                , (CustomTextView) bindings[10]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[5]
                , (View) bindings[7]);


        // Every bit stays set until invalidateAll narrows the flags to 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset under the lock first. An invalidateAll that lands before this
            // point is absorbed by this pass, and one that lands after it stays pending.
            this.dirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // Both bindings are dirtied before requestRebind, so the next pass runs the toolbar's work
        // as well.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
}
