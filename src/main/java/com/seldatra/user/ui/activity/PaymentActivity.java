/*
 * Shows a payment page in a WebView for one order and turns the page the flow finishes on into a
 * result dialog. Callers use start, which puts the payment link and order id in the intent;
 * onCreate sets up the toolbar and then has readIntentExtras load the link. The isPaymentPending
 * flag is shared by the WebViewClient callbacks. It is set when the extras are read and on every
 * in-page navigation, and cleared by the first finished page whose URL matches a result marker.
 * The success and underpayment dialogs close the screen, while the failure dialog offers a retry
 * or a switch to cash through changePaymentMode.
 */
package com.seldatra.user.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.dialog.PaymentFailedDialog;
import com.seldatra.user.dialog.SimpleDialog;
import com.seldatra.user.databinding.WebViewBinding;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.util.ExtraKeys;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PaymentActivity extends BaseActivity {

    /**
     * Assigned in onCreate before readIntentExtras runs, because loadPaymentPage needs
     * binding.webView.
     */
    private WebViewBinding binding;
    private String paymentUrl = "";
    private String orderId = "";

    /**
     * Lets each navigation show at most one result dialog, even when a page finishes loading more
     * than once.
     */
    private boolean isPaymentPending = false;

    /**
     * Posts order_id to the changepaymentmode endpoint. The failure dialog is passed in so it is
     * dismissed however the request ends. On success the screen finishes; on error the errors are
     * shown and the screen stays open.
     */
    private void changePaymentMode(String orderId, Dialog paymentDialog) {

        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("changepaymentmode");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                paymentDialog.dismiss();
                showErrors(errors);
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                paymentDialog.dismiss();
                finish();
            }
        });
        request.execute();
    }

    /**
     * Runs only when the intent carries extras. Otherwise paymentUrl stays empty and no page
     * loads. The pending flag is set before loading so the first matching result page can show its
     * dialog.
     */
    private void readIntentExtras() {

        if (getIntent().getExtras() != null) {
            paymentUrl = getIntent().getExtras().getString(ExtraKeys.paymentLinkKey);
            orderId = getIntent().getExtras().getString(ExtraKeys.orderIdKey);
            isPaymentPending = true;

            loadPaymentPage(paymentUrl);
        }
    }

    /**
     * With finishCaller true the caller is finished, so Back does not return to it.
     */
    public static void start(Activity activity, boolean finishCaller, String paymentUrl, String orderId) {

        // Both branches send the same two extras and the same slide animation. Only the
        // finishCaller branch also adds FLAG_ACTIVITY_NO_ANIMATION.
        if (finishCaller) {
            Intent intent = new Intent(activity, PaymentActivity.class);
            intent.putExtra(ExtraKeys.paymentLinkKey, paymentUrl);
            intent.putExtra(ExtraKeys.orderIdKey, orderId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, PaymentActivity.class);
            intent.putExtra(ExtraKeys.paymentLinkKey, paymentUrl);
            intent.putExtra(ExtraKeys.orderIdKey, orderId);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Shown for the first URL marker checked in onPageFinished. OK dismisses the dialog and closes
     * the screen.
     */
    private void showLessPaymentDialog() {

        SimpleDialog simpleDialog = new SimpleDialog(this, getResources().getString(R.string.less_payment), getResources().getString(R.string.less_payment_message)) {
            @Override
            protected void onOk(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        };
        simpleDialog.show();
    }

    /**
     * Shown for the third marker or for any URL containing errno. Retry only dismisses the dialog
     * and leaves the WebView on its current page. The cash option sends the order id read from the
     * intent to changePaymentMode.
     */
    private void showRetryDialog() {
        PaymentFailedDialog paymentFailedDialog = new PaymentFailedDialog(this) {
            @Override
            protected void onRetryClick(Dialog paymentDialog) {
                paymentDialog.dismiss();
            }

            @Override
            protected void onCashPaymentClick(Dialog paymentDialog) {
                changePaymentMode(orderId, paymentDialog);
            }
        };
        paymentFailedDialog.show();
    }

    /**
     * The title goes into the custom text view of the toolbar layout, so the action bar's own
     * title is turned off to avoid showing it twice.
     */
    private void setupToolbar() {
        binding.toolbar.titleText.setText(getResources().getString(R.string.payment));
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void showSuccessDialog() {

        SimpleDialog simpleDialog = new SimpleDialog(this, getResources().getString(R.string.success), getResources().getString(R.string.payment_message)) {
            @Override
            protected void onOk(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        };
        simpleDialog.show();
    }

    /**
     * Shows a loading dialog and installs the client before loading url, so the first page's
     * finish already passes through onPageFinished and hides that dialog.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadPaymentPage(String url) {

        showLoadingDialog(getResources().getString(R.string.loading_payment_page));
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                try {

                    hideLoading();

                    // Runs a script that hands the page's full HTML to a JavaScript object named
                    // HtmlViewer in the page context.
                    view.loadUrl("javascript:HtmlViewer.showHTML" +
                            "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
                    // Markers are tested in order and only the first match counts; errno is tested
                    // last. For example, a finished URL containing the third marker while a
                    // payment is pending clears the flag and opens the retry dialog, and a later
                    // reload of that URL shows nothing.
                    if (url.contains("dtfi4p7yty45wq")) {
                        if (isPaymentPending) {
                            isPaymentPending = false;
                            showLessPaymentDialog();
                        }
                    } else if (url.contains("aei7p7yrx4ae34")) {
                        if (isPaymentPending) {
                            isPaymentPending = false;
                            showSuccessDialog();
                        }
                    } else if (url.contains("fe2707etr5s4wq")) {
                        if (isPaymentPending) {
                            isPaymentPending = false;
                            showRetryDialog();
                        }
                    } else if (url.contains("errno")) {
                        if (isPaymentPending) {
                            isPaymentPending = false;
                            showRetryDialog();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link followed inside the page re-arms the pending flag and loads in this
                // same WebView. Returning true tells the WebView that the load was handled here.
                isPaymentPending = true;
                view.loadUrl(url);
                return true;
            }
        });

        // JavaScript is needed by the payment page and by the HtmlViewer script run in
        // onPageFinished.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);

        setupToolbar();

        // Comes last because loading the page uses the binding set up above.
        readIntentExtras();
    }
}
