/*
 * Shows the user's saved addresses in a paged list and lets the user edit, delete, mark one as
 * default or add a new one. Each page asks the "addresslist" endpoint for five rows. The offset
 * and isLast fields drive paging: a refresh or resume resets offset to 0, and scrolling to the end
 * adds 5 and appends a null loading row that the success or error callback removes again. The
 * adapter displays the addresses list itself, so each change to it is followed by an adapter
 * notification or setAddresses. Delete and set-default each post to their own endpoint and update
 * the list only after the server answers.
 */
package com.seldatra.user.fragment;

import android.app.Dialog;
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
import com.seldatra.user.databinding.AbstractAddressBinding;
import com.seldatra.user.model.Address;
import com.seldatra.user.model.Address_list;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.ui.activity.AddNewAddressActivity;
import com.seldatra.user.ui.activity.EditAddressActivity;
import com.seldatra.user.base.BaseFragment;
import com.seldatra.user.adapter.AddressListAdapter;
import com.seldatra.user.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * {@link BaseFragment} subclass
 */
public class AddressListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept across view recreation: onCreateView inflates a layout only while this is null.
     */
    private AbstractAddressBinding binding;

    private AddressListAdapter adapter;

    /**
     * Start index of the page requested next; it moves in steps of 5, the page size sent as
     * "limit".
     */
    private int offset = 0;

    /**
     * Rows shown by the adapter; while a further page loads, the last entry is a null placeholder.
     */
    private ArrayList<Address_list> addresses = new ArrayList<>();
    /**
     * The server's is_last value from the latest page; "N" in any case allows another load-more.
     */
    private String isLast = "N" ;

    public AddressListFragment() {
        // Required empty public constructor
    }

    private void setupClickListeners() {
        binding.addAddressButton.setOnClickListener(this);
    }


    private void setupList() {
        // A newly set-up list is valid only from the first page.
        offset = 0;
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                loadAddresses();
            }
        });

        // initialize the view
        binding.addressList.setLayoutManager(new LinearLayoutManager(context));

        // Each callback gets the adapter position and uses it directly as an index into addresses.
        adapter = new AddressListAdapter(context, addresses, binding.addressList) {
            @Override
            public void onEditClick(int position) {
                EditAddressActivity.start(activity, false, addresses.get(position));
            }

            @Override
            public void onSetDefaultClick(int position) {
                // Exactly one entry is marked "Y" locally before the server call. The list is not
                // redrawn until setDefaultAddress succeeds; on a failure it is loaded again.
                for (int i = 0; i < addresses.size(); i++) {
                    addresses.get(i).setIs_default(i == position ? "Y" : "N");
                }
                setDefaultAddress(addresses.get(position).getId());
            }

            @Override
            public void onDeleteClick(int position) {
                // Nothing is sent to the server until the user confirms in the dialog.
                confirmDelete(position);
            }
        };
        binding.addressList.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new AddressListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once the server reports the last page, later scroll-end events do nothing.
                // Example: offset 0 becomes 5, a null row is appended at the end, and the request
                // asks for start 5, limit 5.
                if (isLast.equalsIgnoreCase("N")){
                    offset = offset + 5;
                    addresses.add(null);
                    adapter.notifyItemInserted(addresses.size() - 1);
                    loadAddresses();
                }

            }
        });
    }

    /**
     * The negative button only dismisses the dialog; the positive one dismisses it and then
     * deletes the address at the captured position.
     */
    private void confirmDelete(int position) {
        new TwoButtonDialog(activity, getString(R.string.delete_address),
                getString(R.string.delete_address_message)) {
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
     * Sends the id of the address at position. The row is removed locally only after success; on
     * error the list stays as it was and no message is shown.
     */
    private void deleteAddress(int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("address_id", addresses.get(position).getId());

        ApiRequest request = ApiRequest.with(activity);
        request.setParams(params);
        request.setEndpoint("deleteaddress");
        request.setCallback(new ApiCallback() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onError(int status, ArrayList<String> messages) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(int status, JSONObject response, String message) {
                        hideLoading();
                        // Removing and notifying the same index keeps the adapter in step with the
                        // list.
                        addresses.remove(position);
                        adapter.notifyItemRemoved(position);
                    }

                });
        request.execute();
    }

    /**
     * Requests one page starting at offset. The callbacks read offset and the refresh state when
     * they run to decide whether the page replaces the list or extends it.
     */
    private void loadAddresses() {

        HashMap<String, String> param = new HashMap<>();
        param.put("start", offset + "");
        param.put("limit", 5 + "");
        ApiRequest request = ApiRequest.with(context);
        request.setParams(param);
        request.setEndpoint("addresslist");
        request.setCallback(new ApiCallback() {
                    @Override
                    public void onStart() {

                        // A swipe refresh starts from a new empty list. Only a first-page load
                        // that is not a refresh shows the loading indicator; a load-more already
                        // shows its placeholder row.
                        if (binding.swipeRefresh.isRefreshing())
                            addresses = new ArrayList<>();
                        else if (offset == 0)
                            showLoading();

                    }

                    @Override
                    public void onError(int status, ArrayList<String> messages) {
                        hideLoading();
                        binding.swipeRefresh.setRefreshing(false);
                        // A failed load-more drops its loading row and steps back, so the next
                        // load asks for the same page again.
                        if (offset > 0) {
                            offset = offset - 5;
                            addresses.remove(addresses.size() - 1);
                            adapter.notifyItemRemoved(addresses.size());
                            adapter.loadFailed();
                        }
                        // A refresh has replaced the list in onStart; the adapter shows that one.
                        adapter.setAddresses(addresses);
                        updateEmptyState();
                        showErrors(context, messages);
                    }

                    @Override
                    public void onSuccess(int status, JSONObject response, String message) {
                        hideLoading();

                        if (binding.swipeRefresh.isRefreshing())
                            binding.swipeRefresh.setRefreshing(false);

                        // drop the loading placeholder row
                        if (addresses.size() > 0) {
                            addresses.remove(addresses.size() - 1);
                            adapter.notifyItemRemoved(addresses.size());
                        }

                        // A first-page result discards the earlier rows, so a resume or refresh
                        // does not duplicate entries.
                        if (offset == 0) {
                            addresses.clear();
                        }

                        Gson gson = new GsonBuilder().create();
                        // Gson maps the whole response into Address; its address list supplies the
                        // new rows and its is_last value gates further paging.
                        Address address = gson.fromJson(response.toString(), Address.class);

                        addresses.addAll(address.getAddress_list());
                        isLast = address.getIs_last();
                        adapter.setAddresses(addresses);
                        // Called after each successful page, the counterpart of loadFailed in the
                        // error path.
                        adapter.resetLoading();

                        updateEmptyState();
                    }

                });
        request.execute();

    }


    /**
     * @param id of the address
     */
    private void setDefaultAddress(String id) {
        // Tells the server which address is the default; onSetDefaultClick has already set the
        // local flags before this call.
        HashMap<String, String> param = new HashMap<>();
        param.put("address_id", id);
        ApiRequest request = ApiRequest.with(context);
        request.setParams(param);
        request.setEndpoint("defaultaddress");
        request.setCallback(new ApiCallback() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onError(int status, ArrayList<String> messages) {
                        hideLoading();
                        // The flags were changed before the call; the server's list puts them back.
                        offset = 0;
                        loadAddresses();
                    }

                    @Override
                    public void onSuccess(int status, JSONObject response, String message) {
                        hideLoading();
                        // Redraws every row so the moved "Y" flag shows. The toast text is the
                        // response's "message" field, which optString turns into an empty string
                        // when it is absent.
                        adapter.notifyDataSetChanged();
                        showShortToast(response.optString("message"));
                    }

                });
        request.execute();
    }


    /**
     * Shows the list when it has at least one row and the no-data layout otherwise; a trailing
     * null placeholder counts as a row.
     */
    private void updateEmptyState() {

        if (addresses.size() > 0) {
            binding.addressList.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.addressList.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onClick(View v) {
        // Only this id opens AddNewAddressActivity; clicks from any other view are ignored.
        if (v.getId() == R.id.btnAddAddress) {
            AddNewAddressActivity.start(activity, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (binding == null) {
            // If the fragment's view is recreated, the earlier binding is reused instead of
            // inflating again.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delivery_address, container, false);
        }
        setupClickListeners();
        // setupList does not load anything; the first page comes from onResume.
        setupList();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, for example after returning from add or edit. The offset is
        // reset to the first page.
        offset = 0;
        loadAddresses();
    }
}
