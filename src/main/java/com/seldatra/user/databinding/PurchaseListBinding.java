/*
 * Binds a purchase list screen on top of ProductListBinding. The LinearLayout root holds an
 * included toolbar, a swipe refresh layout, a brand selection row with a default text and filter
 * icon, a selected-brand list, the main list and an empty-state layout. mapBindings fills nine
 * slots, and the include takes slot 1 as a ToolbarBinding. Pending state combines this binding's
 * dirty flag with the toolbar's, and each pass, invalidation and pending check forwards to the
 * toolbar binding.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class PurchaseListBinding extends ProductListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private final LinearLayout rootLayout;

    static {
        // Nine slots, matching the count given to mapBindings below. The include tagged "toolbar"
        // in slot 0's view becomes slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.swipePurchaseList, 2);
        VIEW_IDS.put(R.id.llSelectBrand, 3);
        VIEW_IDS.put(R.id.tvDefault, 4);
        VIEW_IDS.put(R.id.ivFilter, 5);
        VIEW_IDS.put(R.id.rvSelectedBrandList, 6);
        VIEW_IDS.put(R.id.rvList, 7);
        VIEW_IDS.put(R.id.llNoData, 8);
    }

    /**
     * The dirty flags
     */
    private long dirtyFlags = -1L;

    public PurchaseListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private PurchaseListBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count is 1 here, as in the other bindings with the toolbar include. The casts must
        // follow ProductListBinding's parameter order.
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[1], (ImageView) bindings[5], (LinearLayout) bindings[8], (LinearLayout) bindings[3]
                , (RecyclerView) bindings[7], (RecyclerView) bindings[6], (SwipeRefreshLayout) bindings[2],
                (CustomTextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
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
            this.dirtyFlags = 0L;
        }
        // Runs after the flag is cleared, so the toolbar's pending bindings execute in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Reached only when this binding's own flag is 0; the toolbar then decides the result.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending; 2L is the value used by both bindings
            // here that include the toolbar.
            dirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
