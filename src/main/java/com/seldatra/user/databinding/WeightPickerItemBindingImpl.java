/*
 * Maps a picker row's view tree into WeightPickerItemBinding. mapBindings fills three slots, with
 * the root LinearLayout at 0 and the two ids at 1 and 2, and these are passed on in slot order. No
 * variables or watched fields exist, so setVariable and onFieldChange always return false, and
 * executeBindings only clears the dirty flag.
 */
package com.seldatra.user.databinding;

public class WeightPickerItemBindingImpl extends WeightPickerItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldatra.user.R.id.pickerItem, 1);
        sViewsWithIds.put(com.seldatra.user.R.id.tvKgs, 2);
    }

    // Stale State Flags
    private long mDirtyFlags = -1L;

    public WeightPickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WeightPickerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0, the root, becomes itemLayout, so the row's top view must be a LinearLayout.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]
        );
        this.itemLayout.setTag(null);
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
            // This returns true from construction until the first executeBindings, because the
            // flag starts at -1 and invalidateAll then sets it to 0x1.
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
