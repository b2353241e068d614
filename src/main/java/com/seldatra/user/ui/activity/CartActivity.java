/*
 * Shows the user's cart as loaded from the server and lets them change quantities or remove items.
 * onCreate calls loadCart, which asks for up to 20 items starting at offset 0. updateEmptyState
 * then either rebuilds the list adapter or shows the empty layout. The adapter's increment and
 * delete callbacks lead to updateCartQuantity or removeCartItem, which change cartItems when the
 * server succeeds. A quantity change also reloads the whole cart, with the loading indicator
 * turned off through showsFetchLoading. open is how other screens start this one.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.adapter.CartAdapter;
import com.seldatra.user.databinding.PostListBinding;
import com.seldatra.user.model.CartItem;
import com.seldatra.user.model.Cart_item_list;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class CartActivity extends BaseActivity implements View.OnClickListener {

    private PostListBinding binding;

    /**
     * Replaced by a new list at the start of every fetch. The adapter keeps the list it was built
     * with until updateEmptyState builds a new one.
     */
    private ArrayList<Cart_item_list> cartItems = new ArrayList<>();
    private CartAdapter adapter;

    /**
     * Starts as true, so the first load shows the loading indicator. updateCartQuantity sets it to
     * false and nothing here sets it back, so every later reload runs without the indicator.
     */
    private Boolean showsFetchLoading = true;

    /**
     * shall load the cart items from server
     */
    private void loadCart() {
        fetchCartItems();
    }

    /**
     * setup the toolbar
     */
    private void setupToolbar() {
        binding.toolbar.titleText.setText(getResources().getString(R.string.cart));
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * fetch the cart items from the server
     */
    private void fetchCartItems() {
        // Reset before the request goes out, so the list stays empty until the response fills it.
        cartItems = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        // Always asks for the first page of 20, so items past the twentieth are never loaded.
        params.put("start", "0");
        params.put("limit", "20");

        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("cartlist");
        request.setCallback(new ApiCallback() {
                    @Override
                    public void onStart() {
                        if (showsFetchLoading)
                            showLoading();
                    }

                    @Override
                    public void onError(int statusCode, ArrayList<String> error) {
                        if (showsFetchLoading)
                            hideLoading();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        if (showsFetchLoading)
                            hideLoading();

                        CartItem cartItem = new GsonBuilder().create().fromJson(
                                response.toString(),
                                CartItem.class
                        );

                        // updateEmptyState then builds a fresh adapter around the filled list, or
                        // shows the empty layout if the server returned no items.
                        cartItems.addAll(cartItem.getCart_item_list());
                        updateEmptyState();
                    }
                });
        request.execute();
    }

    /**
     * remove the cart item
     */
    private void removeCartItem(String id, int pos) {
        HashMap<String, String> params = new HashMap<>();
        params.put("item_id", id);
        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("removecart");
        request.setCallback(new ApiCallback() {
                    @Override
                    public void onStart() {
                    }

                    // onStart and onError do nothing, so a failed removal leaves the list as it
                    // was and shows no message.
                    @Override
                    public void onError(int statusCode, ArrayList<String> error) {
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        try {
                            // Removes by the position captured at tap time. A position that is no
                            // longer in cartItems throws IndexOutOfBoundsException, and the catch
                            // only prints it.
                            cartItems.remove(pos);
                            adapter.notifyDataSetChanged();
                            // If the list is still non-empty this also builds a new adapter; if it
                            // is now empty the empty layout is shown.
                            updateEmptyState();

                            showShortToast(response.optString("message"));
                        }catch (IndexOutOfBoundsException ex){
                            ex.printStackTrace();
                        }

                    }
                });
        request.execute();
    }

    /**
     * update the quantity
     */
    private void updateCartQuantity(String id, int quantity, int pos) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cart_id", id);
        params.put("quantity", String.valueOf(quantity));
        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("updatecart");
        request.setCallback(new ApiCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onError(int statusCode, ArrayList<String> error) {
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        try {
                            // The flag is cleared before fetchCartItems so the reload is silent.
                            // The local item is updated first so the new quantity shows at once,
                            // and the reload later replaces cartItems with the server's data.
                            showsFetchLoading = false;
                            cartItems.get(pos).setQuantity(String.valueOf(quantity));
                            adapter.notifyDataSetChanged();
                            updateEmptyState();
                            fetchCartItems();
                            // Goes to the adapter that updateEmptyState built two lines earlier,
                            // which still holds the list as it was before the reload.
                            adapter.updateQuantity(pos, String.valueOf(quantity));
                            showShortToast(response.optString("message"));
                        }catch (IndexOutOfBoundsException ex){
                            ex.printStackTrace();
                        }

                    }
                });
        request.execute();
    }

    /**
     * opens the cart screen
     *
     * @param launcher    the calling activity
     * @param isClearTop whether to start it in a new, cleared task
     */
    public static void open(Activity launcher, boolean isClearTop) {
        // With isClearTop, the cart opens in a new task that replaces the existing one and without
        // a window animation. In both cases the slide transition is then requested.
        Intent intent = null;
        if (isClearTop) {
            intent = new Intent(launcher, CartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent = new Intent(launcher, CartActivity.class);
        }
        launcher.startActivity(intent);
        launcher.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * update the empty state
     */
    private void updateEmptyState() {
        // A non-empty cart shows the list and titleText, hides subtitleText, and rebuilds the
        // adapter. An empty cart reverses all three views.
        if (cartItems.size() > 0) {
            binding.recycler.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.VISIBLE);
            setupCartList(cartItems);
        } else {
            binding.recycler.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * setup the cart list
     */
    private void setupCartList(ArrayList<Cart_item_list> cartItems) {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));

        // The callbacks read the cartItems parameter, which hides the field of the same name, so
        // positions refer to the list this adapter was built with.
        adapter = new CartAdapter(this, cartItems) {
            @Override
            public void onIncrementClick(int position) {
                // Quantities are stored as strings; "2" becomes 3, and 3 is sent. A value that is
                // not a number throws NumberFormatException, which nothing here catches.
                int quantity = Integer.parseInt(cartItems.get(position).getQuantity());
                quantity = quantity + 1;
                updateCartQuantity(cartItems.get(position).getId(), quantity, position);
            }

            @Override
            public void onDeleteClick(int position) {

                try {
                    // When the quantity is above 1, delete lowers it by one ("3" is sent as 2); at
                    // "1" the whole item is removed instead.
                    if (Integer.parseInt(cartItems.get(position).getQuantity()) > 1) {
                        int quantity = Integer.parseInt(cartItems.get(position).getQuantity());
                        quantity = quantity - 1;
                        updateCartQuantity(cartItems.get(position).getId(), quantity, position);
                    } else {
                        removeCartItem(cartItems.get(position).getId(), position);
                    }
                }catch (IndexOutOfBoundsException ex){
                    ex.printStackTrace();
                }


            }
        };
        binding.recycler.setAdapter(adapter);
    }

    /**
     * setup the listeners
     */
    private void setupListeners() {
        binding.titleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCheckOut:
                // Checkout opens the delivery address screen without clearing the task.
                DeliveryAddressActivity.start(this, false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cart);
        // The toolbar and listeners need the binding, and loadCart comes last so its results have
        // views to fill.
        setupToolbar();
        setupListeners();
        loadCart();
    }
}
