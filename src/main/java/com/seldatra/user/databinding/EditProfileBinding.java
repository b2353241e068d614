/*
 * Binds the profile-editing layout. Static tables tell mapBindings where the included toolbar and
 * each id-bearing view sit in a 16-slot array, and the constructor hands those slots to
 * BaseFormBinding. No variables are bound, so besides dirtyFlags the only state kept in step is
 * the inherited toolbarBinding, which invalidateAll, hasPendingBindings and executeBindings each
 * pass through to.
 */
package com.seldatra.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.seldatra.user.R;
import com.seldatra.user.widget.CustomButton;
import com.seldatra.user.widget.CustomEditText;

public class EditProfileBinding extends BaseFormBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to 16, the same slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Declares that the view in slot 1 (containerLayout) holds an include of R.layout.toolbar,
        // matched by the name toolbar, whose binding goes into slot 2.
        sIncludes.setIncludes(1, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
        // Id-mapped views take slots 3 to 15. Each index is a position in the bindings array, so
        // it must be unique and below 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfileImage, 3);
        sViewsWithIds.put(R.id.tlFullName, 4);
        sViewsWithIds.put(R.id.etFullName, 5);
        sViewsWithIds.put(R.id.llMobileNumber, 6);
        sViewsWithIds.put(R.id.ccpGetCountryCode, 7);
        sViewsWithIds.put(R.id.tlmobile, 8);
        sViewsWithIds.put(R.id.etMobileNumber, 9);

        sViewsWithIds.put(R.id.tlEmail, 10);
        sViewsWithIds.put(R.id.etEmail, 11);

        sViewsWithIds.put(R.id.tilDob, 12);
        sViewsWithIds.put(R.id.etDob, 13);
        sViewsWithIds.put(R.id.ivCalendar, 14);

        sViewsWithIds.put(R.id.btnSubmit, 15);

    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout containerLayout;


    // variables
    private long dirtyFlags;

    public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick array slots by the table above, in the order BaseFormBinding's constructor
        // takes them: slot 15 is btnSubmit, slot 7 is the CountryCodePicker and slot 2 is the
        // toolbar binding. The 1 is the local field count.
        super(bindingComponent, root, 1, (CustomButton) bindings[15], (CountryCodePicker) bindings[7], (CustomEditText) bindings[13], (CustomEditText) bindings[11],
                (CustomEditText) bindings[5], (CustomEditText) bindings[9], (ToolbarBinding) bindings[2], (ImageView) bindings[14], (ImageView) bindings[3],
                (LinearLayout) bindings[6], (TextInputLayout) bindings[12], (TextInputLayout) bindings[10], (TextInputLayout) bindings[4], (TextInputLayout) bindings[8]);


        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.containerLayout = (LinearLayout) bindings[1];
        this.containerLayout.setTag(null);

        setRootTag(root);
        // Called last, once every field is assigned, so the requested rebind sees a fully built
        // binding.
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
            // Flags are cleared before the work, so an invalidateAll that arrives during the pass
            // leaves them set again instead of being wiped.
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
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 sets only bit 1; any nonzero value counts as pending in
            // hasPendingBindings.
            this.dirtyFlags = 2L;
        }

        this.toolbarBinding.invalidateAll();
        requestRebind();
    }
}
