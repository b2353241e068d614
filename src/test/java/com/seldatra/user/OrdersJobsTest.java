/*
 * Exercises the My Orders tabs and the order-details screens against the stub ApiServer. The
 * order() helper seeds an account, a default address and cart lines, then places a purchase; tests
 * set status codes on the server and open MainActivity or a details screen. They then check rows,
 * text, hidden views, started intents and what the server stored. The home list and the tab lists
 * share one view id, so the list, rows and row helpers read whichever list is on screen. The
 * paging tests swap in a stale token to make page loads fail, then restore it and check that
 * paging resumes in step.
 */
package com.seldatra.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldatra.user.model.token.Token;
import com.seldatra.user.ui.activity.MainActivity;
import com.seldatra.user.ui.activity.MyOrderDetailsActivity;
import com.seldatra.user.ui.activity.OrderDetailsActivity;
import com.seldatra.user.ui.activity.TrackRiderActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.ApiServer;

public class OrdersJobsTest extends AppTestBase {

    /** Signs in once, adds a default address once, then places one order of these cart lines ("101" a product, "R2" a refill of size 2). */
    private static String order(String mode, String... lines) {
        // Signing in and adding the address happen only once, so repeated calls in one test place
        // several orders for one user at one address.
        if (ApiServer.count("accounts") == 0) signIn();
        if (ApiServer.count("addresses") == 0) {
            call("addeditaddress", params("full_name", "Test User", "country_code", "+254", "mobile_number", "712345678",
                    "house_number", "12", "estate", "Green Estate", "area", "", "landmark", "Mall", "address", "Ngong Road",
                    "zipcode", "00100", "is_default", "Y", "latitude", "-1.29", "longitude", "36.82"));
        }
        for (String l : lines) {
            // A line starting with "R" is a refill: "R2" sends brand 1 and size id 2 with no
            // product id; any other line is sent as a product id.
            boolean refill = l.startsWith("R");
            call("addtocart", params("product_id", refill ? "" : l, "is_refilling", refill ? "Y" : "N", "cylinder_size", "",
                    "quantity", "1", "brand_id", refill ? "1" : "", "size_id", refill ? l.substring(1) : ""));
        }
        // The mode string is passed unchanged as payment_mode.
        return call("purchaseorder", params("promocode_id", "", "promocode_discount", "", "payment_mode", mode)).optString("order_id");
    }

    /** The order list now shown (the home list and the tab lists share one id). */
    private static RecyclerView list(Activity main) {
        return main.findViewById(R.id.rvMyOrderList);
    }

    private static int rows(Activity main) {
        RecyclerView list = list(main);
        // Returns -1 while there is no list or adapter, so a wait for a row count cannot match
        // before the screen binds.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static View row(Activity main, int position) {
        // Rows not yet laid out have no view holder and this throws, so callers scroll to a
        // position before reading it.
        return list(main).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A user's tap: only on a view that is shown. */
    private static void tap(View view) {
        // isShown() needs the view and every ancestor to be visible, so a tap on a hidden control
        // fails the test instead of clicking silently.
        assertTrue(view.isShown());
        view.performClick();
    }

    /** The details screen as the My Orders list opens it for the complete-kit row of an order. */
    private static MyOrderDetailsActivity myDetails(String orderId, String status) throws Exception {
        // A bare Activity hosts the launch call; the details screen is then taken from the
        // activity it started, and the helper waits until the order id is on screen.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        MyOrderDetailsActivity.launch(list, false, orderId + "1", orderId, status);
        MyOrderDetailsActivity details = next(list);
        waitUntil("order details", () -> shows(details.getWindow().getDecorView(), "VT" + orderId));
        return details;
    }

    @Test
    public void j38_myOrders_tabsPageAndOpenDetails() throws Exception {
        // One ongoing order with a product and a refill, then ten orders at status 7, eleven
        // orders in all.
        String first = order("C", "101", "R2");
        ApiServer.setStatus(first, "3");
        for (int i = 0; i < 10; i++) ApiServer.setStatus(order("C", "101"), "7");
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        RecyclerView menu = main.findViewById(R.id.rvDashboard);
        waitUntil("drawer", () -> menu.findViewHolderForAdapterPosition(2) != null);
        // Drawer row 2 opens My Orders.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();

        // The first page holds ten rows, newest first, so the row count reaches 11 only after
        // scrolling to the end loads page two.
        waitUntil("complete kit page 1", () -> rows(main) == 10);
        assertTrue(shows(row(main, 0), "VT1011"));
        list(main).scrollToPosition(9);
        waitUntil("complete kit page 2", () -> rows(main) == 11);
        list(main).scrollToPosition(10);
        waitUntil("last row", () -> list(main).findViewHolderForAdapterPosition(10) != null);
        assertTrue(shows(row(main, 10), "VT" + first));
        // Status 3 is labelled "Ongoing" in this list.
        assertEquals("Ongoing", ((TextView) row(main, 10).findViewById(R.id.tvStatus)).getText().toString());

        tap(main.findViewById(R.id.rbOutRight));
        waitUntil("outright, none", () -> shows(main.getWindow().getDecorView(), "No orders found"));
        tap(main.findViewById(R.id.rbRefilling));
        // The refilling tab lists only the order that has a refill line, showing its 6 kg refill.
        waitUntil("refilling", () -> rows(main) == 1);
        assertTrue(shows(row(main, 0), "1 x 6 kg Refill"));
        assertTrue(shows(row(main, 0), "Ongoing"));

        tap(row(main, 0));
        MyOrderDetailsActivity details = next(main);
        waitUntil("details", () -> shows(details.getWindow().getDecorView(), "VT" + first));
        assertTrue(shows(details.getWindow().getDecorView(), "KSh 5922.50"));
    }

    @Test
    public void j38_myOrders_failedPageOrRefreshKeepsThePagesInStep() throws Exception {
        // Twenty-one orders, each with two products and a refill, so every tab has pages of 10, 10
        // and 1.
        String first = order("C", "101", "201", "R2");
        ApiServer.setStatus(first, "7");
        for (int i = 0; i < 20; i++) ApiServer.setStatus(order("C", "101", "201", "R2"), "7");
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        RecyclerView menu = main.findViewById(R.id.rvDashboard);
        waitUntil("drawer", () -> menu.findViewHolderForAdapterPosition(2) != null);
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitUntil("my orders", () -> main.findViewById(R.id.rbComplete) != null);
        // Each tab repeats the same fail, retry, failed refresh and third-page sequence, proving
        // the page state is kept per list.
        for (int tab : new int[]{R.id.rbComplete, R.id.rbOutRight, R.id.rbRefilling}) {
            tap(main.findViewById(tab));
            waitUntil("page 1", () -> rows(main) == 10);
            Token token = staleToken();
            list(main).scrollToPosition(9);
            waitUntil("the error", () -> shows(main.getWindow().getDecorView(), "Your session has expired. Please sign in again."));
            assertEquals(10, rows(main));
            prefs().saveToken(token);
            scrollByUser(list(main));
            waitUntil("page 2 asked again", () -> rows(main) == 20 && list(main).getAdapter().getItemViewType(19) == 0);
            staleToken();
            pullToRefresh(list(main));
            assertEquals(20, rows(main));
            prefs().saveToken(token);
            row(list(main), 19);
            waitUntil("page 3", () -> rows(main) == 21 && list(main).getAdapter().getItemViewType(20) == 0);
            assertTrue(shows(row(list(main), 20), "VT" + first));
            // Advances the looper clock four seconds so delayed work posted on this tab runs
            // before the next tab is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void j39_ongoingOrder_fromHome_showsItemsRiderAddressAndBill() throws Exception {
        String id = order("O", "101", "R2", "R1");
        ApiServer.setStatus(id, "3");
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        waitUntil("ongoing order", () -> rows(main) == 1);
        tap(row(main, 0));

        OrderDetailsActivity details = next(main);
        View screen = details.getWindow().getDecorView();
        waitUntil("details", () -> shows(screen, "VT" + id));
        RecyclerView items = details.findViewById(R.id.rvOrderList);
        assertEquals(3, items.getChildCount());
        for (String text : new String[]{"Peter Otieno", "KMDA 214C", "Test User", "+254  712 345 678",
                "12, Green Estate, Mall, Ngong Road, Nairobi GPO 00100", "KSh 6850", "KSh 577.50", "KSh 150.00", "KSh 6422.50"}) {
            // The expected text doubles as the failure message, so a failure names the missing
            // string.
            assertTrue(text, shows(screen, text));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void j39_creditOrder_showsEveryLineCreditFeeAndDueDate() throws Exception {
        String id = order("R", "101", "R2", "R1");
        ApiServer.setStatus(id, "3");
        // The due date is 30 days from now (30 × 86,400,000 ms), formatted as day, short month and
        // year in English to match the screen.
        String due = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + 30 * 86400_000L));
        View screen = myDetails(id, "3").getWindow().getDecorView();
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.rvOrderList)).getChildCount());
        assertTrue(shows(screen, "KSh 342.50"));
        assertTrue(shows(screen, "Your payment is due on or before " + due + "."));
        assertTrue(shows(screen, "KSh 6765"));
        // A credit order must hide both the change-payment and the pay-now actions.
        assertFalse(screen.findViewById(R.id.tvChangePayment).isShown());
        assertFalse(screen.findViewById(R.id.tvCRPayNow).isShown());
    }

    @Test
    public void j39_riderCancelledOrder_hidesRiderAndActions() throws Exception {
        String id = order("O", "101");
        ApiServer.setStatus(id, "8");
        MyOrderDetailsActivity details = myDetails(id, "8");
        for (int view : new int[]{R.id.cardViewRider, R.id.tvCallRider, R.id.tvTrackRider, R.id.tvRatingAndReview, R.id.tvPayNow, R.id.tvCRPayNow, R.id.tvChangePayment}) {
            // The view's resource name is the failure message, so a failure shows which control
            // was left visible.
            assertFalse(details.getResources().getResourceEntryName(view), details.findViewById(view).isShown());
        }
    }

    @Test
    public void j39_failedRefresh_stopsTheSpinnerAndShowsTheError() throws Exception {
        String id = order("C", "101");
        ApiServer.setStatus(id, "3");
        // start() records the intent on the application, which is then launched separately to
        // build the details screen.
        OrderDetailsActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), false, id, "3");
        OrderDetailsActivity details = launch(shadowOf(app()).getNextStartedActivity());
        View screen = details.getWindow().getDecorView();
        waitUntil("details", () -> shows(screen, "VT" + id));
        // The server is stopped after the first load so the refresh fails with the connection
        // error.
        ApiServer.stop();
        SwipeRefreshLayout swipe = details.findViewById(R.id.swipeOrderDetailsList);
        // The spinner is set by hand because onRefresh() is called directly; the last assertion
        // proves the error path turns it off.
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh();
        waitUntil("the error", () -> shows(screen, "Could not reach the server. Please check your internet connection."));
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void j40_rateDeliveredOrder_serverHoldsRating() throws Exception {
        String id = order("C", "101");
        ApiServer.setStatus(id, "7");
        MyOrderDetailsActivity details = myDetails(id, "7");
        tap(details.findViewById(R.id.tvRatingAndReview));

        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.ivRateFour));
        assertTrue(dialog.findViewById(R.id.tvRateFour).isShown());
        ((TextView) dialog.findViewById(R.id.etComment)).setText("Quick delivery");
        tap(dialog.findViewById(R.id.tvSubmit));
        waitUntil("rating", () -> "Thank you for your rating.".equals(toast()));
        // The server stores the rating as the score, a space and the comment.
        assertEquals("4 Quick delivery", ApiServer.rating(id));
        assertFalse(dialog.isShowing());
        waitUntil("rate hidden", () -> !details.findViewById(R.id.tvRatingAndReview).isShown());
    }

    @Test
    public void j40_rateOrderRatedMeanwhile_showsServerError_closeEndsTheDialog() throws Exception {
        String id = order("C", "101");
        ApiServer.setStatus(id, "7");
        MyOrderDetailsActivity details = myDetails(id, "7");
        // A rating sent straight to the server before submitting makes the dialog's submit fail
        // with the already-rated error.
        call("rating", params("rate", "5", "rider_id", "1", "comment", "", "order_id", id));
        tap(details.findViewById(R.id.tvRatingAndReview));

        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tvSubmit));
        waitUntil("error", () -> shows(details.getWindow().getDecorView(), "You have already rated this order."));
        // After the error the dialog stays open, and the stored rating remains "5 " from the
        // direct call, with its empty comment.
        assertTrue(dialog.isShowing());
        assertEquals("5 ", ApiServer.rating(id));
        tap(dialog.findViewById(R.id.tvClose));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void j41_trackRider_showsRiderAddressDistanceAndTime() throws Exception {
        String id = order("C", "101");
        // The status-3 push is delivered to the app before the details screen opens.
        push(ApiServer.setStatus(id, "3"));
        MyOrderDetailsActivity details = myDetails(id, "3");
        tap(details.findViewById(R.id.tvTrackRider));

        TrackRiderActivity track = next(details);
        View screen = track.getWindow().getDecorView();
        assertTrue(shows(screen, "Peter Otieno"));
        assertTrue(shows(screen, "12, Green Estate, Mall, Ngong Road, Nairobi GPO 00100"));
        // Distance and time come from the directions answer, which arrives later, so only they are
        // waited for.
        waitUntil("directions", () -> shows(screen, "2 mins"));
        assertTrue(shows(screen, "830 m"));
    }

    @Test
    public void j42_callRider_dialsRidersNumber() throws Exception {
        String id = order("C", "101");
        ApiServer.setStatus(id, "3");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailsActivity.start(home, false, id, "3");
        OrderDetailsActivity details = next(home);
        waitUntil("details", () -> shows(details.getWindow().getDecorView(), "VT" + id));
        tap(details.findViewById(R.id.tvCallRider));

        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Scheme and scheme-specific part are joined to compare the dialled number exactly as the
        // intent carries it.
        assertEquals("tel:+254700100201", dial.getData().getScheme() + ":" + dial.getData().getSchemeSpecificPart());
    }
}
