package com.ixsadex.ahwal.forecast.service;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.h;

/**
 * Builds a Google Play services API client, requests high-accuracy location, and forwards each fix
 * to the registered LocationCallback.
 */
public class LocationProvider implements com.google.android.gms.common.api.c_2.b_2,
        com.google.android.gms.common.api.c_2.c_3,
        com.google.android.gms.location.f_2 {

    private com.google.android.gms.common.api.c_2 apiClient;
    private LocationRequest locationRequest;
    private final Context context;
    private LocationCallback listener;
    private Activity activity;

    public LocationProvider(Context applicationContext) {
        this.context = applicationContext;
    }

    /**
     * Only RESOLUTION_REQUIRED is acted on, using the activity stored by start and request code
     * 1000. Every other status code is ignored.
     */
    private void requestLocationSettings(LocationRequest request) {
        LocationSettingsRequest.a_2 builder = new LocationSettingsRequest.a_2().a(request);
        builder.a(true);
        LocationSettingsRequest build = builder.a();

        h.d.a(apiClient, build).a(new com.google.android.gms.common.api.g<LocationSettingsResult>() {
            @Override
            public void a(LocationSettingsResult locationSettingsResult) {
                Status status = locationSettingsResult.b();
                locationSettingsResult.c();
                switch (status.g()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.a(activity, 1000);
                        } catch (IntentSender.SendIntentException e) {
                            // the settings dialog could not be shown
                        }
                        break;
                }
            }
        });

    }

    /**
     * start must run first. apiClient is null until then, so calling connect earlier throws
     * NullPointerException.
     */
    public void connect() {
        apiClient.b();
    }

    @Override
    public void a(int i) {
        Log.d("CONNECT", "suspend");
    }

    /**
     * Stores the activity for the settings check and registers this object as both interfaces it
     * is cast to.
     */
    public void start(Activity activity) {
        this.activity = activity;
        apiClient = new com.google.android.gms.common.api.c_2.a_2(context).a(h.a)
                .a((com.google.android.gms.common.api.c_2.b_2) this)
                .a((com.google.android.gms.common.api.c_2.c_3) this).b();
    }


    /**
     * Fixes that arrive before setListener is called are dropped.
     */
    @Override
    public void a(Location location) {
        if (listener != null) {
            listener.onLocation(location);
        }
    }

    /**
     * The settings check is issued before updates are requested. Updates are requested only below
     * API 23 or when fine or coarse location permission is already granted; otherwise nothing
     * further happens.
     */
    @Override
    public void a(Bundle bundle) {

        locationRequest = LocationRequest.a();
        locationRequest.a(LocationRequest.PRIORITY_HIGH_ACCURACY);

        requestLocationSettings(locationRequest);

        if (Build.VERSION.SDK_INT < 23 ||
                android.support.v4.content.a_2.b(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                android.support.v4.content.a_2.b(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {


            h.b.a(apiClient, locationRequest, this);
        }

    }

    @Override
    public void a(ConnectionResult connectionResult) {
        Log.d("CONNECT", "failed");
    }

    public void setListener(LocationCallback listener) {
        this.listener = listener;
    }

    /**
     * Does nothing if start has never run.
     */
    public void disconnect() {
        if (apiClient != null) {
            apiClient.c();
        }
    }

    public interface LocationCallback {
        void onLocation(Location location);
    }

}
