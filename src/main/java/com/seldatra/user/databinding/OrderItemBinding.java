/*
 * Binds an order row layout with a CardView root. The card holds a brand image and text views for
 * date, brand name, title, order ID, quantity, status and price. mapBindings fills nine slots. The
 * constructor passes slots 1 to 8 to BaseOrderItemBinding in that class's order and keeps slot 0,
 * the card, as a private field.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class OrderItemBinding extends BaseOrderItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Null because nothing is included; only the ID table drives mapping.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvDate, 1);
        VIEW_IDS.put(R.id.ivBrand, 2);
        VIEW_IDS.put(R.id.tvBrandname, 3);
        VIEW_IDS.put(R.id.tvTitle, 4);
        VIEW_IDS.put(R.id.tvOrderId, 5);
        VIEW_IDS.put(R.id.tvQuantity, 6);
        VIEW_IDS.put(R.id.tvStatus, 7);
        VIEW_IDS.put(R.id.tvPrice, 8);
    }

    /**
     * The dirty flags
     */
    private long dirtyFlags = -1L;
    private final CardView rootView;

    public OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private OrderItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view IDs. So slot 2, ivBrand, comes first
        // and slot 4, tvTitle, comes last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2], (CustomTextView) bindings[3], (CustomTextView) bindings[1], (CustomTextView) bindings[5]
                , (CustomTextView) bindings[8], (CustomTextView) bindings[6], (CustomTextView) bindings[7]
                , (CustomTextView) bindings[4]);
        // Held here because the root is not among the superclass arguments; its tag is cleared
        // after mapping.
        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so each variableId is reported as unhandled.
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
            // Any nonzero value means a pass is pending; executeBindings resets it to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
