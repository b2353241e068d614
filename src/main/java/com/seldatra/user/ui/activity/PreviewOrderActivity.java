/*
 * Shows an order preview before purchase: the items, the delivery address, the charges, and a
 * total that responds to a promo code and the chosen payment mode. onCreate loads the preview and
 * registers dismissReceiver. bindPreview stores the prices, and updateTotalText redraws the total
 * from payableTotal, discountValue and creditAmount whenever one of them changes. When
 * purchaseOrder succeeds it opens a confirm/cancel dialog pair that stays open until a
 * dismiss_dialog broadcast arrives, the user cancels, or payment mode R closes it. The static
 * flags isResumed and isCreditPayment can be read from other classes.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.adapter.PreviewOrderAdapter;
import com.seldatra.user.dialog.CancelRequestConfirmDialog;
import com.seldatra.user.dialog.CancelRequestDialog;
import com.seldatra.user.dialog.NoRiderDialog;
import com.seldatra.user.databinding.OrderBindingBase;
import com.seldatra.user.model.previeworder.Delivery_address;
import com.seldatra.user.model.previeworder.Preview;
import com.seldatra.user.model.previeworder.Preview_list;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PreviewOrderActivity extends BaseActivity implements View.OnClickListener {

    private OrderBindingBase binding;
    /**
     * Set in onResume and cleared in onPause and onDestroy. Because it is static, it reflects
     * whichever instance changed it last.
     */
    public static boolean isResumed;

    /**
     * "Y" while the promo button applies a code, "N" once a code is applied and the button removes
     * it.
     */
    private String canApplyPromo = "Y";
    /**
     * Percentage string from the applypromocode response. It is sent with the purchase and cleared
     * when the code is removed.
     */
    private String promoDiscountPercent = "";
    private String promoCodeId = "";
    /**
     * Stays empty until purchaseorder succeeds; cancelOrder sends it.
     */
    private String orderId = "";

    private ArrayList<Preview_list> previewItems = new ArrayList<>();
    private PreviewOrderAdapter previewAdapter;

    public static boolean isActive() {
        return isResumed;
    }

    /**
     * Returns percent of number, for example percentOf(200.0, 5.0) gives 10.0. Both arguments are
     * unboxed, so neither may be null.
     */
    public static double percentOf(Double number, Double percent) {
        return (number * percent) / 100.0;
    }

    /**
     * With finishCaller true the caller is finished, so Back does not return to it.
     */
    public static void start(Activity activity, boolean finishCaller) {

        // Both branches start the screen with no extras and the same slide animation. They differ
        // only in whether the caller is finished.
        if (finishCaller) {
            Intent intent = new Intent(activity, PreviewOrderActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, PreviewOrderActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Cancels the order saved by purchaseOrder. On success it shows the server message and hands
     * over to MainActivity. On error only the first entry is shown, so the error list must not be
     * empty.
     */
    private void cancelOrder() {

        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("cancelorder");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                hideLoading();
                showSnackbar(errors.get(0));
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {

                hideLoading();
                showShortToast(response.optString("message"));
                MainActivity.launch(PreviewOrderActivity.this, true);
            }
        });
        request.execute();
    }

    /**
     * message is the charge text built in purchaseOrder. Confirming opens the yes/no dialog, and
     * its No reopens this one, so the two alternate until Yes cancels the order. The dialog is
     * kept in confirmDialog so that dismissReceiver and mode R can close it.
     */
    public void showConfirmDialog(String message) {
        confirmDialog = new CancelRequestDialog(this, message) {
            @Override
            protected void onConfirmCancel(Dialog dialog) {
                dialog.dismiss();
                showCancelDialog(message);
            }
        };
        confirmDialog.show();
    }

    /**
     * Does nothing once the activity is finishing, so no dialog opens over a closing screen. It
     * shows placedMessage, which purchaseOrder may replace with a matched server error.
     */
    private void showSupportDialog() {

        if (isFinishing() == false) {

            NoRiderDialog dialog = new NoRiderDialog(this, placedMessage) {
                @Override
                protected void onOkClick(Dialog dialog) {
                    dialog.dismiss();
                    MainActivity.launch(PreviewOrderActivity.this, true);
                }

                @Override
                protected void onLinkClick() {

                    // ACTION_DIAL only fills in the dialer. The resolveActivity check skips
                    // devices with no dialer app, where startActivity would throw.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + "0205550100"));

                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }

                }
            };

            dialog.show();
        }
    }

    /**
     * Sends only the promo id, the promo percentage (both empty when no code is applied) and
     * paymentMode.
     */
    private void purchaseOrder() {

        HashMap<String, String> params = new HashMap<>();
        params.put("promocode_id", promoCodeId);
        params.put("promocode_discount", promoDiscountPercent);
        params.put("payment_mode", paymentMode);
        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("purchaseorder");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                hideLoading();

                // A single error matching one of the fixed messages (with or without the final
                // period) opens the support dialog with that text. Any other error, or several, is
                // shown as is.
                if (errors.size() == 1) {
                    if (errors.get(0).equals("Sorry! No riders available now. Try again after sometime.") ||
                            errors.get(0).equals("Sorry! No riders available now. Try again after sometime") ||
                            errors.get(0).equals("Order placed successfully. One of our customer care agents will contact you shortly via 0205550100. Thank you.") ||
                            errors.get(0).equals("Order placed successfully. One of our customer care agents will contact you shortly via 0205550100. Thank you")) {

                        // Stores the matched text so that showSupportDialog shows it instead of
                        // the default.
                        placedMessage = errors.get(0);
                        showSupportDialog();
                    } else {
                        showErrors(errors);
                    }
                } else {
                    showErrors(errors);
                }
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {

                hideLoading();
                showShortToast(response.optString("message"));
                // Saved so that cancelOrder can send it.
                orderId = response.optString("order_id");

                // Shows "FREE" when no next charge was sent, otherwise nextCharge followed by
                // "KSh", e.g. "50KSh".
                showConfirmDialog(TextUtils.isEmpty(nextCharge) ? "FREE" : nextCharge + "KSh");

                // In mode R the confirm dialog just opened is closed again immediately, the screen
                // hands over to MainActivity and ISFROMPREVIEW is set to N. In modes C and O the
                // dialog stays open until a broadcast arrives or the user acts.
                if (paymentMode.equalsIgnoreCase("R")) {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                    if (cancelDialog != null) {
                        cancelDialog.dismiss();
                    }

                    MainActivity.launch(PreviewOrderActivity.this, true);
                    prefs.putString("ISFROMPREVIEW", "N");
                }
            }
        });
        request.execute();
    }

    /**
     * Default text for showSupportDialog; purchaseOrder may overwrite it.
     */
    String placedMessage = "Order placed successfully. One of our customer care agents will contact you shortly via 0205550100. Thank you.";

    /**
     * Registered for the local action dismiss_dialog in setupRecycler and unregistered in
     * onDestroy. An is_accepted of Y closes both dialogs, opens MainActivity and sets
     * ISFROMPREVIEW to Y. N closes both dialogs and opens the support dialog. Any other value
     * changes nothing.
     */
    public BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                String isAccepted = intent.getStringExtra("is_accepted");

                if (isAccepted.equalsIgnoreCase("Y")) {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                    if (cancelDialog != null) {
                        cancelDialog.dismiss();
                    }

                    MainActivity.launch(PreviewOrderActivity.this, true);
                    prefs.putString("ISFROMPREVIEW", "Y");
                } else if (isAccepted.equalsIgnoreCase("N")) {
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                    if (cancelDialog != null) {
                        cancelDialog.dismiss();
                    }

                    showSupportDialog();
                }
            }

        }
    };

    /**
     * Kept so the code can close whichever of the two dialogs is showing; either may still be
     * null.
     */
    private CancelRequestDialog confirmDialog;
    private CancelRequestConfirmDialog cancelDialog;

    /**
     * Yes sends the cancel request and then dismisses this dialog. No goes back to the confirm
     * dialog with the same message.
     */
    private void showCancelDialog(String message) {
        cancelDialog = new CancelRequestConfirmDialog(this, getString(R.string.title_cancel_order), message) {
            @Override
            protected void onNo(Dialog dialog) {
                dialog.dismiss();
                showConfirmDialog(message);
            }

            @Override
            protected void onYes(Dialog dialog) {
                cancelOrder();
                dialog.dismiss();
            }
        };
        cancelDialog.show();
    }

    /**
     * status is canApplyPromo, which is always "Y" when onClick calls this. On success
     * canApplyPromo becomes "N", turning the button into Remove.
     */
    private void applyPromoCode(String code, String status) {

        previewItems = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("promo_code", code);
        params.put("order_id", "");
        params.put("is_apply", status);
        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("applypromocode");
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
            public void onSuccess(int code, JSONObject response, String message) {

                hideLoading();
                showShortToast(response.optString("message"));

                // Turns the button into Remove and stores the id and percentage. applyDiscount
                // then works out the amount.
                canApplyPromo = "N";
                binding.rlPromoCode.setVisibility(View.VISIBLE);
                binding.btnApply.setText(getResources().getString(R.string.remove));
                promoCodeId = response.optString("id");
                promoDiscountPercent = response.optString("discount");

                applyDiscount(promoDiscountPercent);
            }
        });
        request.execute();
    }

    /**
     * The percentage is applied to basePrice, the subtotal before the preview's own discount and
     * the delivery charge. For example, basePrice 1000 with discount "10" gives discountValue 100,
     * shown as KSh 100.00, and the total drops by 100. A discount that is not a number throws
     * NumberFormatException.
     */
    private void applyDiscount(String discount) {

        Double percent = Double.parseDouble(discount);

        discountValue = (basePrice * percent) / 100;
        // This pattern groups thousands and keeps two decimals, so 1234.5 is shown as 1,234.50.
        binding.tvPromoCodeAmount.setText("KSh " + new DecimalFormat("##,##0.00").format(discountValue));
        updateTotalText(payableTotal, discountValue, creditAmount);
    }

    /**
     * Calls previeworder with no parameters. An error only hides the loading dialog and leaves the
     * screen unfilled.
     */
    private void loadPreviewOrder() {

        previewItems = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("previeworder");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                hideLoading();
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {

                hideLoading();

                if (previewItems.size() > 0) {
                    previewItems.remove(previewItems.size() - 1);
                    previewAdapter.notifyItemRemoved(previewItems.size());
                }

                // Gson maps the whole response onto Preview by field name, so the response keys
                // must match the field names in Preview.
                Preview preview = new GsonBuilder().create().fromJson(response.toString(), Preview.class);

                bindPreview(preview);

                previewItems.addAll(preview.getPreview_list());
                previewAdapter.setItems(previewItems);
            }
        });
        request.execute();
    }

    /**
     * Money values in KSh. basePrice and payableTotal come from bindPreview, discountValue from a
     * promo code, and creditAmount from choosing credit payment.
     */
    private Double basePrice = 0.0;
    private Double payableTotal = 0.0;
    private Double discountPrice = 0.0;
    private Double discountValue = 0.0;
    private Double creditPercentage = 0.0;
    /**
     * "C", "O" or "R", set by the three payment options in onClick; "C" is the default.
     */
    private String paymentMode = "C";
    private String cancelationCharge = "";
    private String nextCharge = "";
    public static boolean isCreditPayment = false;
    private Double creditAmount = 0.0;

    /**
     * The four branches cover each combination of zero and non-zero values, and all of them
     * compute payableTotal + creditAmount - discountValue. For example, payableTotal 1100,
     * creditAmount 50 and discountValue 100 show KSh 1,050.00.
     */
    private void updateTotalText(Double payableTotal, Double discountValue, Double creditAmount) {

        if (discountValue != 0.0 && creditAmount != 0.0) {

            Double total = payableTotal + creditAmount - discountValue;
            binding.tvPrice.setText("KSh " + new DecimalFormat("##,##0.00").format(total));

        } else if (discountValue == 0.0 && creditAmount != 0.0) {

            Double total = payableTotal + creditAmount;
            binding.tvPrice.setText("KSh " + new DecimalFormat("##,##0.00").format(total));

        } else if (discountValue == 0.0 && creditAmount == 0.0) {

            Double total = payableTotal;
            binding.tvPrice.setText("KSh " + new DecimalFormat("##,##0.00").format(total));

        } else if (discountValue != 0.0 && creditAmount == 0.0) {

            Double total = payableTotal - discountValue;
            binding.tvPrice.setText("KSh " + new DecimalFormat("##,##0.00").format(total));

        }
    }

    /**
     * Every numeric field is parsed with Double.parseDouble, so each one must be a number string.
     * payableTotal is base price minus discount price plus delivery charge, plus any cancellation
     * charge. For example, 1000 - 100 + 200 + 50 gives 1150.
     */
    private void bindPreview(Preview preview) {

        Delivery_address address = preview.getDelivery_address();

        binding.tvUserName.setText(address.getFull_name());
        binding.tvUserAddress.setText(address.getAddress());
        setPhoneText(address.getCountry_code(), address.getMobile_number());

        binding.tvSubTotal.setText("KSh " + String.format("%.2f", Double.parseDouble(preview.getBase_price())));
        basePrice = Double.parseDouble(preview.getBase_price());
        creditPercentage = Double.parseDouble(preview.getCredit_percentage());

        binding.tvDiscount.setText(String.format("Discount @ %.2f", Double.parseDouble(preview.getDiscount())) + "%");
        binding.tvDiscountAmount.setText("KSh " + String.format("%.2f", Double.parseDouble(preview.getDiscount_price())));
        binding.tvDeliveryCharge.setText("KSh " + String.format("%.2f", Double.parseDouble(preview.getDelivery_charge())));

        discountPrice = Double.parseDouble(preview.getDiscount_price());
        payableTotal = Double.parseDouble(preview.getBase_price()) - discountPrice + Double.parseDouble(preview.getDelivery_charge());

        // Boolean.parseBoolean returns true only for "true", ignoring case, so any other value
        // hides the credit option.
        isCreditPayment = Boolean.parseBoolean(preview.getIs_credit());

        // The credit charge row always starts hidden and appears only after the user picks credit
        // payment.
        binding.rlCreditCharge.setVisibility(View.GONE);
        if (isCreditPayment == false) {
            binding.creditView.setVisibility(View.GONE);
        }

        cancelationCharge = preview.getCancelation_charge();
        // An empty or "0" charge hides the row and leaves payableTotal unchanged.
        if (TextUtils.isEmpty(preview.getCancelation_charge()) == false && preview.getCancelation_charge().equalsIgnoreCase("0") == false) {
            binding.rlCancellationCharge.setVisibility(View.VISIBLE);
            payableTotal = payableTotal + Double.valueOf(cancelationCharge);
            binding.tvCancellationCharge.setText("KSh " + String.format("%.2f", Double.parseDouble(preview.getCancelation_charge())));
        } else {
            binding.rlCancellationCharge.setVisibility(View.GONE);
        }

        // Credit is passed as 0.0 here, because the credit charge is added only once the credit
        // option is picked.
        updateTotalText(payableTotal, discountValue, 0.0);

        // Used in purchaseOrder to build the charge text shown in the confirm dialog.
        nextCharge = preview.getNext_charge();

    }

    /**
     * For example, code 254 and number 712345678 give 254-712 345 678. A number of exactly three
     * or six digits gets a trailing space.
     */
    private void setPhoneText(String countryCode, String mobileNumber) {

        String spacedNumber = "";

        // Insert a space after the third and the sixth digit
        for (int i = 0; i < mobileNumber.length(); i++) {
            spacedNumber += mobileNumber.charAt(i);

            if (i == 2) {
                spacedNumber = spacedNumber + " ";
            } else if (i == 5) {
                spacedNumber = spacedNumber + " ";
            }
        }

        binding.tvUserMobileNumber.setText(countryCode + "-" + spacedNumber);
    }

    /**
     * All five views share onClick, which switches on the view id.
     */
    private void setClickListeners() {

        binding.tvConfirmOrder.setOnClickListener(this);
        binding.btnApply.setOnClickListener(this);

        binding.llCod.setOnClickListener(this);
        binding.llOnline.setOnClickListener(this);
        binding.llcreditOnline.setOnClickListener(this);
    }

    /**
     * loadPreviewOrder runs first and replaces previewItems with a new list, so the adapter built
     * next wraps that list. The receiver is registered here and unregistered in onDestroy.
     */
    private void setupRecycler() {

        loadPreviewOrder();
        binding.rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        previewAdapter = new PreviewOrderAdapter(this, previewItems, binding.rvOrderList);
        binding.rvOrderList.setAdapter(previewAdapter);

        LocalBroadcastManager.getInstance(this).registerReceiver(dismissReceiver, new IntentFilter("dismiss_dialog"));
    }

    private void setupToolbar() {

        binding.toolbar.titleText.setText(getResources().getString(R.string.preview_order));
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The up arrow behaves like the Back button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvConfirmOrder:
                purchaseOrder();
                break;
            case R.id.btnApply:

                String promoCode = binding.edtPromoCode.getText().toString().trim();

                // This check runs before the apply/remove branch, so removing a code also needs
                // text in the field.
                if (TextUtils.isEmpty(promoCode)) {
                    showShortToast(getResources().getString(R.string.please_enter_promo_code));
                    return;
                }

                // "Y" applies the typed code. Otherwise the button acts as Remove and resets the
                // promo state locally, without sending a request.
                if (canApplyPromo.equalsIgnoreCase("Y")) {

                    applyPromoCode(promoCode, canApplyPromo);

                } else {

                    canApplyPromo = "Y";
                    promoCodeId = "";
                    promoDiscountPercent = "";

                    discountValue = 0.0;
                    updateTotalText(payableTotal, discountValue, creditAmount);

                    binding.rlPromoCode.setVisibility(View.GONE);
                    binding.btnApply.setText(getResources().getString(R.string.apply));
                    binding.edtPromoCode.setText("");
                }
                break;
            case R.id.llCod:
                binding.ivSelectCod.setVisibility(View.VISIBLE);
                binding.ivSelect.setVisibility(View.GONE);
                binding.ivCredSelect.setVisibility(View.GONE);

                binding.rlCreditCharge.setVisibility(View.GONE);
                // Choosing cash removes any credit charge from the total; the online option below
                // does the same.
                creditAmount = 0.0;
                updateTotalText(payableTotal, discountValue, creditAmount);

                paymentMode = "C";
                break;
            case R.id.llOnline:
                binding.ivSelectCod.setVisibility(View.GONE);
                binding.ivSelect.setVisibility(View.VISIBLE);
                binding.ivCredSelect.setVisibility(View.GONE);

                binding.rlCreditCharge.setVisibility(View.GONE);
                creditAmount = 0.0;
                updateTotalText(payableTotal, discountValue, creditAmount);

                paymentMode = "O";
                break;
            case R.id.llcreditOnline:
                binding.ivSelectCod.setVisibility(View.GONE);
                binding.ivSelect.setVisibility(View.GONE);
                binding.ivCredSelect.setVisibility(View.VISIBLE);

                paymentMode = "R";
                // For example, basePrice 1000 with credit_percentage 2.5 gives creditAmount 25,
                // which is added to the total.
                creditAmount = percentOf(basePrice, creditPercentage);

                updateTotalText(payableTotal, discountValue, creditAmount);

                binding.tvCreditCharge.setText("KSh " + new DecimalFormat("##,##0.00").format(creditAmount));
                binding.rlCreditCharge.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the screen on for as long as this activity is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_order);

        // Runs after the binding is set, because setupRecycler, setupToolbar and setClickListeners
        // all use its views.
        setupRecycler();
        setupToolbar();
        setClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        isResumed = false;
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dismissReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();

        isResumed = false;
    }
}
