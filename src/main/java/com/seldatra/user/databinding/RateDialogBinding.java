/*
 * Binds a rating dialog card on top of CardFormBinding. The CardView root holds a title, five
 * image and text pairs for ratings one to five, a comment input with its layout, and close and
 * submit text views. mapBindings fills sixteen slots: slot 0 is the card and 1 to 15 come from the
 * ID table. The constructor passes them in CardFormBinding's order. With no variables or
 * observable fields, the binding only tracks a dirty flag.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldatra.user.R;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public class RateDialogBinding extends CardFormBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvTitle, 1);
        VIEW_IDS.put(R.id.ivRateOne, 2);
        VIEW_IDS.put(R.id.tvRateOne, 3);
        VIEW_IDS.put(R.id.ivRateTwo, 4);
        VIEW_IDS.put(R.id.tvRateTwo, 5);
        VIEW_IDS.put(R.id.ivRateThree, 6);
        VIEW_IDS.put(R.id.tvRateThree, 7);
        VIEW_IDS.put(R.id.ivRateFour, 8);
        VIEW_IDS.put(R.id.tvRateFour, 9);
        VIEW_IDS.put(R.id.ivRateFive, 10);
        VIEW_IDS.put(R.id.tvRateFive, 11);
        VIEW_IDS.put(R.id.tlComment, 12);
        VIEW_IDS.put(R.id.etComment, 13);
        VIEW_IDS.put(R.id.tvClose, 14);
        VIEW_IDS.put(R.id.tvSubmit, 15);
    }

    /**
     * The dirty flags
     */
    private long dirtyFlags = -1L;

    public RateDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the card root plus fifteen IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private RateDialogBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical order of the view IDs, not slot order. The images go
        // in as slots 10, 8, 2, 6, 4 (Five, Four, One, Three, Two) and the texts as 11, 9, 3, 7,
        // 5. Reordering them changes which rating view lands in which superclass parameter.
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (CustomEditText) bindings[13], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[4],
                (TextInputLayout) bindings[12], (CustomTextView) bindings[14], (CustomTextView) bindings[11], (CustomTextView) bindings[9]
                , (CustomTextView) bindings[3], (CustomTextView) bindings[7], (CustomTextView) bindings[5], (CustomTextView) bindings[15],
                (CustomTextView) bindings[1]);
        // cardRoot is a superclass field holding the root; its tag is cleared after mapping.
        this.cardRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so each variableId is reported as unhandled.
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
        // No included bindings exist, so this binding's own flag alone decides the result.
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
