/*
 * Shows the user's saved delivery addresses in a list paged five per request, and lets the user
 * refresh, load more, edit, delete, set a default and continue to the order preview. offset,
 * addressList and isLast are shared by the load, refresh and load-more paths. onResume and
 * pull-to-refresh reset offset to 0 and reload. The adapter's load-more callback adds a null
 * placeholder row and advances offset by 5 before it calls loadAddresses. The success handler
 * strips that placeholder, replaces or extends the list and stores the server's last-page flag.
 * Setting a default flips the flags locally first and then calls the server.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.adapter.AddressListAdapter;
import com.seldatra.user.dialog.TwoButtonDialog;
import com.seldatra.user.databinding.AddressListBinding;
import com.seldatra.user.model.Address;
import com.seldatra.user.model.Address_list;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

// This activity displays a user's saved delivery addresses and allows managing them.
public class DeliveryAddressActivity extends BaseActivity implements View.OnClickListener {

    private AddressListAdapter adapter;
    private AddressListBinding binding;
    /**
     * Start index sent to the server. It is reset to 0 and moved only in steps of 5, so it stays a
     * multiple of 5.
     */
    private int offset = 0;
    /**
     * While a load-more request is in flight this list ends with one null placeholder, so code
     * that walks it must allow for a null entry.
     */
    private ArrayList<Address_list> addressList = new ArrayList<>();
    /**
     * Server's last-page flag. Load-more proceeds only while it equals "N", ignoring case.
     */
    private String isLast = "N";
    private String selectedAddressId;

    // Fetches the list of saved addresses from the API.
    private void loadAddresses() {
        HashMap<String, String> params = new HashMap<>();
        params.put("start", String.valueOf(offset));
        params.put("limit", String.valueOf(5));
        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("addresslist");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                // Only the first page shows the full-screen loader, and not during a
                // pull-to-refresh. A load-more shows its placeholder row instead.
                if (binding.swipeRefresh.isRefreshing()) {
                    addressList = new ArrayList<>();
                } else {
                    if (offset == 0) {
                        showLoading();
                    }
                }
            }

            @Override
            public void onError(int responseCode, ArrayList<String> errorMessage) {
                hideLoading();
                binding.swipeRefresh.setRefreshing(false);
                // A failed load-more drops its loading row and steps back, so the next load asks
                // for the same page again.
                if (offset > 0) {
                    offset = offset - 5;
                    addressList.remove(addressList.size() - 1);
                    adapter.notifyItemRemoved(addressList.size());
                    adapter.loadFailed();
                }
                // A refresh has replaced the list in onStart; the adapter shows that one.
                adapter.setAddresses(addressList);
                updateEmptyState();
                showErrors(errorMessage);
            }

            @Override
            public void onSuccess(int responseCode, JSONObject response, String message) {
                hideLoading();
                if (binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }
                // Drops the last row, which after a load-more is the null placeholder. Example:
                // page one holds 5 rows, load-more appends null at index 5 and sets offset to 5,
                // and this step removes index 5 before the next five rows are appended. With
                // offset 0 the list is cleared just below anyway.
                if (addressList.size() > 0) {
                    addressList.remove(addressList.size() - 1);
                    adapter.notifyItemRemoved(addressList.size());
                }
                if (offset == 0) {
                    addressList.clear();
                }
                // Gson maps the whole reply onto Address, and getAddress_list and getIs_last read
                // the parsed fields.
                Address address = new GsonBuilder().create().fromJson(response.toString(), Address.class);
                addressList.addAll(address.getAddress_list());
                isLast = address.getIs_last();
                adapter.setAddresses(addressList);
                adapter.resetLoading();
                updateEmptyState();
            }
        });
        apiRequest.execute();
    }

    // Sets an address from the list as the default.
    private void setDefaultAddress(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("address_id", id);
        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("defaultaddress");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int responseCode, ArrayList<String> errorMessage) {
                hideLoading();
                // The flags were changed before the call; the server's list puts them back.
                offset = 0;
                loadAddresses();
            }

            @Override
            public void onSuccess(int responseCode, JSONObject response, String message) {
                hideLoading();
                // The flags were already flipped in onSetDefaultClick, so this only redraws the
                // rows with their new values.
                adapter.notifyDataSetChanged();
                showShortToast(response.optString("message"));
            }
        });
        apiRequest.execute();
    }

    /**
     * When clearStack is true the calling activity is finished after the launch, and no task flags
     * are set.
     */
    public static void start(Activity activity, boolean clearStack) {
        if (clearStack) {
            Intent intent = new Intent(activity, DeliveryAddressActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            activity.finish();
        } else {
            Intent intent = new Intent(activity, DeliveryAddressActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    /**
     * Switches between the list with its next button and the no-data layout, based on the current
     * size of addressList.
     */
    private void updateEmptyState() {
        if (addressList.size() > 0) {
            binding.rvAddressList.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
            binding.llNoData.setVisibility(View.GONE);
            for (int i = 0; i < addressList.size(); i++) {
                if (addressList.get(i).getIs_default().equalsIgnoreCase("Y")) {
                    addressList.get(i).getId();
                }
            }
        } else {
            binding.rvAddressList.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.GONE);
            binding.llNoData.setVisibility(View.VISIBLE);
        }
    }

    private void bindClickListeners() {
        binding.btnAddAddress.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        // The overridden click callbacks read the addressList field at call time, so a position
        // indexes whichever list a refresh last installed.
        offset = 0;
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                loadAddresses();
            }
        });
        binding.rvAddressList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressListAdapter(this, addressList, binding.rvAddressList) {
            @Override
            public void onEditClick(int position) {
                EditAddressActivity.start(DeliveryAddressActivity.this, false, addressList.get(position));
            }

            @Override
            public void onSetDefaultClick(int position) {
                // Only the tapped row is marked "Y" and every other non-null row gets "N" before
                // the server call. The null check skips the load-more placeholder.
                for (int i = 0; i < addressList.size(); i++) {
                    Address_list address = addressList.get(i);
                    if (i == position) {
                        address.setIs_default("Y");
                        selectedAddressId = addressList.get(i).getId();
                    } else if (address != null) {
                        address.setIs_default("N");
                    }
                }
                setDefaultAddress(addressList.get(position).getId());
            }

            @Override
            public void onDeleteClick(int position) {
                confirmDelete(position);
            }
        };
        binding.rvAddressList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new AddressListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with offset 5 and isLast "N", offset becomes 10 and a null row is
                // appended and announced to the adapter. onSuccess or onError removes that row
                // again.
                if (isLast.equalsIgnoreCase("N")) {
                    offset = offset + 5;
                    addressList.add(null);
                    adapter.notifyItemInserted(addressList.size() - 1);
                    loadAddresses();
                }
            }
        });
    }

    private void setupToolbar() {
        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.delivery_address));
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Only the positive button reaches deleteAddress. The position is captured when the dialog
     * opens.
     */
    private void confirmDelete(final int position) {
        new TwoButtonDialog(this, getString(R.string.delete_address), getString(R.string.delete_address_message)) {
            @Override
            protected void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            protected void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                deleteAddress(position);
            }
        }.show();
    }

    /**
     * The row leaves addressList and the adapter only after the server reports success. On error
     * the list is left as it was.
     */
    private void deleteAddress(final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("address_id", addressList.get(position).getId());
        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(map);
        apiRequest.setEndpoint("deleteaddress");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int responseCode, ArrayList<String> errorMessage) {
                hideLoading();
            }

            @Override
            public void onSuccess(int responseCode, JSONObject response, String message) {
                hideLoading();
                addressList.remove(position);
                adapter.notifyItemRemoved(position);
            }
        });
        apiRequest.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupRecyclerView runs last, after the binding exists. The first load is left to
        // onResume, which follows onCreate.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_delivery_address);
        setupToolbar();
        bindClickListeners();
        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after adding or editing an address, so
        // the list starts again from the first page.
        offset = 0;
        loadAddresses();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAddAddress:
                AddNewAddressActivity.start(this, false);
                break;
            case R.id.tvNext:
                // An empty list sends the user to add an address. Otherwise the order preview
                // opens only if some non-null row is flagged "Y" in any case.
                if (addressList.size() > 0) {
                    boolean hasDefault = false;
                    for (int i = 0; i < addressList.size(); i++) {
                        if (addressList.get(i) != null && addressList.get(i).getIs_default().equalsIgnoreCase("Y")) {
                            hasDefault = true;
                        }
                    }
                    if (hasDefault) {
                        PreviewOrderActivity.start(this, false);
                    } else {
                        showShortToast("Please select any address as a defaulat address.");
                    }
                } else {
                    AddNewAddressActivity.start(this, false);
                }
                break;
        }
    }
}
