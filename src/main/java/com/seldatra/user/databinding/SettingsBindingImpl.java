/*
 * Maps a settings layout into SettingsBinding. mapBindings fills six slots: slot 0 is the root
 * LinearLayout, kept in rootLayout, and slots 1 to 5 are the rows named in the id table. The
 * layout has no variables or watched fields, so invalidateAll only raises the dirty flag and
 * schedules a rebind, whose executeBindings clears it.
 */
package com.seldatra.user.databinding;

public class SettingsBindingImpl extends SettingsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the layout, not the base constructor. Terms is slot 2 but the last
        // argument, and contact is slot 4 but the second argument.
        sViewsWithIds.put(com.seldatra.user.R.id.llAboutUs, 1);
        sViewsWithIds.put(com.seldatra.user.R.id.llTermsAndConditions, 2);
        sViewsWithIds.put(com.seldatra.user.R.id.llPrivacyPolicy, 3);
        sViewsWithIds.put(com.seldatra.user.R.id.llContactUs, 4);
        sViewsWithIds.put(com.seldatra.user.R.id.llFAQ, 5);
    }

    // Stale State Flags
    private long mDirtyFlags = -1L;

    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // All five are LinearLayouts, so a wrong slot here would compile and run yet bind a row to
        // the wrong field. The order must match SettingsBinding's constructor.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
