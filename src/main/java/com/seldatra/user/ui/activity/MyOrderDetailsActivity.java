/*
 * Shows one order's details, fetched from the "orderdetail" endpoint by the master id passed in
 * the launch intent. Each response is parsed with Gson, bindOrderDetails fills the summary views
 * and sets their visibility from the order status, payment mode and payment status, and the
 * order's item list goes to the adapter. bindOrderDetails also stores rider, location,
 * payment-mode and due-amount values in fields, which the click handlers later read to rate,
 * repay, switch payment type, start an online payment, track or dial the rider. Each successful
 * rating, repayment or payment-mode change calls loadOrderDetails again, so the screen always
 * redraws from fresh server data.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.adapter.OrderDetailsAdapter;
import com.seldatra.user.dialog.RatingDialog;
import com.seldatra.user.dialog.RepayDialog;
import com.seldatra.user.databinding.MainListBinding;
import com.seldatra.user.model.orderdetails.Delivery_address;
import com.seldatra.user.model.orderdetails.OrderDetail;
import com.seldatra.user.model.orderdetails.Order_details;
import com.seldatra.user.model.orderdetails.Order_list;
import com.seldatra.user.model.orderdetails.Rider_info;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.util.DateUtils;
import com.seldatra.user.util.ExtraKeys;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class MyOrderDetailsActivity extends BaseActivity implements
        View.OnClickListener {
    private MainListBinding binding;
    private OrderDetailsAdapter adapter;
    /**
     * orderId is sent with rating and online payment requests, while masterId is sent with the
     * detail load, payment-mode change and repayment requests; both come from the launch intent.
     */
    private String orderId = "", masterId = "", orderStatus = "", paymentMode = "";
    private int pageIndex = 0;
    /**
     * The adapter is built on this same list instance, so loadOrderDetails changes it in place
     * before handing it back through setItems.
     */
    private ArrayList<Order_list> orderList = new ArrayList<>();
    /**
     * rating starts at "1" and only changes when the dialog reports a selection, so a submit with
     * no selection sends "1"; a later dialog in the same screen sends the last selected value.
     */
    private String rating = "1", riderId = "", riderMobile = "", latitude = "", longitude = "", deliveryAddress = "",
            riderName = "", riderImage = "", dueAmount = "";

    /**
     * Sends the current rating field, the rider id cached by bindOrderDetails, the typed comment
     * and orderId to the "rating" endpoint.
     */
    private void submitRating(Dialog dialog, String comment) {
        HashMap<String, String> params = new HashMap<>();
        params.put("rate", rating);
        params.put("rider_id", riderId);
        params.put("comment", comment);
        params.put("order_id", orderId);

        ApiRequest request = ApiRequest.with(MyOrderDetailsActivity.this);
        request.setParams(params);
        request.setEndpoint("rating");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int statusCode, ArrayList<String> messages) {
                hideLoading();
                showErrors(messages);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject, String msg) {
                // On success the dialog is closed and details reloaded, which lets
                // bindOrderDetails hide the rate button once the server reports the rider as
                // rated.
                hideLoading();
                showShortToast(jsonObject.optString("message"));
                dialog.dismiss();
                hideKeyboard();
                loadOrderDetails(masterId);
            }
        });
        request.execute();
    }

    /**
     * Requires binding to be set, because the refresh listener and the list setup both use it.
     */
    private void initData() {
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(ExtraKeys.orderIdKey);
            masterId = getIntent().getStringExtra(ExtraKeys.masterIdKey);
            orderStatus = getIntent().getStringExtra(ExtraKeys.orderStatusKey);
            loadOrderDetails(masterId);
        }
        pageIndex = 0;
        // Pull to refresh resets pageIndex to 0 so the success handler replaces the list rather
        // than appending to it.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                pageIndex = 0;
                loadOrderDetails(masterId);
            }
        });
        binding.rvProductPriceList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetailsAdapter(this, orderList, binding.rvProductPriceList);
        binding.rvProductPriceList.setAdapter(adapter);
    }

    /**
     * With isClearTop the flags start the screen in a new task and clear the existing one, so back
     * leaves the app instead of returning to the caller; otherwise a normal start is used. Both
     * paths carry the same three extras.
     */
    public static void launch(Activity activity, boolean isClearTop, String orderId, String masterId, String
            orderStatus) {
        Intent intent;
        if (isClearTop) {
            intent = new Intent(activity, MyOrderDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else
            intent = new Intent(activity, MyOrderDetailsActivity.class);
        intent.putExtra(ExtraKeys.orderIdKey, orderId);
        intent.putExtra(ExtraKeys.masterIdKey, masterId);
        intent.putExtra(ExtraKeys.orderStatusKey, orderStatus);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void showRatingDialog() {
        // The anonymous dialog subclass routes the selected star count into the rating field and
        // hands submit to submitRating, which dismisses the dialog only on success.
        RatingDialog ratingDialog = new RatingDialog(this) {

            @Override
            protected void onCloseClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            protected void onRatingSelected(int rating) {
                MyOrderDetailsActivity.this.rating = String.valueOf(rating);
            }

            @Override
            protected void onSubmitClick(Dialog dialog, String comment) {
                submitRating(dialog, comment);
            }
        };
        ratingDialog.show();
    }

    private void showRepayDialog(String dueAmount) {
        // The dialog is seeded with two empty strings and the due amount cached from the last
        // detail load.
        RepayDialog repayDialog = new RepayDialog(this, "", "", dueAmount) {

            @Override
            protected void onPay(Dialog dialog, String mpesaNo, String amount) {
                repayPayment(dialog, masterId, mpesaNo, amount);
            }

            @Override
            protected void onResend(Dialog dialog) {
                dialog.dismiss();
            }
        };
        repayDialog.show();
    }

    /**
     * The visibility of several views is set more than once in this method, and the last write
     * wins, so any change to the order of these blocks changes what the user sees.
     */
    private void bindOrderDetails(OrderDetail orderDetail) {
        Order_details orderDetails = orderDetail.getOrder_details();
        Delivery_address deliveryAddressObj = orderDetail.getDelivery_address();
        Rider_info riderInfo = orderDetail.getRider_info();
        // Mode "C" offers switching to online, mode "O" offers switching to cash; other modes
        // leave the label as it was.
        paymentMode = orderDetail.getOrder_details().getPayment_mode();
        if (paymentMode.equals("C")) {
            binding.textView4.setText(R.string.change_to_online_payment);
        } else if (paymentMode.equals("O")) {
            binding.textView4.setText(R.string.change_to_cash_payment);
        }
        // Mode "R" shows the credit fee row, for example a fee of "50" is shown as "KSh 50.00".
        // The fee must parse as a double or parseDouble throws.
        if (paymentMode.equals("R")) {
            binding.relativeLayout3.setVisibility(View.VISIBLE);
            binding.textView5.setText("KSh " + String.format("%.2f", Double.parseDouble(orderDetails
                    .getCredit_fee())));
            if (orderDetails.getPayment_status().equals("N")) {
                binding.textView23.setVisibility(View.VISIBLE);
                // The order date is read as a long and the credit time line as an int, and both
                // are passed to DateUtils to build the due date; non-numeric values throw
                // NumberFormatException.
                String dueDate = DateUtils.getDueDate(Long.parseLong(orderDetails.getOrder_date()), Integer.parseInt(orderDetails
                        .getCredit_time_line()));
                binding.textView23.setText("Your payment is due on or before " + dueDate + ".");
            } else {
                // When a credit order is already paid, both the due-date text and the credit
                // pay-now button are hidden.
                binding.textView23.setVisibility(View.GONE);
                binding.textView1.setVisibility(View.GONE);
            }
            binding.textView4.setVisibility(View.GONE);
        } else {
            binding.relativeLayout3.setVisibility(View.GONE);
            binding.textView23.setVisibility(View.GONE);
        }
        // Kept for the repay dialog opened from the credit pay-now button.
        dueAmount = orderDetails.getDue_amount();

        // The rate button appears only for status "7" when the rider is not yet rated. All other
        // statuses hide both rate and pay-now here.
        if (orderStatus.equalsIgnoreCase("7")) {
            if (!riderInfo.getIs_rated().equalsIgnoreCase("Y")) {
                binding.textView14.setVisibility(View.VISIBLE);
            } else
                binding.textView14.setVisibility(View.GONE);
        } else {
            // For statuses other than "7", statuses "8" and "9" hide textView16 and cardRoot while
            // every other status shows them.
            if (orderStatus.equalsIgnoreCase("8") || orderStatus.equalsIgnoreCase("9")) {
                binding.textView16.setVisibility(View.GONE);
                binding.cardRoot.setVisibility(View.GONE);
            } else {
                binding.textView16.setVisibility(View.VISIBLE);
                binding.cardRoot.setVisibility(View.VISIBLE);
            }
            binding.textView14.setVisibility(View.GONE);
            binding.textView11.setVisibility(View.GONE);
        }

        if (orderDetails.getIs_promo().equalsIgnoreCase("Y")) {
            binding.relativeLayout5.setVisibility(View.VISIBLE);
            binding.textView13.setText("KSh " + orderDetails.getPromocode_price());
        } else
            binding.relativeLayout5.setVisibility(View.GONE);
        // An empty cancellation charge hides its row, which also keeps an empty string away from
        // parseDouble; the delivery charge block below follows the same rule.
        if (TextUtils.isEmpty(orderDetails.getCancelation_charge())) {
            binding.relativeLayout2.setVisibility(View.GONE);
        } else {
            binding.relativeLayout2.setVisibility(View.VISIBLE);
            binding.textView3.setText("KSh " + String.format("%.2f", Double.parseDouble(orderDetails
                    .getCancelation_charge())));
        }
        // The rider id and mobile are cached for rating submission and the dial action.
        riderId = riderInfo.getRider_id();
        riderMobile = riderInfo.getMobile_number();
        // This rider row visibility is only a default, since the status block further down
        // overrides it for statuses "2", "3", "4", "7", "8" and "9".
        if (TextUtils.isEmpty(riderId)) {
            binding.relativeLayout1.setVisibility(View.GONE);
        } else
            binding.relativeLayout1.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(orderDetails.getDeliver_charge())) {
            binding.relativeLayout4.setVisibility(View.GONE);
        } else {
            binding.relativeLayout4.setVisibility(View.VISIBLE);
            binding.textView7.setText("KSh " + String.format("%.2f", Double.parseDouble(orderDetails
                    .getDeliver_charge())));
        }
        new GlideImageLoader(this)
                .load(riderInfo.getRider_image(), binding.ivSalePriceLabel);
        binding.textView15.setText(riderInfo.getRider_name());
        binding.textView22.setText(riderInfo.getVehicle_number());
        // The order number is shown with a "VT" prefix, so an order_id of "1024" becomes "VT1024".
        binding.textView10.setText("VT" + orderDetails.getOrder_id());
        // For is_manual "0" the order date is a numeric timestamp; otherwise the c_date string is
        // parsed, and on a ParseException the date view keeps its previous text.
        if (orderDetails.getIs_manual().equals("0"))
            binding.textView6.setText(DateUtils.formatDate(Long.parseLong(orderDetails.getOrder_date())));
        else {
            String strDate = orderDetails.getC_date();
            try {
                binding.textView6.setText(DateUtils.formatDate(strDate));
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
        }
        binding.textView21.setText(deliveryAddressObj.getFull_name());
        binding.textView19.setText(deliveryAddressObj.getAddress());
        // The phone view is filled by formatDeliveryPhone rather than set directly, so the number
        // is grouped and given the country prefix.
        formatDeliveryPhone(deliveryAddressObj.getMobile_number());
        // Location, address, rider name and image are cached for the track-rider screen launched
        // from onClick.
        latitude = deliveryAddressObj.getLatitude();
        longitude = deliveryAddressObj.getLongitude();
        deliveryAddress = deliveryAddressObj.getAddress();
        riderName = riderInfo.getRider_name();
        riderImage = riderInfo.getRider_image();
        binding.textView17.setText("KSh " + orderDetails.getSub_total());
        // Renders the percentage in the label, for example a discount_percentage of "10" gives
        // "Discount @ 10%".
        binding.textView8.setText("Discount @ "+orderDetails.getDiscount_percentage()+"%");
        binding.textView9.setText("KSh " + orderDetails.getDiscount());
        binding.textView12.setText("KSh " + orderDetails.getTotal_price());
        // Statuses "3" and "4" show the divider and the rider row, statuses "2", "7", "8" and "9"
        // hide them, and "10" hides textView16 and cardRoot; any other status keeps the rider row
        // as set from riderId above.
        if (!TextUtils.isEmpty(orderStatus)) {
            if (orderStatus.equalsIgnoreCase("7")) {
                binding.view1.setVisibility(View.GONE);
                binding.relativeLayout1.setVisibility(View.GONE);
            } else if (orderStatus.equalsIgnoreCase("8") || orderStatus.equalsIgnoreCase("9")) {
                binding.view1.setVisibility(View.GONE);
                binding.relativeLayout1.setVisibility(View.GONE);
            } else if (orderStatus.equalsIgnoreCase("3")) {
                binding.view1.setVisibility(View.VISIBLE);
                binding.relativeLayout1.setVisibility(View.VISIBLE);
            } else if (orderStatus.equalsIgnoreCase("4")) {
                binding.view1.setVisibility(View.VISIBLE);
                binding.relativeLayout1.setVisibility(View.VISIBLE);
            } else if (orderStatus.equalsIgnoreCase("2")) {
                binding.view1.setVisibility(View.GONE);
                binding.relativeLayout1.setVisibility(View.GONE);
            } else if (orderStatus.equalsIgnoreCase("10")) {
                binding.textView16.setVisibility(View.GONE);
                binding.cardRoot.setVisibility(View.GONE);
            }
        }
        // The pay-now button shows only when mode is "O", payment status is "N" and status is "7".
        // In every other case it is hidden here or at the non-"7" branch above.
        if (orderDetails.getPayment_mode().equalsIgnoreCase("O")) {
            if (orderDetails.getPayment_status().equalsIgnoreCase("N")) {
                if (orderStatus.equalsIgnoreCase("7")) {
                    binding.textView11.setVisibility(View.VISIBLE);
                }
            } else
                binding.textView11.setVisibility(View.GONE);
        } else
            binding.textView11.setVisibility(View.GONE);
        if (orderDetails.getPayment_status().equals("N")) {
            binding.textView4.setVisibility(View.VISIBLE);
        } else
            binding.textView4.setVisibility(View.GONE);
        // This block runs last and overrides every earlier change-payment setting. The button
        // ends up visible only for status "7" with payment status "N" and a mode other than "R".
        // For mode "R" the credit pay-now button takes its place.
        if (orderStatus.equalsIgnoreCase("7") && orderDetails.getPayment_status().equals("N")) {
            if (orderDetails.getPayment_mode().equalsIgnoreCase("R")) {
                binding.textView4.setVisibility(View.GONE);
                binding.textView11.setVisibility(View.GONE);
                binding.textView1.setVisibility(View.VISIBLE);
            } else
                binding.textView4.setVisibility(View.VISIBLE);

        } else
            binding.textView4.setVisibility(View.GONE);
    }

    /**
     * Inserts a space after the third and sixth digits and prefixes "+254" plus two spaces. For
     * example "712345678" becomes "712 345 678" and is shown as "+254  712 345 678". An empty
     * number shows only the prefix, and a null number throws on length().
     */
    private void formatDeliveryPhone(String mobileNumber) {
        String phone = "";
        for (int i = 0; i < mobileNumber.length(); i++) {
            phone += mobileNumber.charAt(i);
            if (i == 2) {
                phone = phone + " ";
            } else if (i == 5) {
                phone = phone + " ";
            }
        }
        binding.textView20.setText("+254  " + phone);
    }

    /**
     * All six views share this activity as their listener, and onClick tells them apart by view
     * id.
     */
    private void setClickListeners() {
        binding.textView18.setOnClickListener(this);
        binding.textView2.setOnClickListener(this);
        binding.textView14.setOnClickListener(this);
        binding.textView11.setOnClickListener(this);
        binding.textView4.setOnClickListener(this);
        binding.textView1.setOnClickListener(this);
    }

    /**
     * The built-in title is turned off so the custom title text in the included layout is the only
     * title, and the navigation arrow acts as back.
     */
    private void setupToolbar() {
        binding.include.titleText.setText(getResources().getString(R.string.order_details));
        setSupportActionBar(binding.include.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.include.toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Toggles the payment type from the mode cached by bindOrderDetails: "O" sends "C", and any
     * other mode, including "C", sends "O".
     */
    private void changePaymentMode(String masterId) {
        String payType;
        if (paymentMode.equals("O"))
            payType = "C";
        else
            payType = "O";
        HashMap<String, String> params = new HashMap<>();
        // The parameter shadows the field of the same name, which is why the success callback
        // reaches the field through MyOrderDetailsActivity.this.
        params.put("order_id", masterId);
        params.put("payment_type", payType);

        ApiRequest request = ApiRequest.with(MyOrderDetailsActivity.this);
        request.setParams(params);
        request.setEndpoint("changepayment");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int statusCode, ArrayList<String> messages) {
                hideLoading();
                showErrors(messages);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject, String msg) {
                hideLoading();
                // After the switch, reloading lets bindOrderDetails update both the cached
                // paymentMode and the change-payment label, so the next tap toggles the other way.
                loadOrderDetails(MyOrderDetailsActivity.this.masterId);
            }
        });
        request.execute();
    }

    /**
     * Posts the dialog's M-Pesa number and amount to "repaypayment"; the dialog stays open on
     * error, so the user can retry.
     */
    private void repayPayment(Dialog dialog, String masterId, String mPesaNo, String amount) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", masterId);
        params.put("mpesa_no", mPesaNo);
        params.put("order_amount", amount);

        ApiRequest request = ApiRequest.with(MyOrderDetailsActivity.this);
        request.setParams(params);
        request.setEndpoint("repaypayment");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int statusCode, ArrayList<String> messages) {
                hideLoading();
                showErrors(messages);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject, String msg) {
                hideLoading();
                showShortToast(jsonObject.optString("message"));
                dialog.dismiss();
                hideKeyboard();
                loadOrderDetails(MyOrderDetailsActivity.this.masterId);
            }
        });
        request.execute();
    }

    /**
     * Every reload goes through here, and bindOrderDetails reruns on each success, so cached
     * fields and visibility always reflect the latest response.
     */
    private void loadOrderDetails(String masterId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("master_id", masterId);

        ApiRequest request = ApiRequest.with(MyOrderDetailsActivity.this);
        request.setParams(params);
        request.setEndpoint("orderdetail");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                // The blocking loader is shown only on a first-page load that was not started by
                // pull to refresh, so the refresh spinner and the loader are never shown together.
                if (!binding.swipeRefresh.isRefreshing() && pageIndex == 0)
                    showLoading();
            }

            @Override
            public void onError(int statusCode, ArrayList<String> messages) {
                hideLoading();
                // The refresh spinner is stopped on error too, otherwise it would keep spinning
                // after a failed pull to refresh.
                binding.swipeRefresh.setRefreshing(false);
                showErrors(messages);
            }

            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject, String msg) {
                hideLoading();
                if (binding.swipeRefresh.isRefreshing())
                    binding.swipeRefresh.setRefreshing(false);
                // The last list entry is dropped first and the adapter told, then with pageIndex 0
                // the whole list is cleared, so the list always ends up holding only this
                // response's items.
                if (orderList.size() > 0) {
                    orderList.remove(orderList.size() - 1);
                    adapter.notifyItemRemoved(orderList.size());
                }
                if (pageIndex == 0)
                    orderList.clear();

                // The whole response object is mapped onto OrderDetail, and bindOrderDetails runs
                // before the item list is refreshed.
                OrderDetail orderDetail = new GsonBuilder().create().fromJson(jsonObject.toString(), OrderDetail.class);
                bindOrderDetails(orderDetail);
                orderList.addAll(orderDetail.getOrder_list());
                adapter.setItems(orderList);
            }
        });
        request.execute();
    }

    /**
     * Asks the "ipayprocessing" endpoint for a payment URL for orderId and opens it in
     * PaymentActivity; optString yields an empty URL if the key is absent.
     */
    private void startIpayPayment(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        ApiRequest request = ApiRequest.with(MyOrderDetailsActivity.this);
        request.setParams(params);
        request.setEndpoint("ipayprocessing");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int statusCode, ArrayList<String> messages) {
                // On failure only the loader is hidden and no message is shown.
                hideLoading();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject jsonObject, String msg) {
                hideLoading();
                String url = jsonObject.optString("url");
                PaymentActivity.start(MyOrderDetailsActivity.this, true, url, orderId);
            }
        });
        request.execute();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, and the cases use the cached fields from the last successful
        // detail load, so a tap before the first load uses their empty defaults.
        switch (v.getId()) {
            case R.id.tvChangePayment:
                changePaymentMode(masterId);
                break;
            case R.id.tvRatingAndReview:
                // The keyboard is hidden before the rating and repay dialogs open; the other
                // actions skip this step.
                hideKeyboard();
                showRatingDialog();
                break;
            case R.id.tvTrackRider:
                TrackRiderActivity.launch(this, false, riderId, latitude, longitude, deliveryAddress,
                        riderName, riderImage);
                break;
            case R.id.tvCRPayNow:
                hideKeyboard();
                showRepayDialog(dueAmount);
                break;
            case R.id.tvCallRider:
                String number = String.valueOf(riderMobile);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
                startActivity(callIntent);
                break;
            case R.id.tvPayNow:
                startIpayPayment(orderId);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding must be set before the toolbar, listeners and data setup, since all three
        // read from binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_details);
        setupToolbar();
        setClickListeners();
        initData();
    }
}
