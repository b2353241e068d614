/*
 * Fills DialogMessageBinding from a view tree. The static table maps two view ids to array slots.
 * The public constructor has mapBindings fill a three-slot array from the root, and the private
 * constructor casts those slots into the base class fields. The layout has no variables or
 * observed fields, so the dirty flag is the only state: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package com.seldatra.user.databinding;

public class DialogMessageBindingImpl extends DialogMessageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor: slot 1 becomes messageText
        // and slot 2 okButtonText, while slot 0 is left for the card at the root.
        sViewsWithIds.put(com.seldatra.user.R.id.tvMessage, 1);
        sViewsWithIds.put(com.seldatra.user.R.id.tvButtonOk, 2);
    }

    // Stale State Flags
    private long mDirtyFlags = -1L;

    public DialogMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0],
                (com.seldatra.user.widget.CustomTextView) bindings[2],
                (com.seldatra.user.widget.CustomTextView) bindings[1]
        );
        this.cardContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
}
