/*
 * Fills MyOrdersBinding2 from a view tree. mapBindings builds a five-slot array using the id
 * table, and the private constructor casts each slot to the base field that needs it. No variables
 * or observed fields exist, so setVariable and onFieldChange refuse everything, and
 * executeBindings only resets the dirty flag that invalidateAll sets.
 */
package com.seldatra.user.databinding;

public class MyOrdersBindingImpl extends MyOrdersBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 are taken by ids; slot 0 is left for the root, which the constructor treats
        // as the SwipeRefreshLayout.
        sViewsWithIds.put(com.seldatra.user.R.id.btnAddNewPurchase, 1);
        sViewsWithIds.put(com.seldatra.user.R.id.btnRifillNow, 2);
        sViewsWithIds.put(com.seldatra.user.R.id.rvMyOrderList, 3);
        sViewsWithIds.put(com.seldatra.user.R.id.llNoData, 4);
    }

    // Stale State Flags
    private long mDirtyFlags = -1L;

    public MyOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MyOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 0, the root, becomes swipeRefresh, so the layout's top view must be a
        // SwipeRefreshLayout or this cast throws ClassCastException.
        super(bindingComponent, root, 0, (com.seldatra.user.widget.CustomButton) bindings[1],
                (com.seldatra.user.widget.CustomButton) bindings[2],
                (android.widget.LinearLayout) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single bit 0x1 and schedules a rebind;
        // hasPendingBindings stays true until executeBindings runs.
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
