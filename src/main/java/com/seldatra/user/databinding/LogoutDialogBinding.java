/*
 * Concrete binding for a logout dialog layout that reuses CardSummaryBinding as its base.
 * mapBindings fills a five-slot array, and the root CardView and all four CustomTextViews go to
 * the superclass. There are no variables or observed fields, so after construction the binding
 * only tracks a dirty flag: invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it.
 */
package com.seldatra.user.databinding;

import android.view.View;

import com.seldatra.user.R;

public class LogoutDialogBinding extends CardSummaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 hold the title, message, logout and continue text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.tvLogout, 3);
        sViewsWithIds.put(R.id.tvContinue, 4);
    }

    public LogoutDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LogoutDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the root first, then the text views in reverse slot order: 4
        // (R.id.tvContinue), 3 (R.id.tvLogout), 2 (R.id.tvMessage), 1 (R.id.tvTitle). All four
        // share one type, so a wrong index would still compile.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (com.seldatra.user.widget.CustomTextView) bindings[4]
                , (com.seldatra.user.widget.CustomTextView) bindings[3]
                , (com.seldatra.user.widget.CustomTextView) bindings[2]
                , (com.seldatra.user.widget.CustomTextView) bindings[1]
        );
        // cardRoot is the superclass field filled from slot 0, so this clears the root's tag.
        this.cardRoot.setTag(null);
        // Stores this binding on the root after the tag is cleared above, so lookups from the root
        // view find this object.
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
     * Answers from the dirty flag alone, since this layout has no included bindings to ask.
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
