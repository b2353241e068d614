/*
 * Maps a progress dialog's view tree into ProgressDialogBinding. mapBindings fills three slots
 * from the root and the two ids, and the private constructor passes them on in slot order. With no
 * variables or observed fields, the only state is the dirty flag, set by invalidateAll and cleared
 * by executeBindings.
 */
package com.seldatra.user.databinding;

public class ProgressDialogBindingImpl extends ProgressDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldatra.user.R.id.progressBar, 1);
        sViewsWithIds.put(com.seldatra.user.R.id.tvButtonCancelRequest, 2);
    }

    // Stale State Flags
    private long mDirtyFlags = -1L;

    public ProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0, the root, must be a CardView since it becomes cardContainer. Slot 1 is the
        // ProgressBar and slot 2 the cancel text.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[0],
                (android.widget.ProgressBar) bindings[1],
                (com.seldatra.user.widget.CustomTextView) bindings[2]
        );
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the ones in executeBindings and hasPendingBindings, so setting and
        // clearing mDirtyFlags never interleave.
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
