/*
 * Lets the user build a cylinder refill order: a cylinder size and a quantity are picked from
 * grids, brands are picked on a separate screen, and the choice is posted to the addtocart
 * endpoint. onCreate sets up the toolbar, the click listeners and the two pickers, whose tap
 * callbacks write the chosen values into the fields cylinderSize, sizeId and quantity. The brand
 * list comes back through onActivityResult and is shown by setupBrands, which removes entries from
 * that same list when one is tapped. The add and request actions check those fields in a fixed
 * order and then call addToCart, and they differ only in whether the cart opens after the server
 * accepts the item.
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

import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.adapter.SelectedBrandAdapter;
import com.seldatra.user.adapter.CylinderSizeAdapter;
import com.seldatra.user.adapter.QuantityAdapter;
import com.seldatra.user.databinding.HomeBindingBase;
import com.seldatra.user.model.Brand_list;
import com.seldatra.user.model.Cylinder_size_list;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.util.ExtraKeys;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class RefillNowActivity extends BaseActivity implements View.OnClickListener {

    /**
     * With finishActivity true, NEW_TASK plus CLEAR_TASK replace the whole task, so this screen
     * becomes its only activity. Otherwise the screen is pushed onto the current stack. The slide
     * transition is requested on the calling activity in both cases.
     */
    public static void start(Activity activity, boolean finishActivity){
        Intent intent;
        if(finishActivity){
            intent = new Intent(activity, RefillNowActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }else{
            intent = new Intent(activity, RefillNowActivity.class);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private HomeBindingBase binding;
    private ArrayList<Cylinder_size_list> cylinderSizes;
    private CylinderSizeAdapter cylinderAdapter;
    private QuantityAdapter quantityAdapter;
    private SelectedBrandAdapter brandAdapter;
    /**
     * cylinderSize and sizeId are always set together from the same list entry, first by
     * setupCylinderSizes and then on each size tap, and addToCart sends both.
     */
    private String cylinderSize = "";
    /**
     * Starts at "1" so an order passes the checks without any quantity tap, and setupQuantities
     * overwrites it with position + 1.
     */
    private String quantity = "1";
    private String sizeId = "";
    /**
     * Holds the brands returned by the selection screen. onActivityResult replaces the object and
     * setupBrands removes from that same object, so both the checks in onClick and the brand_id
     * parameter see those removals.
     */
    private ArrayList<Brand_list> selectedBrands = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refill_now);
        setupToolbar();
        setClickListeners();
        loadData();
    }

    private void setupCylinderSizes(ArrayList<Cylinder_size_list> sizes){
        // The first entry is preselected, so the list must hold at least one size, since get(0) on
        // an empty list throws.
        cylinderSize = sizes.get(0).getSize();
        sizeId = sizes.get(0).getId();
        binding.rvFirst.setLayoutManager(new GridLayoutManager(RefillNowActivity.this, 5));
        cylinderAdapter = new CylinderSizeAdapter(RefillNowActivity.this, sizes) {
            @Override
            public void onSizeClick(int position) {
                // The adapter keeps the selected position for display, while the size and its id
                // are copied into the fields that addToCart reads.
                cylinderAdapter.setSelectedPosition(position);
                cylinderAdapter.notifyDataSetChanged();
                cylinderSize = sizes.get(position).getSize();
                sizeId = sizes.get(position).getId();
            }
        };
        binding.rvFirst.setAdapter(cylinderAdapter);
    }

    private void setupQuantities(){
        binding.rvSecond.setLayoutManager(new GridLayoutManager(RefillNowActivity.this, 5));
        QuantityAdapter adapter = new QuantityAdapter(RefillNowActivity.this) {
            @Override
            public void onQuantityClick(int position) {
                quantityAdapter.setSelectedPosition(position);
                quantityAdapter.notifyDataSetChanged();
                // Quantity is the position counted from 1: tapping the first cell gives "1" and
                // the fifth gives "5".
                quantity = String.valueOf(position + 1);
            }
        };
        binding.rvSecond.setAdapter(adapter);
        // Stored in the field because the tap callback above reaches the adapter through
        // quantityAdapter, and it is assigned here during setup, before the user can tap.
        quantityAdapter = adapter;
    }

    private void setupBrands(ArrayList<Brand_list> brands){
        // The arrow icon shows whether any brand is selected: ic_arrow_greater with at least one,
        // ic_arrow_down with none.
        if(brands.size() > 0){
            binding.ivProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_greater));
        }else{
            binding.ivProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
        }

        binding.rvThird.setLayoutManager(new GridLayoutManager(RefillNowActivity.this, 2));
        SelectedBrandAdapter adapter = new SelectedBrandAdapter(RefillNowActivity.this, brands) {
            @Override
            public void onBrandClick(int position) {
                // brands is the list handed in by onActivityResult, which is selectedBrands
                // itself, so a tap removes the brand from the order, and the icon is then
                // recomputed for the new size.
                brands.remove(position);
                brandAdapter.notifyDataSetChanged();
                if(brands.size() > 0){
                    binding.ivProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_greater));
                }else{
                    binding.ivProfile.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        };
        binding.rvThird.setAdapter(adapter);
        brandAdapter = adapter;
    }

    private void setClickListeners() {
        binding.tvsubTitle.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.llContent.setOnClickListener(this);
    }

    private void loadData() {
        // The sizes are read from the stored preferences, not from the network, and the cast needs
        // the stored value to be an ArrayList.
        cylinderSizes = (ArrayList<Cylinder_size_list>) prefs.getCylinderSizes();
        setupQuantities();
        setupCylinderSizes(cylinderSizes);
    }

    private void setupToolbar() {
        binding.toolbar.titleText.setText(getResources().getString(R.string.refilling));
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Any result that carries data replaces the selection, whatever the request code. A
            // result without data keeps the previous list.
            selectedBrands = (ArrayList<Brand_list>) data.getSerializableExtra(ExtraKeys.selectedBrandListKey);
            setupBrands(selectedBrands);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Opens the refill brand picker with the current selection and purchase type "R".
            // Request code 120 comes back through onActivityResult.
            case R.id.llSelectBrand:
                Intent intent = new Intent(RefillNowActivity.this, BrandSelectionRifillingActivity.class);
                intent.putExtra(ExtraKeys.selectedBrandListKey, selectedBrands);
                intent.putExtra(ExtraKeys.purchaseTypeKey, "R");
                startActivityForResult(intent,120);
                break;
            case R.id.tvAddToCart:
                // The checks run in order and only the first one that fails is reported: no brand,
                // then an empty size, then an empty quantity.
                if (selectedBrands.size() == 0){
                    showShortToast("Please select any one brand");
                }else if (cylinderSize.equalsIgnoreCase("")){
                    showShortToast("Please select cylinder size");
                }else if(quantity.equalsIgnoreCase("")){
                    showShortToast("Please select quantity");
                }else{
                    addToCart(false);
                }
                break;
            // Runs the same checks as tvAddToCart and passes true to addToCart instead of false.
            case R.id.tvRequestOrder:
                if (selectedBrands.size() == 0){
                    showShortToast("Please select any one brand");
                }else if (cylinderSize.equalsIgnoreCase("")){
                    showShortToast("Please select cylinder size");
                }else if(quantity.equalsIgnoreCase("")){
                    showShortToast("Please select quantity");
                }else{
                    addToCart(true);
                }
                break;

        }
    }
    /**
     * openCart true opens the cart once the server accepts the item. false only shows the server
     * message.
     */
    private void addToCart(boolean openCart) {
        String selectedBrandString = "";
        // Joins the brand ids with commas and then cuts off the trailing one: ids 4 and 9 build
        // "4,9," and end up as "4,9". With no brands the string stays empty.
        if (selectedBrands.size() > 0) {
            for (int i = 0; i < selectedBrands.size(); i++) {
                selectedBrandString = selectedBrandString + selectedBrands.get(i).getId() + ",";
            }
            selectedBrandString = selectedBrandString.substring(0, selectedBrandString.length() - 1);
        }
        HashMap<String, String> params = new HashMap<>();
        // A refill is described by its size, size id, quantity and brands, so product_id is sent
        // empty and is_refilling is "Y".
        params.put("product_id", "");
        params.put("is_refilling", "Y");
        params.put("cylinder_size", cylinderSize);
        params.put("quantity", quantity);
        params.put("brand_id", selectedBrandString);
        params.put("size_id", sizeId);
        ApiRequest apiRequest = ApiRequest.with(RefillNowActivity.this);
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
                // optString returns an empty string when the response has no message field, so the
                // toast can be blank.
                showShortToast(response.optString("message"));
                if (openCart)
                    CartActivity.open(RefillNowActivity.this, false);
            }
        });
        apiRequest.execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.itemCart){
            CartActivity.open(this, false);
        }
        // Only itemCart triggers an action, but true is returned for every item, so no item is
        // passed on to the superclass handler.
        return true;
    }
}
