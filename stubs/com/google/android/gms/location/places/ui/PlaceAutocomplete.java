// Stand-in for Google Play services places autocomplete (not served here): builds a pick-place intent and reads
// the chosen place (id, name, lat/lng) back from the result intent's extras; resultIntent builds such a result
// for a test or a picking screen.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlaceAutocomplete {

    private static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.PICK_PLACE";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_PLACE_ID = "place_id";
    private static final String EXTRA_PLACE_NAME = "place_name";
    private static final String EXTRA_PLACE_LAT = "place_lat";
    private static final String EXTRA_PLACE_LNG = "place_lng";
    private static final String EXTRA_STATUS_CODE = "status_code";
    private static final int DEFAULT_STATUS_CODE = 8;

    private PlaceAutocomplete() {
    }

    public static class IntentBuilder {

        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        /**
         * Never throws either declared exception and ignores the activity, while the library
         * throws them when Google Play services is missing or needs repair.
         */
        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            // No component is set, so only an activity declaring this action can answer, while the
            // library's intent opens Google's own autocomplete screen.
            Intent intent = new Intent(ACTION_PICK_PLACE);
            intent.putExtra(EXTRA_MODE, mode);
            return intent;
        }
    }

    public static Place getPlace(Context context, Intent data) {
        if (data == null) {
            return null;
        }
        String name = data.getStringExtra(EXTRA_PLACE_NAME);
        if (name == null) {
            return null;
        }
        String id = data.getStringExtra(EXTRA_PLACE_ID);
        double lat = data.getDoubleExtra(EXTRA_PLACE_LAT, 0d);
        double lng = data.getDoubleExtra(EXTRA_PLACE_LNG, 0d);
        return new PickedPlace(id, name, new LatLng(lat, lng));
    }

    public static Status getStatus(Context context, Intent data) {
        int code = data == null ? DEFAULT_STATUS_CODE : data.getIntExtra(EXTRA_STATUS_CODE, DEFAULT_STATUS_CODE);
        return new Status(code);
    }

    public static Intent resultIntent(String id, String name, double lat, double lng) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PLACE_ID, id);
        intent.putExtra(EXTRA_PLACE_NAME, name);
        intent.putExtra(EXTRA_PLACE_LAT, lat);
        intent.putExtra(EXTRA_PLACE_LNG, lng);
        return intent;
    }

    private static final class PickedPlace implements Place {

        private final String id;
        private final String name;
        private final LatLng latLng;

        PickedPlace(String id, String name, LatLng latLng) {
            this.id = id;
            this.name = name;
            this.latLng = latLng;
        }

        @Override
        public CharSequence getId() {
            return id;
        }

        @Override
        public CharSequence getName() {
            return name;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }
}
