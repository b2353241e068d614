/*
 * Binds a resend dialog whose root is a CardView holding a title, a message and two button texts,
 * with no variables or includes. The constructor maps five slots, hands all of them to
 * BaseCardBinding, clears the card's tag and asks for a first rebind. Afterwards only dirtyFlags
 * changes.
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

public class ResendDialogBinding extends BaseCardBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Title, message, resend and OK take slots 1 to 4. Slot 0 is the card itself, which gives
		// the count of 5.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvTitle, 1);
		sViewsWithIds.put(R.id.tvMessage, 2);
		sViewsWithIds.put(R.id.tvButtonResend, 3);
		sViewsWithIds.put(R.id.tvButtonOk, 4);
	}

	// variables
	private long dirtyFlags;

	public ResendDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private ResendDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The card comes from slot 0, and the texts follow from slot 4 down to slot 1, in the
		// order BaseCardBinding's constructor receives them.
		super(bindingComponent, root, 0, (CardView) bindings[0], (CustomTextView) bindings[4], (CustomTextView) bindings[3], (CustomTextView) bindings[2], (CustomTextView) bindings[1]);


		this.dirtyFlags = -1L;
		// The card reached through the inherited field is the root in slot 0.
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
