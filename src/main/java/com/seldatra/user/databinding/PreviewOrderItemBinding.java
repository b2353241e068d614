/*
 * Binds a preview order item whose root LinearLayout holds nine id-mapped views and no includes or
 * variables. The constructor maps a 10-slot array, passes slots 1 to 9 to OrderItemBaseBinding,
 * clears the root tag and asks for a first rebind. After that, invalidateAll sets dirtyFlags to 1,
 * executeBindings sets it to 0, and hasPendingBindings only reads it.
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

import com.seldatra.user.R;
import com.seldatra.user.widget.CustomTextView;

public class PreviewOrderItemBinding extends OrderItemBaseBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Slots 1 to 9 hold one view per id. Slot 0 is left for the root, which gives the count of
		// 10 passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivBrand, 1);
		sViewsWithIds.put(R.id.tvBrandName, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.tvTotalPrice, 4);
		sViewsWithIds.put(R.id.tvDiscount, 5);
		sViewsWithIds.put(R.id.tvQuantity, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.tvDiscountPrice, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
	}

	// views
	@NonNull
	private final LinearLayout rootLayout;


	// variables
	private long dirtyFlags;

	public PreviewOrderItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private PreviewOrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments are in alphabetical order of the id names, from ivBrand to viewLine, so the
		// slot numbers jump: tvDiscount is slot 5 but comes third.
		super(bindingComponent, root, 0, (ImageView) bindings[1], (CustomTextView) bindings[2],
				(CustomTextView) bindings[5],
				(CustomTextView) bindings[8],
				(CustomTextView) bindings[6],
                (CustomTextView) bindings[7],
				(CustomTextView) bindings[3], (CustomTextView) bindings[4],
				(View) bindings[9]);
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

	}

	@Override
	public boolean hasPendingBindings() {
		// Only this binding's own flags count, because there is no included binding to ask.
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
