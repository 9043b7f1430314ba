/*
 * Drives MainActivity's location flow under Robolectric. Shadows set the device's permissions, its
 * last known GPS fix and its location switch, and FixedGeocoder answers address lookups. Each test
 * starts the activity, waits for the weather fragment, then checks what the app stored and showed
 * and which queries reached the test server. The four cases are a fix with an address, a fix
 * without one, no permission, and location switched off.
 */
package com.ixsadex.ahwal.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.ixsadex.ahwal.AppTestSupport;
import com.ixsadex.ahwal.R;
import com.ixsadex.ahwal.forecast.service.AppPreferences;
import com.ixsadex.ahwal.storage.entity.City;
import com.ixsadex.ahwal.ui.fragments.WeatherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.FixedGeocoder.class)
public class LocationTest extends AppTestSupport {

    /** The device's geocoder answers with the addresses a test sets. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Static, so any Geocoder the app creates returns the list that the last deviceAt call put
         * here.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private void deviceAt(double lat, double lon, List<Address> addresses) {
        // Both location permissions are granted before the activity starts; without them the app
        // asks for permission instead, as the permission test shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        // The fix is stored as the GPS provider's last known location rather than delivered as an
        // update.
        shadowOf((LocationManager) app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        FixedGeocoder.addresses = addresses;
    }

    private MainActivity startOnWeatherScreen() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only waits for the fragment; each test adds its own wait for the content, an error or
        // the database.
        waitFor(() -> shownFragment(activity) instanceof WeatherFragment);
        return activity;
    }

    @Test
    public void detectedLocationBecomesTheSelectedCityAndItsWeatherLoads() throws Exception {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Tokyo, Japan");
        deviceAt(35.68, 139.69, Collections.singletonList(address));

        final MainActivity activity = startOnWeatherScreen();
        final View content = activity.findViewById(R.id.content);
        waitFor(() -> content.getVisibility() == View.VISIBLE);

        List<City> cities = cities().getAll();
        assertEquals(1, cities.size());
        assertEquals("Tokyo, Japan", cities.get(0).getName());
        assertTrue(cities.get(0).isSelected());
        assertEquals(9, cities.get(0).getTimeOffset());
        assertTrue(new AppPreferences(app).isLocationPermissionGranted());
        // The time zone request carries the fix as a "lat,lon" pair, and the weather request sends
        // the same latitude, written the way Java prints the double.
        assertEquals("35.68,139.69", server.lastQuery("/maps/api/timezone/json").get("location"));
        assertEquals(String.valueOf(35.68), server.lastQuery("/data/2.5/weather").get("lat"));
    }

    @Test
    public void aLocationWithoutAnAddressShowsTheDetectionError() throws Exception {
        deviceAt(10, 20, Collections.<Address>emptyList());
        final MainActivity activity = startOnWeatherScreen();
        // A time zone request still goes out even without an address; the toast is the signal the
        // test waits on before checking that nothing was stored.
        waitFor(() -> server.requestCount("/maps/api/timezone/json") > 0 && ShadowToast.getLatestToast() != null);

        assertEquals(0, cities().count());
        // The error text appears in the weather screen's errorMessage view, and the progress
        // indicator is hidden.
        assertEquals(app.getString(R.string.detecting_location_error), text(activity.findViewById(R.id.content_frame), R.id.errorMessage));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void withoutPermissionTheAppAsksAndADenialOrCancelLeavesTheChoiceToTheUser() throws Exception {
        final MainActivity activity = startOnWeatherScreen();
        // There is no deviceAt call, so no permission is granted and the activity requests fine
        // location first, with request code 1.
        String[] requested = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, requested[0]);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);

        // Progress is made visible first, so the next check proves that the denial hides it rather
        // than it never having been shown.
        activity.findViewById(R.id.progress).setVisibility(View.VISIBLE);
        activity.onRequestPermissionsResult(1, requested, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        assertEquals(app.getString(R.string.chooseCity), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withLocationOffTheAppOpensTheLocationSettingsAndGoesOnWithTheAnswer() throws Exception {
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "Tokyo, Japan");
        deviceAt(35.68, 139.69, Collections.singletonList(address));
        ShadowLocationManager locationManager = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
        // With location switched off, the app opens the system location settings instead of
        // reading the fix, and stores nothing yet.
        locationManager.setLocationEnabled(false);

        final MainActivity activity = startOnWeatherScreen();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(1000, settings.requestCode);
        assertEquals(0, cities().count());

        // A cancelled settings screen only shows a toast asking the user to pick a city.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.select_city_manually), ShadowToast.getTextOfLatestToast());

        // Location is switched on before the OK result, so detection on return finds the fix and
        // the Tokyo address set by deviceAt.
        locationManager.setLocationEnabled(true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        waitFor(() -> cities().count() == 1 && activity.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        City city = cities().getAll().get(0);
        assertEquals("Tokyo, Japan", city.getName());
        assertTrue(city.isSelected());
        assertEquals(String.valueOf(35.68), server.lastQuery("/data/2.5/weather").get("lat"));
    }
}
