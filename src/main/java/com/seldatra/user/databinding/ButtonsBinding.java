/*
 * Concrete binding for a layout with two buttons and an included toolbar. mapBindings fills a
 * four-slot array and creates the nested ToolbarBinding at slot 1 from the include. The
 * constructor passes the buttons and that binding to AbstractButtonsBinding. invalidateAll,
 * executeBindings and hasPendingBindings each also act on the toolbar, so parent and child are
 * refreshed and queried together.
 */
package com.seldatra.user.databinding;

import android.view.View;

import com.seldatra.user.R;

public class ButtonsBinding extends AbstractButtonsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to the 4 slots. setIncludes says that inside slot 0, the
        // include tagged toolbar becomes slot 1, inflated from R.layout.toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnComplete, 2);
        sViewsWithIds.put(R.id.btnOutright, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the bindings here without an include pass 0.
        super(bindingComponent, root, 1
                , (com.seldatra.user.widget.CustomButton) bindings[2]
                , (com.seldatra.user.widget.CustomButton) bindings[3]
                , (com.seldatra.user.databinding.ToolbarBinding) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            mDirtyFlags = 0;
        }
        // Runs after this binding's own flag is cleared, so the nested toolbar binding is brought
        // up to date in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, so a caller checking only this
        // binding also sees the child's state.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending, so 2 here acts like the 1 used elsewhere; the
            // toolbar is invalidated after the lock is released.
            mDirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    // dirty count
    private long mDirtyFlags = -1;
}
