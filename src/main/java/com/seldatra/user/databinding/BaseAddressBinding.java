/*
 * Declares the views of an address entry screen as public final fields, so code that inflates the
 * screen can reach them directly after inflation. These include the name, mobile, address, house
 * number, apartment, area, landmark and area-code inputs, the country picker, the location and
 * default icons, the default row and the update button. Subclasses map the views and pass them in.
 * Apart from registering the included toolbar binding as contained, the constructor only assigns
 * fields.
 */
package com.seldatra.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.seldatra.user.widget.CustomAutoCompleteTextView;
import com.seldatra.user.widget.CustomEditText;
import com.seldatra.user.widget.CustomTextView;

public abstract class BaseAddressBinding extends ViewDataBinding {

    public final CustomAutoCompleteTextView autoCompleteText;
    public final CountryCodePicker countryCodePicker;
    public final CustomEditText addressField;
    public final CustomEditText apartmentField;
    public final CustomEditText areaField;
    public final CustomEditText areaCodeField;
    public final CustomEditText fullNameField;
    public final CustomEditText houseNumberField;
    public final CustomEditText landmarkField;
    public final CustomEditText mobileField;
    /**
     * The included toolbar binding; it is also registered through setContainedBinding so the
     * library treats it as a child of this binding.
     */
    public final ToolbarBinding toolbarBinding;
    public final ImageView defaultIcon;
    public final ImageView locationIcon;
    public final LinearLayout defaultLayout;
    public final CustomTextView updateButton;

    /**
     * Parameter order is fixed by the subclass call. AddressBinding2 passes mapped slots by
     * position, so reordering or inserting a parameter here shifts every later cast.
     */
    protected BaseAddressBinding(Object bindingComponent, View root, int localFieldCount
            , CustomAutoCompleteTextView autoCompleteText, CountryCodePicker countryCodePicker, CustomEditText addressField
            , CustomEditText apartmentField, CustomEditText areaField, CustomEditText areaCodeField, CustomEditText fullNameField
            , CustomEditText houseNumberField, CustomEditText landmarkField, CustomEditText mobileField, ToolbarBinding toolbarBinding
            , ImageView defaultIcon, ImageView locationIcon, LinearLayout defaultLayout, LinearLayout mobileNumber
            , TextInputLayout tlAddress, TextInputLayout tlApartment, TextInputLayout tlArea, TextInputLayout tlAreaCode
            , TextInputLayout tlEmail, TextInputLayout tlFullName, TextInputLayout tlLandMark, TextInputLayout tlmobile
            , CustomTextView tvDefault, CustomTextView updateButton) {
        super(bindingComponent, root, localFieldCount);
        this.autoCompleteText = autoCompleteText;
        this.countryCodePicker = countryCodePicker;
        this.addressField = addressField;
        this.apartmentField = apartmentField;
        this.areaField = areaField;
        this.areaCodeField = areaCodeField;
        this.fullNameField = fullNameField;
        this.houseNumberField = houseNumberField;
        this.landmarkField = landmarkField;
        this.mobileField = mobileField;
        this.toolbarBinding = toolbarBinding;
        // Must come after the assignment above because it receives the field's value, which is
        // still null before that line.
        setContainedBinding(this.toolbarBinding);
        this.defaultIcon = defaultIcon;
        this.locationIcon = locationIcon;
        this.defaultLayout = defaultLayout;
        this.updateButton = updateButton;
    }
}
