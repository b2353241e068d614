/*
 * Drives the signed-in main screen under Robolectric against the stub ApiServer. Each test signs
 * in, seeds server state (address, cart, orders, order status, Remote Config defaults) through
 * small helpers, and opens MainActivity. It then taps views and waits for asynchronous answers
 * before asserting on visible text, started intents, dialogs and stored preferences. The helpers
 * build on one another: order() calls cart(), which adds a default address only while the server
 * has none, so several orders in one test share one address. Waiting uses waitUntil plus idling
 * the main looper, because network answers arrive off the main thread and are handled on it.
 */
package com.seldatra.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.seldatra.user.dialog.CancelOrderDialog;
import com.seldatra.user.dialog.CancelRequestDialog;
import com.seldatra.user.dialog.OrderConfirmDialog;
import com.seldatra.user.model.login.Login;
import com.seldatra.user.model.token.Token;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.RetrofitClient;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.ui.activity.AddNewPurchaseActivity;
import com.seldatra.user.ui.activity.AuthenticationActivity;
import com.seldatra.user.ui.activity.CartActivity;
import com.seldatra.user.ui.activity.MainActivity;
import com.seldatra.user.ui.activity.NotificationListActivity;
import com.seldatra.user.ui.activity.OrderDetailsActivity;
import com.seldatra.user.ui.activity.PreviewOrderActivity;
import com.seldatra.user.ui.activity.RefillNowActivity;
import com.seldatra.user.ui.activity.SplashActivity;
import com.seldatra.user.ui.service.RingtonePlayingService;
import com.seldatra.user.util.ExtraKeys;
import com.seldatra.user.utils.pref.PrefKeys;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.OkHttpClient;

import stubs.ApiServer;

/** Jobs J8-J13: the main screen's drawer, home list, force-update prompt, rider ETA, delete account, log out. */
public class MainJobsTest extends AppTestBase {
    /**
     * One value serves as both the expected built-in default and the value fed back through Remote
     * Config; j10 checks the default equals it before overriding anything.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.seldatra.user";

    /** The main screen as the launcher opens it for a signed-in user. */
    private static ActivityController<MainActivity> main() throws Exception {
        // The splash screen is launched first so MainActivity is built from the intent the splash
        // screen itself starts, rather than from one assembled here.
        Activity splash = launch(new Intent(app(), SplashActivity.class));
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // setup() carries the activity through create, start and resume, so callers get a visible
        // screen; the paging test later drives pause().resume() on this same controller.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static View dialog() {
        // Returns the whole window of the most recently shown dialog so shows() can search all of
        // its text; with no dialog shown yet, getLatestDialog() is null and this throws.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void cart() {
        // The address is created only while the server holds none, so repeated cart() or order()
        // calls add cart lines without adding more addresses.
        if (ApiServer.count("addresses") == 0) {
            call("addeditaddress", params("full_name", "Test User", "country_code", "+254", "mobile_number", "712345678",
                    "house_number", "12", "estate", "Green Court", "area", "", "landmark", "Mall", "address", "Ngong Road",
                    "zipcode", "00100", "is_default", "Y", "latitude", "-1.2921", "longitude", "36.8219"));
        }
        // Adds one unit of product 101 as a purchase; with is_refilling "N", the brand, size and
        // cylinder fields stay empty.
        call("addtocart", params("product_id", "101", "is_refilling", "N", "cylinder_size", "", "quantity", "1",
                "brand_id", "", "size_id", ""));
    }

    /** An order placed as checkout places it (cash); its id. */
    private static String order() {
        cart();
        // previeworder runs before purchaseorder, the same order of calls that checkout makes.
        call("previeworder", params());
        // Payment mode "C" is cash; optString yields "" if the answer has no order_id, so a caller
        // gets an empty id rather than an exception.
        return call("purchaseorder", params("promocode_id", "", "promocode_discount", "", "payment_mode", "C")).optString("order_id");
    }

    /** Runs the main looper until the directions call the app sent last is answered and its answer handled. */
    private static void directionsAnswered() {
        // The Retrofit call factory is cast to OkHttpClient so its dispatcher can report calls
        // still in flight.
        OkHttpClient client = (OkHttpClient) RetrofitClient.retrofit.callFactory();
        // Waiting for zero running calls only proves the answer arrived; the looper idle that
        // follows runs the callback posted to the main thread, so assertions see its effect.
        waitUntil("directions", () -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Remote Config values as the console would hand them out (offline, through the defaults). */
    private static void remoteConfig(Map<String, Object> values) {
        // Setting defaults instead of fetching puts the values where the app's getters read them,
        // with no network.
        Task<Void> task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        // The defaults are applied asynchronously, so the test blocks until the task completes;
        // otherwise the next launch could still read the old values.
        waitUntil("remote config", task::isComplete);
    }

    /** A profile photo sent as the edit-profile screen sends it, and the answer stored as it stores it. */
    private static void photo(String mobile) throws Exception {
        File file = File.createTempFile("photo", ".png");
        // A fixed base64 payload is decoded and written to the temp file, which is sent as the
        // profile_image part of the multipart upload.
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        HashMap<String, File> files = new HashMap<>();
        files.put("profile_image", file);
        // A one-element array lets the anonymous callback hand the response back, since it can
        // only capture effectively final locals.
        JSONObject[] answer = new JSONObject[1];
        ApiRequest request = ApiRequest.with(app());
        request.setParams(params("full_name", "Test User", "mobile_number", mobile, "country_code", "+254",
                "email", "user" + mobile + "@example.com", "dob", "0"));
        request.setFiles(files);
        request.setEndpoint("updateprofile");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                // Any server error fails the test at once with the server's messages.
                fail(errors.toString());
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                answer[0] = response;
            }
        });
        request.execute();
        // Blocks until onSuccess has filled the slot.
        waitUntil("updateprofile", () -> answer[0] != null);
        // The answer is mapped to Login through Gson and saved, so screens opened afterwards read
        // the updated profile from preferences.
        prefs().saveLoginData(new Gson().fromJson(answer[0].toString(), Login.class));
    }

    @Test
    public void j8_drawer_headerAndItems() throws Exception {
        // signIn() returns the mobile number that photo() needs, and the upload finishes before
        // MainActivity opens so the drawer header binds the stored profile.
        photo(signIn());
        MainActivity main = main().get();
        RecyclerView menu = main.findViewById(R.id.rvDashboard);
        View header = row(menu, 0);
        assertTrue(shows(header, "Test User"));
        // The header image arrives asynchronously, so the test waits for a drawable instead of
        // checking it right away.
        waitUntil("photo", () -> ((ImageView) header.findViewById(R.id.ivProfileImage)).getDrawable() != null);
        // Titles are indexed by drawer row; rows 0 (header) and 1 (home) have no toolbar title
        // checked, hence the blanks.
        String[] titles = {"", "", "My Orders", "Delivery Address", "My Profile", "Help"};
        for (int i = 2; i <= 5; i++) {
            row(menu, i).performClick();
            // Idling lets the screen switch posted by the click finish before the toolbar is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(shows(main.findViewById(R.id.toolbar), titles[i]));
        }
        row(menu, 1).performClick();
        // Row 1 returns home, which is detected by the order list view appearing again.
        waitUntil("home", () -> main.findViewById(R.id.rvMyOrderList) != null);
        // Rows 6 (delete account) and 7 (log out) each ask for confirmation; both are declined
        // with the No button.
        row(menu, 6).performClick();
        assertTrue(shows(dialog(), "Are you sure you want to delete your account? This cannot be undone."));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButtonNo).performClick();
        row(menu, 7).performClick();
        assertTrue(shows(dialog(), "Are you sure you want to log out?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButtonNo).performClick();
        // After both refusals, the server still has its one account and the logged-in flag is
        // still set.
        assertEquals(1, ApiServer.count("accounts"));
        assertTrue(prefs().getBoolean(PrefKeys.IS_LOGGED_IN, false));
    }

    @Test
    public void j9_home_ongoingOrders_refresh_details() throws Exception {
        signIn();
        // Two orders; the list shows the newest first, so row 0 must carry the second order's id
        // with the VT prefix.
        String first = order(), second = order();
        MainActivity main = main().get();
        RecyclerView list = main.findViewById(R.id.rvMyOrderList);
        waitUntil("orders", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(shows(row(list, 0), "VT" + second));
        assertTrue(shows(row(list, 1), "Ongoing"));

        // Setting status 7 on the first order must drop it from the ongoing list on refresh,
        // leaving one row.
        ApiServer.setStatus(first, "7");
        // The refresh layout is found two parents above the list, so this breaks if the layout
        // nesting changes.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent().getParent();
        // The spinner is switched on by hand because onRefresh() is called directly; the wait
        // below then proves the refresh handler turns it off.
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh();
        waitUntil("refreshed", () -> !swipe.isRefreshing());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(shows(row(list, 0), "VT" + second));

        // Tapping the remaining row must open OrderDetailsActivity showing that same order.
        row(list, 0).performClick();
        OrderDetailsActivity details = next(main);
        waitUntil("details", () -> shows(details.getWindow().getDecorView(), "VT" + second));
    }

    @Test
    public void j9_home_buttonsAndMenu_openTheirScreens() throws Exception {
        signIn();
        MainActivity main = main().get();
        // getNextStartedActivity() consumes the recorded intent, so each assertion sees only the
        // screen started by the tap just before it.
        main.findViewById(R.id.btnRifillNow).performClick();
        assertEquals(RefillNowActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btnAddNewPurchase).performClick();
        assertEquals(AddNewPurchaseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.itemNotification);
        assertEquals(NotificationListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.itemCart);
        assertEquals(CartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j9_home_pagesOrders_andReturningListsEachOnce_andFailedLoadsKeepThePagesInStep() throws Exception {
        signIn();
        // Twenty-one orders with pages of ten give row counts of 10, 20 and then 21.
        for (int i = 0; i < 21; i++) order();
        ActivityController<MainActivity> controller = main();
        RecyclerView list = controller.get().findViewById(R.id.rvMyOrderList);
        waitUntil("first page", () -> list.getAdapter().getItemCount() == 10);
        // Asking for row 9 brings the last row of page one into view, which should trigger the
        // second page.
        row(list, 9);
        // The item count alone could include a trailing row of another view type, so the wait also
        // requires type 0 at the last position.
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 20 && list.getAdapter().getItemViewType(19) == 0);
        // Pausing and resuming reloads from page one: the count must return to 10, not grow to 30
        // with pages listed twice.
        controller.pause().resume();
        waitUntil("first page again", () -> list.getAdapter().getItemCount() == 10);
        // Orders are listed newest first; VT1021 is the newest of 21 ids, and the oldest, VT1001,
        // is checked at 238.
        assertTrue(shows(row(list, 0), "VT1021"));
        // staleToken() returns the working token to restore later; meanwhile the next page load
        // fails with the session-expired message, and the list must stay at 10.
        Token token = staleToken();
        row(list, 9);
        waitUntil("the error", () -> shows(controller.get().getWindow().getDecorView(), "Your session has expired. Please sign in again."));
        assertEquals(10, list.getAdapter().getItemCount());
        prefs().saveToken(token);
        // A user scroll must ask for page two again, proving the failed page was not counted as
        // loaded.
        scrollByUser(list);
        waitUntil("second page asked again", () -> list.getAdapter().getItemCount() == 20 && list.getAdapter().getItemViewType(19) == 0);
        // A pull-to-refresh that fails must leave the 20 rows already shown.
        staleToken();
        pullToRefresh(list);
        assertEquals(20, list.getAdapter().getItemCount());
        prefs().saveToken(token);
        // With the token restored, row 19 brings in the third page, which holds only the oldest
        // order.
        row(list, 19);
        waitUntil("third page", () -> list.getAdapter().getItemCount() == 21 && list.getAdapter().getItemViewType(20) == 0);
        assertTrue(shows(row(list, 20), "VT1001"));
    }

    @Test
    public void j10_forceUpdate_onlyWhenRemoteConfigAsksForAnotherVersion() throws Exception {
        signIn();
        main();
        // With no force-update values set, opening the main screen shows no alert dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(STORE, FirebaseRemoteConfig.getInstance().getString("android_user_force_update_store_url"));
        // The map is copied into a HashMap because Map.of is immutable and the version is changed
        // below.
        Map<String, Object> values = new HashMap<>(Map.of("android_user_force_update_required", true,
                "android_user_force_update_current_version", "1.0", "android_user_force_update_store_url", STORE));
        try {
            remoteConfig(values);
            // Required is true but the version is 1.0, and no prompt appears; only the change to
            // 1.1 brings the prompt, so it depends on the configured version.
            main();
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            values.put("android_user_force_update_current_version", "1.1");
            remoteConfig(values);
            MainActivity main = main().get();
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("New version available", shadowOf(prompt).getTitle().toString());
            // The positive button must start an ACTION_VIEW intent for the store URL; idling lets
            // the click's work run first.
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE, store.getDataString());
        } finally {
            // Runs even when an assertion fails, setting the defaults back to the store URL alone
            // for the tests that follow.
            remoteConfig(Map.of("android_user_force_update_store_url", STORE));
        }
    }

    @Test
    public void j11_riderAcceptsPush_closesFindingRider_homeShowsEta() throws Exception {
        signIn();
        cart();
        PreviewOrderActivity preview = launch(new Intent(app(), PreviewOrderActivity.class));
        waitUntil("preview", () -> shows(preview.getWindow().getDecorView(), "Test User"));
        // Picks the cash-on-delivery option before confirming, as a user would.
        preview.findViewById(R.id.llCod).performClick();
        preview.findViewById(R.id.tvConfirmOrder).performClick();
        // Confirming shows the finding-a-rider dialog, a CancelRequestDialog, while the order
        // waits for a rider.
        waitUntil("finding a rider", () -> ShadowDialog.getLatestDialog() instanceof CancelRequestDialog);
        Dialog finding = ShadowDialog.getLatestDialog();
        // setStatus returns the push payload for the new status; pushing status 3 must close the
        // finding dialog straight away.
        push(ApiServer.setStatus(ApiServer.lastOrderId(), "3"));
        assertFalse(finding.isShowing());
        // next() takes over the activity the preview screen started after the push.
        next(preview);
        // Waits for a newer dialog than the finding one whose ETA text comes from the directions
        // answer; distance, rider name and plate come from the same dialog.
        waitUntil("rider ETA", () -> ShadowDialog.getLatestDialog() != finding && shows(dialog(), "3 mins Away"));
        assertTrue(shows(dialog(), "1.1 km"));
        assertTrue(shows(dialog(), "Peter Otieno"));
        assertTrue(shows(dialog(), "KMDA 214C"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Confirming the ETA dialog leaves ISFROMPREVIEW at "N".
        assertEquals("N", prefs().getString("ISFROMPREVIEW", ""));
    }

    @Test
    public void j11_withoutTheRiderPosition_noEtaAndNoCrash_andNoUrlLogged() throws Exception {
        signIn();
        // The flag is set as if arriving from preview, but no order has a rider, so there is no
        // rider position to route from.
        prefs().putString("ISFROMPREVIEW", "Y");
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        // Captures OkHttp's java.util.logging output so the test can assert that no request URL
        // was logged.
        Logger log = Logger.getLogger(OkHttpClient.class.getName());
        Handler handler = new StreamHandler(logged, new SimpleFormatter());
        log.addHandler(handler);
        try {
            // Launched twice, once with no extras and once with the notification flag false; both
            // must complete without a crash.
            launch(new Intent(app(), MainActivity.class));
            directionsAnswered();
            launch(new Intent(app(), MainActivity.class).putExtra(ExtraKeys.isFromNotificationKey, false));
            directionsAnswered();
        } finally {
            handler.flush();
            // The handler is flushed and removed in finally so its capture does not leak into
            // other tests.
            log.removeHandler(handler);
        }
        // Neither launch may show the OrderConfirmDialog, and the captured log must be empty.
        assertFalse(ShadowDialog.getLatestDialog() instanceof OrderConfirmDialog);
        assertEquals("", logged.toString());
    }

    @Test
    public void pushMessage_opensMainWithMessageDialog() throws Exception {
        signIn();
        String id = order();
        Map<String, String> data = ApiServer.setStatus(id, "8");
        // Status 8 plus the rider-cancel notification type forms the push payload.
        data.put(ExtraKeys.notificationTypeKey, "cancel_status_rider");
        push(data);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's PendingIntent holds the intent that a tap would launch, and it is
        // opened directly.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Receiving the push starts the ringtone service; pressing OK on the message stops it, as
        // checked at the end.
        assertEquals(RingtonePlayingService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        Activity main = launch(open);
        waitUntil("home", () -> main.findViewById(R.id.btnRifillNow) != null);
        // Several dialogs may be showing, so the CancelOrderDialog is picked out by type rather
        // than taken as the latest.
        Dialog message = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CancelOrderDialog).findFirst().get();
        assertTrue(shows(message.getWindow().getDecorView(), "Your order VT" + id + " was cancelled by the rider."));
        message.findViewById(R.id.tvButtonOk).performClick();
        assertEquals(RingtonePlayingService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void j12_deleteAccount() throws Exception {
        signIn();
        MainActivity main = main().get();
        // Drawer row 6 is delete account; Yes must remove the server account, clear stored login
        // and token, and send the user to AuthenticationActivity.
        row(main.findViewById(R.id.rvDashboard), 6).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButtonYes).performClick();
        waitUntil("deleted", () -> "Your account has been deleted.".equals(toast()));
        assertEquals(0, ApiServer.count("accounts"));
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs().getLoginData());
        assertNull(prefs().getAuthToken());
    }

    @Test
    public void j13_logOut() throws Exception {
        signIn();
        MainActivity main = main().get();
        // Drawer row 7 is log out; unlike delete, the server account must remain while local login
        // data and the flag are cleared.
        row(main.findViewById(R.id.rvDashboard), 7).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButtonYes).performClick();
        waitUntil("logged out", () -> "Logged out successfully.".equals(toast()));
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(prefs().getLoginData());
        assertFalse(prefs().getBoolean(PrefKeys.IS_LOGGED_IN, false));
        assertEquals(1, ApiServer.count("accounts"));
    }
}
