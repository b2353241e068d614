/*
 * Covers checkout and payment: the delivery address step, the order preview with its totals and
 * promo codes, the payment modes, cancel requests, the no-rider case, a rider's push, the online
 * payment page, a change of payment mode and M-Pesa repayment of a credit order. The server's
 * state is built with call(), sent as the app's own requests would be, and only the step under
 * test is driven through the screens. preview() walks from the cart through the address step to
 * the preview, and confirm() clicks Confirm order and waits for the loading dialog to give way.
 * deliveredOrder() opens a placed order's details, and payOnline() builds on it. Results are
 * checked both on screen and in the order the server stored, read back through order().
 */
package com.seldatra.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldatra.user.databinding.OrderBindingBase;
import com.seldatra.user.ui.activity.AddNewAddressActivity;
import com.seldatra.user.ui.activity.CartActivity;
import com.seldatra.user.ui.activity.DeliveryAddressActivity;
import com.seldatra.user.ui.activity.MainActivity;
import com.seldatra.user.ui.activity.MyOrderDetailsActivity;
import com.seldatra.user.util.LoadingDialog;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowResolveInfo;

import stubs.ApiServer;

public class CheckoutJobsTest extends AppTestBase {

    /** Signed in, a default address and two 13 kg refills of Amani Gas (KSh 2700 less 10%) in the cart, as the app sends them. */
    private static void cartAndAddress() {
        signIn();
        // The address is saved as the default, so the address step has one to show and Next goes
        // on to the preview.
        call("addeditaddress", params("full_name", "Jane Doe", "country_code", "+254", "mobile_number", "712345678",
                "house_number", "12", "estate", "Green Estate", "area", "", "landmark", "Shell", "address", "Moi Avenue",
                "zipcode", "00100", "is_default", "Y", "latitude", "-1.28", "longitude", "36.82"));
        refill();
    }

    private static void refill() {
        // Adds two 13 kg refills of brand 1, size 3; tests call it again after placing an order so
        // they have a cart to check out.
        call("addtocart", params("product_id", "", "is_refilling", "Y", "cylinder_size", "13", "quantity", "2", "brand_id", "1", "size_id", "3"));
    }

    /** The cart ordered as the preview sends it, without a promo code; the order's id. */
    private static String place(String mode) {
        // With the promo fields empty the cart is ordered at its plain total; the mode is the
        // payment mode the tests read back as "O", "R" or "C".
        call("purchaseorder", params("promocode_id", "", "promocode_discount", "", "payment_mode", mode));
        // The new order's id is read back from ApiServer, not from the answer.
        return ApiServer.lastOrderId();
    }

    /** Cart -> Check out -> address step -> Next: the preview, loaded. */
    private static Activity preview() throws Exception {
        Activity cart = launch(new Intent(app(), CartActivity.class));
        cart.findViewById(R.id.tvCheckOut).performClick();
        Activity address = next(cart);
        // The address list loads asynchronously, so Next is clicked only once an address is shown.
        waitUntil("addresses", () -> ((RecyclerView) address.findViewById(R.id.rvAddressList)).getAdapter().getItemCount() > 0);
        address.findViewById(R.id.tvNext).performClick();
        Activity preview = next(address);
        // The total is filled in only when the preview's own request answers, so non-empty text
        // marks the load as done.
        waitUntil("preview", () -> text(preview, R.id.tvPrice).length() > 0);
        return preview;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static JSONObject order() {
        // Returns the order_details of the order placed last, as the server stored it.
        return call("orderdetail", params("master_id", ApiServer.lastOrderId())).optJSONObject("order_details");
    }

    /** Confirm order, waited for until the dialog it opens (cancel request or no rider). */
    private static void confirm(Activity preview) {
        preview.findViewById(R.id.tvConfirmOrder).performClick();
        // A LoadingDialog is shown while purchaseorder runs; once the latest dialog is something
        // else, the answer has arrived and its dialog is open.
        waitUntil("purchaseorder", () -> !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
    }

    /**
     * The fixed 360 by 740 dp screen is tall enough for the preview to lay out all five order
     * rows.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void j32_checkout_addressThenPreview_showsEveryLine() throws Exception {
        cartAndAddress();
        // Four 3 kg refills of other brands are added, so the preview lists five rows.
        for (String brand : new String[]{"2", "3", "4", "5"}) {
            call("addtocart", params("product_id", "", "is_refilling", "Y", "cylinder_size", "3", "quantity", "1", "brand_id", brand, "size_id", "1"));
        }
        Activity preview = preview();
        // findBinding, called on a view inside the preview's layout, returns the binding that
        // holds it and so gives direct access to each total's view.
        OrderBindingBase shown = DataBindingUtil.findBinding(preview.findViewById(R.id.tvConfirmOrder));
        assertEquals("Jane Doe", shown.tvUserName.getText().toString());
        assertEquals("12, Green Estate, Shell, Moi Avenue, Nairobi GPO 00100", shown.tvUserAddress.getText().toString());
        assertEquals("+254-712 345 678", shown.tvUserMobileNumber.getText().toString());
        // The subtotal of 7400 is the two 13 kg refills (5400) plus the four 3 kg refills (2000).
        // The discount of 540 is 10% of the 5400 only, which is 7.30% of 7400; 7400 − 540 + 150
        // delivery gives 7,010.
        assertEquals("KSh 7400.00", shown.tvSubTotal.getText().toString());
        assertEquals("Discount @ 7.30%", shown.tvDiscount.getText().toString());
        assertEquals("KSh 540.00", shown.tvDiscountAmount.getText().toString());
        assertEquals("KSh 150.00", shown.tvDeliveryCharge.getText().toString());
        assertEquals("KSh 7,010.00", shown.tvPrice.getText().toString());
        RecyclerView rows = preview.findViewById(R.id.rvOrderList);
        // All five rows are laid out at this screen size, so each one is a child of the list.
        assertEquals(5, rows.getChildCount());
        assertTrue(shows(rows.findViewHolderForAdapterPosition(0).itemView, "13 kg Refill"));
        assertTrue(shows(rows.findViewHolderForAdapterPosition(4).itemView, "3 kg Refill"));
    }

    @Test
    public void j32_checkout_withoutAddress_opensAddAddress() throws Exception {
        signIn();
        Activity address = launch(new Intent(app(), DeliveryAddressActivity.class));
        waitUntil("addresses", () -> address.findViewById(R.id.llNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, address.findViewById(R.id.tvNext).getVisibility());
        address.findViewById(R.id.btnAddAddress).performClick();
        assertEquals(AddNewAddressActivity.class.getName(), shadowOf(address).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j33_promoCode_lowersTotal_andOrderKeepsIt() throws Exception {
        cartAndAddress();
        Activity preview = preview();
        ((EditText) preview.findViewById(R.id.edtPromoCode)).setText("WELCOME10");
        // WELCOME10 takes another 540 off the plain total, which is 5400 − 540 + 150 = 5010,
        // leaving 4,470.
        preview.findViewById(R.id.btnApply).performClick();
        waitUntil("promo", () -> preview.findViewById(R.id.rlPromoCode).getVisibility() == View.VISIBLE);
        assertEquals("Promo code applied.", toast());
        assertEquals("KSh 540.00", text(preview, R.id.tvPromoCodeAmount));
        assertEquals("KSh 4,470.00", text(preview, R.id.tvPrice));
        // Once a code is applied, the Apply button reads Remove.
        assertEquals(app().getString(R.string.remove), text(preview, R.id.btnApply));
        confirm(preview);
        JSONObject order = order();
        // The order keeps the promo flag and stores its total without separators or decimals.
        assertEquals("Y", order.getString("is_promo"));
        assertEquals("4470", order.getString("total_price"));
    }

    @Test
    public void j33_promoCode_refused_showsServerMessage() throws Exception {
        cartAndAddress();
        Activity preview = preview();
        ((EditText) preview.findViewById(R.id.edtPromoCode)).setText("GAS15");
        preview.findViewById(R.id.btnApply).performClick();
        // The refusal carries the server's own message; the 5400 subtotal is below the 8000 it
        // names, so no promo line appears and the total stays at 5,010.
        String refused = "This promo code needs an order of at least KSh 8000.";
        waitUntil("refusal", () -> shows(preview.getWindow().getDecorView(), refused));
        assertEquals(View.GONE, preview.findViewById(R.id.rlPromoCode).getVisibility());
        assertEquals("KSh 5,010.00", text(preview, R.id.tvPrice));
    }

    @Test
    public void j34_onlineOrder_cancelRequest_cancelsOrder() throws Exception {
        cartAndAddress();
        Activity preview = preview();
        // llOnline selects payment mode "O", which is checked on the stored order below.
        preview.findViewById(R.id.llOnline).performClick();
        confirm(preview);
        assertEquals("Order placed successfully.", toast());
        assertEquals("O", order().getString("payment_mode"));
        Dialog request = ShadowDialog.getLatestDialog();
        // With no earlier cancellation, a cancel request costs nothing.
        assertEquals("CANCEL REQUEST FOR FREE", text(request, R.id.tvButtonCancelRequest));
        request.findViewById(R.id.tvButtonCancelRequest).performClick();
        // The cancel request opens a confirmation dialog, and Yes sends cancelorder.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvButtonYes).performClick();
        waitUntil("cancelorder", () -> "Order cancelled successfully.".equals(toast()));
        assertEquals("2", order().getString("order_status"));
        assertEquals(MainActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j34_cancelRequest_afterACancel_showsNextFee() throws Exception {
        cartAndAddress();
        // One order is placed and cancelled first, so the next cancel request carries a fee of 50
        // KSh.
        call("cancelorder", params("order_id", place("C")));
        refill();
        Activity preview = preview();
        confirm(preview);
        Dialog request = ShadowDialog.getLatestDialog();
        assertEquals("CANCEL REQUEST FOR 50KSh", text(request, R.id.tvButtonCancelRequest));
        request.findViewById(R.id.tvButtonCancelRequest).performClick();
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tvMessage).contains("charged KSh 50KSh cancellation fees"));
    }

    @Test
    public void j34_creditOrder_addsCreditCharge_andGoesHome() throws Exception {
        cartAndAddress();
        Activity preview = preview();
        // The credit mode adds KSh 270: 5010 + 270 = 5,280, the total the order keeps under mode
        // "R".
        preview.findViewById(R.id.llcreditOnline).performClick();
        assertEquals("KSh 270.00", text(preview, R.id.tvCreditCharge));
        assertEquals("KSh 5,280.00", text(preview, R.id.tvPrice));
        confirm(preview);
        JSONObject order = order();
        assertEquals("R", order.getString("payment_mode"));
        assertEquals("5280", order.getString("total_price"));
        assertEquals(MainActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j34_unpaidCreditOrder_hidesCreditMode() throws Exception {
        cartAndAddress();
        // An unpaid order in credit mode "R" already on the account hides the credit option in the
        // next preview.
        place("R");
        refill();
        assertEquals(View.GONE, preview().findViewById(R.id.tvcreditview).getVisibility());
    }

    @Test
    public void j34_noRiderFree_showsNoRiderDialog_withCareLine() throws Exception {
        cartAndAddress();
        // Twenty-one orders are placed first; after them, confirming stores no new order, as the
        // count of 21 shows, and the no-rider dialog opens.
        for (int i = 0; i < 21; i++) {
            place("C");
            refill();
        }
        Activity preview = preview();
        confirm(preview);
        assertEquals(21, ApiServer.count("orders"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.tvMessage);
        assertEquals("Sorry! No riders available now. Try again after sometime.", message.getText().toString());
        Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0205550100"));
        // Gives the package manager an activity for the dial intent, so the app's call can resolve
        // it; the care line in the message is the first ClickableSpan, and clicking it starts the
        // dial.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(dial, ShadowResolveInfo.newResolveInfo("Phone", "dialer", "dialer.Dial"));
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        // Only the data of the started intent, the number to dial, is compared.
        assertEquals(dial.getData(), shadowOf(preview).getNextStartedActivity().getData());
        // OK closes the dialog and sends the user home.
        dialog.findViewById(R.id.tvButtonOk).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j34_riderRejectsPush_showsSupportDialog() throws Exception {
        cartAndAddress();
        Activity preview = preview();
        confirm(preview);
        // setStatus returns the push data for the new status, and push() delivers it to the
        // messaging service.
        push(ApiServer.setStatus(ApiServer.lastOrderId(), "10"));
        assertTrue(text(ShadowDialog.getLatestDialog(), R.id.tvMessage).startsWith("Order placed successfully. One of our customer care agents"));
    }

    /** A placed order of this mode, delivered, opened in its details the way the order list opens it. */
    private static Activity deliveredOrder(String mode) throws Exception {
        cartAndAddress();
        String id = place(mode);
        // The status is set directly on the server before the details open, so they load the order
        // in that state.
        ApiServer.setStatus(id, "7");
        // A bare Activity acts as the caller, so the intent that MyOrderDetailsActivity.launch
        // starts can be read back with next().
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        MyOrderDetailsActivity.launch(list, false, id + "3", id, "7");
        Activity details = next(list);
        // The order id text is filled in only when orderdetail answers.
        waitUntil("orderdetail", () -> text(details, R.id.tvOrderId).length() > 0);
        return details;
    }

    /** The payment page as the WebView would load it: the server's redirect followed, then the page-finished call. */
    private static Activity payOnline(boolean paid) throws Exception {
        Activity details = deliveredOrder("O");
        details.findViewById(R.id.tvPayNow).performClick();
        // Pay now sends a request first and opens the payment screen only when it answers.
        waitUntil("ipayprocessing", () -> shadowOf(details).peekNextStartedActivity() != null);
        Activity payment = next(details);
        // Whether the order is marked paid before the page is followed decides whether the
        // page-finished call leads to the success dialog or the failed one, as the two tests below
        // check.
        if (paid) ApiServer.markPaid(ApiServer.lastOrderId());
        WebView web = payment.findViewById(R.id.webview);
        // HttpURLConnection follows the server's redirect; once the body is read, getURL() gives
        // the address it ended at, and onPageFinished is called with that address.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        page.getInputStream().close();
        shadowOf(web).getWebViewClient().onPageFinished(web, page.getURL().toString());
        return payment;
    }

    @Test
    public void j35_payOnline_unpaid_failedDialog_switchesToCash() throws Exception {
        Activity payment = payOnline(false);
        Dialog failed = ShadowDialog.getLatestDialog();
        // From the failed dialog, the cash option switches the order to mode "C", leaves it unpaid
        // and closes the payment screen.
        failed.findViewById(R.id.tvCashPayment).performClick();
        waitUntil("changepaymentmode", payment::isFinishing);
        JSONObject order = order();
        assertEquals("C", order.getString("payment_mode"));
        assertEquals("N", order.getString("payment_status"));
    }

    @Test
    public void j35_payOnline_paid_showsSuccess() throws Exception {
        Activity payment = payOnline(true);
        Dialog success = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.payment_message), text(success, R.id.tvMessage));
        // OK on the success dialog closes the payment screen; the server already holds the order
        // as paid.
        success.findViewById(R.id.btnOk).performClick();
        assertTrue(payment.isFinishing());
        assertEquals("Y", order().getString("payment_status"));
    }

    @Test
    public void j36_changePayment_fromOrderDetails() throws Exception {
        Activity details = deliveredOrder("C");
        // A cash order offers the switch to online; after the switch and a reload the label offers
        // cash again, and the stored mode is "O".
        assertEquals(app().getString(R.string.change_to_online_payment), text(details, R.id.tvChangePayment));
        details.findViewById(R.id.tvChangePayment).performClick();
        waitUntil("reload", () -> app().getString(R.string.change_to_cash_payment).equals(text(details, R.id.tvChangePayment)));
        assertEquals("O", order().getString("payment_mode"));
    }

    @Test
    public void j37_mpesaRepay_paysCreditOrderOnceMpesaConfirms() throws Exception {
        Activity details = deliveredOrder("R");
        details.findViewById(R.id.tvCRPayNow).performClick();
        Dialog repay = ShadowDialog.getLatestDialog();
        // The repay field starts at the credit order's total of 5280.
        assertEquals("5280", text(repay, R.id.etRepay));
        ((EditText) repay.findViewById(R.id.etMpesa)).setText("0712345678");
        repay.findViewById(R.id.tvButtonOk).performClick();
        // A number starting with 07 is refused with an error on the field; the number starting
        // with 254 is accepted.
        assertEquals("Please input your mpesa mobile number", ((EditText) repay.findViewById(R.id.etMpesa)).getError().toString());
        ((EditText) repay.findViewById(R.id.etMpesa)).setText("254712345678");
        repay.findViewById(R.id.tvButtonOk).performClick();
        waitUntil("repaypayment", () -> "M-Pesa payment request of KSh 5280 sent to 254712345678.".equals(toast()));
        answered();
        // The request only asks M-Pesa for the payment, so the order stays unpaid and Pay now
        // stays shown until the server marks it paid.
        assertEquals("N", order().getString("payment_status"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvCRPayNow).getVisibility());
        ApiServer.markPaid(ApiServer.lastOrderId());
        SwipeRefreshLayout swipe = details.findViewById(R.id.swipeOrderDetailsList);
        // The refresh is driven through its listener, as a pull would drive it, and the reload
        // then hides Pay now.
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh();
        waitUntil("reload", () -> details.findViewById(R.id.tvCRPayNow).getVisibility() == View.GONE);
    }
}
