/*
 * Shows the signed-in user's stored profile in a form, lets them edit it and pick a new photo, and
 * posts the result to the "updateprofile" endpoint. onCreate fills the form from prefs. A tap on
 * the photo goes through a permission check to a gallery or camera pick. onActivityResult sends
 * that pick to UCrop and keeps the cropped file's path in imagePath for upload. The birth date is
 * held in dob as Unix seconds, and is set by loadProfile or by the date picker. After a successful
 * update the stored login data is replaced, unless the mobile number changed, in which case the
 * user is logged out.
 */
package com.seldatra.user.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.dialog.ImagePickerBottomSheet;
import com.seldatra.user.dialog.UpdateProfileDialog;
import com.seldatra.user.databinding.BaseFormBinding;
import com.seldatra.user.util.DateUtils;
import com.seldatra.user.util.PhoneNumberFormatter;
import com.seldatra.user.model.login.Login;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * EditProfileActivity allows the user to view and edit their profile information.
 * It handles profile image capture/selection, cropping, form validation, and API submission.
 */
public class EditProfileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Form binding, created in onCreate and read by every other method that touches the views.
     */
    private BaseFormBinding binding;

    /**
     * Content URI of the temp file the camera writes into. openCamera sets it before launching the
     * camera, and result 121 reads the photo from here rather than from the result intent.
     */
    private Uri photoUri;
    /**
     * The photo goes to the app's own folder, which needs no storage permission from Android 10
     * on; from Android 13 on that permission is never granted, so it is asked for only before 10.
     */
    private final String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ? new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            : new String[]{Manifest.permission.CAMERA};
    /**
     * Path of the cropped image in the cache folder. Empty means no new photo was picked, and
     * updateProfile then sends no file.
     */
    private String imagePath = "";

    /**
     * Date of birth in Unix seconds, not milliseconds. 0 means none is set, and it is then sent to
     * the server as "0".
     */
    private long dob = 0;

    /**
     * Launches EditProfileActivity from a given activity.
     */
    public static void start(Activity context, boolean isClearStack) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        if (isClearStack) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Initializes the activity, data bindings, UI components, and loads the user profile.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);

        setupToolbar();
        setClickListeners();
        // loadProfile reads prefs.getLoginData() and its user info without null checks, so this
        // screen expects a logged-in user.
        loadProfile();
    }

    /**
     * Configures the top toolbar with back button and title.
     */
    private void setupToolbar() {
        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.edit_profile));
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) { onBackPressed(); }
        });
    }

    /**
     * Attaches click listeners to interactive UI components.
     */
    private void setClickListeners() {
        binding.button.setOnClickListener(this);
        binding.icon.setOnClickListener(this);
        binding.inputFieldOne.setOnClickListener(this);
    }

    /**
     * Loads the stored user data and populates the form fields.
     */
    private void loadProfile() {
        // The formatter is attached before the number is written below, so it also sees the text
        // set by formatMobileNumber.
        binding.inputFieldFour.addTextChangedListener(new PhoneNumberFormatter(binding.inputFieldFour, this));
        String pic = prefs.getLoginData().getUser_info().getProfile_image();
        imageLoader.load(pic, binding.icon);
        binding.inputFieldThree.setText(prefs.getLoginData().getUser_info().getFull_name());
        binding.inputFieldTwo.setText(prefs.getLoginData().getUser_info().getEmail());
        formatMobileNumber(prefs.getLoginData().getUser_info().getMobile_number());

        // The stored dob is a string of Unix seconds. Empty means none, which leaves the field
        // blank and dob at 0. A non-numeric value would make Long.parseLong throw.
        if (!prefs.getLoginData().getUser_info().getDob().isEmpty()) {
            binding.inputFieldOne.setText(formatDate(Long.parseLong(prefs.getLoginData().getUser_info().getDob())));
            dob = Long.parseLong(prefs.getLoginData().getUser_info().getDob());
        } else {
            binding.inputFieldOne.setText("");
        }
        binding.inputFieldTwo.setClickable(false);
    }

    /**
     * Formats a mobile number string with spaces for better readability (e.g., "XXX XXX XXX").
     */
    private void formatMobileNumber(String mobile) {
        // A space goes after the third and sixth characters, so "123456789" becomes "123 456 789".
        // Shorter input only gets the spaces it reaches. submitProfile strips the spaces again
        // before checking the length.
        String formatted = "";
        for (int i = 0; i < mobile.length(); i++) {
            formatted = formatted + mobile.charAt(i);
            if (i == 2) formatted = formatted + " ";
            else if (i == 5) formatted = formatted + " ";
        }
        binding.inputFieldFour.setText(formatted);
    }

    /**
     * Initiates the image cropping process using UCrop.
     */
    private void startCrop(@NonNull Uri uri) {
        // The millisecond timestamp keeps crop outputs apart. They live in the cache folder, which
        // the system may clear.
        String destinationFileName = "IMG_" + System.currentTimeMillis();
        // Crops to a square and caps the output at 1080 by 768 pixels. UCrop reports back through
        // onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)))
                .withAspectRatio(1, 1)
                .withMaxResultSize(1080, 768)
                .start(EditProfileActivity.this);
    }

    /**
     * Standard handle for activity results, processing images from Camera and Gallery.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored without any message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 120 is the gallery request from openGallery, and the picked image's URI arrives
                // in the result intent.
                case 120:
                    startCrop(data.getData());
                    break;

                // 121 is the camera request from openCamera. The photo was written to photoUri, so
                // a null field ends handling silently.
                case 121:
                    if (photoUri == null) return;
                    startCrop(photoUri);
                    break;

                // When UCrop gives no output URI there is no break, so control falls into default
                // and shows the bad-image message.
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        imagePath = resultUri.getPath();
                        imageLoader.load(imagePath, binding.icon);
                        break;
                    }
                // Also reached for any other request code that returns RESULT_OK.
                default:
                    Snackbar.make(binding.icon, R.string.str_bad_image_file, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Handles clicks for the update button, profile image, and date picker.
     */
    @Override
    public void onClick(View view) {
        // Dispatches on view IDs. A view whose ID matches no case is ignored.
        switch (view.getId()) {
            case R.id.ivProfileImage:
                Dexter.withActivity(this)
                        .withPermissions(permissions)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // If every permission is granted the picker sheet opens. If any is
                                // permanently denied a dialog explains instead. A plain denial
                                // does nothing.
                                if (report.areAllPermissionsGranted()) {
                                    new ImagePickerBottomSheet(EditProfileActivity.this) {
                                        @Override
                                        protected void onGalleryClick() {
                                            openGallery();
                                        }

                                        @Override
                                        protected void onCameraClick() {
                                            openCamera();
                                        }
                                    }.show();
                                } else if (report.isAnyPermissionPermanentlyDenied()) {
                                    showPermissionDialog(getResources().getString(R.string.camera_permission));
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown
                                    (List<PermissionRequest> permissions, PermissionToken token) {
                                // No rationale is shown; the request just continues to the system
                                // prompt.
                                token.continuePermissionRequest();
                            }
                        }).check();
                break;

            case R.id.etDob:
                showDatePicker();
                break;

            case R.id.btnSubmit:
                submitProfile();
                break;
        }
    }

    /**
     * Helper to launch device gallery.
     */
    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The result comes back to onActivityResult under code 120.
        startActivityForResult(galleryIntent, 120);
    }

    /**
     * Helper to launch device camera and handle temporary image URI.
     */
    private void openCamera() {
        // The app's own pictures folder, which the photo goes to; Android 10 and later refuse new
        // folders at the shared storage root.
        File imagesFolder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            // Stops with a toast if the folder can't be created. Exceptions thrown here are only
            // logged, and the method then carries on.
            if (!imagesFolder.exists() && !imagesFolder.mkdirs()){
                showLongToast(getString(R.string.str_storage_error));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // createTempFile adds its own characters after this prefix, so two shots in the same
        // second still get separate files.
        String timeStamp =
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        try {
            File file = File.createTempFile(imageFileName, ".jpg", storageDir);
            // The authority must match the FileProvider declared for the app, or getUriForFile
            // throws.
            photoUri = FileProvider.getUriForFile(this, "com.seldatra.user.fileprovider", file);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            try {
                // If no camera app takes the intent, the error is only logged and photoUri stays
                // set.
                startActivityForResult(intent, 121);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a native DatePicker dialog and sets the selected date of birth.
     */
    public void showDatePicker() {
        Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
        // The picker opens on the date shown in the field, parsed with the same English pattern
        // that formatDate writes. If parsing fails the calendar stays at the current date, as it
        // does for an empty field.
        if(!binding.inputFieldOne.getText().toString().isEmpty()){
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            try {
                myCalendar.setTime(sdf.parse(binding.inputFieldOne.getText().toString()));
            } catch (ParseException | java.text.ParseException e) {
                e.printStackTrace();
            }
        }else{
            myCalendar.setTimeInMillis(System.currentTimeMillis());
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(EditProfileActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // A fresh calendar keeps the current time of day, so dob carries that time as well
                // as the chosen date.
                Calendar myCalendar = Calendar.getInstance(Locale.ENGLISH);
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Divided by 1000 to store seconds, the unit that formatDate and loadProfile use.
                dob = myCalendar.getTimeInMillis() / 1000L;
                binding.inputFieldOne.setText(formatDate(dob));

            }
        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        // The user must be at least 18 years old
        Calendar latestBirthDate = Calendar.getInstance(Locale.ENGLISH);
        latestBirthDate.add(Calendar.YEAR, -18);
        datePickerDialog.getDatePicker().setMaxDate(latestBirthDate.getTimeInMillis());
        datePickerDialog.setTitle("");
        datePickerDialog.show();
    }

    /**
     * Formats a Unix timestamp in seconds into a readable date string.
     */
    public String formatDate(long seconds) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        // Converts seconds to milliseconds, for example 1,000,000,000 seconds to 1,000,000,000,000
        // ms. The default time zone decides which day is shown.
        cal.setTimeInMillis(seconds * 1000L);
        // English month names, as the date picker reads the field back.
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(cal.getTime());
    }

    /**
     * Validates input and triggers the profile update request.
     */
    private void submitProfile() {
        String fullName = binding.inputFieldThree.getText().toString().trim();
        // Spaces are removed, so "123 456 789" becomes "123456789" and passes the 9-character
        // check.
        String contactNo = binding.inputFieldFour.getText().toString().trim().replace(" ", "");
        String countryCode = binding.countryCodePicker.getSelectedCountryCodeWithPlus();
        String email = binding.inputFieldTwo.getText().toString().trim();
        // Checks run in the order name, mobile, email. Only the first failure shows a message and
        // gets focus.
        EditText focusedField;
        if (TextUtils.isEmpty(fullName)) {
            showSnackbar(getString(R.string.enter_full_name));
            focusedField = binding.inputFieldThree;
        } else if (TextUtils.isEmpty(contactNo)) {
            showSnackbar(getString(R.string.enter_mobile_number));
            focusedField = binding.inputFieldFour;
        } else if (!(contactNo.length() == 9)) {
            showSnackbar(getString(R.string.proper_contact_number));
            focusedField = binding.inputFieldFour;
        } else if (TextUtils.isEmpty(email)) {
            showSnackbar(getString(R.string.enter_email));
            focusedField = binding.inputFieldTwo;
        } else if (!DateUtils.isValidEmail(email)) {
            showSnackbar(getString(R.string.enter_proper_email));
            focusedField = binding.inputFieldTwo;
        } else {
            // Returns early, so a valid form moves no focus.
            updateProfile(countryCode, contactNo, email, fullName);
            return;
        }
        focusedField.requestFocus();
    }

    /**
     * Sends the updated profile data along with the optional profile image to the backend API.
     */
    private void updateProfile(final String countryCode, final String contactNo, final String email, final String fullName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("full_name", fullName);
        params.put("mobile_number", contactNo);
        params.put("country_code", countryCode);
        params.put("email", email);
        // Sent as seconds, or "0" when no date was ever set.
        params.put("dob", String.valueOf(dob));

        HashMap<String, File> files = new HashMap<>();
        // The image is sent only when one was cropped on this screen; otherwise the request has no
        // profile_image part.
        if (imagePath != null && !imagePath.isEmpty()) {
            files.put("profile_image", new File(imagePath));
        }

        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        apiRequest.setFiles(files);
        apiRequest.setEndpoint("updateprofile");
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
                // A match between the stored number and the one just sent means the response is
                // parsed as Login and replaces the stored data before the screen closes. A changed
                // number skips that save and leads to a forced logout through
                // showProfileUpdateDialog.
                if (prefs.getLoginData().getUser_info().getMobile_number().equalsIgnoreCase(contactNo)){
                    Login user = new GsonBuilder().create().fromJson(response.toString(), Login.class);
                    prefs.saveLoginData(user);
                    finish();
                }else{
                    showProfileUpdateDialog();
                }
            }
        });
        apiRequest.execute();
    }

    /**
     * Clears session and redirects user to the login screen.
     */
    public void navigateToLogin() {
        // Clearing prefs removes the stored login. The flags then empty the task, so back can't
        // return to this screen.
        prefs.clear();
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Shows a dialog requiring a logout after a contact number change.
     */
    private void showProfileUpdateDialog() {
        new UpdateProfileDialog(EditProfileActivity.this,
                getString(R.string.title_profile_update),
                getString(R.string.message_profile_update)
        ) {
            @Override
            protected void onOkClick(Dialog dialog) {
                // Once the dialog is dismissed, logout sends the request and, on success, moves to
                // the login screen.
                dialog.dismiss();
                logout();
            }
        }.show();
    }

    /**
     * Calls the logout endpoint and then returns to the login screen.
     */
    private void logout() {
        // The logout endpoint gets no parameters. On error the user stays here with the errors
        // shown and the stored data untouched.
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
            public void onError(int code, ArrayList<String> errors) {
                hideLoading();
                showErrors(errors);
            }

            @Override
            public void onSuccess(int code, JSONObject object, String message) {
                hideKeyboard();
                hideLoading();
                // Shows the response's message field, or an empty toast if it is absent.
                showShortToast(object.optString("message"));
                navigateToLogin();
            }
        });
        request.execute();
    }
}
