/*
 * Binds the registration form, a root LinearLayout with sixteen id-mapped views and no includes or
 * variables. A 17-slot array from mapBindings feeds slots 1 to 16 to RegisterFormBinding and keeps
 * slot 0 as rootLayout. The binding methods only track dirtyFlags: the constructor starts it at
 * -1, invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and setVariable
 * and onFieldChange accept nothing.
 */
package com.seldatra.user.databinding;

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
import com.seldatra.user.widget.CustomTextView;

public class RegisterBinding extends RegisterFormBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slots run from 1 to 16 with none skipped, which is why 17 is passed to mapBindings; slot
		// 0 is the root.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.tlFullName, 1);
		sViewsWithIds.put(R.id.etFullName, 2);
		sViewsWithIds.put(R.id.llMobileNumber, 3);
		sViewsWithIds.put(R.id.ccpGetCountryCode, 4);
		sViewsWithIds.put(R.id.tlmobile, 5);
		sViewsWithIds.put(R.id.etMobileNumber, 6);
		sViewsWithIds.put(R.id.tlEmail, 7);
		sViewsWithIds.put(R.id.etEmail, 8);
		sViewsWithIds.put(R.id.tlPassword, 9);
		sViewsWithIds.put(R.id.etPassword, 10);

		sViewsWithIds.put(R.id.tilDob, 11);
		sViewsWithIds.put(R.id.etDob, 12);
		sViewsWithIds.put(R.id.ivCalendar, 13);



		sViewsWithIds.put(R.id.ivAgree, 14);
		sViewsWithIds.put(R.id.tvAgree, 15);

		sViewsWithIds.put(R.id.btnRegister, 16);

	}

	// views

	@NonNull
	private final LinearLayout rootLayout;


	// variables
	private long dirtyFlags;

	public RegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}

	private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the id names sorted with uppercase before lowercase, so tlPassword
		// (slot 9) comes before tlmobile (slot 5). This order must match RegisterFormBinding's
		// parameter list.
		super(bindingComponent, root, 0, (CustomButton) bindings[16], (CountryCodePicker) bindings[4],
				(CustomEditText) bindings[12], (CustomEditText) bindings[8],
				(CustomEditText) bindings[2], (CustomEditText) bindings[6],
				(CustomEditText) bindings[10], (ImageView) bindings[14]
				, (ImageView) bindings[13], (LinearLayout) bindings[3],
				(TextInputLayout) bindings[11], (TextInputLayout) bindings[7],
				(TextInputLayout) bindings[1], (TextInputLayout) bindings[9]
				, (TextInputLayout) bindings[5], (CustomTextView) bindings[15]);


		this.dirtyFlags = -1L;
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// No layout variables exist, so every variable id is refused.
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The switch is empty, so no observed field can trigger a rebind.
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
			// Any nonzero value, whether -1 or 1, means a pass is owed.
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
