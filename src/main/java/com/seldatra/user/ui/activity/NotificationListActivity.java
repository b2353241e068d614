/*
 * Shows the user's notifications in a list that loads 10 at a time from the "notificationlist"
 * endpoint, with swipe-to-refresh, load-more on scroll, a clear-all button and a menu switch for
 * the notification setting. The scroll listener and fetchNotifications share offset and isLast:
 * each request sends offset as "start", and the listener moves offset forward only while the last
 * response set isLast to "N". A first-page load, whether from onCreate, a swipe or clear-all,
 * resets offset to 0 and starts from a new list. The notification setting is read from stored
 * login data when the menu is prepared and written back there once the server accepts a change.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.adapter.NotificationListAdapter;
import com.seldatra.user.databinding.AbstractNotificationBinding;
import com.seldatra.user.model.Notification;
import com.seldatra.user.model.Notification_list;
import com.seldatra.user.model.login.Login;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationListActivity extends BaseActivity implements View.OnClickListener {

    private AbstractNotificationBinding binding;

    /**
     * Start index sent with the next list request; 0 for the first page, then moved in steps of 10
     * to match the fixed limit.
     */
    private int offset = 0;
    private NotificationListAdapter adapter;
    /**
     * notificationStatus holds the value the switch will send next, always the opposite of the
     * stored setting; isLast is the server's last-page flag, and only "N" (any case) allows
     * another load-more.
     */
    private String notificationStatus, isLast = "N";
    /**
     * Rows shown by the adapter; during a load-more it ends with a null entry that acts as the
     * loading row.
     */
    private ArrayList<Notification_list> notificationList = new ArrayList<>();

    public static void start(Activity activity, boolean isClearStack) {
        Intent intent = null;
        if (isClearStack) {
            intent = new Intent(activity, NotificationListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent = new Intent(activity, NotificationListActivity.class);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_list);

        setupToolbar();
        // The first fetch starts inside setupRecyclerView before the adapter exists, and its
        // callbacks use adapter, so they must not run before setupRecyclerView returns.
        setupRecyclerView();
        bindClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_notification_status, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.itemNotificationStatus);
        // The item is hidden, but its icon and notificationStatus are still set from stored login
        // data. For example, a stored "Y" gives notificationStatus "N" and the switch-on icon.
        item.setVisible(false);

        if (prefs.getLoginData().getUser_info().getIs_notification() != null &&
                prefs.getLoginData().getUser_info().getIs_notification().equalsIgnoreCase("Y")) {
            notificationStatus = "N";
            item.setIcon(getResources().getDrawable(R.drawable.ic_switch_on));
        } else {
            notificationStatus = "Y";
            item.setIcon(getResources().getDrawable(R.drawable.ic_switch_off));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.itemNotificationStatus) {
            // Sends the value chosen in onPrepareOptionsMenu or by the last successful toggle.
            toggleNotificationSetting(notificationStatus, item);
        }
        return true;
    }

    private void bindClickListeners() {
        binding.clearAllButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClearAll:
                clearAllNotifications();
                break;
        }
    }

    //    setup views
    private void setupToolbar() {
        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.notification));
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_left_arrow_black);
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //    setup recycler view
    private void setupRecyclerView() {
        offset = 0;
        fetchNotifications();

//        set on refresh listener
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                fetchNotifications();
            }
        });

//        attach recycler view adapter and layout manager
        binding.notificationList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new NotificationListAdapter(this, notificationList, binding.notificationList);
        binding.notificationList.setAdapter(adapter);

        adapter.setOnLoadMoreListener(new NotificationListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Any isLast value other than "N" stops further pages, so scrolling past the end
                // sends no request.
                if (isLast.equalsIgnoreCase("N")) {
                    // Example: after the first page offset goes from 0 to 10, so the request asks
                    // for start=10, limit=10.
                    offset = offset + 10;
                    // The null row is added before the request so the loading footer shows;
                    // onSuccess and onError each remove it again.
                    notificationList.add(null);
                    adapter.notifyItemInserted(notificationList.size() - 1);
                    fetchNotifications();
                }
            }
        });
    }

//    update view

    private void updateEmptyView() {
        // Shows the list and the clear-all button only when there are rows; otherwise it shows the
        // empty-state text.
        if (notificationList.size() > 0) {
            binding.notificationList.setVisibility(View.VISIBLE);
            binding.noDataText.setVisibility(View.GONE);
            binding.clearAllButton.setVisibility(View.VISIBLE);
        } else {
            binding.notificationList.setVisibility(View.GONE);
            binding.noDataText.setVisibility(View.VISIBLE);
            binding.clearAllButton.setVisibility(View.GONE);
        }
    }

    /**
     * for toggle notification  setting
     */
    private void toggleNotificationSetting(final String newSetting, final MenuItem item) {
        HashMap<String, String> params = new HashMap<>();
        // The chosen value is sent under "is_online" to the "notificationsetting" endpoint.
        params.put("is_online", newSetting);

        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("notificationsetting");
        request.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                hideLoading();
                showErrors(errors);
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                hideLoading();
                try {

                    // newSetting is the value just sent, so "Y" means the setting is now on and the
                    // next toggle must send "N".
                    if (newSetting.equalsIgnoreCase("Y")) {
                        notificationStatus = "N";
                        item.setIcon(getResources().getDrawable(R.drawable.ic_switch_on));
                    } else {
                        notificationStatus = "Y";
                        item.setIcon(getResources().getDrawable(R.drawable.ic_switch_off));
                    }

                    showShortToast(response.getString("message"));

                    // Persisting the new value to the stored login data keeps onPrepareOptionsMenu
                    // in step with the server the next time the menu is prepared.
                    Login login = prefs.getLoginData();
                    login.getUser_info().setIs_notification(newSetting);
                    prefs.saveLoginData(login);

                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        });
        request.execute();
    }

    //    fetch notification
    private void fetchNotifications() {
        // A first-page load starts from a new empty list; the adapter receives it through
        // setNotifications in onSuccess or onError.
        if (offset == 0) {
            notificationList = new ArrayList<>();
        }
        HashMap<String, String> params = new HashMap<>();
        // "start" is the current offset and "limit" is fixed at 10, the same step the load-more
        // listener adds.
        params.put("start", String.valueOf(offset));
        params.put("limit", String.valueOf(10));

        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        apiRequest.setEndpoint("notificationlist");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
                // The full-screen loading indicator appears only for a first page that did not
                // come from a swipe; a swipe already shows its spinner and a load-more shows the
                // null footer row.
                if (!binding.swipeRefresh.isRefreshing() && (offset == 0)) {
                    showLoading();
                }
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                if (binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }
                hideLoading();
                // A failed load-more drops its loading row and steps back, so the next load asks
                // for the same page again.
                if (offset > 0) {
                    offset = offset - 10;
                    // The removed row is the null footer; after removal, size() equals its former
                    // index, which is the position reported to the adapter.
                    notificationList.remove(notificationList.size() - 1);
                    adapter.notifyItemRemoved(notificationList.size());
                    adapter.loadFailed();
                } else {
                    // A failed first-page load leaves the new empty list; the adapter is handed it
                    // so that load-more adds to the list it shows.
                    adapter.setNotifications(notificationList);
                    updateEmptyView();
                }
                showErrors(errors);
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                hideLoading();
                if (binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }
                // On a load-more the last row is the null footer added by onLoadMore; on a
                // first-page load the list is new and empty, so nothing is removed.
                if (notificationList.size() > 0) {
                    notificationList.remove(notificationList.size() - 1);
                    adapter.notifyItemRemoved(notificationList.size());
                }
                if (offset == 0) {
                    notificationList.clear();
                }
                // Gson maps the whole response onto Notification; its list is appended to any
                // earlier pages, and its is_last value replaces isLast.
                Notification notificationResponse = new GsonBuilder().create().fromJson(response.toString(), Notification.class);

                notificationList.addAll(notificationResponse.getNotification_list());

                isLast = notificationResponse.getIs_last();

                adapter.setNotifications(notificationList);
                // resetLoading is called after the list is updated so the adapter can fire
                // onLoadMore again for the next page.
                adapter.resetLoading();
                updateEmptyView();
            }
        });
        apiRequest.execute();
    }

    /**
     * for clear all notification
     */
    private void clearAllNotifications() {
        HashMap<String, String> params = new HashMap<>();

        ApiRequest apiRequest = ApiRequest.with(this);
        apiRequest.setParams(params);
        // The request sends no parameters, and its onStart shows no loading indicator.
        apiRequest.setEndpoint("clearnotificationlist");
        apiRequest.setCallback(new ApiCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int code, ArrayList<String> errors) {
                showErrors(errors);
            }

            @Override
            public void onSuccess(int code, JSONObject response, String message) {
                try {
                    showShortToast(response.getString("message"));

                    // After the server clears the list, a first-page reload from offset 0 replaces
                    // the rows and updateEmptyView switches to the empty state if nothing comes
                    // back.
                    offset = 0;
                    fetchNotifications();

                } catch (JSONException je) {
                    je.printStackTrace();
                }
            }
        });
        apiRequest.execute();
    }
}
