// Stand-in for Google Play services location (not served here): the settings check always answers success,
// and the fused provider hands the device's last known location (android.location.LocationManager: GPS, then
// network, then passive) to the listener at once, on the calling thread; nothing when there is none.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class LocationServices {

    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                LocationListener listener) {
            if (client == null || listener == null) {
                return;
            }
            Location location = lastKnownLocation(client.getContext());
            if (location != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                LocationSettingsRequest locationSettingsRequest) {
            LocationSettingsResult result = new LocationSettingsResult(
                    new Status(LocationSettingsStatusCodes.SUCCESS), new LocationSettingsStates());
            return new PendingResult<LocationSettingsResult>(result);
        }
    };

    private static final String[] PROVIDERS = {
        LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
    };

    private LocationServices() {
    }

    private static Location lastKnownLocation(Context context) {
        if (context == null) {
            return null;
        }
        Object service = context.getSystemService(Context.LOCATION_SERVICE);
        if (!(service instanceof LocationManager)) {
            return null;
        }
        LocationManager manager = (LocationManager) service;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException e) {
                // no permission for this provider: try the next one
            } catch (IllegalArgumentException e) {
                // provider not present on this device: try the next one
            }
        }
        return null;
    }
}
