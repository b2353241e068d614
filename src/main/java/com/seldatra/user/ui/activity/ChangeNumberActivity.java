/*
 * Lets the user replace their mobile number. The current country code and number come from the
 * intent and are shown grouped into blocks of three, and PhoneNumberFormatter watches later edits.
 * On update the spaces are stripped, and a 9-character number is sent to the server together with
 * the country code from the intent. On success the screen returns the new number to the caller
 * with result code 201 and closes.
 */
package com.seldatra.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.databinding.MobileUpdateBindingBase;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.util.ExtraKeys;
import com.seldatra.user.util.PhoneNumberFormatter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ChangeNumberActivity extends BaseActivity implements View.OnClickListener {

    private MobileUpdateBindingBase binding;

    /**
     * countryCode only ever comes from the intent. mobileNumber comes from the intent and is then
     * overwritten with the digits entered when update is pressed.
     */
    private String countryCode = "", mobileNumber = "";

    /**
     * check and request for a number change
     */
    private void requestNumberChange(String countryCode, String number) {
        HashMap<String, String> params = new HashMap<>();
        params.put("country_code", countryCode);
        params.put("mobile_number", number);

        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("changemobilenumber");
        request.setCallback(new ApiCallback() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onError(int statusCode, ArrayList<String> error) {
                        hideLoading();
                        showErrors(error);
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideLoading();

                        showShortToast(response.optString("message"));

                        // Holds the number the server accepted, which returnResult then sends
                        // back.
                        ChangeNumberActivity.this.mobileNumber = number;
                        returnResult();
                    }

                });
        request.execute();
    }

    /**
     * read the intent data
     */
    private void readExtras() {
        // Without extras, both fields stay "" and the input starts empty.
        if (getIntent().getExtras() != null) {
            countryCode = getIntent().getStringExtra(ExtraKeys.countryCodeKey);
            mobileNumber = getIntent().getStringExtra(ExtraKeys.mobileNumberKey);
            // When extras exist, the mobile number extra must be non-null, because
            // formatMobileNumber reads its length.
            formatMobileNumber(mobileNumber);
        }
    }

    /**
     * returns the result
     */
    private void returnResult(){
        Intent intent=new Intent();
        intent.putExtra(ExtraKeys.countryCodeKey, countryCode);
        intent.putExtra(ExtraKeys.mobileNumberKey, mobileNumber);
        // Uses 201 rather than RESULT_OK, so callers have to check for that code.
        setResult(201,intent);
        finish();
    }

    /**
     * Adds a space after the third and the sixth character, so "912345678" becomes "912 345 678".
     * Characters after the sixth are not grouped further.
     */
    private void formatMobileNumber(String mobileNumber){
        String formatted = "";
        for (int i = 0; i < mobileNumber.length(); i++) {
            formatted = formatted + mobileNumber.charAt(i);
            if (i == 2) {
                formatted = formatted + " ";
            } else if (i == 5) {
                formatted = formatted + " ";
            }
        }
        binding.etMobileNumber.setText(formatted);
    }

    /**
     * setup the listeners
     */
    private void setupListeners() {
        binding.btnUpdate.setOnClickListener(this);
    }

    /**
     * setup the toolbar
     */
    private void setupToolbar() {
        binding.toolbar.titleText.setText(getResources().getString(R.string.change_number));
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setting a result, so the caller gets no new number.
                finish();
            }
        });

    }

    private void setupNumberWatcher() {
        binding.etMobileNumber.addTextChangedListener(new PhoneNumberFormatter(binding.etMobileNumber, this));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnUpdate:
                // Removes the grouping spaces added either here or by the formatter, so the length
                // check counts only what the user typed.
                this.mobileNumber = binding.etMobileNumber.getText().toString().trim().replace(" ", "");

                if (TextUtils.isEmpty(this.mobileNumber)) {
                    showSnackbar(getString(R.string.enter_mobile_number));
                    binding.etMobileNumber.requestFocus();
                } else {
                    // Exactly 9 characters are needed; the check is on length, not on whether they
                    // are digits.
                    if (this.mobileNumber.length() == 9) {
                        requestNumberChange(countryCode, this.mobileNumber);
                    } else {
                        showSnackbar(getString(R.string.proper_contact_number));
                        binding.etMobileNumber.requestFocus();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_number);

        readExtras();
        setupListeners();
        setupToolbar();
        setupNumberWatcher();
    }
}
