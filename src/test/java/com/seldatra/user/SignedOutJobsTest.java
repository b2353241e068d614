/*
 * Walks the signed-out flows from the launcher under Robolectric against the stub ApiServer: the
 * first screen, logging in, registering, OTP verification and resend, changing the number during
 * verification, and forgotten passwords. start() launches the app by its launcher intent and
 * follows the splash to the screen it opens; the helpers then type into fields and click, idling
 * the main looper after each click. Tests that need an existing account use account(), so the
 * server keeps the user while the app is signed out. Countdowns are driven by advancing the main
 * looper clock.
 */
package com.seldatra.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.seldatra.user.ui.activity.AuthenticationActivity;
import com.seldatra.user.ui.activity.ChangeNumberActivity;
import com.seldatra.user.ui.activity.MainActivity;
import com.seldatra.user.ui.activity.MobileNumberVerificationActivity;
import com.seldatra.user.utils.pref.PrefKeys;

import java.time.Duration;

import org.junit.Test;

import stubs.ApiServer;

/** J1-J7: start, log in, register, verify, resend, change number, forgot password. */
public class SignedOutJobsTest extends AppTestBase {

    /** The app as the launcher starts it, and the screen it opens next. */
    private static Activity start() throws Exception {
        // The launch intent comes from the package manager, as a launcher would use it; next()
        // then yields the activity the splash started.
        Activity splash = launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        return next(splash);
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles the main looper so work posted by the click runs before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A verified account, signed out again; its mobile number (password secret1). */
    private static String account() {
        String mobile = signIn();
        // Clearing the prefs drops the app's login while the stub server keeps the verified
        // account.
        prefs().clear();
        return mobile;
    }

    private static void logIn(Activity auth, String mobile, String password) {
        type(auth, R.id.etMobileNumber, mobile);
        type(auth, R.id.etPassword, password);
        click(auth, R.id.btnLogin);
    }

    /** The register tab filled in by the user, terms ticked, not yet sent. */
    private static Activity registerForm(String mobile, String email) throws Exception {
        Activity auth = start();
        click(auth, R.id.rbRegister);
        type(auth, R.id.etFullName, "Jane Wanjiru");
        type(auth, R.id.etMobileNumber, mobile);
        type(auth, R.id.etEmail, email);
        type(auth, R.id.etPassword, "secret1");
        // Ticks the terms box, then waits until the prefs hold an auth token, so btnRegister is
        // only clicked once one is present.
        click(auth, R.id.ivAgree);
        waitUntil("token", () -> prefs().getAuthToken() != null);
        return auth;
    }

    /** Registers through the app and returns the verification screen it opens. */
    private static Activity verification(String mobile) throws Exception {
        Activity auth = registerForm(mobile, "jane@example.com");
        click(auth, R.id.btnRegister);
        // peek leaves the intent queued for next() to take.
        waitUntil("verification screen", () -> shadowOf(auth).peekNextStartedActivity() != null);
        return next(auth);
    }

    private static void typeOtp(Activity v, String otp) {
        int[] boxes = {R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4};
        // Each of the four boxes gets one character: an OTP 1234 fills 1, 2, 3, 4; a string
        // shorter than four throws.
        for (int i = 0; i < 4; i++) type(v, boxes[i], otp.substring(i, i + 1));
    }

    private static String started(Activity a) {
        // peekNextStartedActivity leaves the intent queued, so calling started() inside waits does
        // not consume it; null means nothing was started.
        Intent intent = shadowOf(a).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void j1_start_opensLoginSignedOutAndMainSignedIn() throws Exception {
        Activity auth = start();
        assertTrue(auth instanceof AuthenticationActivity);
        assertTrue(shows(auth.getWindow().getDecorView(), "Forgot password?"));
        signIn();
        // Once signIn has stored a login, a fresh launch must route to MainActivity.
        assertTrue(start() instanceof MainActivity);
    }

    @Test
    public void j2_logIn_opensMain() throws Exception {
        String mobile = account();
        Activity auth = start();
        logIn(auth, mobile, "secret1");
        waitUntil("main screen", () -> MainActivity.class.getName().equals(started(auth)));
        assertTrue(prefs().getBoolean(PrefKeys.IS_LOGGED_IN, false));
        assertEquals(mobile, prefs().getLoginData().getUser_info().getMobile_number());
        call("notificationlist", params("start", "0", "limit", "10"));
    }

    @Test
    public void j2_logInUnverified_opensVerificationWithNewOtp() throws Exception {
        // The account is registered through the API but never verified, then the prefs are
        // cleared, so the app meets an unverified user on login.
        token();
        call("register", params("full_name", "Jane", "country_code", "+254", "mobile_number", "712345678",
                "email", "jane@example.com", "password", "secret1", "device_id", "", "device_type", "A", "dob", ""));
        String sent = ApiServer.currentOtp("+254", "712345678");
        prefs().clear();
        Activity auth = start();
        logIn(auth, "712345678", "secret1");
        waitUntil("toast", () -> "Please verify your mobile number".equals(toast()));
        // Moves the looper clock 2.5 s so work the login posted with a delay up to that time runs
        // before the next screen is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Activity v = next(auth);
        // Login must have asked for a fresh OTP, different from the one registration sent.
        waitUntil("new OTP", () -> !sent.equals(ApiServer.currentOtp("+254", "712345678")));
        assertEquals("+254-712 345 678", text(v, R.id.tvMobileNumber));
        // The user stays signed out until verified.
        assertFalse(prefs().getBoolean(PrefKeys.IS_LOGGED_IN, false));
    }

    @Test
    public void j2_logIn_refusesShortNumberAndWrongPassword() throws Exception {
        String mobile = account();
        Activity auth = start();
        // Five digits fail the 9-digit check on the device, so the toast is there without a wait.
        logIn(auth, "71234", "secret1");
        assertEquals("Please enter a valid 9-digit mobile number", toast());
        logIn(auth, mobile, "wrong12");
        waitUntil("server's message", () -> shows(auth.getWindow().getDecorView(), "Incorrect password."));
        // Neither refusal started another screen.
        assertNull(started(auth));
    }

    @Test
    public void j3_register_opensVerificationAndLinksOpenCmsPages() throws Exception {
        Activity auth = registerForm("712345678", "jane@example.com");
        TextView agree = auth.findViewById(R.id.tvAgree);
        ClickableSpan[] links = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Clicks the terms link on each try until a click starts an activity.
        waitUntil("terms page", () -> {
            links[0].onClick(agree);
            return shadowOf(auth).peekNextStartedActivity() != null;
        });
        assertTrue(shadowOf(auth).getNextStartedActivity().getDataString().endsWith("/cms/terms_and_conditions"));
        links[1].onClick(agree);
        assertTrue(shadowOf(auth).getNextStartedActivity().getDataString().endsWith("/cms/privacy_policy"));

        click(auth, R.id.btnRegister);
        waitUntil("verification screen", () -> shadowOf(auth).peekNextStartedActivity() != null);
        Activity v = next(auth);
        assertTrue(v instanceof MobileNumberVerificationActivity);
        assertEquals("+254-712 345 678", text(v, R.id.tvMobileNumber));
        // One account on the server, and registering has sent an OTP.
        assertEquals(1, ApiServer.count("accounts"));
        assertNotNull(ApiServer.currentOtp("+254", "712345678"));
    }

    @Test
    public void j3_register_refusesBadEmailAndTakenNumber() throws Exception {
        String mobile = account();
        // jane@example is refused on the device before any request; the taken number is only found
        // by the server, which the second click reaches.
        Activity auth = registerForm(mobile, "jane@example");
        click(auth, R.id.btnRegister);
        assertEquals("Please enter a valid email address", toast());
        type(auth, R.id.etEmail, "jane@example.com");
        click(auth, R.id.btnRegister);
        waitUntil("server's message", () -> shows(auth.getWindow().getDecorView(), "This mobile number is already registered."));
        // The refused registration added no account.
        assertEquals(1, ApiServer.count("accounts"));
    }

    @Test
    public void j4_verifyOtp_signsInAndOpensMain() throws Exception {
        Activity v = verification("712345678");
        typeOtp(v, ApiServer.currentOtp("+254", "712345678"));
        click(v, R.id.btnVerifiy);
        waitUntil("main screen", () -> MainActivity.class.getName().equals(started(v)));
        assertEquals("Mobile number verified successfully.", toast());
        assertTrue(prefs().getBoolean(PrefKeys.IS_LOGGED_IN, false));
        call("notificationlist", params("start", "0", "limit", "10"));
    }

    @Test
    public void j5_resendOtp_sendsNewOtpAndRestartsTimer() throws Exception {
        Activity v = verification("712345678");
        String first = ApiServer.currentOtp("+254", "712345678");
        // Sixty seconds of looper time run the countdown out, after which the verify button reads
        // Resend OTP and clicking it asks for a new OTP.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Resend OTP", text(v, R.id.btnVerifiy));
        click(v, R.id.btnVerifiy);
        // The label returns to Verify once the resend has answered, and another 60 s turns it
        // back, proving the timer restarted.
        waitUntil("resent", () -> "Verify".equals(text(v, R.id.btnVerifiy)));
        assertEquals("OTP sent to +254 712345678.", toast());
        assertNotEquals(first, ApiServer.currentOtp("+254", "712345678"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("Resend OTP", text(v, R.id.btnVerifiy));
    }

    @Test
    public void j6_changeNumberMidCountdown_verifiesNewNumberAndProfileShowsIt() throws Exception {
        Activity v = verification("712345678");
        // The number is changed 40 s into the 60 s countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        click(v, R.id.tvChangeNumber);
        // The intent is kept because Robolectric does not hand the change screen's result back; it
        // is delivered by hand below with the code and intent that screen set.
        Intent asked = shadowOf(v).peekNextStartedActivity();
        ChangeNumberActivity change = next(v);
        // The change screen starts with the current number, spaced 3-3-3 without the country code.
        assertEquals("712 345 678", text(change, R.id.etMobileNumber));
        type(change, R.id.etMobileNumber, "798765432");
        click(change, R.id.btnUpdate);
        waitUntil("result", change::isFinishing);
        shadowOf(v).receiveResult(asked, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("+254-798 765 432", text(v, R.id.tvMobileNumber));
        waitUntil("OTP for the new number", () -> "OTP sent to +254 798765432.".equals(toast()));
        // The OTP for the old number is gone once the new one is sent.
        assertNull(ApiServer.currentOtp("+254", "712345678"));
        // Only 25 s more: 65 s after the first countdown began the button still reads Verify, so
        // the countdown restarted when the new OTP went out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        assertEquals("Verify", text(v, R.id.btnVerifiy));
        typeOtp(v, ApiServer.currentOtp("+254", "798765432"));
        click(v, R.id.btnVerifiy);
        waitUntil("main screen", () -> MainActivity.class.getName().equals(started(v)));
        MainActivity main = next(v);
        // Row 4 of the dashboard opens the profile, which must show the new number.
        row(main.findViewById(R.id.rvDashboard), 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(main.getWindow().getDecorView(), "+254 798 765 432"));
    }

    @Test
    public void j7_forgotPassword_mailsNewPassword() throws Exception {
        String mobile = account();
        Activity auth = start();
        click(auth, R.id.tvForgotPassword);
        Activity forgot = next(auth);
        // The account's email has the form the signed-in profile shows for it: user, the mobile
        // number, then @example.com.
        String email = "user" + mobile + "@example.com";
        type(forgot, R.id.etEmail, email);
        click(forgot, R.id.btnSubmit);
        waitUntil("message", () -> shows(forgot.getWindow().getDecorView(), "A new password has been sent to " + email + "."));
        // The stub server's mailbox for that address holds the new-password mail.
        assertTrue(ApiServer.mail(email).startsWith("Your new password is "));
    }
}
