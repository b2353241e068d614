/*
 * Lets the user pick a point on a map and returns it to the caller as a name plus a latitude and a
 * longitude. The point can be set in three ways: the device's last known location once the map is
 * ready, a place chosen in the autocomplete search, or the map centre after each camera stop,
 * which is turned into an address by reverse geocoding. All three write the shared selectedLatLng,
 * and all but the device location also write selectedAddress, so the confirm button returns
 * whichever ran last. onMapReady assigns map before calling the permission and location code,
 * because both of them use it.
 */
package com.seldatra.user.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.seldatra.user.R;
import com.seldatra.user.base.BaseActivity;
import com.seldatra.user.databinding.BaseLocationBinding;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class SelectLocationActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Assigned only in onMapReady. Every method that moves the camera or reads its position relies
     * on it.
     */
    private GoogleMap map;
    private FusedLocationProviderClient locationClient;
    private TextView addressView;
    /**
     * Written by the camera idle geocode, by the device location lookup and by the place search,
     * whichever of them ran last.
     */
    private LatLng selectedLatLng;
    private GoogleMap.OnCameraIdleListener cameraIdleListener;
    private BaseLocationBinding binding;
    /**
     * The text returned under the name extra. The device location lookup never sets it.
     */
    private String selectedAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_location);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        setupPlaceSearch();
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map is delivered to onMapReady, which is where map gets assigned.
        supportMapFragment.getMapAsync(this);
        addressView = findViewById(R.id.tvCTlocation);
        setupConfirmButton();
        // Builds the camera idle listener that onMapReady attaches to the map.
        createGeocodeListener();
    }

    private void checkLocationPermission() {
        // The my-location layer and button are enabled only if both the fine and the coarse
        // permission are already granted. Otherwise both permissions are requested together with
        // request code 101.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
            map.getUiSettings().setMyLocationButtonEnabled(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }
    }

    private void createGeocodeListener() {
        cameraIdleListener = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                // Reverse-geocodes the point under the map centre, asking for at most one address.
                LatLng latlng = map.getCameraPosition().target;
                Geocoder geocoder = new Geocoder(SelectLocationActivity.this);
                try {
                    List<Address> addressList = geocoder.getFromLocation(
                            latlng.latitude, latlng.longitude, 1);
                    if (addressList != null && addressList.size() > 0) {
                        String addressLine = addressList.get(0).getAddressLine(0);
                        String country = addressList.get(0).getCountryName();
                        // The address is taken only when both the address line and the country are
                        // present and non-empty. Otherwise the previous selection is kept.
                        if (!TextUtils.isEmpty(addressLine) && !TextUtils.isEmpty(country)) {
                            selectedAddress = addressLine + ", " + country;
                            selectedLatLng = latlng;
                            addressView.setText(selectedAddress);

                            showLongToast(addressLine + "  " + country);
                        }
                    }
                } catch (IOException e) {
                    // A geocoder I/O failure is only printed, and the previous address and point
                    // stay as they were.
                    e.printStackTrace();
                }
            }
        };
    }

    @SuppressLint("MissingPermission")
    private void fetchCurrentLocation(int attempt) {
        // Attempts are counted up to 3. onMapReady starts at 2, so one lookup is made, and a null
        // last location leads straight to this message.
        if (attempt == 3) {
            // stop trying and inform user
            showShortToast("We were unable to get your current location");
            return;
        }
        locationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        if (location == null) {
                            // A null last location counts as a failed attempt and retries with
                            // attempt + 1.
                            fetchCurrentLocation(attempt + 1);
                        } else {
                            selectedLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                            // Centres the map at zoom 14 without animation. When the camera
                            // settles, the idle listener geocodes this point and may set the
                            // address.
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 14f));
                        }
                    }
                });
    }

    private void setupConfirmButton() {
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Until the camera idle, the device location or a place search has set
                // selectedLatLng, a tap does nothing.
                if (selectedLatLng == null) {
                    return;
                }
                Intent intent = new Intent();
                // name is selectedAddress as it stands, which is null if only the device location
                // has set the point so far. lat and lng are sent as doubles.
                intent.putExtra("name",selectedAddress );
                intent.putExtra("lat", selectedLatLng.latitude);
                intent.putExtra("lng", selectedLatLng.longitude);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    private void setupPlaceSearch() {
        AutocompleteSupportFragment autocompleteSupportFragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.placeAutoCompleteFragment);
        // Only LOCATION and DISPLAY_NAME are requested, which are exactly the fields read in
        // onPlaceSelected.
        autocompleteSupportFragment.setPlaceFields(Arrays.asList(Place.Field.LOCATION, Place.Field.DISPLAY_NAME));
        // Suggestions are limited to the single country code given here.
        autocompleteSupportFragment.setCountry("KE");
        autocompleteSupportFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onError(@NonNull Status status) {
                Log.e("SelectLocationActivity", "onError: " + status.getStatusMessage() );
            }

            @Override
            public void onPlaceSelected(@NonNull Place place) {
                Log.d("SelectLocationActivity", "onPlaceSelected: " + place.getDisplayName());

                // The display name becomes the address at once. After the camera animation ends,
                // the idle listener may replace it with the geocoded address line and country.
                selectedAddress = place.getDisplayName();
                selectedLatLng = place.getLocation();

                map.animateCamera(CameraUpdateFactory.newLatLngZoom(selectedLatLng, 14f));

            }
        });
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        // map is assigned first because checkLocationPermission and fetchCurrentLocation both use
        // it.
        map = googleMap;
        checkLocationPermission();
        fetchCurrentLocation(2);
        // Without the permission my-location throws; checkLocationPermission has asked for it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }
        // The listener is attached before the location request can answer, since both run on the
        // main thread. Every later camera stop, including the move to the device location, is
        // therefore reverse-geocoded.
        map.setOnCameraIdleListener(cameraIdleListener);
    }
}
