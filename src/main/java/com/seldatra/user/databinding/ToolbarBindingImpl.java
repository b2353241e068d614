/*
 * Concrete ToolbarBinding for the toolbar layout. mapBindings fills a two-slot array, with the
 * root Toolbar at 0 and the title CustomTextView at 1, and both go to the superclass. There are no
 * variables; the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 * ToolbarBinding is the type the parent bindings here hold for their included toolbar and forward
 * these calls to.
 */
package com.seldatra.user.databinding;

import android.view.View;

import com.seldatra.user.R;

public class ToolbarBindingImpl extends ToolbarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
    }

    public ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the title first and then the root, so slot 1 precedes slot 0.
        super(bindingComponent, root, 0
                , (com.seldatra.user.widget.CustomTextView) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[0]
        );
        // toolbar is the root at slot 0, so this clears the root's mapping tag before the binding
        // is stored on it.
        this.toolbar.setTag(null);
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

    /**
     * With no nested bindings, pending state is the flag alone; parents holding a ToolbarBinding
     * call this to fold its state into their own answer.
     */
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
