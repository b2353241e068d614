/*
 * Opens from launch with the rider and delivery data as intent extras and shows them. It then does
 * two independent things with the rider position stored in preferences: a Directions request whose
 * first leg fills the distance and duration views, and map markers once the map fragment is ready.
 * The request and the map share only the fields set by readExtras and the two preference keys, so
 * readExtras must run before either.
 */
package com.seldatra.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.GsonBuilder;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.databinding.OrderDetailFormBinding;
import com.seldatra.user.model.googledistance.DirectionsResponse;
import com.seldatra.user.model.googledistance.Leg;
import com.seldatra.user.network.ApiInterfaceMap;
import com.seldatra.user.network.RetrofitClient;
import com.seldatra.user.util.ExtraKeys;

import java.io.IOException;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the rider (name, photo and, when its position is stored in prefs, a marker) and the
 * delivery address (text and a marker) of an order, with the distance and time between the two.
 */
public class TrackRiderActivity extends BaseActivity implements OnMapReadyCallback {
    private OrderDetailFormBinding binding;
    /**
     * These start as "", but readExtras replaces each with getStringExtra, which returns null for
     * a missing extra, so any of them can be null afterwards.
     */
    private String riderId = "", latitude = "", longitude = "", deliveryAddress = "", riderName = "", riderImage = "";

    public static void launch(Activity activity, boolean isClearTop, String riderId, String latitude, String longitude,
                              String deliveryAddress, String riderName, String riderImage) {
        Intent intent;
        // NEW_TASK with CLEAR_TASK drops any activities already in the task this screen starts in,
        // so it becomes the only one there. NO_ANIMATION suppresses the system transition.
        if (isClearTop) {
            intent = new Intent(activity, TrackRiderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        } else {
            intent = new Intent(activity, TrackRiderActivity.class);
        }
        // Each value goes under its ExtraKeys key. readExtras reads the same keys back, so both
        // places must change together.
        intent.putExtra(ExtraKeys.riderIdKey, riderId);
        intent.putExtra(ExtraKeys.latitudeKey, latitude);
        intent.putExtra(ExtraKeys.longitudeKey, longitude);
        intent.putExtra(ExtraKeys.addressKey, deliveryAddress);
        intent.putExtra(ExtraKeys.riderNameKey, riderName);
        intent.putExtra(ExtraKeys.riderImageKey, riderImage);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    private void readExtras() {
        riderId = getIntent().getStringExtra(ExtraKeys.riderIdKey);
        latitude = getIntent().getStringExtra(ExtraKeys.latitudeKey);
        longitude = getIntent().getStringExtra(ExtraKeys.longitudeKey);
        deliveryAddress = getIntent().getStringExtra(ExtraKeys.addressKey);
        riderName = getIntent().getStringExtra(ExtraKeys.riderNameKey);
        riderImage = getIntent().getStringExtra(ExtraKeys.riderImageKey);
    }

    private void setupToolbar() {
        binding.toolbarBinding.titleText.setText(getResources().getString(R.string.track_rider));
        setSupportActionBar(binding.toolbarBinding.toolbar);
        // The title goes in the layout's own text view, so the action bar title is hidden to avoid
        // showing it twice.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupToolbar and the setText calls below use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_track_rider);
        // Must run before requestDirections and the map callback, which both read latitude and
        // longitude.
        readExtras();
        setupToolbar();
        binding.tvName.setText(riderName);
        imageLoader.load(riderImage, binding.ivUserImage);
        binding.etAddress.setText(deliveryAddress);
        // Example: rider_lat "12.97", rider_long "77.59", latitude "12.93" and longitude "77.62"
        // send origin "12.97,77.59" and destination "12.93,77.62". With no stored rider position
        // the origin is just ",".
        requestDirections(prefs.getString("rider_lat", "") + "," + prefs.getString("rider_long", ""), latitude + "," + longitude);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            // Markers are added later in onMapReady, independently of the directions answer.
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * From the rider's stored position to the delivery position, as "lat,lng" strings. Only the first
     * route's first leg is shown; without an answer with routes the fields stay empty.
     */
    private void requestDirections(String fromLatLng, String toLatLng) {
        // A new ApiInterfaceMap proxy is created for each request from the Retrofit instance that
        // RetrofitClient returns.
        ApiInterfaceMap apiInterface = RetrofitClient.getRetrofit().create(ApiInterfaceMap.class);
        apiInterface.APICall(fromLatLng, toLatLng, "YOUR_GOOGLE_MAPS_API_KEY").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx answer has no body.
                    if (response.body() == null) return;
                    String jsonData = response.body().string();
                    // Any other status (no stored rider position, say) comes without routes.
                    if (new JSONObject(jsonData).optString("status").equals("OK")) {
                        // Only reached with status OK; the first leg's text values go straight
                        // into the two views.
                        Leg leg = new GsonBuilder().create().fromJson(jsonData, DirectionsResponse.class).getRoutes().get(0).getLegs().get(0);
                        binding.tvDistance.setText(leg.getDistance().getText());
                        binding.tvDuration.setText(leg.getDuration().getText());
                    }
                } catch (JSONException | IOException e) {
                    // An unreadable body or bad JSON leaves the distance and duration views as
                    // they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is dropped, with no retry and no user message.
                call.cancel();
            }
        });
    }

    /**
     * The rider's position is the one stored under "rider_lat" / "rider_long"; without it only the
     * delivery marker is drawn.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        String riderLat = prefs.getString("rider_lat", "");
        String riderLng = prefs.getString("rider_long", "");
        // Both keys must hold numeric text, because Double.parseDouble throws on any non-empty
        // value that is not a number.
        if (!TextUtils.isEmpty(riderLat) && !TextUtils.isEmpty(riderLng)) {
            LatLng rider = new LatLng(Double.parseDouble(riderLat), Double.parseDouble(riderLng));
            map.addMarker(new MarkerOptions().position(rider).title(riderName));
            // Zoom 14 centres on the rider, but a delivery marker below moves the camera again.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(rider, 14f));
        }
        // latitude and longitude may be null after readExtras. TextUtils.isEmpty treats null as
        // empty, so the delivery marker is skipped in that case.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            LatLng delivery = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            map.addMarker(new MarkerOptions().position(delivery).title(deliveryAddress));
            // Runs last, so when both positions are present the camera ends on the delivery point
            // at zoom 14.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(delivery, 14f));
        }
    }
}
