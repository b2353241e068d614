/*
 * Binds a product card whose root is a CardView holding nine id-mapped views, with no includes or
 * variables. mapBindings fills a 10-slot array; slots 1 to 9 go to ProductItemBaseBinding and slot
 * 0 is kept as rootCard. After construction the only state is dirtyFlags: invalidateAll sets it to
 * 1 and requests a rebind, and executeBindings resets it to 0 without touching any view.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class ProductItemBinding extends ProductItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Size and title come first at slots 1 and 2, and the add-to-cart text comes last at slot
        // 9. A new id needs the next free index and a larger count below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSize, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvTotalPrice, 3);
        sViewsWithIds.put(R.id.tvDiscount, 4);
        sViewsWithIds.put(R.id.ivBrand, 5);
        sViewsWithIds.put(R.id.tvBrandName, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
        sViewsWithIds.put(R.id.tvRequestOrder, 8);
        sViewsWithIds.put(R.id.tvAddToCart, 9);
    }

    // views
    @NonNull
    private final CardView rootCard;


    // variables
    private long dirtyFlags;

    public ProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. The views follow the alphabetical order of their ids, so
        // ivBrand (slot 5) comes first and tvTotalPrice (slot 3) comes last.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (CustomTextView) bindings[9], (CustomTextView) bindings[6], (CustomTextView) bindings[4], (CustomTextView) bindings[7], (CustomTextView) bindings[8], (CustomTextView) bindings[1], (CustomTextView) bindings[2], (CustomTextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootCard = (CardView) bindings[0];
        // Clears the tag that mapBindings used to find the root card.
        this.rootCard.setTag(null);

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
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }
}
