/*
 * Binds an order summary row with a LinearLayout root. The row holds a brand image, text views for
 * brand name, title, total price, discount, quantity, status and discounted price, and a plain
 * View named viewLine. mapBindings fills ten slots. Slots 1 to 9 go to BaseOrderSummaryItemBinding
 * in that class's order, and slot 0 stays here. There are no variables or observable fields, so
 * the dirty flag just tracks whether a pass is pending.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class OrderSummaryItemBinding extends BaseOrderSummaryItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ivBrand, 1);
        VIEW_IDS.put(R.id.tvBrandName, 2);
        VIEW_IDS.put(R.id.tvTitle, 3);
        VIEW_IDS.put(R.id.tvTotalPrice, 4);
        VIEW_IDS.put(R.id.tvDiscount, 5);
        VIEW_IDS.put(R.id.tvQuantity, 6);
        VIEW_IDS.put(R.id.tvStatus, 7);
        VIEW_IDS.put(R.id.tvDiscountPrice, 8);
        VIEW_IDS.put(R.id.viewLine, 9);
    }

    /**
     * The dirty flags
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public OrderSummaryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine IDs, with 9 as the largest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private OrderSummaryItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view IDs. For example, slot 5,
        // tvDiscount, is the third argument while slot 3, tvTitle, is the seventh. viewLine is
        // cast only to View.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (CustomTextView) bindings[2], (CustomTextView) bindings[5], (CustomTextView) bindings[8]
                , (CustomTextView) bindings[6], (CustomTextView) bindings[7], (CustomTextView) bindings[3]
                , (CustomTextView) bindings[4], (View) bindings[9]);
        // Kept here because the root is not a superclass argument; its tag is cleared after
        // mapping.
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
        // The switch is empty because no fields are observed, so every change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
