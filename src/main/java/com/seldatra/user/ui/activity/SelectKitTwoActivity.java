/*
 * Shows a paged list of products for one purchase type, optionally filtered by selected brands,
 * and lets each row add its product to the cart. The type arrives in the launching intent:
 * readArguments stores it, and setupPurchaseList requests the first page and wires up
 * pull-to-refresh and load-more. Every reload goes through loadPurchases, which reads the shared
 * fields offset, selectedBrands and purchaseType, and its callbacks rebuild the purchases list
 * that the adapter displays. A change to the brand filter, whether from the picker result or from
 * removing a brand, first resets offset to 0, so the next response replaces the list rather than
 * appending to it.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.adapter.SelectedBrandAdapter;
import com.seldatra.user.adapter.PurchaseListAdapter;
import com.seldatra.user.databinding.ProductListBinding;
import com.seldatra.user.model.Brand_list;
import com.seldatra.user.model.Purchase;
import com.seldatra.user.model.Purchase_list;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.util.ExtraKeys;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SelectKitTwoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * type is stored under purchaseTypeKey. readArguments only loads the list when extras are
     * present.
     */
    public static void start(Activity activity, boolean finishActivity, String type) {
        Intent intent;
        if (finishActivity) {
            intent = new Intent(activity, SelectKitTwoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent = new Intent(activity, SelectKitTwoActivity.class);
        }
        intent.putExtra(ExtraKeys.purchaseTypeKey, type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private ProductListBinding binding;
    private PurchaseListAdapter purchaseAdapter;
    private SelectedBrandAdapter brandAdapter;
    private ArrayList<Brand_list> selectedBrands = new ArrayList<>();
    /**
     * Backs the adapter. During a load-more its last entry is a null placeholder until the
     * response or the error removes it.
     */
    private ArrayList<Purchase_list> purchases = new ArrayList<>();
    private String purchaseType = "";
    /**
     * The start index sent to the server. It moves in steps of 10, the page size, and 0 means the
     * next successful response replaces the list instead of being appended.
     */
    private int offset = 0;
    /**
     * The is_last flag from the most recent response. Load-more only requests a page while this is
     * "N".
     */
    private String isLastPage = "N";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_kit_two);
        setupToolbar();
        // readArguments sets purchaseType and creates the list adapter. Without intent extras
        // neither happens and nothing is loaded.
        readArguments();
        setClickListeners();
    }

    /**
     * Shows the list when it has rows and the llFilter view otherwise. For example, a first page
     * with no products hides the list.
     */
    private void updateEmptyState(ArrayList<Purchase_list> purchaseLists) {
        if (purchaseLists.size() > 0) {
            binding.rvProducts.setVisibility(View.VISIBLE);
            binding.llFilter.setVisibility(View.GONE);
        } else {
            binding.rvProducts.setVisibility(View.GONE);
            binding.llFilter.setVisibility(View.VISIBLE);
        }
    }

    private void setupBrands(ArrayList<Brand_list> brands) {
        if (brands.size() > 0) {
            binding.ivProduct.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_greater));
        } else {
            binding.ivProduct.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
        }
        binding.rvCategories.setLayoutManager(new GridLayoutManager(SelectKitTwoActivity.this, 2));
        SelectedBrandAdapter adapter = new SelectedBrandAdapter(SelectKitTwoActivity.this, brands) {
            @Override
            public void onBrandClick(int position) {
                // brands is the same object as selectedBrands, so this removal also changes the
                // brand_id filter. The offset reset makes the reload replace the list starting
                // from the first page.
                brands.remove(position);
                brandAdapter.notifyDataSetChanged();
                offset = 0;
                loadPurchases(purchaseType);
                if (brands.size() > 0) {
                    binding.ivProduct.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_greater));
                } else {
                    binding.ivProduct.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        };
        binding.rvCategories.setAdapter(adapter);
        brandAdapter = adapter;
    }

    private void setClickListeners() {
        binding.llSort.setOnClickListener(this);
    }

    private void setupPurchaseList() {
        offset = 0;
        // Requests the first page for the stored purchase type.
        loadPurchases(purchaseType);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh restarts from the first page. The spinner is stopped in
                // onSuccess or onError.
                offset = 0;
                loadPurchases(purchaseType);
            }
        });
        binding.rvProducts.setLayoutManager(new LinearLayoutManager(SelectKitTwoActivity.this));
        PurchaseListAdapter adapter = new PurchaseListAdapter(SelectKitTwoActivity.this, purchases, binding.rvProducts) {
            @Override
            public void onRemoveClick(int position) {
                // Adds this row's product to the cart and stays on the list.
                addToCart(purchases.get(position).getProduct_id(), false);
            }

            @Override
            public void onDetailsClick(int position) {
                // Adds this row's product to the cart and opens the cart once the server accepts
                // it.
                addToCart(purchases.get(position).getProduct_id(), true);
            }
        };
        binding.rvProducts.setAdapter(adapter);
        purchaseAdapter = adapter;
        purchaseAdapter.setOnLoadMoreListener(new PurchaseListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more advances by one page and appends a null placeholder row before
                // the request. For example, after the first page offset goes from 0 to 10, and the
                // request asks for start 10.
                if (isLastPage.equalsIgnoreCase("N")) {
                    offset = offset + 10;
                    purchases.add(null);
                    purchaseAdapter.notifyItemInserted(purchases.size() - 1);
                    loadPurchases(purchaseType);
                }
            }
        });
    }

    private void setupToolbar() {
        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.select_kit));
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
     * Posts a single product with quantity 1. The refill fields (size, size id and brand) are sent
     * empty and is_refilling is "N".
     */
    private void addToCart(String product_id, boolean openCart) {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", product_id);
        params.put("is_refilling", "N");
        params.put("cylinder_size", "");
        params.put("quantity", "1");
        params.put("brand_id", "");
        params.put("size_id", "");
        ApiRequest apiRequest = ApiRequest.with(SelectKitTwoActivity.this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("addtocart");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int errorCode, ArrayList<String> errors) {
                hideLoading();
                showErrors(errors);
            }

            @Override
            public void onSuccess(int successCode, JSONObject response, String successString) {
                hideLoading();
                showShortToast(response.optString("message"));
                if (openCart)
                    CartActivity.open(SelectKitTwoActivity.this, false);
            }
        });
        apiRequest.execute();
    }

    private void loadPurchases(String gas_type) {
        HashMap<String, String> params = new HashMap<>();
        String selectedBrandString = "";
        // Joins the brand ids with commas and then cuts off the trailing one: ids 2, 5 and 8 give
        // "2,5,8". With no brands, brand_id is sent empty.
        if (selectedBrands.size() > 0) {
            for (int i = 0; i < selectedBrands.size(); i++) {
                selectedBrandString = selectedBrandString + selectedBrands.get(i).getId() + ",";
            }
            selectedBrandString = selectedBrandString.substring(0, selectedBrandString.length() - 1);
        }
        params.put("brand_id", selectedBrandString);
        params.put("new_purchase_type", gas_type);
        // start and limit select the page: offset 20 with limit 10 asks for the third page of
        // results.
        params.put("start", String.valueOf(offset));
        params.put("limit", String.valueOf(10));
        ApiRequest apiRequest = ApiRequest.with(SelectKitTwoActivity.this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("purchaselist");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                //show only if user is not manually refreshing the list
                if (!binding.swipeRefresh.isRefreshing() && offset == 0)
                    showLoading();
            }

            @Override
            public void onError(int errorCode, ArrayList<String> errors) {
                // The loading dialog and the refresh spinner are both stopped, whichever request
                // failed. In the refresh branch below, integer division rounds down to the start
                // of a page: 25 listed rows give 24 / 10 * 10 = 20, and an empty list gives -1 /
                // 10 * 10 = 0.
                hideLoading();
                binding.swipeRefresh.setRefreshing(false);
                // A failed load-more drops its loading row and steps back, so the next load asks
                // for the same page again.
                if (offset > 0) {
                    // For example, a failed request at offset 30 restores offset to 20 and removes
                    // the null row that onLoadMore appended.
                    offset = offset - 10;
                    purchases.remove(purchases.size() - 1);
                    purchaseAdapter.notifyItemRemoved(purchases.size());
                    purchaseAdapter.loadFailed();
                } else {
                    // A failed refresh leaves the pages listed, so the offset goes back to the
                    // last of them.
                    offset = (purchases.size() - 1) / 10 * 10;
                }
                showErrors(errors);
            }

            @Override
            public void onSuccess(int successCode, JSONObject response, String successString) {
                hideLoading();
                if (binding.swipeRefresh.isRefreshing())
                    binding.swipeRefresh.setRefreshing(false);
                if (purchases.size() > 0) {
                    // Drops the last entry, which after a load-more is the null placeholder. At
                    // offset 0 the clear below discards the whole list anyway.
                    purchases.remove(purchases.size() - 1);
                    purchaseAdapter.notifyItemRemoved(purchases.size());
                }
                if (offset == 0)
                    purchases.clear();
                // Gson maps the whole response onto Purchase. Its list is appended, and its
                // is_last value decides whether onLoadMore requests more pages.
                Purchase purchase = new GsonBuilder().create().fromJson(response.toString(), Purchase.class);
                purchases.addAll(purchase.getPurchase_list());
                isLastPage = purchase.getIs_last();
                purchaseAdapter.setItems(purchases);
                purchaseAdapter.resetLoading();
                updateEmptyState(purchases);
            }
        });
        apiRequest.execute();
    }

    private void readArguments() {
        // start always puts the type extra, so a launch through start always loads the list.
        // getStringExtra gives null if the extras exist without that key.
        if (getIntent().getExtras() != null) {
            purchaseType = getIntent().getStringExtra(ExtraKeys.purchaseTypeKey);
            setupPurchaseList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Any result that carries data replaces the brand filter and reloads from page 0.
            // setupBrands then shows the new list and its arrow icon.
            selectedBrands = (ArrayList<Brand_list>) data.getSerializableExtra(ExtraKeys.selectedBrandListKey);
            offset = 0;
            loadPurchases(purchaseType);
            setupBrands(selectedBrands);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSelectBrand:
                // Opens the brand picker with the current brands and this screen's purchase type.
                // The result returns to onActivityResult under request code 120.
                Intent intent = new Intent(SelectKitTwoActivity.this, BrandSelectionActivity.class);
                intent.putExtra(ExtraKeys.selectedBrandListKey, selectedBrands);
                intent.putExtra(ExtraKeys.purchaseTypeKey, purchaseType);
                startActivityForResult(intent, 120);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.itemCart) {
            CartActivity.open(this, false);
        }
        // true is returned for every item, so none is passed on to the superclass handler.
        return true;
    }
}
