/*
 * Concrete binding for a brand item row built on ImageTextItemBinding. mapBindings fills a
 * four-slot array from the inflated view. The two ImageViews and the CustomTextView go to the
 * superclass, and the root FrameLayout is kept here. With no variables or observed fields, the
 * only state is mDirtyFlags, set by invalidateAll and cleared by executeBindings.
 */
package com.seldatra.user.databinding;

import android.view.View;

import com.seldatra.user.R;

public class BrandRefillingItemBinding extends ImageTextItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBrand, 1);
        sViewsWithIds.put(R.id.tvBrandName, 2);
        sViewsWithIds.put(R.id.ivSelect, 3);
    }
    // views
    private final android.widget.FrameLayout frameLayout;

    public BrandRefillingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BrandRefillingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order rather than slot order: slot 1 is
        // R.id.ivBrand, slot 3 is R.id.ivSelect and slot 2 is R.id.tvBrandName.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.seldatra.user.widget.CustomTextView) bindings[2]
        );
        // Slot 0 holds the root view, here a FrameLayout; it is kept privately because the
        // superclass has no field for it.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag used to locate the root during mapping, before this binding is stored on
        // the root.
        this.frameLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks the binding dirty before requestRebind, so hasPendingBindings reports true until the
     * scheduled executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // dirty count
    private long mDirtyFlags = -1;
}
