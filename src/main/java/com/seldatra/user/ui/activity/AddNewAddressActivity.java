/*
 * Form screen that collects a delivery address and posts it to the "addeditaddress" endpoint. On
 * creation it fetches the serviceable zipcodes into a shared list, fills in and locks the full
 * name from stored login data, and wires the clickable views to one click handler. The address
 * text and coordinates come back from SelectLocationActivity through onActivityResult, and the
 * zipcode is either typed or picked from a dialog built over the loaded list. Submitting checks
 * the fields in a fixed order and stops at the first failure. The address is sent only when the
 * zipcode exactly matches a loaded one, and a successful post closes the screen.
 */
package com.seldatra.user.ui.activity;

import android.annotation.SuppressLint;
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
import com.seldatra.user.databinding.AddressFormBinding;
import com.seldatra.user.model.ZipcodeData;
import com.seldatra.user.model.Zipcodes;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.util.PhoneNumberFormatter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class AddNewAddressActivity extends BaseActivity implements View.OnClickListener {
    private AddressFormBinding binding;
    /**
     * Toggled by the ivDefault tick image and sent as "Y" or "N" in the is_default parameter.
     */
    private boolean isDefault = false;
    /**
     * Filled only by a successful loadZipcodes response. Until then it is empty, so the dialog
     * shows nothing and every zipcode is refused.
     */
    private ArrayList<Zipcodes> zipcodes;
    private String selectedZipcode = "";
    /**
     * Set only by a location result. If no location was ever picked, both are null and
     * String.valueOf sends the text "null".
     */
    private Double latitude, longitude;

    /**
     * Puts every field into one parameter map. On error it shows the error list and the form stays
     * open, so the user can retry. On success it toasts the server's message and closes the
     * screen.
     */
    private void submitAddress(String fullName, String countryCode, String mobile, String address, String house, String estate, String area, String landmark, String zipcode, String defaultFlag) {
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", fullName);
        params.put("country_code", countryCode);
        params.put("mobile_number", mobile);
        params.put("house_number", house);
        params.put("estate", estate);
        params.put("area", area);
        params.put("landmark", landmark);
        params.put("address", address);
        params.put("zipcode", zipcode);
        params.put("is_default", defaultFlag);
        params.put("latitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("addeditaddress");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                hideLoading();
                showErrors(errors);
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                hideLoading();
                // Reads the "message" key of the response JSON rather than the message argument.
                // optString gives an empty string when the key is missing.
                showShortToast(response.optString("message"));
                finish();
            }
        });
        apiRequest.execute();
    }

    private void loadZipcodes() {
        // The list is created before the request is sent, so the dialog and validation never see
        // null, even while the request is in flight or after it fails.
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
            public void onError(int code, ArrayList<String> errors) {
                // A failure is not reported to the user, and the list stays empty.
                hideLoading();
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                hideLoading();
                // Clearing first keeps the list from holding duplicates if a response is handled
                // more than once.
                zipcodes.clear();
                // The whole response is parsed into ZipcodeData with Gson, and its zipcode entries
                // become the shared list.
                ZipcodeData data = new GsonBuilder().create().fromJson(response.toString(), ZipcodeData.class);
                zipcodes.addAll(data.getZipcodes());
            }
        });
        apiRequest.execute();
    }

    /**
     * Matches a whole listed code, so a typed "12" is refused when only "4120" is listed. An empty
     * list always returns false, so submission is refused.
     */
    private boolean isZipcodeAvailable(String zipcode) {
        // Only the listed code is trimmed. The typed value is compared as it is, so a typed "
        // 4120" with a leading space is refused even when "4120" is listed.
        for (int i = 0; i < zipcodes.size(); i++)
            if (zipcodes.get(i).getZipcode_code().trim().equals(zipcode))
                return true;
        return false;
    }

    /**
     * Each else-if branch is reached only when every earlier check has passed, so only the first
     * problem is reported. For example, an empty name together with an empty mobile number shows
     * only the name message. Area is sent without any emptiness check.
     */
    private void validateAndSubmit() {
        String fullName = binding.etFullName.getText().toString().trim();
        String countryCode = binding.countryCodePicker.getSelectedCountryCodeWithPlus();
        String mobile = binding.etMobileNumber.getText().toString().trim();
        // Spaces are removed before the length check, so "712 345 678" counts as 9 characters and
        // passes.
        mobile = mobile.replace(" ", "");
        String house = binding.etHouserNumber.getText().toString().trim();
        String estate = binding.etApartment.getText().toString().trim();
        String area = binding.etArea.getText().toString().trim();
        String landmark = binding.etLandMark.getText().toString().trim();
        String address = binding.etAddress.getText().toString().trim();
        String zipcode;
        String defaultFlag = isDefault ? "Y" : "N";
        View focusView = null;
        if (TextUtils.isEmpty(fullName)) {
            showSnackbar(getResources().getString(R.string.full_name_null));
            focusView = binding.etFullName;
        } else if (TextUtils.isEmpty(mobile)) {
            showSnackbar(getString(R.string.enter_mobile_number));
            focusView = binding.etMobileNumber;
        } else if (mobile.length() != 9) {
            showSnackbar(getString(R.string.proper_contact_number));
            focusView = binding.etMobileNumber;
        } else if (TextUtils.isEmpty(address)) {
            showSnackbar(getResources().getString(R.string.full_address_null));
            focusView = binding.etAddress;
        } else if (TextUtils.isEmpty(house)) {
            showSnackbar(getResources().getString(R.string.house_number_null));
            focusView = binding.etHouserNumber;
        } else if (TextUtils.isEmpty(estate)) {
            showSnackbar(getResources().getString(R.string.apartment_null));
            focusView = binding.etApartment;
        } else if (TextUtils.isEmpty(landmark)) {
            showSnackbar(getResources().getString(R.string.landmark_null));
            focusView = binding.etLandMark;

        } else if (TextUtils.isEmpty(binding.etAreaCode.getText())) {
            // This branch sets no focusView, so no field takes focus for a missing zipcode.
            showSnackbar(getResources().getString(R.string.zipcode_null));
        } else if (!TextUtils.isEmpty(binding.etAreaCode.getText())) {
            // This branch is reached only with a non-empty zipcode field. The raw field text goes
            // both to the lookup and to the request.
            zipcode = binding.etAreaCode.getText().toString();
            if (isZipcodeAvailable(zipcode)) {
                selectedZipcode = zipcode;
                submitAddress(fullName, countryCode, mobile, address, house, estate, area, landmark, zipcode, defaultFlag);
            } else {
                showSnackbar("We are not available in " + zipcode + ". Please select another zipcode.");
            }
        }
        // Only the field checks that assigned focusView move the cursor. The zipcode failures
        // leave focus where it is.
        if (focusView != null)
            focusView.requestFocus();
    }

    /**
     * With isClearTop true the screen starts in a new task and clears the old one, so back does
     * not return to the caller. The slide transition is applied in both cases.
     */
    public static void start(Activity activity, boolean isClearTop) {
        Intent intent;
        if (isClearTop) {
            intent = new Intent(activity, AddNewAddressActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent = new Intent(activity, AddNewAddressActivity.class);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Picking an entry writes its trimmed code into the zipcode field, and validateAndSubmit later
     * reads that same field.
     */
    private void showZipcodeDialog(ArrayList<Zipcodes> zipcodes) {
        AreaCodeDialog areaCodeDialog = new AreaCodeDialog(this, zipcodes) {
            @Override
            protected void onAreaSelected(Zipcodes data) {
                selectedZipcode = data.getZipcode_code().trim();
                binding.etAreaCode.setText(data.getZipcode_code().trim());
                hideKeyboard();
            }
        };
        areaCodeDialog.show();
    }

    private void setClickListeners() {
        binding.ivLocation.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.ivDefault.setOnClickListener(this);
        binding.etAddress.setOnClickListener(this);
        binding.etAreaCode.setOnClickListener(this);
    }

    private void initViews() {
        // The zipcode request starts before anything else, so the list is filling while the user
        // fills in the form.
        loadZipcodes();
        binding.etFullName.setClickable(false);
        binding.etFullName.setFocusable(false);
        binding.etFullName.setLongClickable(false);
        // The address field cannot take focus, so a tap reaches the click handler, which opens the
        // location picker instead of the keyboard.
        binding.etAddress.setFocusable(false);
        binding.etAddress.setLongClickable(false);
        binding.etFullName.setText(prefs.getLoginData().getUser_info().getFull_name());
        // The formatter watches the mobile field as the user types. validateAndSubmit strips
        // spaces from this field before checking its length.
        binding.etMobileNumber.addTextChangedListener(new PhoneNumberFormatter(binding.etMobileNumber, this));
    }

    private void setupToolbar() {
        binding.toolbarInclude.titleText.setText(getResources().getString(R.string.add_new_address));
        setSupportActionBar(binding.toolbarInclude.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbarInclude.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1 matches the request code used in onClick. Missing coordinates default to 0.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            latitude = data.getDoubleExtra("lat", 0);
            longitude = data.getDoubleExtra("lng", 0);
            binding.etAddress.setText(data.getStringExtra("name"));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // The keyboard is hidden before validation, so snackbars are not covered by it.
                hideKeyboard();
                validateAndSubmit();
                break;
            case R.id.ivLocation:
            case R.id.etAddress:
                // Both the location icon and the address field open the picker with request code
                // 1, which onActivityResult checks.
                startActivityForResult(new Intent(this, SelectLocationActivity.class), 1);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.etAreaCode:
                // Passes the current list, which is empty if the zipcode response has not arrived
                // or has failed.
                showZipcodeDialog(zipcodes);
                break;
            case R.id.ivDefault:
                // Flips the flag and swaps the tick image to match. validateAndSubmit reads the
                // flag only at submit time.
                if (!isDefault) {
                    binding.ivDefault.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick));
                    isDefault = true;
                } else {
                    binding.ivDefault.setImageDrawable(getResources().getDrawable(R.drawable.ic_untick));
                    isDefault = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_new_address);
        setupToolbar();
        setClickListeners();
        initViews();
        Places.initializeWithNewPlacesApiEnabled(getApplicationContext(), getString(R.string.google_android_map_api_key));
    }
}
