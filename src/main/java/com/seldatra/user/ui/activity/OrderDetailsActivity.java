/*
 * Shows one order: the bill, delivery address and rider card are filled from the "orderdetail"
 * response, and the ordered items go into a list. The user can dial or track the rider, pay online
 * or switch the payment mode. start() puts the order id and status into the intent. initViews
 * reads them back, uses the status to choose which sections are visible before the fetch, and
 * bindOrderDetails uses the status again to decide on the pay-now button. bindOrderDetails copies
 * rider and address values into fields that the call and track handlers pass on, so those actions
 * use whatever the latest response held. Changing the payment mode posts the new mode and then
 * fetches the order again, so labels and buttons are redrawn from the server's data.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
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
import com.seldatra.user.databinding.OrderDetailsBinding2;
import com.seldatra.user.model.orderdetails.Delivery_address;
import com.seldatra.user.model.orderdetails.OrderDetail;
import com.seldatra.user.model.orderdetails.Order_details;
import com.seldatra.user.model.orderdetails.Order_list;
import com.seldatra.user.model.orderdetails.Rider_info;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.ui.service.RingtonePlayingService;
import com.seldatra.user.utils.glideUtils.GlideImageLoader;
import com.seldatra.user.util.ExtraKeys;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * orderId and orderStatus come from the launching intent; the rider and address fields stay
     * empty until bindOrderDetails runs after the first successful fetch.
     */
    private String orderId = "", riderPhone = "", riderId = "", riderName = "", riderImage = "";
    /**
     * paymentMode holds the order's current mode code ("C", "O" or "R" as tested below) and
     * decides which mode changePaymentMode requests.
     */
    private String latitude = "", longitude = "", deliveryAddress = "", orderStatus = "", paymentMode = "";
    private OrderDetailsBinding2 binding;
    /**
     * Only ever set to 0 in this class, so each fetch shows the loading indicator (unless a swipe
     * started it) and replaces orderList.
     */
    private int offset = 0;
    private OrderDetailsAdapter adapter;
    private ArrayList<Order_list> orderList = new ArrayList<>();

    /**
     * for OrderDetailsActivity lunching mechanism
     *
     * @param activity
     * @param isClearStack
     */
    public static void start(Activity activity, boolean isClearStack, String orderId, String orderStatus) {
        Intent intent = null;

        if (isClearStack) {
            // With isClearStack, NEW_TASK together with CLEAR_TASK removes the existing task, so
            // the details screen becomes its new root.
            intent = new Intent(activity, OrderDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        } else {
            intent = new Intent(activity, OrderDetailsActivity.class);
        }

        // initViews reads both extras back under the same keys.
        intent.putExtra(ExtraKeys.orderIdKey, orderId);
        intent.putExtra(ExtraKeys.orderStatusKey, orderStatus);

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order of the next calls matters: initViews starts the fetch, and its rendering needs
        // the toolbar and listeners already set up.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);

        setupToolbar();
        bindClickListeners();
        initViews();
    }

    /**
     * when click on listener
     */
    private void bindClickListeners() {
        binding.callRiderText.setOnClickListener(this);
        binding.trackRiderText.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
        binding.payNowText.setOnClickListener(this);
        binding.changePaymentText.setOnClickListener(this);
    }

    /**
     * for setting toolbar
     */
    private void setupToolbar() {
        binding.toolbar.titleText.setText(getResources().getString(R.string.order_details));
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow behaves like the system back button rather than simply
                // finishing the activity.
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tvCallRider:
                // ACTION_DIAL only opens the dialer with riderPhone filled in, so no call
                // permission is needed; before the first fetch the number is empty.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", String.valueOf(riderPhone), null)));
                break;

            case R.id.tvCancel:
                // Cancelling is not wired to any request; the button only shows a toast.
                showShortToast(getResources().getString(R.string.comming_soon));
                break;

            case R.id.tvChangePayment:
                changePaymentMode(orderId);
                break;

            case R.id.tvPaynow:
                processOnlinePayment(orderId);
                break;

            case R.id.tvTrackRider:
                // Passes the rider and delivery values stored by bindOrderDetails from the latest
                // response.
                TrackRiderActivity.launch(this, false,
                        riderId, latitude, longitude, deliveryAddress,
                        riderName, riderImage);
                break;
        }
    }

    /**
     * for change mechanism
     *
     * @param orderId
     */
    private void changePaymentMode(final String orderId) {

        String newPaymentType = "";
        // Example: "O" sends "C"; any other value, including "R" or an empty mode, sends "O". The
        // labels in bindOrderDetails show "C" as offering online payment and "O" as offering cash.
        if (paymentMode.equals("O")) {
            newPaymentType = "C";
        } else {
            newPaymentType = "O";
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("payment_type", newPaymentType);

        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("changepayment");
        apiRequest.setCallback(new ApiCallback() {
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
                // Fetching the order again rebinds paymentMode and the change-payment label, so a
                // second tap requests the opposite mode.
                fetchOrderDetails(orderId);
            }
        });
        apiRequest.execute();
    }

    /**
     * for fetching order details
     *
     * @param masterId
     */
    private void fetchOrderDetails(final String masterId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("master_id", masterId);

        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("orderdetail");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                // offset is always 0 here, so the loading indicator is skipped only when the swipe
                // spinner is already visible.
                if (!binding.swipeOrderDetails.isRefreshing() && (offset == 0)) {
                    showLoading();
                }
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                hideLoading();
                // Stops the swipe spinner on failure as well, so a failed refresh does not leave
                // it spinning.
                binding.swipeOrderDetails.setRefreshing(false);
                showErrors(errors);
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                hideLoading();
                if (binding.swipeOrderDetails.isRefreshing()) {
                    binding.swipeOrderDetails.setRefreshing(false);
                }

                // Together with the clear below, this leaves orderList holding only the newly
                // fetched items.
                if (orderList.size() > 0) {
                    orderList.remove(orderList.size() - 1);
                    adapter.notifyItemRemoved(orderList.size());
                }

                if (offset == 0) {
                    orderList.clear();
                }

                OrderDetail orderDetail = new GsonBuilder().create().fromJson(response.toString(), OrderDetail.class);

                // The header and bill are bound before the items are added; both read the same
                // parsed OrderDetail.
                bindOrderDetails(orderDetail);

                orderList.addAll(orderDetail.getOrder_list());

                // The adapter is handed orderList each time, so it shows the refreshed items.
                adapter.setItems(orderList);
            }
        });
        apiRequest.execute();
    }

    /**
     * for process online payment
     *
     * @param masterId
     */
    private void processOnlinePayment(final String masterId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", masterId);

        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("ipayprocessing");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                // A failed payment request only hides the loading indicator; no error is shown.
                hideLoading();
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                hideLoading();
                // optString returns an empty string when "url" is missing, so PaymentActivity is
                // still started, with an empty url.
                String paymentUrl = response.optString("url");

                PaymentActivity.start(OrderDetailsActivity.this, true, paymentUrl, masterId);
            }
        });
        apiRequest.execute();
    }

    /******************************** initView **********************************************************/
    private void initViews() {

        // Stops RingtonePlayingService when the order screen opens.
        stopService(new Intent(this, RingtonePlayingService.class));

        if (getIntent() != null) {
            orderId = getIntent().getStringExtra(ExtraKeys.orderIdKey);
            orderStatus = getIntent().getStringExtra(ExtraKeys.orderStatusKey);

            if (!TextUtils.isEmpty(orderStatus)) {

                // Before any data arrives, the status from the intent sets the layout: "7", "8",
                // "9" and "2" hide the divider and rlContainer, "3" and "4" show them, "10" hides
                // the rider title and card, and other values keep the layout defaults.
                if (orderStatus.equalsIgnoreCase("7") || orderStatus.equalsIgnoreCase("8") ||
                        orderStatus.equalsIgnoreCase("9")) {
                    binding.dividerView.setVisibility(View.GONE);
                    binding.rlContainer.setVisibility(View.GONE);
                } else if (orderStatus.equalsIgnoreCase("3") || orderStatus.equalsIgnoreCase("4")) {
                    binding.dividerView.setVisibility(View.VISIBLE);
                    binding.rlContainer.setVisibility(View.VISIBLE);
                } else if (orderStatus.equalsIgnoreCase("2")) {
                    binding.dividerView.setVisibility(View.GONE);
                    binding.rlContainer.setVisibility(View.GONE);
                } else if (orderStatus.equalsIgnoreCase("10")) {
                    binding.titleRiderText.setVisibility(View.GONE);
                    binding.cardRider.setVisibility(View.GONE);
                }
            }

            // As in onCreate, this request starts before the adapter is created below, so its
            // callbacks must not run before initViews returns.
            fetchOrderDetails(orderId);
        }

        offset = 0;
        binding.swipeOrderDetails.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refetches the same order id taken from the intent.
                offset = 0;
                fetchOrderDetails(orderId);
            }
        });

        binding.orderList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetailsAdapter(this, orderList, binding.orderList);
        binding.orderList.setAdapter(adapter);
    }

    private void bindOrderDetails(OrderDetail orderDetail) {
        Order_details order_details = orderDetail.getOrder_details();
        Delivery_address delivery_address = orderDetail.getDelivery_address();
        Rider_info rider_info = orderDetail.getRider_info();


//        Payment type
        paymentMode = orderDetail.getOrder_details().getPayment_mode();

//        Promo code
        if ((order_details.getIs_promo().equalsIgnoreCase("Y"))) {
            binding.rlPromo.setVisibility(View.VISIBLE);
            binding.promoCodeAmountText.setText("KSh " + order_details.getPromocode_price());
        } else {
            binding.rlPromo.setVisibility(View.GONE);
        }

//        Change payment label
        if (paymentMode.equals("C")) {
            binding.changePaymentText.setText(R.string.change_to_online_payment);
        } else if (paymentMode.equals("O")) {
            binding.changePaymentText.setText(R.string.change_to_cash_payment);
        }

//        Credit charge
        if (paymentMode.equals("R")) {
            binding.changePaymentText.setVisibility(View.GONE);
            binding.rlCreditCharge.setVisibility(View.VISIBLE);
            // The credit fee is parsed as a double and shown with two decimals, so "150" becomes
            // "KSh 150.00".
            binding.creditChargeText.setText("KSh " + String.format("%.2f", Double.parseDouble(order_details.getCredit_fee())));

            if (order_details.getPayment_status().equals("N")) {
                binding.creditSummaryText.setVisibility(View.VISIBLE);
                // The order date is parsed as a long and the credit time line as a whole number of
                // days; DateUtils.getDueDate combines them into the due date text.
                long orderTime = Long.parseLong(order_details.getOrder_date());
                int daysUntilDue = Integer.parseInt(order_details.getCredit_time_line());
                String dueDate = com.seldatra.user.util.DateUtils.getDueDate(orderTime, daysUntilDue);
                binding.creditSummaryText.setText("Your payment is due on or before " + dueDate + ".");

            } else {
                binding.creditSummaryText.setVisibility(View.GONE);
            }
        } else {
            binding.rlCreditCharge.setVisibility(View.GONE);
            binding.creditSummaryText.setVisibility(View.GONE);
        }

//        Delivery Charge
        if (TextUtils.isEmpty(order_details.getDeliver_charge())) {
            binding.rlDeliveryCharge.setVisibility(View.GONE);
        } else {
            binding.rlDeliveryCharge.setVisibility(View.VISIBLE);
            binding.deliveryChargeText.setText("KSh " +
                    String.format("%.2f", Double.parseDouble(order_details.getDeliver_charge())));
        }

//        Rider details
        new GlideImageLoader(this).load(rider_info.getRider_image(), binding.riderImage);
        binding.riderNameText.setText(rider_info.getRider_name());
        binding.vehicleNumberText.setText(rider_info.getVehicle_number());

//        Details
        binding.orderIdText.setText("VT" + order_details.getOrder_id());
        binding.dateText.setText(com.seldatra.user.util.DateUtils.formatDate(Long.parseLong(order_details.getOrder_date())));

//        User details text
        binding.userNameText.setText(delivery_address.getFull_name());
        binding.userAddressText.setText(delivery_address.getAddress());
        formatPhoneNumber(delivery_address.getMobile_number());

        // These fields are copied for onClick, so calling or tracking the rider uses the values
        // from the most recent response.
        latitude = delivery_address.getLatitude();
        longitude = delivery_address.getLongitude();
        deliveryAddress = delivery_address.getAddress();
        riderName = rider_info.getRider_name();
        riderImage = rider_info.getRider_image();
        riderPhone = rider_info.getMobile_number();
        riderId = rider_info.getRider_id();

//        Bill Details
        binding.subTotalText.setText("KSh " + order_details.getSub_total());
        binding.discountText.setText("Discount @ " + order_details.getDiscount_percentage() + "%");
        binding.discountAmountText.setText("KSh " + order_details.getDiscount());
        binding.priceText.setText("KSh " + order_details.getTotal_price());

        // The cancellation charge row follows the same empty-or-two-decimals rule as the delivery
        // charge.
        if (TextUtils.isEmpty(order_details.getCancelation_charge())) {
            binding.rlCancellationCharge.setVisibility(View.GONE);
        } else {
            binding.rlCancellationCharge.setVisibility(View.VISIBLE);
            binding.cancellationChargeText.setText("KSh " +
                    String.format("%.2f", Double.parseDouble(order_details.getCancelation_charge())));
        }

        if (order_details.getPayment_mode().equalsIgnoreCase("O")) {
            // Pay now needs online mode and a payment status other than "Y", and the status must
            // be "7". That status comes from the intent when it is given; otherwise it comes from
            // the first order item, which needs a non-empty order_list.
            if ((!order_details.getPayment_status().equalsIgnoreCase("Y")) &&
                    (TextUtils.isEmpty(orderStatus) ?
                            orderDetail.getOrder_list().get(0).getOrder_status().equalsIgnoreCase("7") : orderStatus.equalsIgnoreCase("7"))) {
                binding.payNowText.setVisibility(View.VISIBLE);
            } else {
                binding.payNowText.setVisibility(View.GONE);
            }
        } else {
            binding.payNowText.setVisibility(View.GONE);
        }

//        Change payment
        if (orderDetail.getOrder_list().get(0).getOrder_status().equalsIgnoreCase("7") &&
                order_details.getPayment_status().equals("N") && !order_details.getPayment_mode().equalsIgnoreCase("R")) {
            binding.changePaymentText.setVisibility(View.VISIBLE);
        } else {
            binding.changePaymentText.setVisibility(View.GONE);
        }
    }

    /**
     * for setup user phone number
     *
     * @param mobileNumber
     */
    private void formatPhoneNumber(String mobileNumber) {
        String phoneNumber = "";
        // Puts a space after the third and sixth characters. Example: "712345678" becomes "712 345
        // 678". Shorter numbers simply get fewer spaces, and longer ones keep their remaining
        // digits unspaced.
        for (int i = 0; i < mobileNumber.length(); i++) {
            phoneNumber = phoneNumber + mobileNumber.charAt(i);
            if (i == 2) {
                phoneNumber = phoneNumber + " ";
            } else if (i == 5) {
                phoneNumber = phoneNumber + " ";
            }
        }
        // The number is shown after a fixed "+254" prefix and two spaces.
        binding.userMobileNumberText.setText("+254  " + phoneNumber);
    }
}
