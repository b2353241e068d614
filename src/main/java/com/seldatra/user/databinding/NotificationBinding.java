/*
 * Concrete binding for a notification screen with an included toolbar. mapBindings builds a
 * six-slot array and inflates the toolbar include into a nested ToolbarBinding at slot 1. The
 * constructor hands that binding, along with the button, list, refresh layout and no-data text, to
 * AbstractNotificationBinding and keeps the root LinearLayout here. invalidateAll, executeBindings
 * and hasPendingBindings each also act on the toolbar binding, so both stay in step.
 */
package com.seldatra.user.databinding;

import android.view.View;

import com.seldatra.user.R;

public class NotificationBinding extends AbstractNotificationBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Inside slot 0, the include tagged toolbar becomes slot 1 using R.layout.toolbar; the ids
        // below then take slots 2 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 2);
        sViewsWithIds.put(R.id.rvNotificationList, 3);
        sViewsWithIds.put(R.id.tvNoDataAvailable, 4);
        sViewsWithIds.put(R.id.btnClearAll, 5);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public NotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, as in the other binding with an included toolbar.
        super(bindingComponent, root, 1
                , (com.seldatra.user.widget.CustomButton) bindings[5]
                , (com.seldatra.user.databinding.ToolbarBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
                , (com.seldatra.user.widget.CustomTextView) bindings[4]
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
        // The nested toolbar's pending bindings run right after this binding's flag is cleared.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding is clean, the answer falls to the toolbar, so a dirty child still makes
        // the whole report true.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The toolbar is invalidated along with this binding, so a full refresh here also reaches
        // the included layout.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    // dirty count
    private long mDirtyFlags = -1;
}
