/*
 * Lists the user's completed orders ten at a time, sending type "C" to the "orderlist" endpoint,
 * with swipe refresh and load-more paging. The scroll listener and the request callbacks share
 * offset and isLast. A load-more adds 10 and appends a null loading row, a successful response
 * removes that row and appends the page, and an error steps back. Each successful page also hands
 * the response's cylinder sizes to prefs, and tapping an order opens its details.
 */
package com.seldatra.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.databinding.SwipeListBinding;
import com.seldatra.user.model.MyOrder;
import com.seldatra.user.model.Order_list;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.ui.activity.MyOrderDetailsActivity;
import com.seldatra.user.base.BaseFragment;
import com.seldatra.user.adapter.OrderListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * {@link BaseFragment} subclass
 */
public class CompletedOrdersFragment extends BaseFragment {

    /**
     * Inflated once and reused if the view is recreated.
     */
    private SwipeListBinding binding;

    /**
     * Start index of the next requested page, moving in steps of 10.
     */
    private int offset = 0;

    private ArrayList<Order_list> orders = new ArrayList<>();
    private OrderListAdapter adapter;
    /**
     * The server's is_last value from the latest page; "N" in any case allows another load-more.
     */
    private String isLast = "N" ;

    public CompletedOrdersFragment() {
        // Required empty public constructor
    }

    /**
     * Builds the paged request from offset; how the result is merged depends on the value of
     * offset when the callback runs.
     */
    private void loadOrders() {
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "C");
        param.put("start", offset + "");
        param.put("limit", 10 + "");

        ApiRequest request = ApiRequest.with(context);
        request.setParams(param);
        request.setEndpoint("orderlist");
        request.setCallback(new ApiCallback() {
                    @Override
                    public void onStart() {
                        // Only a first-page load that is not a refresh shows the loading
                        // indicator; a refresh has its spinner and a load-more has its placeholder
                        // row.
                        if (!binding.swipeRefresh.isRefreshing() && offset == 0)
                            showLoading();
                    }

                    @Override
                    public void onError(int status, ArrayList<String> messages) {
                        // Example for a failed refresh with 25 rows listed: offset becomes 24 / 10
                        // * 10 = 20. With no rows, (0 - 1) / 10 truncates to 0, so offset stays 0.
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

                        // A first-page result replaces the list, so a refresh does not duplicate
                        // rows.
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
     * Shows rootLayout instead of the list when there are no rows.
     */
    private void updateEmptyState() {
        if (orders.size() > 0) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.rootLayout.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupList() {
        // Here the first page is requested during view creation rather than on resume.
        offset = 0;
        loadOrders();
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                loadOrders();
            }
        });

        // initialize the view
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        adapter = new OrderListAdapter(context, orders, binding.recyclerView, false) {
            @Override
            public void onItemClick(int position) {
                // Passes the order id, master id and status of the tapped row to the details
                // screen.
                MyOrderDetailsActivity.launch(activity, false, orders.get(position)
                        .getOrder_id(), orders.get(position).getMaster_id(),
                        orders.get(position).getOrder_status());
            }
        };

        binding.recyclerView.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new OrderListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLast.equalsIgnoreCase("N")){
                    // Example: offset 10 becomes 20 and the request asks for start 20, limit 10.
                    offset = offset + 10;
                    orders.add(null);
                    adapter.notifyItemInserted(orders.size() - 1);
                    loadOrders();
                }

            }
        });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (binding == null) {
            // Reuses the earlier binding if the fragment's view is recreated.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_complete, container, false);
        }

        setupList();

        return binding.getRoot();
    }

}
