/*
 * Maps a layout with a title text, a list container, a radio group of two buttons and a frame onto
 * AbstractPaymentBinding. mapBindings fills a seven-slot array; six slots go to the base
 * constructor, and slot 0, the root LinearLayout, is kept here in rootView. The layout binds no
 * variables and observes no fields, so the only state is mDirtyFlags. invalidateAll raises it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.seldatra.user.databinding;

public class LoginRegisterBindingImpl extends AbstractPaymentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.widget.LinearLayout rootView;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids get slots 1 to 6, and the private constructor relies on this numbering: for example,
        // slot 3 is the RadioGroup and slots 4 and 5 are its two RadioButtons.
        sViewsWithIds.put(com.seldatra.user.R.id.tvClassTitle, 1);
        sViewsWithIds.put(com.seldatra.user.R.id.llPostList, 2);
        sViewsWithIds.put(com.seldatra.user.R.id.rg_tab, 3);
        sViewsWithIds.put(com.seldatra.user.R.id.rbLogin, 4);
        sViewsWithIds.put(com.seldatra.user.R.id.rbRegister, 5);
        sViewsWithIds.put(com.seldatra.user.R.id.rootLayout, 6);
    }

    // Stale State Flags
    private long mDirtyFlags = -1L;

    public LoginRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The argument order follows AbstractPaymentBinding's constructor, not slot order. So slot
        // 2 comes first and slot 1, the title text, comes last.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[2],
                (android.widget.RadioButton) bindings[4],
                (android.widget.RadioButton) bindings[5],
                (android.widget.RadioGroup) bindings[3],
                (android.widget.FrameLayout) bindings[6],
                (com.seldatra.user.widget.CustomTextView) bindings[1]
        );
        // Slot 0 has no entry in the id table. It is the top LinearLayout, kept only here because
        // the base constructor takes no argument for it.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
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
