/*
 * Binds a retry dialog: a CardView root holding title, message, retry and cash payment texts, with
 * no variables or includes. Five mapped slots go to RetryDialogBaseBinding. The constructor then
 * clears the card's tag and requests the first rebind, after which dirtyFlags toggles between 1
 * and 0.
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

public class RetryDialogBinding extends RetryDialogBaseBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvTitle, 1);
		sViewsWithIds.put(R.id.tvMessage, 2);
		sViewsWithIds.put(R.id.tvRetry, 3);
		sViewsWithIds.put(R.id.tvCashPayment, 4);
	}

	// variables
	private long dirtyFlags;

	public RetryDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private RetryDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parameter order is card, cash payment, message, retry and title, so the slots go 0,
		// 4, 2, 3, 1 rather than in id order.
		super(bindingComponent, root, 0, (CardView) bindings[0], (CustomTextView) bindings[4], (CustomTextView) bindings[2], (CustomTextView) bindings[3], (CustomTextView) bindings[1]);


		this.dirtyFlags = -1L;
		// cardView is slot 0, the root passed to mapBindings.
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
		// There is nothing to bind, so the pass only marks the binding as up to date.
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
