/*
 * Abstract binding base that keeps the app bar's Toolbar and title CustomTextView as public final
 * fields; a concrete subclass supplies both views, and the first three constructor arguments go
 * unchanged to ViewDataBinding.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.seldatra.user.widget.CustomTextView;

public abstract class AppBarBinding extends ViewDataBinding {

	// views
	@NonNull
	public final Toolbar toolbar;
	@NonNull
	public final CustomTextView titleText;

	protected AppBarBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frame, Toolbar toolbar, CustomTextView titleText) {
		super(bindingComponent, root, localFieldCount);
		this.toolbar = toolbar;
		this.titleText = titleText;
	}
}
