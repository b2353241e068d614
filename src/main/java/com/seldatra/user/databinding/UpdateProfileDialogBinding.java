/*
 * Binds the update-profile dialog, a CardView root with title, message and OK texts, onto
 * OkDialogBaseBinding. mapBindings fills four slots, which the constructor passes on before
 * clearing the card's tag and requesting a first rebind. No variables or observed fields exist, so
 * the methods below only set, clear and read dirtyFlags.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class UpdateProfileDialogBinding extends OkDialogBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the card, and the title, message and OK take slots 1 to 3, so mapBindings gets
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.tvOk, 3);
    }

    // variables
    private long dirtyFlags;

    public UpdateProfileDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UpdateProfileDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // OkDialogBaseBinding takes the card, message, OK and title in that order, hence slots 0,
        // 2, 3 and 1.
        super(bindingComponent, root, 0, (CardView) bindings[0], (CustomTextView) bindings[2], (CustomTextView) bindings[3], (CustomTextView) bindings[1]);


        this.dirtyFlags = -1L;
        this.cardView.setTag(null);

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
            // This stays true from construction until the first executeBindings, since
            // invalidateAll leaves the flags at 1.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would work. 1 is a single set bit, which hasPendingBindings turns
            // into true.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }
}
