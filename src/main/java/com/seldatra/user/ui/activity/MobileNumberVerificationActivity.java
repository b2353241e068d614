/*
 * Verifies a phone number with a four-digit code typed into four single-character fields. launch
 * passes the country code, the number and a resend flag; readIntentExtras shows the number and
 * asks the server for a new code when the flag is "Y". A 60-second countdown runs in tvError, and
 * when it ends the submit button is relabelled and canResend makes the next click resend instead
 * of verify; each successful resend restarts the countdown. A successful verify stores the login
 * data, marks the user logged in and replaces the task with MainActivity, while a number returned
 * from ChangeNumberActivity starts a fresh resend.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.databinding.FormScreenBinding;
import com.seldatra.user.model.login.Login;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.util.ExtraKeys;
import com.seldatra.user.utils.pref.PrefKeys;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MobileNumberVerificationActivity extends BaseActivity implements View.OnClickListener {

    private FormScreenBinding binding;
    /**
     * countryCode and mobileNumber hold the number being verified; onActivityResult replaces both
     * when the user changes number.
     */
    private String countryCode = "", mobileNumber = "", resendFlag = "";
    /**
     * True only from the end of a countdown until the next successful resend; it decides what the
     * submit button does.
     */
    private boolean canResend = false;
    /**
     * Kept so startCountdown can cancel a running timer before starting another, leaving a single
     * ticker writing to tvError.
     */
    private CountDownTimer countDownTimer;

    /**
     * On success the button goes back to verify, canResend is cleared and the countdown restarts.
     * On error canResend keeps its value, so after an expired countdown the button still resends.
     */
    private void resendOtp(String countrycode, String mobileNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("country_code", countrycode);
        params.put("mobile_number", mobileNumber);

        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("resendotp");
        request.setCallback(new ApiCallback() {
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
                showShortToast(response.optString("message"));
                binding.btnSubmit.setText(getResources().getString(R.string.verify));
                canResend = false;
                binding.tvError.setVisibility(View.VISIBLE);
                startCountdown();
            }
        });
        request.execute();
    }

    /**
     * The whole response JSON is mapped onto Login with Gson and stored, and only then is
     * IS_LOGGED_IN set. Launching MainActivity with isCloseAll true clears the task, so this
     * screen and everything before it are gone.
     */
    private void verifyOtp(String otp, String countrycode, String mobileNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("otp", otp);
        params.put("mobile_number", mobileNumber);
        params.put("country_code", countrycode);

        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("verifyotp");
        request.setCallback(new ApiCallback() {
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
                showShortToast(response.optString("message"));
                prefs.saveLoginData(new GsonBuilder().create().fromJson(response.toString(), Login.class));
                prefs.putBoolean(PrefKeys.IS_LOGGED_IN, true);
                MainActivity.launch(MobileNumberVerificationActivity.this, true);
            }
        });
        request.execute();
    }

    /**
     * The resendFlag extra has to be present as well, since equalsIgnoreCase is called on it; "y"
     * counts the same as "Y". The resend is asynchronous, so the countdown started in initViews
     * runs first and is restarted once the resend succeeds.
     */
    private void readIntentExtras() {
        if (getIntent() != null) {
            countryCode = getIntent().getStringExtra(ExtraKeys.countryCodeKey);
            mobileNumber = getIntent().getStringExtra(ExtraKeys.mobileNumberKey);
            // Spaces are stripped before use, e.g. "98 765 43210" becomes "9876543210". The
            // mobileNumberKey extra has to be present, since replace is called on it directly.
            mobileNumber = mobileNumber.replace(" ", "");
            resendFlag = getIntent().getStringExtra(ExtraKeys.RESEND_OTP);
            displayMobileNumber(countryCode, mobileNumber);
            if (resendFlag.equalsIgnoreCase("Y")) {
                resendOtp(countryCode, mobileNumber);
            }
        }
    }

    /**
     * The three extras are written whether or not the task is cleared.
     */
    public static void launch(Activity activity, boolean isCloseAll, String countrycode, String mobileNumber, String resendFlag) {
        Intent intent;
        if (isCloseAll) {
            intent = new Intent(activity, MobileNumberVerificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        } else {
            intent = new Intent(activity, MobileNumberVerificationActivity.class);
        }
        intent.putExtra(ExtraKeys.countryCodeKey, countrycode);
        intent.putExtra(ExtraKeys.mobileNumberKey, mobileNumber);
        intent.putExtra(ExtraKeys.RESEND_OTP, resendFlag);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * The first three fields pass focus forward once they hold one character. The second, third
     * and fourth pass focus back to the previous field at any other length, e.g. when a delete
     * empties them, so backspace walks left.
     */
    private void addOtpWatchers() {
        binding.etFirst.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (binding.etFirst.getText().length() == 1) {
                    binding.etSecond.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.etSecond.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (binding.etSecond.getText().length() == 1) {
                    binding.etThird.requestFocus();
                } else {
                    binding.etFirst.requestFocus();
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.etThird.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (binding.etThird.getText().length() == 1) {
                    binding.etFourth.requestFocus();
                } else {
                    binding.etSecond.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        binding.etFourth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (binding.etFourth.getText().length() == 1) {
                    binding.etFourth.requestFocus();
                } else {
                    binding.etThird.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * A space follows the third and sixth digits, e.g. "9876543210" becomes "987 654 3210", shown
     * with the country code as "+91-987 654 3210". A number of exactly three or six digits ends
     * with a trailing space.
     */
    private void displayMobileNumber(String countrycode, String mobileNumber) {
        String value = "";
        for (int i = 0; i < mobileNumber.length(); i++) {
            value += mobileNumber.charAt(i);
            if (i == 2)
                value = value + " ";
            else if (i == 5)
                value = value + " ";
        }
        binding.tvHint.setText(countrycode + "-" + value);
    }

    private void setClickListeners() {
        binding.btnSubmit.setOnClickListener(this);
        binding.tvLabel.setOnClickListener(this);
    }

    /**
     * The back arrow finishes this activity and returns to whatever launched it.
     */
    private void setupToolbar() {
        binding.includedHeader.titleText.setText(getResources().getString(R.string.mobile_verification));
        // toolbar
        setSupportActionBar(binding.includedHeader.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.includedHeader.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The countdown starts as soon as the screen opens, so verify is the first action on offer.
     */
    private void initViews() {
        addOtpWatchers();
        startCountdown();
    }

    private void startCountdown() {
        if (countDownTimer != null) countDownTimer.cancel();
        // Runs 60000 ms with ticks every 1000 ms; each tick shows whole seconds left as two
        // digits, e.g. 45300 ms gives 45 and "00:45".
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long second = (millisUntilFinished / 1000);
                binding.tvError.setText("00:" + String.format("%02d", second % 60));
            }

            @Override
            public void onFinish() {
                binding.btnSubmit.setText(getResources().getString(R.string.resend_otp));
                canResend = true;
                // tvError is hidden when time runs out; a successful resend and onActivityResult
                // make it visible again.
                binding.tvError.setVisibility(View.GONE);
            }
        }.start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            countryCode = data.getStringExtra(ExtraKeys.countryCodeKey);
            mobileNumber = data.getStringExtra(ExtraKeys.mobileNumberKey);
            mobileNumber = mobileNumber.replace(" ", "");
            displayMobileNumber(countryCode, mobileNumber);
            resendOtp(countryCode, mobileNumber);
            binding.tvError.setVisibility(View.VISIBLE);
            binding.btnSubmit.setText(getResources().getString(R.string.verify));
        }
    }

    /**
     * The submit button resends when canResend is set; otherwise it verifies, but only once all
     * four fields hold a character. The change-number link opens ChangeNumberActivity with request
     * code 201, and its answer comes back through onActivityResult.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnVerifiy:
                if (canResend) {
                    resendOtp(countryCode, mobileNumber);
                } else {
                    if (isOtpFilled()) {
                        hideKeyboard();
                        verifyOtp(getOtp(), countryCode, mobileNumber);
                    }
                }
                break;

            case R.id.tvChangeNumber:
                Intent intent = new Intent(this, ChangeNumberActivity.class);
                intent.putExtra(ExtraKeys.countryCodeKey, countryCode);
                intent.putExtra(ExtraKeys.mobileNumberKey, mobileNumber);
                startActivityForResult(intent, 201);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is bound before readIntentExtras because displayMobileNumber and a resend
        // write straight to the bound views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_number_verification);
        readIntentExtras();
        setClickListeners();
        initViews();
        setupToolbar();

    }

    /**
     * Each field is trimmed first, so a field holding only whitespace counts as empty; any empty
     * field shows a snackbar and returns false.
     */
    public boolean isOtpFilled() {
        if (TextUtils.isEmpty(binding.etFirst.getText().toString().trim()) || TextUtils.isEmpty(binding.etSecond.getText().toString().trim()) || TextUtils.isEmpty(binding.etThird.getText().toString().trim()) || TextUtils.isEmpty(binding.etFourth.getText().toString().trim())) {
            showSnackbar(getResources().getString(R.string.str_verifaction_otp));
            return false;
        } else {
            return true;
        }
    }

    /**
     * The four trimmed fields are joined in order, e.g. "1", "2", "3" and "4" give "1234".
     */
    public String getOtp() {
        return binding.etFirst.getText().toString().trim() + binding.etSecond.getText().toString().trim() + binding.etThird.getText().toString().trim() + binding.etFourth.getText().toString().trim();
    }
}
