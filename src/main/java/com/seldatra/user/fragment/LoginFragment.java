/*
 * Signs a user in with a country code, a nine-character mobile number and a password. A tap on the
 * login button runs attemptLogin, which validates the form and then either sends the login request
 * or, when prefs hold no auth token, first calls fetchToken, which saves a token and re-enters
 * attemptLogin. A successful login stores the returned Login in prefs. Its mobile-verified flag
 * then decides between marking the session logged in and opening MainActivity, or sending the user
 * to mobile number verification.
 */
package com.seldatra.user.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.databinding.LoginBindingBase;
import com.seldatra.user.model.login.Login;
import com.seldatra.user.model.token.Data;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.ui.activity.ForgotPasswordActivity;
import com.seldatra.user.ui.activity.MainActivity;
import com.seldatra.user.ui.activity.MobileNumberVerificationActivity;
import com.seldatra.user.util.PhoneNumberFormatter;
import com.seldatra.user.utils.pref.PrefKeys;
import com.seldatra.user.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    private LoginBindingBase binding;

    /**
     * Requests an auth token from the gettoken endpoint without params and without a loading
     * indicator. On success the token is saved and attemptLogin runs again, so the form is read
     * and validated afresh instead of passing the earlier values along. On error only the messages
     * are shown and no login is sent.
     */
    private void fetchToken() {

        ApiRequest request = ApiRequest.with(context);

        request.setEndpoint("gettoken");

        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int ResponseCode, ArrayList<String> errors) {
                showErrors(context, errors);
            }

            @Override
            public void onSuccess(int ResponseCode, JSONObject response, String success) {

                Data token = new GsonBuilder().create().fromJson(response.toString(), Data.class);

                prefs.saveToken(token.getToken());

                attemptLogin();
            }
        });

        request.execute();
    }


    /**
     * Posts the credentials to the login endpoint, with fcmKey sent as device_id and deviceType as
     * device_type, which attemptLogin sets to "A". The loader shown in onStart is hidden on both
     * success and error.
     */
    private void login(String password, String fcmKey, String deviceType, String countryCode, String mobileNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", fcmKey);
        params.put("device_type", deviceType);
        params.put("password", password);
        params.put("country_code", countryCode);
        params.put("mobile_number", mobileNumber);
        ApiRequest request = ApiRequest.with(context);

        request.setParams(params);

        request.setEndpoint("login");

        request.setCallback(new ApiCallback() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int ResponseCode, ArrayList<String> errors) {
                hideLoading();
                showErrors(context, errors);
            }

            @Override
            public void onSuccess(int ResponseCode, JSONObject response, String success) {

                hideLoading();

                Login login = new GsonBuilder().create().fromJson(response.toString(), Login.class);

                prefs.saveLoginData(login);

                // The flag is read back through prefs after saving and matched case-insensitively,
                // so "y" also counts as verified. Only a verified number sets IS_LOGGED_IN.
                if (prefs.getLoginData().getUser_info().getIs_mobile_verified().equalsIgnoreCase("Y")) {
                    prefs.putBoolean(PrefKeys.IS_LOGGED_IN, true);
                    MainActivity.launch(activity, true);

                } else {
                    showShortToast(getResources().getString(R.string.msg_verify_mobile));

                    // Copied into locals so the delayed Runnable captures the values as they are
                    // now.
                    String verifyCountryCode = prefs.getLoginData().getUser_info().getCountry_code();
                    String verifyMobile = prefs.getLoginData().getUser_info().getMobile_number();
                    // The launch is posted 2500 ms later on this thread's Handler, so the toast
                    // shows on the login screen first.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MobileNumberVerificationActivity.launch(activity,false, verifyCountryCode, verifyMobile, "Y");
                        }
                    }, 2500);


                }

            }
        });

        request.execute();

    }

    private void bindClickListeners() {
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgotPassword.setOnClickListener(this);
    }

    private void setupPhoneWatcher() {
        binding.etMobileNumber.addTextChangedListener(new PhoneNumberFormatter(binding.etMobileNumber, context));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnLogin:
                attemptLogin();
                break;

            case R.id.tvForgotPassword:
                ForgotPasswordActivity.start(activity,false);
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is inflated once and kept for later onCreateView calls. Click listeners are
        // attached again on every call; the number formatter only once, with the binding.
        if (binding == null) {
            binding = DataBindingUtil
                    .inflate(inflater, R.layout.fragment_log_in, container, false);
            setupPhoneWatcher();
        }

        bindClickListeners();

        return binding.getRoot();
    }

    public void attemptLogin() {

        // Read before validation, so it is fetched even when the form is rejected; it is only sent
        // if login runs.
        String fcmKey = FirebaseInstanceId.getInstance().getToken();

        // Remove any spaces from the entered mobile number
        String mobileNumber = binding.etMobileNumber.getText().toString().trim().replace(" ", "");

        String password = binding.etPassword.getText().toString();

        String countryCode = binding.ccpCountryCode.getSelectedCountryCodeWithPlus();

        if (TextUtils.isEmpty(mobileNumber)) {

            showShortToast(getString(R.string.enter_mobile_number));

            binding.etMobileNumber.requestFocus();

        } else if (mobileNumber.length() != 9) {
            showShortToast(getString(R.string.proper_contact_number));
            binding.etMobileNumber.requestFocus();

        } else if (TextUtils.isEmpty(password)) {

            showShortToast(getString(R.string.null_password));

            binding.etPassword.requestFocus();

        } else if (password.length() < 6 || password.length() > 15) {

            showShortToast(getString(R.string.proper_password));
            binding.etPassword.requestFocus();

        } else {

            // Without a token the values read here are dropped; fetchToken calls attemptLogin
            // again, which reads them once more.
            if (prefs.getAuthToken() == null)
                fetchToken();
            else
                login(password, fcmKey, "A", countryCode, mobileNumber);

        }

    }
}
