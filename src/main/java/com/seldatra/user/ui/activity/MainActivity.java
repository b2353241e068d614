/*
 * Runs the signed-in user's main screen: a navigation drawer whose rows swap fragments into one
 * container and retitle the toolbar, plus dialogs for logout, account deletion, pushed messages
 * and rider route info. onCreate inflates the layout, then initScreen picks the first fragment
 * from a notification-type extra, builds the toolbar and drawer, and starts a version check that
 * calls back onUpdateRequired. loadRideDetails then either shows the pushed message or reads rider
 * and user coordinates from prefs, fetches directions and shows travel time and distance. The
 * static isActive flag is raised in initScreen and onResume and lowered in onPause and onDestroy.
 * Logout and account deletion end the same way: prefs cleared and the task restarted at
 * authentication.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.adapter.DrawerAdapter;
import com.seldatra.user.dialog.CancelOrderDialog;
import com.seldatra.user.dialog.ConfirmDialog;
import com.seldatra.user.dialog.OrderConfirmDialog;
import com.seldatra.user.dialog.TwoButtonDialog;
import com.seldatra.user.fragment.AddressListFragment;
import com.seldatra.user.fragment.HelpFragment;
import com.seldatra.user.fragment.HomeFragment;
import com.seldatra.user.fragment.OrdersFragment;
import com.seldatra.user.fragment.ProfileFragment;
import com.seldatra.user.databinding.MainDrawerBinding;
import com.seldatra.user.model.googledistance.DirectionsResponse;
import com.seldatra.user.network.ApiRequest;
import com.seldatra.user.network.ApiInterfaceMap;
import com.seldatra.user.network.RetrofitClient;
import com.seldatra.user.network.callback.ApiCallback;
import com.seldatra.user.ui.service.RingtonePlayingService;
import com.seldatra.user.util.ExtraKeys;
import com.seldatra.user.util.VersionChecker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements VersionChecker.UpdateListener {

    /**
     * Set by the first back press and cleared 2000 ms later; a second press while it is still set
     * leaves the screen.
     */
    boolean backPressedOnce = false;
    private MainDrawerBinding binding;
    private ActionBarDrawerToggle drawerToggle;
    private DrawerAdapter drawerAdapter;
    private ArrayList<String> drawerTitles;
    /**
     * Taken from the isFromNotificationKey extra in loadRideDetails; it chooses between the
     * message dialog and the directions request.
     */
    private boolean openedFromPush = false;
    /**
     * Static, so one value is shared by every instance and readable without one through
     * isActive(); it is true from setup or resume until pause or destroy.
     */
    public static boolean isActive = false;

    public MainActivity() {
        // The receiver is created here but never registered
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent != null) {
                    String body = getIntent().getStringExtra(ExtraKeys.messageKey);
                    showNotificationDialog(body);
                }
            }
        };
    }

    private View getContentView() {
        return findViewById(android.R.id.content);
    }

    public static boolean isActive() {
        return isActive;
    }

    /**
     * With isCloseAll, NEW_TASK plus CLEAR_TASK empties the current task so this screen becomes
     * its only activity, and NO_ANIMATION suppresses the window animation; otherwise the screen is
     * pushed onto the caller's stack. Either way the caller's pending transition is then replaced
     * with the slide animations.
     */
    public static void launch(Activity activity, boolean isCloseAll) {
        Intent intent;
        if (isCloseAll) {
            intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        } else {
            intent = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Only the positive button calls logout; the negative button just dismisses, so nothing is
     * sent to the server.
     */
    private void showLogoutDialog() {
        new TwoButtonDialog(this, getString(R.string.title_logout), getString(R.string.message_logout)) {
            @Override
            protected void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                logout();
            }

            @Override
            protected void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        }.show();
    }

    /**
     * The time and distance arrive already formatted as text from the directions response;
     * confirming only closes the dialog.
     */
    private void showRideInfoDialog(String time, String distance, String bikeNumber, String riderName, String riderImage) {
        new OrderConfirmDialog(this, bikeNumber, time, distance, riderName, riderImage) {

            @Override
            protected void onConfirmClick(Dialog dialog) {
                dialog.dismiss();
            }
        }.show();
    }

    /**
     * Shows the message body in a one-button dialog whose only action is to dismiss it.
     */
    private void showNotificationDialog(String body) {
        new CancelOrderDialog(this, body) {
            @Override
            protected void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        }.show();
    }

    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Only the first route's first leg is read, and its text fields are passed on unchanged, e.g.
     * a duration of "12 mins" and a distance of "3.4 km". requestDirections calls this only after
     * the response status is "OK".
     */
    private void showDistanceDialog(DirectionsResponse distanceMatrixResponse, String bikeNumber, String riderName, String riderImage) {
        String time = distanceMatrixResponse.getRoutes().get(0).getLegs().get(0).getDuration().getText();
        String distance = distanceMatrixResponse.getRoutes().get(0).getLegs().get(0).getDistance().getText();
        showRideInfoDialog(time, distance, bikeNumber, riderName, riderImage);
    }

    /**
     * The built-in title is hidden because titleText in the bound toolbar layout carries the title
     * or logo. The drawer is set up after setSupportActionBar because its toggle is attached to
     * this same toolbar.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbarBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        setupDrawer();
    }

    private void setupDrawer() {
        drawerTitles = new ArrayList<String>();
        // The titles come from a string array resource and are handed to the adapter; the click
        // switch below handles indices 1 to 7, so index 0 or any higher index does nothing.
        String[] drawerArray = getResources().getStringArray(R.array.ld_drawer_titles);
        drawerTitles.addAll(Arrays.asList(drawerArray));

        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbarBinding.toolbar, R.string.open, R.string.close);
        binding.drawerLayout.addDrawerListener(drawerToggle);

        // With the indicator disabled the toggle shows the fixed menu icon and no longer opens the
        // drawer by itself, so the navigation click listener below opens or closes the left drawer
        // by hand.
        drawerToggle.setDrawerIndicatorEnabled(false);
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu);
        drawerToggle.syncState();
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    binding.drawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        drawerAdapter = new DrawerAdapter(drawerTitles, this);
        binding.menuList.setLayoutManager(new LinearLayoutManager(this));
        binding.menuList.setAdapter(drawerAdapter);
        drawerAdapter.setOnItemClickListener(new DrawerAdapter.OnDrawerItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // Rows 1 to 5 replace the container content and retitle the toolbar: Home uses the
                // logo drawable as background with empty text, the others set a string and clear
                // the background. Rows 6 and 7 only open confirmation dialogs and leave the
                // fragment as it is.
                switch (index) {
                    case 1:
                        switchFragment(new HomeFragment());
                        binding.toolbarBinding.titleText.setText("");
                        binding.toolbarBinding.titleText.setBackground(getResources().getDrawable(R.drawable.ic_login_logo));
                        break;

                    case 2:
                        switchFragment(new OrdersFragment());
                        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.my_order));
                        binding.toolbarBinding.titleText.setBackground(null);
                        break;

                    case 3:
                        switchFragment(new AddressListFragment());
                        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.delivery_address));
                        binding.toolbarBinding.titleText.setBackground(null);
                        break;
                    case 4:
                        switchFragment(new ProfileFragment());
                        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.my_profile));
                        binding.toolbarBinding.titleText.setBackground(null);
                        break;
                    case 5:
                        switchFragment(new HelpFragment());
                        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.help));
                        binding.toolbarBinding.titleText.setBackground(null);
                        break;

                    case 6:
                        showAccountDialog();
                        break;

                    case 7:
                        showLogoutDialog();
                        break;
                }
            }
        });
    }

    /**
     * isActive is raised here as well as in onResume, so it is already true while the first
     * fragment and dialogs are set up. The version check runs last and reports back through
     * onUpdateRequired on this activity.
     */
    private void initScreen() {
        isActive = true;
        // Both "Admin" and "Promocode" (any case) put Home underneath and open the notification
        // list on top. Any other type opens Home alone.
        if (getIntent().getExtras() != null && getIntent().hasExtra(ExtraKeys.notificationTypeKey)) {
            HomeFragment homeFragment;
            if (getIntent().getExtras().getString(ExtraKeys.notificationTypeKey).equalsIgnoreCase("Admin")) {
                homeFragment = new HomeFragment();
                switchFragment(homeFragment);
                NotificationListActivity.start(this, false);
            } else if (getIntent().getExtras().getString(ExtraKeys.notificationTypeKey).equalsIgnoreCase("Promocode")) {
                homeFragment = new HomeFragment();
                switchFragment(homeFragment);
                NotificationListActivity.start(this, false);
            } else {
                switchFragment(new HomeFragment());
            }
        } else {
            switchFragment(new HomeFragment());
        }

        // Home is the first fragment in every branch above, so the toolbar starts with the same
        // logo title that drawer row 1 sets.
        binding.toolbarBinding.titleText.setText("");
        binding.toolbarBinding.titleText.setBackground(getResources().getDrawable(R.drawable.ic_login_logo));
        setupToolbar();

        VersionChecker.Builder builder = VersionChecker.builder(this);
        builder.setListener(MainActivity.this);
        builder.buildAndCheck();
    }

    /**
     * Called from onDestroy; an IllegalStateException from stopService is only printed, so
     * destruction carries on.
     */
    private void stopRingtoneService() {
        try {
            stopService(new Intent(this, RingtonePlayingService.class));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty parameter map to the deleteaccount endpoint. On success the server's message
     * is toasted and redirectToAuthentication clears prefs and restarts the task; on error the
     * loader is hidden and the messages are shown, and the user stays signed in.
     */
    private void deleteAccount() {
        HashMap<String, String> params = new HashMap<>();
        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("deleteaccount");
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
                hideKeyboard();
                hideLoading();
                showShortToast(response.optString("message"));
                redirectToAuthentication();
            }
        });
        request.execute();
    }

    /**
     * Same request flow as deleteAccount, aimed at the logout endpoint, and with the same ending
     * on success and on error.
     */
    private void logout() {
        HashMap<String, String> params = new HashMap<>();
        ApiRequest request = ApiRequest.with(this);
        request.setParams(params);
        request.setEndpoint("logout");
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
                hideKeyboard();
                hideLoading();
                showShortToast(response.optString("message"));
                redirectToAuthentication();
            }
        });
        request.execute();
    }

    /**
     * Only the Yes button calls deleteAccount; No just dismisses the dialog.
     */
    private void showAccountDialog() {
        new ConfirmDialog(this, getString(R.string.title_account), getString(R.string.message_account)) {
            @Override
            protected void onYes(Dialog dialog) {
                dialog.dismiss();
                deleteAccount();
            }

            @Override
            protected void onNo(Dialog dialog) {
                dialog.dismiss();
            }
        }.show();
    }

    /**
     * Origin and destination are "lat,lng" strings, e.g. "12.9,77.6". The body is read as raw text
     * first so the status can be checked before Gson maps the same text onto DirectionsResponse.
     * Retrofit delivers these callbacks on the main thread on Android, so the dialog can be shown
     * straight from onResponse.
     */
    private void requestDirections(String fromLatLng, String toLatLng, String key, String riderName, String bikeNumber, String riderImage) {
        ApiInterfaceMap apiInterface = RetrofitClient.getRetrofit().create(ApiInterfaceMap.class);
        Call<ResponseBody> call = apiInterface.APICall(fromLatLng, toLatLng, key);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String jsonData = null;
                try {
                    // A non-2xx answer has no body.
                    if (response.body() == null) return;
                    // A ResponseBody can be read only once, so the single jsonData string feeds
                    // both the JSONObject check and the Gson mapping.
                    jsonData = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // Only an "OK" answer is shown; any other status comes without routes.
                    if (jsonObject.optString("status").equalsIgnoreCase("OK")) {
                        DirectionsResponse distanceMatrixResponse = new GsonBuilder().create().fromJson(jsonData, DirectionsResponse.class);
                        showDistanceDialog(distanceMatrixResponse, bikeNumber, riderName, riderImage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the call is cancelled and the user sees nothing.
                call.cancel();
            }
        });
    }

    /**
     * Runs only when the launching intent carries extras, so a plain launch shows neither dialog.
     * Missing prefs read as "", and each pair is joined with a comma, e.g. rider_lat "12.9" and
     * rider_long "77.6" give "12.9,77.6".
     */
    private void loadRideDetails() {
        if (getIntent().getExtras() != null) {
            openedFromPush = getIntent().getBooleanExtra(ExtraKeys.isFromNotificationKey, false);
            if (openedFromPush) {
                showNotificationDialog(getIntent().getStringExtra(ExtraKeys.messageKey));
            } else {
                if (!openedFromPush) {
                    String riderLat = prefs.getString("rider_lat", "");
                    String riderLng = prefs.getString("rider_long", "");

                    String userLat = prefs.getString("user_lat", "");
                    String userLng = prefs.getString("user_long", "");

                    String riderName = prefs.getString("rider_name", "");
                    String bikeNumber = prefs.getString("bike_number", "");
                    String riderImage = prefs.getString("rider_image", "");

                    requestDirections(riderLat + "," + riderLng, userLat + "," + userLng, "YOUR_GOOGLE_MAPS_API_KEY", riderName, bikeNumber, riderImage);
                }
            }
        }
    }


    @Override
    public void onUpdateRequired(String url) {
        new AlertDialog.Builder(this)
                .setTitle("New version available")
                .setMessage("Please, update app to new version to continue reposting.")
                .setPositiveButton("Update",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                openUrl(url);
                            }
                        }).setNegativeButton("No, thanks",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
            return;
        } else {
            backPressedOnce = true;

            Snackbar.make(getContentView(), R.string.str_press_back_again, Snackbar.LENGTH_SHORT).show();
            // The Handler is created on the main thread, so the reset runs there too, the same
            // thread that reads the flag in onBackPressed.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding must be set before initScreen, because every setup step reaches its views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // initScreen commits Home and builds the drawer first, so any dialog from loadRideDetails
        // appears over a ready screen.
        initScreen();
        loadRideDetails();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isActive = false;
        // The ringtone service is stopped whenever this screen is destroyed, not only when the
        // user leaves the app.
        stopRingtoneService();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag drops on every pause, including when another activity such as the notification
        // list covers this one.
        isActive = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The drawer rows are redrawn each time the screen returns to the foreground.
        if (drawerAdapter != null)
            drawerAdapter.notifyDataSetChanged();
        isActive = true;
    }

    /**
     * replace removes whatever fragment currently sits in the container. commit schedules the
     * transaction rather than running it at once, and the drawer is closed when open so a drawer
     * choice lands on the new content.
     */
    public void switchFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameLayoutNavigationScreen, fragment);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        fragmentTransaction.commit();

        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawers();
        }
    }

    public void redirectToAuthentication() {
        // Every pref is cleared before the authentication screen starts; NEW_TASK with CLEAR_TASK
        // removes this activity and the rest of the task, so back cannot return to the signed-in
        // screens.
        prefs.clear();
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
