/*
 * Binds the order list layout, a SwipeRefreshLayout root holding a RecyclerView and an empty-state
 * LinearLayout, on top of SwipeListBinding2. The slot layout matches EmptyOrderListBinding: three
 * slots, with the root in 0, the list in 1 and the empty layout in 2. There are no variables, so
 * the dirty flag only records whether a pass is pending.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldatra.user.R;

public class OrderListBinding extends SwipeListBinding2{

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rvMyOrderList, 1);
        VIEW_IDS.put(R.id.llNoData, 2);
    }

    /**
     * The dirty flags
     */
    private long dirtyFlags = -1L;

    public OrderListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private OrderListBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 1, 0, following SwipeListBinding2's constructor order. Field
        // count 0 means nothing observable is tracked.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2], (RecyclerView) bindings[1]
                , (SwipeRefreshLayout) bindings[0]);
        // swipeRefresh is a superclass field; its tag is cleared here after mapping.
        this.swipeRefresh.setTag(null);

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
            // There is nothing to bind, so a pass only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings returns true from here until executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
