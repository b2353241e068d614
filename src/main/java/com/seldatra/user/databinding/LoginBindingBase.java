/*
 * Exposes the login button, the country code picker, the mobile and password fields and the
 * forgot-password text as final fields, set once by a subclass constructor.
 */
package com.seldatra.user.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {

  public final com.seldatra.user.widget.CustomButton btnLogin;

  public final com.hbb20.CountryCodePicker ccpCountryCode;

  public final com.seldatra.user.widget.CustomEditText etMobileNumber;

  public final com.seldatra.user.widget.CustomEditText etPassword;

  public final com.seldatra.user.widget.CustomTextView tvForgotPassword;

  /**
   * The argument order is fixed: LoginBinding passes slots 8, 2, 4, 6, 1, 5, 3 and 7 in this
   * sequence.
   */
  protected LoginBindingBase(Object extensions, View root, int index,
      com.seldatra.user.widget.CustomButton btnLogin, com.hbb20.CountryCodePicker ccpGetCountryCode,
      com.seldatra.user.widget.CustomEditText etMobileNumber,
      com.seldatra.user.widget.CustomEditText etPassword, android.widget.LinearLayout llMobileNumber,
      com.google.android.material.textfield.TextInputLayout tlPassword,
      com.google.android.material.textfield.TextInputLayout tlmobile,
      com.seldatra.user.widget.CustomTextView tvForgotPassword) {
    super(extensions, root, index);
    this.btnLogin = btnLogin;
    // The picker arrives under its view id name, ccpGetCountryCode, but is stored as
    // ccpCountryCode.
    this.ccpCountryCode = ccpGetCountryCode;
    this.etMobileNumber = etMobileNumber;
    this.etPassword = etPassword;
    this.tvForgotPassword = tvForgotPassword;
  }

}
