/*
 * Shows the signed-in user's profile as stored in prefs by the login flow: image, name, email,
 * formatted mobile number and date of birth. bindProfile runs in onResume, so the fields are
 * re-read from prefs each time the fragment resumes, including on return from the screens it
 * opens. A row opens password change, and an Edit toolbar item opens profile editing.
 */
package com.seldatra.user.fragment;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.seldatra.user.R;
import com.seldatra.user.databinding.ProfileBinding;
import com.seldatra.user.ui.activity.ChangePasswordActivity;
import com.seldatra.user.ui.activity.EditProfileActivity;
import com.seldatra.user.base.BaseFragment;

import java.util.Calendar;
import java.util.Locale;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    private ProfileBinding binding;

    /**
     * Inserts a space after the third and sixth characters, so "501234567" becomes "501 234 567",
     * and a three-character number keeps a trailing space. The result follows the stored country
     * code and one space.
     */
    private void formatMobileNumber(String mobileNumber) {

        String number = "";

        for (int i = 0; i < mobileNumber.length(); i++) {
            number += mobileNumber.charAt(i);

            if (i == 2) {
                number += " ";
            } else if (i == 5) {
                number += " ";
            }
        }

        binding.tvMobile.setText(prefs.getLoginData().getUser_info().getCountry_code() + " " + number);

    }

    private void setupClickListener() {
        binding.llPassword.setOnClickListener(this);
    }

    /**
     * Takes a Unix time in seconds and scales it to milliseconds: 86400 becomes 86,400,000 ms,
     * shown as "02 Jan 1970" when the device time zone is UTC; other zones can shift the day.
     */
    public String formatDate(long timestamp) {

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp * 1000);

        return DateFormat.format("dd MMM yyyy", calendar).toString();
    }

    private void bindProfile() {

        imageLoader.load(prefs.getLoginData().getUser_info().getProfile_image(), binding.ivProfile);

        binding.tvName.setText(prefs.getLoginData().getUser_info().getFull_name());
        binding.tvEmail.setText(prefs.getLoginData().getUser_info().getEmail());

        formatMobileNumber(prefs.getLoginData().getUser_info().getMobile_number());

        // An empty dob hides both the label and the edit icon. Otherwise the value is parsed as a
        // long of seconds, and a non-numeric value throws NumberFormatException.
        if (prefs.getLoginData().getUser_info().getDob().isEmpty()) {

            binding.tvDob.setText("");
            binding.tvDobLabel.setVisibility(View.GONE);
            binding.ivDobEdit.setVisibility(View.GONE);
        } else {

            binding.tvDobLabel.setVisibility(View.VISIBLE);
            binding.ivDobEdit.setVisibility(View.VISIBLE);
            binding.tvDob.setText(formatDate(Long.parseLong(prefs.getLoginData().getUser_info().getDob())));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.llPassword:
                ChangePasswordActivity.open(activity,false);
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (binding == null)
            binding = DataBindingUtil
                    .inflate(inflater, R.layout.fragment_my_profile, container, false);

        setupClickListener();

        // Without this, onCreateOptionsMenu is not called and the Edit item never appears.
        setHasOptionsMenu(true);

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Returns true for every item, marking any of them handled; only itemEdit acts.
        switch (menuItem.getItemId()) {

            case R.id.itemEdit:
                EditProfileActivity.start(activity, false);
                break;
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        bindProfile();
    }


}
