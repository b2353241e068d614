/*
 * Edits one saved delivery address. The address arrives as a Serializable intent extra, and
 * populateFields copies it into the form together with its coordinates and default flag.
 * loadZipcodes fetches the serviceable area codes that the picker dialog offers and that
 * validation checks against. Coordinates come from the stored address or from
 * SelectLocationActivity, which is launched with request code 1 and read back in onActivityResult.
 * On update, validateAndSubmit checks the fields in a fixed order and stops at the first failure.
 * saveAddress then posts everything with the address id to addeditaddress and closes the screen on
 * success.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.libraries.places.api.Places;
import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.dialog.AreaCodeDialog;
import com.seldatra.user.databinding.BaseAddressBinding;
import com.seldatra.user.model.Address_list;
import com.seldatra.user.model.ZipcodeData;
import com.seldatra.user.model.Zipcodes;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.util.ExtraKeys;
import com.seldatra.user.util.PhoneNumberFormatter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

// This activity is used to edit an existing delivery address.
public class EditAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Coordinates are boxed so that null means no location is known yet. While a value is still
     * null, saving opens the location picker instead.
     */
    private Double latitude, longitude;
    /**
     * Toggled by the default row and sent as "Y" or "N".
     */
    private boolean isDefault = false;
    private BaseAddressBinding binding;
    /**
     * Read from the intent extra in populateFields and sent as address_id.
     */
    private String addressId = "";
    /**
     * Null until loadZipcodes runs from setupViews. Each load replaces it with a new empty list,
     * so no code is accepted until the reply arrives.
     */
    private ArrayList<Zipcodes> zipcodes = null;
    /**
     * Last code picked or accepted. saveAddress receives the field text, not this value.
     */
    private String zipcode = "";

    // Saves the edited address details to the server.
    private void saveAddress(String fullName, String countryCode, String mobileNumber, String address, String houseNumber, String estate, String area, String landmark, String zipcode, String isDefault) {
        // Coordinates are turned into text with String.valueOf. validateAndSubmit returns before
        // this call while either of them is null.
        HashMap<String, String> map = new HashMap<>();
        map.put("address_id", addressId);
        map.put("full_name", fullName);
        map.put("country_code", countryCode);
        map.put("mobile_number", mobileNumber);
        map.put("house_number", houseNumber);
        map.put("estate", estate);
        map.put("area", area);
        map.put("landmark", landmark);
        map.put("address", address);
        map.put("zipcode", zipcode);
        map.put("is_default", isDefault);
        map.put("latitude", String.valueOf(latitude));
        map.put("longitude", String.valueOf(longitude));
        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(map);
        apiRequest.setEndpoint("addeditaddress");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int responseCode, ArrayList<String> errorMessage) {
                hideLoading();
                showErrors(errorMessage);
            }

            @Override
            public void onSuccess(int responseCode, JSONObject response, String message) {
                hideLoading();
                showShortToast(response.optString("message"));
                // Closing lets the caller resume, and DeliveryAddressActivity reloads its list in
                // onResume.
                finish();
            }
        });
        apiRequest.execute();
    }

    // Fetches the list of available zipcodes.
    private void loadZipcodes() {
        // A fresh list is created on each call, and the success handler clears it again before
        // adding, so no earlier codes are kept.
        zipcodes = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("zipcodelist");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int responseCode, ArrayList<String> errorMessage) {
                // After a failed load the list stays empty, so isZipcodeAvailable refuses every
                // code and the picker has nothing to offer.
                hideLoading();
            }

            @Override
            public void onSuccess(int responseCode, JSONObject response, String message) {
                hideLoading();
                zipcodes.clear();
                ZipcodeData zipcodeData = new GsonBuilder().create().fromJson(response.toString(), ZipcodeData.class);
                zipcodes.addAll(zipcodeData.getZipcodes());
            }
        });
        apiRequest.execute();
    }

    /**
     * Matches a whole listed code, so "12" is refused when only a code "12345" is listed.
     */
    private boolean isZipcodeAvailable(String zipcode) {
        // The listed code is trimmed, but the argument is compared as given. validateAndSubmit
        // passes the raw field text, and codes set through the picker are already trimmed.
        for (int i = 0; i < zipcodes.size(); i++) {
            if (zipcodes.get(i).getZipcode_code().trim().equals(zipcode)) {
                return true;
            }
        }
        return false;
    }

    // Populates the view fields with the data of the selected address.
    private void populateFields() {
        if (getIntent() != null) {
            // The extra is read without a null check, so this screen expects the address that
            // start puts in the intent.
            Address_list addressDetails = (Address_list) getIntent().getSerializableExtra(ExtraKeys.addressKey);
            addressId = addressDetails.getId();
            binding.fullNameField.setText(addressDetails.getFull_name());
            binding.addressField.setText(addressDetails.getAddress());
            binding.apartmentField.setText(addressDetails.getEstate());
            binding.houseNumberField.setText(addressDetails.getHouse_number());
            binding.areaField.setText(addressDetails.getArea());
            binding.landmarkField.setText(addressDetails.getLandmark());
            binding.areaCodeField.setText(addressDetails.getZipcode());
            zipcode = addressDetails.getZipcode();
            formatMobileNumber(addressDetails.getMobile_number());
            // A blank or unparsable stored value leaves the coordinate null. For example, a
            // latitude of "abc" is caught here, and the picker then opens below.
            if (!TextUtils.isEmpty(addressDetails.getLatitude())) {
                try {
                    latitude = Double.parseDouble(addressDetails.getLatitude());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(addressDetails.getLongitude())) {
                try {
                    longitude = Double.parseDouble(addressDetails.getLongitude());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Only latitude is checked here, while validateAndSubmit checks both coordinates
            // before saving.
            if (latitude == null) {
                showShortToast("Please Select Location");
                openLocationPicker();
            }
            // Any stored value other than "Y" in either case counts as not default.
            if (addressDetails.getIs_default().equalsIgnoreCase("Y")) {
                isDefault = true;
                binding.defaultIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick));
            } else {
                isDefault = false;
                binding.defaultIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_untick));
            }
        }
    }

    private void validateAndSubmit() {
        String name = binding.fullNameField.getText().toString().trim();
        String countryCode = binding.countryCodePicker.getSelectedCountryCodeWithPlus();
        // Spaces added by the formatter are removed, so "501 234 567" becomes "501234567", which
        // passes the nine-character check below.
        String mobile = binding.mobileField.getText().toString().trim().replace(" ", "");
        String houseNumber = binding.houseNumberField.getText().toString().trim();
        String apartment = binding.apartmentField.getText().toString().trim();
        String area = binding.areaField.getText().toString().trim();
        String landmark = binding.landmarkField.getText().toString().trim();
        String address = binding.addressField.getText().toString().trim();
        binding.autoCompleteText.getText().toString().trim();
        String defaultFlag = "N";
        if (isDefault) {
            defaultFlag = "Y";
        } else {
            defaultFlag = "N";
        }


        if (TextUtils.isEmpty(name)) {
            showSnackbar(getResources().getString(R.string.full_name_null));
            binding.fullNameField.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(mobile)) {
            showSnackbar(getString(R.string.enter_mobile_number));
            binding.mobileField.requestFocus();
            return;
        }
        // The length counts characters, so exactly nine are needed once the spaces are gone.
        if (mobile.length() != 9) {
            showSnackbar(getString(R.string.proper_contact_number));
            binding.mobileField.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showSnackbar(getResources().getString(R.string.full_address_null));
            binding.addressField.requestFocus();
            return;
        }
        // A stored address without coordinates gets them from the picker before it is saved.
        if (latitude == null || longitude == null) {
            showShortToast("Please Select Location");
            openLocationPicker();
            return;
        }
        if (TextUtils.isEmpty(houseNumber)) {
            showSnackbar(getResources().getString(R.string.house_number_null));
            binding.houseNumberField.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(apartment)) {
            showSnackbar(getResources().getString(R.string.apartment_null));
            binding.apartmentField.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(landmark)) {
            showSnackbar(getResources().getString(R.string.landmark_null));
            binding.landmarkField.requestFocus();
            return;
        }

        // An empty area code only shows a snackbar and does not move focus.
        if (TextUtils.isEmpty(binding.areaCodeField.getText())) {
            showSnackbar(getResources().getString(R.string.zipcode_null));
            return;
        }
        if (TextUtils.isEmpty(binding.areaCodeField.getText())) {
            return;
        }
        // The raw field text goes to isZipcodeAvailable and then to saveAddress. The zipcode field
        // is updated only when the check passes.
        String zip = binding.areaCodeField.getText().toString();
        if (isZipcodeAvailable(zip)) {
            zipcode = zip;
        } else {
            showSnackbar("We are not available in " + zip + ". Please select another area code.");
            return;
        }
        saveAddress(name, countryCode, mobile, address, houseNumber, apartment, area, landmark, zip, defaultFlag);
    }

    /**
     * isClearTop works as in the other start methods. The address travels as a Serializable extra
     * and populateFields reads it back.
     */
    public static void start(Activity activity, boolean isClearTop, Address_list addressDetails) {
        Intent intent;
        if (isClearTop) {
            intent = new Intent(activity, EditAddressActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent = new Intent(activity, EditAddressActivity.class);
        }
        intent.putExtra(ExtraKeys.addressKey, addressDetails);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void showZipcodePicker(final ArrayList<Zipcodes> zipcodes) {
        // The dialog gets the list object held at the moment of the click. A choice writes the
        // trimmed code into both the area code field and the zipcode field.
        AreaCodeDialog areaCodeDialog = new AreaCodeDialog(EditAddressActivity.this, zipcodes) {
            @Override
            protected void onAreaSelected(Zipcodes item) {
                zipcode = item.getZipcode_code().trim();
                binding.areaCodeField.setText(item.getZipcode_code().trim());
                hideKeyboard();
            }
        };
        areaCodeDialog.show();
    }

    private void openLocationPicker() {
        // Request code 1 ties this launch to the check in onActivityResult.
        startActivityForResult(new Intent(EditAddressActivity.this, SelectLocationActivity.class), 1);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the coordinates and the address text unchanged. A missing
        // coordinate extra reads as 0.0.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            latitude = data.getDoubleExtra("lat", 0.0);
            longitude = data.getDoubleExtra("lng", 0.0);
            // The address field is made non-focusable in setupViews, so its text comes from the
            // stored address or from this result.
            binding.addressField.setText(data.getStringExtra("name"));
        }
    }

    // Inserts spaces after the 3rd and 6th digits of the mobile number.
    private void formatMobileNumber(String mobile) {
        String formattedText = "";
        // Example: "501234567" becomes "501 234 567". A shorter number gets only the spaces its
        // length reaches, so "5012" becomes "501 2".
        for (int i = 0; i < mobile.length(); i++) {
            char ch = mobile.charAt(i);
            formattedText += ch;
            if (i == 2) {
                formattedText = formattedText + " ";
                continue;
            }
            if (i == 5) {
                formattedText = formattedText + " ";
                continue;
            }
        }
        binding.mobileField.setText(formattedText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLocation:
                openLocationPicker();
                break;
            case R.id.etAreaCode:
                showZipcodePicker(zipcodes);
                break;
            case R.id.llDefault:
                // The flag and the tick icon are changed together, so the icon matches the value
                // sent on save.
                if (!isDefault) {
                    isDefault = true;
                    binding.defaultIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick));
                } else {
                    isDefault = false;
                    binding.defaultIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_untick));
                }
                break;
            case R.id.tvUpdate:
                // The keyboard is hidden on every update tap, whether or not validation passes.
                hideKeyboard();
                validateAndSubmit();
                break;
        }
    }

    private void bindClickListeners() {
        binding.updateButton.setOnClickListener(this);
        binding.defaultLayout.setOnClickListener(this);
        binding.locationIcon.setOnClickListener(this);
        binding.areaCodeField.setOnClickListener(this);
    }

    private void setupViews() {
        // The zipcode request starts here, after populateFields. Until it answers,
        // isZipcodeAvailable refuses every code.
        loadZipcodes();
        // With focus and long-click turned off, the address cannot be typed or pasted, so it
        // changes only through the location picker.
        binding.addressField.setFocusable(false);
        binding.addressField.setLongClickable(false);
        binding.mobileField.addTextChangedListener(new PhoneNumberFormatter(binding.mobileField, this));
    }

    private void setupToolbar() {
        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.edit_address));
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        // Places is initialised with the key from string resources before the form is filled.
        Places.initializeWithNewPlacesApiEnabled(getApplicationContext(), getString(R.string.google_android_map_api_key));
        // setupViews runs after this, so the phone formatter is not attached yet when the mobile
        // number is set here.
        populateFields();
        setupToolbar();
        bindClickListeners();
        setupViews();
    }
}
