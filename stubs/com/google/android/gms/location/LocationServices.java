// Stand-in for Google Play services location (not served here), answering from the device's
// android.location.LocationManager: the settings check answers SUCCESS when a location provider (GPS, network,
// passive) is enabled and RESOLUTION_REQUIRED when none is; the fused provider hands the last known location of
// the first enabled provider that has one to the listener at once, on the calling thread; nothing when there is none.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                LocationListener listener) {
            if (client == null || listener == null) {
                return;
            }
            LocationManager manager = locationManager(client);
            for (String provider : enabledProviders(manager)) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null) {
                        listener.onLocationChanged(location);
                        return;
                    }
                } catch (SecurityException e) {
                    // no permission for this provider: try the next one
                }
            }
        }
    };

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                LocationSettingsRequest locationSettingsRequest) {
            int statusCode = enabledProviders(locationManager(client)).isEmpty()
                    ? LocationSettingsStatusCodes.RESOLUTION_REQUIRED : LocationSettingsStatusCodes.SUCCESS;
            LocationSettingsResult result = new LocationSettingsResult(new Status(statusCode));
            return new PendingResult<LocationSettingsResult>(result);
        }
    };

    private static final String[] PROVIDERS = {
        LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
    };

    private LocationServices() {
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    private static List<String> enabledProviders(LocationManager manager) {
        List<String> enabled = new ArrayList<String>();
        for (String provider : PROVIDERS) {
            if (manager.isProviderEnabled(provider)) {
                enabled.add(provider);
            }
        }
        return enabled;
    }
}
