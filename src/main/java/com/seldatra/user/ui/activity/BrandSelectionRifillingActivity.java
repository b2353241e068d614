/*
 * Lets the user pick at most one brand from a grid loaded from the server, with optional search,
 * and sends the picks back to the caller. onCreate reads the earlier picks and the purchase type
 * from the intent, and that triggers the first fetch. Later edits in the search field trigger
 * further fetches. Each fetch marks the returned brands whose ids are already in selectedBrands
 * and then rebuilds the grid adapter. Taps go through onBrandSelected, which keeps brands,
 * selectedBrands and selectedCount in step, and tvNext returns selectedBrands.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.adapter.BrandAdapter;
import com.seldatra.user.databinding.BrandSearchBinding;
import com.seldatra.user.model.Brand;
import com.seldatra.user.model.Brand_list;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.util.ExtraKeys;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Brand picker for a single brand. The chosen brands go back to the caller as a RESULT_OK extra
 * under selectedBrandListKey.
 */
public class BrandSelectionRifillingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set from activity_select_kit_one in onCreate, so setupToolbar and readIntentData can only
     * run after that.
     */
    private BrandSearchBinding binding;

    private BrandAdapter adapter;
    /**
     * Each fetch replaces this with a new list, and the adapter keeps whichever list was current
     * when setupBrandList built it.
     */
    private ArrayList<Brand_list> brands = new ArrayList<>();

    /**
     * Kept apart from brands so that picks survive a new search; it is seeded from the intent and
     * is the list put into the result.
     */
    private ArrayList<Brand_list> selectedBrands = new ArrayList<>();

    /**
     * Comes from purchaseTypeKey: "R" selects the select_brand heading, and any other value
     * selects filter_by_brand.
     */
    private String selectionType = "";

    private String searchText = "";

    /**
     * Starts as the size of the list passed in the intent. The adapter gets it in its constructor
     * and again through setSelectedCount after each tap.
     */
    private int selectedCount = 0;

    private void setupBrandList() {
        // Two columns per row.
        binding.rvBrandList.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new BrandAdapter(BrandSelectionRifillingActivity.this, brands, selectedCount) {
            @Override
            public void onBrandSelected(int position, int selectedSize) {
                // Tapping a selected brand deselects it: its flag becomes "N", the count drops by
                // one, and entries with the same id (compared ignoring case) are taken out of
                // selectedBrands.
                if (brands.get(position).getIsSelected().equalsIgnoreCase("Y")) {
                    brands.get(position).setIsSelected("N");
                    selectedCount--;
                    for (int i = 0; i < selectedBrands.size(); i++) {
                        if (selectedBrands.get(i).getId().equalsIgnoreCase(brands.get(position).getId()))
                            selectedBrands.remove(i);
                    }
                } else {
                    // The adapter supplies selectedSize, and a brand is added only when it is
                    // below 1. For example, with one brand already chosen, tapping a second brand
                    // only shows the toast.
                    if (selectedSize < 1) {
                        brands.get(position).setIsSelected("Y");
                        selectedCount++;
                        selectedBrands.add(brands.get(position));
                    } else {
                        showShortToast("you can only select one brand");
                    }
                }

                // Pushes the new count to the adapter before redrawing, so the next tap's limit
                // check sees the current state.
                adapter.setSelectedCount(selectedCount);
                adapter.notifyDataSetChanged();
            }
        };

        binding.rvBrandList.setAdapter(adapter);
    }

    private void setupSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches only once three or more characters are typed, so "ab" leaves the list
                // as it is and "abc" fetches.
                if (s.length() > 2) {
                    hideKeyboard();
                    searchText = s.toString();
                    fetchBrands(selectionType, searchText);
                }
                // Clearing the field reloads the unfiltered list with an empty search_text.
                if (s.length() == 0) {
                    hideKeyboard();
                    searchText = s.toString();
                    fetchBrands(selectionType, "");
                }
            }
        });
    }

    /**
     * setup the toolbar
     */
    private void setupToolbar() {
        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.select_brand));
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * fetch brands
     */
    private void fetchBrands(String selectionType, String searchText) {
        // Each answer fills a fresh list, so results from different searches never mix. onSuccess
        // rebuilds the adapter around the new list.
        HashMap<String, String> params = new HashMap<>();
        // search_text is the only parameter the request carries; selectionType does not reach the
        // server.
        params.put("search_text", searchText);

        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("brandlist");
        request.setCallback(new ApiCallback() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onError(int statusCode, ArrayList<String> error) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideLoading();

                        Brand brand = new GsonBuilder().create().fromJson(
                                response.toString(),
                                Brand.class
                        );
                        brands = new ArrayList<>();
                        brands.addAll(brand.getBrand_list());
                        // Restores the selection marks: each returned brand whose id matches an
                        // entry in selectedBrands (ignoring case) is set to "Y", so a chosen brand
                        // still shows as chosen in new search results.
                        for (int i = 0; i < brands.size(); i++) {
                            for (int j = 0; j < selectedBrands.size(); j++) {
                                if (selectedBrands.get(j).getId().equalsIgnoreCase(brands.get(i).getId())) {
                                    brands.get(i).setIsSelected("Y");
                                }
                            }
                        }

                        // A non-empty result rebuilds the adapter around the new list. An empty
                        // result hides the grid and shows tvNoBrandFound, and the search field
                        // stays visible in both cases so the query can be changed.
                        if (brands.size() > 0) {
                            setupBrandList();
                            binding.rvBrandList.setVisibility(View.VISIBLE);
                            binding.tlSearch.setVisibility(View.VISIBLE);
                            binding.tvNoBrandFound.setVisibility(View.GONE);
                        } else {
                            binding.rvBrandList.setVisibility(View.GONE);
                            binding.tlSearch.setVisibility(View.VISIBLE);
                            binding.tvNoBrandFound.setVisibility(View.VISIBLE);
                        }
                    }
                });
        request.execute();
    }

    /**
     * read the intent data
     */
    private void readIntentData() {
        if (getIntent() != null) {
            // The caller must supply this extra, because the size loop below reads it straight
            // away.
            selectedBrands = (ArrayList<Brand_list>) getIntent().getSerializableExtra(ExtraKeys.selectedBrandListKey);

            // Adds one per entry, which leaves selectedCount equal to selectedBrands.size(); one
            // preselected brand gives 1.
            for (int i = 0; i < selectedBrands.size(); i++) {
                selectedCount++;
            }


            selectionType = getIntent().getStringExtra(ExtraKeys.purchaseTypeKey);
            if (selectionType.equalsIgnoreCase("R")) {
                binding.tvTitle.setText(getResources().getString(R.string.select_brand));
            } else {
                binding.tvTitle.setText(getResources().getString(R.string.filter_by_brand));
            }
            // The first load, with no filter.
            fetchBrands(selectionType, "");
        }
    }

    /**
     * setup the listeners
     */
    private void setupListeners() {
        binding.tvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvNext:
                Intent intent = new Intent();
                // The result can be empty if the user deselected everything.
                intent.putExtra(ExtraKeys.selectedBrandListKey, selectedBrands);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_kit_one);

        // setupToolbar and setupListeners need the binding set just above. readIntentData starts
        // the first fetch before setupSearch attaches the watcher.
        setupToolbar();

        setupListeners();
        readIntentData();
        setupSearch();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cart icon opens CartActivity without clearing the task, and every menu item reports
        // itself as handled.
        if (item.getItemId() == R.id.itemCart) {
            CartActivity.open(this, false);
        }
        return true;
    }
}
