// Stand-in for Google Play services location (not served here): plain holder, carries no device state.
package com.google.android.gms.location;

public class LocationSettingsStates {

    public LocationSettingsStates() {
    }
}
