/*
 * Lets a user ask for a password reset by email. A tap on submit runs submitEmail, which checks
 * the address locally before passing it to sendResetLink. sendResetLink posts it to the
 * "forgotpassword" endpoint and shows the server's reply until the user acknowledges it, and then
 * the screen closes. The back-to-login link and the toolbar arrow simply leave the screen.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.databinding.ForgotPasswordFormBinding;
import com.seldatra.user.util.DateUtils;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * ForgotPasswordActivity handles the password recovery flow.
 * It lets the user enter their email and submit it to the forgot-password endpoint.
 */
public class ForgotPasswordActivity extends BaseActivity implements View.OnClickListener {

    private ForgotPasswordFormBinding binding;

    /**
     * Launches ForgotPasswordActivity from a given activity.
     */
    public static void start(Activity context, boolean isClearStack) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        if (isClearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Initializes the activity, data binding, and UI components.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the two setup calls, which read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);

        setupToolbar();
        setClickListeners();
    }

    /**
     * Configures the top toolbar with a back button.
     */
    private void setupToolbar() {
        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.forget_password));
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { onBackPressed(); }
        });
    }

    /**
     * Sets up click listeners for the submit button and the back-to-login link.
     */
    private void setClickListeners() {
        binding.btnSubmit.setOnClickListener(this);
        binding.tvBackToLogin.setOnClickListener(this);
    }

    /**
     * Performs basic validation and triggers the forgot-password API call.
     */
    public void submitEmail() {
        // Trimmed, so leading or trailing spaces neither count as input nor fail the email check.
        String email = binding.etEmail.getText().toString().trim();

        // An empty or malformed address shows one message and puts focus back on the field. A
        // valid one returns early once the request has started.
        if (TextUtils.isEmpty(email)) {
            showSnackbar(getString(R.string.enter_email));
        } else if (!DateUtils.isValidEmail(email)){
            showSnackbar(getString(R.string.enter_proper_email));
        }else {
            sendResetLink(email);
            return;
        }
        binding.etEmail.requestFocus();
    }

    /**
     * Calls the forgot-password API with the provided email.
     * Shows the server's message in a Snackbar upon success.
     */
    private void sendResetLink(String email) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("forgotpassword");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                // The field keeps its text, so the user can correct it and submit again.
                hideLoading();
                showErrors(errors);
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                hideLoading();
                // The indefinite duration keeps the server message on screen until OK is pressed.
                // optString gives empty text when the response has no message.
                Snackbar snackbar = Snackbar.make(binding.getRoot(), response.optString("message"), Snackbar.LENGTH_INDEFINITE);
                snackbar.setActionTextColor(Color.RED);
                snackbar.setAction(R.string.str_Ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        snackbar.dismiss();
                        // OK closes the screen and returns to whatever started it.
                        finish();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
                snackbar.show();

            }
        });
        apiRequest.execute();
    }

    /**
     * Handles click events for Submit and Back to Login buttons.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                submitEmail();
                break;
            case R.id.tvBackToLogin:
                // Only finishes, so the login screen appears only if it is still in the back stack
                // below this one. No new activity is started here.
                finish();
                break;
        }
    }
}
