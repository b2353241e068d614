/*
 * Builds the swipeable address row binding. mapBindings() walks the row and fills a ten-slot
 * array, slots 1 to 9 go to SwipeAddressItemBinding in its argument order, and slot 0 is kept as
 * the root card view. No variables or observed fields exist, so the methods keep only one dirty
 * flag. invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() is true while it is nonzero.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class SwipeAddressItemBindingImpl extends SwipeAddressItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps ids to slots for mapBindings(). Slot 0 is not listed because the constructor reads it
     * as the root card view.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.laySwipe, 1);
        VIEWS_WITH_IDS.put(R.id.bottom_wrapper, 2);
        VIEWS_WITH_IDS.put(R.id.ivBlock, 3);
        VIEWS_WITH_IDS.put(R.id.ivDelete, 4);
        VIEWS_WITH_IDS.put(R.id.llAddress, 5);
        VIEWS_WITH_IDS.put(R.id.tvUserName, 6);
        VIEWS_WITH_IDS.put(R.id.tvUserAddress, 7);
        VIEWS_WITH_IDS.put(R.id.tvUserMobileNumber, 8);
        VIEWS_WITH_IDS.put(R.id.ivSelected, 9);
    }

    private long mDirtyFlags;
    private final CardView cardView;

    public SwipeAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots cover index 0 for the root plus the nine ids mapped 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private SwipeAddressItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // init swipeAddress
        super(bindingComponent, root, 0
                        , (LinearLayout) bindings[2]
                        , (ImageView) bindings[3]
                        , (ImageView) bindings[4]
                        , (ImageView) bindings[9]
                        , (SwipeLayout) bindings[1]
                        , (LinearLayout) bindings[5]
                        , (CustomTextView) bindings[7]
                        , (CustomTextView) bindings[8]
                        , (CustomTextView) bindings[6]
                );
        // Every bit is set first; invalidateAll() at the end of the constructor narrows the flag
        // to 0x1.
        this.mDirtyFlags = -1;
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);
        // invalidateAll() sets the flags to 0x1 and calls requestRebind(), so a fresh row reports
        // pending work.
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
            this.mDirtyFlags = 0;
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // This is reached only when the flag is 0, that is, after executeBindings() with no later
        // invalidateAll().
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
