/*
 * Maps a profile row's view tree into ProfileItemBinding. mapBindings fills three slots: slot 0 is
 * the root container, and slots 1 and 2 are the image and the name text from the id table. Nothing
 * is bound from variables or observed, so the only state is the dirty flag, which invalidateAll
 * sets and executeBindings clears.
 */
package com.seldatra.user.databinding;

public class ProfileItemBindingImpl extends ProfileItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldatra.user.R.id.ivProfileImage, 1);
        sViewsWithIds.put(com.seldatra.user.R.id.tvUserName, 2);
    }

    // Stale State Flags
    private long mDirtyFlags = -1L;

    public ProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0 is passed as container, so the row's top view must be a LinearLayout; its tag is
        // cleared right after.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[0],
                (com.seldatra.user.widget.CustomTextView) bindings[2]
        );
        this.container.setTag(null);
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
        // Every variable id is refused with false, since this binding handles no variables.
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
