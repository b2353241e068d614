/*
 * Home screen that lists the user's ongoing orders ten at a time, sending type "OG" to the
 * "orderlist" endpoint, with the same refresh and load-more paging as the completed-orders list.
 * It also has buttons to refill or make a new purchase and a toolbar menu for notifications and
 * the cart. Each resume reloads the first page. When the prefs flag ISFROMPREVIEW is "Y", resume
 * also clears the flag, requests directions from the stored rider position to the stored user
 * position, and shows the first leg's duration and distance in a dialog.
 */
package com.seldatra.user.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.databinding.MyOrdersBinding2;
import com.seldatra.user.model.MyOrder;
import com.seldatra.user.model.Order_list;
import com.seldatra.user.model.googledistance.DirectionsResponse;
import com.seldatra.user.network.ApiInterfaceMap;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.RetrofitClient;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.ui.activity.AddNewPurchaseActivity;
import com.seldatra.user.ui.activity.CartActivity;
import com.seldatra.user.ui.activity.NotificationListActivity;
import com.seldatra.user.ui.activity.OrderDetailsActivity;
import com.seldatra.user.ui.activity.RefillNowActivity;
import com.seldatra.user.base.BaseFragment;
import com.seldatra.user.adapter.OrderListAdapter;
import com.seldatra.user.dialog.OrderConfirmDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * {@link BaseFragment} subclass
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated again on every onCreateView call.
     */
    private MyOrdersBinding2 binding;

    private OrderListAdapter adapter;
    /**
     * Start index of the next requested page, moving in steps of 10.
     */
    private int offset = 0;

    private ArrayList<Order_list> orders = new ArrayList<>();
    /**
     * The server's is_last value from the latest page; "N" in any case allows another load-more.
     */
    private String isLast = "N" ;

    public HomeFragment() {
        // Required empty public constructor
    }
    /**
     * Only sets up the list; the first page is requested by onResume.
     */
    private void setupList() {

        offset = 0;
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                loadOrders();
            }
        });

        // initialize the view
        binding.myOrderList.setLayoutManager(new LinearLayoutManager(context));

        adapter = new OrderListAdapter(context, orders, binding.myOrderList, true) {
            @Override
            public void onItemClick(int position) {
                // Opens the details screen with the master id and status of the tapped order.
                OrderDetailsActivity.start(activity, false, orders.get(position).getMaster_id(), orders.get(position).getOrder_status());
            }
        };

        binding.myOrderList.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new OrderListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: from offset 0, offset becomes 10 and a null loading row is appended
                // before the request for start 10.
                if (isLast.equalsIgnoreCase("N")){
                    offset = offset + 10;
                    orders.add(null);
                    adapter.notifyItemInserted(orders.size() - 1);
                    loadOrders();
                }

            }
        });
    }

    /**
     * Requests one page from offset; the callbacks decide from offset whether the page replaces
     * the list or extends it.
     */
    private void loadOrders() {

        HashMap<String, String> param = new HashMap<>();
        param.put("type", "OG");
        param.put("start", offset + "");
        param.put("limit", 10 + "");

        ApiRequest request = ApiRequest.with(context);
        request.setParams(param);
        request.setEndpoint("orderlist");
        request.setCallback(new ApiCallback() {
                    @Override
                    public void onStart() {
                        // Only a first-page load that is not a refresh shows the loading
                        // indicator.
                        if (!binding.swipeRefresh.isRefreshing() && offset == 0)
                            showLoading();
                    }

                    @Override
                    public void onError(int status, ArrayList<String> messages) {
                        // Example for a failed refresh with 10 rows listed: offset becomes 9 / 10
                        // * 10 = 0.
                        hideLoading();
                        binding.swipeRefresh.setRefreshing(false);
                        // A failed load-more drops its loading row and steps back, so the next
                        // load asks for the same page again.
                        if (offset > 0) {
                            offset = offset - 10;
                            orders.remove(orders.size() - 1);
                            adapter.notifyItemRemoved(orders.size());
                            adapter.loadFailed();
                        } else {
                            // A failed refresh leaves the pages listed, so the offset goes back
                            // to the last of them.
                            offset = (orders.size() - 1) / 10 * 10;
                        }
                        showErrors(context, messages);
                    }

                    @Override
                    public void onSuccess(int status, JSONObject response, String message) {
                        hideLoading();

                        if (binding.swipeRefresh.isRefreshing())
                            binding.swipeRefresh.setRefreshing(false);

                        // drop the loading placeholder row
                        if (orders.size() > 0) {
                            orders.remove(orders.size() - 1);
                            adapter.notifyItemRemoved(orders.size());
                        }

                        // A first-page result replaces the list, so resume and refresh do not
                        // duplicate rows.
                        if (offset == 0) {
                            orders.clear();
                        }

                        Gson gson = new GsonBuilder().create();
                        MyOrder myOrder = gson.fromJson(response.toString(), MyOrder.class);

                        orders.addAll(myOrder.getOrder_list());
                        // Each page's cylinder_size_list is handed to prefs as well as the order
                        // rows.
                        prefs.saveCylinderSizes(myOrder.getCylinder_size_list());
                        isLast = myOrder.getIs_last();
                        adapter.setOrders(orders);

                        adapter.resetLoading();
                        updateEmptyState();

                    }

                });
        request.execute();

    }

    /**
     * Requests directions between two "lat,long" strings with the given key. The rider name, bike
     * number and image are passed unchanged to the dialog.
     */
    private void getRoute(String start, String end, String key, String name, String bikeNumber,String riderImage) {
        ApiInterfaceMap fetchInterface = RetrofitClient.getRetrofit().create(ApiInterfaceMap.class);
        fetchInterface.APICall(start, end, key).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx answer has no body.
                    if (response.body() == null) return;
                    String result = response.body().string();
                    JSONObject jsonObj = new JSONObject(result);
                    // The dialog is shown only when the directions response is "OK"; any other
                    // status comes without routes. A parse or read failure is only logged.
                    if (jsonObj.optString("status").equalsIgnoreCase("OK")) {
                        DirectionsResponse jsonResp = new GsonBuilder().create().fromJson(result, DirectionsResponse.class);
                        showRouteInfo(jsonResp, bikeNumber, name, riderImage);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the call is cancelled and nothing is shown.
                call.cancel();
            }
        });
    }

    /**
     * The dialog's confirm button only dismisses it.
     */
    private void showRouteDialog(String timing, String distance, String bikeNumber, String name, String riderImage) {
        new OrderConfirmDialog(context, bikeNumber, timing, distance, name, riderImage) {
            @Override
            protected void onConfirmClick(Dialog dialog) {
                dialog.dismiss();
            }
        }.show();
    }

    private void updateEmptyState() {

        if (orders.size() > 0) {
            binding.myOrderList.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.myOrderList.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Uses the first leg of the first route; getRoute calls this only for an "OK" status.
     */
    private void showRouteInfo(DirectionsResponse jsonResp, String bikeNumber, String name, String riderImage) {
        String timing = jsonResp.getRoutes().get(0).getLegs().get(0).getDuration().getText();
        String distance = jsonResp.getRoutes().get(0).getLegs().get(0).getDistance().getText();
        showRouteDialog(timing, distance, bikeNumber, name, riderImage);
    }

    private void setupClickListeners() {
        binding.refillButton.setOnClickListener(this);
        binding.addNewPurchaseButton.setOnClickListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the notification and cart items; setHasOptionsMenu in onCreateView makes this
        // callback run.
        inflater.inflate(R.menu.menu_home, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ids not matched below.
        switch (item.getItemId()) {
            case R.id.itemNotification:
                NotificationListActivity.start(activity, false);
                break;

            case R.id.itemCart:
                CartActivity.open(activity, false);
                break;
        }

        return true;
    }

    @Override
    public void onClick(View v) {

        // Clicks from any other view fall through with no action.
        switch (v.getId()) {
            case R.id.btnRifillNow:
                RefillNowActivity.start(activity, false);
                break;

            case R.id.btnAddNewPurchase:
                AddNewPurchaseActivity.start(activity, false);
                break;


        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // for toolbar menu
        setHasOptionsMenu(true);

        setupClickListeners();
        setupList();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume restarts paging from the first page, which replaces the list on success.
        offset = 0;
        loadOrders();

        // The flag is reset to "N" before the route request, so the dialog appears once each time
        // the flag is set. Missing prefs values read as empty strings.
        if (prefs.getString("ISFROMPREVIEW","").equalsIgnoreCase("Y")) {
            prefs.putString("ISFROMPREVIEW","N");
            String start_lat = prefs.getString("rider_lat","");
            String start_long = prefs.getString("rider_long","");
            String end_lat = prefs.getString("user_lat","");
            String end_long = prefs.getString("user_long","");
            String name = prefs.getString("rider_name","");
            String bike_number = prefs.getString("bike_number","");
            String rider_image = prefs.getString("rider_image","");
            // The origin is the rider position and the destination the user position, each joined
            // as "lat,long".
            getRoute(start_lat + "," + start_long, end_lat + "," + end_long, "YOUR_GOOGLE_MAPS_API_KEY", name, bike_number, rider_image);
        }
    }

}
