/*
 * Maps a layout made of a root LinearLayout, an included toolbar and a WebView into
 * WebViewBinding, using three slots: the root at 0, the toolbar at 1 and the WebView at 2. The
 * toolbar is watched as local field 0, so invalidation, pending checks and execution all reach it.
 * Bit 0x2 of mDirtyFlags marks a full invalidation, and bit 0x1 marks a change to all toolbar
 * fields.
 */
package com.seldatra.user.databinding;

public class WebViewBindingImpl extends WebViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, includes the toolbar layout, whose binding is placed at slot 1 under
        // the tag toolbar.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{com.seldatra.user.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seldatra.user.R.id.webview, 2);
    }

    // Stale State Flags
    private long mDirtyFlags = -1L;

    public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1, (com.seldatra.user.databinding.ToolbarBinding) bindings[1],
                (android.webkit.WebView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with this binding's flags clear, a toolbar with pending work makes the answer true.
        if (toolbar.hasPendingBindings()) {
            return true;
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
            case 0:
                return onChangeToolbar((com.seldatra.user.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(com.seldatra.user.databinding.ToolbarBinding toolbar, int fieldId) {
        // Only BR._all marks this binding dirty, ORing in 0x1 so that an earlier 0x2 stays set.
        // Any other field id returns false.
        if (fieldId == com.seldatra.user.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // After the flags are cleared, the toolbar's pending bindings run too, so one call updates
        // both.
        executeBindingsOn(toolbar);
    }
}
