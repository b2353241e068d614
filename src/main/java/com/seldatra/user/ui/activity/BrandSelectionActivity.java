/*
 * Brand picker. It loads brands from "brandlist", marks those whose ids are in the incoming
 * selection, and shows them in a two-column grid where a tap toggles selection. The search box
 * refetches with its text once it has more than two characters, and clearing it refetches the full
 * list. selectedBrands is the running selection and selectedCount its size, handed to the adapter
 * so it can report the count on each tap. The Next button finishes with selectedBrands, and the
 * menu's cart item opens CartActivity.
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
 * Selects up to three brands and returns them under selectedBrandListKey with RESULT_OK. The earlier
 * selection arrives through the intent.
 */
public class BrandSelectionActivity extends BaseActivity implements View.OnClickListener {
    private BrandSearchBinding binding;
    private BrandAdapter adapter;
    private ArrayList<Brand_list> brandList = new ArrayList<>();
    /**
     * Replaced by the intent's list in readIntentExtras. It is kept across searches, so a brand
     * picked and then filtered out of view stays selected and is marked again when it reappears.
     */
    private ArrayList<Brand_list> selectedBrands = new ArrayList<>();
    /**
     * Purchase type from the intent. "R" in either case picks the select_brand title, and any
     * other value picks filter_by_brand.
     */
    private String type = "";
    private String searchText = "";
    /**
     * Starts at the size of the incoming selection and moves by one on each select or deselect.
     */
    private int selectedCount = 0;

    private void setupSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing "a" and then "ad" fetches nothing, "adi" fetches, and each further
                // character fetches again. Deleting back down to one or two characters fetches
                // nothing.
                if (editable.length() > 2) {
                    hideKeyboard();
                    searchText = editable.toString();
                    fetchBrands(type, searchText);
                }
                // Emptying the box reloads the unfiltered list.
                if (editable.length() == 0) {
                    hideKeyboard();
                    searchText = editable.toString();
                    fetchBrands(type, "");
                }
            }
        });
    }

    private void setupToolbar() {
        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.select_brand));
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

    private void fetchBrands(String type, String search) {
        // Each answer fills a fresh list, and the adapter is rebuilt with it, so the field always
        // holds the list shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("search_text", search);
        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("brandlist");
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
                Brand data = new GsonBuilder().create().fromJson(response.toString(), Brand.class);
                brandList = new ArrayList<>();
                brandList.addAll(data.getBrand_list());
                // Selection flags are restored by case-insensitive id match, because each response
                // builds new brand objects that carry no earlier selection state.
                for (int i = 0; i < brandList.size(); i++) {
                    for (int j = 0; j < selectedBrands.size(); j++) {
                        if (selectedBrands.get(j).getId().equalsIgnoreCase(brandList.get(i).getId())) {
                            brandList.get(i).setIsSelected("Y");
                        }
                    }
                }
                // Rebuilds the layout manager and adapter over the new list on every response.
                setupRecyclerView();
            }
        });
        request.execute();
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            // The caller must pass selectedBrandListKey (an empty list is fine) and purchaseTypeKey, since both
            // are used without null checks.
            selectedBrands = (ArrayList<Brand_list>) getIntent().getSerializableExtra(ExtraKeys.selectedBrandListKey);
            // Adds one for each incoming brand, so two brands passed in give selectedCount 2.
            for (int i = 0; i < selectedBrands.size(); i++) {
                selectedCount++;
            }
            type = getIntent().getStringExtra(ExtraKeys.purchaseTypeKey);
            if (type.equalsIgnoreCase("R"))
                binding.tvTitle.setText(getResources().getString(R.string.select_brand));
            else
                binding.tvTitle.setText(getResources().getString(R.string.filter_by_brand));
            // The first load uses an empty search, so the full list appears before anything is
            // typed.
            fetchBrands(type, "");
        }
    }

    private void setClickListeners() {
        binding.tvNext.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        binding.rvBrandList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter receives the current count. onBrandSelected gets the position tapped and the
        // count the adapter holds.
        adapter = new BrandAdapter(this, brandList, selectedCount) {
            @Override
            public void onBrandSelected(int position, int count) {
                // A selected brand is cleared, the count drops, and entries with its id are
                // removed from selectedBrands.
                if (brandList.get(position).getIsSelected().equalsIgnoreCase("Y")) {
                    brandList.get(position).setIsSelected("N");
                    selectedCount--;
                    for (int i = 0; i < selectedBrands.size(); i++) {
                        if (selectedBrands.get(i).getId().equalsIgnoreCase(brandList.get(position).getId()))
                            selectedBrands.remove(i);
                    }
                } else {
                    // The limit uses the adapter's count. With three brands selected a fourth tap
                    // only shows a toast, and deselecting is never blocked.
                    if (count < 3) {
                        brandList.get(position).setIsSelected("Y");
                        selectedCount++;
                        selectedBrands.add(brandList.get(position));
                    } else {
                        showShortToast("You can not select more then three brand.");
                    }
                }
                // Pushes the updated count into the adapter so the next tap reports it, then
                // redraws every cell to show the new flags.
                adapter.setSelectedCount(selectedCount);
                adapter.notifyDataSetChanged();
            }
        };
        binding.rvBrandList.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvNext) {
            Intent intent = new Intent();
            // Returns the running selection, including brands not in the current search results.
            intent.putExtra(ExtraKeys.selectedBrandListKey, selectedBrands);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_kit_one);
        setupToolbar();
        setClickListeners();
        // readIntentExtras runs before setupSearch, so type is set before any search can use it,
        // and the first fetch is already under way.
        readIntentExtras();
        setupSearch();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //first parameter is the file for icon and second one is menu
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        //calling the method of super class
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemCart)
            CartActivity.open(this, false);
        // Returns true for every item, so each item counts as handled.
        return true;
    }
}
