/*
 * Concrete binding for an OK dialog layout. mapBindings fills a four-slot array; slots 1 to 3 go
 * to AbstractOkDialogBinding as the title, message and OK button, and the root CardView at slot 0
 * is kept here. With no variables or observed fields, the only state after construction is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.seldatra.user.databinding;

import android.view.View;

import com.seldatra.user.R;

public class OkDialogBinding extends AbstractOkDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.btnOk, 3);
    }
    // views
    private final androidx.cardview.widget.CardView cardRoot;

    public OkDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OkDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is button, message, title, so the slots are read as 3, 2, 1.
        super(bindingComponent, root, 0
                , (com.seldatra.user.widget.CustomButton) bindings[3]
                , (com.seldatra.user.widget.CustomTextView) bindings[2]
                , (com.seldatra.user.widget.CustomTextView) bindings[1]
        );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's mapping tag before this binding is stored on the root view.
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields are registered, so a field change never triggers a rebind.
     */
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
