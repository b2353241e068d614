/*
 * Contact form screen: tapping the submit button runs validateAndSubmit. That method trims the
 * subject and message, stops at the first empty one with a snackbar and focus on that field, and
 * otherwise posts both to the contactus endpoint. A successful reply shows the server's message as
 * a toast and closes the screen. An error reply keeps the screen open with the entered text and
 * shows the returned errors.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.databinding.SubjectFormBinding;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsActivity extends BaseActivity implements View.OnClickListener {

    private SubjectFormBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and bindClickListeners run, because both
        // reach their views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        setupToolbar();
        bindClickListeners();
    }

    /**
     * Expects trimmed, non-empty values from validateAndSubmit. The loader shown in onStart is
     * hidden again in both onError and onSuccess.
     */
    private void submitContact(String subject, String message) {
        HashMap<String, String> params = new HashMap<>();
        params.put("subject", subject);
        params.put("message", message);
        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("contactus");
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
                // If the reply has no string "message", getString throws, the stack trace is
                // printed and the screen stays open. finish is skipped because it follows the
                // toast inside the try.
                try {
                    showShortToast(response.getString("message"));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        apiRequest.execute();
    }

    private void setupToolbar() {
        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.contact_us));
        setSupportActionBar(binding.toolbarBinding.toolbar);
        // getSupportActionBar returns the toolbar set on the line above, so these calls depend on
        // that order.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * When isClearTop is true this screen becomes the root of a new task and the existing back
     * stack is cleared. When false it sits on top of the caller. The slide transition is requested
     * in both cases.
     */
    public static void start(Activity activity, boolean isClearTop) {
        Intent intent;
        if (isClearTop) {
            intent = new Intent(activity, ContactUsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent = new Intent(activity, ContactUsActivity.class);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void validateAndSubmit() {
        String subject = binding.etSubject.getText().toString().trim();
        String message = binding.etMessage.getText().toString().trim();

        // The checks run in a fixed order, so with both fields empty only the subject error
        // appears.
        if (TextUtils.isEmpty(subject)) {
            showSnackbar(getResources().getString(R.string.val_subject));
            binding.etSubject.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(message)) {
            showSnackbar(getResources().getString(R.string.val_description));
            binding.etMessage.requestFocus();
            return;
        }
        submitContact(subject, message);
    }

    @Override
    public void onClick(View view) {
        // btnSubmit is the only view bound to this listener in bindClickListeners.
        if (view.getId() == R.id.btnSubmit) {
            validateAndSubmit();
        }
    }

    private void bindClickListeners() {
        binding.btnSubmit.setOnClickListener(this);
    }
}
