/*
 * Drives the signed-in account screens end to end under Robolectric against the stub ApiServer:
 * viewing and editing the profile, changing the password, help and contact pages, the notification
 * list and its setting. Each test signs in, opens MainActivity with a drawer row picked through
 * drawer(), takes the screen it starts with next(), types and clicks, then checks both what the
 * screen shows and what the stub server stored, often by logging in again through serverUser.
 * drawer() keeps the controller in mainController, so tests that click toolbar menu items or pause
 * the main screen must call it first.
 */
package com.seldatra.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.model.token.Token;
import com.seldatra.user.ui.activity.AuthenticationActivity;
import com.seldatra.user.ui.activity.MainActivity;
import com.seldatra.user.ui.activity.NotificationListActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.ApiServer;

public class ProfileJobsTest extends AppTestBase {

    /**
     * Set by each drawer() call and read afterwards for the main activity's menu, its started
     * activities and its pause/resume cycle; null until drawer() has run.
     */
    private ActivityController<MainActivity> mainController;

    /** The signed-in main screen with this drawer row picked; the fragment it shows. */
    private Fragment drawer(int row) {
        // Builds a fresh MainActivity through full setup on every call, replacing any earlier
        // controller; the tests pick row 4 for the profile and row 5 for help.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView menu = mainController.get().findViewById(R.id.rvDashboard);
        // Clicks the row's item view as a tap would; setup() has laid the list out, so the row's
        // view holder can be found.
        menu.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Runs the work the click posted to the main looper, including the fragment change, so the
        // container already holds the new fragment when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return mainController.get().getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
    }

    /**
     * Sets the text directly, without key events; the id must name an EditText on that screen or
     * the cast fails.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper first so a snackbar posted by the last click is attached before the
     * decor view is searched for its text.
     */
    private static boolean snackbar(Activity screen, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return shows(screen.getWindow().getDecorView(), text);
    }

    /** The dialog shown last, once the answer it waits for has come. */
    private static Dialog dialog(String what) {
        // The tvMessage check keeps the wait going while the latest dialog lacks that view, such
        // as the date picker or a dialog from an earlier step.
        waitUntil(what, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the account back by logging in with the given password and returning its user_info
     * object; optJSONObject gives null rather than throwing if that key is missing. A login that
     * only works with the new password is how the password tests prove a change was stored.
     */
    private static JSONObject serverUser(String mobile, String password) {
        token();
        return call("login", params("country_code", "+254", "mobile_number", mobile, "password", password,
                "device_id", "", "device_type", "A")).optJSONObject("user_info");
    }

    @Test
    public void j14_viewProfile_showsStoredUser() {
        String mobile = signIn();
        // Row 4 is the profile; its view is searched for the name, the email built from the mobile
        // number, and the formatted number.
        View profile = drawer(4).getView();
        assertTrue(shows(profile, "Test User"));
        assertTrue(shows(profile, "user" + mobile + "@example.com"));
        // The number is split 3-3-3 after the country code: 712345678 becomes +254 712 345 678.
        assertTrue(shows(profile, "+254 " + mobile.substring(0, 3) + " " + mobile.substring(3, 6) + " " + mobile.substring(6)));
        // The signed-in test user has no birth date, so that row stays hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.llDOB).getVisibility());
    }

    @Test
    public void j15_editProfile_nameBirthDateAndCroppedPhotoReachServer() throws Exception {
        String mobile = signIn();
        View profile = drawer(4).getView();
        // The edit item sits in the main activity's toolbar menu, which is why mainController must
        // already hold the activity from drawer().
        shadowOf(mainController.get()).clickMenuItem(R.id.itemEdit);
        Activity edit = next(mainController.get());
        type(edit, R.id.etFullName, "Jane Wanjiku");

        edit.findViewById(R.id.etDob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 4 is May and the field then reads 15 May 1990.
        picker.updateDate(1990, 4, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15 May 1990", ((EditText) edit.findViewById(R.id.etDob)).getText().toString());

        // Permissions are granted on the application before the photo is tapped, so any check made
        // on that tap already sees them.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.ivProfileImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later call for the crop
        // intent sees only what the gallery result starts.
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // A real 40×30 PNG is written to the cache dir so the picked Uri points to a readable
        // file; its bytes are compared with what the server serves at the end.
        File picture = new File(app().getCacheDir(), "picked.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the gallery result by hand, as if that file had been picked; the screen answers
        // by starting uCrop with it.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(edit).getNextStartedActivity();
        // Starts the crop intent as its own activity and waits until uCrop's view has loaded the
        // picked file's path.
        UCropView cropper = launch(crop).findViewById(R.id.ucrop);
        waitUntil("the picture", () -> picture.getPath().equals(cropper.getCropImageView().getImageInputPath()));
        // Its crop action fails under Robolectric's legacy graphics: Matrix.set(itself) there empties the matrix that
        // uCrop's view keeps, so the crop rectangle falls outside the picture. The result is handed over as it would give it.
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Copies the picture byte for byte to uCrop's output Uri, so the image uploaded later is
        // exactly the PNG written above.
        Files.copy(picture.toPath(), new File(cropped.getPath()).toPath());
        // Returns the crop result with the same output Uri uCrop puts in its own result intent.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        edit.findViewById(R.id.btnSubmit).performClick();
        // The edit screen finishes once updateprofile has answered.
        waitUntil("updateprofile", edit::isFinishing);
        // Pauses and resumes the main activity, as returning from the edit screen does, before
        // reading the profile view kept from before the edit.
        mainController.pause().resume();
        assertTrue(shows(profile, "Jane Wanjiku"));
        assertTrue(shows(profile, "15 May 1990"));

        // The account still logs in with secret1, as changing the profile leaves the password
        // alone.
        JSONObject user = serverUser(mobile, "secret1");
        assertEquals("Jane Wanjiku", user.getString("full_name"));
        // Downloads the stored profile_image URL and requires its bytes to equal the picked PNG,
        // which holds only because the crop step copied it unchanged.
        try (InputStream in = new URL(user.getString("profile_image")).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void j15_cameraPhoto_goesToCrop() throws Exception {
        signIn();
        drawer(4);
        shadowOf(mainController.get()).clickMenuItem(R.id.itemEdit);
        Activity edit = next(mainController.get());
        // The storage permission is never granted from Android 13 on.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        edit.findViewById(R.id.ivProfileImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is told where to write through EXTRA_OUTPUT, and that Uri must come from the
        // app's FileProvider authority.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.seldatra.user.fileprovider", photo.getAuthority());
        // No result data is passed, as with a camera that wrote to EXTRA_OUTPUT; the crop intent
        // must then take that same Uri as its input.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(photo, shadowOf(edit).getNextStartedActivity().getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }

    @Test
    public void j15_emptyName_isRefused() throws Exception {
        String mobile = signIn();
        drawer(4);
        shadowOf(mainController.get()).clickMenuItem(R.id.itemEdit);
        Activity edit = next(mainController.get());
        // A single space must count as empty, so whitespace alone is refused.
        type(edit, R.id.etFullName, " ");
        edit.findViewById(R.id.btnSubmit).performClick();
        // The refusal happens on the device: the snackbar is looked for right away, with no wait
        // for a server answer, and the screen stays open.
        assertTrue(snackbar(edit, "Please enter your full name"));
        assertFalse(edit.isFinishing());
        // The server keeps the name the account had before.
        assertEquals("Test User", serverUser(mobile, "secret1").getString("full_name"));
    }

    @Test
    public void j15_newMobile_signsOutToVerifyIt() throws Exception {
        signIn();
        drawer(4);
        shadowOf(mainController.get()).clickMenuItem(R.id.itemEdit);
        Activity edit = next(mainController.get());
        // Typed with spaces, as the field shows it; the server holds the new OTP under the digits
        // alone, 799000111.
        type(edit, R.id.etMobileNumber, "799 000 111");
        edit.findViewById(R.id.btnSubmit).performClick();
        // Waits for the updateprofile answer to bring up the confirmation dialog.
        Dialog updated = dialog("updateprofile");
        assertTrue(shows(updated.getWindow().getDecorView(), "Your mobile number has changed. Please log in again to verify it."));
        // Confirming logs out: the screen then starts authentication, local login data is gone,
        // and an OTP waits for the new number.
        updated.findViewById(R.id.tvOk).performClick();
        waitUntil("logout", () -> "Logged out successfully.".equals(toast()));
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs().getLoginData());
        assertTrue(ApiServer.currentOtp("+254", "799000111") != null);
    }

    @Test
    public void j16_changePassword_thenLogOut() throws Exception {
        String mobile = signIn();
        // The profile's password row opens the change-password screen.
        drawer(4).getView().findViewById(R.id.llPassword).performClick();
        Activity screen = next(mainController.get());
        type(screen, R.id.edt_oldpassword, "secret1");
        type(screen, R.id.edt_newpassword, "secret2");
        type(screen, R.id.edt_confirm_password, "secret2");
        screen.findViewById(R.id.btnSave).performClick();
        Dialog done = dialog("changepassword");
        assertTrue(shows(done.getWindow().getDecorView(), "Password Changed"));
        // Logging out from the success dialog clears the stored login and returns to
        // authentication.
        done.findViewById(R.id.tvLogout).performClick();
        waitUntil("logout", () -> "Logged out successfully.".equals(toast()));
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs().getLoginData());
        // Only a login with secret2 succeeds once the change reached the server.
        assertEquals(mobile, serverUser(mobile, "secret2").getString("mobile_number"));
    }

    @Test
    public void j16_mismatchOrWrongOldPassword_isRefused() throws Exception {
        String mobile = signIn();
        drawer(4).getView().findViewById(R.id.llPassword).performClick();
        Activity screen = next(mainController.get());
        // Two faults are entered at once; the mismatch is caught on the device before any request,
        // so its snackbar shows without a wait.
        type(screen, R.id.edt_oldpassword, "secret9");
        type(screen, R.id.edt_newpassword, "secret2");
        type(screen, R.id.edt_confirm_password, "secret3");
        screen.findViewById(R.id.btnSave).performClick();
        assertTrue(snackbar(screen, "New password and confirm password do not match"));
        // With the confirmation fixed, the request goes out and the server refuses the old
        // password secret9.
        type(screen, R.id.edt_confirm_password, "secret2");
        screen.findViewById(R.id.btnSave).performClick();
        waitUntil("changepassword", () -> snackbar(screen, "The old password is incorrect."));
        // secret1 still works, so nothing was changed.
        assertEquals(mobile, serverUser(mobile, "secret1").getString("mobile_number"));
    }

    @Test
    public void j17_helpPages_openCmsLinks() {
        signIn();
        Fragment help = drawer(5);
        Activity main = mainController.get();
        int[] rows = {R.id.llAboutUs, R.id.llFAQ, R.id.llPrivacyPolicy, R.id.llTermsAndConditions};
        String[] pages = {"about_us", "faqs", "privacy_policy", "terms_and_conditions"};
        // Clicks About Us on each try until a click starts an activity, which happens once getcms
        // has answered; the intent this leaves is cleared so the loop below starts from an empty
        // queue.
        waitUntil("getcms", () -> {
            help.getView().findViewById(R.id.llAboutUs).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        shadowOf(main).clearNextStartedActivities();
        // rows and pages are parallel: row i must open a VIEW intent whose URL ends in /cms/ plus
        // pages[i], e.g. llFAQ ends in /cms/faqs; the data string is the failure message.
        for (int i = 0; i < rows.length; i++) {
            help.getView().findViewById(rows[i]).performClick();
            Intent page = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertTrue(page.getDataString(), page.getDataString().endsWith("/cms/" + pages[i]));
        }
    }

    @Test
    public void j18_contactUs_sendsMessage() throws Exception {
        signIn();
        drawer(5).getView().findViewById(R.id.llContactUs).performClick();
        Activity screen = next(mainController.get());
        type(screen, R.id.etSubject, "Late delivery");
        type(screen, R.id.etMessage, "My refill came two hours late.");
        screen.findViewById(R.id.btnSubmit).performClick();
        // The contact screen closes once contactus has answered, and exactly one contact record is
        // stored.
        waitUntil("contactus", screen::isFinishing);
        assertEquals("Thank you for contacting us. We will get back to you soon.", toast());
        assertEquals(1, ApiServer.count("contacts"));
    }

    @Test
    public void j18_emptyMessage_isRefused() throws Exception {
        signIn();
        drawer(5).getView().findViewById(R.id.llContactUs).performClick();
        Activity screen = next(mainController.get());
        type(screen, R.id.etSubject, "Late delivery");
        // Only the subject is filled; the empty message is refused on the device and no contact
        // reaches the server.
        screen.findViewById(R.id.btnSubmit).performClick();
        assertTrue(snackbar(screen, "Please enter your message"));
        assertEquals(0, ApiServer.count("contacts"));
    }

    /** A signed-in user's order placed, moved on ten times, then cancelled by the rider: 12 notifications; its id. */
    private static String notifiedOrder() throws Exception {
        signIn();
        // An address and a cart item are stored first so purchaseorder has both to order with.
        call("addeditaddress", params("full_name", "Test User", "country_code", "+254", "mobile_number", "712345678",
                "house_number", "12", "estate", "Park View", "landmark", "Mall", "address", "Ngong Road", "zipcode", "00100",
                "latitude", "-1.28", "longitude", "36.82", "is_default", "Y"));
        call("addtocart", params("product_id", "101", "quantity", "1", "is_refilling", "N"));
        String order = call("purchaseorder", params("payment_mode", "C", "promocode_id", "")).getString("order_id");
        // Eleven status changes: even i sets 3, odd i sets 4, the last (i = 10) sets 8, giving
        // 3,4,3,4,3,4,3,4,3,4,8.
        for (int i = 0; i < 11; i++) ApiServer.setStatus(order, i == 10 ? "8" : i % 2 == 0 ? "3" : "4");
        return order;
    }

    @Test
    public void j19_notifications_pageThenClearAll() throws Exception {
        String order = notifiedOrder();

        // Row 1 only opens MainActivity; the list itself comes from the toolbar's notification
        // item.
        drawer(1);
        shadowOf(mainController.get()).clickMenuItem(R.id.itemNotification);
        NotificationListActivity screen = next(mainController.get());
        RecyclerView list = screen.findViewById(R.id.rvNotificationList);
        // The first page holds ten of the twelve notifications, newest first, so the cancellation
        // is on top.
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        View top = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(top, "Your order VT" + order + " was cancelled by the rider."));
        assertEquals(View.GONE, top.findViewById(R.id.tvTitle).getVisibility());

        // Scrolling far past the end asks for the next page.
        list.scrollBy(0, 10000);
        // The count alone could reach 12 while position 11 still holds another kind of row, so the
        // type there is checked as well.
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 12 && list.getAdapter().getItemViewType(11) == 0);
        // Scrolls so row 11 gets a view holder; the oldest notification, the order being placed,
        // is last.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(list.findViewHolderForAdapterPosition(11).itemView, "Your order VT" + order + " has been placed."));

        // Clear all empties the list on the server, and the screen shows its empty state and hides
        // the button.
        screen.findViewById(R.id.btnClearAll).performClick();
        waitUntil("cleared list", () -> screen.findViewById(R.id.tvNoDataAvailable).getVisibility() == View.VISIBLE);
        assertEquals("All notifications cleared.", toast());
        assertEquals(View.GONE, screen.findViewById(R.id.btnClearAll).getVisibility());
        assertEquals(0, ApiServer.count("notifications"));
    }

    @Test
    public void j19_notifications_failedPageDropsItsLoadingRow_andAScrollAsksAgain() throws Exception {
        notifiedOrder();
        // Opens the list screen directly, without going through MainActivity.
        NotificationListActivity screen = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvNotificationList);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);

        // The token staleToken() returns is kept; the next page request then fails with the
        // expired-session message.
        Token token = staleToken();
        list.scrollBy(0, 10000);
        waitUntil("the error", () -> snackbar(screen, "Your session has expired. Please sign in again."));
        // After the failure the list is back to ten rows and position 9 has the loaded-row type,
        // so the loading row added for the page is gone.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(9));
        // Saving the kept token back lets the retry succeed; it must come from a new scroll, which
        // the wait proves by seeing more than ten rows.
        prefs().saveToken(token);
        scrollByUser(list);
        waitUntil("second page", () -> list.getAdapter().getItemCount() > 10 && list.getAdapter().getItemViewType(10) == 0);
    }

    /** The switch is never shown (onPrepareOptionsMenu hides it), so its handler is driven directly. */
    @Test
    public void j20_notificationSetting_offThenOnAgain() throws Exception {
        String mobile = signIn();
        // Each pass builds a new list screen and flips the setting once: the first turns
        // notifications off (N), the second back on (Y).
        for (String expected : new String[]{"N", "Y"}) {
            NotificationListActivity screen = Robolectric.buildActivity(NotificationListActivity.class).setup().get();
            // The toolbar is reached as the parent of the title view, and the menu item is read
            // from its menu.
            Toolbar toolbar = (Toolbar) screen.findViewById(R.id.title).getParent();
            MenuItem item = toolbar.getMenu().findItem(R.id.itemNotificationStatus);
            assertFalse(item.isVisible());
            screen.onOptionsItemSelected(item);
            String message = expected.equals("N") ? "Notifications turned off." : "Notifications turned on.";
            waitUntil("notificationsetting", () -> message.equals(toast()));
            // The server's is_notification flag is checked after each toast.
            assertEquals(expected, serverUser(mobile, "secret1").getString("is_notification"));
        }
    }
}
