// Stand-in for Google Play services places (not served here): a picked place with id, name and coordinates.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    CharSequence getId();

    CharSequence getName();

    LatLng getLatLng();
}
