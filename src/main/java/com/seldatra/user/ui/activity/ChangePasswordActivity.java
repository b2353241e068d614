/*
 * Checks the old, new and confirm password fields in order and sends a valid change to the server.
 * On success a dialog offers two paths: continue, which closes the screen, or logout. Logout calls
 * the server, then clears prefs and opens AuthenticationActivity in a fresh task.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.dialog.ChangePasswordDialog;
import com.seldatra.user.databinding.PasswordChangeBindingBase;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.util.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    PasswordChangeBindingBase binding;

    /**
     * submit the password change request
     */
    private void changePassword(String oldPassword, String newPassword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);

        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("changepassword");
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
                        // Hides the keyboard before the success dialog appears over the form.
                        hideKeyboard();
                        hideLoading();

                        showPasswordChangedDialog();
                    }

                });
        request.execute();
    }

    /**
     * logout the user
     */
    private void logout() {
        // The logout request carries an empty parameter map.
        HashMap<String, String> params = new HashMap<>();

        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("logout");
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
                        hideKeyboard();
                        hideLoading();
                        showShortToast(response.optString("message"));
                        navigateToAuthentication();
                    }

                });
        request.execute();
    }

    /**
     * opens the change password screen
     * @param launcher the calling activity
     * @param isClearTop whether to start it in a new, cleared task
     */
    public static void open(Activity launcher, boolean isClearTop) {
        // Same launch rules as CartActivity.open: a cleared new task with no animation when
        // isClearTop is true, and the slide transition in either case.
        Intent intent = null;
        if (isClearTop) {
            intent = new Intent(launcher, ChangePasswordActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent = new Intent(launcher, ChangePasswordActivity.class);
        }
        launcher.startActivity(intent);
        launcher.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * shows password change success message
     */
    private void showPasswordChangedDialog() {
        ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog(ChangePasswordActivity.this, getString(R.string.password_change_title), getString(R.string.password_change_message)) {
            @Override
            protected void onContinue(Dialog dialog) {
                // Continue keeps the session and simply closes this screen.
                dialog.dismiss();
                finish();
            }

            @Override
            protected void onLogout(Dialog dialog) {
                dialog.dismiss();
                // The dialog is dismissed before logout starts, so logout's own loading indicator
                // is the only thing shown.
                logout();
            }
        };

        changePasswordDialog.show();
    }

    /**
     * setup the listeners
     */
    private void setupListeners() {
        binding.btnSave.setOnClickListener(this);
    }

    /**
     * setup the toolbar
     */
    private void setupToolbar() {
        binding.toolbar.titleText.setText(getResources().getString(R.string.tv_changepassword));
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * submit the password change
     */
    private void submitPasswordChange() {
        // Every field is trimmed, so spaces around a password are never sent.
        String oldPassword = binding.edtOldPassword.getText().toString().trim();
        String newPassword = binding.edtNewPassword.getText().toString().trim();
        String confirmPassword = binding.edtConfirmPassword.getText().toString().trim();

        // The first check that fails shows a snackbar and focuses its field, and later checks are
        // skipped. For example, an empty new password and an empty confirm field report only
        // null_new_password.
        if (TextUtils.isEmpty(oldPassword)) {
            showSnackbar(getString(R.string.null_old_password));
            binding.edtOldPassword.requestFocus();
        } else if (TextUtils.isEmpty(newPassword)) {
            showSnackbar(getString(R.string.null_new_password));
            binding.edtNewPassword.requestFocus();
        } else if (!DateUtils.isValidPassword(newPassword)) {
            showSnackbar(getString(R.string.proper_password_pattern));
            binding.edtNewPassword.requestFocus();
        } else if (TextUtils.isEmpty(confirmPassword)) {
            showSnackbar(getString(R.string.null_confirm_password));
            binding.edtConfirmPassword.requestFocus();
        } else {
            // The match check is case-sensitive and runs only after the new password has passed
            // DateUtils.isValidPassword.
            if (confirmPassword.equals(newPassword)) {
                changePassword(oldPassword, newPassword);
            } else {
                showSnackbar(getString(R.string.match_password_error));
                binding.edtConfirmPassword.requestFocus();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSave:
                submitPasswordChange();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        setupToolbar();
        setupListeners();
    }

    public void navigateToAuthentication() {
        // Stored preferences are cleared before the login screen starts.
        prefs.clear();
        Intent intent = new Intent(this, AuthenticationActivity.class);
        // setFlags replaces any earlier flags. NEW_TASK together with CLEAR_TASK removes the
        // existing task, so Back cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }
}
