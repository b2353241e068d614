/*
 * Exposes the update button, the mobile number field and the toolbar binding as final fields, and
 * registers the toolbar as contained so its rebinds route through this binding.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MobileUpdateBindingBase extends ViewDataBinding {

  public final com.seldatra.user.widget.CustomButton btnUpdate;

  public final com.seldatra.user.widget.CustomEditText etMobileNumber;

  public final com.seldatra.user.databinding.ToolbarBinding toolbar;

  /**
   * Subclasses must pass views in this exact order; MobileUpdateBinding maps slots 6, 3, 5, 1, 4
   * and 2 onto these parameters.
   */
  protected MobileUpdateBindingBase(Object extensions, View root, int index,
      com.seldatra.user.widget.CustomButton btnUpdate, com.hbb20.CountryCodePicker ccpGetCountryCode,
      com.seldatra.user.widget.CustomEditText etMobileNumber,
      com.seldatra.user.databinding.ToolbarBinding toolbar,
      com.google.android.material.textfield.TextInputLayout tlmobile,
      com.seldatra.user.widget.CustomTextView tvMobileNumber) {
    super(extensions, root, index);
    this.btnUpdate = btnUpdate;
    this.etMobileNumber = etMobileNumber;
    this.toolbar = toolbar;
    setContainedBinding(toolbar);
  }

}
