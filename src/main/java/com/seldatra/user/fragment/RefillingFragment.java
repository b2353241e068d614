/*
 * Shows the user's refilling orders, type "R", from the orderlist endpoint ten at a time, with
 * swipe refresh and load-more at the list end. loadOrders asks for the page at offset, and its
 * callbacks reconcile the shared orders list, offset and isLastPage. A first page or refresh
 * replaces the rows. A later page first drops the null footer row that load-more appended, then
 * adds its orders. An empty result swaps the list for emptyLayout.
 */
package com.seldatra.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.databinding.BaseEmptyOrderListBinding;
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

public class RefillingFragment extends BaseFragment {

    private BaseEmptyOrderListBinding binding;

    private OrderListAdapter adapter;
    /**
     * Start of the most recently requested page; every assignment keeps it a multiple of 10.
     */
    private int offset = 0;
    private ArrayList<Order_list> orders = new ArrayList<>();
    /**
     * Set from is_last on each success; any value other than "N", ignoring case, blocks further
     * load-more.
     */
    private String isLastPage = "N";

    private void loadOrders() {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", "R");
        params.put("start", String.valueOf(offset));
        params.put("limit", String.valueOf(10));

        ApiRequest request = ApiRequest.with(context);

        request.setParams(params);

        request.setEndpoint("orderlist");

        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                // A swipe refresh already shows its spinner and load-more shows the footer row, so
                // only a non-swipe load of the first page uses showLoading.
                if (!binding.swipeRefresh.isRefreshing()) {
                    if (offset == 0)
                        showLoading();
                }
            }

            @Override
            public void onError(int ResponseCode, ArrayList<String> errors) {
                hideLoading();
                binding.swipeRefresh.setRefreshing(false);
                // A failed load-more drops its loading footer and steps back, so the next load asks
                // for the same page again.
                if (offset > 0) {
                    offset = offset - 10;
                    orders.remove(orders.size() - 1);
                    adapter.notifyItemRemoved(orders.size());
                    adapter.loadFailed();
                } else {
                    // A failed refresh leaves the pages listed, so the offset goes back to the
                    // last of them.
                    offset = (orders.size() - 1) / 10 * 10;
                }
                showErrors(context, errors);
            }

            @Override
            public void onSuccess(int ResponseCode, JSONObject response, String success) {

                hideLoading();

                if(binding.swipeRefresh.isRefreshing())
                    binding.swipeRefresh.setRefreshing(false);


                if (orders.size() > 0) {
                    // Updating the listItems such that it has all items but the loadMore.
                    orders.remove(orders.size() - 1);
                    adapter.notifyItemRemoved(orders.size());
                }

                // At offset 0 the removal above took a real order rather than a footer; clearing
                // here discards the rest, leaving only the new page.
                if(offset == 0)
                    orders.clear();
                MyOrder myOrder = new GsonBuilder().create().fromJson(response.toString(), MyOrder.class);

                orders.addAll(myOrder.getOrder_list());

                // Cylinder sizes from every response replace those saved before.
                prefs.saveCylinderSizes(myOrder.getCylinder_size_list());

                isLastPage = myOrder.getIs_last();

                adapter.setOrders(orders);
                adapter.resetLoading();

                updateEmptyView();

            }
        });

        request.execute();

    }

    private void updateEmptyView() {

        if (orders.size() > 0) {
            binding.orderList.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);

        } else {
            binding.orderList.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Called from each onCreateView, so each new view reloads from offset 0 and gets a fresh
     * adapter that wraps the same orders list.
     */
    private void setupRecycler() {

        offset = 0;

        loadOrders();

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                offset = 0;

                loadOrders();

            }
        });

        binding.orderList.setLayoutManager(new LinearLayoutManager(context));

        adapter = new OrderListAdapter(context, orders, binding.orderList,false) {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped order's id, master id and status to the details screen.
                MyOrderDetailsActivity.launch(activity,false,orders.get(position).getOrder_id(),orders.get(position).getMaster_id(),orders.get(position).getOrder_status());
            }
        };
        binding.orderList.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new OrderListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isLastPage.equalsIgnoreCase("N")) {
                    // The null row is the adapter's loading footer; success removes it before
                    // adding the page, and failure removes it and undoes the offset step.
                    offset = offset + 10;
                    orders.add(null);
                    adapter.notifyItemInserted(orders.size() - 1);
                    loadOrders();
                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (binding == null)
            binding = DataBindingUtil
                    .inflate(inflater, R.layout.fragment_refilling, container, false);

        setupRecycler();

        return binding.getRoot();

    }

}
