/*
 * Concrete binding for a cart row. mapBindings fills a thirteen-slot array from the inflated row;
 * the constructor passes twelve of the views to AbstractCartItemBinding and keeps the root
 * CardView here. The class has no variables or observed fields. After construction its only work
 * is marking itself dirty in invalidateAll, clearing that in executeBindings and reporting it
 * through hasPendingBindings.
 */
package com.seldatra.user.databinding;

import android.view.View;

import com.seldatra.user.R;

public class CartItemBinding extends AbstractCartItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 12, and the index must match the cast that reads it
        // in the constructor; for example, R.id.tvDiscountPrice at 12 becomes the discount price
        // text view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBrand, 1);
        sViewsWithIds.put(R.id.tvBrandName, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvTotalPrice, 4);
        sViewsWithIds.put(R.id.tvDiscount, 5);
        sViewsWithIds.put(R.id.llDelete, 6);
        sViewsWithIds.put(R.id.ivRemove, 7);
        sViewsWithIds.put(R.id.tvQuantity, 8);
        sViewsWithIds.put(R.id.llAdd, 9);
        sViewsWithIds.put(R.id.ivAddToCart, 10);
        sViewsWithIds.put(R.id.tvStatus, 11);
        sViewsWithIds.put(R.id.tvDiscountPrice, 12);
    }
    // views
    private final androidx.cardview.widget.CardView cardRoot;

    public CartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 13 covers slot 0 for the root plus the twelve ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is set by the superclass parameters, not by slot: slot 10
        // (R.id.ivAddToCart) comes first, then 1 (R.id.ivBrand) and 7 (R.id.ivRemove), then the
        // layouts at 9 and 6, then the text views.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (com.seldatra.user.widget.CustomTextView) bindings[2]
                , (com.seldatra.user.widget.CustomTextView) bindings[5]
                , (com.seldatra.user.widget.CustomTextView) bindings[12]
                , (com.seldatra.user.widget.CustomTextView) bindings[8]
                , (com.seldatra.user.widget.CustomTextView) bindings[11]
                , (com.seldatra.user.widget.CustomTextView) bindings[3]
                , (com.seldatra.user.widget.CustomTextView) bindings[4]
        );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapping used on the root, then records this binding on the root
        // view.
        this.cardRoot.setTag(null);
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
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock, so a concurrent invalidateAll or executeBindings is seen
        // consistently.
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
