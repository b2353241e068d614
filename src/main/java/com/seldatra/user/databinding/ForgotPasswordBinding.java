/*
 * Binds the forgot-password screen, whose root LinearLayout directly contains the included
 * toolbar. The constructor maps a 7-slot array, passes slots 1 to 6 to ForgotPasswordFormBinding
 * and keeps slot 0 as rootLayout. Later, invalidateAll marks both this binding and the toolbar
 * binding dirty, hasPendingBindings reports pending work in either one, and executeBindings clears
 * its own flags and runs the toolbar's bindings.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.seldatra.user.R;
import com.seldatra.user.widget.CustomButton;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public class ForgotPasswordBinding extends ForgotPasswordFormBinding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits directly in the root view at slot 0, so its binding is mapped to slot
        // 1.
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar"},
                new int[]{1},
                new int[]{R.layout.toolbar});
        // Slots 2 to 6 go to views found by id. 7 is the array length, so 6 is the highest index
        // allowed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.tlEmail, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.btnSubmit, 5);
        sViewsWithIds.put(R.id.tvBackToLogin, 6);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    // variables
    private long dirtyFlags;

    public ForgotPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. Slot 1 is cast to ToolbarBinding because the include table
        // put the included binding there.
        super(bindingComponent, root, 1
                , (CustomButton) bindings[5]
                , (CustomEditText) bindings[4]
                , (ToolbarBinding) bindings[1]
                , (TextInputLayout) bindings[3]
                , (CustomTextView) bindings[6]
                , (CustomTextView) bindings[2]);


        this.dirtyFlags = -1L;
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

        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is still owed when only the toolbar is dirty, for example after its own
        // invalidateAll while this binding's flags are 0.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // The toolbar is invalidated before requestRebind, so its work is already marked when this
        // binding's rebind runs.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
}
