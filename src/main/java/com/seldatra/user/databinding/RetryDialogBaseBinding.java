/*
 * Abstract base for a retry dialog. It keeps the CardView, the cash payment text and the retry
 * text as public final fields, and forwards the first three constructor arguments to
 * ViewDataBinding.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class RetryDialogBaseBinding extends ViewDataBinding {

	// views
	@NonNull
	public final CardView cardView;
	@NonNull
	public final CustomTextView tvCashPayment;
	@NonNull
	public final CustomTextView tvRetry;

	protected RetryDialogBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, CustomTextView tvCashPayment, CustomTextView tvMessage, CustomTextView tvRetry, CustomTextView tvTitle) {
		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
		this.tvCashPayment = tvCashPayment;
		this.tvRetry = tvRetry;
	}
}
