/*
 * Binds the mpesa repay card layout, whose root is a CardView. mapBindings fills nine slots: 0 is
 * the card, and 1 to 8 come from the ID table. These cover the replay row, the title, two text
 * input layouts with their edit texts, and the resend and ok buttons. The constructor passes them
 * to BaseMpesaRepayBinding in that class's order. The binding then keeps only a dirty flag, since
 * it has no variables or observable fields.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldatra.user.R;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public class MpesaRepayBinding extends BaseMpesaRepayBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.replay, 1);
        VIEW_IDS.put(R.id.tvTitle, 2);
        VIEW_IDS.put(R.id.tlMpesa, 3);
        VIEW_IDS.put(R.id.etMpesa, 4);
        VIEW_IDS.put(R.id.tlrepay, 5);
        VIEW_IDS.put(R.id.etRepay, 6);
        VIEW_IDS.put(R.id.tvButtonResend, 7);
        VIEW_IDS.put(R.id.tvButtonOk, 8);
    }

    /**
     * The dirty flags
     */
    private long dirtyFlags = -1L;

    public MpesaRepayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus eight IDs, with 8 as the largest mapped slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private MpesaRepayBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameters, which run in alphabetical order of the view IDs,
        // not slot order. For example, the ok button is slot 8 but is passed before resend, which
        // is slot 7.
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (CustomEditText) bindings[4], (CustomEditText) bindings[6]
                , (LinearLayout) bindings[1], (TextInputLayout) bindings[3], (TextInputLayout) bindings[5], (CustomTextView) bindings[8]
                , (CustomTextView) bindings[7], (CustomTextView) bindings[2]);
        // cardView is slot 0, the root, so its tag is cleared after mapping.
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
            // Any nonzero value, including the initial -1L, counts as pending.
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
