/*
 * Exposes a form's action button, country code picker, four text inputs, icon and included toolbar
 * binding as public final fields. Subclasses pass the mapped views by position. The constructor
 * stores those views and registers the toolbar binding as a contained binding.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.seldatra.user.widget.CustomButton;
import com.seldatra.user.widget.CustomEditText;

public abstract class BaseFormBinding extends ViewDataBinding {

    public final CustomButton button;
    public final CountryCodePicker countryCodePicker;
    public final CustomEditText inputFieldOne;
    public final CustomEditText inputFieldTwo;
    public final CustomEditText inputFieldThree;
    public final CustomEditText inputFieldFour;
    public final ToolbarBinding toolbarBinding;
    public final ImageView icon;

    /**
     * Views are matched by position, so the caller's argument order must match this parameter
     * list.
     */
    protected BaseFormBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton button, CountryCodePicker countryCodePicker, CustomEditText inputFieldOne
            , CustomEditText inputFieldTwo, CustomEditText inputFieldThree, CustomEditText inputFieldFour
            , ToolbarBinding toolbarBinding, ImageView imageView, ImageView icon, LinearLayout formLayout
            , TextInputLayout tlEmail, TextInputLayout tlMobile, TextInputLayout tlOtp, TextInputLayout tlReferrelCode) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.countryCodePicker = countryCodePicker;
        this.inputFieldOne = inputFieldOne;
        this.inputFieldTwo = inputFieldTwo;
        this.inputFieldThree = inputFieldThree;
        this.inputFieldFour = inputFieldFour;
        this.toolbarBinding = toolbarBinding;
        // Runs after the field is assigned, so the library can drive the toolbar's bindings
        // together with this binding's own.
        setContainedBinding(this.toolbarBinding);
        this.icon = icon;
    }
}
