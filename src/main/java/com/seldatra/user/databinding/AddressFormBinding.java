/*
 * Base for the address form bindings. It keeps public references to the fields callers work with:
 * the name, mobile, address, apartment, area, area code, landmark and house inputs, the country
 * picker, two images, the submit text and the nested toolbar binding. Subclasses map the views
 * from a layout and pass them to the protected constructor, which stores them and links the
 * toolbar as a child binding.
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

public abstract class AddressFormBinding extends ViewDataBinding {
  public final CountryCodePicker countryCodePicker;

  public final CustomEditText etAddress;

  public final CustomEditText etApartment;

  public final CustomEditText etArea;

  public final CustomEditText etAreaCode;

  public final CustomEditText etFullName;

  public final CustomEditText etHouserNumber;

  public final CustomEditText etLandMark;

  public final CustomEditText etMobileNumber;

  /**
   * Nested binding for the included toolbar; subclasses forward invalidate, pending and execute
   * calls to it.
   */
  public final ToolbarBinding toolbarInclude;

  public final ImageView ivDefault;

  public final ImageView ivLocation;

  public final CustomTextView tvSubmit;

  /**
   * Subclasses pass views in exactly this parameter order. Many neighbours share a type, such as
   * the eight CustomEditText parameters, so a swap compiles silently.
   */
  protected AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomAutoCompleteTextView autocomplete, CountryCodePicker countryCodePicker,
      CustomEditText etAddress, CustomEditText etApartment, CustomEditText etArea,
      CustomEditText etAreaCode, CustomEditText etFullName, CustomEditText etHouserNumber,
      CustomEditText etLandMark, CustomEditText etMobileNumber, ToolbarBinding toolbarInclude,
      ImageView ivDefault, ImageView ivLocation, LinearLayout llAddress, LinearLayout llMobileNumber,
      TextInputLayout tlAddress, TextInputLayout tlApartment, TextInputLayout tlArea,
      TextInputLayout tlAreaCode, TextInputLayout tlEmail, TextInputLayout tlFullName,
      TextInputLayout tlLandMark, TextInputLayout tlmobile, CustomTextView tvDefault,
      CustomTextView tvSubmit) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; both subclasses pass 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodePicker = countryCodePicker;
    this.etAddress = etAddress;
    this.etApartment = etApartment;
    this.etArea = etArea;
    this.etAreaCode = etAreaCode;
    this.etFullName = etFullName;
    this.etHouserNumber = etHouserNumber;
    this.etLandMark = etLandMark;
    this.etMobileNumber = etMobileNumber;
    this.toolbarInclude = toolbarInclude;
    // Makes this binding the toolbar's container, so the toolbar's rebind requests are routed
    // through this binding's pass.
    setContainedBinding(this.toolbarInclude);
    this.ivDefault = ivDefault;
    this.ivLocation = ivLocation;
    this.tvSubmit = tvSubmit;
  }
}
