/*
 * Abstract base for the forgot-password layout. It stores the submit button, email field, toolbar
 * binding and back-to-login text as public final fields and forwards the first three constructor
 * arguments to ViewDataBinding.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.seldatra.user.widget.CustomButton;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public abstract class ForgotPasswordFormBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final CustomButton btnSubmit;

    @NonNull
    public final CustomEditText etEmail;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final CustomTextView tvBackToLogin;


    protected ForgotPasswordFormBinding(Object bindingComponent, View root, int localFieldCount, CustomButton btnSubmit, CustomEditText etEmail, ToolbarBinding layoutToolbar, TextInputLayout tlEmail, CustomTextView tvBackToLogin, CustomTextView tvDescription) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etEmail = etEmail;
        this.toolbarBinding = layoutToolbar;
        // Marks this binding as the toolbar binding's container, so a rebind that the toolbar
        // requests is routed to this binding instead.
        setContainedBinding(layoutToolbar);
        this.tvBackToLogin = tvBackToLogin;
    }
}
