/*
 * Wraps Google Play services location updates for an activity. start stores the activity and
 * builds the GoogleApiClient with this object as its callbacks, and connect opens it. onConnected
 * then creates a high-accuracy request, checks location settings and, when permission allows,
 * subscribes for updates. Each update arrives in onLocationChanged and is forwarded to the
 * LocationCallback set through setListener. start must run before connect, because apiClient is
 * created only there.
 */
package com.ixsadex.ahwal.forecast.service;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.LocationServices;

public class LocationProvider implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    private final Context context;
    /**
     * May be null; updates that arrive before setListener is called are dropped.
     */
    private LocationCallback listener;
    /**
     * Used only to launch the settings resolution dialog; it is set in start.
     */
    private Activity activity;

    public LocationProvider(Context applicationContext) {
        this.context = applicationContext;
    }

    /**
     * Only RESOLUTION_REQUIRED is handled: the system dialog is launched on the stored activity
     * with request code 1000, so the activity's result handler sees that code. Other statuses,
     * including success, need no action here, and a failed launch is ignored.
     */
    private void requestLocationSettings(LocationRequest request) {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(request);
        builder.setAlwaysShow(true);
        LocationSettingsRequest build = builder.build();

        LocationServices.SettingsApi.checkLocationSettings(apiClient, build).setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(activity, 1000);
                        } catch (IntentSender.SendIntentException e) {
                            // the settings dialog could not be shown
                        }
                        break;
                }
            }
        });

    }

    public void connect() {
        apiClient.connect();
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("CONNECT", "suspend");
    }

    /**
     * Stores the activity for the settings check and registers this object as both interfaces it
     * implements.
     */
    public void start(Activity activity) {
        this.activity = activity;
        apiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
    }


    @Override
    public void onLocationChanged(Location location) {
        if (listener != null) {
            listener.onLocation(location);
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

        // The settings check is asynchronous, so updates are requested without waiting for its
        // result. The permission test passes on devices before Android M, or when either fine or
        // coarse location is granted; otherwise no updates are requested and the listener receives
        // nothing.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        requestLocationSettings(locationRequest);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {


            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("CONNECT", "failed");
    }

    public void setListener(LocationCallback listener) {
        this.listener = listener;
    }

    /**
     * The null check lets disconnect run before start, while apiClient is still null.
     */
    public void disconnect() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    /**
     * Implemented by the consumer of location fixes; it receives each Location that
     * onLocationChanged forwards.
     */
    public interface LocationCallback {
        void onLocation(Location location);
    }

}
