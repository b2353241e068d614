/*
 * Registration screen that collects name, mobile number, email, password and an optional date of
 * birth, checks them locally and posts them to the "register" endpoint. Setup sends every click
 * through the fragment's single onClick. After a three-second delay it also loads the terms and
 * privacy links, fetching a token first when none is stored. The loaded CMS object is shared state
 * read by the two clickable spans. The tick icon sets termsAccepted and the date picker sets
 * dateOfBirth, and both are read when the form is submitted. A successful registration stores the
 * login data and opens mobile number verification.
 */
package com.seldatra.user.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.databinding.RegisterFormBinding;
import com.seldatra.user.base.BaseFragment;
import com.seldatra.user.model.CMS;
import com.seldatra.user.model.login.Login;
import com.seldatra.user.model.token.Data;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.ui.activity.MobileNumberVerificationActivity;
import com.seldatra.user.util.DateUtils;
import com.seldatra.user.util.PhoneNumberFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class RegisterFragment extends BaseFragment implements View.OnClickListener {

    private RegisterFormBinding binding;

    // Date of birth in seconds since the epoch; 0 when not chosen
    private long dateOfBirth = 0;
    /**
     * Toggled only by the ivAgree tick icon; submitRegistration refuses to register while it is
     * false.
     */
    private boolean termsAccepted = false;
    /**
     * Null until the getcms call succeeds; until then taps on the terms and privacy spans do
     * nothing.
     */
    private CMS cms;

    /**
     * Builds the parameters for the register call. The date of birth is read from the field rather
     * than passed in, and is sent as seconds since the epoch or as an empty string when none was
     * picked.
     */
    private void registerUser(String deviceId,
                              String deviceType,
                              String countryCode,
                              String mobileNumber,
                              String email,
                              String password,
                              String fullName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", fullName);
        params.put("country_code", countryCode);
        params.put("mobile_number", mobileNumber);
        params.put("email", email);
        params.put("password", password);
        params.put("device_id", deviceId);
        params.put("device_type", deviceType);
        params.put("dob", dateOfBirth == 0 ? "" : String.valueOf(dateOfBirth));

        ApiRequest apiRequest = ApiRequest.with(context);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("register");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int responseCode, ArrayList<String> errors) {
                hideLoading();
                showErrors(context, errors);
            }

            @Override
            public void onSuccess(int responseCode, JSONObject response, String msg) {
                hideLoading();
                Gson gson = new GsonBuilder().create();
                // The whole response is mapped to Login and saved before verification opens with
                // the same country code and number that were sent, plus "N" as the last argument.
                Login login = gson.fromJson(response.toString(), Login.class);
                prefs.saveLoginData(login);
                MobileNumberVerificationActivity.launch(activity, false, countryCode, mobileNumber, "N");
            }
        });
        apiRequest.execute();
    }

    /**
     * Reads and trims the inputs, then checks them in a fixed order. The first failing check shows
     * a toast and, except for the terms check, focuses its field. Only when every check passes is
     * registerUser called, with device type "A".
     */
    private void submitRegistration() {
        // The Firebase instance ID token is what gets sent as the device id.
        String deviceId = FirebaseInstanceId.getInstance().getToken();
        String countryCode = binding.ccpGetCountryCode.getSelectedCountryCodeWithPlus();
        // Spaces inserted by PhoneNumberFormatter are stripped so the length check counts digits
        // only, e.g. "777 777 777" becomes "777777777", length 9.
        String mobileNumber = binding.etMobileNumber.getText().toString().trim().replace(" ", "");
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etPassword.getText().toString().trim();
        String fullName = binding.etFullName.getText().toString().trim();


        if (TextUtils.isEmpty(fullName)) {
            showShortToast(getString(R.string.enter_full_name));
            binding.etFullName.requestFocus();
        } else if (TextUtils.isEmpty(mobileNumber)) {
            showShortToast(getString(R.string.enter_mobile_number));
            binding.etMobileNumber.requestFocus();
        } else if (mobileNumber.length() != 9) {
            showShortToast(getString(R.string.proper_contact_number));
            binding.etMobileNumber.requestFocus();
        } else if (TextUtils.isEmpty(email)) {
            showShortToast(getString(R.string.enter_email));
            binding.etEmail.requestFocus();
        } else if (!DateUtils.isValidEmail(email)) {
            showShortToast(getString(R.string.enter_proper_email));
            binding.etEmail.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            showShortToast(getString(R.string.null_password));
            binding.etPassword.requestFocus();
        } else if (!DateUtils.isValidPassword(password)) {
            showShortToast(getString(R.string.proper_password_pattern));
            binding.etPassword.requestFocus();
        } else if (!termsAccepted) {
            showShortToast(getResources().getString(R.string.please_agree_with_terms_and_condtions));
        } else {
            registerUser(deviceId,
                    "A",
                    countryCode,
                    mobileNumber,
                    email,
                    password,
                    fullName);
        }
    }

    private void setupViews() {

        // After three seconds, loads the CMS links directly when an auth token is stored;
        // otherwise it fetches a token first, which then chains to fetchCms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (prefs.getAuthToken() != null)
                    fetchCms();
                else
                    fetchToken();
            }
        }, 3000);

        binding.etMobileNumber.addTextChangedListener(new PhoneNumberFormatter(binding.etMobileNumber, context));

        // The date field is not focusable, so a tap reaches onClick and opens the date picker
        // instead of the keyboard.
        binding.etDob.setFocusable(false);
        binding.ivCalendar.setOnClickListener(this);
        binding.ivAgree.setOnClickListener(this);
        binding.etDob.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);

        String text = "By sigining up, you agree to the TERMS AND CONDITIONS and PRIVACY POLICY.";
        SpannableString ss = new SpannableString(text);
        // Both spans open their link only once cms has loaded and holds a non-null URL; the
        // highlight is made transparent so the tapped text shows no colored background.
        ClickableSpan click_terms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                if (cms != null && cms.getTerms_and_conditions() != null)
                    DateUtils.openLink(Uri.parse(cms.getTerms_and_conditions()), context);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.app_blue));
            }
        };

        ClickableSpan click_privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ((TextView) widget).setHighlightColor(Color.TRANSPARENT);
                if (cms != null && cms.getPrivacy_policy() != null)
                    DateUtils.openLink(Uri.parse(cms.getPrivacy_policy()), context);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getResources().getColor(R.color.app_blue));
            }
        };
        // Offsets cover "TERMS AND CONDITIONS" and "PRIVACY POLICY" in the text above
        ss.setSpan(click_terms, 33, 53, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(click_privacy, 58, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        binding.tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgree.setText(ss);

    }

    /**
     * Posts an empty parameter map to "getcms" and maps the whole response onto CMS. On error cms
     * keeps its previous value, so the links stay inactive until a later call succeeds.
     */
    private void fetchCms() {
        HashMap<String, String> params = new HashMap<>();
        ApiRequest apiRequest = ApiRequest.with(context);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("getcms");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int responseCode, ArrayList<String> errors) {
                hideLoading();
                showErrors(context, errors);
            }

            @Override
            public void onSuccess(int responseCode, JSONObject response, String msg) {
                hideLoading();
                Gson gson = new GsonBuilder().create();
                cms = gson.fromJson(response.toString(), CMS.class);

            }
        });
        apiRequest.execute();
    }

    /**
     * Requests a token without showing the loading indicator. On success the token is saved to
     * prefs before fetchCms runs, so that call goes out with the token already stored.
     */
    private void fetchToken() {
        ApiRequest apiRequest = ApiRequest.with(context);
        apiRequest.setEndpoint("gettoken");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int responseCode, ArrayList<String> errors) {
                showErrors(context, errors);
            }

            @Override
            public void onSuccess(int responseCode, JSONObject response, String msg) {
                Gson gson = new GsonBuilder().create();
                Data data = gson.fromJson(response.toString(), Data.class);
                prefs.saveToken(data.getToken());
                fetchCms();
            }
        });
        apiRequest.execute();
    }

    /**
     * Opens a date picker preset to the date already shown in the field, parsed with the same
     * pattern formatDate writes, e.g. "05 Mar 1990". An empty field or a parse failure leaves the
     * preset at the current date.
     */
    public void showDatePicker() {

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);

        if (!binding.etDob.getText().toString().isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            try {
                calendar.setTime(sdf.parse(binding.etDob.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }

        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // A fresh calendar keeps the current time of day, so the stored value carries the
                // present hours and minutes on the chosen date.
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Stored in seconds; formatDate multiplies by 1000 to get back milliseconds.
                dateOfBirth = calendar.getTimeInMillis() / 1000;
                binding.etDob.setText(formatDate(dateOfBirth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Users must be at least 18 years old
        Calendar latestBirthDate = Calendar.getInstance(Locale.ENGLISH);
        latestBirthDate.add(Calendar.YEAR, -18);
        dialog.getDatePicker().setMaxDate(latestBirthDate.getTimeInMillis());
        dialog.setTitle("");
        dialog.show();
    }

    /**
     * Turns a seconds timestamp into the "dd MMM yyyy" text shown in the date field.
     */
    public String formatDate(long timestamp) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(timestamp * 1000);
        // English month names, as showDatePicker reads the field back.
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(cal.getTime());
    }

    @Override
    public void onClick(View view) {
        // The date field and the calendar icon both open the picker. The tick icon flips
        // termsAccepted and swaps its drawable to match, and the register button starts the
        // checks.
        switch (view.getId()) {

            case R.id.etDob:
            case R.id.ivCalendar:
                showDatePicker();
                break;

            case R.id.ivAgree:
                if (termsAccepted) {
                    binding.ivAgree.setImageDrawable(getResources().getDrawable(R.drawable.ic_untick));
                    termsAccepted = false;
                } else {
                    binding.ivAgree.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick));
                    termsAccepted = true;
                }
                break;

            case R.id.btnRegister:
                submitRegistration();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated only once and reused if the view is recreated, but setupViews
        // runs on every call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false);
        }
        setupViews();
        return binding.getRoot();
    }

}
