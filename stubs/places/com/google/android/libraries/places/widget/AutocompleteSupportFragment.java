// Stands in for the Places SDK's AutocompleteSupportFragment, which the Places versions served here (6.x) no longer have.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.List;

/**
 * A one-line search field. On the keyboard's search action the text is looked up with the
 * platform Geocoder; the first match goes to the listener as a Place with the typed text as its
 * display name and the match's location, no match as an error.
 */
public class AutocompleteSupportFragment extends Fragment {
    private PlaceSelectionListener listener;
    private List<Place.Field> placeFields;
    private String country;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = placeFields;
        return this;
    }

    public AutocompleteSupportFragment setCountry(String country) {
        this.country = country;
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText search = new EditText(requireContext());
        search.setHint(android.R.string.search_go);
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                find(view.getText().toString().trim());
                return true;
            }
        });
        return search;
    }

    private void find(String query) {
        if (listener == null || query.isEmpty()) return;
        List<Address> found = null;
        try {
            found = new Geocoder(requireContext()).getFromLocationName(query, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (found == null || found.isEmpty()) {
            listener.onError(new Status(CommonStatusCodes.ERROR, "No place found for " + query));
            return;
        }
        LatLng location = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
        listener.onPlaceSelected(Place.builder().setDisplayName(query).setLocation(location).build());
    }
}
