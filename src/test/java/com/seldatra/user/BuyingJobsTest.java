/*
 * Drives the buying screens against ApiServer: the product list of a new purchase with its paging
 * and brand filter, the two brand pickers, adding to the cart, a refill from the home screen, and
 * the cart itself. Each test signs in a fresh account, launches a screen, clicks its views and
 * follows each started activity with next(). A child screen's result is handed back by hand
 * through returnResult. The tests check what the screens show and, through cart(), what the
 * server's cart holds, so a screen that sends a different request turns up as a wrong cart line.
 */
package com.seldatra.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seldatra.user.model.Brand_list;
import com.seldatra.user.model.token.Token;
import com.seldatra.user.ui.activity.AddNewPurchaseActivity;
import com.seldatra.user.ui.activity.BrandSelectionActivity;
import com.seldatra.user.ui.activity.BrandSelectionRifillingActivity;
import com.seldatra.user.ui.activity.CartActivity;
import com.seldatra.user.ui.activity.MainActivity;
import com.seldatra.user.util.ExtraKeys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubs.ApiServer;

public class BuyingJobsTest extends AppTestBase {

    /**
     * Looks up a RecyclerView by id; the generic findViewById infers the return type, so callers
     * need no cast.
     */
    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Lays the list out tall enough to show every row (as scrolling to its end does) and returns row i. */
    private static int rows(Activity activity, int id) {
        RecyclerView rv = list(activity, id);
        // Counts the adapter's items, not laid-out rows. A list with no adapter yet, or one that
        // is not VISIBLE, counts as 0, so waitUntil can poll it before the first answer arrives
        // and a hidden list reads as empty.
        return rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE ? 0 : rv.getAdapter().getItemCount();
    }

    /** Clicks a view inside row i of the list. */
    private static void click(RecyclerView rv, int i, int id) {
        View row = row(rv, i);
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Idling runs the work the click posted on the main looper before the caller asserts on
        // it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Hands the result the child screen finished with back to the screen that started it. */
    private static void returnResult(Activity parent, Activity child) {
        // Only a screen that has finished has a result to hand back.
        assertTrue(child.isFinishing());
        // receiveResult matches the child's own starting intent to the parent's request and calls
        // the parent's onActivityResult with the child's result code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The server's cart as "title x quantity" lines. */
    private static String cart() throws JSONException {
        // Only the first 20 items are asked for, which is more than any test here puts in the
        // cart.
        JSONArray items = call("cartlist", params("start", "0", "limit", "20")).getJSONArray("cart_item_list");
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < items.length(); i++) {
            // Each item becomes "title / brand x quantity;", for example "13 kg Gas Cylinder /
            // Amani Gas x 2;". The lines run together in the server's order, so an empty cart
            // gives "".
            b.append(items.getJSONObject(i).getString("title")).append(" / ").append(items.getJSONObject(i).getString("brand_name"))
                    .append(" x ").append(items.getJSONObject(i).getString("quantity")).append(';');
        }
        return b.toString();
    }

    private Activity newPurchase(int button) throws Exception {
        // The account is signed in first because the product and cart calls need the saved token.
        signIn();
        Activity purchase = launch(new Intent(app(), AddNewPurchaseActivity.class));
        // The button picks the purchase type, btnComplete or btnOutright, and the next screen
        // lists that type's products.
        purchase.findViewById(button).performClick();
        Activity kit = next(purchase);
        // The first page arrives asynchronously; the count stays 0 until the adapter is set and
        // the list is visible.
        waitUntil("products", () -> rows(kit, R.id.rvList) > 0);
        return kit;
    }

    @Test
    public void j27_newPurchase_listsProductsOfTheTypeAndPages() throws Exception {
        Activity kit = newPurchase(R.id.btnComplete);
        RecyclerView rv = list(kit, R.id.rvList);
        // The first page holds 10 products.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(shows(row(rv, 0), "6 kg Complete Kit"));
        assertTrue(shows(row(rv, 0), "KSh 4680"));
        assertTrue(shows(row(rv, 0), "Amani Gas"));
        // Bringing the last row of the first page into view makes the list ask for the next page,
        // which adds 2 more for 12 in all.
        row(rv, 9);
        waitUntil("second page", () -> rv.getAdapter().getItemCount() == 12);
        assertTrue(shows(row(rv, 11), "Tawi Energy"));
    }

    @Test
    public void j27_newPurchase_failedLoadsShowTheErrorAndStopLoading() throws Exception {
        Activity kit = newPurchase(R.id.btnComplete);
        RecyclerView rv = list(kit, R.id.rvList);
        // From here on every call fails as in an expired session; the real token is kept so it can
        // be restored.
        Token token = staleToken();
        row(rv, 9);
        waitUntil("the error", () -> shows(kit.getWindow().getDecorView(), "Your session has expired. Please sign in again."));
        // The failed second page leaves the 10 rows as they were, and the last row has view type
        // 0, the type the later check expects of the last row once the second page is in.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(0, rv.getAdapter().getItemViewType(9));
        prefs().saveToken(token);
        // With the token restored, a one-pixel scroll by the user makes the list try again for the
        // page it failed to load.
        scrollByUser(rv);
        waitUntil("second page", () -> rv.getAdapter().getItemCount() == 12 && rv.getAdapter().getItemViewType(11) == 0);
        // With the server stopped the refresh fails; pullToRefresh returns only once the spinner
        // stops, so the test passes only if a failed reload still ends the spinner.
        ApiServer.stop();
        pullToRefresh(rv);
    }

    @Test
    public void j28_brandFilter_searchesAndKeepsAtMostThreeBrands() throws Exception {
        Activity kit = newPurchase(R.id.btnOutright);
        // The second page is loaded first, so the filter is applied to a list of 12 products.
        row(list(kit, R.id.rvList), 9);
        waitUntil("second page", () -> rows(kit, R.id.rvList) == 12);
        kit.findViewById(R.id.llSelectBrand).performClick();
        Activity brands = next(kit);
        waitUntil("brands", () -> rows(brands, R.id.rvBrandList) == 6);
        assertTrue(shows(brands.findViewById(R.id.tvTitle), app().getString(R.string.filter_by_brand)));
        RecyclerView rv = list(brands, R.id.rvBrandList);
        // Picks the brand in row 2 of the unfiltered list, before any search.
        click(rv, 2, 0);
        EditText search = brands.findViewById(R.id.etSearch);
        search.setText("Ga");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After "Ga" the list still holds all six brands; only the looper is idled here, so no
        // search answer is waited for.
        assertEquals(6, rows(brands, R.id.rvBrandList));
        search.setText("Sav");
        // The last letter is typed through append, as a keyboard would type it, giving "Sava";
        // once the answers arrive this narrows the list to one brand.
        search.append("a");
        answered();
        assertEquals(1, rows(brands, R.id.rvBrandList));
        search.setText("Gas");
        waitUntil("search", () -> rows(brands, R.id.rvBrandList) == 4);
        // The brand picked before the search and the first two of these clicks make three, so the
        // third click is refused with the toast below.
        for (int i = 0; i < 3; i++) click(rv, i, 0);
        assertEquals("You can not select more then three brand.", toast());
        brands.findViewById(R.id.tvNext).performClick();
        returnResult(kit, brands);
        RecyclerView chosen = list(kit, R.id.rvSelectedBrandList);
        // Three brands come back, and the chosen list starts with Savanna LPG.
        assertEquals(3, chosen.getAdapter().getItemCount());
        assertTrue(shows(row(chosen, 0), "Savanna LPG"));
        // The product list reloads filtered by the chosen brands: 6 of the 12 products with three
        // brands, and 4 once one brand is removed.
        waitUntil("filtered products", () -> rows(kit, R.id.rvList) == 6);
        assertTrue(shows(row(list(kit, R.id.rvList), 5), "Savanna LPG"));
        click(chosen, 0, R.id.ivRemove);
        waitUntil("brand removed", () -> rows(kit, R.id.rvList) == 4);
        assertEquals(2, chosen.getAdapter().getItemCount());
    }

    @Test
    public void j28_brandScreens_afterAFailedSearch_pickTheBrandTapped() throws Exception {
        // Both brand screens go through the same search-and-pick steps, each with a fresh server
        // and a new account.
        for (Class<?> screen : List.of(BrandSelectionActivity.class, BrandSelectionRifillingActivity.class)) {
            freshServer();
            signIn();
            // An empty selection and purchase type "R" are the extras both screens are given on
            // start.
            Activity brands = launch(new Intent(app(), screen).putExtra(ExtraKeys.selectedBrandListKey, new ArrayList<Brand_list>())
                    .putExtra(ExtraKeys.purchaseTypeKey, "R"));
            waitUntil("brands", () -> rows(brands, R.id.rvBrandList) == 6);
            // Stopping the server makes the "Ama" search fail.
            ApiServer.stop();
            ((EditText) brands.findViewById(R.id.etSearch)).setText("Ama");
            answered();
            // Jiko Gas is the brand row 1 held before the search, and the result must name it, so
            // after a failed search a tap picks the brand shown in the tapped row.
            click(list(brands, R.id.rvBrandList), 1, 0);
            brands.findViewById(R.id.tvNext).performClick();
            Intent result = shadowOf(brands).getResultIntent();
            // The selection comes back as a serializable List<Brand_list>, under the same key it
            // was passed in.
            assertEquals("Jiko Gas", ((List<Brand_list>) result.getSerializableExtra(ExtraKeys.selectedBrandListKey)).get(0).getBrand_name());
        }
    }

    @Test
    public void j29_addToCart_addsTheProductAndOpensTheCart() throws Exception {
        Activity kit = newPurchase(R.id.btnOutright);
        RecyclerView rv = list(kit, R.id.rvList);
        // Adding to the cart on its own only shows a toast and opens no screen.
        click(rv, 1, R.id.tvAddToCart);
        waitUntil("added", () -> "Added to cart.".equals(toast()));
        assertEquals(null, shadowOf(kit).getNextStartedActivity());
        // Requesting the order adds the same product a second time and then opens the cart, so the
        // cart holds one row with quantity 2.
        click(rv, 1, R.id.tvRequestOrder);
        waitUntil("cart opened", () -> shadowOf(kit).peekNextStartedActivity() != null);
        Activity cart = next(kit);
        waitUntil("cart rows", () -> rows(cart, R.id.rvCartList) == 1);
        assertTrue(shows(row(list(cart, R.id.rvCartList), 0), "2"));
        assertEquals("13 kg Gas Cylinder / Amani Gas x 2;", cart());
    }

    @Test
    public void j30_refillNow_sizeQuantityAndOneBrandGoToTheCart() throws Exception {
        signIn();
        Activity main = launch(new Intent(app(), MainActivity.class));
        // The refill screen reads the cylinder sizes from the preferences, which MainActivity
        // stores once its order list has loaded; opening it earlier would give it no sizes.
        waitUntil("sizes stored by the order list", () -> prefs().getCylinderSizes() != null);
        main.findViewById(R.id.btnRifillNow).performClick();
        Activity refill = next(main);
        RecyclerView sizes = list(refill, R.id.rvCylinderSize);
        assertEquals(4, sizes.getAdapter().getItemCount());
        assertTrue(shows(row(sizes, 2), "13"));
        // Size row 2 is 13 kg, and quantity row 2 gives a quantity of 3, as the cart line later
        // shows.
        click(sizes, 2, 0);
        click(list(refill, R.id.rvQuantity), 2, 0);
        refill.findViewById(R.id.tvAddToCart).performClick();
        assertEquals("Please select any one brand", toast());
        refill.findViewById(R.id.llSelectBrand).performClick();
        Activity brands = next(refill);
        waitUntil("brands", () -> rows(brands, R.id.rvBrandList) == 6);
        assertTrue(shows(brands.findViewById(R.id.tvTitle), app().getString(R.string.select_brand)));
        RecyclerView rv = list(brands, R.id.rvBrandList);
        // Jiko Gas in row 1 is picked first; picking the only "Ama" result afterwards is refused,
        // since this screen keeps a single brand.
        click(rv, 1, 0);
        ((EditText) brands.findViewById(R.id.etSearch)).setText("Ama");
        waitUntil("search", () -> rows(brands, R.id.rvBrandList) == 1);
        click(rv, 0, 0);
        assertEquals("you can only select one brand", toast());
        brands.findViewById(R.id.tvNext).performClick();
        returnResult(refill, brands);
        assertTrue(shows(row(list(refill, R.id.rvSelectedBrandList), 0), "Jiko Gas"));
        refill.findViewById(R.id.tvRequestOrder).performClick();
        waitUntil("cart opened", () -> shadowOf(refill).peekNextStartedActivity() != null);
        assertEquals("Added to cart.", toast());
        assertEquals(CartActivity.class.getName(), shadowOf(refill).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13 kg Refill / Jiko Gas x 3;", cart());
        // Adding the quantity in row 9 on top of the 3 already in the cart is refused with the
        // message below, and the cart stays at 3.
        click(list(refill, R.id.rvQuantity), 9, 0);
        refill.findViewById(R.id.tvAddToCart).performClick();
        View screen = refill.getWindow().getDecorView();
        waitUntil("refused", () -> shows(screen, "You can order at most 10 of an item."));
        assertEquals("13 kg Refill / Jiko Gas x 3;", cart());
    }

    @Test
    public void j31_cart_changesQuantitiesRemovesAndChecksOut() throws Exception {
        signIn();
        // Two new-purchase products are put in the cart through the API, so the cart screen opens
        // with two rows.
        call("addtocart", params("product_id", "201", "is_refilling", "N", "quantity", "1"));
        call("addtocart", params("product_id", "104", "is_refilling", "N", "quantity", "1"));
        Activity cart = launch(new Intent(app(), CartActivity.class));
        waitUntil("cart rows", () -> rows(cart, R.id.rvCartList) == 2);
        RecyclerView rv = list(cart, R.id.rvCartList);
        assertTrue(shows(row(rv, 1), "New Purchase"));
        click(rv, 0, R.id.llAdd);
        // Toasts are counted because each step here ends in a toast, so a new count tells one
        // step's answer from the next; answered() then lets the list's reload finish.
        waitUntil("updated", () -> ShadowToast.shownToastCount() == 1);
        answered();
        assertEquals("Cart updated.", toast());
        assertEquals("6 kg Gas Cylinder / Amani Gas x 2;13 kg Complete Kit / Jiko Gas x 1;", cart());
        assertTrue(shows(row(list(cart, R.id.rvCartList), 0), "2"));
        // Row 0 now has quantity 2, so deleting lowers it to 1; row 1 has quantity 1, so deleting
        // there removes the item.
        click(list(cart, R.id.rvCartList), 0, R.id.llDelete);
        waitUntil("decreased", () -> ShadowToast.shownToastCount() == 2);
        answered();
        click(list(cart, R.id.rvCartList), 1, R.id.llDelete);
        waitUntil("removed", () -> ShadowToast.shownToastCount() == 3);
        assertEquals("Item removed from cart.", toast());
        assertEquals("6 kg Gas Cylinder / Amani Gas x 1;", cart());
        assertEquals(1, rows(cart, R.id.rvCartList));
        // Check out goes on to the delivery address step while the cart still holds an item.
        cart.findViewById(R.id.tvCheckOut).performClick();
        assertEquals("com.seldatra.user.ui.activity.DeliveryAddressActivity", shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
        click(list(cart, R.id.rvCartList), 0, R.id.llDelete);
        // Removing the last item empties the cart both on the server and in the list; the no-data
        // view then replaces the check-out button.
        waitUntil("empty", () -> ApiServer.count("cart") == 0 && rows(cart, R.id.rvCartList) == 0);
        assertTrue(cart.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertFalse(cart.findViewById(R.id.tvCheckOut).getVisibility() == View.VISIBLE);
    }
}
