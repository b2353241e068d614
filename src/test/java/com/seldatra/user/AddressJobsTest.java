/*
 * Robolectric tests of the delivery address screens against the test ApiServer. Addresses are
 * seeded through API calls, not the UI. The screens are then driven by clicks, simulated swipes
 * and a fake Google Map, and checked through their views and the server's stored list. The map
 * picker gets a proxy map delegate and the shadow geocoder below, so every place name is fixed.
 * Helpers wait on the main looper until the screens' server answers arrive, so each check runs
 * after its request has finished.
 */
package com.seldatra.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.seldatra.user.model.Address_list;
import com.seldatra.user.model.token.Token;
import com.seldatra.user.ui.activity.AddNewAddressActivity;
import com.seldatra.user.ui.activity.DeliveryAddressActivity;
import com.seldatra.user.ui.activity.EditAddressActivity;
import com.seldatra.user.ui.activity.MainActivity;
import com.seldatra.user.ui.activity.PreviewOrderActivity;
import com.seldatra.user.ui.activity.SelectLocationActivity;
import com.seldatra.user.util.ExtraKeys;
import com.seldatra.user.util.LoadingDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import stubs.ApiServer;

/** J21-J26: delivery address lists, add, edit, set default, delete, pick on the map. */
@Config(shadows = AddressJobsTest.PlaceGeocoder.class)
public class AddressJobsTest extends AppTestBase {

    /** The platform geocoder, which names every point on land "Ngong Road, Nairobi", Kenya, and one at sea (east of 40) by no country. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Always returns exactly one Address and ignores maxResults. Longitude 36.78 gives the
         * Nairobi line with Kenya; 40.5, as in the confirm test, gives a null country.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address place = new Address(Locale.US);
            place.setAddressLine(0, longitude > 40 ? "Indian Ocean" : "Ngong Road, Nairobi");
            place.setCountryName(longitude > 40 ? null : "Kenya");
            return List.of(place);
        }
    }

    /**
     * Every seeded address has the same name, phone, zipcode 00100 and coordinates, and is not
     * default; only the house number tells rows apart.
     */
    private static void addAddress(String house) {
        call("addeditaddress", params("full_name", "Otieno Baraka", "country_code", "+254", "mobile_number", "712345678",
                "house_number", house, "estate", "Estate", "area", "", "landmark", "Mall", "address", "Road 1",
                "zipcode", "00100", "is_default", "N", "latitude", "-1.28", "longitude", "36.82"));
    }

    /**
     * Reads the server's first page of ten, so i must be below 10; the tests use it to check what
     * the screens actually sent.
     */
    private static JSONObject stored(int i) throws Exception {
        return call("addresslist", params("start", "0", "limit", "10")).getJSONArray("address_list").getJSONObject(i);
    }

    /** Signs in with these addresses and opens "Delivery address" from the drawer of the main screen. */
    private static RecyclerView drawerList(String... houses) throws Exception {
        signIn();
        for (String house : houses) addAddress(house);
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        RecyclerView menu = main.findViewById(R.id.rvDashboard);
        // Position 3 of the drawer menu is the address entry; the wait keeps the click from
        // hitting a row not yet laid out.
        waitUntil("the drawer", () -> menu.findViewHolderForAdapterPosition(3) != null);
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Runs what the click posted, so the address list exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.rvAddressList);
        // A page holds at most five rows: six houses wait for 5 rows, none returns at once.
        waitUntil("the addresses", () -> list.getAdapter().getItemCount() >= Math.min(houses.length, 5));
        return list;
    }

    /** Signs in with these addresses and opens the checkout's address screen. */
    private static ActivityController<DeliveryAddressActivity> checkoutList(String... houses) {
        signIn();
        for (String house : houses) addAddress(house);
        // setup() runs create, start and resume. The controller is returned so tests can later
        // call pause().resume() to make the screen load again.
        ActivityController<DeliveryAddressActivity> screen = Robolectric.buildActivity(DeliveryAddressActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.rvAddressList);
        waitUntil("the addresses", () -> list.getAdapter().getItemCount() >= Math.min(houses.length, 5));
        return screen;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Drags the row's surface to the left, as a finger does, to show its edit and delete icons. */
    private static void swipe(View row) {
        View swipe = row.findViewById(R.id.laySwipe);
        // Starts 10 px inside the right edge at mid-height. Five events 20 ms apart (DOWN, three
        // MOVEs, UP) carry the finger 400 px to the left.
        float y = swipe.getHeight() / 2f, x = swipe.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x - i * 100, y, 0));
        }
        // Advances the clock 300 ms so whatever the swipe posted has run before the icons are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // ivBlock is the icon that opens the edit form, as j23 shows.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivBlock).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivDelete).getVisibility());
    }

    /** The house numbers of the list's rows, scrolling through it. */
    private static String houses(RecyclerView list) {
        StringBuilder houses = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView address = row(list, i).findViewById(R.id.tvUserAddress);
            // Stops at the first row without address text, such as a loading row at the end.
            if (address == null) break;
            // Keeps the text before the first comma: "H8b, Estate, ..." gives "H8b". Each entry
            // ends with a space, which the expected strings repeat.
            houses.append(address.getText().toString().split(",")[0]).append(' ');
        }
        return houses.toString();
    }

    /** Whether a loading dialog shows. */
    private static boolean loading() {
        // ShadowDialog lists dialogs that were ever shown, so isShowing() filters out the
        // dismissed ones.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing());
    }

    /** Runs the main looper until no loading dialog shows. */
    private static void settle() {
        waitUntil("the answers", () -> !loading());
    }

    private static int icon(View row) {
        // The drawable's resource id tells the default row (ic_selecte_green) from the others
        // (ic_unselected).
        return shadowOf(((ImageView) row.findViewById(R.id.ivSelected)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Hands the picker its map, not yet granted the location permission (my-location then throws, as the
     * Maps SDK does), and lets it report the camera settled at this point.
     */
    private static void mapSettlesAt(SelectLocationActivity picker, LatLng at) throws Exception {
        // An array, because the lambda cannot assign a local variable.
        Object[] idle = new Object[1];
        IGoogleMapDelegate delegate = (IGoogleMapDelegate) Proxy.newProxyInstance(AddressJobsTest.class.getClassLoader(),
                new Class<?>[]{IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    // Every other method call is answered with null, apart from the camera
                    // position below.
                    if (method.getName().equals("setMyLocationEnabled")) throw new SecurityException("my location requires permission");
                    if (method.getName().equals("setOnCameraIdleListener")) idle[0] = args[0];
                    // The camera target is the given point at zoom 14, which the picker reads when
                    // it looks the place up.
                    return method.getName().equals("getCameraPosition") ? new CameraPosition(at, 14f, 0f, 0f) : null;
                });
        picker.onMapReady(new GoogleMap(delegate));
        // The delegate receives a wrapper, not the picker's listener. The wrapper's field of type
        // OnCameraIdleListener holds the picker's listener, which is called directly, as a stopped
        // camera would.
        for (Field f : idle[0].getClass().getDeclaredFields()) {
            if (f.getType() == GoogleMap.OnCameraIdleListener.class) {
                f.setAccessible(true);
                ((GoogleMap.OnCameraIdleListener) f.get(idle[0])).onCameraIdle();
            }
        }
    }

    /**
     * Opens the location picker the form started, lets its map report the camera settled at -1.3, 36.78 (which
     * the geocoder names "Ngong Road, Nairobi", Kenya), confirms, and hands the answer back to the form.
     */
    private static SelectLocationActivity pickOnMap(Activity form) throws Exception {
        // Building the picker from the same intent hands it the form's extras.
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class, started).setup().get();
        mapSettlesAt(picker, new LatLng(-1.3, 36.78));
        picker.findViewById(R.id.tvSubmit).performClick();
        assertTrue(picker.isFinishing());
        // The shadow does not return results by itself; this delivers the picker's code and intent
        // to the form's onActivityResult.
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** Fills the add-address form's typed fields. */
    private static void fill(AddNewAddressActivity form) {
        ((EditText) form.findViewById(R.id.etMobileNumber)).setText("712345678");
        ((EditText) form.findViewById(R.id.etHouserNumber)).setText("B12");
        ((EditText) form.findViewById(R.id.etApartment)).setText("Green Estate");
        ((EditText) form.findViewById(R.id.etLandMark)).setText("Junction Mall");
    }

    /** Picks the zipcode of Karen in the searchable zipcode dialog. */
    private static void pickZipcode(Activity form) {
        form.findViewById(R.id.etAreaCode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etSearch)).setText("kar");
        RecyclerView zipcodes = dialog.findViewById(R.id.rvCountry);
        waitUntil("the filtered zipcodes", () -> zipcodes.getAdapter().getItemCount() == 1);
        zipcodes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping a zipcode closes the dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void j21_drawerList_showsRowsAndLoadsTheNextPageOnScroll() throws Exception {
        // Six addresses make one full page of five plus one on the second page.
        RecyclerView list = drawerList("H1", "H2", "H3", "H4", "H5", "H6");
        assertEquals(5, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Otieno Baraka", text(first, R.id.tvUserName));
        assertEquals("H1, Estate, Mall, Road 1, Nairobi GPO 00100", text(first, R.id.tvUserAddress));
        // The number is shown with its country code and in groups of three digits.
        assertEquals("+254 - 712 345 678", text(first, R.id.tvUserMobileNumber));
        assertEquals(R.drawable.ic_selecte_green, icon(first));
        // Scrolling past the end makes the list ask for the next page.
        list.scrollBy(0, 5000);
        // The check for a real address row at position 5 rules out the loading row.
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 6 && row(list, 5).findViewById(R.id.tvUserAddress) != null);
        assertTrue(text(row(list, 5), R.id.tvUserAddress).startsWith("H6,"));
        assertEquals(R.drawable.ic_unselected, icon(row(list, 5)));
    }

    @Test
    public void j21_drawerList_failedPageAndRefresh_dropTheLoadingRowStopTheSpinnerAndSayWhy() throws Exception {
        RecyclerView list = drawerList("H1", "H2", "H3", "H4", "H5", "H6");
        // Keeps the valid token for later. The next page then fails with the session-expired
        // message.
        Token token = staleToken();
        list.scrollBy(0, 5000);
        View screen = list.getRootView();
        waitUntil("the error", () -> shows(screen, "Your session has expired. Please sign in again."));
        // The failed page leaves the five rows and removes the loading row.
        assertEquals(5, list.getAdapter().getItemCount());
        prefs().saveToken(token);
        // With the token restored, scrolling again asks for the same page once more.
        scrollByUser(list);
        waitUntil("the page asked again", () -> list.getAdapter().getItemCount() == 6 && list.getAdapter().getItemViewType(5) == 0);
        // With the server stopped, the refresh fails, and the list ends with no rows at all.
        ApiServer.stop();
        pullToRefresh(list);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void j21_checkoutList_withoutAddresses_showsNoDataAndHidesNext() throws Exception {
        DeliveryAddressActivity screen = checkoutList().get();
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNoData).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rvAddressList).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tvNext).getVisibility());
    }

    @Test
    public void j21_checkoutList_nextWhileTheNextPageLoads_opensThePreview() throws Exception {
        // Next is tapped while the second page is still loading.
        DeliveryAddressActivity screen = checkoutList("H1", "H2", "H3", "H4", "H5", "H6").get();
        ((RecyclerView) screen.findViewById(R.id.rvAddressList)).scrollBy(0, 5000);
        screen.findViewById(R.id.tvNext).performClick();
        assertEquals(PreviewOrderActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j22_addAddress_savesTheZipcodeLocationAndDefaultFlag() throws Exception {
        ActivityController<DeliveryAddressActivity> screen = checkoutList("H1");
        screen.get().findViewById(R.id.btnAddAddress).performClick();
        AddNewAddressActivity form = next(screen.get());
        // The form's name differs from the seeded "Otieno Baraka", so it is not copied from the
        // listed address.
        assertEquals("Test User", ((EditText) form.findViewById(R.id.etFullName)).getText().toString());
        fill(form);
        form.findViewById(R.id.ivLocation).performClick();
        pickOnMap(form);
        pickZipcode(form);
        assertEquals("00502", ((EditText) form.findViewById(R.id.etAreaCode)).getText().toString());
        // Marks the new address as the default, which the server answer below confirms.
        form.findViewById(R.id.ivDefault).performClick();
        form.findViewById(R.id.tvSubmit).performClick();
        assertTrue("the loader shows again", loading());
        waitUntil("the answer", form::isFinishing);
        assertEquals("Address added successfully.", toast());
        // Index 1 is the new address, after the seeded H1.
        JSONObject added = stored(1);
        // The formatted address joins the typed fields, the place name picked on the map and the
        // zipcode's area.
        assertEquals("B12, Green Estate, Junction Mall, Ngong Road, Nairobi, Kenya, Karen 00502", added.getString("formated_address"));
        assertEquals("-1.3", added.getString("latitude"));
        assertEquals("36.78", added.getString("longitude"));
        assertEquals("Y", added.getString("is_default"));
        // Making the new address default clears the flag on H1.
        assertEquals("N", stored(0).getString("is_default"));
        // pause().resume() makes the list load again.
        screen.pause().resume();
        RecyclerView list = screen.get().findViewById(R.id.rvAddressList);
        waitUntil("the new row", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(R.drawable.ic_selecte_green, icon(row(list, 1)));
    }

    @Test
    public void j22_addAddress_refusesAnEmptyZipcode() throws Exception {
        signIn();
        AddNewAddressActivity form = launch(new Intent(app(), AddNewAddressActivity.class));
        fill(form);
        form.findViewById(R.id.ivLocation).performClick();
        pickOnMap(form);
        form.findViewById(R.id.tvSubmit).performClick();
        waitUntil("the snackbar", () -> shows(form.findViewById(android.R.id.content), app().getString(R.string.zipcode_null)));
        assertTrue(!form.isFinishing());
        // No address is stored: the empty zipcode stops the submit before any request.
        assertEquals(0, ApiServer.count("addresses"));
    }

    @Test
    public void j23_editAddress_onTheSecondPage_showsTheChangeOnce() throws Exception {
        // Ten addresses make two pages of five, so the eighth row, H8, is on the second page.
        ActivityController<DeliveryAddressActivity> screen = checkoutList("H1", "H2", "H3", "H4", "H5", "H6", "H7", "H8", "H9", "H10");
        RecyclerView list = screen.get().findViewById(R.id.rvAddressList);
        list.scrollBy(0, 5000);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 10);
        View eighth = row(list, 7);
        swipe(eighth);
        eighth.findViewById(R.id.ivBlock).performClick();
        EditAddressActivity form = next(screen.get());
        settle();
        assertEquals("Otieno Baraka", ((EditText) form.findViewById(R.id.etFullName)).getText().toString());
        // The form shows the number in groups of three digits.
        assertEquals("712 345 678", ((EditText) form.findViewById(R.id.etMobileNumber)).getText().toString());
        assertEquals("00100", ((EditText) form.findViewById(R.id.etAreaCode)).getText().toString());
        EditText house = form.findViewById(R.id.etHouserNumber);
        assertEquals("H8", house.getText().toString());
        house.setText("H8b");
        form.findViewById(R.id.tvUpdate).performClick();
        waitUntil("the answer", form::isFinishing);
        assertEquals("Address updated successfully.", toast());
        // Only the house number changed; the name and coordinates are sent back unchanged.
        assertEquals("H8b", stored(7).getString("house_number"));
        assertEquals("Otieno Baraka", stored(7).getString("full_name"));
        assertEquals("-1.28", stored(7).getString("latitude"));
        screen.pause().resume();
        answered();
        // Each house appears once, with H8b in place of H8. A reload that appended rows to the old
        // ones would fail this check.
        waitUntil("the list with the change, once", () -> houses(list).equals("H1 H2 H3 H4 H5 H6 H7 H8b H9 H10 "));
    }

    @Test
    public void j23_editAddress_withoutLocation_asksForItAgainOnUpdate() throws Exception {
        signIn();
        addAddress("H1");
        // The address's coordinates are emptied before it is passed to the form as an extra.
        Address_list address = new Gson().fromJson(stored(0).put("latitude", "").put("longitude", "").toString(), Address_list.class);
        EditAddressActivity form = launch(new Intent(app(), EditAddressActivity.class).putExtra(ExtraKeys.addressKey, address));
        // A form without coordinates opens the picker at once.
        assertEquals(SelectLocationActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        settle();
        form.findViewById(R.id.tvUpdate).performClick();
        // Update opens the picker again instead of sending the address.
        assertEquals(SelectLocationActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j24_setDefault_byTappingARow() throws Exception {
        RecyclerView list = drawerList("H1", "H2");
        assertEquals(R.drawable.ic_selecte_green, icon(row(list, 0)));
        // Tapping the second row makes it the default.
        row(list, 1).findViewById(R.id.llAddress).performClick();
        assertTrue("the loader shows again", loading());
        waitUntil("the answer", () -> "Default address updated.".equals(toast()));
        assertEquals(R.drawable.ic_unselected, icon(row(list, 0)));
        assertEquals(R.drawable.ic_selecte_green, icon(row(list, 1)));
        assertEquals("N", stored(0).getString("is_default"));
        assertEquals("Y", stored(1).getString("is_default"));
    }

    @Test
    public void j25_deleteTwice_afterConfirming_deletesTheRowsTapped() throws Exception {
        RecyclerView list = drawerList("H1", "H2", "H3");
        // Deletes the top row twice. After the first pass row 0 is H2 (4 - 2); after the second it
        // is H3.
        for (int left = 2; left > 0; left--) {
            View first = row(list, 0);
            swipe(first);
            first.findViewById(R.id.ivDelete).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(shows(confirm.getWindow().getDecorView(), app().getString(R.string.delete_address_message)));
            confirm.findViewById(R.id.tvButtonYes).performClick();
            int count = left;
            waitUntil("the answer", () -> list.getAdapter().getItemCount() == count);
            assertTrue(text(row(list, 0), R.id.tvUserAddress).startsWith("H" + (4 - left) + ","));
        }
        // Of three addresses only the one never tapped, H3, is left.
        assertEquals(1, ApiServer.count("addresses"));
        assertEquals("H3", stored(0).getString("house_number"));
    }

    @Test
    public void j26_pickOnTheMap_givesTheFormThePlaceNameAndCoordinates() throws Exception {
        signIn();
        AddNewAddressActivity form = launch(new Intent(app(), AddNewAddressActivity.class));
        form.findViewById(R.id.etAddress).performClick();
        SelectLocationActivity picker = pickOnMap(form);
        assertEquals("Ngong Road, Nairobi, Kenya", text(picker.getWindow().getDecorView(), R.id.tvCTlocation));
        Intent result = shadowOf(picker).getResultIntent();
        // The picker returns the settled camera point as the "lat" and "lng" extras.
        assertEquals(-1.3, result.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(36.78, result.getDoubleExtra("lng", 0), 1e-9);
        assertEquals("Ngong Road, Nairobi, Kenya", ((EditText) form.findViewById(R.id.etAddress)).getText().toString());
    }

    @Test
    public void j26_pickOnTheMap_confirmWaitsForANamedPlace() throws Exception {
        // Opens the picker without extras and without any place named yet.
        SelectLocationActivity picker = Robolectric.buildActivity(SelectLocationActivity.class).setup().get();
        // Confirming before any place is named leaves the picker open.
        picker.findViewById(R.id.tvSubmit).performClick();
        assertFalse(picker.isFinishing());
        // A point at sea has no country, so the location text stays empty.
        mapSettlesAt(picker, new LatLng(-4.5, 40.5));
        assertEquals("", text(picker.getWindow().getDecorView(), R.id.tvCTlocation));
        // Confirming still does nothing without a named place.
        picker.findViewById(R.id.tvSubmit).performClick();
        assertFalse(picker.isFinishing());
    }
}
