/*
 * Binds an address form layout whose root is a LinearLayout and which includes a toolbar layout.
 * The static tables tell ViewDataBinding.mapBindings where each view lands in a 26-slot array, and
 * the private constructor casts those slots into BaseAddressBinding's fields in that class's
 * parameter order. There are no variables or observable fields, so pending work is the nonzero
 * dirtyFlags value plus whatever the included toolbar binding reports. invalidateAll,
 * hasPendingBindings and executeBindings each forward to that toolbar binding.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.seldatra.user.R;
import com.seldatra.user.widget.CustomAutoCompleteTextView;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public class AddressBinding2 extends BaseAddressBinding {

    /**
     * Slot 0 is the root view and the include entry puts the toolbar binding in slot 1, so the ID
     * table below starts at 2.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // 26 is the slot count and must match the count passed to mapBindings in the public
        // constructor; the highest slot used is 25.
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        // The include tagged "toolbar" inside the view in slot 0 is built from R.layout.toolbar
        // and stored in slot 1, which the constructor casts to ToolbarBinding.
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        VIEW_IDS = new SparseIntArray();
        // Each entry maps a view ID to a slot. For example, R.id.etFullName lands in slot 3, which
        // the private constructor casts to CustomEditText and passes on as fullNameField.
        VIEW_IDS.put(R.id.tlFullName, 2);
        VIEW_IDS.put(R.id.etFullName, 3);
        VIEW_IDS.put(R.id.llMobileNumber, 4);
        VIEW_IDS.put(R.id.ccpGetCountryCode, 5);
        VIEW_IDS.put(R.id.tlmobile, 6);
        VIEW_IDS.put(R.id.etMobileNumber, 7);
        VIEW_IDS.put(R.id.tlAddress, 8);
        VIEW_IDS.put(R.id.etAddress, 9);
        VIEW_IDS.put(R.id.ivLocation, 10);
        VIEW_IDS.put(R.id.tlEmail, 11);
        VIEW_IDS.put(R.id.etHouserNumber, 12);
        VIEW_IDS.put(R.id.tlApartment, 13);
        VIEW_IDS.put(R.id.etApartment, 14);
        VIEW_IDS.put(R.id.tlArea, 15);
        VIEW_IDS.put(R.id.etArea, 16);
        VIEW_IDS.put(R.id.tlLandMark, 17);
        VIEW_IDS.put(R.id.etLandMark, 18);
        VIEW_IDS.put(R.id.tlAreaCode, 19);
        VIEW_IDS.put(R.id.etAreaCode, 20);
        VIEW_IDS.put(R.id.autocomplete, 21);
        VIEW_IDS.put(R.id.llDefault, 22);
        VIEW_IDS.put(R.id.ivDefault, 23);
        VIEW_IDS.put(R.id.tvDefault, 24);
        VIEW_IDS.put(R.id.tvUpdate, 25);
    }

    /**
     * The dirty flags
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public AddressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the view tree once into a 26-element array and hands it to the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, VIEW_IDS));
    }

    private AddressBinding2(
            androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 here, whereas the bindings without an include pass 0. Arguments are
        // matched by position, so a slot passed in the wrong place is cast to the wrong view type
        // at run time.
        super(bindingComponent, root, 1
                , (CustomAutoCompleteTextView) bindings[21], (CountryCodePicker) bindings[5], (CustomEditText) bindings[9], (CustomEditText) bindings[14]
                , (CustomEditText) bindings[16], (CustomEditText) bindings[20], (CustomEditText) bindings[3], (CustomEditText) bindings[12]
                , (CustomEditText) bindings[18], (CustomEditText) bindings[7], (ToolbarBinding) bindings[1], (ImageView) bindings[23]
                , (ImageView) bindings[10], (LinearLayout) bindings[22], (LinearLayout) bindings[4], (TextInputLayout) bindings[8],
                (TextInputLayout) bindings[13], (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[19], (TextInputLayout) bindings[11], (TextInputLayout) bindings[2], (TextInputLayout) bindings[17],
                (TextInputLayout) bindings[6], (CustomTextView) bindings[24]
                , (CustomTextView) bindings[25]);
        // Slot 0 is the root LinearLayout. Its tag is cleared after mapping, and setRootTag then
        // attaches this binding to the root view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // The field initializer set dirtyFlags to -1L once super returned; this call replaces it
        // with 2L, invalidates the toolbar and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist, so every variableId is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Uses the same lock as invalidateAll and hasPendingBindings, so the flag is read and
        // written consistently across threads.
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

        // With this binding's own flag at 0, the result comes from the toolbar; for example, after
        // toolbarBinding.invalidateAll alone this still returns true.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only zero versus nonzero is ever read, so 2L simply marks the binding as pending.
            dirtyFlags = 2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
}
