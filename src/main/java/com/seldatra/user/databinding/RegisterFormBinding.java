/*
 * Abstract base for the registration form. It receives every tracked view of the form in its
 * constructor and forwards the first three arguments to ViewDataBinding. It keeps the button, the
 * country code picker, five text fields, two images and the agree text as public final fields.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.seldatra.user.widget.CustomButton;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public abstract class RegisterFormBinding extends ViewDataBinding {

	// views
	@NonNull
	public final CustomButton btnRegister;
	@NonNull
	public final CountryCodePicker ccpGetCountryCode;
	@NonNull
	public final CustomEditText etDob;
	@NonNull
	public final CustomEditText etEmail;
	@NonNull
	public final CustomEditText etFullName;
	@NonNull
	public final CustomEditText etMobileNumber;
	@NonNull
	public final CustomEditText etPassword;
	@NonNull
	public final ImageView ivAgree;
	@NonNull
	public final ImageView ivCalendar;
	@NonNull
	public final CustomTextView tvAgree;

    /**
     * Parameters follow the ids' sorted order, with uppercase before lowercase. A subclass must
     * pass the views in exactly this order, because several share a type, such as the five
     * CustomEditText fields, and a swap still compiles.
     */
    protected RegisterFormBinding(Object bindingComponent, View root, int localFieldCount, CustomButton btnRegister, CountryCodePicker ccpGetCountryCode, CustomEditText etDob, CustomEditText etEmail, CustomEditText etFullName, CustomEditText etMobileNumber, CustomEditText etPassword, ImageView ivAgree, ImageView ivCalendar, LinearLayout llMobileNumber, TextInputLayout tilDob, TextInputLayout tlEmail, TextInputLayout tlFullName, TextInputLayout tlPassword, TextInputLayout tlmobile, CustomTextView tvAgree) {
        super(bindingComponent, root, localFieldCount);
        this.btnRegister = btnRegister;
        this.ccpGetCountryCode = ccpGetCountryCode;
        this.etDob = etDob;
        this.etEmail = etEmail;
        this.etFullName = etFullName;
        this.etMobileNumber = etMobileNumber;
        this.etPassword = etPassword;
        this.ivAgree = ivAgree;
        this.ivCalendar = ivCalendar;
        this.tvAgree = tvAgree;
    }
}
