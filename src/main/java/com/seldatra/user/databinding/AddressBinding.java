/*
 * Concrete binding for an address layout with no data variables. It maps the inflated view tree
 * into a four-slot array, hands the views to AbstractAddressBinding, and afterwards only tracks
 * whether a rebind is pending. invalidateAll marks it dirty and schedules a rebind;
 * executeBindings just clears that mark, since there are no expressions to evaluate.
 */
package com.seldatra.user.databinding;

import android.view.View;

import com.seldatra.user.R;

public class AddressBinding extends AbstractAddressBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 holds the root, so ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnAddAddress, 1);
        sViewsWithIds.put(R.id.rvAddressList, 2);
        sViewsWithIds.put(R.id.llNoData, 3);
    }

    public AddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns 4 slots: 0 the root SwipeRefreshLayout, 1 the add
        // button, 2 the list, 3 the no-data layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.seldatra.user.widget.CustomButton) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        );
        // Clears the root's mapping tag, then records this binding on the root view so it can be
        // looked up from that view.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The layout declares no variables, so every variable id is rejected with false.
     */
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

    /**
     * With nothing to bind, running the bindings only resets the dirty flag, under the same lock
     * invalidateAll uses.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // dirty count
    private long mDirtyFlags = -1;
}
