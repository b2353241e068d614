/*
 * Exposes the save button, the confirm, new and old password fields and the toolbar binding as
 * final fields, set once by a subclass. The toolbar is registered as a contained binding, so its
 * rebinds route through this one.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PasswordChangeBindingBase extends ViewDataBinding {

  public final com.seldatra.user.widget.CustomButton btnSave;

  public final com.seldatra.user.widget.CustomEditText edtConfirmPassword;

  public final com.seldatra.user.widget.CustomEditText edtNewPassword;

  public final com.seldatra.user.widget.CustomEditText edtOldPassword;

  public final com.seldatra.user.databinding.ToolbarBinding toolbar;

  /**
   * The three edit texts share a type, so argument order alone decides which field each becomes;
   * PasswordChangeBinding passes slots 7, 5 and 3 as confirm, new and old.
   */
  protected PasswordChangeBindingBase(Object extensions, View root, int index,
      com.seldatra.user.widget.CustomButton btnSave,
      com.seldatra.user.widget.CustomEditText edtConfirmPassword,
      com.seldatra.user.widget.CustomEditText edtNewPassword,
      com.seldatra.user.widget.CustomEditText edtOldPassword,
      com.seldatra.user.databinding.ToolbarBinding toolbar,
      com.google.android.material.textfield.TextInputLayout tlConfirmPassword,
      com.google.android.material.textfield.TextInputLayout tlNewPassword,
      com.google.android.material.textfield.TextInputLayout tlOldPassword) {
    super(extensions, root, index);
    this.btnSave = btnSave;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.edtOldPassword = edtOldPassword;
    this.toolbar = toolbar;
    setContainedBinding(toolbar);
  }

}
